package com.mivalio.retrofit2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mivalio.appdata.Config;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients on the backend's base URL (Config.getServerUrl, which needs no Context).
 */
public class RestClient {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    public static ApiInterface getApiInterface(Context context) {
        return getRetrofit(Config.getServerUrl(context)).create(ApiInterface.class);
    }

    public static CountryCodeApi getZohoApiInterface() {
        return getRetrofit(Config.getServerUrl(null)).create(CountryCodeApi.class);
    }

    public static JungleMapsApi getJungleMapsApi() {
        return getRetrofit(Config.getServerUrl(null)).create(JungleMapsApi.class);
    }

    private static synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
