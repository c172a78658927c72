/*
 * Sends one phone-number or OTP request to the tablet registration endpoint and acts on the reply
 * according to the integer mode in data_status. Each constructor fills a different set of fields:
 * plain send or info requests, the reset-password step with its two layouts, OTP verification with
 * a dialog view, or a sign-in that carries an access id. doInBackground first builds a
 * colon-joined MD5 checksum, then the request JSON that embeds it, posts it, and for modes 4, 5,
 * 31 and 32 starts side tasks off the UI thread. onPostExecute reads status and response_code and
 * dispatches to the host's UserSignInInterface callbacks, the OtpVerificationDialog static
 * helpers, or helpers that save user_details to preferences and start the next activity. State is
 * shared through SharedPreferences, Singleton fields and static PPUConstants flags, and every
 * branch that navigates casts context to Activity.
 */
package com.Mivinex.neetaiimspreparation.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.ChangeBoardClassActivity;
import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Interface.UserSignInInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.CheckSubscriptionStatus;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.GenrateJsonForStream;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SavePrefrenceValues;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.CreatePassordNewClass;
import com.Mivinex.neetaiimspreparation.loginprocess.CreateNewPasswordActivity;
import com.Mivinex.neetaiimspreparation.loginprocess.OtpVerificationDialog;
import com.Mivinex.neetaiimspreparation.loginprocess.SignInAndUserSignUpActivity;
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.models.ModelFetchBoardData;
import com.Mivinex.neetaiimspreparation.models.ModelForUserLoginData;
import com.Mivinex.neetaiimspreparation.models.ModelSubjectList;
import com.Mivinex.neetaiimspreparation.models.ModelclassData;
import com.Mivinex.neetaiimspreparation.models.UserPreferencesModel;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMobileInfoAsyncTask extends AsyncTask<Void, Void, String> {
    /**
     * Used as a plain Context, cast to Activity when navigating, and cast to UserSignInInterface
     * for the modes that call the host back (0, 1, 7, 11, 12, 91).
     */
    private Context context;
    /**
     * dialog is the progress loader owned by this task, shown in onPreExecute and hidden in
     * onPostExecute; otp_dialog belongs to the caller and is only dismissed here once a
     * verification step succeeds.
     */
    private Dialog dialog, otp_dialog;
    /**
     * Sent as forgot_details.value and hashed into the checksum; in the mode 6 follow-up request
     * it carries the username taken from the reply.
     */
    private String mobile_no;
    /**
     * os_version is set only by the OTP-verification constructor, so the other constructors send
     * an empty operating_system_version in mode 3.
     */
    private String action, os_version = "";
    /**
     * Chooses the checksum formula and the request body branch; "verify_otp" also adds device and
     * app fields to the body.
     */
    private String type;
    private SharedPreferences pref;
    /**
     * Mode selector shared by doInBackground, createGetMobileInfoPostData and the switch in
     * onPostExecute; the values handled are 0–7, 11, 12, 31, 32, 91 and 92, and any other value
     * does nothing after the loader is hidden.
     */
    private int data_status;
    /**
     * Left null by the second and fourth constructors, and by the others unless type matches, so a
     * mode that calls back must be started with a type of "info" or "send".
     */
    private UserSignInInterface userSignIn_interface;
    /**
     * dialog_view is where the OTP error snack bars of modes 3, 5, 31 and 92 are drawn; dialogview
     * is used only for the failure message of the reset-password step.
     */
    private View dialog_view, dialogview;
    /**
     * Swapped by reset_password_otp_verify to show the success panel; only the second constructor
     * sets them, so mode 4 needs that constructor.
     */
    private LinearLayout create_new_password_layout, pass_succesful_layout;
    /**
     * access_id_check_status is "1" only when the fourth constructor is used, and only then does
     * the request carry an access_id_check key.
     */
    private String profile_pic_url = "", access_id = "", access_id_check_status, access_type = "";
    /**
     * Reassigned to a fresh manager inside UpdateDataOnServer.onPostExecute.
     */
    private DbManager testPrepDbManager;
    private ArrayList<ModelForUserLoginData> user_info_list;
    /**
     * Filled by the third constructor and fetched again in createGetMobileInfoPostData, so
     * app_version can be sent whichever constructor ran.
     */
    private PackageInfo pInfo;

    /**
     * checksumm is written in doInBackground and read by createGetMobileInfoPostData, so the hash
     * must be computed before the body is built. uId and class_id_dummy are set by
     * setDefault_class_11 or createJson1 and read later by UpdateDataOnServer and
     * createJsonPostDataToUpdate.
     */
    private String checksumm = "", otp_value = "", app_name_code = "", confirm_pass = "", uId = "", class_id_dummy = "";
    private ArrayList<ClassModel> arr_Test_board_class_data;
    private String TAG = "GetMobileInfoAsyncTask";
    /**
     * user_id is set only by the reset-password constructor, from preferences, and feeds the mode
     * 4 checksum and body.
     */
    private String user_id, fb_email = "", fb_name;
    /**
     * Profile-update template with 17 %s slots: fifteen userinfo fields in the order written, then
     * apikey and checksum. Values are pasted in as raw text inside quotes, so any quote in a value
     * has to be escaped first; createJson1 passes the name, city and school through jsonText to do
     * that.
     */
    private final String jsonUploadData = "{\"userinfo\":{\"user_id\":\"%s\",\"name\":\"%s\",\"gender\":\"%s\",\"postalcode\":\"%s\",\"phonecode\":\"%s\",\"phonenumber\":\"%s\",\"country_id\":\"%s\",\"city\":\"%s\",\"state_id\":\"%s\",\"board_id\":\"%s\",\"class_id\":\"%s\",\"school_name\":\"%s\",\"address\":\"%s\",\"email\":\"%s\",\"dob\":\"%s\"},\"api_details\":{\"apikey\":\"%s\",\"checksum\":\"%s\"}}";
    /**
     * Set only by the fourth constructor; together with APPLICATION_CODE 5 it makes
     * login_with_facebook_if_not_jee hand user details to SignInAndUserSignUpActivity before
     * navigating.
     */
    private boolean isFromFB;

    /**
     * General constructor for send, info and forgot-password requests; onPostExecute re-enters it
     * from mode 6 with type "send", action "forgot_password" and mode 11.
     */
    public GetMobileInfoAsyncTask(Context context, String mobile_no, String type, String action, int data_status) {
        this.context = context;
        this.mobile_no = mobile_no;
        this.action = action;
        this.type = type;
        this.data_status = data_status;
        pref = SharedPrefrences.getPreferences(context);
        access_id_check_status = "0";
        // If the context does not implement the interface, the ClassCastException is caught and
        // printed and the field stays null, so a later callback in modes such as 0 or 7 would
        // fail.
        if (type.equalsIgnoreCase("info") || type.equalsIgnoreCase("send")) {
            try {
                userSignIn_interface = (UserSignInInterface) context;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        testPrepDbManager = new DbManager(context);
    }

    /**
     * Constructor for the reset-password step (mode 4): confirm_pass is the new password and the
     * two layouts are swapped on success.
     */
    public GetMobileInfoAsyncTask(Context context, String mobile_no, String type, String action, int data_status, String confirm_pass, Dialog otp_dialog, View dialogview,
                                  LinearLayout create_new_password_layout, LinearLayout pass_succesful_layout) {
        this.context = context;
        this.mobile_no = mobile_no;
        this.action = action;
        this.type = type;
        this.data_status = data_status;
        this.confirm_pass = confirm_pass;
        this.otp_dialog = otp_dialog;
        this.dialogview = dialogview;
        this.create_new_password_layout = create_new_password_layout;
        this.pass_succesful_layout = pass_succesful_layout;
        pref = SharedPrefrences.getPreferences(context);
        // Read once here, so a user id saved after construction is not seen by this task.
        user_id = pref.getString(PPUConstants.USERID, "");
        access_id_check_status = "0";
        testPrepDbManager = new DbManager(context);
    }

    /**
     * Constructor for OTP verification: keeps the typed otp_value and the view used for error
     * snack bars, and collects app code, OS release and package info for the verify_otp body.
     */
    public GetMobileInfoAsyncTask(Context context, String mobile_no, String type, String action, int data_status, Dialog otp_dialog, String otp_value, View dialog_view) {
        this.context = context;
        this.mobile_no = mobile_no;
        this.action = action;
        this.type = type;
        this.data_status = data_status;
        this.otp_dialog = otp_dialog;
        this.otp_value = otp_value;
        this.dialog_view = dialog_view;
        pref = SharedPrefrences.getPreferences(context);
        app_name_code = StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE);
        os_version = Build.VERSION.RELEASE;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        access_id_check_status = "0";
        // Unlike the first constructor this cast is not guarded, so a context that does not
        // implement the interface makes construction throw ClassCastException when type is "info".
        if (type.equalsIgnoreCase("info")) {
            userSignIn_interface = (UserSignInInterface) context;
        }
        testPrepDbManager = new DbManager(context);
    }

    /**
     * Constructor for a sign-in that carries an access id: stores display name, email, access id,
     * picture URL and access type, and switches on the access_id_check flag.
     */
    public GetMobileInfoAsyncTask(Context context, String mobile_no, String type, String action, int data_status, String fb_name, String fb_email,
                                  String access_id, String profile_pic_url, String access_type, boolean isFromFB) {
        this.context = context;
        this.mobile_no = mobile_no;
        this.action = action;
        this.type = type;
        this.data_status = data_status;
        this.fb_name = fb_name;
        this.fb_email = fb_email;
        this.access_id = access_id;
        this.profile_pic_url = profile_pic_url;
        this.access_type = access_type;
        pref = SharedPrefrences.getPreferences(context);
        access_id_check_status = "1";
        testPrepDbManager = new DbManager(context);
        this.isFromFB = isFromFB;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before any background work, so the loader is on screen while the
        // request runs.
        dialog = UtilCommon.showProgressLoader(context);
    }

    @Override
    protected String doInBackground(Void... voids) {

        // The checksum is the MD5 helper applied to colon-joined fields in the same order they go
        // into forgot_details (action, value, type, otp_code, newpwd, user_id), then API key and
        // salt. Mode 4 takes the OTP from Singleton, where mode 3 stored it on success, and takes
        // the new password and user id from the constructor.
        if (data_status == 4)
            checksumm = WebUtils.getMD5EncryptedString(action + ":" + mobile_no + ":" + type + ":" + Singleton.getInstance().otp_value +
                    ":" + confirm_pass + ":" + user_id + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME).trim();
        else {
            // For verify_otp with OTP 1234 and stored user id 7 the hashed text is
            // "action:mobile:verify_otp:1234::7:KEY:SALT"; the empty newpwd leaves the double
            // colon. Other types hash "action:mobile:type:otp:::KEY:SALT", matching the empty
            // newpwd and user_id sent in the body.
            if (type.equalsIgnoreCase("verify_otp"))
                checksumm = WebUtils.getMD5EncryptedString(action + ":" + mobile_no + ":" + type + ":" + otp_value +
                        ":" + ":" + pref.getString(PPUConstants.USERID, "") + ":" + PPUConstants.API_KEY_NAME +
                        ":" + PPUConstants.SALT_NAME).trim();
            else
                checksumm = WebUtils.getMD5EncryptedString(action + ":" + mobile_no + ":" + type + ":" + otp_value +
                        ":::" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME).trim();
        }

        // Has to come after the checksum, because the body copies checksumm into api_details.
        JSONObject json = createGetMobileInfoPostData(data_status);
        // Blocking POST to the v1.2 registration path under the prefix domain; whatever it returns
        // is logged, handed to onPostExecute, and parsed there.
        String result = WebUtils.getPostResponce(json.toString(), PPUConstants.fetchPrefixDomainName(context) + "api/v1.2/" +
                PPUConstants.TABLET_REGISTRATION);
        StaticUtilCommon.printLog(TAG, "DATA status  " + String.valueOf(data_status));
        StaticUtilCommon.printLog(TAG, "url " + PPUConstants.fetchPrefixDomainName(context) + "api/v1.2/" + PPUConstants.TABLET_REGISTRATION);
        StaticUtilCommon.printLog(TAG, "request action " + json.optString("action"));
        StaticUtilCommon.printLog(TAG, "response " + result);

        // Only the verification and password modes do work here. Parsing happens on the background
        // thread so the follow-up tasks below can start before onPostExecute runs.
        if (data_status == 4 || data_status == 31 || data_status == 5 || data_status == 32) {
            try {
                // A reply that is not JSON lands in the catch below, which hides the loader; the
                // raw result is still returned to onPostExecute.
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("user_details")) {
                    // When user_details has no test_prep_details array, a profile update is
                    // posted. An AsyncTask has to be created and executed on the UI thread, so it
                    // is posted with runOnUiThread, which requires context to be an Activity.
                    if (jsonObject.optJSONObject("user_details") == null || !jsonObject.optJSONObject("user_details").has("test_prep_details") ||
                            jsonObject.optJSONObject("user_details").optJSONArray("test_prep_details") == null) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new ProfileUpdateDataOnServer(context, jsonObject).execute();
                            }
                        });
                    }
                    // On success the current board and class preferences are copied into the
                    // Singleton dummy fields here, before onPostExecute saves the new user_details
                    // over those preferences.
                    if (jsonObject.has("status") && jsonObject.optString("status").equalsIgnoreCase("1")) {
                        Singleton.getInstance().dummy_board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
                        Singleton.getInstance().dummy_class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
                        Singleton.getInstance().dummy_class_name = pref.getString(PPUConstants.USER_CLASS_NAME, "");
                        Singleton.getInstance().dummy_board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
                        JSONObject userDetailsObj = jsonObject.optJSONObject("user_details");
                        if (userDetailsObj != null) {
                            // Analytics only: mode 5 logs the sign-up verification events, and
                            // mode 31 logs the OTP-login events together with a per-class event
                            // built from the saved class name.
                            if (data_status == 5) {
                                StaticUtilCommon.setFireBaseEvents("sign_up_otp_verified", "When user enters OTP", getClass().getSimpleName(), "44dfpu");
                                String class_nm = SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_CLASS_NAME, "");
                                StaticUtilCommon.setEventsDynamic11_12Class("When user do not opted for instant OTP verification for Class ", "sign_up_otp_verified_", context, getClass().getSimpleName(), class_nm);
                            } else if (data_status == 31) {
                                StaticUtilCommon.setFireBaseEvents("login_via_otp", "when user login with otp", getClass().getSimpleName(), "i1vof0");
                                StaticUtilCommon.setFireBaseEvents("sign_up_otp_verified_later", "When user do not opted for instant OTP verification", getClass().getSimpleName(), "");
                                String class_nm = SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_CLASS_NAME, "");
                                StaticUtilCommon.setEventsDynamic11_12Class("When user login with OTP first time to be fire in click of arrow for Class ", "sign_up_otp_verified_later_", context, getClass().getSimpleName(), class_nm);
                            }
                            // Passes the user id from the reply and the board and class ids just
                            // copied into Singleton, with the "add" operation.
                            new GenrateJsonForStream("add", Singleton.getInstance().has_subject_id, userDetailsObj.optString("user_id"), context, Singleton.getInstance().dummy_class_id, Singleton.getInstance().dummy_board_id);
                            // optString returns an empty string rather than null for a missing
                            // key, so this check passes whenever user_details exists.
                            if (userDetailsObj.optString("user_id") != null)
                                new CheckSubscriptionStatus(context, userDetailsObj.optString("user_id"), "");
                        }
                    }
                }
            } catch (JSONException e) {
                UtilCommon.hideProgressLoader(dialog);
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            // The loader is hidden before parsing, so it closes even when the reply is not JSON
            // and the catch below runs.
            UtilCommon.hideProgressLoader(dialog);
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("message");
            String response_code = "";
            // Stored statically so the next request built by createGetMobileInfoPostData echoes
            // this timestamp back.
            if (jsonObject.has("request_timestamp"))
                PPUConstants.request_timestamp = jsonObject.optString("request_timestamp");

            if (jsonObject.has("response_code"))
                response_code = jsonObject.optString("response_code");

            // Each case maps one mode to its reply handling; modes that share a handler are listed
            // together, and an unlisted mode ends with nothing shown.
            switch (data_status) {
                case 0:
                    // Mode 0 gives the raw reply to the host without checking status.
                    userSignIn_interface.showOthersFields(result);
                    break;
                // Modes 1 and 11 (and 91 below) handle a successful OTP send: record the pending
                // OTP action, copy the old board and class into Singleton, save user_details with
                // the "send" flag, start the subject sync and open the OTP dialog. A failure
                // status goes back to the host. The test is on the raw text, so "user_details"
                // anywhere in the reply counts.
                case 11:
                case 1:
                    if (status.equalsIgnoreCase("1")) {
                        if (result.contains("user_details")) {
                            saveOTPActionValue();
                            JSONObject jsonObject_userdetails = jsonObject.optJSONObject("user_details");
                            Singleton.getInstance().dummy_board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
                            Singleton.getInstance().dummy_class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
                            Singleton.getInstance().dummy_class_name = pref.getString(PPUConstants.USER_CLASS_NAME, "");
                            Singleton.getInstance().dummy_board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
                            new SavePrefrenceValues().parseUserData(jsonObject_userdetails, context, "send");
                            syncSubjectData();
                            // The dialog receives the same mode, so its verify step can start this
                            // task again in the matching verification mode.
                            new OtpVerificationDialog(context, mobile_no, data_status);
                        }
                    } else
                        userSignIn_interface.showOthersFields(result);
                    break;
                case 7:
                    userSignIn_interface.showPasswordScreenFields(result);
                    break;
                case 2:
                    // Mode 2 hands the raw reply of a resend request to the open OTP dialog.
                    OtpVerificationDialog.resent_otp_data(result);
                    break;
                case 3:
                    // Only status "0" with response code 5022 or 5024 keeps the dialog open with
                    // the message and reset input. For example, status "0" with code 5001 falls to
                    // the else branch and is handled as a success.
                    if (status.equalsIgnoreCase("0") && (response_code.equalsIgnoreCase("5022") || response_code.equalsIgnoreCase("5024"))) {
                        Custom_Toast.showCustomAlertSnackOTP(dialog_view, msg);
                        OtpVerificationDialog.resent_otp_edittext();
                    } else {
                        if (otp_dialog != null)
                            otp_dialog.dismiss();

                        // Saved for the next step: the mode 4 request reads this value for both
                        // its checksum and its otp_code.
                        Singleton.getInstance().otp_value = otp_value;
                        PPUConstants.SignIN_To_Dashboard = true;
                        JSONObject jsonObject_userdetails = jsonObject.optJSONObject("user_details");
                        if (jsonObject_userdetails != null) {
                            new SavePrefrenceValues().parseUserData(jsonObject_userdetails, context, "");
                        }
                        // Logs the app_invoke event for the now signed-in user before leaving this
                        // screen.
                        new UserLogStatusAsyncTask(context, "app_invoke").execute();
                        // Flags the password-creation screen as opened from this flow; the extras
                        // tell it the number and the source.
                        PPUConstants.isCreatePassCall = true;
                        Intent intent = new Intent(context, CreateNewPasswordActivity.class);
                        intent.putExtra("mobile_number", mobile_no);
                        intent.putExtra("wherefrom", "GetMobileinfo");
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                    break;
                case 4:
                    // Mode 4 verifies the OTP together with the new password; the result is shown
                    // in the caller's layouts.
                    reset_password_otp_verify(status, msg, jsonObject);
                    break;
                case 5:
                    // Same response-code check as mode 3. Past it, FROM_FACEBOOK_GOOGLE "1"
                    // selects the social sign-in path and is reset to "0" at once, so it applies
                    // to a single reply.
                    if (status.equalsIgnoreCase("0") && (response_code.equalsIgnoreCase("5022") || response_code.equalsIgnoreCase("5024"))) {
                        Custom_Toast.showCustomAlertSnackOTP(dialog_view, msg);
                        OtpVerificationDialog.resent_otp_edittext();
                    } else {
                        if (PPUConstants.FROM_FACEBOOK_GOOGLE.equalsIgnoreCase("1")) {
                            PPUConstants.FROM_FACEBOOK_GOOGLE = "0";
                            if (status.equalsIgnoreCase("1")) {
                                // getJSONObject throws when user_details is missing; the outer
                                // catch then skips the rest of this case, including the login
                                // call.
                                JSONObject userobject = jsonObject.getJSONObject("user_details");
                                if (userobject != null) {
                                    // The picture URL is committed to preferences before the
                                    // image-update task is created with the user's name, id and
                                    // ids.
                                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                                    editor.putString(PPUConstants.USER_IMAGE, PPUConstants.PROFILE_PIC_FB_GOOGLE);
                                    editor.putBoolean(PPUConstants.IMG_UPDATE, Singleton.getInstance().img_update);
                                    editor.commit();

                                    // The "-NA-" placeholder is stripped from the class and board
                                    // ids before they are passed on.
                                    new UpdateProfileImageAsyncTask(context, userobject.optString("display_name"), userobject.optString("user_id"), userobject.optString("classId").replaceAll("-NA-", ""),
                                            userobject.optString("boardId").replaceAll("-NA-", ""), PPUConstants.PROFILE_PIC_FB_GOOGLE);
                                }
                            }
                            login_with_otp_verify_from_facebook(jsonObject);
                        } else
                            verifySignUpOTP(jsonObject);
                    }
                    break;
                case 6:
                    // An empty reply object does nothing. Status "1" completes the login; status
                    // "0" with code 5005 takes the username from user_details and starts a mode 11
                    // forgot-password send to it.
                    if (jsonObject.length() > 0) {
                        if (status.equalsIgnoreCase("1")) {
                            login_with_otp_verify_from_facebook(jsonObject);
                        } else if (status.equalsIgnoreCase("0") && response_code.equalsIgnoreCase("5005")) {
                            JSONObject userDetailsObj = jsonObject.optJSONObject("user_details");
                            String userid = "";
                            if (userDetailsObj != null)
                                userid = userDetailsObj.optString("username");
                            // Marks the follow-up OTP send as coming from this sign-in path.
                            PPUConstants.FROM_FACEBOOK = 1;
                            // The first constructor with type "send" casts context to
                            // UserSignInInterface, so the mode 11 reply can fall back to
                            // showOthersFields.
                            new GetMobileInfoAsyncTask(context, userid, "send", "forgot_password", 11).execute();
                        }
                    }
                    break;
                case 12:
                    // Mode 12 passes the raw reply to the host's second fields callback.
                    userSignIn_interface.showOthersFieldsnew(result);
                    break;
                case 92: {
                    // Past the same response-code check, mode 92 opens the password-creation
                    // screen with the sign-up and terms-and-conditions extras and closes this
                    // activity.
                    if (status.equalsIgnoreCase("0") && (response_code.equalsIgnoreCase("5022") || response_code.equalsIgnoreCase("5024"))) {
                        Custom_Toast.showCustomAlertSnackOTP(dialog_view, msg);
                        OtpVerificationDialog.resent_otp_edittext();
                    } else {
                        Intent intent = new Intent(context, CreatePassordNewClass.class);
                        intent.putExtra("from_signup", "sign_up");
                        intent.putExtra("is_from_term_and_condition", true);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                    break;
                }

                case 31:
                    // Unlike modes 3 and 5, any status "0" counts as failure here; an empty
                    // message falls back to the generic error text.
                    if (status.equalsIgnoreCase("0")) {
                        if (msg.isEmpty())
                            Custom_Toast.showCustomAlertSnackOTP(dialog_view, LanguageConstants.something_went_wrong_text);
                        else
                            Custom_Toast.showCustomAlertSnackOTP(dialog_view, msg);

                        OtpVerificationDialog.resent_otp_edittext();
                    } else
                        login_with_otp_verify(jsonObject);
                    break;
                case 32:
                    // Same code check as mode 3, but the OTP field is only reset, with no message
                    // shown.
                    if (status.equalsIgnoreCase("0") && (response_code.equalsIgnoreCase("5022") || response_code.equalsIgnoreCase("5024")))
                        OtpVerificationDialog.resent_otp_edittext();
                    else
                        login_with_otp_verify_from_facebook(jsonObject);
                    break;
                case 91:
                    // Same handling as modes 1 and 11, kept as a separate case.
                    if (status.equalsIgnoreCase("1")) {
                        if (result.contains("user_details")) {
                            saveOTPActionValue();
                            JSONObject jsonObject_userdetails = jsonObject.optJSONObject("user_details");
                            Singleton.getInstance().dummy_board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
                            Singleton.getInstance().dummy_class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
                            Singleton.getInstance().dummy_class_name = pref.getString(PPUConstants.USER_CLASS_NAME, "");
                            Singleton.getInstance().dummy_board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
                            new SavePrefrenceValues().parseUserData(jsonObject_userdetails, context, "send");
                            syncSubjectData();
                            new OtpVerificationDialog(context, mobile_no, data_status);
                        }
                    } else
                        userSignIn_interface.showOthersFields(result);
                    break;
            }

        } catch (JSONException e) {
            UtilCommon.hideProgressLoader(dialog);
            e.printStackTrace();
        }
    }

    /**
     * Writes to the separate OTP-action preferences: the pending action becomes "verify_otp" and
     * the saved number and new password are cleared. commit writes synchronously.
     */
    private void saveOTPActionValue() {
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences__ForOtpAction(context);
        editor.putString(PPUConstants.OTP_ACTION, "verify_otp");
        editor.putString(PPUConstants.MOBILE_NU, "");
        editor.putString(PPUConstants.NEW_PASS, "");
        editor.commit();
    }

    /**
     * Fetches the subject list for the saved class on a plain thread. It reads preferences when it
     * runs, so it sees the user_details saved just before the call. Nothing starts unless a user
     * id is stored.
     */
    private void syncSubjectData() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The hashed fields follow the query parameters in order; for class 12 and user 7
                // the text is "0:12:7:class:0:50:mcq:KEY:SALT".
                String checksum = WebUtils.getMD5EncryptedString("0" + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + pref.getString(PPUConstants.USERID, "") +
                        ":class:0:50:mcq:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                // Post_fix_url is appended before the checksum parameter, so checksum is always
                // the last parameter in the query.
                String url = PPUConstants.fetchDomainName(context) + "boardclasslists?all_board_id=0&parent_id=" + pref.getString(PPUConstants.USER_CLASS_ID, "") +
                        "&user_id=" + pref.getString(PPUConstants.USERID, "") + "&parent=class&start=0&offset=50&type=mcq" +
                        PPUConstants.Post_fix_url + "&checksum=" + checksum;
                new ModelSubjectList().getSubjectData(url, context, pref.getString(PPUConstants.USER_CLASS_ID, ""),
                        pref.getString(PPUConstants.USERID, ""));
                StaticUtilCommon.printLog("Get_boardclasslists", url);
            }
        });
        if (!pref.getString(PPUConstants.USERID, "").equalsIgnoreCase(""))
            thread.start();
    }

    /**
     * Finishes sign-up verification: saves user_details with the "varifai" flag, records whether a
     * password exists, logs app_invoke, closes the OTP dialog and opens the password-creation
     * screen. Nothing happens when user_details is absent or null.
     */
    private void verifySignUpOTP(JSONObject jsonObject) {
        try {
            if (jsonObject.has("user_details")) {
                JSONObject jsonObject_userdetails = jsonObject.optJSONObject("user_details");
                if (jsonObject_userdetails != null) {
                    new SavePrefrenceValues().parseUserData(jsonObject_userdetails, context, "varifai");
                    // getInt also accepts a numeric string, but a missing or non-numeric value
                    // throws; the catch then skips the dismissal and navigation below.
                    if (jsonObject_userdetails.getInt("is_password_created") == 0) PPUConstants.USER_HAS_NO_PASSWORD = "no_password";
                    else PPUConstants.USER_HAS_NO_PASSWORD = "";
                    new UserLogStatusAsyncTask(context, "app_invoke").execute();

                    if (otp_dialog != null)
                        otp_dialog.dismiss();

                    StaticUtilCommon.setFireBaseEvents("sign_up_after_otp_verification", "when user verify otp", getClass().getSimpleName(), "fgjqqm");
                    // The static flag tells later screens that this user came from sign-up.
                    PPUConstants.fromsignup = "signup";
                    Intent intent = new Intent(context, CreatePassordNewClass.class);
                    intent.putExtra("from_signup", "sign_up");
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds {action, forgot_details, api_details}. The first three branches mirror the checksum
     * cases, so a field added to one must also go into the hash. The status parameter is always
     * the same as data_status here, since doInBackground passes data_status.
     */
    private JSONObject createGetMobileInfoPostData(int status) {
        JSONObject json = new JSONObject();
        try {
            json.put("action", action);
            JSONObject json_forgot_details = new JSONObject();
            json_forgot_details.put("value", mobile_no);
            json_forgot_details.put("type", type);
            json_forgot_details.put("app_key", "2");
            // Mode 4 sends the OTP saved by mode 3, the new password and the user id read at
            // construction.
            if (data_status == 4) {
                json_forgot_details.put("otp_code", Singleton.getInstance().otp_value);
                json_forgot_details.put("newpwd", confirm_pass);
                json_forgot_details.put("user_id", user_id);
            } else if (type.equalsIgnoreCase("verify_otp")) {
                json_forgot_details.put("otp_code", otp_value);
                json_forgot_details.put("newpwd", "");
                json_forgot_details.put("user_id", pref.getString(PPUConstants.USERID, ""));

                json_forgot_details.put("device_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                json_forgot_details.put("reg_id", pref.getString(PPUConstants.FIREBASE_TOKEN_ID, ""));
                json_forgot_details.put("app_name", app_name_code);
                json_forgot_details.put("source", "android");
                json_forgot_details.put("operating_system_version", os_version);
                json_forgot_details.put("app_version", pInfo.versionName);
                // When IS_JEE_UAE is set, fixed country fields are added to the body.
                if (PPUConstants.IS_JEE_UAE) {
                    json_forgot_details.put("country_id", "224");
                    json_forgot_details.put("country_code", "971");
                }
            } else {
                if (PPUConstants.IS_JEE_UAE) {
                    json_forgot_details.put("country_code", "971");
                    json_forgot_details.put("is_jee_uae", 1);
                }
                json_forgot_details.put("otp_code", otp_value);
                json_forgot_details.put("newpwd", "");
                json_forgot_details.put("user_id", "");
            }

            // The key is added only for the access-id constructor; otherwise it is left out of the
            // body rather than sent as "0".
            if (access_id_check_status.equalsIgnoreCase("1"))
                json_forgot_details.put("access_id_check", access_id_check_status);

            // Mode 11 tags the request with the login_otp screen.
            if (status == 11) {
                json_forgot_details.put("action_screen", "login_otp");
            }

            // Mode 3 adds device details; put replaces any device_id or source already written by
            // the verify_otp branch.
            if (status == 3) {
                json_forgot_details.put("action_screen", "");
                json_forgot_details.put("device_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                json_forgot_details.put("reg_id", pref.getString(PPUConstants.FIREBASE_TOKEN_ID, ""));
                json_forgot_details.put("source", "android");
                json_forgot_details.put("operating_system_version", os_version);
            }

            // Loaded again so every mode sends app_version and app_name; these puts replace the
            // values the verify_otp branch wrote.
            try {
                pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            app_name_code = StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE);
            json_forgot_details.put("app_version", pInfo.versionName);
            json_forgot_details.put("app_name", app_name_code);
            // Echoes the timestamp saved from the previous reply; the first request sends whatever
            // PPUConstants starts with.
            json_forgot_details.put("request_timestamp", PPUConstants.request_timestamp);

            json.put("forgot_details", json_forgot_details);
            JSONObject json_api_details = new JSONObject();
            json_api_details.put("apikey", PPUConstants.API_KEY_NAME);
            json_api_details.put("checksum", checksumm);

            json.put("api_details", json_api_details);
        } catch (JSONException e) {
            // A JSONException leaves the body partly filled, and it is posted as it is.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Sets a default board and class for a user whose reply had no test_prep_details. It saves
     * them to preferences and the local TOC table, and pushes them to the server when online. Only
     * APPLICATION_CODE 5 chooses values; for other codes every id and name stays empty and empties
     * are saved.
     */
    private void setDefault_class_11(String user_id) {
        String board_id = "", rack_id = "", rack_name = "", board_name = "", rack_type_id = "";
        DbManager.getBoardFrom_db(context);
        // A local manager shadows the field for this method.
        DbManager testPrepDbManager = new DbManager(context);
        ArrayList<ClassModel> all_data = testPrepDbManager.getAllTestDataExceptTOC();
        if (PPUConstants.APPLICATION_CODE == 5) {
            if (all_data != null && all_data.size() > 0) {
                // Each entry whose board name contains "jee" or "med" overwrites the choice, so
                // the last match wins. contains("class xi") also matches "class xii". When a board
                // matches but its rack does not, fixed rack values are used and rack_type_id keeps
                // its previous value.
                for (int i = 0; i < all_data.size(); i++) {
                    if (all_data.get(i).getBoard_name().toLowerCase().contains("jee")) {
                        board_id = all_data.get(i).getBoard_id() + "";
                        board_name = all_data.get(i).getBoard_name();
                        if (all_data.get(i).getRack_name().toLowerCase().contains("class xi")) {
                            rack_id = all_data.get(i).getRack_id();
                            rack_name = all_data.get(i).getRack_name();
                            rack_type_id = all_data.get(i).getRack_type_id();
                        } else {
                            rack_id = "425766";
                            rack_name = "Class XI";
                        }
                    }
                    if (all_data.get(i).getBoard_name().toLowerCase().contains("med")) {
                        board_id = all_data.get(i).getBoard_id() + "";
                        board_name = all_data.get(i).getBoard_name();
                        if (all_data.get(i).getRack_name().toLowerCase().contains("class xi")) {
                            rack_id = all_data.get(i).getRack_id();
                            rack_name = all_data.get(i).getRack_name();
                            rack_type_id = all_data.get(i).getRack_type_id();
                        } else {
                            rack_id = "425766";
                            rack_name = "Class XI";
                        }
                    }
                }
            } else {
                // With no local test data at all, fixed board and rack values are used.
                board_id = "439";
                board_name = "JEE";
                rack_id = "425766";
                rack_name = "Class XI";
            }
        }

        // Besides the board and class, the saved test selection is reset, so no test rack stays
        // selected.
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
        editor.putString(PPUConstants.USER_BOARD_ID, board_id);
        editor.putString(PPUConstants.USER_BOARD_NAME, board_name);
        editor.putString(PPUConstants.USER_CLASS_ID, rack_id);
        editor.putString(PPUConstants.USER_CLASS_NAME, rack_name);
        editor.putString(PPUConstants.CLASS_POSITION, "0");
        editor.putString(PPUConstants.USER_HAS_SELECTED_TEST, "0");
        editor.putString(PPUConstants.USER_SELECTED_TEST_RACK_ID, "");
        editor.commit();

        ClassModel classModel = new ClassModel();
        // parseInt requires a numeric user id; anything else throws NumberFormatException out of
        // this method.
        classModel.setUserId(Integer.parseInt(user_id));
        classModel.setRack_id(rack_id);
        classModel.setRack_name(rack_name);
        classModel.setRack_type_id(rack_type_id);
        classModel.setRack_type_name(rack_name);
        classModel.setIs_preffered(1);
        classModel.setIs_selected(0);
        // The board id is parsed only when one was chosen, since parseInt("") would throw for
        // codes other than 5.
        if (!board_id.isEmpty()) classModel.setBoard_id(Integer.parseInt(board_id));
        classModel.setBoard_name(board_name);
        classModel.setIsTest(0);
        // Stored in fields so UpdateDataOnServer and createJsonPostDataToUpdate can read the user
        // and class later.
        class_id_dummy = rack_id;
        uId = user_id;
        ContentValues cv = new ContentValues();
        // These keys are the ones createJsonPostDataToUpdate reads back: board_id and
        // test_rack_id.
        cv.put("board_id", board_id);
        cv.put("board_name", board_name);
        cv.put("test_rack_id", rack_id);
        cv.put("test_rack_name", rack_name);
        cv.put("test_rack_type_id", rack_type_id);
        cv.put("test_rack_type_name", rack_name);
        cv.put("test_preference_status", 1);
        cv.put("test_remark", "0");

        testPrepDbManager.insertAndRemoveIntoTestPrepInfo_TOC(cv);

        Singleton.getInstance().rackId = rack_id;
        // is_from_class makes UpdateDataOnServer show the success pop-up and open the dashboard;
        // offline, the change is only saved locally.
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            Singleton.getInstance().is_from_class = true;
            new UpdateDataOnServer(context, cv).execute();
        }
    }

    /**
     * Builds the profile-update body for a board and class change, leaving most profile fields
     * empty. Board and rack come from addValues, or from the last preferred local entry when
     * addValues is null. The country code is "+27" when the counter name is "ZA" and "+91"
     * otherwise.
     */
    public JSONObject createJsonPostDataToUpdate(ContentValues addValues) {
        String countryCode;
        if (PPUConstants.fetchCounterName(context).equalsIgnoreCase("ZA"))
            countryCode = "+27";
        else
            countryCode = "+91";

        String state_id = "";
        String country_id = "", email = "".replace("null", "");
        String boardId = "", rackId = "";

        String userMobile = "".replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "\\\\\"");
        if (addValues != null) {
            boardId = addValues.get("board_id").toString();
            rackId = addValues.get("test_rack_id").toString();
        } else {
            arr_Test_board_class_data = testPrepDbManager.getAllTestDataExceptTOCWithPreference(1);
            // Each pass overwrites the ids, so the last preferred entry wins; an empty list leaves
            // both empty.
            for (ClassModel model : arr_Test_board_class_data) {
                boardId = String.valueOf(model.getBoard_id());
                rackId = model.getRack_id();
            }
        }
        JSONObject json = null;
        try {
            // For uId 7, code "+91", board 3 and rack 9 the hashed text is
            // "7::::+91:::::3:9::KEY:SALT" with the key and salt appended.
            String checksum = WebUtils.getMD5EncryptedString(uId + ":" + "".trim() + ":" + "" + ":" + country_id + ":" + countryCode + ":" + userMobile + ":" + state_id + ":" + email
                    + ":" + "" + ":" + boardId + ":" + rackId + ":" + "" + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
            // The 17 arguments fill the template slots in order, ending with the API key and the
            // checksum just computed.
            String jsonData = String.format(jsonUploadData, uId, "".trim(), country_id, "", countryCode, userMobile.trim(),
                    country_id, state_id, state_id, boardId, rackId, "", "", email, "", PPUConstants.API_KEY_NAME, checksum);
            json = new JSONObject(jsonData);
            json.put("action", "update");

            JSONArray userTestArray = new JSONArray();
            // test_details lists every preferred local entry as board_id and class_id pairs.
            arr_Test_board_class_data = testPrepDbManager.getAllTestDataExceptTOCWithPreference(1);
            for (ClassModel model : arr_Test_board_class_data) {
                JSONObject jsonTest = new JSONObject();
                jsonTest.accumulate("board_id", model.getBoard_id());
                jsonTest.accumulate("class_id", model.getRack_id());
                userTestArray.put(jsonTest);
            }
            json.put("test_details", userTestArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Posts a board and class change to the v1.1 profile update endpoint, then, when the change
     * came from setDefault_class_11, opens the dashboard. It shares the outer task's uId,
     * class_id_dummy and loader.
     */
    class UpdateDataOnServer extends AsyncTask<String, Void, String> {
        Dialog progress1;
        Context context;
        String resultt = "";
        JSONObject json;
        ContentValues cv_toc;

        public UpdateDataOnServer(Context context, ContentValues cv_toc) {
            this.context = context;
            this.cv_toc = cv_toc;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress1 = UtilCommon.showProgressLoader(context);
        }

        @Override
        protected String doInBackground(String... params) {
            resultt = WebUtils.getPostResponce(createJsonPostDataToUpdate(cv_toc).toString(), PPUConstants.fetchPrefixDomainName(context) + "api/v1.1/profileupdate");
            // Sends the stream JSON with the "update" operation for the user and class stored by
            // setDefault_class_11.
            new GenrateJsonForStream("update", Singleton.getInstance().has_subject_id, uId, context, class_id_dummy, class_id_dummy);
            return resultt;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            UtilCommon.hideProgressLoader(progress1);
            // resultt holds the same string as result. Both refresh broadcasts go out for any
            // non-null reply, before its status is checked.
            if (resultt != null) {
                try {
                    Intent intentNotifai = new Intent("OnUpdateNotifai");
                    context.sendBroadcast(intentNotifai);
                    Intent intentsidenavigation = new Intent("OnUpdateSlideNavigation");
                    context.sendBroadcast(intentsidenavigation);
                    JSONObject json = new JSONObject(resultt);
                    String status = json.optString("status");
                    // Only a success status with is_from_class set goes on; the flag is cleared so
                    // the pop-up and navigation happen once.
                    if (status.equalsIgnoreCase("1")) {
                        Singleton.getInstance().isupdate = true;
                        if (Singleton.getInstance().is_from_class) {
                            Custom_Toast.sucess_pop_up(context, LanguageConstants.class_updated_successfully, 1, 0);
                            Singleton.getInstance().is_from_class = false;
                            testPrepDbManager = new DbManager(context);
                            ArrayList<ClassModel> arr_Test_board_class_data = testPrepDbManager.getTestDataWithPreference(1);
                            for (ClassModel model : arr_Test_board_class_data) {
                                // The board name is compared in lower case with "iit"; each
                                // matching preferred entry overwrites the saved board and class,
                                // so the last one wins.
                                if (model.getBoard_name().toLowerCase().contains("IIT".toLowerCase())) {
                                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                                    editor.putString(PPUConstants.USER_BOARD_ID, String.valueOf(model.getBoard_id()));
                                    editor.putString(PPUConstants.USER_BOARD_NAME, model.getBoard_name());
                                    editor.putString(PPUConstants.USER_CLASS_ID, String.valueOf(model.getRack_id()));
                                    editor.putString(PPUConstants.USER_CLASS_NAME, model.getRack_name());
                                    editor.commit();
                                }
                            }
                            Intent intent = new Intent(context, BaseActivityDashboard.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // setFlags replaces the flags each time, so only NEW_TASK with
                            // CLEAR_TASK from this last call applies.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            // Also hides the outer task's loader, which may still be showing.
                            UtilCommon.hideProgressLoader(dialog);
                            //Animation
                            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            ((Activity) context).finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Turns the user_details of a verification reply into a profile-update body, taking board and
     * class from preferences. It sets the uId field as a side effect, and returns null when the
     * input has no user_details.
     */
    private JSONObject createJson1(JSONObject mobile_info_data) {
        JSONObject json = null;
        if (mobile_info_data != null && mobile_info_data.has("user_details")) {
            JSONObject jsonObject = mobile_info_data.optJSONObject("user_details");
            // Each profile field stays empty unless user_details has that key; "-NA-" is stripped
            // from the gender.
            String userName = "", userMobile = "", userCity = "", gender = "";
            if (jsonObject.has("user_id")) {
                uId = jsonObject.optString("user_id");
            }
            if (jsonObject.has("display_name")) {
                userName = jsonObject.optString("display_name");
            }
            if (jsonObject.has("gender")) {
                gender = jsonObject.optString("gender");
                gender = gender.replaceAll("-NA-", "");
            }
            if (jsonObject.has("mobile")) {
                userMobile = jsonObject.optString("mobile");
            }
            if (jsonObject.has("city"))
                userCity = jsonObject.optString("city");
            String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            String classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            String userSchool = "";
            String dob = "";
            if (jsonObject.has("school_name")) {
                userSchool = jsonObject.optString("school_name");
            }
            if (jsonObject.has("dob")) {
                dob = jsonObject.optString("dob");
            }

            // Brackets are removed and quotes escaped so the number fits inside the template's
            // quoted slot, e.g. ["98"] becomes \"98\", which the JSON parser reads back as "98".
            if (userMobile != null)
                userMobile = userMobile.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "\\\\\"");

            try {
                // Hashed order: id, name, gender, empty, "+91", mobile, empty, city, empty, board,
                // class, school, then key and salt.
                String checksum = WebUtils.getMD5EncryptedString(uId + ":" + userName.trim() + ":" + gender + ":" + "" + ":" + "+91" + ":" + userMobile + ":" +
                        "" + ":" + userCity + ":" + "" + ":" + boardId + ":" + classId + ":" + userSchool + ":" +
                        PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                if (userMobile != null) {
                    // Name, city and school are escaped with jsonText because they are free text
                    // pasted inside quotes; the phone code is always "+91" here.
                    String jsonData = String.format(jsonUploadData, uId, jsonText(userName.trim()), gender, "", "+91", userMobile.trim(),
                            "", jsonText(userCity), "", boardId, classId, jsonText(userSchool), "", "", dob, PPUConstants.API_KEY_NAME, checksum);
                    json = new JSONObject(jsonData);

                    json.put("action", "update");

                    JSONArray userTestArray = new JSONArray();
                    arr_Test_board_class_data = testPrepDbManager.getAllTestDataExceptTOCWithPreference(1);
                    for (ClassModel model : arr_Test_board_class_data) {
                        JSONObject jsonTest = new JSONObject();
                        jsonTest.accumulate("board_id", model.getBoard_id());
                        jsonTest.accumulate("class_id", model.getRack_id());
                        // For APPLICATION_CODE 5 each entry also carries the course type, read
                        // after setCoursePreferences is called.
                        if (PPUConstants.APPLICATION_CODE == 5) {
                            SharedPrefrences.setCoursePreferences(context);
                            jsonTest.put("course_type_id", SharedPrefrences.getUserCourseID(context) + "");
                        }
                        userTestArray.put(jsonTest);
                    }

                    // With no preferred local entries, a single entry is built from the board and
                    // class in preferences, so test_details is never sent empty.
                    if (arr_Test_board_class_data.isEmpty()) {
                        JSONObject jsonTest = new JSONObject();
                        jsonTest.accumulate("board_id", boardId);
                        jsonTest.accumulate("class_id", classId);
                        if (PPUConstants.APPLICATION_CODE == 5) {
                            SharedPrefrences.setCoursePreferences(context);
                            jsonTest.put("course_type_id", SharedPrefrences.getUserCourseID(context) + "");
                        }
                        userTestArray.put(jsonTest);
                    }
                    json.put("test_details", userTestArray);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * JSONObject.quote escapes the value and wraps it in quotes; the substring drops that outer
     * pair. For a"b it returns a\"b, and for "" it returns "".
     */
    private static String jsonText(String value) {
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    // The preference list result is decided by its last entry.
    private boolean check_junior_data(JSONObject userdetails) {
        // When user_details contains user_preferences, each entry decides the result in turn.
        // Otherwise the saved board and class are looked up in the local board list: true when the
        // class is found under the matching board, false when the board matches without that
        // class, and false when no board matches.
        ArrayList<ModelFetchBoardData> fetch_boardList = DbManager.getBoardFrom_db(context);
        pref = SharedPrefrences.getPreferences(context);
        boolean is_junior = false;
        try {
            if (userdetails.toString().contains("user_preferences")) {
                JSONArray jsonarray = userdetails.optJSONArray("user_preferences");
                if (jsonarray != null && jsonarray.length() > 0) {
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject pref_jsonobj = jsonarray.getJSONObject(i);
                        // A board name containing "iit", "med" or "ca ", or equal to "jee", sets
                        // true. Entries "IIT JEE" then "CBSE" give true and then false, so the
                        // result is false.
                        if (pref_jsonobj.optString("board_name").toLowerCase().contains("iit")
                                || pref_jsonobj.optString("board_name").toLowerCase().contains("med")
                                || pref_jsonobj.optString("board_name").toLowerCase().contains("ca ")
                                || pref_jsonobj.optString("board_name").toLowerCase().equalsIgnoreCase("jee")) {
                            is_junior = true;
                        } else {
                            UserPreferencesModel prefModel = new UserPreferencesModel();
                            prefModel.setUser_boardId(pref_jsonobj.optString("boardId"));
                            prefModel.setUser_classId(pref_jsonobj.optString("classId"));
                            prefModel.setUser_class_name(pref_jsonobj.optString("class_name"));
                            prefModel.setUser_board_name(pref_jsonobj.optString("board_name"));
                            prefModel.setUser_board_type(pref_jsonobj.optString("board_type"));
                            prefModel.setUser_id(userdetails.optString("user_id"));
                            is_junior = false;
                        }
                    }
                }
            } else if (fetch_boardList != null && fetch_boardList.size() > 0) {
                for (int i = 0; i < fetch_boardList.size(); i++) {
                    // Board ids are matched without regard to case against the saved board id; the
                    // first matching board ends the search.
                    if (fetch_boardList.get(i).getId().equalsIgnoreCase(pref.getString(PPUConstants.USER_BOARD_ID, ""))) {
                        if (fetch_boardList.get(i).getList() != null && fetch_boardList.get(i).getList().size() > 0) {
                            for (int j = 0; j < fetch_boardList.get(i).getList().size(); j++) {
                                if (fetch_boardList.get(i).getList().get(j).getRack_id().equalsIgnoreCase(pref.getString(PPUConstants.USER_CLASS_ID, ""))) {
                                    return true;
                                }
                            }
                        }
                        return is_junior;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return is_junior;
    }

    /**
     * Posts a profile update built by createJson1 from the verification reply; doInBackground
     * starts it on the UI thread when user_details lacks test_prep_details. Its own loader is
     * shown and hidden around the request.
     */
    class ProfileUpdateDataOnServer extends AsyncTask<String, Void, String> {
        Dialog progress;
        Context context;
        JSONObject json, jsondata;
        String resultt = "";

        ProfileUpdateDataOnServer(Context context, JSONObject json) {
            this.context = context;
            this.jsondata = json;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = UtilCommon.showProgressLoader(context);
        }

        @Override
        protected String doInBackground(String... params) {
            // Without reply data no request is made and an empty string is returned.
            if (jsondata != null) {
                JSONObject json = createJson1(jsondata);
                return WebUtils.getPostResponce(json.toString(), PPUConstants.fetchPrefixDomainName(context) + "api/v1.1/profileupdate");
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null && !result.isEmpty())
                StaticUtilCommon.printLog(TAG, "result" + resultt);

            UtilCommon.hideProgressLoader(progress);
        }
    }

    /**
     * Completes an OTP login: logs events, saves user_details and routes by the saved board name.
     * Empty goes to the board and class screen; a name containing "medical" goes to the dashboard
     * with a cleared task; any other name goes to the board and class screen. For example,
     * "Medical Entrance" opens the dashboard and "CBSE" opens ChangeBoardClassActivity.
     */
    private void login_with_otp_verify(JSONObject jsonobj) {
        if (jsonobj != null) {
            if (jsonobj.optString("status").equalsIgnoreCase("1")) {
                StaticUtilCommon.setFireBaseEvents("login_otp", "when user login with otp", getClass().getSimpleName(), "");
                new UserLogStatusAsyncTask(context, "app_invoke").execute();
                JSONObject jsonObject_userdetails = jsonobj.optJSONObject("user_details");
                if (jsonObject_userdetails != null)
                    new SavePrefrenceValues().parseUserData(jsonObject_userdetails, context, "varifai");

                // Set before routing, so the next screen knows it was reached from sign-in.
                PPUConstants.SignIN_To_Dashboard = true;
                if (jsonObject_userdetails != null) {
                    try {
                        Log.e("USer_BOard", "=====" + pref.getString(PPUConstants.USER_BOARD_NAME, ""));
                        String user_board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
                        // An empty board name leaves the profile incomplete, so this branch and
                        // the next both open ChangeBoardClassActivity with SCREEN set to
                        // PROFILE_UPDATE.
                        if (user_board_name == null && TextUtils.isEmpty(user_board_name)) {
                            Intent intent = new Intent(context, ChangeBoardClassActivity.class);
                            intent.putExtra("class_selected", "");
                            intent.putExtra("SCREEN", "PROFILE_UPDATE");
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        } else if (user_board_name == null || user_board_name.isEmpty()) {
                            Intent intent = new Intent(context, ChangeBoardClassActivity.class);
                            intent.putExtra("class_selected", "");
                            intent.putExtra("SCREEN", "PROFILE_UPDATE");
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        } else {
                            if (user_board_name.toLowerCase().contains("medical")) {
                                Intent intent = new Intent(context, BaseActivityDashboard.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // Only this last setFlags call counts, so the dashboard starts in
                                // a new, cleared task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                                ((Activity) context).finish();
                            } else {
                                Intent intent = new Intent(context, ChangeBoardClassActivity.class);
                                intent.putExtra("class_selected", "");
                                intent.putExtra("SCREEN", "PROFILE_UPDATE");
                                context.startActivity(intent);
                                ((Activity) context).finish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    // On failure the server's message is shown; getString throws when it is
                    // missing, and that is only printed.
                    Custom_Toast.sucess_pop_up(context, jsonobj.getString("message"), 7, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else
            Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 7, 0);

    }

    /**
     * Completes a social or OTP sign-in: saves user_details, logs app_invoke and sets the sign-in
     * flag. A user still named NEW_USER_DEFAULT_NAME only gets the OTP dialog closed, with no
     * navigation; any other user is routed by login_with_facebook_if_not_jee.
     */
    private void login_with_otp_verify_from_facebook(JSONObject jsonObject) {
        if (jsonObject != null) {
            if (jsonObject.optString("status").equalsIgnoreCase("1")) {
                JSONObject jsonObject_userdetails = jsonObject.optJSONObject("user_details");
                if (jsonObject_userdetails != null) {
                    new SavePrefrenceValues().parseUserData(jsonObject_userdetails, context, "varifai");
                }
                new UserLogStatusAsyncTask(context, "app_invoke").execute();
                PPUConstants.SignIN_To_Dashboard = true;
                if (jsonObject_userdetails != null) {
                    try {
                        // getString throws when display_name is missing; the catch then skips both
                        // the dismissal and the routing.
                        if (jsonObject_userdetails.getString("display_name") != null && jsonObject_userdetails.getString("display_name").length() > 0 &&
                                jsonObject_userdetails.getString("display_name").equalsIgnoreCase(PPUConstants.NEW_USER_DEFAULT_NAME)) {
                            if (otp_dialog != null)
                                otp_dialog.dismiss();
                        } else {
                            login_with_facebook_if_not_jee(jsonObject_userdetails);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    Custom_Toast.sucess_pop_up(context, jsonObject.getString("message"), 7, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else
            Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 7, 0);
    }

    /**
     * Chooses the dashboard intent and its FROM_JUNIOR extra. A reply with no test_prep_details
     * text gets a default class from setDefault_class_11 and its Singleton copy, and starts no
     * activity in that branch. Navigation happens only in the else branch.
     */
    private void login_with_facebook_if_not_jee(JSONObject jsonObject_userdetails) {
        Intent intent = new Intent(context, BaseActivityDashboard.class);
        if (!jsonObject_userdetails.toString().contains("test_prep_details")) {
            user_info_list = new ArrayList<>();
            user_info_list = new ModelForUserLoginData().getAllUserInfo(jsonObject_userdetails, context);
            // getAllUserInfo must return at least one entry here; its first user id is used for
            // the default class.
            setDefault_class_11(user_info_list.get(0).getUser_id());

            Singleton.getInstance().dummy_board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
            Singleton.getInstance().dummy_class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
            Singleton.getInstance().dummy_class_name = pref.getString(PPUConstants.USER_CLASS_NAME, "");
            Singleton.getInstance().dummy_board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
        } else {
            JSONArray test_prep_details_data = null;
            try {
                // If test_prep_details is not an array, it stays null and classification is
                // skipped, but the dashboard still opens.
                test_prep_details_data = jsonObject_userdetails.getJSONArray("test_prep_details");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (test_prep_details_data != null) {
                // An empty array marks the user not_junior straight away.
                if (test_prep_details_data.length() == 0) {
                    user_info_list = new ArrayList<>();
                    user_info_list = new ModelForUserLoginData().getAllUserInfo(jsonObject_userdetails, context);
                    intent.putExtra("FROM_JUNIOR", "not_junior");
                } else {
                    // When check_junior_data is true, the app code and saved board name decide the
                    // extra. For code 5, a name containing "med", "ca ", "cbse" or "iit" gets
                    // not_junior; any other name gets a fresh dashboard intent without the extra.
                    // When it is false the intent keeps no extra.
                    if (check_junior_data(jsonObject_userdetails)) {
                        user_info_list = new ArrayList<>();
                        user_info_list = new ModelForUserLoginData().getAllUserInfo(jsonObject_userdetails, context);

                        if (PPUConstants.APPLICATION_CODE == 1) {
                            if (pref.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().contains("MED".toLowerCase()) ||
                                    pref.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().contains("ca ".toLowerCase())) {
                                intent.putExtra("FROM_JUNIOR", "not_junior");
                            } else {
                                intent = new Intent(context, BaseActivityDashboard.class);
                            }
                        } else if (PPUConstants.APPLICATION_CODE == 5) {
                            if (pref.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().contains("MED".toLowerCase())
                                    || pref.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().contains("ca ".toLowerCase())
                                    || pref.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().contains("cbse".toLowerCase())
                                    || pref.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().contains("iit".toLowerCase())) {
                                intent.putExtra("FROM_JUNIOR", "not_junior");
                            } else {
                                intent = new Intent(context, BaseActivityDashboard.class);
                            }
                        } else {
                            if (pref.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().contains("IIT".toLowerCase())) {
                                intent.putExtra("FROM_JUNIOR", "not_junior");
                            } else {
                                intent = new Intent(context, BaseActivityDashboard.class);
                            }
                        }
                    }
                }
            }

            // The OTP dialog is closed before this activity finishes.
            if (otp_dialog != null)
                otp_dialog.dismiss();

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The earlier setFlags calls are replaced, so only NEW_TASK with CLEAR_TASK applies.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Here context must be a SignInAndUserSignUpActivity, which receives the user details
            // before the dashboard starts.
            if (PPUConstants.APPLICATION_CODE == 5 && isFromFB) {
                if (PPUConstants.APPLICATION_CODE == 5) {
                    ((SignInAndUserSignUpActivity) context).setFacebookLoginDetails(jsonObject_userdetails);
                    context.startActivity(intent);
                    //Animation
                    ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    ((Activity) context).finish();
                }
            } else {
                context.startActivity(intent);

                //Animation
                ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                ((Activity) context).finish();
            }
        }
    }

    /**
     * Handles the mode 4 reply. On success it saves user_details, clears the stored verify number
     * or email, and shows the success panel in place of the password form. After 4500 ms it closes
     * the dialog and routes by saved board name: empty to the board and class screen, "medical" to
     * the dashboard, others to the board and class screen. On failure it shows the message in
     * dialogview, or as a Toast when no view was given.
     */
    private void reset_password_otp_verify(String status, String msg, JSONObject jsonObject) {
        if (status.equalsIgnoreCase("1")) {
            JSONObject profileObject = jsonObject.optJSONObject("user_details");
            new SavePrefrenceValues().parseUserData(profileObject, context, "varifai");
            Singleton.getInstance().verify_email_mobile_no = "";
            create_new_password_layout.setVisibility(View.GONE);
            pass_succesful_layout.setVisibility(View.VISIBLE);
            // A Handler built with no Looper uses the calling thread's, here the UI thread of
            // onPostExecute, so the delayed navigation runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (otp_dialog != null)
                            otp_dialog.dismiss();
                        String user_board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
                        // A null name takes this branch; an empty name fails the "medical" test
                        // and reaches the else branch, which opens the same screen.
                        if (user_board_name == null && TextUtils.isEmpty(user_board_name)) {
                            Intent intent = new Intent(context, ChangeBoardClassActivity.class);
                            intent.putExtra("class_selected", "");
                            intent.putExtra("SCREEN", "PROFILE_UPDATE");
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        } else if (user_board_name.toLowerCase().contains("medical")) {
                            Intent intent = new Intent(context, BaseActivityDashboard.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Only this last setFlags call counts: new task, cleared.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        } else {
                            Intent intent = new Intent(context, ChangeBoardClassActivity.class);
                            intent.putExtra("class_selected", "");
                            intent.putExtra("SCREEN", "PROFILE_UPDATE");
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 4500);
        } else {
            if (dialogview != null)
                Custom_Toast.showCustomAlertSnackOTP(dialogview, msg);
            else
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
