/*
 * Holds two Promos lists that Gson binds to the JSON keys "promos" and "coupons". Each list starts
 * out empty. Only the promos list has a setter.
 */
package com.mivalio.models.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VendorPromos implements Serializable {
    @SerializedName("promos") @Expose private List<Promos> promos = new ArrayList<>();
    @SerializedName("coupons") @Expose private List<Promos> coupons = new ArrayList<>();

    public List<Promos> getPromos() { return promos; }
    public void setPromos(List<Promos> promos) { this.promos = promos; }
    public List<Promos> getCoupons() { return coupons; }
}
