/*
 * Sends one answered question to the test server as soon as the object is constructed. The
 * constructor copies its arguments into final fields and, only when a connection is available,
 * gives a ServerConnector a callback that builds the submit_single_question request. The reply is
 * only written to the debug log, and without a connection nothing is sent.
 */
package com.torvirix.tasks;

import android.content.Context;
import android.util.Log;

import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.network.NetworkConnection;
import com.torvirix.utils.ApiInteractorListener;
import com.torvirix.utils.ServerConnector;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves one answer as soon as it is given (adaptive and resumable tests), with the question served
 * next and the test time left, so the attempt can be resumed; nothing waits for the reply.
 */
public class SingleQuestionSubmission {

    private final String assignAutoId, studentId, questionId, answerId, index, timeSec, nextQuestionId;
    private final TestEngineMode engineMode;
    private final long totalRemainTime;

    public SingleQuestionSubmission(Context context, String assignAutoId, String studentId, String questionId,
                                    String answerId, String index, String timeSec, TestEngineMode engineMode,
                                    String nextQuestionId, long totalRemainTime) {
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.questionId = questionId;
        this.answerId = answerId;
        this.index = index;
        this.timeSec = timeSec;
        this.engineMode = engineMode;
        this.nextQuestionId = nextQuestionId;
        this.totalRemainTime = totalRemainTime;
        // The fields are assigned before this point, so the request builder sees them set whenever
        // ServerConnector calls it.
        if (UtilsFunction.checkInternetConnection(context)) {
            new ServerConnector(context, TestEngineConstants.TEST_ENGINE_URL, new ApiInteractorListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("submit_single_question").toString();
                }

                @Override
                public void onPostExecute(String response) {
                    Log.d("DEBUG", "single question saved: " + response);
                }
            }, false);
        }
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action);
            jsonObject.put("assign_auto_id", assignAutoId);
            jsonObject.put("user_id", studentId);
            jsonObject.put("question_id", questionId);
            jsonObject.put("option_id", answerId);
            jsonObject.put("question_index", index);
            jsonObject.put("attempt_time_sec", timeSec);
            jsonObject.put("engine_mode", engineMode == null ? "" : engineMode.name());
            jsonObject.put("next_question_id", nextQuestionId);
            jsonObject.put("remaining_time_ms", totalRemainTime);
            // The checksum input joins action, student, assignment and question ids with colons,
            // such as "submit_single_question:s1:a9:q42"; answer, index and times are not part of
            // it.
            jsonObject.put("checksum", NetworkConnection.checkSumMD5(action + ":" + studentId + ":" + assignAutoId
                    + ":" + questionId));
        } catch (JSONException e) {
            // On a JSON error the partly filled object is still returned and posted.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
