/*
 * Fetches the details of one question for a given class and passes the raw response to the
 * getuestionDetail method of the GetYourChoice callback. The constructor stores the question id
 * and class id, reads the user id from shared preferences and immediately calls submitRequest.
 * That method's anonymous GetDataFromPostAPIListener supplies the body from createJsonToPost and
 * forwards the result. When there is no connection the request is skipped and a toast is shown.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.GetYourChoice;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GetQuestionDetailTask {
    private String question_id;
    private Context context;
    private GetYourChoice successResponseDialog;
    private String boardId, userId,question_detail_class_id="";;
    private String classId;

    public GetQuestionDetailTask(Context context, GetYourChoice successResponseDialog,
                                 String question_id, String qclassId) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.question_id = question_id;
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        boardId = PPUConstants.JUVETUS_BOARD_ID;
        classId=qclassId;
        userId = sharedPreferences.getString(PPUConstants.USERID, "");
        // Called only after every field is assigned, because the body is read from those fields
        // when GetDataFromPostAPI asks for it.
        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.JUVETUS_BASE_URL + "/get_question_details", new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("get_question_details").toString();
                }

                @Override
                public void onPostExecute(String result) {
                    // A null callback is allowed, and the response is then dropped.
                    if(successResponseDialog!=null)
                    successResponseDialog.getuestionDetail(result);
                }
            });
        } else
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject object = new JSONObject();
        try {
            object.put(context.getString(R.string.board_id), boardId);
            object.put(context.getString(R.string.class_id), classId);
            object.put(context.getString(R.string.user_id), userId);
            object.put(context.getString(R.string.question_id), question_id);
            object.put(context.getString(R.string.action), action);
            object.put(context.getString(R.string.checksum), createChecksum());
            // Logs the full request body and the target URL at error level.
            Log.e("Question Details::::::::::::", object.toString() + "");
            Log.e("Question Details::::::::::::", PPUConstants.JUVETUS_BASE_URL + "/get_question_details");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Unlike the other tasks' checksums, this one covers only boardId and classId. Neither the
     * action nor the question id is part of it, so the value is the same for every question of a
     * class. For example, board "B" and class "12" give "B:12:" plus the key suffix, upper-cased
     * before hashing.
     */
    private String createChecksum() {
        return WebUtils.getMD5EncryptedString((boardId + ":" + classId + ":" + "CHECKSUM_KEY:CHECKSUM_SECRET").toUpperCase());
    }
}
