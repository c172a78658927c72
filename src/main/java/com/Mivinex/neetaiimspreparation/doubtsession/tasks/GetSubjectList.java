/*
 * Requests the subject and chapter list for a board and class, then passes the raw reply string to
 * a SuccessResponseDialog without parsing it. Each constructor fills the ids from shared
 * preferences and then calls submitRequest, so building an object sends one request. submitRequest
 * takes its body from createJsonToPost, which signs it through createChecksum.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.tasks;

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

public class GetSubjectList {
    private Context context;
    private String boardId;
    private String classId;

    private SuccessResponseDialog successResponseDialog;

    /**
     * Defaults to true. Only the four-argument constructor assigns it, and submitRequest forwards
     * its value to GetDataFromPostAPI.
     */
    private boolean isShowProgressbar = true;

    /**
     * Reads the USER_OLD_* preference keys, the same ones GetRaisedRequest uses.
     */
    public GetSubjectList(Context context, SuccessResponseDialog successResponseDialog, boolean isShowProgressbar) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;

        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        this.classId = preferences.getString(PPUConstants.USER_OLD_CLASS_ID, "");
        this.boardId = preferences.getString(PPUConstants.USER_OLD_BOARD_ID, "");

        submitRequest();
    }
    /**
     * Reads the current USER_CLASS_ID and USER_BOARD_ID keys. When isCC is true, the class id is
     * replaced by PPUConstants.CRASH_COURSE_CLASS_ID, so the board still comes from preferences
     * while the class is fixed.
     */
    public GetSubjectList(Context context, SuccessResponseDialog successResponseDialog, boolean isCC, boolean isShowProgressbar) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.isShowProgressbar = isShowProgressbar;

        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        this.classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        this.boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");

        if (isCC){
            this.classId = PPUConstants.CRASH_COURSE_CLASS_ID;
        }else {
            this.classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        }

        submitRequest();
    }

    /**
     * With no network, a toast is shown and onSuccess is never called.
     */
    private void submitRequest() {
        boolean checkNetWorkConnection = CheckConnection
                .checkingMyNetworkConncetion(context);

        if (checkNetWorkConnection) {
            new GetDataFromPostAPI(context,
                    PPUConstants.DASHBOARD_IIT_JEE_ADVANCE,
                    new GetDataFromPostAPIListener() {

                        @Override
                        public String returnJSONStringToPost() {
                            String jsonObjectRequest = createJsonToPost(
                                    "subject_chapter_list").toString();

                            return jsonObjectRequest;
                        }

                        @Override
                        public void onPostExecute(String result) {
                            // The reply is forwarded as is, so the listener must parse it and
                            // handle failure statuses itself.
                            successResponseDialog.onSuccess(result);
                        }
                    },isShowProgressbar);

        } else {
            Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee,
                    Toast.LENGTH_LONG).show();
        }
    }


    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.checksum),
                    createChecksum(action));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Here the action name is part of the hashed string: board, class, action, salt and key are
     * joined by colons and upper-cased before MD5. With action subject_chapter_list, board "b1"
     * and class "c2", the input starts with "B1:C2:SUBJECT_CHAPTER_LIST:".
     */
    private String createChecksum(String action) {
        String salt = PPUConstants.SALT_EMSCC;
        String apiKey = PPUConstants.API_KEY_EMSCC;
        String checksum = WebUtils.getMD5EncryptedString((boardId + ":" + classId + ":" + action
                + ":" + salt + ":" + apiKey).toUpperCase());
        return checksum;
    }


}
