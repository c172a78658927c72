/*
 * Asks the server to add the logged-in student as a user of a live class with an add_impartus_user
 * request carrying the presenter URL and an api_type, then passes the attendee URL from the reply
 * to a LiveClassListener. The constructor does everything: it saves its arguments, loads the
 * student's id, name, class and board from shared preferences with empty defaults, and immediately
 * calls getImaptusData. createRequest produces the request JSON when the post helper asks for it.
 * The reply is then scanned for an attendee_list.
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

public class GetImpartusDataTask {


    private Context context;
    private String masterId,presenterUrl, studentId , studentName, classID, boardID,api_type,section_id,section_name;
    private LiveClassListener liveClassListener;




    public GetImpartusDataTask (Context context , String masterId, String presenterUrl, String api_type,String section_id,
    String section_name, LiveClassListener liveClassListener) {
        this.context = context;
        this.masterId = masterId;
        this.presenterUrl = presenterUrl;
        this.api_type = api_type;
        this.section_id = section_id;
        this.section_name = section_name;
        this.liveClassListener = liveClassListener;
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        // An absent id yields an empty string, which still goes into both student_id and the
        // checksum.
        studentId = sharedPreferences.getString(PPUConstants.USERID, "");
        studentName = sharedPreferences.getString(PPUConstants.USERNAME, "");
        classID = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        boardID = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
        getImaptusData();
    }




    private void getImaptusData() {
        new GetDataFromPostAPI(context, PPUConstants.COMMON_BASE_URL, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                // Called by the post helper. createRequest catches its own JSONException, so a
                // partly built object can be sent.
                return createRequest().toString();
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

                    // Later matching entries overwrite earlier ones, so the last entry with
                    // attendee_id supplies the URL. If attendee_list is absent the URL stays
                    // empty.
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
                // Runs after normal parsing and after a caught JSONException alike, so true
                // arrives with a URL that may be empty.
                liveClassListener.impartusItemlistener(true,impartusUrl);
            }
        }, true);
    }




    private JSONObject createRequest() {
        JSONObject request = new JSONObject();
        // The checksum is computed before any put so it is ready for the final key. It depends
        // only on studentId and masterId, not on presenter_url or api_type.
        String checkSum = createChecksum();
        try {
            request.put("student_name", studentName);
            request.put("student_id", studentId);
            request.put("master_class_id", masterId);
            request.put("presenter_url", presenterUrl);
            request.put("action", "add_impartus_user");
            request.put("api_type", api_type);
            request.put("board_id", boardID);
            request.put("class_id", classID);
            request.put("section_id", section_id);
            request.put("section_name", section_name);
            request.put("checksum", checkSum);
        } catch (JSONException e) {
            // A failed put stops filling here and returns the keys added so far, without the
            // checksum if the failure came before it.
            e.printStackTrace();
        }
        return request;
    }


    /**
     * Joins studentId, masterId, COMMON_SALT and the key literal with colons, upper-cases the
     * whole string, then hashes it. For example, studentId 7 and masterId x9 give an input
     * beginning 7:X9:.
     */
    private String createChecksum(){
        String checkSum="";
        String checksumstring = studentId + ":" + masterId + ":" +
                PPUConstants.COMMON_SALT + ":YOUR_COMMON_API_KEY";
        checkSum = WebUtils.getMD5EncryptedString(checksumstring.toUpperCase());
        return checkSum;
    }


}
