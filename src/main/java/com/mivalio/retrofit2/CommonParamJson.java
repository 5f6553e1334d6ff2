package com.mivalio.retrofit2;

import com.google.gson.JsonParser;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON body for the maps API. Values keep their types; org.json arrays become Gson trees so they
 * are written as JSON. Null values are left out. build() shares the Builder's map.
 */
public class CommonParamJson {
    private final Map<String, Object> map;

    private CommonParamJson(Map<String, Object> map) {
        this.map = map;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    public static class Builder {
        private final Map<String, Object> map = new HashMap<>();

        public Builder add(String key, Object value) {
            if (value instanceof JSONArray) {
                map.put(key, JsonParser.parseString(value.toString()));
            } else if (value != null) {
                map.put(key, value);
            }
            return this;
        }

        public CommonParamJson build() {
            return new CommonParamJson(map);
        }
    }
}
