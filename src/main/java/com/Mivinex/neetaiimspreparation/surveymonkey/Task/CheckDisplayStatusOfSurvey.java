/*
 * Asks the server, on a background thread, whether one survey event should be shown to the current
 * user, and reports the answer through a SurveyListener. The constructor reads the class, board
 * and user ids from shared preferences and puts up a progress loader. doInBackground signs and
 * sends a GET request. onPostExecute hides the loader and either calls the listener with false or
 * hands the body to parseData, which calls the listener with true and the survey URL, or with
 * false and an empty string.
 */
package com.Mivinex.neetaiimspreparation.surveymonkey.Task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckDisplayStatusOfSurvey extends AsyncTask<Void, Void, String> {

    private Context context;
    private SurveyListener itemListener;
    private Dialog progress;


    /**
     * The loader is shown here, at construction, and hidden only in onPostExecute. Preference
     * values that are missing become empty strings, which then appear as empty segments in both
     * the checksum and the URL.
     */
    public CheckDisplayStatusOfSurvey(Context context, String surveyEventId, String session_id, SurveyListener itemListener) {
        this.context = context;
        this.surveyEventId = surveyEventId;
        this.itemListener = itemListener;
        this.session_id = session_id;
        SharedPreferences prefs = SharedPrefrences.getPreferences(context);
        classId = prefs.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = prefs.getString(PPUConstants.USER_BOARD_ID, "");
        userId = prefs.getString(PPUConstants.USERID, "");

        progress = UtilCommon.showProgressLoader(context);
    }


    @Override
    protected String doInBackground(Void... arg0) {

        // The checksum is an MD5 of the action name and each query value in URL order, joined by
        // colons, then the API key name and the salt. For example, event "5", board "2", class
        // "11", user "42" and session "s1" hash "get_user_survey:5:2:11:42:s1:" followed by the
        // key name and salt.
        String checksumSource = "get_user_survey:" + surveyEventId + ":" + boardId + ":" + classId + ":" + userId + ":" + session_id + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
        String checksum = WebUtils.getMD5EncryptedString(checksumSource);


        // The parameters follow the same order as the checksum source. The salt is used only
        // inside the checksum and is never sent.
        String url = PPUConstants.URL_FAQ_DASHBOARD_IIT_JEE + "action=get_user_survey"
                + "&survey_event_id=" + surveyEventId
                + "&board_id=" + boardId
                + "&class_id=" + classId
                + "&user_id=" + userId
                + "&session_id=" + session_id
                + "&apikey=" + PPUConstants.API_KEY_NAME
                + "&checksum=" + checksum;

        HttpConnector httpConnector = new HttpConnector(url.trim());

        return httpConnector.fetchData(context, "");

    }

    @Override
    protected void onPostExecute(String results) {
        super.onPostExecute(results);
        UtilCommon.hideProgressLoader(progress);
        // A null or empty body from fetchData is treated as "do not display", so the caller still
        // gets a callback.
        if (results != null && !results.isEmpty()) {
            parseData(results);
        } else {
            itemListener.itemListener(false, "");
        }
    }


    /**
     * These fields are assigned once in the constructor and read later by doInBackground on the
     * worker thread.
     */
    private String surveyEventId, session_id;
    private String classId, boardId, userId;

    private void parseData(String result) {
        try {
            StaticUtilCommon.printLoge("EM"," CheckDisplayStatusOfSurvey  "+result);

            JSONObject jsonObj = new JSONObject(result);

            // The survey is shown only when survey_display_status is present and equals 1. A
            // missing key, any other number, or a non-numeric value (for which optInt gives 0) all
            // report false. {"survey_display_status":1,"survey_url":"u"} yields true with "u". A
            // missing survey_url yields true with "".
            if (jsonObj.has("survey_display_status")) {
                int survey_display_status = jsonObj.optInt("survey_display_status");
                String survey_url = jsonObj.optString("survey_url");
                if (survey_display_status == 1) {
                    itemListener.itemListener(true, survey_url);
                } else {
                    itemListener.itemListener(false, "");
                }
            } else {
                itemListener.itemListener(false, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            itemListener.itemListener(false, "");
        }
    }
}
