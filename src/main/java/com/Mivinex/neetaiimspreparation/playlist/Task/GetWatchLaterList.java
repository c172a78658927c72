/*
 * Sends a "get_watch_later" request as soon as it is constructed and passes the raw reply string,
 * unparsed, to a SuccessResponseDialog listener. Like GetUserViewplaylists, it snapshots ids from
 * preferences, builds the body from resource-named keys plus an MD5 checksum, and shows a toast
 * instead of calling back when offline. Here the class id is also included, both in the body and
 * in the checksum.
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

public class GetWatchLaterList {
    private Context context;
    private SuccessResponseDialog listener;
    /**
     * Stored once in the constructor, so later preference changes do not affect this instance.
     */
    private  String classId;
    private  String boardId;
    private String userId;
    private int courseTypeID;

    public GetWatchLaterList(Context context, SuccessResponseDialog listener) {
        this.context = context;
        this.listener = listener;
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        classId = preferences.getString(PPUConstants.USER_CLASS_ID,"");
        boardId = preferences.getString(PPUConstants.USER_BOARD_ID,"");
        userId = preferences.getString(PPUConstants.USERID,"");
        courseTypeID = SharedPrefrences.getUserCourseID(context);
        // The request starts from the constructor, after every field it reads has been assigned.
        submitRequest();

    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {


            // Uses the GetDataFromPostAPI constructor without the trailing boolean that
            // GetUserViewplaylists passes.
            new GetDataFromPostAPI(context, PPUConstants.COMMON_BASE_URL,
                    new GetDataFromPostAPIListener() {

                        @Override
                        public String returnJSONStringToPost() {
                            return createJsonToPost("get_watch_later").toString();
                        }

                        @Override
                        public void onPostExecute(String response) {
                            // The reply is neither checked nor parsed here, so empty or error
                            // replies reach the listener unchanged.
                            listener.onSuccess(response);
                        }
                    });
        } else {
            // When offline, only the toast is shown and onSuccess is never called.
            Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(context.getString(R.string.board_id),boardId);
            jsonObject.put(context.getString(R.string.class_id),classId);
            jsonObject.put(context.getString(R.string.user_id),userId);
            jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
            jsonObject.put(context.getString(R.string.action), action);
            // course_flag is stored as a JSON number, while the checksum concatenates the same
            // value as decimal text.
            jsonObject.put(context.getString(R.string.course_flag), courseTypeID);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Hash input is user id, student type, board id, class id, action, course id, salt and key,
     * joined with colons in this order and uppercased before MD5.
     */
    private String createChecksum(String action) {
        String CHECKSUM_UNENCRYPTED = userId + ":" +
                PPUConstants.student_type + ":" +
                boardId + ":" +
                classId + ":" +
                action + ":" + courseTypeID + ":" +
                PPUConstants.COMMON_SALT + ":" +
                "YOUR_CHECKSUM_KEY";
        CHECKSUM_UNENCRYPTED = WebUtils.getMD5EncryptedString(CHECKSUM_UNENCRYPTED.toUpperCase());
        return CHECKSUM_UNENCRYPTED;
    }
}
