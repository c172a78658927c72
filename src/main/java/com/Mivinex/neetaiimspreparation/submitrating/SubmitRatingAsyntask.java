/*
 * Sends one star rating with written feedback to the server and reports the outcome. The
 * constructor captures the context, user id, rating and text. onPreExecute shows a progress
 * loader, doInBackground builds a checksummed JSON request and posts it, and onPostExecute hides
 * the loader and parses the reply. A status of "1" marks the app as rated and shows a thank-you
 * dialog that closes itself after three seconds; any other status shows a server-not-responding
 * toast.
 */
package com.Mivinex.neetaiimspreparation.submitrating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitRatingAsyntask extends AsyncTask<JSONObject, Void, String> {
    private String user_id = "";
    private Context cn;
    private PackageInfo pInfo;
    private String edt_feedback;
    private String os_version = "";
    private Dialog dialog;
    private int rating_val_feedback;

    /**
     * If the package lookup fails, pInfo stays null.
     */
    SubmitRatingAsyntask(Context context, String userId, int rating_val, String edt_txt) {
        cn = context;

        try {
            pInfo = cn.getPackageManager().getPackageInfo(cn.getPackageName(), 0);
            PackageInfo pInfo = cn.getPackageManager().getPackageInfo(cn.getPackageName(), 0);
            // Unlike the other rating class, os_version here is the device's Android release.
            os_version = android.os.Build.VERSION.RELEASE;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        user_id = userId;
        rating_val_feedback = rating_val;
        edt_feedback = edt_txt;

    }

    @Override
    protected String doInBackground(JSONObject... params) {
        String response = "";
        try {
            // The checksum input is the action, API key and salt joined by colons, hashed with
            // WebUtils.getMD5EncryptedString.
            String action = "app_rating_feedback";
            String apikey = PPUConstants.API_KEY_NAME;
            String security_key = PPUConstants.SALT_NAME;
            String token = apikey + ":" + security_key;
            String checksumstr = action + ":" + token;
            String checkSum = WebUtils.getMD5EncryptedString(checksumstr);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action);
            jsonObject.put("apikey", apikey);
            jsonObject.put("checksum", checkSum);

            JSONObject rating_feedback_data_object = new JSONObject();

            // On a fresh object accumulate behaves like put, storing the single app name value.
            rating_feedback_data_object.accumulate("app_name", StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE));
            rating_feedback_data_object.put("store_name", "Google Play Store");
            rating_feedback_data_object.put("app_version", pInfo.versionName);
            rating_feedback_data_object.put("os", "android");
            rating_feedback_data_object.put("os_version", os_version);
            rating_feedback_data_object.put("user_id", user_id);
            // The rating is sent as a string, so 2 becomes "2".
            rating_feedback_data_object.put("rating", rating_val_feedback + "");
            rating_feedback_data_object.put("feedback_text", edt_feedback);

            jsonObject.put("feedback_detail", rating_feedback_data_object);
            // The request is posted to an endpoint under the domain prefix from
            // PPUConstants.fetchPrefixDomainName, and the raw reply is returned.
            response = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.fetchPrefixDomainName(cn) + "api/v1.0/chatsectiondata");

        } catch (JSONException e) {
            // On a build error the empty response is returned. onPostExecute then hides the
            // loader, fails to parse "" and only prints that error.
            e.printStackTrace();
        }
        return response;
    }

    public void onPreExecute() {
        if(cn!=null) {
            // If the context is null no loader is created and the field stays null.
            dialog = UtilCommon.showProgressLoader(cn);
        }
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String st_response) {
        // A null response just hides the loader, with no message.
        if (st_response != null) {
            UtilCommon.hideProgressLoader(dialog);
            try {

                JSONObject responseJson = new JSONObject(st_response);
                String st = responseJson.optString("status");
                // optString yields "" when status is absent, which falls to the toast branch.
                if (st.equalsIgnoreCase("1")) {
                    SharedPreferences.Editor userDetailsEditor = SharedPrefrences.setPreferences(cn);
                    userDetailsEditor.putString(PPUConstants.IS_USERRATE_APP, "yes");
                    userDetailsEditor.commit();

                    // This local dialog shadows the field; the field still refers to the loader
                    // hidden above.
                    final Dialog dialog = new Dialog(cn);

                    // Hiding the title for the dialog
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    if (dialog != null) {
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                    }
                    dialog.setCanceledOnTouchOutside(false);
                    // The cast requires the context to be an Activity; any other Context throws
                    // ClassCastException.
                    dialog.setContentView(((Activity) cn).getLayoutInflater().inflate(R.layout.dialog_sucess_request, null));
                    TextView thamk_for_submit_feedback = (TextView) dialog.findViewById(R.id.thamk_for_submit_feedback);
                    thamk_for_submit_feedback.setText(LanguageConstants.thanks_you_feedback);

                    ((TextView) dialog.findViewById(R.id.tv_heading_thanks)).setText(LanguageConstants.thank_you);

                    // Handler() binds to the current looper. onPostExecute runs on the main
                    // thread, so after 3000 ms the event is logged and the dialog dismissed there.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            {
                                StaticUtilCommon.setFireBaseEvents("rate_review","when an user rate us (hamburger menu)",
                                        cn.getClass().getSimpleName(),"");
                                dialog.dismiss();
                            }
                        }
                    }, 3000);

                    // The three-second delay is counted from scheduling, which happens just before
                    // the dialog appears.
                    dialog.show();

                } else {
                    Custom_Toast.sucess_pop_up(cn, cn.getResources().getString(R.string.server_not_responding), 7, 0);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {
            UtilCommon.hideProgressLoader(dialog);
        }
        super.onPostExecute(st_response);
    }

}
