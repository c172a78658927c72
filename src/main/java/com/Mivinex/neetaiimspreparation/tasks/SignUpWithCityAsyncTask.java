/*
 * Registers a new account on the server and, when the server accepts it, moves the user on to OTP
 * verification. The constructor gathers device and app details plus cached location values.
 * onPreExecute shows a loader. doInBackground first computes an MD5 checksum over colon-joined
 * fields, then posts the body from signup_otp_req_postData, which embeds that checksum.
 * onPostExecute reads status, message and user_id: status "1" stores location and user data and
 * opens OtpVerificationDialog, two known messages or a non-blank user_id open the
 * already-registered dialog, and any other reply shows the server message.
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
import android.text.TextUtils;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Dailog_Register_Number_Already;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.loginprocess.OtpVerificationDialog;
import com.Mivinex.neetaiimspreparation.utility.ApplicationMain;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpWithCityAsyncTask extends AsyncTask<Void, Void, String> {

    Context context;
    /**
     * Temporary preferences store, read only in the constructor to fill the cached location
     * fields.
     */
    SharedPreferences pref;
    /**
     * Set in the constructor; it stays null if getPackageInfo throws, and its versionName is later
     * sent as app_version.
     */
    PackageInfo pInfo;
    private String mobile_no = "";
    private String password = "";
    /**
     * checksumm is assigned in doInBackground before the request body is built, because
     * signup_otp_req_postData copies it into api_details.
     */
    private String action = "", app_name_code = "", os_version = "", checksumm = "", responsee = "";
    private String name = "";
    private String email_id = "";
    private String access_type = "";
    private String accessId = "";
    private String device_id = "";
    private String TAG = "Signup_with_city";
    String classID = "", boardID = "";
    private Dialog dialog;

    // Geo location fetch data
    private String latitude, longitude, CITY, Area, COUNTRY, STATE, FORMATTED_ADDRESS, county_short_name;

    /**
     * Passed through unchanged as the integer geo_city_not_verified in login_details.
     */
    int geo_city_not_verified;

    /**
     * Only context, mobile_no, name, classID, boardID and the flag are kept. The email_id and
     * password arguments are not stored: those fields, access_type and accessId are set to ""
     * below, so the checksum and body always carry empty values for them.
     */
    public SignUpWithCityAsyncTask(Context context, String mobile_no , String email_id, String password, String name, int geo_city_not_verified, String classID, String boardID) {
        super();
        this.context = context;
        this.mobile_no = mobile_no;
        this.classID = classID;
        this.boardID = boardID;

        this.pref = SharedPrefrences.getPreferences_temp(context);
        // Both catches only print the trace, so each of app_name_code, os_version, pInfo and
        // device_id keeps its prior value ("" or null) if the lookup for it did not complete.
        try {
            app_name_code = StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE);
            os_version = Build.VERSION.RELEASE;
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // ANDROID_ID goes into both the checksum and login_details.device_id, so both must be
            // built from the same value.
            device_id = Settings.Secure.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "registration" is the first checksum segment and also the body's top-level action.
        this.action = "registration";
        this.name = name;
        this.email_id = "";
        this.access_type = "";
        this.accessId = "";
        this.password = "";

        // Each location value falls back to "" when its key is absent from the temporary store.
        this.latitude = pref.getString(PPUConstants.latitude, "");
        this.longitude = pref.getString(PPUConstants.longitude, "");
        this.CITY = pref.getString(PPUConstants.CITY, "");
        this.Area = pref.getString(PPUConstants.Area, "");
        this.COUNTRY = pref.getString(PPUConstants.COUNTRY, "");
        this.STATE = pref.getString(PPUConstants.STATE, "");
        this.FORMATTED_ADDRESS = pref.getString(PPUConstants.FORMATTED_ADDRESS, "");
        this.county_short_name = pref.getString(PPUConstants.COUNTRY_SHORT_NAME, "");
        this.geo_city_not_verified = geo_city_not_verified;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Segment order must match what the server hashes. With name "N", mobile "9000000000",
        // device id "abc" and the empty fields set above, the input is
        // "registration:N:::::9000000000:abc:" followed by the API key, ":" and the salt.
        checksumm = WebUtils.getMD5EncryptedString(action + ":" + name + ":" + email_id + "::" + access_type + ":" + accessId + ":" + mobile_no + ":" + device_id + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
        // getPostResponce may return null; onPostExecute turns that into the generic server
        // message.
        responsee = WebUtils.getPostResponce(signup_otp_req_postData().toString(), PPUConstants.fetchPrefixDomainName(context) + "api/v1.2/" + PPUConstants.TABLET_REGISTRATION);

        return responsee;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is kept in a field so onPostExecute can dismiss it.
        dialog = UtilCommon.showProgressLoader(context);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Hidden before any branching, so the loader closes on every outcome, including a null or
        // malformed reply.
        UtilCommon.hideProgressLoader(dialog);

        String status = "", msg = "", user_id = "";
        try {
            if (result != null) {


                try {
                    JSONObject responseJson = new JSONObject(result);
                    // optString yields "" for missing keys, so the equalsIgnoreCase checks below
                    // never see null.
                    status = responseJson.optString("status");
                    msg = responseJson.optString("message");
                    user_id = responseJson.optString("user_id");

                    // Stored in a static shared field only when present; otherwise the earlier
                    // value is left as it was.
                    if (responseJson.has("request_timestamp")) {
                        PPUConstants.request_timestamp = responseJson.optString("request_timestamp");
                    }

                    // Analytics runs in its own try, so a tracking failure does not stop the
                    // response handling below.
                    try {
                        ApplicationMain.getInstance().trackEvent(PPUConstants.GOOGLE_ANALYTICS_CATEGORY_REGISTER, PPUConstants.GOOGLE_ANALYTICS_ACTION_CLICK, "sign_up");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (status.equalsIgnoreCase("1")) {
                        // On success the cached location is copied into the location store. The
                        // country short name is sent to the server but is not written here.
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences__LocationInfo(context);
                        editor.putString(PPUConstants.latitude, latitude);
                        editor.putString(PPUConstants.longitude, longitude);
                        editor.putString(PPUConstants.COUNTRY, COUNTRY);
                        editor.putString(PPUConstants.STATE, STATE);
                        editor.putString(PPUConstants.CITY, CITY);
                        editor.putString(PPUConstants.Area, Area);
                        editor.putString(PPUConstants.FORMATTED_ADDRESS, FORMATTED_ADDRESS);
                        // commit writes synchronously, so these values are stored before the OTP
                        // dialog is created.
                        editor.commit();

                        // Records "verify_otp" as the pending OTP action with empty password and
                        // mobile values.
                        SaveOtpActionValue("verify_otp", "", "");

                        SharedPreferences.Editor editor_s = SharedPrefrences.setPreferences(context);
                        // "send" marks that an OTP was sent. USER_EMAIL receives email_id, which
                        // is always "" in this class.
                        editor_s.putString(PPUConstants.IS_OTP_VARIFAI, "send");
                        editor_s.putString(PPUConstants.USERNAME, name);
                        editor_s.putString(PPUConstants.USER_MOBILE_NUMBER, mobile_no);
                        editor_s.putString(PPUConstants.USER_EMAIL, email_id);
                        editor_s.commit();

                        /*Event WHEN USER FILL THE DETAILS AT FIRST...*/
                        HashMap<String, Object> eventParams = new HashMap<>();
                        eventParams.put("screenName", this.getClass().getSimpleName());
                        eventParams.put("description", "When user fill the details first time & click on login arrow");
                        StaticUtilCommon.setFireBaseEvents("sign_up", eventParams);
                        StaticUtilCommon.facebookEvent("When user fill the details first time & click on login arrow", "sign_up", this.getClass().getSimpleName());
                        // The class name read here turns the next call into a class-specific
                        // event. The OTP dialog created afterwards receives the mobile number and
                        // the value 5.
                        String className = SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_CLASS_NAME, "");
                        StaticUtilCommon.setEventsDynamic11_12Class("When user fill details first time & click on login arrow for class ", "sign_up_", context, this.getClass().getSimpleName(), className);
                        /*END*/

                        new OtpVerificationDialog(context, mobile_no, 5);
                    } else if (msg.equalsIgnoreCase("This Mobile No. already registred with us, Please sign in")
                            || msg.equalsIgnoreCase("This Mobile No. already registred with us, please try with different Mobile No..")) {
                        // The match is exact apart from case, so any change in the server's
                        // wording falls through to the user_id check or the toast.
                        new Dailog_Register_Number_Already(context, "mobile_no");
                    } else {
                        // A failure reply that still carries a non-blank user_id is treated as an
                        // existing account. Otherwise msg is shown as is, which is "" when the
                        // reply has no message key.
                        if (user_id != null && user_id.trim().length() > 0) {
                            new Dailog_Register_Number_Already(context, "user_id");
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    // Unparseable JSON is only logged. No toast appears, and the loader is already
                    // hidden.
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(context, PPUConstants.SERVER_MESSAGE, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any other runtime failure during handling ends with the generic server message.
            Toast.makeText(context, PPUConstants.SERVER_MESSAGE, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The parameters shadow the action and mobile_no fields, so the arguments are written, not the
     * fields. The call above passes "" for both the password and the mobile number.
     */
    private void SaveOtpActionValue(String action, String new_pass, String mobile_no) {
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences__ForOtpAction(context);
        editor.putString(PPUConstants.OTP_ACTION, action);
        editor.putString(PPUConstants.MOBILE_NU, mobile_no);
        editor.putString(PPUConstants.NEW_PASS, new_pass);
        editor.apply();
        editor.commit();
    }

    /**
     * A JSONException stops filling at the failing put and returns the partly built object. Null
     * values passed to put leave their keys out of the JSON.
     */
    private JSONObject signup_otp_req_postData() {

        JSONObject postDataObjects = new JSONObject();
        try {
            postDataObjects.put("action", action);
            JSONObject loginDetails = new JSONObject();
            loginDetails.put("name", name);
            loginDetails.put("email_address", this.email_id);
            loginDetails.put("password", password);
            loginDetails.put("access_type", this.access_type);
            loginDetails.put("accessId", this.accessId);
            loginDetails.put("mobile_nu", mobile_no);
            loginDetails.put("device_id", device_id);
            Device_info device_info = new Device_info();
            String manufacturers = device_info.getDeviceName();
            loginDetails.put("manufacturer", manufacturers);
            loginDetails.put("token_id", "");
            loginDetails.put("is_new_app", "1");
            loginDetails.put("source", PPUConstants.DEVICE_TYPE);
            loginDetails.put("operating_system_version", os_version);
            // Throws NullPointerException if pInfo stayed null in the constructor, since only
            // JSONException is caught here.
            loginDetails.put("app_version", pInfo.versionName);
            loginDetails.put("app_name", app_name_code);
            loginDetails.put("latitude", latitude);
            loginDetails.put("longitude", longitude);
            loginDetails.put("city", CITY);
            // city_id and city_area_id come from static constants, not from the cached location
            // store.
            loginDetails.put("city_id", PPUConstants.CITY_ID);
            loginDetails.put("city_area", Area);
            loginDetails.put("city_area_id", PPUConstants.CITY_AREA_ID);
            loginDetails.put("geo_city_not_verified", geo_city_not_verified);
            loginDetails.put("country_name", COUNTRY);
            loginDetails.put("state_name", STATE);
            loginDetails.put("country_short_name", county_short_name);
            loginDetails.put("formatted_address", FORMATTED_ADDRESS);
            // IS_JEE_UAE replaces the country id and code with fixed literals and adds is_jee_uae
            // below; otherwise both come from constants.
            if (PPUConstants.IS_JEE_UAE){
                loginDetails.put("country_id", "224");
                loginDetails.put("country_code", "971");
            }else{
                loginDetails.put("country_id", PPUConstants.COUNTRY_ID_VALUE);
                loginDetails.put("country_code", PPUConstants.COUNTRY_CODE);
            }

            loginDetails.put("board_id", boardID);
            loginDetails.put("class_id", classID);
            loginDetails.put("target_year", PPUConstants.selectedYear);
            loginDetails.put("qr_code_type", "");
            loginDetails.put("qr_code_value", "");
            loginDetails.put("qr_code_isdownload", "");
            loginDetails.put("app_key", "2");

            if (PPUConstants.IS_JEE_UAE) {
                loginDetails.put("is_jee_uae", 1);
            }

            postDataObjects.put("login_details", loginDetails);
            JSONObject apiDetails = new JSONObject();
            // The checksum here is the one computed at the start of doInBackground.
            apiDetails.put("apikey", PPUConstants.API_KEY_NAME);
            apiDetails.put("checksum", this.checksumm);
            postDataObjects.put("api_details", apiDetails);

            //referrer data
            SharedPreferences sharedPreferences = context.getSharedPreferences("referrer_prefs", Context.MODE_PRIVATE);
            String referrerUrl = sharedPreferences.getString("referrer_source", null);
            String referrerCode = sharedPreferences.getString("referrer_campaign", null);
            if (!TextUtils.isEmpty(referrerUrl)) {
                JSONObject referrerObject = new JSONObject();

                referrerObject.put("adjust_reftag", sharedPreferences.getString("adjust_ref_tag", null));
                referrerObject.put("utm_source", referrerUrl);
                referrerObject.put("utm_campaign", referrerCode);
                referrerObject.put("utm_term", sharedPreferences.getString("referrer_term", null));
                referrerObject.put("utm_content", sharedPreferences.getString("referrer_content", null));
                // Each single-key object is added only when its preference is non-empty. The array
                // is sent as a string: with only a medium of "cpc", forwarded_params is the text
                // [{"utm_medium":"cpc"}].
                JSONArray jsonArray = new JSONArray();
                if (!TextUtils.isEmpty(sharedPreferences.getString("referrer_medium", null))){

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("utm_medium", sharedPreferences.getString("referrer_medium", null));
                    jsonArray.put(jsonObject);
                }

                if(!TextUtils.isEmpty(sharedPreferences.getString("adjust_device_id", null))){

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("adjust_device_id", sharedPreferences.getString("adjust_device_id", null));
                    jsonArray.put(jsonObject);
                }

                referrerObject.put("forwarded_params", jsonArray.toString());
                // Both times default to 0 when never recorded.
                referrerObject.put("click_time", sharedPreferences.getLong("referrer_click_time", 0));
                referrerObject.put("install_time", sharedPreferences.getLong("referrer_install_time", 0));

                postDataObjects.put("referrer", referrerObject);
            }

            // Builds an object with formatted_address and geometry.location.lat and lng, using the
            // cached string values rather than numbers.
            JSONObject googleAPIObject = new JSONObject();
            googleAPIObject.put("formatted_address" , FORMATTED_ADDRESS);
            JSONObject geometryObject = new JSONObject();
            JSONObject locationObject = new JSONObject();
            locationObject.put("lat" , latitude);
            locationObject.put("lng" , longitude);
            geometryObject.put("location" ,locationObject);
            googleAPIObject.put("geometry", geometryObject);

            postDataObjects.put("google_place_api_data" , googleAPIObject);


        } catch (JSONException je) {
            je.printStackTrace();
        }
        return postDataObjects;
    }

}
