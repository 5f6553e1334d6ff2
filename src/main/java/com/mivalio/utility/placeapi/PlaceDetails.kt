/*
 * Parses a place-details answer into nested results, geometry and location objects, all of whose
 * fields are nullable; Location.latLng turns the coordinates into a map point.
 */
package com.mivalio.utility.placeapi

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * Details of one place: {"results": [{"geometry": {"location": {"lat": .., "lng": ..}}}]}.
 */
class PlaceDetails {
    @SerializedName("results")
    var results: List<Result>? = null

    class Result {
        @SerializedName("geometry")
        var geometry: Geometry? = null
    }

    class Geometry {
        @SerializedName("location")
        var location: Location? = null
    }

    class Location {
        @SerializedName("lat")
        var lat: Double? = null

        @SerializedName("lng")
        var lng: Double? = null

        /**
         * Builds a point only when both lat and lng are present, and returns null rather than a
         * partial point when either is missing.
         */
        val latLng: LatLng?
            get() = if (lat != null && lng != null) LatLng(lat!!, lng!!) else null
    }
}
