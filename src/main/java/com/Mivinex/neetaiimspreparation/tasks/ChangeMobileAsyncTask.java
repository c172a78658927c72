/*
 * Sends a mobile-number request to the tablet registration endpoint in the background and turns
 * the server's response code into dialogs, pop-ups or follow-up tasks on the main thread.
 * onPreExecute shows a progress loader. doInBackground computes the MD5 checksum into checksumm,
 * then builds and posts the JSON body that embeds it. onPostExecute hides the loader and
 * dispatches on response_code through check_response_codee. The constructor used decides which
 * optional state exists: only the OTP constructor sets otp_dialog, otp_value and dialog_view, and
 * only the listener constructor sets backListener.
 */
package com.Mivinex.neetaiimspreparation.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.loginprocess.OtpVerificationDialog;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeMobileAsyncTask extends AsyncTask<Void, Void, String> {

    /**
     * otp_value stays empty unless the OTP constructor supplies it; it is both hashed into the
     * checksum and sent as otp_code.
     */
    private String mobile_no = "", action = "", checksumm = "", type = "", otp_value = "";
    private Context context;
    private PackageInfo pInfo;
    /**
     * user_idd is set to an empty string by every constructor, so its checksum slot and the
     * user_id field are always empty.
     */
    private String os_version = "", user_idd = "";
    private Dialog dialog;
    /**
     * data_status selects the post-response path: 3 hands the raw reply to OtpVerificationDialog,
     * 0 lets code 5006 complete the change, and the follow-up task for code 5027 is created with
     * 2.
     */
    private int data_status;
    private SharedPreferences pref;
    /**
     * otp_dialog and dialog_view are set only by the OTP constructor; code 5006 (with data_status
     * 0) and code 5022 rely on them.
     */
    private Dialog otp_dialog;
    private View dialog_view;
    /**
     * backListener is never invoked here; it is only carried into the follow-up task started for
     * code 5027.
     */
    private BackListener backListener;

    /**
     * Constructor for a plain request with no OTP, dialog or listener, so otp_value stays empty.
     */
    public ChangeMobileAsyncTask(Context context, String mobile_no, String type, String action, int data_status) {
        this.context = context;
        this.mobile_no = mobile_no;
        this.action = action;
        this.type = type;
        this.data_status = data_status;
        this.user_idd = "";
        this.pref = SharedPrefrences.getPreferences(context);
    }

    /**
     * Constructor for the OTP step; it is the only one that supplies the dialog, view and OTP that
     * the 5006 and 5022 branches use.
     */
    public ChangeMobileAsyncTask(Context context, String mobile_no, String type, String action, int data_status, Dialog dialog, String otp, View dialog_view) {
        this.context = context;
        this.mobile_no = mobile_no;
        this.action = action;
        this.type = type;
        this.data_status = data_status;
        this.user_idd = "";
        otp_dialog = dialog;
        otp_value = otp;
        this.dialog_view = dialog_view;
        this.pref = SharedPrefrences.getPreferences(context);
    }

    /**
     * Constructor that keeps a BackListener so it can be passed to the task chained on code 5027.
     */
    public ChangeMobileAsyncTask(Context context, String mobile_no, String type, String action, int data_status, BackListener backListener) {
        this.context = context;
        this.mobile_no = mobile_no;
        this.action = action;
        this.type = type;
        this.data_status = data_status;
        this.user_idd = "";
        this.backListener = backListener;
        this.pref = SharedPrefrences.getPreferences(context);
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Fields are colon-joined with an extra empty slot after the OTP. For example, action
        // forgot_password, mobile M, type send and OTP 1234 give forgot_password:M:send:1234:::
        // followed by the API key and salt, because user_idd is empty.
        checksumm = WebUtils.getMD5EncryptedString(action + ":" + mobile_no + ":" + type + ":" + otp_value + "::" + user_idd + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);

        // This has to come after the checksum step, because the body copies checksumm into
        // api_details.
        JSONObject job = createJSONPostForMobileInfo();
        // The reply may be null or empty, and onPostExecute treats that as no response.
        String responce = WebUtils.getPostResponce(job.toString(), PPUConstants.fetchPrefixDomainName(context) + "api/v1.2/" + PPUConstants.TABLET_REGISTRATION);

        Log.e("Change_Mobile_number_pr", "url " + PPUConstants.fetchPrefixDomainName(context) + "api/v1.2/" + PPUConstants.TABLET_REGISTRATION);
        Log.e("Change_Mobile_number_pr", "object " + job);
        Log.e("Change_Mobile_number_pr", "response " + responce);
        return responce;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The loader is kept in dialog so onPostExecute can hide it.
        dialog = UtilCommon.showProgressLoader(this.context);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            String mobile_exits = "", msg = "";
            // The loader is hidden first, so it disappears even when the reply is empty or later
            // handling throws.
            UtilCommon.hideProgressLoader(dialog);
            // With a null or empty reply nothing further happens and the user sees no message.
            if (result != null && result.length() > 0) {

                // If parsing fails, mobile_exits and msg stay empty, so check_response_codee falls
                // to its default branch and shows an empty message.
                try {
                    JSONObject responseJson = new JSONObject(result);
                    if (responseJson.length() > 0) {

                        if (responseJson.has("status")) {
                            responseJson.getString("status");
                        }

                        if (responseJson.has("response_code")) {
                            mobile_exits = responseJson.getString("response_code");
                        }
                        if (responseJson.has("message")) {
                            msg = responseJson.getString("message");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // data_status 3 bypasses the code switch and passes the unparsed reply on, even if
                // it was not valid JSON.
                if (data_status == 3) {
                    OtpVerificationDialog.resent_otp_data(result);
                } else {
                    check_response_codee(mobile_exits, msg);
                    StaticUtilCommon.printLog("eclipse res code,msg", mobile_exits + " " + msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the server's response_code string to a UI action. Codes not listed, including the empty
     * string left by a failed parse, show the server message.
     */
    public void check_response_codee(String mobile_exits, String msg) {
        switch (mobile_exits) {
            case "5006":
                // With data_status 0 the OTP step is finished: the OTP dialog closes and
                // UpdateMobileDataOnServer is started for the number. Any other status reports the
                // number as already registered.
                if (data_status == 0) {
                    StaticUtilCommon.printLog("eclipse data staus", "" + data_status);
                    otp_dialog.dismiss();
                    new UpdateMobileDataOnServer(context, mobile_no).execute();
                } else {
                    Custom_Toast.sucess_pop_up(context, LanguageConstants.mobile_number_exits, 4, 0);
                }
                break;

            case "5013":
            // These two codes produce no UI action.
            case "5021":
                break;

            case "5019":
                // Opens a fresh OTP dialog for the same number with status 0.
                new OtpVerificationDialog(context, mobile_no, 0);
                break;

            case "5027":
                // Chains a second task that sends a forgot-password OTP with data_status 2. If
                // that task gets 5006 back, it shows the already-registered pop-up instead of
                // updating.
                new ChangeMobileAsyncTask(context, mobile_no, "send", "forgot_password", 2, backListener).execute();
                break;

            case "5010":
                new OtpVerificationDialog(context, mobile_no, 0);
                break;

            case "5002":
                Custom_Toast.sucess_pop_up(context, LanguageConstants.mobile_number_exits, 4, 0);
                break;

            case "5022":
                // The message appears as a snackbar on the OTP dialog's view, which only the OTP
                // constructor provides.
                Custom_Toast.showCustomAlertSnackOTP(dialog_view, msg);
                OtpVerificationDialog.resent_otp_edittext();
                break;

            default:
                Custom_Toast.sucess_pop_up(context, msg, 7, 0);
                break;
        }
    }

    /**
     * Builds an object with action, forgot_details and api_details. The forgot_details keys depend
     * on type, compared case-insensitively. A JSONException stops filling, and the partly built
     * object is still returned.
     */
    public JSONObject createJSONPostForMobileInfo() {
        JSONObject job = new JSONObject();
        try {
            job.put("action", action);
            JSONObject forgotDetails = new JSONObject();
            forgotDetails.put("value", mobile_no);
            forgotDetails.put("type", type);
            forgotDetails.put("app_key", "2");
            // verify_otp adds device identity: the Android ID, the stored Firebase token (empty if
            // none is saved), the OS release and the source platform.
            if (type.equalsIgnoreCase("verify_otp")) {
                forgotDetails.put("otp_code", otp_value);
                forgotDetails.put("newpwd", "");
                forgotDetails.put("user_id", user_idd);
                forgotDetails.put("device_id", Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID));

                forgotDetails.put("reg_id", pref.getString(PPUConstants.FIREBASE_TOKEN_ID, ""));

                // The UAE build flag adds fixed country id and dialing code fields.
                if (PPUConstants.IS_JEE_UAE) {
                    forgotDetails.put("country_id", "224");
                    forgotDetails.put("country_code", "971");
                }

                try {
                    os_version = Build.VERSION.RELEASE;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                forgotDetails.put("app_name", StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE));

                forgotDetails.put("source", "android");
                forgotDetails.put("operating_system_version", os_version);
                forgotDetails.put("app_version", pInfo.versionName);
            } else {
                // Any other type sends the OTP (empty unless supplied), the app version and name,
                // and an empty user_id.
                forgotDetails.put("otp_code", otp_value);
                forgotDetails.put("newpwd", "");
                try {
                    pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                String app_name = StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE);
                forgotDetails.put("app_version", pInfo.versionName);
                forgotDetails.put("app_name", app_name);
                forgotDetails.put("user_id", "");
                // Only type send tags the request with the profile screen and, for the UAE build,
                // the country code and flag.
                if (type.equalsIgnoreCase("send")) {
                    forgotDetails.put("action_screen", "profile");
                    if (PPUConstants.IS_JEE_UAE) {
                        forgotDetails.put("country_code", "971");
                        forgotDetails.put("is_jee_uae", 1);
                    }
                }
            }
            job.put("forgot_details", forgotDetails);
            // api_details pairs the API key with the checksum computed in doInBackground. Calling
            // this method before doInBackground would send the empty initial checksum.
            JSONObject apiDetails = new JSONObject();
            apiDetails.put("apikey", PPUConstants.API_KEY_NAME);
            apiDetails.put("checksum", checksumm);
            job.put("api_details", apiDetails);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return job;
    }


}
