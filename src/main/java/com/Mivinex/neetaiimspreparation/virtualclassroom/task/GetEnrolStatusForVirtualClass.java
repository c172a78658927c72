/*
 * Posts a live-class enrollment status request for the stored user, board and class while a loader
 * is shown. It then hides the loader and hands the raw reply to the GetResponse callback.
 * doInBackground builds the checksum and JSON body and posts them, and onPostExecute forwards the
 * result on the main thread.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.GetResponse;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class GetEnrolStatusForVirtualClass extends AsyncTask<String, String, String> {

    private Context context;
    private Dialog progress;
    private String user_id, class_id, board_id;
    private GetResponse getResponse;
    private String batch_type;
    private int batchForCase = 0;

    /**
     * The callback must be non-null, since onPostExecute calls it without a check.
     */
    public GetEnrolStatusForVirtualClass(Context context, String batch_type, int batchForCase, GetResponse getResponse) {
        this.context = context;
        this.getResponse = getResponse;
        this.batch_type = batch_type;
        this.batchForCase = batchForCase;

        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        user_id = sharedPreferences.getString(PPUConstants.USERID,"");
        class_id = sharedPreferences.getString(PPUConstants.USER_OLD_CLASS_ID,"");
        board_id = sharedPreferences.getString(PPUConstants.USER_OLD_BOARD_ID,"");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        StaticUtilCommon.printLog("EM","batch_state2 ");
        StaticUtilCommon.printLog("EM","batch_state2 ");
        // progress is assigned on every run and hidden in onPostExecute, which AsyncTask skips if
        // the task is cancelled.
        progress = UtilCommon.showProgressLoader(context);
    }

    @Override
    protected String doInBackground(String... params) {
        String url = PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/getdashboarddata";
        // The checksum covers only the action name, API key name and salt, joined by colons, so it
        // is the same for every user. The action text here must equal the one put into the body.
        String  checksum= WebUtils.getMD5EncryptedString(
                "get_live_class_enrollment_status:"+
                        PPUConstants.API_KEY_NAME+":"+PPUConstants.SALT_NAME);

        JSONObject jsonObject= create_batch_object(checksum);
        return WebUtils.getPostResponce(context,jsonObject,url,"","");
    }

    @Override
    protected void onPostExecute(String res) {
        super.onPostExecute(res);

        StaticUtilCommon.printLog("EM","batch_state2 ");
        StaticUtilCommon.printLog("EM","batch_state2 ");
        StaticUtilCommon.printLog("EM","batch_state2 ");

        UtilCommon.hideProgressLoader(progress);

        // The response is passed on unparsed; parsing and error handling are left to the callback.
        getResponse.itemListener(res);
    }


    /**
     * A JSONException is only printed, so a partly filled object can still be posted.
     */
    private JSONObject create_batch_object(String checksum) {
        JSONObject postjsonobj = new JSONObject();
        try {
            postjsonobj.put("action", "get_live_class_enrollment_status");
            postjsonobj.put("user_id", user_id);
            postjsonobj.put("board_id", board_id);
            postjsonobj.put("class_id", class_id);
            postjsonobj.put("apikey", PPUConstants.API_KEY_NAME);
            postjsonobj.put("checksum", checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postjsonobj;
    }
}
