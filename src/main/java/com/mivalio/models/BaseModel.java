package com.mivalio.models;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every backend answer: {"status": int, "message": String, "data": any JSON}. The
 * country call also carries "geo" and "original" at the top level. ResponseResolver reads status
 * from the envelope's JSON tree.
 */
public class BaseModel {
    @SerializedName("status") @Expose private int status;
    @SerializedName("message") @Expose private String message;
    @SerializedName("data") @Expose private JsonElement data;
    @SerializedName("geo") @Expose private JsonElement geo;
    @SerializedName("original") @Expose private JsonElement original;

    public String getMessage() { return message; }
    public JsonElement getGeo() { return geo; }
    public JsonElement getOriginal() { return original; }

    /**
     * Converts "data" to the given class, array classes included (e.g. Datum[].class); null when
     * there is no data.
     */
    public <T> T toResponseModel(Class<T> type) {
        return new Gson().fromJson(data, type);
    }
}
