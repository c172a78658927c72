/*
 * Asks the server for the next adaptive-test question after the student answers one, and reports
 * the outcome through IRTServerResponse. Creating the object sends the request at once.
 * submitRequest checks connectivity and hands ServerConnector the IRT URL and a listener.
 * createJsonToPost builds the body, including an MD5 checksum over the same values, and parseData
 * turns the reply into a call to successNextQuestIrt or failIrtModel. With no connection, only a
 * toast appears and neither callback runs.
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

public class GetIrtNextQuestionTask {
    private Context context;
    private String assignAutoId;
    private String studentId;
    private String questionId;
    private String questionStatus;
    private IRTServerResponse serverResponse;


    /**
     * Every field is assigned before submitRequest is called, because the listener's body builder
     * reads them. Constructing the object is the only way to send the request.
     */
    public GetIrtNextQuestionTask(Context context, String assignAutoId, String studentId,
                                  String questionId, String questionStatus, IRTServerResponse serverResponse) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.questionId = questionId;
        this.questionStatus = questionStatus;
        this.serverResponse = serverResponse;
        submitRequest();
    }

    private void submitRequest() {

        if (UtilsFunction.checkInternetConnection(context)) {
            @SuppressWarnings("unused")
            ServerConnector mServerConnector = new ServerConnector(context,
                    TestEngineConstants.IRT_TEST_URL, new ApiInteractorListener() {

                @Override
                public String returnJSONStringToPost() {
                    JSONObject jsonObject = createJsonToPost("submit_weekly_test");
                    return jsonObject.toString();
                }

                @Override
                public void onPostExecute(String response) {
                    parseData(response);
                }
            }, true);

        } else {
            Toast.makeText(context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Expects status and next_question_id to be JSON arrays and reads element 0 of each. For
     * example, {"status":["ok"],"next_question_id":["42"]} gives successNextQuestIrt("42"). Any
     * status other than "fail" (any case) counts as success. Both arrays are read before status is
     * checked, so a reply that says "fail" but has no next_question_id still reaches failIrtModel,
     * through the JSONException path.
     */
    private void parseData(String response) {
        if (response != null && response.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray statusArray = jsonObject.getJSONArray("status");
                JSONArray nextQuesArray = jsonObject.getJSONArray("next_question_id");
                String status = statusArray.getString(0);
                String next_question_id = nextQuesArray.getString(0);
                if (status.equalsIgnoreCase("fail")) {
                    serverResponse.failIrtModel();
                } else {
                    serverResponse.successNextQuestIrt(next_question_id);
                }
            } catch (JSONException e) {
                serverResponse.failIrtModel();
                e.printStackTrace();
            }
        } else {
            serverResponse.failIrtModel();
        }
    }


    /**
     * With these fixed string keys, put is not expected to throw. If a field is null, put removes
     * the key, so that field is left out of the body entirely.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", studentId);
            jsonObject.put("platform", "android");
            jsonObject.put("app_name", "Learning App School Adaptive Test");
            jsonObject.put("domain", TestEngineConstants.GO_TO_SCHOOL_DOMAIN);
            jsonObject.put("test_id", assignAutoId);
            jsonObject.put("current_question", questionId);
            jsonObject.put("user_response", questionStatus);
            jsonObject.put("checksum", createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum(String action) {
        // Joins user id, platform, app name, test id, question id and response with ':' and then
        // adds a fixed trailing string. A null field becomes the text "null". The platform and
        // app-name literals repeat those in createJsonToPost, so editing one place without the
        // other makes the checksum cover values the body does not send.
        String checksumSource = studentId + ":" + "android" + ":" + "Learning App School Adaptive Test"
                + ":" + assignAutoId + ":" + questionId + ":" + questionStatus + ":" + "CHECKSUM_SALT_PLACEHOLDER";
        return NetworkConnection.checkSumMD5(checksumSource);
    }

    /**
     * Implemented by the caller to receive the outcome. successNextQuestIrt gets the first element
     * of next_question_id as a string.
     */
    public interface IRTServerResponse {
        void successNextQuestIrt(String nextQuestionId);

        void failIrtModel();
    }

}
