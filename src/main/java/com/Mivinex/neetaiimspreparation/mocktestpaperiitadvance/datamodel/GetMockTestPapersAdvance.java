/*
 * Builds the signed request body for the mock test instructions call and checks the reply. A
 * caller makes one instance per request with a context, a service ID and an optional course type.
 * It posts the object from returnJSONObjectToPost, then passes the parsed reply to
 * onPostExecuteWork. The request reads the user, board and class IDs from shared preferences and
 * signs them with a checksum. The reply check passes the payload on only when the status is 1 and
 * a mock_test_paper entry is present.
 */
package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.datamodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMockTestPapersAdvance {

    private Context context;
    /**
     * Sent as paper_service_id and folded into the checksum; the fragments pass their paper ID
     * here.
     */
    private String service_id;
    /**
     * Decimal course type that replaces the stored course ID; null keeps the stored one.
     */
    private String courseTypeID;
    public GetMockTestPapersAdvance(Context context, String service_id,String courseTypeID)
    {
        this.context = context;
        this.service_id = service_id;
        this.courseTypeID = courseTypeID;
    }
    public JSONObject returnJSONObjectToPost()
    {
        Log.e("EM","Started DIB GetPrevious yr papers");
        JSONObject jsonObject= null;
        String user_class=null,user_board=null,userid=null,student_type=null,CHECK_SUM=null;
        SharedPreferences settings = null;
        settings = SharedPrefrences.getPreferences(context);
        // Unset preferences become empty strings, which still take their slot in the checksum, so
        // an unset board leaves two adjacent colons.
        user_class = settings.getString(PPUConstants.USER_CLASS_ID, "");
        user_board = settings.getString(PPUConstants.USER_BOARD_ID, "");
        userid     = settings.getString(PPUConstants.USERID, "");
        int courseid = SharedPrefrences.getUserCourseID(context);
        // For example, "3" gives course_flag 3 whatever is stored. A non-numeric string throws
        // NumberFormatException here, outside the try.
        if (courseTypeID != null) {
            courseid = Integer.parseInt(courseTypeID);
        }
        student_type = PPUConstants.student_type;
        // checksum is the MD5 of the upper-cased, colon-joined request fields
        CHECK_SUM = userid+":"+student_type+":"+user_board+":"+user_class+":mock_test_instructions:13:"+courseid+":"+service_id+":" + PPUConstants.SALT_EMSCC2+":" + PPUConstants.API_KEY_EMSCC2;
        // Upper-casing before hashing means IDs that differ only in letter case produce the same
        // checksum.
        CHECK_SUM = CHECK_SUM.toUpperCase();
        CHECK_SUM = WebUtils.getMD5EncryptedString(CHECK_SUM);


        // The checksum covers the same values put below ("mock_test_instructions", "13", course
        // ID, service ID), so a value changed in one place must change in both.
        jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userid);
            jsonObject.put("student_type", student_type);
            jsonObject.put("board_id", user_board);
            jsonObject.put("class_id", user_class);
            jsonObject.put("course_flag", courseid);
            jsonObject.put("action", "mock_test_instructions");
            jsonObject.put("paper_type", "13");
            jsonObject.put("paper_service_id", service_id);
            jsonObject.put("checksum", CHECK_SUM);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error the method returns null rather than a partly filled object.
            jsonObject = null;
        }
        return jsonObject;
    }
    public JSONObject onPostExecuteWork(JSONObject jsonObject)
    {
        Log.e("EM","Started OnPostExecute GetPrevious yr papers");
        // For example, {"status":1,"mock_test_paper":{...}} is returned unchanged, {"status":1}
        // gives null with no toast, and status 0 or no status shows the error toast and gives
        // null. A null argument throws NullPointerException at has().
        if(jsonObject.has("status")&&jsonObject.optInt("status")==1){
            if(jsonObject.has("mock_test_paper"))
            return jsonObject;
            else
                return null;
        }else{
            Toast.makeText(context,LanguageConstants.something_went_wrong_text,Toast.LENGTH_LONG).show();
        }
        return null;
    }

}
