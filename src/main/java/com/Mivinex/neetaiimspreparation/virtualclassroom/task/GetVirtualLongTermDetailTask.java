/*
 * Posts a request for long-term batch details of the given batch type for the stored user, board
 * and class, and hands the raw reply to the GetResponse callback. No loader is shown.
 * doInBackground builds the checksum and body, and onPostExecute forwards the result on the main
 * thread.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.GetResponse;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVirtualLongTermDetailTask extends AsyncTask<String, String, String> {

    private Context context;
    private String user_id, class_id, board_id;
    private GetResponse getResponse;
    private String batch_type;

    public GetVirtualLongTermDetailTask(Context context, String batch_type, GetResponse getResponse) {
        this.context = context;
        this.getResponse = getResponse;
        this.batch_type = batch_type;

        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        user_id = sharedPreferences.getString(PPUConstants.USERID,"");
        class_id = sharedPreferences.getString(PPUConstants.USER_OLD_CLASS_ID,"");
        board_id = sharedPreferences.getString(PPUConstants.USER_OLD_BOARD_ID,"");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(String... params) {
        String  url = PPUConstants.Fetch_Prefixdomainname(context)+"api/v1.0/getdashboarddata";

        // The checksum covers only the action name, API key name and salt. batch_type,
        // user_language_code and the ids are not part of it, and this action text must match the
        // one in the body.
        String checksum = WebUtils.getMD5EncryptedString("get_long_term_batch_detail_demo_dual:"+
                PPUConstants.API_KEY_NAME+":"+ PPUConstants.SALT_NAME);

        JSONObject object = create_batch_object(checksum);

        return WebUtils.getPostResponce(context,object,url,"","");

    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        // Called without a null check, so the callback given to the constructor must be non-null.
        getResponse.itemListener(response);
    }

    private JSONObject create_batch_object(String checksum) {
        JSONObject postjsonobj = new JSONObject();
        try {
            postjsonobj.put("action", "get_long_term_batch_detail_demo_dual");
            postjsonobj.put("user_id", user_id);
            postjsonobj.put("board_id", board_id);
            postjsonobj.put("class_id", class_id);
            postjsonobj.put("apikey", PPUConstants.API_KEY_NAME);
            postjsonobj.put("checksum", checksum);
            // Sent as the fixed value "2"; a null batch_type below drops that key under org.json.
            postjsonobj.put("user_language_code", "2");
            postjsonobj.put("batch_type", batch_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postjsonobj;
    }


}
