/*
 * Holds the places parsed for a searched text, each Predictions entry carrying an address, a place
 * id and optional coordinates, read from JSON by their serialized names. Each entry also has a
 * separate LatLng that callers set after a place is picked.
 */
package com.mivalio.utility.placeapi;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Places found for a searched text.
 */
public class AutoComplete {
    private ArrayList<Predictions> predictions;

    public ArrayList<Predictions> getPredictions() {
        return predictions;
    }

    public void setPredictions(ArrayList<Predictions> predictions) {
        this.predictions = predictions;
    }

    /**
     * One place. lat and lng may be missing; the picked point is kept apart with setLatLng.
     */
    public static class Predictions {
        @SerializedName("address")
        private String address;
        @SerializedName("lat")
        private Double lat;
        @SerializedName("lng")
        private Double lng;
        @SerializedName("place_id")
        private String placeId;
        /**
         * Gson skips transient fields, so this point is never parsed or written. It is set only
         * through setLatLng, and getLatlng returns null until then.
         */
        private transient LatLng latLng;

        public String getAddress() {
            return address;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public String getPlaceId() {
            return placeId;
        }

        public LatLng getLatlng() {
            return latLng;
        }

        public void setLatLng(LatLng latLng) {
            this.latLng = latLng;
        }
    }
}
