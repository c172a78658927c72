/*
 * Builds one Retrofit instance on the first getClient call and returns it on every later call. It
 * uses OkHttp with 60-second connect, read and write timeouts and Gson for request and reply
 * bodies. The context argument plays no part in the build.
 */
package com.Mivinex.neetaiimspreparation.surveymonkey.api;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the JSON calls made through ApiInterface (survey submission, batch schedule).
 */
public class ApiClient {

    /** The app's server; Retrofit needs the trailing "/". */
    public static String BASE_URL = PPUConstants.SERVER_ADDRESS + "/";

    /**
     * Cached after the first build, so changing BASE_URL later does not affect calls made through
     * this client.
     */
    private static Retrofit retrofit;

    public static Retrofit getClient(Context context) {
        if (retrofit == null) {
            // Each phase (connect, read, write) may take up to 60 seconds before the call fails.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
