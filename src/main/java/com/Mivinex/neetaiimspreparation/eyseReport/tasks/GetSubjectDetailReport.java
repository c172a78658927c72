/*
 * Requests the subject-wise report of one assigned test for the current user, for the board and
 * class passed in, and forwards the raw response text to a SuccessResponseDialog without parsing
 * it. Building an instance loads the user and course ids from shared preferences, then posts at
 * once through GetDataFromPostAPI, whose listener creates the body with createJsonToPost. With no
 * connection a long toast is shown and the listener is not called.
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

public class GetSubjectDetailReport {
    
    private String userId, boardId, classId;
    private String autoAssignId;
    private int courseId;
    private Context context;
    private SuccessResponseDialog listener;
    
    public GetSubjectDetailReport(Context con, String board_id, String class_id, String
            auto_assign_id, SuccessResponseDialog iListener) {
        this.context = con;
        this.classId = class_id;
        this.boardId = board_id;
        this.autoAssignId = auto_assign_id;
        this.listener = iListener;
        
        preferences();
        // preferences runs first, so userId is set before the body and checksum read it.
        submitRequest();
    }
    
    private void preferences() {
        SharedPreferences Preferences = SharedPrefrences.getPreferences(context);
        userId = Preferences.getString(PPUConstants.USERID, "");
        courseId = SharedPrefrences.getUserCourseID(context);
        
    }
    
    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.STAGE_LEARNING_URL, new
                    GetDataFromPostAPIListener() {
                        
                        @Override
                        public String returnJSONStringToPost() {
                            return createJsonToPost("eyes_subject_wise_report").toString();
                        }
                        
                        @Override
                        public void onPostExecute(String result) {
                            listener.onSuccess(result);
                        }
                    });
        } else
            Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee,
                    Toast.LENGTH_LONG).show();
    }
    
    private JSONObject createJsonToPost(String action) {
        JSONObject parent_object = new JSONObject();
        try {
            
            // The body carries the assignment id, user, student type, board, class, paper type and
            // action, with the checksum added last; no course flag is sent.
            parent_object.put(context.getString(R.string.assign_auto_id), autoAssignId);
            parent_object.put(context.getString(R.string.user_id), userId);
            parent_object.put(context.getString(R.string.student_type),
                    PPUConstants.student_type);
            parent_object.put(context.getString(R.string.board_id), boardId);
            parent_object.put(context.getString(R.string.class_id), classId);
            // The fixed "22" is also hashed in createChecksum, so the two literals must stay
            // equal.
            parent_object.put(context.getString(R.string.paper_type), "22");
            parent_object.put(context.getString(R.string.action), action);
            parent_object.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            // A JSON error is only printed: keys after the failing put, possibly the checksum too,
            // are left out, and the object is still returned and posted.
            e.printStackTrace();
        }
        return parent_object;
    }
    
    private String createChecksum(String action) {
        // Colon-joins the assignment id, user id, student type, board, class, action and paper
        // type, then two fixed trailing segments, in this exact order. The whole text is
        // upper-cased before MD5, so the action enters as EYES_SUBJECT_WISE_REPORT. With
        // assignment 55, user 10, board 4 and class 7, the text begins 55:10:, then the student
        // type, then 4:7:EYES_SUBJECT_WISE_REPORT:22.
        String checkSumVal = autoAssignId + ":" + userId + ":" + PPUConstants.student_type // student_type
                + ":" + boardId
                + ":" + classId
                + ":" + action
                + ":" + "22"// paperTypeId
                + ":" + "YOUR_API_KEY" + ":" + "YOUR_SALT_KEY";
        
        return WebUtils.getMD5EncryptedString(checkSumVal.toUpperCase());
    }
}
