/*
 * Posts a like action with "user_video_action" for one content item in the background and reports
 * the outcome to a LikeTransactionListener. The constructor stores the item, its flag and the
 * requested like value, and reads the user id. onPreExecute shows a loader, and doInBackground
 * builds the checksum and body and blocks on the POST. onPostExecute hides the loader, then on
 * status 1 passes back the requested like value; on other outcomes it passes an empty string, and
 * for a non-1 status it first shows the server's message.
 */
package com.Mivinex.neetaiimspreparation.playlist.Task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.LikeTransactionListener;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeVideoActionTask extends AsyncTask<Void, Void, String> {

    private String userId;
    private String content_id;
    private String content_flag;
    /**
     * Sent as like_status and echoed back to the listener on success, so the caller learns the new
     * state without reading it from the reply.
     */
    private String isLike_transcation;
    private Context context;
    private LikeTransactionListener listItemListener;
    private Dialog progress;


    public LikeVideoActionTask(Context context, String content_id, String content_flag, String isLike_transcation, LikeTransactionListener listItemListener) {
        this.listItemListener = listItemListener;
        this.context = context;
        this.content_id = content_id;
        this.content_flag = content_flag;
        this.isLike_transcation = isLike_transcation;
        // Read once at construction, so the request uses the user id stored at that time.
        userId = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");

    }


    @Override
    protected void onPreExecute() {
        progress = UtilCommon.showProgressLoader(context);

        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {

        // Hash input is user id, student type, action, content id, flag, salt and key, in this
        // order; like_status is not part of it. The ':' char literal concatenates the same as the
        // ":" strings.
        String checkSum = userId + ":" +
                PPUConstants.student_type + ":" +
                "user_video_action" + ":" +
                content_id + ':' + content_flag + ":" +
                PPUConstants.COMMON_SALT + ":" +
                "YOUR_CHECKSUM_KEY";
        // Uppercased before MD5, matching the other request builders in this package.
        checkSum = WebUtils.getMD5EncryptedString(checkSum.toUpperCase());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("content_id", content_id);
            jsonObject.put("content_flag", content_flag);
            jsonObject.put("student_type", PPUConstants.student_type);
            jsonObject.put("like_status", isLike_transcation);
            jsonObject.put("action", "user_video_action");
            jsonObject.put("checksum", checkSum);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String OutputData;
        // Blocking POST on the worker thread. The trimmed reply goes to onPostExecute.
        OutputData = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.COMMON_BASE_URL).trim();
        return OutputData;
    }

    @Override
    protected void onPostExecute(String res) {
        // Hidden first, so the loader is gone before any toast or callback below.
        UtilCommon.hideProgressLoader(progress);
        if (res != null && !res.isEmpty()) {

            try {
                JSONObject jsonObject = new JSONObject(res);
                if (jsonObject.has("status")) {
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("message");
                    // Status 1 echoes the requested value; for example, constructing the task with
                    // "1" leads to itemListener("1"). An empty string signals failure to the
                    // listener.
                    if (status==1){
                        listItemListener.itemListener(isLike_transcation);
                    }else {
                        // Shows the server's message before reporting failure with an empty
                        // string.
                        Custom_Toast.sucess_pop_up(context, msg, 2, 0);
                        listItemListener.itemListener("");

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that is not valid JSON is reported as failure with an empty string.
                listItemListener.itemListener("");

            }


        }else {
            // A null or empty reply is also reported as failure with an empty string.
            listItemListener.itemListener("");
        }
        super.onPostExecute(res);
    }

}
