/*
 * Changes the signed-in user's mobile number on the server and, on success, stores it locally and
 * notifies the hosting screen. The constructor reads the user, board and class ids from the main
 * preferences and casts the context to ChangeUpdateButtonStatus. doInBackground posts a
 * username_update body to profileupdate, then creates GenrateJsonForStream with "update" on the
 * same background thread. onPostExecute shows an error pop-up for a non-"1" status. For "1", it
 * saves the number and passes the raw reply to changeUpdateBtnStatus.
 */
package com.Mivinex.neetaiimspreparation.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.connection.GenrateJsonForStream;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.profile.ChangeUpdateButtonStatus;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateMobileDataOnServer extends AsyncTask<Void, Void, String> {


    Context context;
    SharedPreferences pref;
    private String mobile_no = "";
    /**
     * The ids are read once in the constructor. They feed GenrateJsonForStream and the checksum,
     * not the board_id and class_id fields of the body.
     */
    private String class_idd = "", responsee = "", board_idd = "", user_idd = "";
    private Dialog dialog;

    private ChangeUpdateButtonStatus change_update_button_status;


    public UpdateMobileDataOnServer(Context context, String mobile_no) {
        super();
        this.context = context;
        this.mobile_no = mobile_no;

        this.pref = SharedPrefrences.getPreferences(context);
        this.board_idd = pref.getString(PPUConstants.USER_BOARD_ID, "");
        this.class_idd = pref.getString(PPUConstants.USER_CLASS_ID, "");
        this.user_idd = pref.getString(PPUConstants.USERID, "");

        // The context must implement ChangeUpdateButtonStatus; otherwise this cast throws
        // ClassCastException when the task is created.
        change_update_button_status = (ChangeUpdateButtonStatus) context;
    }


    @Override
    protected String doInBackground(Void... params) {
        responsee = WebUtils.getPostResponce(PreparePostData_ChangeMobile().toString(), PPUConstants.fetchPrefixDomainName(context)+ "api/v1.1/profileupdate");
        Log.d("Profile_update ", " response " + responsee);
        // Runs after the post on the background thread regardless of the reply, using the subject
        // ids held in the shared Singleton.
        new GenrateJsonForStream("update", Singleton.getInstance().has_subject_id, user_idd, context, class_idd, board_idd);
        return responsee;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog = UtilCommon.showProgressLoader(context);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Hidden before parsing, so the loader closes whether or not the reply is usable.
        UtilCommon.hideProgressLoader(dialog);

        try {
            JSONObject jsnResult = new JSONObject(result);
            // An empty object leads to no pop-up and no saved data.
            if (jsnResult.length() > 0) {
                // A reply without a status key yields "", which takes the error pop-up branch.
                String status = jsnResult.has("status") ? jsnResult.getString("status") : "";

                if (status.equalsIgnoreCase("1")) {
                    Log.d("Profile_update ", "inside status  response ");
                    savePrefData(context);
                    change_update_button_status.changeUpdateBtnStatus(result);
                } else {
                    Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 7, 0);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, with no message to the user.
            e.printStackTrace();
        }
    }

    //Save Preferences Data
    private void savePrefData(Context context) {
        try {
            Log.d("Profile_update ", " Number " + mobile_no);
            SharedPreferences.Editor editor_s = SharedPrefrences.setPreferences(context);
            editor_s.putString(PPUConstants.USER_MOBILE_NUMBER, mobile_no);
            editor_s.putString(PPUConstants.SP_APP_USERNAME, mobile_no);

            editor_s.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Change mobile number user
    private JSONObject PreparePostData_ChangeMobile() {
        JSONObject postDataObjects = new JSONObject();
        try {
            String mail = pref.getString(PPUConstants.USER_EMAIL, "");
            String name = pref.getString(PPUConstants.USERNAME, "");
            String dob = pref.getString(PPUConstants.DOB, "");

            // With user "42", name "N" and mobile "9000000000", the input is
            // "42:N:::+91:9000000000:::::::" followed by the API key, ":" and the salt. That is
            // three colons before "+91" and seven after the number.
            String check_sum = WebUtils.getMD5EncryptedString(user_idd + ":" + name + ":::" + "+91" + ":" + mobile_no + ":" + ":" + ":" + ":" + ":" + ":" + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);

            JSONObject userinformation_obj = new JSONObject();
            JSONObject api_obj = new JSONObject();

            userinformation_obj.accumulate("user_id", user_idd);
            userinformation_obj.accumulate("user_name", mobile_no);
            userinformation_obj.accumulate("name", name);
            userinformation_obj.accumulate("gender", "");
            userinformation_obj.accumulate("postalcode", "");
            userinformation_obj.accumulate("phonecode", "+91");
            userinformation_obj.accumulate("phonenumber", mobile_no);
            userinformation_obj.accumulate("country_id", "");
            userinformation_obj.accumulate("city", "");
            userinformation_obj.accumulate("state_id", "");
            userinformation_obj.accumulate("board_id", "");
            userinformation_obj.accumulate("class_id", "");
            userinformation_obj.accumulate("school_name", "");
            userinformation_obj.accumulate("address", "");
            userinformation_obj.accumulate("email", mail);
            userinformation_obj.accumulate("dob", dob);

            api_obj.accumulate("apikey", PPUConstants.API_KEY_NAME);
            api_obj.accumulate("checksum", check_sum);

            // Each accumulate targets a fresh key, so it acts like put.
            postDataObjects.accumulate("userinfo", userinformation_obj);
            postDataObjects.accumulate("api_details", api_obj);
            postDataObjects.accumulate("action", "username_update");


        } catch (Exception e) {
            e.printStackTrace();
        }

        return postDataObjects;
    }

}
