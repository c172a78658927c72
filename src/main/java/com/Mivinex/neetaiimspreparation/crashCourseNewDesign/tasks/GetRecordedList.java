/*
 * Fetches the list of recorded sessions as soon as an instance is constructed. The constructor
 * stores the subject, video category and batch passed in, reads user id, class, board and course
 * id from shared preferences, then calls submitRequest. That posts the body built by
 * createJsonToPost to the common base URL and hands the raw response string to the
 * SuccessResponseDialog callback. Without a network connection only a toast is shown and the
 * callback is never invoked.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks;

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

public class GetRecordedList {


    private String version = "1.2";
    private Context context;
    private SuccessResponseDialog successResponseDialog;
    private String userId, classId, boardId, subjectId, videoCategory, batchId;
    private String cc_class_id = PPUConstants.CRASH_COURSE_CLASS_ID;
    private int courseTypeId;
    public GetRecordedList(Context context, SuccessResponseDialog successResponseDialog, String subjectId, String videoCategory, String batchId) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;

        this.subjectId = subjectId;
        this.batchId = batchId;
        this.videoCategory = videoCategory;

        SharedPreferences mSharedPreference = SharedPrefrences.getPreferences(context);

        classId = mSharedPreference.getString(PPUConstants.USER_OLD_CLASS_ID, "");
        boardId = mSharedPreference.getString(PPUConstants.USER_OLD_BOARD_ID, "");
        userId = mSharedPreference.getString(PPUConstants.USERID, "");

        // videoCategory must not be null here. Category "2" swaps the stored class for the
        // crash-course class id, and this has to happen before submitRequest because both the JSON
        // body and the checksum read classId.
        if (videoCategory.equals("2"))
            classId = PPUConstants.CRASH_COURSE_CLASS_ID;

        courseTypeId = SharedPrefrences.getUserCourseID(context);

        // Called last so every field the request reads is already set, which means the request
        // starts as a side effect of construction.
        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.COMMON_BASE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    // createJsonToPost passes this same action string to createChecksum, so the
                    // body and its checksum always describe one action.
                    return createJsonToPost("recorded_session_list").toString();
                }

                @Override
                public void onPostExecute(String response) {
                    successResponseDialog.onSuccess(response);
                }
            });

        } else {
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Keys come from string resources, so renaming a resource changes the posted keys. A
     * JSONException is only printed, so the caller may get an object missing every key after the
     * failing put.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);

            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.subject_id), subjectId);

            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.video_category), videoCategory);

            jsonObject.put(context.getString(R.string.course_flag), courseTypeId);
            jsonObject.put(context.getString(R.string.batch_id), batchId);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Joins user id, student type, board, class, action, course type, subject, salt and a fixed
     * suffix with colons. For example, user "7", board "3" and class "11" give
     * "7:<type>:3:11:recorded_session_list:...". Video category and batch id are sent but not
     * covered, and reordering the parts changes the hash.
     */
    private String createChecksum(String action) {
        String checksumInput = userId + ":" + PPUConstants.student_type + ":" + boardId + ":" + classId + ":" + action + ":" + courseTypeId + ":" + subjectId + ":" + PPUConstants.COMMON_SALT + ":" + "CHECKSUM_SECRET_PLACEHOLDER";

        // the input is upper-cased before hashing
        return WebUtils.getMD5EncryptedString(checksumInput.toUpperCase());
    }
}
