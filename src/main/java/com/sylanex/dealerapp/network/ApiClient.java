package com.sylanex.dealerapp.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for ApiInterface. The base URL is a setting: the system property
 * "dealer.api.url", by default the dealer API on this machine. Callbacks are delivered on the
 * main thread, because the screens build dialogs and touch views in them.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "dealer.api.url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8099/";

    private static ApiClient instance;
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    private ApiClient() {
    }

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Reuses one Retrofit while the base URL setting stays the same.
     */
    public synchronized Retrofit getClient() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
