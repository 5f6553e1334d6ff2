/*
 * Holds one table cell read by Gson, where val may arrive as any JSON type, plus two transient
 * fields kept only on the device. getVal turns whatever Gson produced into display text.
 */
package com.mivalio.models.subtask;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cell of a Table custom field. updatedValue (text being edited) and position (row index)
 * are local.
 */
public class Body {
    @SerializedName("id") @Expose private int id;
    @SerializedName("head") @Expose private String head;
    /**
     * Declared as Object, so with default settings Gson picks the runtime type from the JSON: a
     * String, a Double for any number, a map for an object, a list for an array, a Boolean, or
     * null.
     */
    @SerializedName("val") @Expose private Object val;
    @SerializedName("loc") @Expose private String loc;
    @SerializedName("is_editable") @Expose private boolean editable;
    /**
     * transient keeps both local fields out of Gson by default and out of Java serialization.
     */
    private transient String updatedValue;
    private transient int position;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getHead() { return head; }
    public void setHead(String head) { this.head = head; }
    public boolean isEditable() { return editable; }
    public void setEditable(boolean editable) { this.editable = editable; }
    public String getUpdatedValue() { return updatedValue; }
    public void setUpdatedValue(String updatedValue) { this.updatedValue = updatedValue; }
    public String getLoc() { return loc; }
    public void setLoc(String loc) { this.loc = loc; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public void setVal(Object val) { this.val = val; }

    /**
     * The value as text, never null: whole numbers without ".0", JSON objects as JSON text.
     */
    public String getVal(String type) {
        if (val == null) return "";
        if (val instanceof String) return (String) val;
        if (val instanceof Number) {
            // For example, 12.0 equals Math.rint(12.0), so it is cast to long and prints as "12".
            // 12.5 does not equal its rint value and stays "12.5".
            double number = ((Number) val).doubleValue();
            return number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
        }
        // Anything else, such as a Boolean or a map from a JSON object, is encoded again with a
        // new Gson; for example, true gives "true".
        return new Gson().toJson(val);
    }
}
