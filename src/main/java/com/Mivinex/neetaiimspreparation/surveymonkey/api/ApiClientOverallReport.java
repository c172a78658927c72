/*
 * Lazily created singleton that builds a Retrofit service against ApiClient.BASE_URL with a Gson
 * converter and offers one asynchronous survey submission. getInstance creates the instance on
 * first use, the private constructor fills the static service, and surveySubmitted enqueues the
 * call so the given callback runs when it completes or fails.
 */
package com.Mivinex.neetaiimspreparation.surveymonkey.api;

import com.Mivinex.neetaiimspreparation.surveymonkey.model.SurveyRequest;
import com.Mivinex.neetaiimspreparation.surveymonkey.model.SurveyResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientOverallReport {

    /**
     * Both statics are filled together on the first getInstance call. surveySubmitted relies on
     * service2 having been created by that constructor.
     */
    private static ApiClientOverallReport apiManager;
    private static ApiInterface service2;

    public static ApiClientOverallReport getInstance() {
        if (apiManager == null)
            apiManager = new ApiClientOverallReport();
        return apiManager;
    }

    private ApiClientOverallReport() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        service2 = retrofit.create(ApiInterface.class);
    }

    public void surveySubmitted(SurveyRequest surveyRequest, Callback<SurveyResponse> callback) {
        Call<SurveyResponse> call;
        call = service2.surveySubmission(surveyRequest);
        call.enqueue(callback);
    }


}
