/*
 * Background request asking the server to move the user from the current batch to a selected one.
 * The constructor reads user, board and class ids from shared preferences. onPreExecute shows a
 * progress loader, and doInBackground posts a switch_batch JSON body signed with an MD5 checksum.
 * onPostExecute hides the loader and hands the raw response string to GetResponse.itemListener
 * without parsing it.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeBatchDetailTask extends AsyncTask<String, String, String> {

    private Context context;
    private Dialog progress;
    private GetResponse getResponse;
    private String user_id, board_id, class_id, selected_batch_id, package_id, current_batch_id;
    private int Course_type;

    public ChangeBatchDetailTask(Context context, String current_batch_id, String selected_batch_id, String package_id, int course_type, GetResponse getResponse) {
        this.context = context;
        this.getResponse = getResponse;
        this.current_batch_id = current_batch_id;
        this.selected_batch_id = selected_batch_id;
        this.package_id = package_id;
        this.Course_type = course_type;

        // Ids are read once here, so a preference change made after the task is built is not seen.
        // A missing key becomes an empty string.
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        user_id = preferences.getString(PPUConstants.USERID, "");
        board_id = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = preferences.getString(PPUConstants.USER_CLASS_ID, "");
    }

    @Override
    protected void onPreExecute() {
        // The loader is kept in a field so onPostExecute can hide this same dialog.
        progress = UtilCommon.showProgressLoader(context);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // The checksum covers only the action name, API key and salt, not the user or batch
        // fields. The request goes to the same endpoint constant the other batch tasks use.
        String response = WebUtils.getPostResponce(create_batch_object(WebUtils.getMD5EncryptedString("switch_batch" + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME)).toString(), PPUConstants.URL_FAQ_DASHBOARD_IIT_JEE);
        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        UtilCommon.hideProgressLoader(progress);
        // The response is passed on unchecked, so the listener does all parsing and error
        // handling.
        getResponse.itemListener(s);
    }

    /**
     * A JSONException is only printed, and the object is returned with whatever keys were put
     * before it.
     */
    private JSONObject create_batch_object(String checksum) {
        JSONObject jo_fgt_pwd = new JSONObject();
        try {
            jo_fgt_pwd.put("action", "switch_batch");
            jo_fgt_pwd.put("user_id", user_id);
            jo_fgt_pwd.put("board_id", board_id);
            jo_fgt_pwd.put("class_id", class_id);
            jo_fgt_pwd.put("current_batch_id", current_batch_id);
            jo_fgt_pwd.put("course_type", Course_type);
            jo_fgt_pwd.put("new_batch_id", selected_batch_id);
            jo_fgt_pwd.put("package_id", package_id);
            jo_fgt_pwd.put("apikey", PPUConstants.API_KEY_NAME);
            jo_fgt_pwd.put("checksum", checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo_fgt_pwd;
    }
}
