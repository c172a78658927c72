/*
 * Requests the user's liked videos from the common endpoint as soon as an instance is built, and
 * forwards the raw response string to a SuccessResponseDialog listener. The constructor copies
 * user, board, class and course ids from preferences, then submitRequest posts a JSON body
 * assembled by createJsonToPost, whose checksum comes from createChecksum using the same ids and
 * action.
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

public class GetLikedVideo {

    private Context context;
    private String classId;
    private String boardId;
    private SuccessResponseDialog listener;
    private String userId;
    private int courseTypeID;

    public GetLikedVideo(Context context, SuccessResponseDialog listener) {
        this.context = context ;
        this.listener = listener ;
        SharedPreferences mPreferences = SharedPrefrences.getPreferences(context);
        classId = mPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = mPreferences.getString(PPUConstants.USER_BOARD_ID, "");
        userId = mPreferences.getString(PPUConstants.USERID,"");
        courseTypeID = SharedPrefrences.getUserCourseID(context);

        // Called last so the id fields that createJsonToPost and createChecksum read are already
        // set; constructing an instance is what sends the request.
        submitRequest();

    }

    private void submitRequest() {
        // Without a connection only a toast appears and the listener is never called.
        if (CheckConnection.checkingMyNetworkConncetion(context)) {

            new GetDataFromPostAPI(context, PPUConstants.COMMON_BASE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    // The body is built when GetDataFromPostAPI asks for it; the action string
                    // passed here is the one that also goes into the checksum.
                    return createJsonToPost("get_like_video").toString();
                }

                @Override
                public void onPostExecute(String resultStr) {

                    // The response string is passed on unparsed, whatever its content.
                    listener.onSuccess(resultStr);

                }
            });
        } else {
            Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Field names come from string resources, so renaming a resource changes the key that
            // is sent.
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.course_flag),courseTypeID);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /*CheckSum Format is "$user_id:$student_type:$board_id:$class_id:$action:$course_flag:$common_key:$api_token"*/
    private String createChecksum(String action) {
        String checkSumStr = "";
        checkSumStr = userId + ":" + PPUConstants.student_type + ":" + boardId + ":" + classId + ":"
                + action + ":" +courseTypeID+":"+ PPUConstants.COMMON_SALT + ":" + "API_TOKEN_PLACEHOLDER";
        // Uppercased before MD5 as in the other playlist requests; courseTypeID joins as its
        // decimal digits, e.g. 2 becomes "2".
        checkSumStr = WebUtils.getMD5EncryptedString(checkSumStr.toUpperCase());
        return checkSumStr;
    }

}
