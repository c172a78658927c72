/*
 * Fetches the user's watched-video list from the server. As in the delete task, construction reads
 * the user, board, class and course ids from shared preferences and immediately posts a
 * "get_watched_video_list" request, so no separate start call exists. The raw response is handed
 * to the SuccessResponseDialog. Offline, a toast is shown and the listener receives nothing.
 */
package com.Mivinex.neetaiimspreparation.continueWachVideo.tasks;

import android.content.Context;
import android.content.SharedPreferences;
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

public class GetWatchedVideoList {

    private Context context;
    private String userId, classId, boardId;
    private SuccessResponseDialog listener;
    private int courseId;

    public GetWatchedVideoList(Context context, SuccessResponseDialog successResponseDialog) {
        this.context = context;
        this.listener = successResponseDialog;
        // Missing preference values become empty strings, which are still included in the request
        // body and the checksum.
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        this.classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        this.boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        this.userId = preferences.getString(PPUConstants.USERID, "");
        this.courseId = SharedPrefrences.getUserCourseID(context);
        // The request is sent from the constructor, so all fields read by createJsonToPost must
        // already be set here.
        submitRequest();
    }

    private void submitRequest() {

        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.COMMON_BASE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    // The body is built lazily when GetDataFromPostAPI requests it; no video id is
                    // sent, since the list covers all of the user's watched videos.
                    return createJsonToPost("get_watched_video_list").toString();
                }

                @Override
                public void onPostExecute(String output) {
                    // The response text is forwarded unparsed, so turning it into TopicVideo items
                    // is up to the listener.
                    listener.onSuccess(output);
                }
            });
        } else {
            Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A JSONException on any put is only logged, so a partly built object may still be posted.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.course_flag),courseId);
            jsonObject.put("language_id", PPUConstants.LANGUAGE_ID_VALUE);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Colon-joins the same fields in the same order as the delete task, uppercases the result and
     * MD5-hashes it, so the two requests differ only in the action part of the input.
     */
    private String createChecksum(String action) {
        String md5String = userId + ":" + PPUConstants.student_type + ":" +
                boardId + ":" + classId + ":"+ action+":" +
                courseId + ":" + PPUConstants.LANGUAGE_ID_VALUE + ":" +
                PPUConstants.COMMON_SALT + ":CHECKSUM_SECRET_PLACEHOLDER";
        return WebUtils.getMD5EncryptedString(md5String.toUpperCase());
    }
}
