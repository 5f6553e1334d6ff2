/*
 * A mutable holder for one stop while the checkout screen is being edited. Every field has a
 * getter, and every field except refImages has a setter. No field maps a JSON key, so any
 * serializer would use the field names as they stand.
 */
package com.mivalio.models.userdata;

import java.util.ArrayList;
import java.util.List;

/**
 * One stop (pickup, delivery or appointment) being filled on the checkout screen. Times are epoch
 * milliseconds, 0 when unset. view is the row's TaskCustomView and is not stored.
 */
public class JobDetails {
    /**
     * The default int value is 0 until setLayoutType is called.
     */
    private int layoutType;
    private boolean hideRemove;
    private String username;
    private String phoneNumber;
    private String email;
    private String address;
    /**
     * Primitive doubles default to 0.0, so an unset stop reads as latitude 0 and longitude 0
     * rather than null.
     */
    private double latitude;
    private double longitude;
    /**
     * Both times start at 0, which is the unset value, until a setter stores epoch milliseconds.
     */
    private long pickupTime;
    private long deliveryTime;
    private boolean deliverNow;
    private String capacity;
    /**
     * A boxed Double that stays null until setToll is called, unlike the primitive numbers above.
     */
    private Double toll;
    /**
     * items can be replaced with setItems. refImages has no setter, so callers change it by
     * editing the list that getRefImages returns.
     */
    private ArrayList<Item> items = new ArrayList<>();
    private List<String> refImages = new ArrayList<>();
    /**
     * Typed as Object, so this class imports no view type. transient keeps it out of Java
     * serialization and, by default, out of Gson.
     */
    private transient Object view;

    public int getLayoutType() { return layoutType; }
    public void setLayoutType(int layoutType) { this.layoutType = layoutType; }
    public boolean isHideRemove() { return hideRemove; }
    public void setHideRemove(boolean hideRemove) { this.hideRemove = hideRemove; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public long getPickupTime() { return pickupTime; }
    public void setPickupTime(long pickupTime) { this.pickupTime = pickupTime; }
    public long getDeliveryTime() { return deliveryTime; }
    public void setDeliveryTime(long deliveryTime) { this.deliveryTime = deliveryTime; }
    public boolean isDeliverNow() { return deliverNow; }
    public void setDeliverNow(boolean deliverNow) { this.deliverNow = deliverNow; }
    public String getCapacity() { return capacity; }
    public void setCapacity(String capacity) { this.capacity = capacity; }
    public Double getToll() { return toll; }
    public void setToll(Double toll) { this.toll = toll; }
    public ArrayList<Item> getItems() { return items; }
    public void setItems(ArrayList<Item> items) { this.items = items; }
    public List<String> getRefImages() { return refImages; }
    public Object getView() { return view; }
    public void setView(Object view) { this.view = view; }
}
