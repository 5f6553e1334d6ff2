package com.mivalio.mapfiles;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.mivalio.appdata.Dependencies;
import com.mivalio.models.BaseModel;
import com.mivalio.models.jungleworks.DirectionData;
import com.mivalio.models.jungleworks.DistanceMatrix;
import com.mivalio.models.userdata.JobDetails;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.CommonParamJson;
import com.mivalio.retrofit2.ResponseResolver;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.utility.placeapi.ApiCallBack;
import com.mivalio.utility.placeapi.AutoComplete;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Maps service helpers: request params, the address of a point, and distances and durations
 * from the service's answers (metres and seconds) in the units the callers ask for. A missing
 * answer gives an empty string.
 */
public class MapUtils {
    private static final double METRES_PER_MILE = 1609.344;

    /**
     * Adds the keys every maps request carries: the map key and the options flag.
     */
    public static CommonParamJson.Builder getJungleMapParams(Context context, CommonParamJson.Builder builder) {
        return builder.add("fm_token", Dependencies.getMapConfig(context).getJungleMap().getAndroidFmKey())
                .add("options", 1);
    }

    /**
     * Looks up the address of latLng; the callback gets the place or the error message.
     */
    public static void getAddressFromJungleMapApi(Context context, final LatLng latLng, final ApiCallBack<AutoComplete.Predictions> callBack) {
        if (latLng == null) {
            callBack.onFailure("");
            return;
        }
        CommonParamJson.Builder builder = getJungleMapParams(context, new CommonParamJson.Builder()
                .add("lat", latLng.latitude)
                .add("lng", latLng.longitude));
        RestClient.getJungleMapsApi().getAddressFromLatLng(builder.build().getMap())
                .enqueue(new ResponseResolver<BaseModel>(context instanceof Activity ? (Activity) context : null, false, false) {
                    @Override
                    protected void success(BaseModel baseModel) {
                        AutoComplete.Predictions prediction = baseModel.toResponseModel(AutoComplete.Predictions.class);
                        if (prediction == null || prediction.getAddress() == null || prediction.getAddress().isEmpty()) {
                            callBack.onFailure(String.valueOf(baseModel.getMessage()));
                        } else {
                            prediction.setLatLng(latLng);
                            callBack.onDataObtained(prediction);
                        }
                    }

                    @Override
                    protected void failure(APIError error) {
                        callBack.onFailure(String.valueOf(error.getMessage()));
                    }
                });
    }

    /**
     * Straight-line metres between two points; -1 without a second point.
     */
    public static double distance(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return -1;
        }
        float[] result = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
        return result[0];
    }

    public static String getDistanceInMiles(DistanceMatrix matrix) {
        return matrix == null || matrix.getData() == null ? "" : format(matrix.getData().getDistance() / METRES_PER_MILE);
    }

    public static String getDurationInMinutes(DistanceMatrix matrix) {
        return matrix == null || matrix.getData() == null ? "" : format(matrix.getData().getDuration() / 60);
    }

    public static String getDistanceInKM(DistanceMatrix matrix) {
        return matrix == null || matrix.getData() == null ? "" : format(matrix.getData().getDistance() / 1000);
    }

    public static String getDurationInSeconds(DistanceMatrix matrix) {
        return matrix == null || matrix.getData() == null ? "" : format(matrix.getData().getDuration());
    }

    public static String getDistanceInMeterFromDirectionWayPoint(DirectionData.Data data) {
        return data == null ? "" : format(data.getDistance());
    }

    public static String getDurationInSecondsFromDirectionWayPoint(DirectionData.Data data) {
        return data == null ? "" : format(data.getDuration());
    }

    /**
     * Matrix request from every pickup (origins) to every delivery (destinations).
     */
    public static CommonParamJson.Builder getDistanceFromMatrixWayPoint(Context context, CommonParamJson.Builder builder,
                                                                        ArrayList<JobDetails> pickups, ArrayList<JobDetails> deliveries, int layoutType) {
        return builder.add("origins", points(pickups, null))
                .add("destinations", points(deliveries, null))
                .add("layout_type", layoutType);
    }

    /**
     * Route request through the pickups and then the deliveries, with the common keys when
     * withMapParams is set.
     */
    public static CommonParamJson.Builder getDistanceFromDirectionWayPoint(Context context, CommonParamJson.Builder builder,
                                                                           ArrayList<JobDetails> pickups, ArrayList<JobDetails> deliveries,
                                                                           int layoutType, boolean withMapParams) {
        builder.add("points", points(deliveries, points(pickups, null))).add("layout_type", layoutType);
        return withMapParams ? getJungleMapParams(context, builder) : builder;
    }

    /**
     * {lat, lng} of each row that has a point, as strings, after those already in array.
     */
    private static JSONArray points(ArrayList<JobDetails> jobs, JSONArray array) {
        JSONArray points = array == null ? new JSONArray() : array;
        if (jobs == null) {
            return points;
        }
        for (JobDetails job : jobs) {
            if (job.getLatitude() == 0 && job.getLongitude() == 0) {
                continue;
            }
            try {
                points.put(new JSONObject().put("lat", String.valueOf(job.getLatitude())).put("lng", String.valueOf(job.getLongitude())));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return points;
    }

    /**
     * Two decimals; empty when there is no distance or duration.
     */
    private static String format(double value) {
        return value > 0 ? String.format(Locale.US, "%.2f", value) : "";
    }
}
