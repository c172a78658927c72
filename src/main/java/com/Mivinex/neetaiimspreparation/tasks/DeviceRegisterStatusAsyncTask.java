/*
 * Asks the server whether this device is already registered; on a usable answer it records the
 * result as the existing-user flag and moves on to onboarding. doInBackground sends a GET to
 * checkdevice with the device id, the API key and an MD5 checksum of deviceId, API key and salt as
 * query parameters. onPostExecute parses the reply on the main thread, writes IS_EXISTING_USER,
 * starts OnboardingActivityNew and finishes the calling activity.
 */
package com.Mivinex.neetaiimspreparation.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.OnboardingActivityNew;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRegisterStatusAsyncTask extends AsyncTask<Void, Void, String> {

    private Context context;
    private String deviceId;

    public DeviceRegisterStatusAsyncTask(Context context, String deviceId) {
        this.context = context;
        this.deviceId = deviceId;
    }

    @Override
    protected String doInBackground(Void... params) {
        String checkSum = WebUtils.getMD5EncryptedString(deviceId + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
        // deviceId is appended without URL encoding, so it must not contain characters that need
        // escaping in a query string.
        String urlStr = PPUConstants.fetchPrefixDomainName(context) + "api/v1.0/checkdevice?device_id=" + deviceId + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checkSum;
        String finalResult = new HttpConnector(context, urlStr.trim(), 1).fetchData(context, urlStr.trim());
        Log.d("URL", urlStr);
        Log.d("RESULT", finalResult);
        return finalResult;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // A null or empty reply shows a generic error toast and leaves the user on the current
        // screen.
        if (result != null && result.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String statusStr = jsonObject.optString("status");
                // optString returns an empty string for a missing key. A reply without status
                // therefore does nothing: no flag is saved and no navigation happens.
                if (statusStr != null && statusStr.length() > 0) {
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                    // Only the text 1 (any case) marks an existing user; any other non-empty
                    // status stores false.
                    editor.putBoolean(PPUConstants.IS_EXISTING_USER, statusStr.equalsIgnoreCase("1") ? true : false);
                    // commit writes synchronously, so the flag is on disk before the next activity
                    // starts.
                    editor.commit();
                    Intent intent = new Intent(context, OnboardingActivityNew.class);
                    // The context must be an Activity, because it is cast to finish the current
                    // screen right after onboarding is started.
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, LanguageConstants.something_going_to_wrong, Toast.LENGTH_LONG).show();
        }
    }
}
