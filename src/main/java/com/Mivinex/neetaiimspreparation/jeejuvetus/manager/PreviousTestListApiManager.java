/*
 * Requests a student's past test report list from the get_past_test_report endpoint. getInstance
 * hands out one shared manager, and hitRackWiseQuestionDetail starts a GetDataFromPostAPI call
 * whose body comes from prepareRackDetailRequestObject. That body holds the board and student ids
 * read from shared preferences plus a checksum over them. The reply text is parsed by Gson into
 * Response and handed to the caller's PreviousTestApiListener. If parsing or that listener throws,
 * handleError is called instead.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Response;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviousTestListApiManager {
    private static PreviousTestListApiManager instance;

    /**
     * Returns the cached instance when it is set; otherwise it builds one while holding the class
     * lock.
     */
    public static PreviousTestListApiManager getInstance(){
        if(instance != null){
            return instance;
        }
        synchronized (PreviousTestListApiManager.class) {
            instance = new PreviousTestListApiManager();
            return instance;
        }
    }

    private PreviousTestListApiManager(){

    }

    /**
     * createTestAPiListener is used on both the success path and the error path, so callers must
     * pass a non-null listener.
     */
    public void hitRackWiseQuestionDetail(final Context context, final PreviousTestApiListener createTestAPiListener){
        new GetDataFromPostAPI(context, PPUConstants.JUVETUS_BASE_URL + "/get_past_test_report", new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                return prepareRackDetailRequestObject(context).toString();
            }

            @Override
            public void onPostExecute(String result) {
                try {
                    Gson gson = new Gson();
                    // Gson returns null for a null or empty result, and that null Response is
                    // passed on unchanged. Malformed JSON throws and ends in handleError. A
                    // JSONException thrown by handlePrevioustTestList ends there too.
                    Response response= gson.fromJson(result, Response.class);
                    createTestAPiListener.handlePrevioustTestList(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    createTestAPiListener.handleError();
                }
            }
        }, true);
    }

    private JSONObject prepareRackDetailRequestObject(Context context) {

        Log.e("EM", "Started DIB GetPrevious yr papers");

        SharedPreferences preferences = SharedPrefrences.getPreferences(context);

        // Missing keys fall back to "". The checksum puts the student id before the board id:
        // studentId "42" and boardId "7" give "42:7:CHECKSUM_SALT_1:CHECKSUM_SALT_2" before
        // upper-casing. Swapping the order changes the hash.
        String boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        String studentId = preferences.getString(PPUConstants.USERID, "");
        String checksumString = studentId + ":" + boardId;

        // checksum: MD5 of the upper-cased request fields followed by the shared salt
        String checksum = WebUtils.getMD5EncryptedString((checksumString + ":" + "CHECKSUM_SALT_1" + ":" +  "CHECKSUM_SALT_2").toUpperCase());
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("board_id",boardId);
            jsObj.put("student_id",studentId);
            // The timezone is fixed here rather than taken from the device settings.
            jsObj.put("timezone","Asia/Kolkata");
            jsObj.put("action","get_past_test_report");
            jsObj.put("checksum",checksum);

        } catch (JSONException e) {
            e.printStackTrace();
            // On JSONException no partial object is returned; the caller gets null.
            return null;
        }
        return jsObj;
    }




    /**
     * handleError runs when the reply cannot be parsed and also when handlePrevioustTestList
     * throws, so both methods may run for one reply.
     */
    public interface PreviousTestApiListener {

        public void handlePrevioustTestList(Response value) throws JSONException;

        public void handleError();
    }
}
