/*
 * Models a directions answer and turns its point list into a map polyline. Gson fills Data and its
 * Point list, and getPolyLine adds each point to a PolylineOptions styled from app resources.
 */
package com.mivalio.models.jungleworks;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivalio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Directions answer: the route's points, distance in metres and duration in seconds.
 */
public class DirectionData {

    public static class Data {
        @SerializedName("distance") @Expose private double distance;
        @SerializedName("duration") @Expose private double duration;
        /**
         * The initialiser keeps the list non-null when the points key is absent, so getPolyLine
         * returns an empty line instead of throwing.
         */
        @SerializedName("points") @Expose private List<Point> points = new ArrayList<>();

        public double getDistance() { return distance; }
        public double getDuration() { return duration; }

        /**
         * Needs a Context because the colour is resolved from a resource.
         */
        public PolylineOptions getPolyLine(Context context) {
            // The width is 8 in the units PolylineOptions uses, and the colour is taken from
            // R.color.colorPrimary through ContextCompat.
            PolylineOptions options = new PolylineOptions().width(8)
                    .color(ContextCompat.getColor(context, R.color.colorPrimary));
            // Points are added in list order, so the line follows the route as listed. Point's
            // private fields are readable here because both classes nest in DirectionData.
            for (Point point : points) options.add(new LatLng(point.lat, point.lng));
            return options;
        }
    }

    public static class Point {
        @SerializedName("lat") @Expose private double lat;
        @SerializedName("lng") @Expose private double lng;
    }
}
