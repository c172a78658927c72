/*
 * Registers the logged-in student as an attendee of a scheduled class by posting an
 * add_schedule_attendee request, then hands the attendee URL from the reply to a
 * LiveClassListener. Constructing the object is enough to start the request: the constructor
 * stores its arguments, reads the student's id, name, class and board from shared preferences,
 * then calls getImaptusData. The request body is built lazily in returnJSONStringToPost. Its
 * checksum ties the student id to the same masterId that is sent as master_class_id.
 */
package com.Mivinex.neetaiimspreparation.sessionSchedule.Task;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddScheduleAttendeeTask {


    private Context context;
    private String masterId;
    private String userId , studentName, classID, boardID,section_id,section_name;
    private LiveClassListener liveClassListener;




    public AddScheduleAttendeeTask (Context context , String masterId,String section_id,
                               String section_name, LiveClassListener liveClassListener) {
        this.context = context;
        this.masterId = masterId;
        this.section_id = section_id;
        this.section_name = section_name;
        this.liveClassListener = liveClassListener;
        // Missing preference keys become empty strings, so a request is still built, and an empty
        // student_id feeds the checksum.
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        userId = sharedPreferences.getString(PPUConstants.USERID, "");
        studentName = sharedPreferences.getString(PPUConstants.USERNAME, "");
        classID = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        boardID = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
        // Runs last so that every field the request builder reads is already set.
        getImaptusData();
    }




    private void getImaptusData() {
        new GetDataFromPostAPI(context, PPUConstants.COMMON_BASE_URL, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                String postData = "";
                try {
                    // On JSONException the empty postData is returned and posted as is.
                    postData = createPostDataForDoubtSession(masterId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return postData;
            }
            @Override
            public void onPostExecute(String responseJson) {

                Log.d("DEUG_RESPONSE",responseJson);
                String impartusUrl = "";

                try{
                    JSONObject jsonObject = new JSONObject(responseJson);
                    JSONObject mainData = null;
                    JSONArray attendeeList = null;
                    String attendeeId = "";

                    // Each entry holding attendee_id overwrites the previous result, so with
                    // several matches the last one's attendee_url wins. Without attendee_list the
                    // URL stays empty.
                    if (jsonObject.has("attendee_list")) {
                        attendeeList = jsonObject.optJSONArray("attendee_list");
                        for (int i = 0; i < attendeeList.length(); i++) {
                            mainData = attendeeList.optJSONObject(i);
                            if (null != mainData) {
                                if (mainData.has("attendee_id")) {
                                    attendeeId = mainData.optString("attendee_id");
                                    impartusUrl = mainData.optString("attendee_url");
                                }
                            }
                        }
                    }
                } catch (JSONException e){
                    e.printStackTrace();
                }
                // Reached both after a normal parse and after a caught JSONException, so the flag
                // is true even when the URL passed with it is empty.
                liveClassListener.impartusItemlistener(true,impartusUrl);
            }
        }, true);
    }




    private String createPostDataForDoubtSession(String sessionId) throws JSONException {
        //here masterId is send as session_id.

        JSONObject postData = new JSONObject();
        postData.put("student_id", userId);
        postData.put("student_name", studentName);
        postData.put("master_class_id", sessionId);
        postData.put("action", "add_schedule_attendee");
        postData.put("board_id", boardID);
        postData.put("class_id", classID);
        postData.put("section_id", section_id);
        postData.put("section_name", section_name);
        postData.put("checksum", createCheckSumSessionForDoubtSession(sessionId));
        return postData.toString();
    }


    /**
     * Builds userId:sessionId:COMMON_SALT:key literal, upper-cases all of it and hashes it with
     * WebUtils.getMD5EncryptedString. For userId 12 and sessionId ab7 the input starts 12:AB7:, so
     * the server must upper-case the same parts before comparing.
     */
    private String createCheckSumSessionForDoubtSession( String sessionId) {
        String checkSum="";
        String k = userId + ":" + sessionId + ":" + PPUConstants.COMMON_SALT +
                ":YOUR_COMMON_API_KEY";
        checkSum = WebUtils.getMD5EncryptedString(k.toUpperCase());
        return checkSum;
    }


}
