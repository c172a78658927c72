/*
 * Sends a password-change request to the server in the background and applies the result on the UI
 * thread. The constructor captures the passwords and the preference handles. onPreExecute shows a
 * loader and copies the passwords and the stored user id into the fields that doInBackground
 * reads, and onPostExecute parses the reply kept in server_result. On status "1" the new password
 * is saved locally as OLD_PASSWORD, then a success popup is shown, or a re-login prompt for
 * ChangePasswordNew. Other replies show an error popup.
 */
package com.Mivinex.neetaiimspreparation.password;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.LogoutListener;
import com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.activity.ChangePasswordNew;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangepasswordAsyntask extends AsyncTask<String, Void, String> {
    /**
     * A weak reference, so a pending task doesn't hold the screen. The UI calls in onPostExecute
     * check get() for null first.
     */
    private WeakReference<Context> contextWeakReference;

    private Dialog dialog;
    /**
     * Raw reply set by doInBackground. onPostExecute reads this field, not its own parameter,
     * which is always null.
     */
    private String server_result;
    private SharedPreferences sharedPreferences;
    private String user_id;
    private String new_password ;
    private String old_pass ;
    private String getNew_password = "";
    private String getOld_pass = "";
    private SharedPreferences.Editor editor;
    /**
     * Set only by the four-argument constructor and null otherwise; it is passed on to the
     * re-login popup.
     */
    private LogoutListener logoutListener;

    public ChangepasswordAsyntask(Context context, String new_password, String old_pass) {
        this.contextWeakReference = new WeakReference<>(context);
        this.getNew_password=new_password;
        this.getOld_pass=old_pass;
        sharedPreferences = SharedPrefrences.getPreferences(context);
        editor = SharedPrefrences.setPreferences(context);
    }
    public ChangepasswordAsyntask(Context context, String new_password, String old_pass,LogoutListener logoutListener) {
        this.contextWeakReference = new WeakReference<>(context);
        this.getNew_password=new_password;
        this.getOld_pass=old_pass;
        this.logoutListener = logoutListener;
        sharedPreferences = SharedPrefrences.getPreferences(context);
        editor = SharedPrefrences.setPreferences(context);
    }

    @Override
    protected String doInBackground(String... values) {
        Context context = contextWeakReference.get();
        // Posts the JSON body to the domain prefix plus CHANGE_PASS_URL and keeps the reply in
        // server_result.
        server_result = WebUtils.getPostResponce(ChangepasswordJsonObject(user_id, new_password, old_pass).toString(), PPUConstants.fetchPrefixDomainName(context) + PPUConstants.CHANGE_PASS_URL);
        return null;
    }

    @Override
    /**
     * @descrition showing the progress loader and reading the request values
     */
    protected void onPreExecute() {
        super.onPreExecute();
        if (contextWeakReference != null) {
            dialog = UtilCommon.showProgressLoader(contextWeakReference.get());
        }
        // Request values are read here on the UI thread, before doInBackground runs.
        user_id = sharedPreferences.getString(PPUConstants.USERID, "");
        old_pass = getOld_pass;
        new_password = getNew_password;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    /**
     * @description this started when backgroud execution completed
     */
    protected void onPostExecute(String values) {
        Context context = contextWeakReference.get();
        super.onPostExecute(values);
        UtilCommon.hideProgressLoader(dialog);
        if (!(StringHandler.isStringEmptyOrNull(server_result))) {
            try {
                JSONObject json = new JSONObject(server_result);
                String msg_status = json.optString("status");
                String message = json.optString("message");
                // The status must be the string "1". optString yields "" when the key is absent,
                // which falls to the error branch.
                if (msg_status.equals("1")) {
                    if (context != null) {
                        context.sendBroadcast(new Intent("OnUpdateSlideNavigation"));
                    }
                    StaticUtilCommon.setFireBaseEvents("new_password", "When user click on invites friends Create New Password from hamburger menu", "Changepassword", "");
                    // Storing the new password as OLD_PASSWORD means the next change checks
                    // against it. commit writes synchronously, before the popup.
                    editor.putString(PPUConstants.OLD_PASSWORD, new_password);
                    editor.putString(PPUConstants.PASSWORD, "1");
                    editor.commit();
                    // Preferences are saved even if the screen is gone; only the popup is skipped.
                    if (context == null) {
                        return;
                    }
                    if (context instanceof ChangePasswordNew){
                        Custom_Toast.passwordRelogin(context, LanguageConstants.password_changed_sucess, 1, 1, logoutListener);

                    }else {
                        Custom_Toast.sucess_pop_up(context, LanguageConstants.password_changed_sucess, 1, false);
                    }

                }else if (context != null) {
                    // A server message that mentions "checksum" is replaced by a generic text; any
                    // other message is shown as received.
                    if (message.contains("checksum")) {
                        Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 7, 0);
                    }else {
                        Custom_Toast.sucess_pop_up(context, message, 6, 0);
                    }
                }
            } catch (JSONException e) {
                // A malformed reply is only logged and no popup is shown.
                e.printStackTrace();
            }
        }else if (context != null) {
            // An empty or null reply shows the generic error.
            Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 7, 0);
        }
    }

    /**
     * @param userid
     * @param newpassword
     * @param oldpassword
     * @return the change password request with its md5 checksum
     */
    private JSONObject ChangepasswordJsonObject(String userid, String newpassword, String oldpassword) {
        JSONObject mainobj = new JSONObject();
        try {
            String app_name = PPUConstants.IIT_APP_BASE_CODE;
            String action_name = "change_password";
            // The checksum input joins action, app name, user id, old password, new password, API
            // key and salt with ":" in this exact order. Example: user "7", old "a" and new "b"
            // give "change_password:<app>:7:a:b:<key>:<salt>". Any change to the order or the
            // separator changes the digest.
            String key_data = action_name + ":" + app_name + ":" + userid + ":" + oldpassword + ":" + newpassword + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
            String checksum_key = WebUtils.getMD5EncryptedString(key_data);
            JSONObject change_pwd_details = new JSONObject();
            JSONObject api_details = new JSONObject();
            mainobj.put("action", action_name);
            mainobj.put("app_name", app_name);
            change_pwd_details.put("user_id", userid);
            change_pwd_details.put("oldpwd", oldpassword);
            change_pwd_details.put("newpwd", newpassword);

            api_details.put("apikey", PPUConstants.API_KEY_NAME);
            api_details.put("checksum", checksum_key);
            mainobj.put("change_pwd_details", change_pwd_details);
            mainobj.put("api_details", api_details);
        } catch (JSONException ex) {
            // If a put fails, the partly filled object is still returned.
            ex.printStackTrace();
        }
        return mainobj;
    }
}
