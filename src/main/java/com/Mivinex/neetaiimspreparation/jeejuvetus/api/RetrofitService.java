/*
 * Declares the HTTP call for the overall statistics report: a JSON POST that sends the request
 * object as its body and delivers the parsed response through an RxJava Observable.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.api;

import com.Mivinex.neetaiimspreparation.jeejuvetus.model.overallreports.OverallReportsRequest;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.overallreports.OverallStatisticsResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RetrofitService {

    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("/report")
    Observable<OverallStatisticsResponse> getOverallStatisticsResponse(@Body OverallReportsRequest overallReportsRequest);

}
