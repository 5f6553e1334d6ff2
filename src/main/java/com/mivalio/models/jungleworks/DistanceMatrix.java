/*
 * Holds a distance-matrix answer: Gson reads the data object into the nested Data, which exposes
 * its distance and duration through getters.
 */
package com.mivalio.models.jungleworks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Distance-matrix answer: distance in metres, duration in seconds.
 */
public class DistanceMatrix {
    /**
     * Null when the answer has no data key, so callers must check it before calling getDistance.
     */
    @SerializedName("data") @Expose private Data data;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data {
        /**
         * Primitive doubles read as 0 when their keys are absent, so a missing value looks like a
         * zero distance or duration.
         */
        @SerializedName("distance") @Expose private double distance;
        @SerializedName("duration") @Expose private double duration;

        public double getDistance() { return distance; }
        public double getDuration() { return duration; }
    }
}
