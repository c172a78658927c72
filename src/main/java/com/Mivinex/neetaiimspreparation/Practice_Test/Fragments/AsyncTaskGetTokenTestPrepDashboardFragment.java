/*
 * Runs in the background to fetch an access token through HttpConnector. For a parent or student
 * profile it then fetches the user detail JSON with the stored username and password, and copies
 * course, batch and center identifiers into shared preferences. The constructor reads the
 * credentials once, and doInBackground picks the parser by profile type. Each parser writes
 * through one editor that is applied at its end. The token is the task result in every branch,
 * including when the detail fetch throws JSONException.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncTaskGetTokenTestPrepDashboardFragment extends AsyncTask<Void, Void, String> {
    private String token;
    private Context context;
    private TestPrepDashboardFragment testPrepDashboardFragment;
    private String mUserName;
    private String mPassword;
    private SharedPreferences pref;
    private String profileType;

    /**
     * Credentials are read when the task is built, so values saved later are not seen by this
     * instance. A missing entry yields an empty string.
     */
    public AsyncTaskGetTokenTestPrepDashboardFragment(Context context, String profile_type) {
        this.context = context;
        this.profileType = profile_type;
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
        // The token is fetched before the profile check. A profile type other than Parent or
        // student (compared ignoring case) still returns it, with no detail request made.
        token = HttpConnector.getAccessToken(context);
        try {
            if (profileType.equalsIgnoreCase("Parent")) {
                String response = HttpConnector.getHomeworkUserDetailString(context, token, mUserName, mPassword);
                parseDataForParent(response);
                return token;
            } else if (profileType.equalsIgnoreCase("student")) {
                String response = HttpConnector.getHomeworkUserDetailString(context, token, mUserName, mPassword);
                parseDataForStudent(response);
                return token;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return token;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (null != result && !result.isEmpty()) {

        } else {

        }
    }

    /**
     * Copies response.user_detail course_mode_id, batch_start_date_id, class_section and
     * section_id, plus response.school_detail school_id, into preferences. Each is written only
     * when its key is present, so absent keys keep their earlier stored values. If the text is not
     * a JSON object, the JSONException skips apply and nothing is written.
     */
    private void parseDataForStudent(String response) {
        try {
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);

            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("response")) {

                JSONObject response_object = jsonObject.optJSONObject("response");

                if (response_object.has("user_detail")) {
                    JSONObject user_detail = response_object.optJSONObject("user_detail");
                    if (context != null) {

                        if (user_detail.has("course_mode_id")) {
                            editor.putString(PPUConstants.COURSE_MODE_ID, user_detail.optString("course_mode_id"));
                        }
                        if (user_detail.has("batch_start_date_id")) {
                            editor.putString(PPUConstants.BATCH_START_DATE_ID, user_detail.optString("batch_start_date_id"));
                        }
                        if (user_detail.has("class_section")) {
                            editor.putString(PPUConstants.BATCH_NAME, user_detail.optString("class_section"));
                        }
                        if (user_detail.has("section_id")) {
                            editor.putString(PPUConstants.BATCH_ID, user_detail.optString("section_id"));
                        }
                    }
                }

                if (response_object.has("school_detail")) {
                    JSONObject school_detail = response_object.optJSONObject("school_detail");

                    if (context != null) {

                        if (school_detail.has("school_id")) {
                            editor.putString(PPUConstants.CENTER_ID, school_detail.optString("school_id"));
                        }
                    }
                }
            }
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks response.child_list and writes the same five preference keys for each child through
     * one editor. With several children, the last child's values are the ones applied. optString
     * stores an empty string for any field a child lacks.
     */
    private void parseDataForParent(String response) {

        try {
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("response")) {

                JSONObject response_object = jsonObject.optJSONObject("response");

                // getJSONArray throws when child_list is missing or not an array. The catch then
                // skips apply, leaving preferences unchanged.
                JSONArray jsonArray = response_object.getJSONArray("child_list");

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject object = jsonArray.getJSONObject(i);

                    if (object != null) {

                        editor.putString(PPUConstants.BATCH_NAME, object.optString("section_name"));
                        editor.putString(PPUConstants.COURSE_MODE_ID, object.optString("course_mode_id"));
                        editor.putString(PPUConstants.BATCH_START_DATE_ID, object.optString("batch_start_date_id"));
                        editor.putString(PPUConstants.BATCH_ID, object.optString("section_id"));
                        editor.putString(PPUConstants.CENTER_ID, object.optString("school_id"));
                    }
                }
            }
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
