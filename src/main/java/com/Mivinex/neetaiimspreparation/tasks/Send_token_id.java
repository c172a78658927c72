/*
 * Registers the device's Firebase token with the backend's gcmregistration endpoint in the
 * background and only logs the outcome. doInBackground reads the app version and device id, fills
 * a fixed JSON template, adds a checksum, and posts it. onPostExecute parses the returned string
 * and logs the server message.
 */
package com.Mivinex.neetaiimspreparation.tasks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class Send_token_id extends AsyncTask<Void, Void, String> {
    private JSONObject loginParams = null;
    private Context context;
    private String result = "";
    private String app_version = "";
    private String firebase_token = "";
    /**
     * String.format fills the nine %s slots in order: token, os, os version, app version, type,
     * device id, app name, API key, checksum.
     */
    private final static String jsonString = "{\"reg_details\":{\"reg_id\":\"%s\",\"os\":\"%s\",\"os_version\":\"%s\",\"app_version\":\"%s\"," +
            "\"type\":\"%s\",\"device_id\":\"%s\",\"app_name\":\"%s\"}," +
            "\"api_details\":{\"apikey\":\"%s\"," +
            "\"checksum\":\"%s\"}}";

    public Send_token_id(Context context, String fire_base_token) {
        this.firebase_token = fire_base_token;
        this.context = context;
        System.out.println("firebase_token APII " + fire_base_token);
    }

    @Override
    public String doInBackground(Void... params) {

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the lookup fails, app_version stays "", and that empty value goes into both the
            // checksum and the request.
            app_version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Checksum input example: with token "t1", OS release "13" and version "2.0" it is
        // "t1:android:13:2.0:register:" followed by the API key, a colon and the salt.
        final String checksum =
                WebUtils.getMD5EncryptedString(firebase_token + ":android:" +
                        Build.VERSION.RELEASE + ":" + app_version + ":register:" +
                        PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);

        try {
            String app_code = StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE);
            loginParams = new JSONObject(String.format(jsonString, firebase_token, "android",
                    Build.VERSION.RELEASE, app_version, "register", device_id , app_code, PPUConstants.API_KEY_NAME, checksum));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String LOGIN = PPUConstants.fetchDomainName(context) + "gcmregistration";
        // Blocking POST; the response is kept in the result field as well as returned.
        result = WebUtils.getPostResponce(loginParams.toString(), LOGIN);
        StaticUtilCommon.printLog("Send_token_id url", "url "+LOGIN);
        StaticUtilCommon.printLog("Send_token_id url", "request "+loginParams);

        return result;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        // Reads the result field set by doInBackground, which holds the same string as the
        // parameter; a null or empty result logs a generic message.
        if (this.result != null && this.result.length() > 0) {
            try {
                final JSONObject jsonObject = new JSONObject(this.result);
                String status = jsonObject.optString("status");
                if (status != null && status.length() > 0) {
                    // Both status outcomes only log the server message; nothing else changes.
                    if (status.equalsIgnoreCase("1")) {
                        StaticUtilCommon.printLog("Send_token_id url", "message "+ jsonObject.optString("message"));
                    } else {
                        StaticUtilCommon.printLog("Send_token_id url", "message "+jsonObject.optString("message"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            StaticUtilCommon.printLog("Send_token_id url", "message Something going wrong");
        }
    }
}
