/*
 * Requests progressive test-prep dashboard data for one container and passes the raw response to
 * SuccessResponseDialog.onSuccess. Board and class come from constants, and the user id comes from
 * shared preferences. Both constructors send the request at once; the second also takes a
 * difficulty label. That label is turned into a number and added to the body only when it is
 * non-empty.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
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

public class GetJuvetusQuestionTask {

    private Context context;
    private SuccessResponseDialog successResponseDialog;
    private String userId;
    private String boardId;
    private String classId;
    private String containerId;
    private String containerType;
    /**
     * Stays null with the four-argument constructor, which leaves the difficulty field out of the
     * body.
     */
    private String difficultyId;


    public GetJuvetusQuestionTask(Context context, SuccessResponseDialog successResponseDialog, String containerId, String containerType) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.containerType = containerType;
        this.containerId = containerId;
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        // Board and class are fixed constants here, not caller input, unlike GetMoreQuestionTask,
        // which takes its class from the caller.
        boardId = PPUConstants.JUVETUS_BOARD_ID;
        classId = PPUConstants.JUVETUS_CLASS_ID;
        userId = preferences.getString(PPUConstants.USERID, "");
        submitRequest();
    }

    public GetJuvetusQuestionTask(Context context, SuccessResponseDialog successResponseDialog, String containerId, String containerType, String difficultyId) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.containerType = containerType;
        this.containerId = containerId;
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        boardId = PPUConstants.JUVETUS_BOARD_ID;
        classId = PPUConstants.JUVETUS_CLASS_ID;
        userId = preferences.getString(PPUConstants.USERID, "");
        this.difficultyId = difficultyId;
        submitRequest();
    }

    private void submitRequest() {

        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            // This task posts to JUVETUS_HIGH_BASE_URL rather than the base or search URL the
            // other tasks use.
            String url = PPUConstants.JUVETUS_HIGH_BASE_URL + "/" + "testprep_dashboard_progressive";
            String actionName = "testprep_dashboard_progressive";

            // Uses the three-argument GetDataFromPostAPI constructor, while the other tasks here
            // pass false as a fourth argument.
            new GetDataFromPostAPI(context, url, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost(actionName).toString();
                }

                @Override
                public void onPostExecute(String result) {
                    // A null callback simply discards the response.
                    if (successResponseDialog != null)
                        successResponseDialog.onSuccess(result);
                }
            });
        } else {
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String actionName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.student_id), userId);
            jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
            jsonObject.put(context.getString(R.string.container_id), containerId);
            jsonObject.put(context.getString(R.string.container_type), containerType);
            jsonObject.put(context.getString(R.string.action), actionName);
            // TextUtils.isEmpty is true for both null and "", so either omits the difficulty key.
            if(!TextUtils.isEmpty(difficultyId)){
                jsonObject.put("difficulty", getDifficultyValue() );
            }
            jsonObject.put(context.getString(R.string.checksum), createChecksum());
            Log.e("Dashboard Details:", "" + jsonObject.toString());
            Log.e("Dashboard Details:", PPUConstants.JUVETUS_BASE_URL + "/testprep_dashboard_progressive");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Maps a label to the number the server receives: "Easy" to 1, "Difficult" to 2, "Medium" to
     * 4, "Very Easy" to 15 and "Very Difficult" to 16. The match is exact and case-sensitive, so
     * "easy" or any other label yields 0.
     */
    private int getDifficultyValue() {
        int diff = 0;
        if(difficultyId.equals("Easy")){
            diff = 1;
        }else if(difficultyId.equals("Difficult")){
            diff = 2;
        }else if(difficultyId.equals("Medium")){
            diff = 4;
        }else if(difficultyId.equals("Very Easy")){
            diff = 15;
        }else if(difficultyId.equals("Very Difficult")){
            diff = 16;
        }
        return diff;
    }

    private String createChecksum() {
        String checkSumpwd = "CHECKSUM_PASSWORD_PLACEHOLDER";
        String key = "CHECKSUM_KEY_PLACEHOLDER";
        // Signs user id, student type, board, class and container id; container type, action and
        // difficulty are not part of the checksum.
        String value = userId + ":" + PPUConstants.student_type + ":" +boardId + ":" + classId + ":" + containerId + ":" + key + ":" + checkSumpwd;

        String uppercaseValue = value.toUpperCase();
        return WebUtils.getMD5EncryptedString(uppercaseValue);
    }


}
