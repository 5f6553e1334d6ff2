/*
 * Declares the backend endpoints as Retrofit calls. Each method turns its map into URL-encoded
 * form fields and posts them to the relative path of its @POST. It returns an unstarted Call whose
 * JSON answer is read as the BaseModel envelope, and nothing is sent until the Call is enqueued or
 * executed. A Call runs only once, so a retry needs clone(). Retrofit turns each map value into
 * text, by default with toString, so a nested object is sent as that text. A null key or value in
 * the map makes the request fail while it is being built.
 */
package com.mivalio.retrofit2;

import com.mivalio.models.BaseModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's backend: every call is a form POST to the path named like the method.
 */
public interface ApiInterface {
    @FormUrlEncoded
    @POST("fetchAppConfig")
    Call<BaseModel> fetchAppConfig(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getTranslations")
    Call<BaseModel> getTranslations(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("loginViaAccessToken")
    Call<BaseModel> loginViaAccessToken(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("login")
    Call<BaseModel> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("signup")
    Call<BaseModel> signup(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("forgotPassword")
    Call<BaseModel> forgotPassword(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("changePassword")
    Call<BaseModel> changePassword(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getNLevelCategories")
    Call<BaseModel> getNLevelCategories(@FieldMap Map<String, Object> params);

    /**
     * The envelope's data is read as workHourAvailability.Data, whose work_hours list holds one
     * entry per weekday; the task form's time pickers are limited by those hours.
     */
    @FormUrlEncoded
    @POST("getWorkHourAvailability")
    Call<BaseModel> getWorkHourAvailability(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getCustomFieldsForTemplate")
    Call<BaseModel> getCustomFieldsForTemplate(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("sendPaymentForTask")
    Call<BaseModel> sendPaymentForTask(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("createTaskViaVendor")
    Call<BaseModel> createTaskViaVendor(@FieldMap Map<String, Object> params);

    /**
     * Posts to the same path as the Map<String, Object> overload. Java picks this one when the
     * argument's static type is HashMap<String, String>, because generics are invariant and a
     * Map<String, String> can't be passed as Map<String, Object>. Both overloads send the same
     * form fields.
     */
    @FormUrlEncoded
    @POST("createTaskViaVendor")
    Call<BaseModel> createTaskViaVendor(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("createRecurringTaskViaVendor")
    Call<BaseModel> createRecurringTaskViaVendor(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getBillBreakDown")
    Call<BaseModel> getBillBreakDown(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getPromo")
    Call<BaseModel> getPromo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("applyPromo")
    Call<BaseModel> applyPromo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("fetchMerchantCards")
    Call<BaseModel> fetchMerchantCards(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("makePendingPayment")
    Call<BaseModel> makePendingPayment(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("updateMultipleTasks")
    Call<BaseModel> updateMultipleTasks(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getProductCatalogue")
    Call<BaseModel> getProductCatalogue(@FieldMap Map<String, Object> params);

    /**
     * Takes only string values. A caller holding numbers or other objects must turn them into
     * strings before the call, because a Map<String, Object> does not compile here.
     */
    @FormUrlEncoded
    @POST("fareEstimate")
    Call<BaseModel> fareEstimate(@FieldMap Map<String, String> params);

    /**
     * Same string-only map as fareEstimate.
     */
    @FormUrlEncoded
    @POST("createBookingTaxi")
    Call<BaseModel> createBookingTaxi(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getFavLocations")
    Call<BaseModel> getFavLocations(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("addFavLocation")
    Call<BaseModel> addFavLocation(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("editFavLocation")
    Call<BaseModel> editFavLocation(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("deleteFavLocation")
    Call<BaseModel> deleteFavLocation(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getAvailableAgents")
    Call<BaseModel> getAvailableAgents(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("submitSignupTemplate")
    Call<BaseModel> submitSignupTemplate(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getAllTasks")
    Call<BaseModel> getAllTasks(@FieldMap Map<String, Object> params);

    /**
     * The answer's data object can be converted twice with toResponseModel, once as the list-row
     * model and once as TaskDetails. Both map fields of the same JSON object, so one response
     * feeds both.
     */
    @FormUrlEncoded
    @POST("getTaskDetails")
    Call<BaseModel> getTaskDetails(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getRecurringRuleDates")
    Call<BaseModel> getRecurringRuleDates(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("addRecurringExceptions")
    Call<BaseModel> addRecurringExceptions(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("removeRecurringException")
    Call<BaseModel> removeRecurringException(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("deleteRecurringRule")
    Call<BaseModel> deleteRecurringRule(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getWalletHistory")
    Call<BaseModel> getWalletHistory(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("addWalletMoney")
    Call<BaseModel> addWalletMoney(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("deleteMerchantCard")
    Call<BaseModel> deleteMerchantCard(@FieldMap Map<String, Object> params);
}
