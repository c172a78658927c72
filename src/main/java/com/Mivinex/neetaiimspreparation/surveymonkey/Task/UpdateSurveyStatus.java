/*
 * Posts a user's submission state for one survey event and session to the server as JSON on a
 * background thread, then notifies a WatchListItemListener. The user id is read from shared
 * preferences at construction. The progress loader is shown in onPreExecute and hidden in
 * onPostExecute. The listener is always called with true; the trimmed response text is returned
 * from doInBackground but not examined.
 */
package com.Mivinex.neetaiimspreparation.surveymonkey.Task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.WatchListItemListener;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateSurveyStatus extends AsyncTask<Void, Void, String> {

    private Context context;
    private int survey_event_id, is_submitted;
    private String session_id;
    private WatchListItemListener watchListItemListener;
    private Dialog progress;
    private String userId;


    public UpdateSurveyStatus(Context context, int survey_event_id, String session_id, int is_submitted,
                              WatchListItemListener watchListItemListener) {
        this.context = context;
        this.survey_event_id = survey_event_id;
        this.session_id = session_id;
        this.is_submitted = is_submitted;
        this.watchListItemListener = watchListItemListener;
        SharedPreferences prefs = SharedPrefrences.getPreferences(context);
        userId = prefs.getString(PPUConstants.USERID, "");
    }

    @Override
    protected void onPreExecute() {
        progress = UtilCommon.showProgressLoader(context);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... arg0) {

        // This checksum covers only the action name, the API key name and the salt, so it is the
        // same for every user, event and session.
        String checksumSource = "submit_user_survey:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
        String checksum = WebUtils.getMD5EncryptedString(checksumSource);


        JSONObject mainObject = new JSONObject();
        try {
            // All keys are string literals and the values are ids, strings or ints, which together
            // make up the whole POST body.
            mainObject.put("action", "submit_user_survey");
            mainObject.put("user_id", userId);
            mainObject.put("survey_event_id", survey_event_id);
            mainObject.put("session_id", session_id);
            mainObject.put("is_submitted", is_submitted);
            mainObject.put("apikey", PPUConstants.API_KEY_NAME);
            mainObject.put("checksum", checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String response = WebUtils.getPostResponce(mainObject.toString(), PPUConstants.URL_FAQ_DASHBOARD_IIT_JEE);
        response = response.trim();

        return response;
    }

    @Override
    protected void onPostExecute(String results) {
        super.onPostExecute(results);
        UtilCommon.hideProgressLoader(progress);
        // true is passed whatever the server replied, including an error reply; results only
        // triggers this callback.
        watchListItemListener.itemListener(true);
    }
}
