/*
 * Holds a location cell's coordinates as strings plus its address, and getLatLng parses the
 * strings into a map LatLng.
 */
package com.mivalio.models.subtask;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Value of a Table "location" cell, kept as JSON text.
 */
public class Location {
    @SerializedName("latitude") @Expose private String latitude;
    @SerializedName("longitude") @Expose private String longitude;
    @SerializedName("address") @Expose private String address;

    public Location(String latitude, String longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    /**
     * Double.parseDouble throws NullPointerException on a null coordinate and
     * NumberFormatException on text that is not a number; for example, "12.5" parses to 12.5.
     */
    public LatLng getLatLng() {
        return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }
}
