/*
 * Background task that fetches the user's notification count and shows it on a badge TextView. The
 * constructor reads the user ids, token and a flag from shared preferences. doInBackground uses
 * the flag to choose between a JSON POST endpoint and a checksum-signed GET. dataParser reads the
 * response shape that matches the same flag, and onPostExecute shows the count capped at "99+" or
 * hides the badge for an empty or zero count.
 */
package com.Mivinex.neetaiimspreparation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDashboardNotificationCount extends AsyncTask<String, String, String> {

    private Context context;

    //Shared Pref
    private SharedPreferences pref;

    private String userId = "";
    /**
     * notification_id, datefrom and time stay empty in this class, yet they still feed both the
     * checksum and the query string.
     */
    private String notification_id = "";
    private String datefrom = "";
    private String time = "";
    private TextView countText;

    private String mToken;

    private String emsccUserId;
    /**
     * A value of 1 selects the POST endpoint with emsccUserId and the token; any other value,
     * including the default 0, selects the signed GET.
     */
    private int isemsccuser;

    public GetDashboardNotificationCount(Context context,TextView countText) {
        this.context = context;
        // Preferences are read once here, so later changes to the stored user or token do not
        // affect this task.
        pref = SharedPrefrences.getPreferences(context);
        userId = pref.getString(PPUConstants.USERID, "").trim();
        emsccUserId = pref.getString(PPUConstants.SP_EMSCC_USER_ID,"");
        mToken = pref.getString("auth_access_token","");
        isemsccuser = pref.getInt(PPUConstants.SP_IS_EMSCC_USER,0);
        this.countText = countText;
    }

    @Override
    protected String doInBackground(String... params) {

        String responseS = "";
        if(isemsccuser == 1){
            responseS = response();
        }else {
            // The checksum is the MD5 of the colon-joined values in this exact order. For example,
            // user 42 with empty fields gives ":42:::" followed by the key, a colon and the salt,
            // so reordering the fields changes the checksum.
            String challengeCombinedStr = notification_id + ":" + userId + ":" + datefrom + ":" + time + ":"
                    + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
            String challengeCombinedStrMd5 = WebUtils.getMD5EncryptedString(challengeCombinedStr);

            Log.e("Notification checksum ", challengeCombinedStrMd5);

            String strURL = (PPUConstants.fetchDomainName(context) + "notifications?action=get_notification&" + "apiKey=" + PPUConstants.API_KEY_NAME + "&notificationId="
                    + notification_id + "&userId=" + userId + "&datefrom=" + datefrom + "&time=" + time + "&checksum="
                    + challengeCombinedStrMd5);
            Log.e("Request_Noti_URL", strURL);
            String featureName = "Notification Page";
            // The URL is trimmed before the connection is built.
            HttpConnector httpConnector = new HttpConnector(strURL.trim());
            responseS = httpConnector.fetchData(context, featureName);
        }
        return responseS;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // dataParser returns "" for malformed JSON, which hides the badge just as a zero count
        // does.
        String count = dataParser(result);
        if (!count.equalsIgnoreCase("") && !count.equalsIgnoreCase("0")) {
            countText.setVisibility(View.VISIBLE);
            // Counts above 99 are capped, so 150 shows as "99+" and 99 shows as "99".
            if (Integer.parseInt(count) > 99) {
                countText.setText("99+");
            } else {
                countText.setText(count);
            }

        } else {
            countText.setVisibility(View.GONE);
        }
    }

    private String response(){
        String url = com.Mivinex.neetaiimspreparation.constants.PPUConstants.GET_NOTIFICATION_USER;
        JSONObject jsonObject = dataObject(emsccUserId,mToken);
        // Posts a JSON body with user_id and token, built by dataObject.
        String result = WebUtils.getPostResponce(jsonObject.toString(), url);
        Log.d("Noti_emscc_req_url",""+url);
        Log.d("Noti_emscc_response",result);
        return result;
    }

    /**
     * If a put fails, the exception is printed and the object is returned as filled so far.
     */
    public JSONObject dataObject(String userId, String mToken){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",userId);
            jsonObject.put("token",mToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private String dataParser(String responseS){
        String count = "";

        // This branch must match the one taken in doInBackground, since both depend on
        // isemsccuser.
        if(isemsccuser == 1){
            try {
                JSONObject jsonObject = new JSONObject(responseS);
                JSONObject response_status = jsonObject.getJSONObject("response_status");
                String status = response_status.optString("status");
                // A non-200 status yields "0", which hides the badge; a missing notificationCount
                // also becomes 0 through optInt.
                if(status.equalsIgnoreCase("200")){
                    JSONObject response = jsonObject.getJSONObject("response");
                    int notificationCount = response.optInt("notificationCount");
                    count = String.valueOf(notificationCount);
                }else{
                    count = String.valueOf(0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{

            try {
                JSONObject jsonObject = new JSONObject(responseS);
                // getString also accepts a numeric total_items and converts it to text.
                count = jsonObject.getString("total_items");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return count;
    }
}
