/*
 * Wraps a country lookup answer: data becomes typed codes, while geo and original stay raw Gson
 * JsonElement trees.
 */
package com.mivalio.models.getCountryCode;

import com.google.gson.JsonElement;

public class GetCountryCode {
    private Data data;
    private JsonElement geo;
    private JsonElement original;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
    public JsonElement getGeo() { return geo; }
    public void setGeo(JsonElement geo) { this.geo = geo; }
    public JsonElement getOriginal() { return original; }
    public void setOriginal(JsonElement original) { this.original = original; }
}
