/*
 * Fetches the user detail JSON in the background, using a token supplied by the caller and the
 * stored username and password. It then parses the response on the main thread in onPostExecute
 * and saves course mode, batch start date, batch name, batch id and center id to shared
 * preferences. The parsing matches the student path of the token task, reading
 * response.user_detail and response.school_detail.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.json.JSONException;
import org.json.JSONObject;

class AsyncTaskGetUserDetailsTestPrepDashboardFragment extends AsyncTask<Void, Void, String> {

    private Context context;
    String mUserName;
    String mPassword;
    SharedPreferences pref;
    private String mToken;

    /**
     * The token must already have been obtained. The credentials are read from preferences here
     * and default to empty strings.
     */
    AsyncTaskGetUserDetailsTestPrepDashboardFragment(Context context,String token) {
        super();
        mToken = token;
        this.context = context;
        pref = SharedPrefrences.getPreferences(context);
        mUserName = pref.getString(PPUConstants.SP_APP_USERNAME, "");
        mPassword = pref.getString(PPUConstants.SP_EMSCC_USER_PASSWORD, "");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            return HttpConnector.getHomeworkUserDetailString(context,mToken,mUserName,mPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty result makes new JSONObject in onPostExecute throw. That case is caught there,
        // and nothing is saved.
        return "";
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        try {

            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);

            JSONObject jsonObject = new JSONObject(response);

            // Each field is written only when its key exists, so keys absent from the response
            // keep their earlier values in preferences.
            if(jsonObject.has("response")){

                JSONObject responseData = jsonObject.optJSONObject("response");

                if(responseData.has("user_detail")){
                    JSONObject user_detail = responseData.optJSONObject("user_detail");

                    if(context != null){

                        if (user_detail.has("course_mode_id"))
                            editor.putString(PPUConstants.COURSE_MODE_ID, user_detail.optString("course_mode_id"));
                        if (user_detail.has("batch_start_date_id"))
                            editor.putString(PPUConstants.BATCH_START_DATE_ID, user_detail.optString("batch_start_date_id"));
                        if (user_detail.has("class_section"))
                            editor.putString(PPUConstants.BATCH_NAME, user_detail.optString("class_section"));
                        if (user_detail.has("section_id"))
                            editor.putString(PPUConstants.BATCH_ID, user_detail.optString("section_id"));

                    }

                }

                if (responseData.has("school_detail")) {
                    JSONObject school_detail = responseData.optJSONObject("school_detail");

                    if (context != null) {

                        if (school_detail.has("school_id"))
                            editor.putString(PPUConstants.CENTER_ID, school_detail.optString("school_id"));

                    }
                }
            }
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
