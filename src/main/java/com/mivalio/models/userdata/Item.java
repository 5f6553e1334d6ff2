/*
 * Models one form field that Gson fills from JSON: its label, data type, value, dropdown choices,
 * child items and the raw data and fleet data, which may be a string or any JSON structure.
 * Visibility and read-only status depend on an effective side, which is customerType when non-null
 * and appSide otherwise. setAppSide writes both fields, so they stay in step. The copy constructor
 * copies most fields but leaves item_id, is_tag and childItemList unset. An optional Listener
 * supplies the view that shows the field.
 */
package com.mivalio.models.userdata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivalio.utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Item implements Serializable, Cloneable {

    @SerializedName("attribute")
    @Expose
    private Integer attribute;
    @SerializedName("app_side")
    @Expose
    private String appSide;
    @SerializedName("customer_type")
    @Expose
    private String customerType;
    @SerializedName("data_type")
    @Expose
    private String dataType;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * Typed as Object because the JSON value may be a plain string or a nested structure;
     * getDataString renders it.
     */
    @SerializedName("data")
    @Expose
    private Object data;
    @SerializedName("value")
    @Expose
    private Integer value;
    @SerializedName("input")
    @Expose
    private Object input;
    /**
     * Typed as Object so Gson can hold any JSON shape, although setFleetData accepts only strings.
     */
    @SerializedName("fleet_data")
    @Expose
    private Object fleetData;
    @SerializedName("required")
    @Expose
    private int required;
    @SerializedName("is_tag")
    @Expose
    private int is_tag;
    @SerializedName("template_id")
    @Expose
    private String templateId;
    @SerializedName("dropdown")
    @Expose
    private List<Dropdown> dropdown = null;

    /**
     * Transient, so neither Java serialization nor Gson's default settings carry the listener.
     */
    private transient Listener listener;
    @SerializedName("item_id")
    @Expose
    private String item_id;
    private boolean isReadableFromProfile;

    @SerializedName("child_items")
    private ArrayList<ChildItem> childItemList;

    public Item() {
    }

    /**
     * Copies a field definition, sharing the source's data, input, dropdown list and listener
     * references.
     */
    public Item(Item item) {
        setDisplayName(item.getDisplayName());
        setLabel(item.getLabel());
        setDataType(item.getDataType());
        setAppSide(item.getAppSide());
        setRequired(item.getRequired());
        // This must run after setAppSide, which also overwrote customerType; it restores the
        // source's own customerType, possibly null.
        setCustomerType(item.getCustomerType());
        // Fleet data shares the source's object, so a non-string value keeps its original form.
        this.fleetData = item.fleetData;
        setAttribute(item.getAttribute());
        setData(item.getData());
        setValue(item.getValue());
        setInput(item.getInput());
        setTemplateId(item.getTemplateId());
        setListener(item.getListener());
        setDropdown(item.getDropdown());
        setReadableFromProfile(item.isReadableFromProfile);

        // Net effect: if the source had a customerType, both fields equal it; otherwise
        // customerType stays null and appSide holds the source's appSide.
        if (customerType != null) {
            this.appSide = customerType;
            setAppSide(customerType);
        }
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public Integer getAttribute() {
        return attribute;
    }

    public void setAttribute(Integer attribute) {
        this.attribute = attribute;
    }

    /**
     * Get the view attached through the listener, or null if there is no listener.
     */
    public Object getView() {
        if (listener != null)
            return listener.getView();
        return null;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The effective side is customerType when non-null; the item is read-only when that side is
     * "Read Only" or "0", or when it is marked readable from profile. For example, customerType
     * "0" makes it read-only whatever appSide holds.
     */
    public boolean isReadOnly() {
        String appSide = Utils.assign(this.appSide);
        if (customerType != null)
            appSide = Utils.assign(customerType);
        return appSide.equals("Read Only") || appSide.equals("0") || isReadableFromProfile;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getAppSide() {
        if (customerType != null)
            return customerType;
        return appSide;
    }

    /**
     * Writes both fields so that getAppSide, isShow and isReadOnly never see an older
     * customerType.
     */
    public void setAppSide(String appSide) {
        this.customerType = appSide;
        this.appSide = appSide;
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    /**
     * Returns an empty string instead of null, so callers always receive an object.
     */
    public Object getData() {
        return this.data != null ? this.data : "";
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getTemplateId() {
        return templateId;
    }

    private void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public List<Dropdown> getDropdown() {
        return dropdown;
    }

    private void setDropdown(List<Dropdown> dropdown) {
        this.dropdown = dropdown;
    }

    /**
     * Hides the item only when Utils.toInt of the effective side equals 2; a customerType of "2"
     * hides it even if appSide differs.
     */
    public boolean isShow() {
        if (customerType != null)
            return Utils.toInt(customerType) != 2;
        return Utils.toInt(appSide) != 2;
    }

    public String getDisplayName() {
        // Without a display name it derives one from the label: "first_name" becomes "first name",
        // then goes through Utils.capitaliseWords. The label must then be non-null.
        return displayName == null ? Utils.capitaliseWords(label.replace("_", " ")) : displayName;
    }

    private void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Object getInput() {
        return input;
    }

    public void setInput(Object input) {
        this.input = input;
    }

    public void setReadableFromProfile(boolean readableFromProfile) {
        isReadableFromProfile = readableFromProfile;
    }

    public String getFleetData() {
        return fleetData != null ? fleetData.toString() : null;
    }

    public void setFleetData(String fleetData) {
        this.fleetData = fleetData;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public int getIs_tag() {
        return is_tag;
    }

    public void setIs_tag(int is_tag) {
        this.is_tag = is_tag;
    }

    /**
     * For Table or BarcodeVerification types (any case), a string comes back unchanged, other
     * objects become JSON and null becomes ""; other types use toString and return null when
     * empty. The data type must be non-null.
     */
    public String getFleetDataString() {
        if (getDataType().equalsIgnoreCase("Table")) {
            if (this.fleetData instanceof String) {
                return this.fleetData.toString();
            }
            Gson gson = new Gson();
            return this.fleetData != null ? gson.toJson(this.fleetData) : "";
        } else if (getDataType().equalsIgnoreCase("BarcodeVerification")) {
            if (this.fleetData instanceof String) {
                return this.fleetData.toString();
            }
            Gson gson = new Gson();
            return this.fleetData != null ? gson.toJson(this.fleetData) : "";
        }
        return fleetData != null ? fleetData.toString() : null;
    }

    /**
     * Only Table data is turned into JSON when it is not already a string; every branch returns ""
     * for null data.
     */
    public String getDataString() {
        if (getDataType().equalsIgnoreCase("Table")) {
            if (this.data instanceof String) {
                return this.data.toString();
            }
            Gson gson = new Gson();
            return this.data != null ? gson.toJson(this.data) : "";
        }
        return data != null ? data.toString() : "";
    }

    public ArrayList<ChildItem> getChildItemList() {
        return this.childItemList;
    }

    /**
     * Lets the item reach its view without holding it directly; getView returns null when none is
     * set.
     */
    public interface Listener {
        Object getView();
    }
}
