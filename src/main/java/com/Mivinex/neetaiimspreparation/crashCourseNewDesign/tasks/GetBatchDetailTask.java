/*
 * Background request for the user's batch details. The constructor reads user, board and class ids
 * from preferences and keeps the course type and a demo flag. doInBackground posts a
 * get_batch_details body signed with an MD5 checksum of the action, API key and salt, and
 * onPostExecute passes the raw reply to GetResponse.itemListener. Unlike ChangeBatchDetailTask, it
 * shows no progress loader.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBatchDetailTask extends AsyncTask<String, String, String> {

    private Context context;
    private GetResponse getResponse;
    private String user_id, board_id, class_id;
    private int Course_type;
    private boolean isDemoBatch;

    public GetBatchDetailTask(Context context, int Course_type, boolean isDemoBatch, GetResponse getResponse) {
        this.context = context;
        this.getResponse = getResponse;
        this.Course_type = Course_type;
        this.isDemoBatch = isDemoBatch;

        SharedPreferences mPref = SharedPrefrences.getPreferences(context);
        user_id = mPref.getString(PPUConstants.USERID, "");
        board_id = mPref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = mPref.getString(PPUConstants.USER_CLASS_ID, "");
    }

    @Override
    protected void onPreExecute() {
        // No setup happens here, so nothing is put on screen while the request runs.
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        String response = WebUtils.getPostResponce(create_batch_object(WebUtils.getMD5EncryptedString("get_batch_details" + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME)).toString(), PPUConstants.URL_FAQ_DASHBOARD_IIT_JEE);
        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // The reply goes out unparsed, so callers decide how to read it, including when it is
        // empty.
        getResponse.itemListener(s);
    }

    private JSONObject create_batch_object(String checksum) {
        JSONObject jo_fgt_pwd = new JSONObject();
        try {
            jo_fgt_pwd.put("action", "get_batch_details");
            jo_fgt_pwd.put("user_id", user_id);
            jo_fgt_pwd.put("board_id", board_id);
            jo_fgt_pwd.put("class_id", class_id);
            jo_fgt_pwd.put("apikey", PPUConstants.API_KEY_NAME);
            jo_fgt_pwd.put("checksum", checksum);
            jo_fgt_pwd.put("course_type", Course_type);
            // batch_type is added only for demo batches. For regular batches the key is left out
            // entirely rather than given another value.
            if (isDemoBatch) {
                jo_fgt_pwd.put("batch_type", "demo");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo_fgt_pwd;
    }
}
