/*
 * Sends a like or dislike for one question to the server as soon as it is constructed and passes
 * the server's reply to a GetYourChoice callback. Each constructor fills the board, class and user
 * ids, with the user id read from shared preferences and empty if absent, then calls
 * submitRequest. submitRequest checks connectivity and hands GetDataFromPostAPI a listener that
 * builds the JSON body through createJsonToPost and createChecksum when asked. Without a
 * connection only a toast appears and no callback fires.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.GetYourChoice;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeDislikeTask {
    private Context context;
    private String userId, question_id, like_status, boardId, classId;
    private GetYourChoice successResponseDialog;

    /**
     * Uses the fixed class id from PPUConstants. All fields must be set before submitRequest runs,
     * because the JSON body reads them.
     */
    public LikeDislikeTask(Context context, GetYourChoice successResponseDialog, String question_id, String like_status) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.question_id = question_id;
        this.like_status = like_status;
        SharedPreferences prefs = SharedPrefrences.getPreferences(context);
        boardId = PPUConstants.JUVETUS_BOARD_ID;
        classId = PPUConstants.JUVETUS_CLASS_ID;
        userId = prefs.getString(PPUConstants.USERID, "");
        submitRequest();
    }

    /**
     * Same as the first constructor, but posts under the caller's class id, which also changes the
     * checksum.
     */
    public LikeDislikeTask(Context context, GetYourChoice successResponseDialog, String question_id, String like_status, String selectedClassId) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.question_id = question_id;
        this.like_status = like_status;
        SharedPreferences prefs = SharedPrefrences.getPreferences(context);
        boardId = PPUConstants.JUVETUS_BOARD_ID;
        classId = selectedClassId;
        userId = prefs.getString(PPUConstants.USERID, "");
        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.JUVETUS_BASE_URL + "/bookmarked_question", new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("question_like_dislike").toString();
                }

                @Override
                public void onPostExecute(String response) {
                    // A null callback still sends the request; the reply is simply dropped.
                    if (successResponseDialog != null) {
                        // Only "1", in any letter case, counts as a like; any other value, such as
                        // "0" or an empty string, is reported through getDislikeStatus.
                        if (like_status.equalsIgnoreCase("1")) {
                            successResponseDialog.getLikeStatus(response);
                        } else {
                            successResponseDialog.getDislikeStatus(response);
                        }
                    }
                }
            });
        } else {
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Keys come from string resources rather than literals, so renaming a resource changes what
     * the server receives. If a put throws JSONException, the trace is printed and the partly
     * filled object is still returned and posted.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.question_id), question_id);
            jsonObject.put(context.getString(R.string.like_status), like_status);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.checksum), createChecksum());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The checksum uses only the board id and class id, joined by colons with a fixed suffix,
     * uppercased as a whole and MD5 hashed by WebUtils. For example, board b1 and class c2 give
     * "B1:C2:" followed by the uppercased suffix. User and question ids do not affect it.
     */
    private String createChecksum() {
        String checksumString = boardId + ":" + classId + ":CHECKSUM_SECRET_PLACEHOLDER";
        return WebUtils.getMD5EncryptedString(checksumString.toUpperCase());

    }

}
