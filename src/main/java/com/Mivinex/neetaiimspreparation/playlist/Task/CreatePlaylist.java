/*
 * Creates a new playlist with a given name and type for the current user through one POST. The
 * constructor reads user, board and class ids and the course id from shared preferences, then
 * calls submitRequest at once, so constructing the object sends the request. The reply string is
 * passed unparsed to SuccessResponseDialog.onSuccess, leaving its interpretation to the caller.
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

public class CreatePlaylist {

    private String userId, classId, boardId, userName;


    /**
     * Both go into the body and the checksum as given; the checksum sees them upper-cased, the
     * body in their original case.
     */
    private String playListName, selected_playlist_type;

    private int courseTypeID;
    private SuccessResponseDialog successResponseDialog;

    private Context context;


    public CreatePlaylist(Context context, String playListName, String selected_playlist_type, SuccessResponseDialog successResponseDialog) {
        this.context = context;
        this.playListName = playListName;
        this.successResponseDialog = successResponseDialog;
        this.selected_playlist_type = selected_playlist_type;
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        userId = pref.getString(PPUConstants.USERID, "");
        userName = pref.getString(PPUConstants.USERNAME, "");
        // Read through a separate SharedPrefrences helper rather than the pref object; it is sent
        // as course_flag and included in the checksum.
        courseTypeID = SharedPrefrences.getUserCourseID(context);
        submitRequest();

    }


    private void submitRequest() {
        // Offline, only a long Toast appears and successResponseDialog is never called.
        if (CheckConnection.checkingMyNetworkConncetion(context)) {

            new GetDataFromPostAPI(context, PPUConstants.COMMON_BASE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    JSONObject json = createJsonToPost("create_playlist");
                    return json.toString();
                }

                @Override
                public void onPostExecute(String responseStr) {
                    // No null or empty check happens here; onSuccess receives the reply exactly as
                    // delivered.
                    successResponseDialog.onSuccess(responseStr);
                }

            });

        } else {
            Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();


        }
    }

    /**
     * Keys come from string resources, so the key names sent depend on those R.string values,
     * while the values are the fields read in the constructor.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject json_obj = new JSONObject();

        try {

            json_obj.put(context.getString(R.string.user_id), userId);
            json_obj.put(context.getString(R.string.user_name), userName);
            json_obj.put(context.getString(R.string.student_type), PPUConstants.student_type);
            json_obj.put(context.getString(R.string.board_id), boardId);
            json_obj.put(context.getString(R.string.class_id), classId);
            json_obj.put(context.getString(R.string.action), action);
            json_obj.put(context.getString(R.string.course_flag), courseTypeID);
            json_obj.put(context.getString(R.string.playlist_type), selected_playlist_type);
            json_obj.put(context.getString(R.string.playlist_name), playListName);
            json_obj.put(context.getString(R.string.checksum), createChecksum(action));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json_obj;
    }

    private String createChecksum(String action) {
        // Joins nine values with colons, userId, student type, boardId, classId, action,
        // courseTypeID, playlist type, playlist name and common salt, then a fixed final segment;
        // e.g. a playlist named "my list" appears as "MY LIST" after upper-casing. A colon inside
        // the name adds an extra separator to the hashed string.
        String data = userId
                + ":" + PPUConstants.student_type
                + ":" + boardId
                + ":" + classId
                + ":" + action
                + ":" + courseTypeID
                + ":" + selected_playlist_type
                + ":" + playListName
                + ":" + PPUConstants.COMMON_SALT
                + ":CHECKSUM_KEY_PLACEHOLDER";
        String checksum = WebUtils.getMD5EncryptedString(data.toUpperCase());
        return checksum;
    }

}
