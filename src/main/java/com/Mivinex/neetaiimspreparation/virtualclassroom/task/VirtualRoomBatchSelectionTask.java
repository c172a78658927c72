/*
 * Asks the payment-process endpoint to activate a demo batch, posting the stored user, board and
 * class ids with the selected batch id. The raw reply goes to the GetResponse callback on the main
 * thread. Unlike the other request tasks here, the body carries no checksum and is sent through
 * WebUtils.getPostResponce_dup.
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

public class VirtualRoomBatchSelectionTask extends AsyncTask<String, String, String> {

    private Context context;
    private String selected_batch_id;
    private String user_id;
    private String board_id;
    private String class_id;

    private GetResponse getResponse;

    public VirtualRoomBatchSelectionTask(Context context, String selected_batch_id, GetResponse getResponse) {
        this.context = context;
        this.getResponse = getResponse;
        this.selected_batch_id = selected_batch_id;

        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        user_id = sharedPreferences.getString(PPUConstants.USERID,"");
        board_id = sharedPreferences.getString(PPUConstants.USER_OLD_BOARD_ID,"");
        class_id = sharedPreferences.getString(PPUConstants.USER_OLD_CLASS_ID,"");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        String url = PPUConstants.Fetch_Prefixdomainname(context)+"api/v1.0/paymentprocess";

        JSONObject object = create_batch_object();

        return WebUtils.getPostResponce_dup(context,object,url);
    }

    @Override
    protected void onPostExecute(String res) {
        super.onPostExecute(res);

        // The callback is called without a null check and receives the response unparsed.
        getResponse.itemListener(res);
    }

    private JSONObject create_batch_object() {
        JSONObject postjsonobj = new JSONObject();
        try {
            postjsonobj.put("request_type", "demobatchactivation");
            postjsonobj.put("apikey", PPUConstants.API_KEY_NAME);
            // The user id is sent under the purchase_id key, not user_id.
            postjsonobj.put("purchase_id", user_id);
            postjsonobj.put("board_id", board_id);
            postjsonobj.put("class_id", class_id);
            // A null selected_batch_id removes the batch_id key under org.json instead of sending
            // it.
            postjsonobj.put("batch_id", selected_batch_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postjsonobj;
    }
}
