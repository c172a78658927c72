/*
 * Asks the server, off the main thread, which dashboard the signed-in user should see, then opens
 * that dashboard and closes the current screen. The constructor captures the ids, the app code and
 * the OS release, and opens a preferences editor. doInBackground hashes these values into an MD5
 * checksum, builds the JSON body through createLoginWithPasswordPostData, and posts it.
 * onPostExecute parses the reply, stores IS_OLD_USER and launches one of two dashboards. The
 * context passed in must be an Activity, because it is cast to one in order to finish it.
 */
package com.Mivinex.neetaiimspreparation.loginprocess;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusDashboardActivity;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRegisterStatusAsyncTask extends AsyncTask<Void, Void, String> {

    /**
     * Used for preferences, the domain prefix and starting the next screen; onPostExecute casts it
     * to Activity, so any other Context type throws there.
     */
    @SuppressLint("StaticFieldLeak")
    Context mcontext;
    String user_id, board_id, class_id;
    String result = "";
    /**
     * Read once on the constructing thread; os_version is Build.VERSION.RELEASE and is both hashed
     * and sent under the key app_version.
     */
    String app_name_code, os_version;
    String url = "";
    SharedPreferences.Editor pref_editor;

    public DeviceRegisterStatusAsyncTask(String user_id, String board_id, String class_id, Context mcontext) {
        this.user_id = user_id;
        this.board_id = board_id;
        this.class_id = class_id;
        this.mcontext = mcontext;
        this.app_name_code = StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE);
        this.os_version = Build.VERSION.RELEASE;

        // Opened up front so onPostExecute can write the dashboard flag on the main thread.
        pref_editor = SharedPrefrences.setPreferences(mcontext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Values are colon-joined in a fixed order: user, board, app code, action name, OS
        // release, platform, API key, salt; the body repeats every hashed value except the salt.
        String checksum = WebUtils.getMD5EncryptedString(user_id + ":" + board_id + ":" + app_name_code + ":get_dashboard_display_status:" + os_version + ":" + "android" + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
        String postData = createLoginWithPasswordPostData(checksum, user_id, board_id, class_id).toString();
        // The reply string, or whatever getPostResponce returns on failure, becomes
        // onPostExecute's argument.
        return WebUtils.getPostResponce(postData, PPUConstants.fetchPrefixDomainName(mcontext) + "api/v1.1/" + PPUConstants.DASHBOARD_STATUS);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        System.out.println("APII check_device_register_status_task");

        // A null or empty reply, or one with no status, leaves the user on this screen with
        // nothing stored.
        if (result != null) {
            if (result.length() > 0) {
                Log.e("RESULTTTTb ", result);

                try {
                    JSONObject mJsonObj = new JSONObject(result);
                    String status = mJsonObj.optString("status");
                    String is_new_user = mJsonObj.optString("show_new_dashboard");

                    if (status != null && status.length() > 0) {

                        // Only show_new_dashboard equal to "1", in any case, picks the new
                        // dashboard; a missing key gives an empty string and falls to the else
                        // branch.
                        if (is_new_user != null && is_new_user.equalsIgnoreCase("1")) {
                            pref_editor.putString(PPUConstants.IS_OLD_USER, "0");
                            // commit writes synchronously, so the flag is stored before the next
                            // activity starts.
                            pref_editor.commit();

                            Intent intent = new Intent(mcontext, JuvetusDashboardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // setFlags replaces the earlier flags, so the intent carries NEW_TASK
                            // and CLEAR_TASK, starting the dashboard as the root of a fresh task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mcontext.startActivity(intent);
                            ((Activity) mcontext).finish();
                        } else {
                            // Any other value marks the user as old and opens the original
                            // dashboard the same way.
                            pref_editor.putString(PPUConstants.IS_OLD_USER, "1");
                            pref_editor.commit();
                            Intent intent = new Intent(mcontext, BaseActivityDashboard.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mcontext.startActivity(intent);
                            ((Activity) mcontext).finish();
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged; no preference is written and no screen opens.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the body from the same values the checksum covers, plus the checksum; a failed put is
     * logged and the partly filled object is still returned.
     */
    private JSONObject createLoginWithPasswordPostData(String checkSum, String usern, String board_id, String class_id) {

        JSONObject postData = new JSONObject();
        try {
            postData.put("user_id", usern);
            postData.put("board_id", board_id);
            postData.put("app_type", app_name_code);
            postData.put("action", "get_dashboard_display_status");
            postData.put("app_version", os_version);
            postData.put("platform_type", "android");
            postData.put("checksum", checkSum);
            postData.put("apikey", PPUConstants.API_KEY_NAME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postData;
    }
}
