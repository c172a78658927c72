package com.Mivinex.neetaiimspreparation.surveymonkey.api;

import com.Mivinex.neetaiimspreparation.calendar.model.BatchScheduleRequest;
import com.Mivinex.neetaiimspreparation.calendar.model.BatchScheduleResponse;
import com.Mivinex.neetaiimspreparation.surveymonkey.model.SurveyRequest;
import com.Mivinex.neetaiimspreparation.surveymonkey.model.SurveyResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * JSON POST calls relative to ApiClient.BASE_URL.
 */
public interface ApiInterface {

    /** A survey's state, logged like the other app events (user_id, app_type, log_type, reports_data...). */
    @POST("api/v1.0/userlogstatus")
    Call<SurveyResponse> surveySubmission(@Body SurveyRequest surveyRequest);

    /** The batch timetable (method "get_batch_schedule"). */
    @POST("api/v1.0/getbatchschedule")
    Call<BatchScheduleResponse> getBatchSchedule(@Body BatchScheduleRequest batchScheduleRequest);
}
