/*
 * Sends a student's exam details and photo to the server with a checksum, as soon as it is
 * constructed. The constructor stores the values, reads the user id from shared preferences and
 * calls submitRequest. That method checks connectivity, then lets GetDataFromPostAPI pull the JSON
 * body from createJsonToPost and pass the server's reply to successResponseDialog.
 */
package com.Mivinex.neetaiimspreparation.examDetails.tasks;

import android.content.Context;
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

public class SavedExamDataTask {

    private SuccessResponseDialog successResponseDialog;
    private Context context;

    private String userId;
    private String applicationNumber;
    private String optedYear;
    private String dob;
    private String picBase64;

    public SavedExamDataTask(Context context, String optedYear, String dob, String applicationNumber,
                             String picBase64, SuccessResponseDialog successResponseDialog) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.optedYear = optedYear;
        this.dob = dob;
        this.applicationNumber = applicationNumber;
        this.picBase64 = picBase64;
        // Falls back to an empty string when no user id is stored; the request is still sent with
        // that empty id.
        userId = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID,"");
        // Submitting from the constructor means creating the object starts the network call, so
        // every field above must already be assigned before this line runs.
        submitRequest();
    }

    private void submitRequest() {
        // When offline, only a toast appears and successResponseDialog is never called.
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.EYSE_PREPARATION, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    // The body is built when GetDataFromPostAPI asks for it, always with the
                    // action save_exam_data.
                    return createJsonToPost("save_exam_data").toString();
                }

                @Override
                public void onPostExecute(String s) {
                    // Passes the raw response string on unparsed; interpreting it is left to the
                    // dialog.
                    successResponseDialog.onSuccess(s);
                }
            });
        } else {
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        // If a put throws JSONException, the keys added before it remain and the partly filled
        // object is still returned and posted.
        try {
            jsonObject.put(context.getString(R.string.user_id),userId);
            jsonObject.put(context.getString(R.string.action),action);
            jsonObject.put("opted_year", optedYear);
            jsonObject.put("application_number", applicationNumber);
            jsonObject.put("dob", dob);
            jsonObject.put("student_pic", picBase64);
            jsonObject.put("is_submit_all","1");
            jsonObject.put("apikey", PPUConstants.API_KEY_NAME);
            jsonObject.put(context.getString(R.string.checksum),createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum(String api_action) {
        // The checksum covers only the action, API key and salt joined by colons, for example MD5
        // of "save_exam_data:" + key + ":" + salt, so it is identical for every submission
        // regardless of the student's data.
        return WebUtils.getMD5EncryptedString(api_action+":"+PPUConstants.API_KEY_NAME+":"+PPUConstants.SALT_NAME);
    }
}
