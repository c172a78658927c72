/*
 * Holds one OkHttp client and one lenient Gson instance, and on first request builds the Retrofit
 * instance for the report service base URL. That Retrofit instance returns RxJava 2 types and
 * parses JSON with the shared Gson. Callers get the builder through getInstance, then call
 * getRetrofit to create service interfaces.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.api;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitBuilder {

    private static RetrofitBuilder instance;
    private final OkHttpClient client;
    private final Gson gson;

    private Retrofit retrofitAssessment;
    private Retrofit retrofitWebsite;

    String BASE_URL = PPUConstants.JUVETUS_BASE_URL;

    private RetrofitBuilder() {
        // NONE level keeps request and response headers and bodies out of the device log.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // A connection may take up to three minutes, and each read up to two minutes, before the
        // call fails with a timeout.
        client = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(logging)
                .build();

        // Lenient parsing accepts JSON that strict Gson would reject, such as unquoted names.
        gson = new GsonBuilder()
                .setLenient()
                .create();
    }

    public static RetrofitBuilder getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (RetrofitBuilder.class) {
                instance = new RetrofitBuilder();
                return instance;
            }
        }
    }

    /**
     * Later calls return the cached instance, so the base URL and client are fixed once the first
     * call has run.
     */
    public Retrofit getRetrofit() {
        if (retrofitWebsite != null) {
            return retrofitWebsite;
        } else {
            synchronized (RetrofitBuilder.class) {
                retrofitWebsite = new Retrofit.Builder()
                        .baseUrl(BASE_URL)
                        .client(client)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
                return retrofitWebsite;
            }
        }
    }
}
