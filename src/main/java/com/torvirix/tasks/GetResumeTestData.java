/*
 * Fetches the saved question status of a test being resumed and passes the raw reply, unparsed, to
 * GetTestData.ServerResponseListener.resumeTestResponse. The constructor stores its arguments and
 * sends the request immediately. The engine mode chooses the action name, which is both placed in
 * the body and hashed into the MD5 checksum along with the user and test ids. Body keys are read
 * from string resources, so their text depends on the app's resource values.
 */
package com.torvirix.tasks;

import android.content.Context;
import android.widget.Toast;

import com.torvirix.R;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.network.NetworkConnection;
import com.torvirix.utils.ApiInteractorListener;
import com.torvirix.utils.ServerConnector;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class GetResumeTestData {
    private Context context;
    private String assignAutoId;
    private String studentId;
    private TestEngineMode engineMode;
    private GetTestData.ServerResponseListener serverResponseListener;

    public GetResumeTestData(Context context, String assignAutoId, String studentId, TestEngineMode engineMode, GetTestData.ServerResponseListener serverResponseListener) {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.studentId = studentId;
        this.engineMode = engineMode;
        this.serverResponseListener = serverResponseListener;
        submitRequest();
    }

    private void submitRequest() {
        if (UtilsFunction.checkInternetConnection(context)) {
            @SuppressWarnings("unused")
            ServerConnector mServerConnector = new ServerConnector(context,
                    TestEngineConstants.MONGO_BASE_URL, new ApiInteractorListener() {

                @Override
                public String returnJSONStringToPost() {
                    // Both resume modes map to one action and both adaptive modes map to another.
                    // For example, SECOND_ATTEMPT_ADAPTIVE_MODE sends
                    // school_adaptive_test_get_question_status. Any other mode, including a null
                    // engineMode, makes this method return null instead of a body.
                    String action = null;
                    if (engineMode == TestEngineMode.FIRST_ATTEMPT_RESUME_MODE || engineMode == TestEngineMode.SECOND_ATTEMPT_RESUME_MODE) {
                        action = "national_level_weekly_test_get_question_status";

                    } else if (engineMode == TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE || engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
                        action = "school_adaptive_test_get_question_status";
                    } else {
                        return null;
                    }
                    return createJsonToPost(action).toString();
                }

                @Override
                public void onPostExecute(String response) {
                    // The reply is forwarded exactly as received, including null or empty. No
                    // status check happens in this class.
                    serverResponseListener.resumeTestResponse(response);
                }
            }, true);

        } else {
            Toast.makeText(context, TestEngineConstants.internetNotAvailable,
                    Toast.LENGTH_LONG).show();
        }

    }


    /**
     * The checksum is computed from the fields directly, so the order of these put calls does not
     * affect it.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));
            jsonObject.put(context.getString(R.string.assign_auto_id), assignAutoId);
            jsonObject.put(context.getString(R.string.user_id), studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum(String action) {
        String constantString = ":";
        // For action "a", user "7" and test "9", the hashed text is "a:7:9". A null id is
        // concatenated as the text "null".
        String checksumSource = action + constantString + studentId + constantString + assignAutoId;
        return NetworkConnection.checkSumMD5(checksumSource);
    }

}
