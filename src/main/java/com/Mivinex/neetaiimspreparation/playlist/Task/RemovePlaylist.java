/*
 * Sends a remove_playlist request for one playlist and hands the server's raw reply to
 * SuccessResponseDialog. The constructor reads the user's class, board, id, name and course from
 * preferences and then submits at once. The request body and its checksum are built from those
 * fields plus the playlist id and name. Parsing and reporting the reply is left to the caller's
 * onSuccess. When there is no network connection, only a toast is shown and onSuccess is never
 * called.
 */
package com.Mivinex.neetaiimspreparation.playlist.Task;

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

public class RemovePlaylist {
    private Context context;
    private String playListId, playListName;
    private SuccessResponseDialog successResponseDialog;
    private String classId, userId, boardId, userName;
    private int courseTypeID;

    /**
     * Creating the object sends the request; all fields are assigned before submitRequest reads
     * them.
     */
    public RemovePlaylist(Context context, String playListId, String playListName, SuccessResponseDialog successResponseDialog) {
        this.context = context;
        this.playListId = playListId;
        this.playListName = playListName;
        this.successResponseDialog = successResponseDialog;

        SharedPreferences pref=SharedPrefrences.getPreferences(context);
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        userId = pref.getString(PPUConstants.USERID, "");
        userName = pref.getString(PPUConstants.USERNAME, "");
        courseTypeID = SharedPrefrences.getUserCourseID(context);
        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.COMMON_BASE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("remove_playlist").toString();
                }

                @Override
                public void onPostExecute(String result) {
                    // The reply string is passed on unchanged, including null or empty, so the
                    // caller must handle those cases.
                    successResponseDialog.onSuccess(result);
                }
            });
        } else {
            Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Keys come from string resources. A JSONException is only printed, so the object can lack
     * keys after the one that failed.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.user_name), userName);
            jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.course_flag), courseTypeID);
            jsonObject.put(context.getString(R.string.playlist_id), playListId);
            jsonObject.put(context.getString(R.string.playlist_name), playListName);
            // The checksum is computed from the fields, not from the JSON; userName is sent but is
            // not included in it.
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum(String action) {
        // The playlist name is part of the checksum here, after the playlist id and before the
        // salt. Uppercasing makes names that differ only in case give the same checksum.
        String checksumValue = userId + ":" + PPUConstants.student_type + ":" + boardId + ":" + classId + ":" + action
                + ":" + courseTypeID + ":" + playListId + ":" + playListName + ":" + PPUConstants.COMMON_SALT + ":ENCRYPTION_KEY_PLACEHOLDER";
        return WebUtils.getMD5EncryptedString(checksumValue.toUpperCase());
    }
}
