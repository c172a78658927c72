/*
 * Builds a batch-schedule request from the user's stored preferences and a caller-given date
 * range, sends it asynchronously through a Retrofit service, and hands the response body, or null,
 * to a caller-supplied listener. The public method assembles the request and wraps the listener in
 * a Retrofit callback. The private overload creates the service and enqueues the call. A progress
 * dialog field is shared between the public method and the callbacks it creates.
 */
package com.Mivinex.neetaiimspreparation.calendar.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.calendar.model.BatchScheduleRequest;
import com.Mivinex.neetaiimspreparation.calendar.model.BatchScheduleResponse;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.surveymonkey.api.ApiClient;
import com.Mivinex.neetaiimspreparation.surveymonkey.api.ApiInterface;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is responsible to hit api on server.
 */
public class CalendarApiManager {
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static CalendarApiManager instance;
    /**
     * Set only by calls that ask for a loader. Callbacks hide whatever dialog this field holds
     * when they run, so a later call can replace it before an earlier callback fires.
     */
    private Dialog progress;

    private CalendarApiManager() {
    }

    /**
     * Returns the stored instance when one exists; otherwise creates one and stores it while
     * holding a lock on the class.
     */
    public static CalendarApiManager getInstance() {
        if (null != instance) {
            return instance;
        }
        synchronized (CalendarApiManager.class) {
            instance = new CalendarApiManager();
            return instance;
        }
    }

    /**
     * This is the interface which receives response of get batch schedule api.
     */
    public interface ApiListener {
        /**
         * Receives the parsed body, or null when the server returned no body or the request
         * failed.
         */
        void handleBatchScheduleApiResponse(BatchScheduleResponse response);
    }

    /**
     * This is a public method to hit api from outside.
     */
    public void hitGetBatchScheduleApi(final Context context, final ApiListener apiListener, final String centreStartDate, final String centreEndDate, boolean isShowProgressBar) {

        // Captured by the callback so it only hides the loader when this call showed one.
        final boolean isShowBar = isShowProgressBar;

        if (isShowBar)
            progress = UtilCommon.showProgressLoader(context);

        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        // Preferences that are not present come back as empty strings, and those go into the
        // request unchanged.
        String userId = sharedPreferences.getString(PPUConstants.USERID, "");
        String boardId = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
        String classId = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        String sectionId = PPUConstants.school_at_home_section_id;
        // School id is always sent empty.
        String schoolId = "";
        String methodName = "get_batch_schedule";
        String startDate = centreStartDate;
        String endDate = centreEndDate;
        String apikey = PPUConstants.API_KEY_NAME;
        // Signature input is "method:key:salt". It depends only on the method name and constants,
        // so it is the same for every user and date range.
        String requestData = methodName + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
        String encryptedRequestData = WebUtils.getMD5EncryptedString(requestData);
        BatchScheduleRequest request = new BatchScheduleRequest(userId, boardId, classId, sectionId, schoolId, methodName, startDate, endDate, apikey, encryptedRequestData);

        // Serialized here only for the debug log; Retrofit receives the request object itself and
        // converts it separately.
        String body = new Gson().toJson(request);

        Log.d("batch_schedule request", body);
        // Delegates to the private overload; the anonymous callback translates Retrofit's outcomes
        // into a single listener call.
        hitGetBatchScheduleApi(context, request, new Callback<BatchScheduleResponse>() {
            @Override
            public void onResponse(Call<BatchScheduleResponse> call, Response<BatchScheduleResponse> response) {

                // The loader is hidden before the listener runs, whether or not a body arrived.
                if (isShowBar)
                    UtilCommon.hideProgressLoader(progress);
                // Retrofit gives a null body for unsuccessful HTTP responses, and the listener
                // gets null in that case as well.
                if (null != response.body()) {
                    // The URL is read from the underlying HTTP request and is only logged.
                    String url = response.raw().request().url().toString();
                    Log.d("get_batch_schedule url", url);
                    apiListener.handleBatchScheduleApiResponse(response.body());
                } else {
                    apiListener.handleBatchScheduleApiResponse(null);
                }
            }

            // Called for network errors or when the response cannot be converted.
            @Override
            public void onFailure(Call<BatchScheduleResponse> call, Throwable t) {

                if (isShowBar)
                    UtilCommon.hideProgressLoader(progress);
                // Failure reaches the listener as null, the same as an empty response, so callers
                // cannot tell the two apart.
                apiListener.handleBatchScheduleApiResponse(null);

            }
        });
    }

    /**
     * Builds a fresh service from the client on every call and enqueues the request; the callback
     * runs once the call completes.
     */
    private void hitGetBatchScheduleApi(Context context, BatchScheduleRequest requestData, Callback<BatchScheduleResponse> callback) {
        ApiInterface apiService =
                ApiClient.getClient(context).create(ApiInterface.class);
        Call<BatchScheduleResponse> call = apiService.getBatchSchedule(requestData);
        // Asynchronous: returns at once, and the outcome arrives later through the callback.
        call.enqueue(callback);
    }

    /**
     * This method is to parse the response.
     *
     * @param jsonResponse String representing JSON Object response received in case of api success.
     */
    private BatchScheduleResponse parseResponse(String jsonResponse) {
        // Parses the text into a JSONObject first, so malformed input throws before Gson runs. Any
        // exception, including null input, is printed and null is returned.
        BatchScheduleResponse bookMarkResponse = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            bookMarkResponse = new Gson().fromJson(jsonObject.toString(), BatchScheduleResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bookMarkResponse;
    }

    /**
     * Returns a fixed JSON sample in the response's shape: user and batch details, then years
     * containing months, days and their lecture entries. The last year has an empty month list.
     */
    private String parseDummyString() {
        return "{\n" +
                "\"user_id\":\"10867212\",\n" +
                "\"student_type\":\"2\",\n" +
                "\"board_id\":\"180\",\n" +
                "\"class_id\":\"36\",\n" +
                "\"school_id\":\"323232\",\n" +
                "\"section_id\":\"322\",\n" +
                "\"section_name\":\"A\",\n" +
                "\"server_date\":\"23/12/2020\",\n" +
                "\"batch_schedule\":{\n" +
                "\"subjects\":\"Science,Maths,English\",\n" +
                "\"frequency_of_classes\":\"4 sessions per day- 3 days per week\",\n" +
                "\"days\":\"1,2,3,4,5,6,7\",\n" +
                "\"total_sessions_per_week\":\"12\",\n" +
                "\"per_session_duration_mins\":\"40\"\n" +
                "},\n" +
                "\"yearly_schecules\":[\n" +
                "{\n" +
                "\"\u00ffear\":\"2020\",\n" +
                "\"monthly_schedules\":[\n" +
                "{\n" +
                "\"month\":\"11\",\n" +
                "\"schedules\":[\n" +
                "{\n" +
                "\"day_index_month\":\"05\",\n" +
                "\"day_index_week\":\"3\",\n" +
                "\"lecture_data\":[\n" +
                "{\n" +
                "\"subject_id\":\"1223\",\n" +
                "\"subject_name\":\"Maths\",\n" +
                "\"subject_color\":\"#AB45333\",\n" +
                "\"subject_icon\":\"icon_path\",\n" +
                "\"start_time\":\"8:00 AM\",\n" +
                "\"end_time\":\"08:40 AM\"\n" +
                "},\n" +
                "{\n" +
                "\"subject_id\":\"1223\",\n" +
                "\"subject_name\":\"Science\",\n" +
                "\"subject_color\":\"#AB45333\",\n" +
                "\"subject_icon\":\"icon_path\",\n" +
                "\"start_time\":\"11:30 AM\",\n" +
                "\"end_time\":\"12:10 PM\"\n" +
                "}\n" +

                "]\n" +
                "},\n" +
                "{\n" +
                "\"day_index_month\":\"05\",\n" +
                "\"day_index_week\":\"3\",\n" +
                "\"lecture_data\":[\n" +
                "{\n" +
                "\"subject_id\":\"1223\",\n" +
                "\"subject_name\":\"Maths\",\n" +
                "\"subject_color\":\"#AB45333\",\n" +
                "\"subject_icon\":\"icon_path\",\n" +
                "\"start_time\":\"8:00 AM\",\n" +
                "\"end_time\":\"08:40 AM\"\n" +
                "},\n" +
                "{\n" +
                "\"subject_id\":\"1223\",\n" +
                "\"subject_name\":\"Science\",\n" +
                "\"subject_color\":\"#AB45333\",\n" +
                "\"subject_icon\":\"icon_path\",\n" +
                "\"start_time\":\"11:30 AM\",\n" +
                "\"end_time\":\"12:10 PM\"\n" +
                "}\n" +
                "]\n" +
                "}\n" +
                "]\n" +
                "}\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"year\":\"2021\",\n" +
                "\"monthly_schedules\":[\n" +
                "]\n" +
                "}\n" +
                "]\n" +
                "}";
    }
}
