/*
 * Requests the question status for one assignAutoId from the EYSE_BASE_URL endpoint. Construction
 * starts everything: the user id is read from shared preferences, then getData checks the network
 * and gives GetDataFromPostAPI a listener that builds the eyes_get_question_status body and passes
 * the raw reply to successResponseDialog.onSuccess. Offline, only a toast is shown and the
 * callback does not fire. The body and checksum follow the same pattern as EyseSubmitQuestion,
 * without the answer fields. dummyTest returns a hard-coded JSON string with a status, the last
 * attempted question and a list of attempted answers.
 */
package com.Mivinex.neetaiimspreparation.TakeTest.tasks;

import android.content.Context;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GetResumeTestData
{

    /**
     * Used for the connectivity check, for the toast, and to look up each JSON key from string
     * resources.
     */
    private Context context;
    private SuccessResponseDialog successResponseDialog;
    private String userId;
    private String assignAutoId;

    /**
     * Calling the constructor sends the request; the result reaches the caller only through
     * successResponseDialog.
     */
    public GetResumeTestData(Context context, String assignAutoId, SuccessResponseDialog successResponseDialog)
    {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.successResponseDialog = successResponseDialog;
        // Defaults to an empty string when no user id is stored, and that value is still sent and
        // hashed.
        userId = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
        // Runs last so userId and assignAutoId are already set when the body and checksum are
        // built.
        getData();
    }


    private void getData()
    {
        // Without a connection nothing is posted and onSuccess is not called, so the caller gets
        // no reply at all.
        if(CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.EYSE_BASE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    // This name goes into both the action field and the checksum; changing it in
                    // only one of those places would make them differ.
                    String actionName = "eyes_get_question_status";
                    JSONObject jsonObject = createJsonToPost(actionName);
                    return jsonObject.toString();
                }

                @Override
                public void onPostExecute(String result) {
                    // The reply string is passed on unparsed; any reading of its fields is left to
                    // the receiver.
                    successResponseDialog.onSuccess(result);
                }
            });
        }else{
            // Uses the shared internet_problem text; no retry is scheduled here.
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String actionName)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // Only four keys are sent: the user, the assignment, the action and its checksum, each
            // key name taken from string resources.
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.assign_auto_id), assignAutoId);
            jsonObject.put(context.getString(R.string.action),actionName);
            // Example: userId 42 and assignAutoId 7 give the MD5 of eyes_get_question_status:42:7.
            jsonObject.put(context.getString(R.string.checksum), createChecksum(actionName));

        } catch (JSONException e)
        {
            // On a JSONException the error is only printed, and the partly filled object is still
            // returned and posted.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Parts are joined with colons in a fixed order, so swapping userId and assignAutoId would
     * give a different hash.
     */
    private String  createChecksum(String actionName)
    {
        // checksum = md5(action:userId:assignAutoId)
        String checkSum = actionName+":"+userId+":"+assignAutoId;
        return WebUtils.getMD5EncryptedString(checkSum);
    }



    /**
     * Returns a fixed sample reply without calling the server: a status, the last attempted
     * question index and id, and attempted_question_data, with one entry per answered question
     * holding question_id, question_index, option_id and attempt_time_sec, the same fields
     * EyseSubmitQuestion sends.
     */
    private String dummyTest()
    {
        // In the sample the entries run newest first, so the first entry has question_index 13 and
        // question_id 2422, matching last_attempted_question and last_attempted_question_id; index
        // 12 has no entry.
        return "{\n" +
                "  \"status\": \"1\",\n" +
                "  \"user_id\": 10666644,\n" +
                "  \"assign_auto_id\": 7678,\n" +
                "  \"last_attempted_question\": 13,\n" +
                "  \"last_attempted_question_id\": 2422,\n" +
                "  \"created_on\": \"2020-07-26T22:43:21.669Z\",\n" +
                "  \"attempted_question_data\": [\n" +
                "    {\n" +
                "      \"_id\": 2422,\n" +
                "      \"created_on\": \"2020-07-26T22:43:21.669Z\",\n" +
                "      \"user_id\": 10666644,\n" +
                "      \"assign_auto_id\": 7678,\n" +
                "      \"question_id\": 2422,\n" +
                "      \"question_index\": 13,\n" +
                "      \"option_id\": 2,\n" +
                "      \"attempt_time_sec\": 15\n" +
                "    },\n" +
                "    {\n" +
                "      \"_id\": 2420,\n" +
                "      \"created_on\": \"2020-07-26T22:35:37.421Z\",\n" +
                "      \"user_id\": 10666644,\n" +
                "      \"assign_auto_id\": 7678,\n" +
                "      \"question_id\": 2420,\n" +
                "      \"question_index\": 11,\n" +
                "      \"option_id\": 2,\n" +
                "      \"attempt_time_sec\": 8\n" +
                "    },\n" +
                "    {\n" +
                "      \"_id\": 2419,\n" +
                "      \"created_on\": \"2020-07-26T22:35:28.971Z\",\n" +
                "      \"user_id\": 10666644,\n" +
                "      \"assign_auto_id\": 7678,\n" +
                "      \"question_id\": 2419,\n" +
                "      \"question_index\": 10,\n" +
                "      \"option_id\": 1,\n" +
                "      \"attempt_time_sec\": 3\n" +
                "    },\n" +
                "    {\n" +
                "      \"_id\": 2418,\n" +
                "      \"created_on\": \"2020-07-26T22:35:25.019Z\",\n" +
                "      \"user_id\": 10666644,\n" +
                "      \"assign_auto_id\": 7678,\n" +
                "      \"question_id\": 2418,\n" +
                "      \"question_index\": 9,\n" +
                "      \"option_id\": 3,\n" +
                "      \"attempt_time_sec\": 2\n" +
                "    },\n" +
                "    {\n" +
                "      \"_id\": 2417,\n" +
                "      \"created_on\": \"2020-07-26T22:35:22.471Z\",\n" +
                "      \"user_id\": 10666644,\n" +
                "      \"assign_auto_id\": 7678,\n" +
                "      \"question_id\": 2417,\n" +
                "      \"question_index\": 8,\n" +
                "      \"option_id\": 3,\n" +
                "      \"attempt_time_sec\": 3\n" +
                "    },\n" +
                "    {\n" +
                "      \"_id\": 2416,\n" +
                "      \"created_on\": \"2020-07-26T22:35:19.070Z\",\n" +
                "      \"user_id\": 10666644,\n" +
                "      \"assign_auto_id\": 7678,\n" +
                "      \"question_id\": 2416,\n" +
                "      \"question_index\": 7,\n" +
                "      \"option_id\": 1,\n" +
                "      \"attempt_time_sec\": 9\n" +
                "    },\n" +
                "    {\n" +
                "      \"_id\": 2415,\n" +
                "      \"created_on\": \"2020-07-26T22:35:15.226Z\",\n" +
                "      \"user_id\": 10666644,\n" +
                "      \"assign_auto_id\": 7678,\n" +
                "      \"question_id\": 2415,\n" +
                "      \"question_index\": 6,\n" +
                "      \"option_id\": 1,\n" +
                "      \"attempt_time_sec\": 4\n" +
                "    },\n" +
                "    {\n" +
                "      \"_id\": 2414,\n" +
                "      \"created_on\": \"2020-07-26T22:34:31.960Z\",\n" +
                "      \"user_id\": 10666644,\n" +
                "      \"assign_auto_id\": 7678,\n" +
                "      \"question_id\": 2414,\n" +
                "      \"question_index\": 5,\n" +
                "      \"option_id\": 2,\n" +
                "      \"attempt_time_sec\": 4\n" +
                "    },\n" +
                "    {\n" +
                "      \"_id\": 2413,\n" +
                "      \"created_on\": \"2020-07-26T22:34:27.419Z\",\n" +
                "      \"user_id\": 10666644,\n" +
                "      \"assign_auto_id\": 7678,\n" +
                "      \"question_id\": 2413,\n" +
                "      \"question_index\": 4,\n" +
                "      \"option_id\": 2,\n" +
                "      \"attempt_time_sec\": 4\n" +
                "    },\n" +
                "    {\n" +
                "      \"_id\": 2412,\n" +
                "      \"created_on\": \"2020-07-26T22:34:22.510Z\",\n" +
                "      \"user_id\": 10666644,\n" +
                "      \"assign_auto_id\": 7678,\n" +
                "      \"question_id\": 2412,\n" +
                "      \"question_index\": 3,\n" +
                "      \"option_id\": 2,\n" +
                "      \"attempt_time_sec\": 3\n" +
                "    },\n" +
                "    {\n" +
                "      \"_id\": 2411,\n" +
                "      \"created_on\": \"2020-07-26T22:34:18.904Z\",\n" +
                "      \"user_id\": 10666644,\n" +
                "      \"assign_auto_id\": 7678,\n" +
                "      \"question_id\": 2411,\n" +
                "      \"question_index\": 2,\n" +
                "      \"option_id\": 1,\n" +
                "      \"attempt_time_sec\": 2\n" +
                "    },\n" +
                "    {\n" +
                "      \"_id\": 2410,\n" +
                "      \"created_on\": \"2020-07-26T22:34:16.038Z\",\n" +
                "      \"user_id\": 10666644,\n" +
                "      \"assign_auto_id\": 7678,\n" +
                "      \"question_id\": 2410,\n" +
                "      \"question_index\": 1,\n" +
                "      \"option_id\": 2,\n" +
                "      \"attempt_time_sec\": 4\n" +
                "    },\n" +
                "    {\n" +
                "      \"_id\": 2409,\n" +
                "      \"created_on\": \"2020-07-26T22:34:11.898Z\",\n" +
                "      \"user_id\": 10666644,\n" +
                "      \"assign_auto_id\": 7678,\n" +
                "      \"question_id\": 2409,\n" +
                "      \"question_index\": 0,\n" +
                "      \"option_id\": 2,\n" +
                "      \"attempt_time_sec\": 11\n" +
                "    }\n" +
                "  ]\n" +
                "}";
    }
}
