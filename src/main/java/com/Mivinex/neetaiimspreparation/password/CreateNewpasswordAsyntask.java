/*
 * Sends a newly chosen password to the server on a background thread and reacts to the reply on
 * the UI thread. onPreExecute must run first: it reads the user id from preferences and fills
 * app_name_code and os_version, which doInBackground, the checksum builders and the inner
 * dashboard task all read later. On response code 6006 the password preferences are saved. When
 * the static fromsignup marker equals "signup", a second request (DeviceRegisterStatusAsyncTask)
 * asks which dashboard to open and then replaces the calling activity. Otherwise a navigation
 * refresh broadcast is sent and a success popup is shown.
 */
package com.Mivinex.neetaiimspreparation.password;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusDashboardActivity;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.API_KEY_NAME;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.APPLICATION_CODE;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.CHANGE_PASS_URL;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.DASHBOARD_STATUS;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.IS_OLD_USER;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.NOT_PROFILE_UPDATE;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.OLD_PASSWORD;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.PASSWORD;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.SALT_NAME;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.USERID;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.USER_BOARD_ID;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.USER_CLASS_ID;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.USER_EMAIL;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.fetchPrefixDomainName;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.fromsignup;

public class CreateNewpasswordAsyntask extends AsyncTask<String,Void,String>
{
    /**
     * Raw reply of the create_pin request; onPostExecute reads this field rather than its
     * parameter, and both hold the same string.
     */
    private String server_result;
    private Context context;
    private Dialog dialog;
    private String password;
    private String user_id;
    /**
     * Read-only preferences handle, assigned in onPreExecute and reused in onPostExecute for the
     * email, board and class ids.
     */
    SharedPreferences sharedPreferences;
    /**
     * When true, is_user_accept_term_and_condition is added to the request body; the two-argument
     * constructor leaves it false, so the key is omitted entirely.
     */
    private boolean isTermAndCondtion;
    public CreateNewpasswordAsyntask(Context context,String password)
    {
        this.context=context;
        this.password=password;

        // Kept in a field because the inner dashboard task writes IS_OLD_USER through this editor
        // after the outer task has finished.
        pref_editor = SharedPrefrences.setPreferences(context);
    }
    public CreateNewpasswordAsyntask(Context context,String password,boolean isTermAndCondtion)
    {
        this.context=context;
        this.password=password;

        pref_editor = SharedPrefrences.setPreferences(context);
        this.isTermAndCondtion=isTermAndCondtion;
    }
    private PackageInfo pInfo;
    private String app_name_code = "";
    private String os_version = "";
    SharedPreferences.Editor pref_editor;
    @Override
    protected String doInBackground(String... strings) {
        // user_id is already set here because onPreExecute runs on the UI thread before this
        // method; an empty stored id is sent as an empty string.
        String create_password_post_string = getCreatePasswordJson(user_id,password).toString();
        // Blocking POST to the prefix domain plus CHANGE_PASS_URL; a null or empty result is
        // treated as a failure in onPostExecute.
        server_result = WebUtils.getPostResponce(create_password_post_string, fetchPrefixDomainName(context) + CHANGE_PASS_URL);
        return server_result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The loader is created only when a context was given; otherwise dialog stays null.
        if (this.context != null)
            dialog = UtilCommon.showProgressLoader(this.context);
        sharedPreferences = SharedPrefrences.getPreferences(this.context);
        // Defaults to "" when no user id is stored, and the request still goes out with that empty
        // id.
        user_id = sharedPreferences.getString(USERID, "");
        app_name_code = StaticUtilCommon.getAppNameCodeBase(APPLICATION_CODE);
        os_version = Build.VERSION.RELEASE;
    }


    @Override
    protected void onPostExecute(String aVoid) {
        super.onPostExecute(aVoid);
        UtilCommon.hideProgressLoader(dialog);

        // A null or empty reply shows the generic error popup with type 7 instead of parsing
        // anything.
        if (!StringHandler.isStringEmptyOrNull(server_result))
        {
            try
            {
                JSONObject jo_server_result = new JSONObject(server_result);
                JSONObject status_jo = jo_server_result.optJSONObject("status");
                String response_code = status_jo.optString("response_code");
                String message = status_jo.optString("message");

                // Only response code 6006 stores the password; any other code shows the server's
                // own message with popup type 6.
                if (response_code.equalsIgnoreCase("6006"))
                {
                    StaticUtilCommon.setFireBaseEvents("new_password"
                            , "When user click on invites friends Create New Password from hamburger menu", "ChangePassword", "");

                    // fromsignup is a shared static marker; on the signup path the flow continues
                    // to the dashboard check instead of staying on the current screen.
                    if (fromsignup.equalsIgnoreCase("signup"))
                    {
                        String user_email = sharedPreferences.getString(USER_EMAIL,"");
                        // The email counts as present only if it is neither empty nor the literal
                        // text "null" (both compared ignoring case); NOT_PROFILE_UPDATE then
                        // becomes 0, otherwise 1.
                        if(!user_email.equalsIgnoreCase("") && !user_email.equalsIgnoreCase("null"))
                        {
                            NOT_PROFILE_UPDATE=0;
                        }
                        else
                        {
                            NOT_PROFILE_UPDATE=1;
                        }
                        SharedPreferences.Editor pref_editor = SharedPrefrences.setPreferences(context);
                        // PASSWORD holds the marker "1" while OLD_PASSWORD keeps the password just
                        // sent; commit writes synchronously before the dashboard request starts.
                        pref_editor.putString(PASSWORD, "1");
                        pref_editor.putString(OLD_PASSWORD, password);
                        pref_editor.commit();
                        String board_id = sharedPreferences.getString(USER_BOARD_ID,"");
                        String class_id = sharedPreferences.getString(USER_CLASS_ID,"");
                        // Starts the second request; the switch to a dashboard happens in that
                        // task's onPostExecute, not here.
                        CheckDashBoardStaus(user_id,board_id,class_id);
                        // Cleared so that a later password creation in the same process takes the
                        // non-signup branch.
                        fromsignup="";

                    }else
                    {
                        Intent intentUpdateSlideNavigationActivity = new Intent("OnUpdateSlideNavigation");
                        // Notifies receivers registered for the OnUpdateSlideNavigation action;
                        // sendBroadcast is asynchronous, so they may run after the commit below.
                        context.sendBroadcast(intentUpdateSlideNavigationActivity);
                        SharedPreferences.Editor pref_editor = SharedPrefrences.setPreferences(context);
                        pref_editor.putString(PASSWORD, "1");
                        pref_editor.putString(OLD_PASSWORD, password);
                        pref_editor.commit();
                        Custom_Toast.sucess_pop_up(context, LanguageConstants.password_created_sucessfully, 1, 0);
                    }

                }
                else
                {
                    Custom_Toast.sucess_pop_up(context, message, 6, 0);
                }
            } catch (JSONException e) {
                // A malformed reply is only logged; the loader is already hidden and no popup
                // appears.
                e.printStackTrace();
            }
        }
        else
        {
            Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 7, 0);
        }
    }
    /**
     * Builds the create_pin body from action, app_name, the optional terms flag, user_details with
     * id and password, and api_details with apikey and an MD5 checksum.
     */
    private JSONObject getCreatePasswordJson(String user_id, String password)
    {
        JSONObject main_jo = new JSONObject();
        try {
            String app_name_code = StaticUtilCommon.getAppNameCodeBase(APPLICATION_CODE);
            // The checksum input is colon-joined in a fixed order; for example, app code X, key K
            // and salt S give "create_pin:X:K:S".
            String accumulated_string = "create_pin" + ":" + app_name_code + ":" + API_KEY_NAME + ":" + SALT_NAME;

            String checksum_string = WebUtils.getMD5EncryptedString(accumulated_string);
            JSONObject user_details_jo = new JSONObject();

            user_details_jo.put("user_id", user_id);
            user_details_jo.put("password", password);

            JSONObject api_details = new JSONObject();
            api_details.put("apikey", API_KEY_NAME);
            api_details.put("checksum", checksum_string);

            main_jo.put("action", "create_pin");
            main_jo.put("app_name", app_name_code);
            if(isTermAndCondtion){
                main_jo.put("is_user_accept_term_and_condition", isTermAndCondtion);
            }
            main_jo.put("user_details", user_details_jo);
            main_jo.put("api_details", api_details);

        } catch (JSONException e) {
            // On a JSONException the partly filled object is still returned and sent.
            e.printStackTrace();
        }
        return main_jo;
    }


    public void CheckDashBoardStaus(String user_id, String board_id, String class_id)
    {
        DeviceRegisterStatusAsyncTask check_device_status_task = new DeviceRegisterStatusAsyncTask(user_id, board_id, class_id);
        check_device_status_task.execute();
    }
    /**
     * Non-static inner task, so it can use the outer context, pref_editor, app_name_code and
     * os_version; it must be created after the outer onPreExecute has filled those fields.
     */
    public class DeviceRegisterStatusAsyncTask extends AsyncTask<Void, Void, String> {
        String user_id, board_id,class_id, result = "", url = "";
        DeviceRegisterStatusAsyncTask(String user_id, String board_id, String class_id) {
            this.user_id = user_id;
            this.board_id = board_id;
            this.class_id=class_id;
        }

        @Override
        protected String doInBackground(Void... params) {
            // Field order matters for the checksum: for user 42, board 3 and OS release 11 the
            // input is "42:3:<app code>:get_dashboard_display_status:11:android:<key>:<salt>".
            String checksumaccumulated = user_id+":" + board_id + ":" + app_name_code+ ":"+"get_dashboard_display_status"+":"+ os_version + ":android:" +API_KEY_NAME + ":" + SALT_NAME;
            String checksum = checksumaccumulated;
            checksum = WebUtils.getMD5EncryptedString(checksumaccumulated);

            // The body carries the same values that went into the checksum.
            String post_data = createLoginWithPasswordPostData(checksum, user_id, board_id).toString();
            // This endpoint puts the api/v1.1/ segment between the domain and DASHBOARD_STATUS.
            String url = fetchPrefixDomainName(context) + "api/v1.1/" + DASHBOARD_STATUS;
            String result = WebUtils.getPostResponce(post_data, url);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            System.out.println("APII check_device_register_status_task");
            // A null or empty result leaves the user on the current screen with no message.
            if (result != null && result.length() > 0) {
                Log.e("RESULTTTTb ", result);
                try {
                    JSONObject object = new JSONObject(result);
                    String status = object.optString("status");
                    String new_dashboard = object.optString("show_new_dashboard");
                    // The task navigates only when status is non-empty. A show_new_dashboard value
                    // of "1" (any case) opens JuvetusDashboardActivity and records IS_OLD_USER
                    // "0"; any other value opens BaseActivityDashboard with IS_OLD_USER "1".
                    if (status != null && status.length() > 0) {
                        if (new_dashboard != null && new_dashboard.equalsIgnoreCase("1")) {
                            pref_editor.putString(IS_OLD_USER, "0");
                            pref_editor.commit();
                            Intent dashboardIntent = new Intent(context, JuvetusDashboardActivity.class);
                            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // setFlags replaces the whole flag set on each call, so only NEW_TASK
                            // plus CLEAR_TASK from this call apply: the dashboard starts in a
                            // fresh task and the old one is cleared.
                            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // The cast to Activity that follows requires that the context given to
                            // the outer constructor is an Activity; the current screen is then
                            // finished.
                            context.startActivity(dashboardIntent);
                            ((Activity) context).finish();
                        } else {
                            pref_editor.putString(IS_OLD_USER, "1");
                            pref_editor.commit();

                            Intent dashboardIntent = new Intent(context, BaseActivityDashboard.class);
                            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Same outcome as the other branch: only NEW_TASK and CLEAR_TASK
                            // remain set.
                            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(dashboardIntent);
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
     * Builds the dashboard status body; app_version takes os_version and app_type takes
     * app_name_code, both filled in onPreExecute.
     */
    private JSONObject createLoginWithPasswordPostData(String checksum, String userid,String board_id)
    {
        JSONObject main_jo = new JSONObject();

        try {
            //Adding the payload elements
            main_jo.put("user_id", userid);
            main_jo.put("board_id", board_id);
            main_jo.put("app_type", app_name_code);
            main_jo.put("action", "get_dashboard_display_status");
            main_jo.put("app_version", os_version);
            main_jo.put("platform_type", "android");
            main_jo.put("checksum", checksum);
            main_jo.put("apikey", API_KEY_NAME);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return main_jo;
    }





}
