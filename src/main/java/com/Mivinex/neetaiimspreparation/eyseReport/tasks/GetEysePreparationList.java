/*
 * Posts a request for preparation material for the signed-in user as soon as an instance is built,
 * and hands the raw response text to a SuccessResponseDialog. The constructor first loads the
 * user, board, class and course values from shared preferences. submitRequest then checks
 * connectivity and starts a GetDataFromPostAPI call, whose listener builds the body through
 * createJsonToPost and forwards the result unparsed. With no connection a long toast is shown and
 * the callback is never invoked.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.tasks;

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

public class GetEysePreparationList {

    private Context context;
    private String version = "1.2";
    private String userId, classId, boardId, cc_class_id = PPUConstants.CRASH_COURSE_CLASS_ID;
    private int courseTypeId;
    private SuccessResponseDialog successResponseDialog;

    public GetEysePreparationList(Context context, SuccessResponseDialog successResponseDialog) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        // preference must run before submitRequest, because the listener reads userId, boardId,
        // classId and courseTypeId when it builds the body.
        preference();
        submitRequest();
    }

    private void preference() {
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        // Missing preference keys fall back to empty strings, so the request is still sent with
        // blank ids rather than failing.
        classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        userId = preferences.getString(PPUConstants.USERID, "");
        courseTypeId = SharedPrefrences.getUserCourseID(context);
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.EYSE_PREPARATION, new GetDataFromPostAPIListener() {

                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("eyse_preparation_material").toString();
                }

                @Override
                public void onPostExecute(String result) {
                    successResponseDialog.onSuccess(result);
                }
            });
        } else Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject parent_object = new JSONObject();
        try {
            parent_object.put(context.getString(R.string.action), action);
            // This checksum depends only on the action and two constants, not on the user, board,
            // class or course values placed in the same body.
            parent_object.put(context.getString(R.string.checksum), createChecksum(action));
            parent_object.put("apikey", PPUConstants.API_KEY_NAME);
            parent_object.put(context.getString(R.string.user_id), userId);
            parent_object.put(context.getString(R.string.board_id), boardId);
            parent_object.put(context.getString(R.string.class_id), classId);
            parent_object.put(context.getString(R.string.course_flag), courseTypeId);

        } catch (JSONException e) {
            // A JSON error is only printed: every key after the failing put is left out, and the
            // partly filled object is still returned and posted.
            e.printStackTrace();
        }
        return parent_object;
    }

    private String createChecksum(String action) {
        // The hashed text is the action, a colon, the API key constant, a colon and the salt
        // constant, for example eyse_preparation_material followed by the two constants. Unlike
        // the other report tasks, this text is not upper-cased before hashing.
        String checkSumVal = WebUtils.getMD5EncryptedString(action + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
        return checkSumVal;
    }

}
