/*
 * Gson model of a row's look, split into three lists of nested types: images with a size and a
 * data string, text lines with a style number, and buttons with a type.
 */
package com.mivalio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * How an N-level category or product row is drawn: its images, text lines and buttons.
 */
public class LayoutData {
    /**
     * Each list starts empty, so callers can loop without a null check when the key is absent from
     * the JSON.
     */
    @SerializedName("images") @Expose private List<Image> images = new ArrayList<>();
    @SerializedName("lines") @Expose private List<Line> lines = new ArrayList<>();
    @SerializedName("buttons") @Expose private List<Button> buttons = new ArrayList<>();

    public List<Image> getImages() { return images; }
    public List<Line> getLines() { return lines; }
    public List<Button> getButtons() { return buttons; }

    public static class Image {
        /**
         * Integer, so an image without a size reads null rather than 0.
         */
        @SerializedName("size") @Expose private Integer size;
        @SerializedName("data") @Expose private String data;

        public Integer getSize() { return size; }
        public String getData() { return data; }
    }

    public static class Line {
        @SerializedName("data") @Expose private String data;
        /**
         * An int, so a line without a style reads as 0.
         */
        @SerializedName("style") @Expose private int style;

        public String getData() { return data; }
        public int getStyle() { return style; }
    }

    public static class Button {
        @SerializedName("type") @Expose private Integer type;

        public Integer getType() { return type; }
    }
}
