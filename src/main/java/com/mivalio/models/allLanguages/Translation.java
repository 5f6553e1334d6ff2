package com.mivalio.models.allLanguages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Translated texts keyed by the Android string-resource entry name.
 */
public class Translation {
    @SerializedName("messages") @Expose private Map<String, String> messages;

    public Map<String, String> getMessages() { return messages; }
}
