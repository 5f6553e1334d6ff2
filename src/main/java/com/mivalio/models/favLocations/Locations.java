/*
 * Holds one saved address as Gson reads it, with each JSON key mapped by @SerializedName, and is
 * Serializable so it can go through Java serialization.
 */
package com.mivalio.models.favLocations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A saved address. locType: 0 home, 1 work, 2 other.
 */
public class Locations implements Serializable {
    /**
     * fav_id is the only field with a setter; every other field keeps the value Gson gave it.
     */
    @SerializedName("fav_id") @Expose private Integer fav_id;
    @SerializedName("name") @Expose private String name;
    @SerializedName("address") @Expose private String address;
    @SerializedName("house") @Expose private String house;
    @SerializedName("landmark") @Expose private String landmark;
    /**
     * Boxed Integer, so an absent key gives null rather than 0, which would read as home.
     */
    @SerializedName("loc_type") @Expose private Integer locType;
    /**
     * Boxed Doubles are null when the key is absent, so unboxing them without a check throws
     * NullPointerException.
     */
    @SerializedName("latitude") @Expose private Double latitude;
    @SerializedName("longitude") @Expose private Double longitude;

    public Integer getFav_id() { return fav_id; }
    public void setFav_id(Integer fav_id) { this.fav_id = fav_id; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public String getHouse() { return house; }
    public String getLandmark() { return landmark; }
    public Integer getLocType() { return locType; }
    public Double getLatitude() { return latitude; }
    public Double getLongitude() { return longitude; }
}
