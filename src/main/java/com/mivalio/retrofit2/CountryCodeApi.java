package com.mivalio.retrofit2;

import com.mivalio.models.BaseModel;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Looks up the device's country and continent codes.
 */
public interface CountryCodeApi {
    @GET("getCountryCode")
    Call<BaseModel> getCountryCode();
}
