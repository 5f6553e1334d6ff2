package com.mivalio.retrofit2;

import java.util.HashMap;

/**
 * Form fields for the main API. Every value is kept as its text (JSON objects and arrays as JSON
 * text) and null values are left out.
 */
public class CommonParams {
    private final HashMap<String, Object> map;

    private CommonParams(HashMap<String, Object> map) {
        this.map = map;
    }

    public HashMap<String, Object> getMap() {
        return map;
    }

    public static class Builder {
        private final HashMap<String, Object> map = new HashMap<>();

        public Builder add(String key, Object value) {
            if (value != null) {
                map.put(key, String.valueOf(value));
            }
            return this;
        }

        public CommonParams build() {
            return new CommonParams(map);
        }
    }
}
