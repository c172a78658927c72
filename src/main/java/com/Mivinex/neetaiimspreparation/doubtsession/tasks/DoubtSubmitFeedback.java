/*
 * Sends a user's rating and comment on one doubt to the server and passes the server's message
 * back through a callback. Construction does all the work: it stores the arguments, reads the
 * stored user id and calls submitRequest at once, so creating an instance is what triggers the
 * post. The listener builds the request body with createJsonToPost, which signs it through
 * createChecksum, and hands the reply's message to SuccessResponseDialog.onSuccess.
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

public class DoubtSubmitFeedback {

    private String doubtId;
    private String userId;
    private String userComment;
    private int feedback;

    private Context context;

    private SuccessResponseDialog successResponseDialog;


    public DoubtSubmitFeedback(Context context, String doubtId, String userComment,int feedback, SuccessResponseDialog successResponseDialog) {

        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.doubtId = doubtId;
        this.userComment = userComment;
        this.feedback = feedback;
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        // Falls back to an empty id when none is stored, and that empty value is then used in both
        // the body and the checksum.
        userId = pref.getString(PPUConstants.USERID, "");
        submitRequest();
    }

    private void submitRequest() {

        // Without a connection only a toast is shown, and the callback is never called.
        if (CheckConnection.checkingMyNetworkConncetion(context)) {

            GetDataFromPostAPI getDataFromPostAPI = new GetDataFromPostAPI(context, PPUConstants.DASHBOARD_IIT_JEE_ADVANCE, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("submit_feedback").toString();
                }

                @Override
                public void onPostExecute(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optString yields an empty message when the key is absent; a reply that
                        // is not valid JSON is only logged, and onSuccess is skipped.
                        successResponseDialog.onSuccess(jsonObject.optString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }



                }
            });
        } else {
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action) {

        JSONObject object = new JSONObject();
        try {

            // Key names come from string resources, so the field names sent to the server are
            // changed there; feedback is put as a JSON number.
            object.put(context.getString(R.string.doubt_id), doubtId);
            object.put(context.getString(R.string.user_id), userId);
            object.put(context.getString(R.string.user_comment), userComment);
            object.put(context.getString(R.string.feedback), feedback);
            object.put(context.getString(R.string.action), action);
            object.put(context.getString(R.string.checksum), createChecksum());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private String createChecksum() {

        // Only the user id, salt and API key are signed: they are joined with colons and
        // upper-cased as a whole before hashing, and the doubt id, comment and feedback are not
        // part of it.
        String checksum = WebUtils.getMD5EncryptedString((userId + ":" +
                PPUConstants.SALT_EMSCC + ":" +
                PPUConstants.API_KEY_EMSCC).toUpperCase());

        return checksum;
    }
}
