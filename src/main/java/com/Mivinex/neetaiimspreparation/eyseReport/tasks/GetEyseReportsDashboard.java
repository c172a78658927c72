/*
 * Requests the report dashboard for the current user, for the board and class passed in, and
 * delivers the raw response string to a SuccessResponseDialog. Construction does all the work: the
 * user id and course id come from shared preferences, then submitRequest posts to the stage
 * learning URL through GetDataFromPostAPI. That call's listener builds the body with
 * createJsonToPost and passes the result through untouched. createJsonToPost and createChecksum
 * read the same fields, so the checksum describes the values in the body it is put into. Without a
 * network connection only a long toast is shown and the listener is not called.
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

public class GetEyseReportsDashboard {
    
    private String userId;
    private String boardId;
    private String classId;
    private int courseId;
    private Context context;
    private SuccessResponseDialog listener;
    
    public GetEyseReportsDashboard(Context con, String boardId, String classId,
                                   SuccessResponseDialog iListener) {
        this.context = con;
        this.boardId = boardId;
        this.classId = classId;
        this.listener = iListener;
        
        preferences();
        // Runs after preferences, so userId and courseId are loaded before the request body and
        // checksum are built.
        submitRequest();
    }
    
    private void preferences() {
        SharedPreferences Preferences = SharedPrefrences.getPreferences(context);
        userId = Preferences.getString(PPUConstants.USERID, "");
        // The course id comes from SharedPrefrences.getUserCourseID rather than from the
        // preferences object, and is stored as an int.
        courseId = SharedPrefrences.getUserCourseID(context);
        
    }
    
    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.STAGE_LEARNING_URL, new
                    GetDataFromPostAPIListener() {
                        
                        @Override
                        public String returnJSONStringToPost() {
                            return createJsonToPost("eyes_reports_dashboard").toString();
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
            
            parent_object.put(context.getString(R.string.user_id), userId);
            parent_object.put(context.getString(R.string.student_type),
                    PPUConstants.student_type);
            parent_object.put(context.getString(R.string.board_id), boardId);
            parent_object.put(context.getString(R.string.class_id), classId);
            // The paper type is a fixed "22", and createChecksum hashes the same literal, so the
            // two must change together.
            parent_object.put(context.getString(R.string.paper_type), "22");
            parent_object.put(context.getString(R.string.course_flag), courseId);
            parent_object.put(context.getString(R.string.action), action);
            // Put last, after the other fields are set. The order of keys in the object does not
            // affect the hash; only the field values and the order in createChecksum do.
            parent_object.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            // A JSON error is only printed: keys after the failing put, possibly the checksum too,
            // are left out, and the object is still returned and posted.
            e.printStackTrace();
        }
        return parent_object;
    }
    
    private String createChecksum(String action) {
        // Joins user, student type, board, class, action, paper type, course id and two fixed
        // trailing segments with colons, in this exact order, which differs from the order of keys
        // in the body. For example, userId 10, board 4, class 7 and course 2 give 10, then the
        // student type, then 4:7:eyes_reports_dashboard:22:2 and the trailing segments. courseId
        // is an int, so it is written in decimal.
        String checkSumVal = userId + ":" + PPUConstants.student_type // student_type
                + ":" + boardId
                + ":" + classId
                + ":" + action
                + ":" + "22"
                + ":" + courseId
                + ":" + "YOUR_API_KEY" + ":" + "YOUR_SALT_KEY";
        
        // The whole text is upper-cased before MD5, so the action enters the hash as
        // EYES_REPORTS_DASHBOARD, and a change in letter case alone in any field leaves the digest
        // the same.
        return WebUtils.getMD5EncryptedString(checkSumVal.toUpperCase());
    }
    
    /**
     * Returns a constant JSON text with the following parts: user ids, a score and percentage, and
     * three prize strings; a descriptive_analysis array of five question categories, each with a
     * your-score, an average value and a highest value; and a subjcetive_analysis array of two
     * subjects, each holding a question_status object of percentages. Every value, including the
     * numeric ones, is a quoted string.
     */
    private String parseDummyString() {
        return "{\n" +
                "\"user_id\":\"10662013\",\n" +
                "\"student_type\":\"2\",\n" +
                "\"board_id\":\"439\",\n" +
                "\"enrolled_schedule_id\":\"313111\",\n" +
                "\"enrolled_slot_id\":\"313111\",\n" +
                "\"obtained_score\":\"150\",\n" +
                "\"total_score\":\"300\",\n" +
                "\"percentage\":\"50\",\n" +
                "\"prize_currency\":\"INR\",\n" +
                "\"fist_prize\":\"1.50 Lacs\",\n" +
                "\"second_prize\":\"2 Lacs\",\n" +
                "\"third_prize\":\"3.5 Lacs\",\n" +
                "\"descriptive_analysis\":[\n" +
                "{\n" +
                "\"question_category\":\"correct\",\n" +
                "\"question_category_id\":\"1\",\n" +
                "\"your_score\":\"89\",\n" +
                "\"average_score_percentage\":\"12\",\n" +
                "\"highest_score_percentage\":\"89\"\n" +
                "},\n" +
                "{\n" +
                "\"question_category\":\"incorrect\",\n" +
                "\"question_category_id\":\"2\",\n" +
                "\"your_score\":\"39.9\",\n" +
                "\"average_score_percentage\":\"19\",\n" +
                "\"highest_score_percentage\":\"56.8\"\n" +
                "},\n" +
                "{\n" +
                "\"question_category\":\"skipped\",\n" +
                "\"question_category_id\":\"3\",\n" +
                "\"your_score\":\"89\",\n" +
                "\"average_score_percentage\":\"12\",\n" +
                "\"highest_score_percentage\":\"89\"\n" +
                "},\n" +
                "{\n" +
                "\"question_category\":\"accuracy\",\n" +
                "\"question_category_id\":\"4\",\n" +
                "\"your_score\":\"89\",\n" +
                "\"average_score_percentage\":\"12\",\n" +
                "\"highest_score_percentage\":\"89\"\n" +
                "},\n" +
                "{\n" +
                "\"question_category\":\"time\",\n" +
                "\"question_category_id\":\"5\",\n" +
                "\"your_score\":\"39\",\n" +
                "\"average_score_percentage\":\"79.4\",\n" +
                "\"highest_score_percentage\":\"36\"\n" +
                "}\n" +
                "],\n" +
                "\"subjcetive_analysis\":[\n" +
                "{\n" +
                "\"subject_name\":\"Physics\",\n" +
                "\"subject_id\":\"322\",\n" +
                "\"question_status\":{\n" +
                "\"correct_answers_percentage\":\"60\",\n" +
                "\"incorrect_answers_percentage\":\"20\",\n" +
                "\"skipped_questions_percentage\":\"20\",\n" +
                "\"accuracy_percentage\":\"70\",\n" +
                "\"average_time_percentage\":\"40\"\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"subject_name\":\"Chemistry\",\n" +
                "\"subject_id\":\"3022\",\n" +
                "\"question_status\":{\n" +
                "\"correct_answers_percentage\":\"40\",\n" +
                "\"incorrect_answers_percentage\":\"50\",\n" +
                "\"skipped_questions_percentage\":\"80\",\n" +
                "\"accuracy_percentage\":\"70\",\n" +
                "\"average_time_percentage \":\"40\"\n" +
                "}\n" +
                "}\n" +
                "]\n" +
                "}";
    }
}
