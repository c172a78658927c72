/*
 * Submits one answered question to the EYSE_BASE_URL endpoint as soon as it is constructed: the
 * constructor stores the ids, reads the user id from shared preferences and calls getData. getData
 * checks the network, then hands GetDataFromPostAPI a listener whose returnJSONStringToPost builds
 * the body through createJsonToPost and whose onPostExecute passes the raw reply to
 * successResponseDialog.onSuccess. With no connection it shows a toast and the callback is not
 * called. The body carries a checksum made by createChecksum from the action name, user id and
 * assignAutoId.
 */
package com.Mivinex.neetaiimspreparation.TakeTest.tasks;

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

public class EyseSubmitQuestion
{

    /**
     * All request values are kept as strings and sent as given; none is checked here, and under
     * org.json a null value leaves its key out of the body.
     */
    private String assignAutoId, questionId, optionId, questionIndex, attemptTimeSec;
    private Context context;
    private SuccessResponseDialog successResponseDialog;
    private String userId;

    /**
     * Creating the object is enough to send the request; there is no separate start method, so
     * each construction calls getData again.
     */
    public EyseSubmitQuestion(Context context, String assignAutoId, String questionId, String optionId, String questionIndex, String attemptTimeSec, SuccessResponseDialog successResponseDialog)
    {
        this.context = context;
        this.assignAutoId = assignAutoId;
        this.questionId = questionId;
        this.optionId = optionId;
        this.questionIndex = questionIndex;
        this.attemptTimeSec = attemptTimeSec;
        this.successResponseDialog = successResponseDialog;
        // Falls back to an empty string when no user id is saved; that empty value is still sent
        // and hashed into the checksum.
        userId = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
        // Must run after userId is set, because createChecksum and createJsonToPost both read it.
        getData();
    }


    private void getData()
    {
        if(CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.EYSE_BASE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    // The same name is written into the body and hashed into the checksum, so both
                    // stay in step only while they share this one value.
                    String actionName = "eyes_submit_question";
                    JSONObject jsonObject = createJsonToPost(actionName);
                    return jsonObject.toString();
                }

                @Override
                public void onPostExecute(String result) {
                    successResponseDialog.onSuccess(result);
                }
            });
        }else{
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String actionName)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(context.getString(R.string.action), actionName);
            // Example: action eyes_submit_question, userId 42 and assignAutoId 7 give the MD5 of
            // eyes_submit_question:42:7; optionId, questionIndex and attemptTimeSec are not part
            // of it.
            jsonObject.put(context.getString(R.string.checksum), createChecksum(actionName));
            jsonObject.put(context.getString(R.string.assign_auto_id), assignAutoId);
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.question_id), questionId);
            jsonObject.put(context.getString(R.string.option_id), optionId);
            jsonObject.put(context.getString(R.string.question_index), questionIndex);
            jsonObject.put(context.getString(R.string.attempt_time_sec), attemptTimeSec);

        } catch (JSONException e)
        {
            // A failed put is only logged, and the partly filled object is still returned and
            // posted.
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String  createChecksum(String actionName)
    {
        // checksum = md5(action:userId:assignAutoId)
        String checkSum = actionName+":"+userId+":"+assignAutoId;
        return WebUtils.getMD5EncryptedString(checkSum);
    }

}
