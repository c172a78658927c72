/*
 * Logs a user in with a phone number and password against the tablet registration endpoint, then
 * sends them to the next screen. The constructor collects device and app details. doInBackground
 * builds a checksummed JSON request and posts it; on status "1" it saves the user id and
 * constructs a subscription check. onPostExecute then runs on the UI thread: it saves profile,
 * password and target-year data and picks the dashboard, password-creation or board-selection
 * screen. Failure codes appear inline, as a toast, or as a temporary-password dialog.
 */
package com.Mivinex.neetaiimspreparation.tasks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.ChangeBoardClassActivity;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.Target_Year;
import com.Mivinex.neetaiimspreparation.buymodel.CheckSubscriptionStatus;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.MySharedPreference;
import com.Mivinex.neetaiimspreparation.database.SavePrefrenceValues;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.CreatePassordNewClass;
import com.Mivinex.neetaiimspreparation.loginprocess.SignInAndUserSignUpActivity;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginWithPasswordAsyncTask extends AsyncTask<Void, Void, String> {

    /**
     * Used as an Activity throughout (finish, window checks) and cast to
     * SignInAndUserSignUpActivity on the dashboard routes, so any other kind of Context fails at
     * those casts.
     */
    private Context context;
    private String mobile_no;
    private String app_name_code = "";
    private String password;
    private String os_version = "";
    private String action;
    private RelativeLayout rel_layout;
    /**
     * Filled in doInBackground before the request body is built, because
     * createLoginWithPasswordPostData copies it into api_details.
     */
    private String checksumm = "";
    /**
     * Progress loader from onPreExecute; it stays null when the window was not showing, and is
     * passed to hideProgressLoader either way.
     */
    private Dialog dialog;
    /**
     * Filled from the response's target_year array and saved as JSON through MySharedPreference.
     */
    List<Target_Year> targetYrList = new ArrayList<Target_Year>();
    private MySharedPreference sharedPreference;
    private Gson gson;
    private PackageInfo pInfo;
    private SharedPreferences pref;
    private String TAG = "Loginwithpasswordasyn";
    private TextView tv_invalid_user_pass;
    private LinearLayout llInvalidPasswordLayout;

    /**
     * Variant without inline error views; with it, a 4001 response falls back to a custom toast
     * over the given layout.
     */
    public LoginWithPasswordAsyncTask(Context context, String phone_no, String password, String action, RelativeLayout layout) {
        this.context = context;
        this.mobile_no = phone_no;
        this.password = password;
        this.action = action;
        this.rel_layout = layout;

        // Holds the stored Firebase token that createLoginWithPasswordPostData sends as reg_id.
        pref = SharedPrefrences.getPreferences(context);
        app_name_code = StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE);
        os_version = Build.VERSION.RELEASE;
        try {
            // pInfo supplies app_version for the request; if the lookup fails it stays null.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Variant that also takes the inline error text and its container, which are used together
     * when the server answers 4001.
     */
    public LoginWithPasswordAsyncTask(Context context, String phone_no, String password, String action, RelativeLayout layout, TextView tv_invalid_user_pass, LinearLayout llInvalidPasswordLayout) {
        this.context = context;
        this.tv_invalid_user_pass = tv_invalid_user_pass;
        this.llInvalidPasswordLayout = llInvalidPasswordLayout;
        this.mobile_no = phone_no;
        this.password = password;
        this.action = action;
        this.rel_layout = layout;

        pref = SharedPrefrences.getPreferences(context);
        app_name_code = StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE);
        os_version = Build.VERSION.RELEASE;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongThread")
    @Override
    protected String doInBackground(Void... voids) {

        // Joins action, phone number and password with colons, then five empty slots (":::::"),
        // then API key and salt, and hashes the result via WebUtils. It must run before the post
        // body is built, since that body reads checksumm.
        checksumm = WebUtils.getMD5EncryptedString(action + ":" + mobile_no + ":" + password + ":::::" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);

        // Blocking POST to the domain prefix plus "api/v1.2/" and the registration path; the raw
        // response string goes to onPostExecute unchanged.
        String result = WebUtils.getPostResponce(createLoginWithPasswordPostData().toString(), PPUConstants.fetchPrefixDomainName(context) + "api/v1.2/" + PPUConstants.TABLET_REGISTRATION);

        try {
            JSONObject object = new JSONObject(result);
            // On success the user id is committed synchronously here on the worker thread, so it
            // is stored before onPostExecute starts routing.
            if (object.has("status") && object.optString("status").equalsIgnoreCase("1")) {
                JSONObject content = object.optJSONObject("content");

                SharedPreferences.Editor pr = SharedPrefrences.setPreferences(context);
                pr.putString(PPUConstants.USERID, content.optString("user_id"));
                pr.commit();

                // Only constructed with the user id and an empty string; nothing here executes or
                // keeps it.
                new CheckSubscriptionStatus(context, content.optString("user_id"), "");
            }
        } catch (JSONException e) {
            // A non-JSON or null response lands here and is still returned, so onPostExecute can
            // show the generic error.
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (context != null) {
            // Shows the loader only when the activity's root view is on screen.
            if (((Activity) context).getWindow().getDecorView().getRootView().isShown()) {
                dialog = UtilCommon.showProgressLoader(context);
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The loader is hidden first, so every outcome below, including the error toasts, runs
        // without it.
        UtilCommon.hideProgressLoader(dialog);
        try {
            if (result != null) {
                JSONObject object = new JSONObject(result);
                String status = object.optString("status");
                String message = object.optString("message");
                String temp_password_expiry_msg = object.optString("temp_password_expiry_msg");
                // optInt gives 0 when absent. A value of 1 sends the user to create a new
                // password; 2 together with response code 4005 opens the
                // expired-temporary-password dialog.
                int is_temp_password_active = object.optInt("is_temp_password_active");
                // optString returns "" when absent, so the equalsIgnoreCase checks below fall
                // through to the generic error instead of throwing.
                String response_code = object.optString("response_code");

                if (status != null && status.equalsIgnoreCase("1")) {
                    JSONObject dataObject = object.optJSONObject("content");

                    // School details go to their own preference file before any routing decision,
                    // so they are written even for profiles rejected below.
                    setSchoolDetailInSharedPreference(dataObject);

                    String type = dataObject.optString("user_type");
                    String profileType = dataObject.optString("tle_profileType");
                    // A Student account whose tle_profileType is Parent is refused: both
                    // preference files are cleared and the activity closes.
                    if (type.equalsIgnoreCase("Student")) {
                        if (profileType.equalsIgnoreCase("Parent")) {
                            Toast.makeText(context, "Inavild User, User Can't as a student or parent!", Toast.LENGTH_LONG).show();
                            cleardata();
                            ((Activity) context).finish();
                            return;
                        }
                    }

                    SavePrefrenceValues prefrenceValues = new SavePrefrenceValues();
                    prefrenceValues.parseUserData(dataObject, context, "varifai");
                    // TLE profiles keep the password and a flag in preferences and set the static
                    // student_type to "1".
                    if (dataObject.optString("is_tleProfile").equals("1")) {
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                        editor.putString(PPUConstants.SP_EMSCC_USER_PASSWORD, password);
                        editor.putInt(PPUConstants.SP_IS_EMSCC_USER, 1);
                        PPUConstants.student_type = "1";
                        editor.commit();
                    }
                    // Starts a separate task that reports the app_invoke event.
                    new UserLogStatusAsyncTask(context, "app_invoke").execute();

                    JSONArray jsonArray;
                    try {
                        sharedPreference = new MySharedPreference(context);
                        gson = new Gson();
                        // If the array is absent, jsonArray is null and the loop throws; the catch
                        // swallows this, so login continues without saving a target-year list.
                        jsonArray = object.optJSONArray("target_year");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Reuses the outer response variable for each array element; code
                            // after the loop reads only dataObject and the values captured
                            // earlier.
                            object = jsonArray.optJSONObject(i);
                            Target_Year targetYear = new Target_Year("", "");
                            targetYear.setTargetYear(object.optString("target_year"));
                            targetYear.setIsTarget(object.optString("is_selected"));
                            targetYrList.add(targetYear);
                        }

                        String jsonText = gson.toJson(targetYrList);
                        sharedPreference.saveHighScoreList(jsonText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String lastPassword = password;
                    SharedPreferences.Editor pr = SharedPrefrences.setPreferences(context);
                    // The entered password is stored as OLD_PASSWORD on every successful login,
                    // TLE or not.
                    pr.putString(PPUConstants.OLD_PASSWORD, lastPassword);

                    pr.apply();
                    pr.commit();

                    StaticUtilCommon.setFireBaseEvents("login_password", "when user login with password", getClass().getSimpleName(), "");
                    StaticUtilCommon.setFireBaseEvents("dashboard_screen", "when user login and lands to dashboard", getClass().getSimpleName(), "");

                    String boardName = dataObject.optString("boardName");
                    // A TLE profile needs a non-empty boardName to reach the dashboard check;
                    // without one, session data is cleared and the activity closes.
                    if (dataObject.optString("is_tleProfile").equalsIgnoreCase("1")) {
                        if (boardName != null && !TextUtils.isEmpty(boardName)) {
                            ((SignInAndUserSignUpActivity) context).CheckDashBoardStaus(dataObject.optString("user_id"), dataObject.optString("customBoardId"), dataObject.optString("classId"));
                        } else {
                            Toast.makeText(context, "Please login with valid credential", Toast.LENGTH_LONG).show();
                            cleardata();
                            ((Activity) context).finish();
                        }
                    } else {
                        // Non-TLE routing: an active temporary password (1) goes to password
                        // creation first, whatever the board.
                        if (is_temp_password_active == 1) {
                            Intent intent = new Intent(context, CreatePassordNewClass.class);
                            intent.putExtra("from_signup", "sign_up");
                            intent.putExtra("is_from_term_and_condition", true);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        } else {
                            // A board name that contains "medical" in any case goes to the
                            // dashboard check. For example, "Medical UG" lowercases to "medical
                            // ug". Any other board opens ChangeBoardClassActivity in
                            // PROFILE_UPDATE mode.
                            if (boardName == null && TextUtils.isEmpty(boardName)) {
                                Intent intent = new Intent(context, ChangeBoardClassActivity.class);
                                intent.putExtra("class_selected", "");
                                intent.putExtra("SCREEN", "PROFILE_UPDATE");
                                context.startActivity(intent);
                                ((Activity) context).finish();
                            } else if (boardName.toLowerCase().contains("medical")) {
                                ((SignInAndUserSignUpActivity) context).CheckDashBoardStaus(dataObject.optString("user_id"), dataObject.optString("customBoardId"), dataObject.optString("classId"));
                            } else {
                                Intent intent = new Intent(context, ChangeBoardClassActivity.class);
                                intent.putExtra("class_selected", "");
                                intent.putExtra("SCREEN", "PROFILE_UPDATE");
                                context.startActivity(intent);
                                ((Activity) context).finish();
                            }
                        }
                    }
                } else {
                    // For 4001, the message is shown inline with a slide-in animation when the
                    // inline views were supplied, and as a custom toast otherwise.
                    if (response_code.equalsIgnoreCase("4001")) {
                        if ((tv_invalid_user_pass != null)) {
                            llInvalidPasswordLayout.setVisibility(View.VISIBLE);
                            tv_invalid_user_pass.setText(message);
                            animateView(tv_invalid_user_pass);
                        } else
                            Custom_Toast.showCustomAlert(message, context, rel_layout);
                    } else if (response_code.equalsIgnoreCase("4002")) {
                        Custom_Toast.showCustomAlert(message, context, rel_layout);
                    } else if (response_code.equalsIgnoreCase("4005") && is_temp_password_active == 2) {
                        // Only 4005 combined with is_temp_password_active 2 reaches here; 4005
                        // with any other value gets the generic error.
                        handleExcelUserLogin(temp_password_expiry_msg);
                    } else {
                        Custom_Toast.showCustomAlert(LanguageConstants.something_went_wrong_text, context, rel_layout);
                    }
                }
            } else {
                // A null response, for example from a failed request, gets the same generic alert
                // as a parse error.
                Custom_Toast.showCustomAlert(LanguageConstants.something_went_wrong_text, context, rel_layout);
            }
        } catch (JSONException e) {
            Custom_Toast.showCustomAlert(LanguageConstants.something_went_wrong_text, context, rel_layout);
        }
    }

    /**
     * Builds a non-cancelable, centred dialog saying the temporary password has expired; fixed
     * text is used when the server sent no message.
     */
    private void handleExcelUserLogin(String temp_password_expiry_msg) {
        // This local dialog shadows the progress-loader field; the cancel listener dismisses only
        // this one.
        Dialog dialog = new Dialog(context, R.style.Theme_Dialog_home);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_forgotpassword, null);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setContentView(dialogLayout);

        TextView ok_proceed = (TextView) dialog.findViewById(R.id.tv_ok_proceed);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_access_text2 = (TextView) dialog.findViewById(R.id.tv_access_text2);


        if (temp_password_expiry_msg == null || temp_password_expiry_msg.isEmpty()) {
            tv_access_text2.setText("Temporary password is expired. Please forget password to Sign In");
        } else {
            tv_access_text2.setText(temp_password_expiry_msg);
        }

        ok_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK starts GetMobileInfoAsyncTask for the same phone number with the
                // forgot_password action and leaves the dialog open.
                GetMobileInfoAsyncTask getMobileInfoAsyncTask = new GetMobileInfoAsyncTask(context, mobile_no, "send", "forgot_password", 91);
                getMobileInfoAsyncTask.execute();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Writes to the separate school-detail preferences; missing keys become "" or false through
     * the opt getters.
     */
    private void setSchoolDetailInSharedPreference(JSONObject dataObject) {
        SharedPreferences.Editor pr = SharedPrefrences.setSchoolDetail(context);
        pr.putString("school_name_for_dashboard", dataObject.optString("school_name"));
        pr.putString("school_icon_for_dashboard", dataObject.optString("school_icon"));
        pr.putBoolean("is_enrolled_from_school_for_dashboard", dataObject.optBoolean("is_enrolled_from_school"));
        pr.apply();
        pr.commit();
    }

    /**
     * Request shape: a top-level action, a login_details object, and api_details with the API key
     * and the checksum from doInBackground. The phone number travels under the email_address key.
     * A JSONException stops filling and returns what was built so far.
     */
    private JSONObject createLoginWithPasswordPostData() {
        JSONObject post = new JSONObject();
        try {
            post.put("action", action);

            JSONObject loginDetails = new JSONObject();
            loginDetails.put("email_address", mobile_no);
            loginDetails.put("password", password);
            loginDetails.put("access_type", "");
            loginDetails.put("accessId", "");
            loginDetails.put("latitude", "");
            loginDetails.put("longitude", "");
            String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            loginDetails.put("device_id", android_id);
            loginDetails.put("token_id", "");
            loginDetails.put("is_new_app", "1");
            loginDetails.put("source", "android");
            loginDetails.put("operating_system_version", os_version);
            loginDetails.put("app_version", pInfo.versionName);
            loginDetails.put("app_name", app_name_code);

            // Empty string when no Firebase token has been stored yet.
            loginDetails.put("reg_id", pref.getString(PPUConstants.FIREBASE_TOKEN_ID, ""));

            post.put("login_details", loginDetails);

            JSONObject obj_final = new JSONObject();
            obj_final.put("apikey", PPUConstants.API_KEY_NAME);
            obj_final.put("checksum", checksumm);
            post.put("api_details", obj_final);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return post;
    }

    /**
     * Plays slide_in_left on the inline error text; the null check makes it do nothing without the
     * inline views.
     */
    private void animateView(TextView tv_invalid_user_pass) {

        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.slide_in_left);

        if (tv_invalid_user_pass != null) {
            tv_invalid_user_pass.startAnimation(animation);
        }
    }

    /**
     * Synchronously wipes the main preferences, including the user id saved in doInBackground, and
     * the location-info preferences.
     */
    private void cleardata() {
        SharedPreferences.Editor pr = SharedPrefrences.setPreferences(context);
        pr.clear();
        pr.commit();

        SharedPreferences.Editor edt = SharedPrefrences.setPreferences__LocationInfo(context);
        edt.clear();
        edt.commit();
    }
}
