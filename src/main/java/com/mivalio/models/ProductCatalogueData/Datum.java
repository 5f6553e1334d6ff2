/*
 * Gson model of a product row that also serves as a cart line. Server values are parsed into it,
 * and the screen then changes selectedQuantity and both option sets and fills the two geofence
 * values. hasDuration is the only derived value; the rest are plain accessors.
 */
package com.mivalio.models.ProductCatalogueData;

import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivalio.models.LayoutData;
import com.mivalio.models.userdata.UserOptions;

/**
 * One catalogue product; name and price feed the cart. duration is in milliseconds and
 * selectedQuantity is the cart count. The geofence values are local, filled when the row is shown.
 */
public class Datum {
    /**
     * Integer, so a missing product_id reads null, while the int and double fields read 0 and the
     * booleans false.
     */
    @SerializedName("product_id") @Expose private Integer productId;
    @SerializedName("name") @Expose private String name;
    @SerializedName("price") @Expose private double price;
    @SerializedName("parent_category_id") @Expose private int parentCategoryId;
    @SerializedName("layout_type") @Expose private Integer layoutType;
    /**
     * Defaults to an empty LayoutData, so a row without layout_data can still be drawn without a
     * null check.
     */
    @SerializedName("layout_data") @Expose private LayoutData layoutData = new LayoutData();
    /**
     * Parsed from selected_quantity and then changed locally through setSelectedQuantity.
     */
    @SerializedName("selected_quantity") @Expose private int selectedQuantity;
    @SerializedName("is_inventory_enabled") @Expose private boolean isInventoryEnabled;
    @SerializedName("available_quantity") @Expose private int availableQuantity;
    /**
     * 0 when absent. hasDuration is true only for values above 0, so a missing, zero or negative
     * duration counts as none; for example, 1800000 gives true.
     */
    @SerializedName("duration") @Expose private long duration;
    @SerializedName("tag") @Expose private String tag;
    @SerializedName("is_recurring") @Expose private boolean isRecurring;
    /**
     * Settable, so locally chosen options can replace the ones parsed from user_options and
     * delivery_options.
     */
    @SerializedName("user_options") @Expose private UserOptions userOptions;
    @SerializedName("delivery_options") @Expose private UserOptions deliveryOptions;
    /**
     * transient, so Gson skips both geofence fields: they are never read from or written to
     * product JSON, and they start null on every parsed row.
     */
    private transient String geofenceAddress;
    private transient Location geofenceLocation;

    public Integer getProductId() { return productId; }
    public String getName() { return name; }
    public double getPrice() { return price; }
    public int getParentCategoryId() { return parentCategoryId; }
    public Integer getLayoutType() { return layoutType; }
    public LayoutData getLayoutData() { return layoutData; }
    public int getSelectedQuantity() { return selectedQuantity; }
    public void setSelectedQuantity(int selectedQuantity) { this.selectedQuantity = selectedQuantity; }
    public boolean getIsInventoryEnabled() { return isInventoryEnabled; }
    public int getAvailableQuantity() { return availableQuantity; }
    public boolean hasDuration() { return duration > 0; }
    public long getDuration() { return duration; }
    public String getTag() { return tag; }
    public boolean isRecurring() { return isRecurring; }
    public UserOptions getUserOptions() { return userOptions; }
    public void setUserOptions(UserOptions userOptions) { this.userOptions = userOptions; }
    public UserOptions getDeliveryOptions() { return deliveryOptions; }
    public void setDeliveryOptions(UserOptions deliveryOptions) { this.deliveryOptions = deliveryOptions; }
    public String getGeofenceAddress() { return geofenceAddress; }
    public void setGeofenceAddress(String geofenceAddress) { this.geofenceAddress = geofenceAddress; }
    public Location getGeofenceLocation() { return geofenceLocation; }
    public void setGeofenceLocation(Location geofenceLocation) { this.geofenceLocation = geofenceLocation; }
}
