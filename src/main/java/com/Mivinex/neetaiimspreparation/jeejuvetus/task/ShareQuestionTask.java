/*
 * Reports a share of one question to the server so that its share count can be updated, and posts
 * as soon as it is constructed. The constructor stores the user, question and class ids, then
 * submitRequest checks connectivity and lets GetDataFromPostAPI pull the JSON body from
 * createJsonToPost. Without a connection only a toast appears.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.task;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 1. update share click count
 */
public class ShareQuestionTask {
    private Context context;
    private String userId, classId, questionId;

    public ShareQuestionTask(Context context, String userId, String questionId, String classId) {
        this.context = context;
        this.userId = userId;
        this.classId = classId;
        this.questionId = questionId;
        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            // Posts to JUVETUS_HIGH_BASE_URL, not the base URL used for likes. Because the reply
            // is ignored, callers get no signal of success or failure.
            new GetDataFromPostAPI(context, PPUConstants.JUVETUS_HIGH_BASE_URL + "/update_share_count", new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("update_share_count").toString();
                }

                @Override
                public void onPostExecute(String response) {

                }
            }, false);
        } else {
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Apart from action and checksum, the keys here are literal strings, and the platform comes
     * from PPUConstants.DEVICE_TYPE. The finished body is written to the log at error level before
     * it is returned.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("question_id",questionId);
            jsonObject.put("class_id",classId);
            jsonObject.put("platforms",PPUConstants.DEVICE_TYPE);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));
            Log.e("Question Details:", "" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The hash input is the user id and class id joined by colons with a fixed suffix, uppercased
     * before MD5 hashing. User u7 and class c2 give "U7:C2:" plus the suffix, and a null user id
     * becomes "NULL" through string concatenation.
     */
    private String createChecksum(String action) {
        String checksumString = userId + ":" + classId + ":" + "CHECKSUM_SECRET_PLACEHOLDER";
        checksumString = checksumString.toUpperCase();
        return WebUtils.getMD5EncryptedString(checksumString);
    }
}
