package com.mivalio.retrofit2;

import com.mivalio.models.BaseModel;
import com.mivalio.models.jungleworks.DistanceMatrix;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The maps service: JSON bodies built with CommonParamJson, POSTed to the path named like the method.
 */
public interface JungleMapsApi {
    @POST("getJungleMapsDirectionApi")
    Call<BaseModel> getJungleMapsDirectionApi(@Body Map<String, Object> params);

    @POST("getJungleMapsDistanceMatrixApi")
    Call<BaseModel> getJungleMapsDistanceMatrixApi(@Body Map<String, Object> params);

    @POST("getJungleMapsMatrixApi")
    Call<DistanceMatrix> getJungleMapsMatrixApi(@Body Map<String, Object> params);

    @POST("getAddressFromTextSearch")
    Call<BaseModel> getAddressFromTextSearch(@Body Map<String, Object> params);

    @POST("getAddressFromPlaceID")
    Call<BaseModel> getAddressFromPlaceID(@Body Map<String, Object> params);

    @POST("getAddressFromLatLng")
    Call<BaseModel> getAddressFromLatLng(@Body Map<String, Object> params);
}
