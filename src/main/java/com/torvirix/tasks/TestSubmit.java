/*
 * Submits a finished or auto-saved test in one request as soon as the object is constructed. The
 * constructor stores the answers and metadata, then submitRequest checks connectivity and starts a
 * ServerConnector whose callback builds the submit_test request and reads the reply's status. Only
 * a status of "1" reaches the ServerResponse callback; any other reply, including one that is not
 * JSON, shows a retry toast.
 */
package com.torvirix.tasks;

import android.content.Context;
import android.widget.Toast;

import com.torvirix.network.NetworkConnection;
import com.torvirix.utils.ApiInteractorListener;
import com.torvirix.utils.ServerConnector;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the whole test (every question's answer and time) once; a stored submission is handed to
 * the listener, which opens the report.
 */
public class TestSubmit {

    private final Context context;
    private final String assignAutoId, studentId, studentType, startTimeTest, timeTaken;
    private final JSONArray answers;
    private final boolean isAutoSave;
    private final ServerResponse serverResponse;

    public TestSubmit(Context context, String assignAutoId, String studentId, String studentType,
                      String startTimeTest, String timeTaken, JSONArray answers, boolean isAutoSave,
                      ServerResponse serverResponse, boolean showLoader) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.studentType = studentType;
        this.startTimeTest = startTimeTest;
        this.timeTaken = timeTaken;
        this.answers = answers;
        this.isAutoSave = isAutoSave;
        this.serverResponse = serverResponse;
        // Called last, after every field is set, because the request builder reads them all.
        submitRequest(showLoader);
    }

    private void submitRequest(boolean showLoader) {
        // When offline the user is told, nothing is sent and the callback never runs.
        if (!UtilsFunction.checkInternetConnection(context)) {
            Toast.makeText(context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
            return;
        }
        new ServerConnector(context, TestEngineConstants.TEST_ENGINE_URL, new ApiInteractorListener() {
            @Override
            public String returnJSONStringToPost() {
                return createJsonToPost("submit_test").toString();
            }

            @Override
            public void onPostExecute(String response) {
                // Starts empty, so a reply that fails to parse falls through to the failure toast.
                String status = "";
                try {
                    status = new JSONObject(response).optString("status");
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
                // The status is compared as a string; optString also turns a numeric 1 in the
                // reply into "1".
                if ("1".equals(status)) {
                    serverResponse.submitTestResponse(response);
                } else {
                    Toast.makeText(context, "Could not submit the test, please try again.", Toast.LENGTH_LONG).show();
                }
            }
        }, showLoader);
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action);
            jsonObject.put("assign_auto_id", assignAutoId);
            jsonObject.put("user_id", studentId);
            jsonObject.put("student_type", studentType);
            jsonObject.put("student_start_test_time", startTimeTest);
            jsonObject.put("time_taken", timeTaken);
            // auto_save is sent as the string "1" or "0", not as a boolean.
            jsonObject.put("auto_save", isAutoSave ? "1" : "0");
            // The caller's array is embedded as one nested value under question_answer.
            jsonObject.put("question_answer", answers);
            // The checksum input is action, student id and assignment id joined by colons, such as
            // "submit_test:s1:a9".
            jsonObject.put("checksum", NetworkConnection.checkSumMD5(action + ":" + studentId + ":" + assignAutoId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Receives the raw reply text, and only when its status is "1".
     */
    public interface ServerResponse {
        void submitTestResponse(String response);
    }
}
