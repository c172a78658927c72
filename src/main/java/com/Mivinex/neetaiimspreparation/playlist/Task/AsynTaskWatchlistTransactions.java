/*
 * Adds one content item to, or removes it from, the user's watch list as an AsyncTask, with the
 * progress dialog and the success toast each optional. The constructor captures the flags and user
 * id, onPreExecute may show the dialog, doInBackground signs and posts the request, and
 * onPostExecute hides the dialog, reports the result and, only on status 1, calls
 * WatchListItemListener with the requested state.
 */
package com.Mivinex.neetaiimspreparation.playlist.Task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.WatchListItemListener;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class AsynTaskWatchlistTransactions extends AsyncTask<Void, Void, String> {
    private Context context;
    private WatchListItemListener listItemListener;
    private Dialog progress;
    private String userId, content_id, content_flag;
    /**
     * isShow_sucess controls only the success toast; a failure message from the server is shown
     * regardless. isShow_progress controls both showing and hiding the dialog, so progress is
     * touched only when it was created.
     */
    private boolean isAddWatchList, isShow_sucess, isShow_progress;

    public AsynTaskWatchlistTransactions(Context context, String content_id, String content_flag, boolean isAddWatchList, boolean show_sucess, boolean isShow_progress, WatchListItemListener listItemListener) {
        this.isAddWatchList = isAddWatchList;
        this.listItemListener = listItemListener;
        this.context = context;
        this.content_id = content_id;
        this.content_flag = content_flag;
        this.isShow_progress = isShow_progress;
        this.isShow_sucess = show_sucess;
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        userId = pref.getString(PPUConstants.USERID, "");
    }

    @Override
    protected void onPreExecute() {
        if (isShow_progress)
            progress = UtilCommon.showProgressLoader(context);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... voids) {
        String URL = PPUConstants.COMMON_BASE_URL;
        String action = "watch_list_action";
        JSONObject json_obj = new JSONObject();
        String responceStr;
        // Colon-joined userId, student type, action, content_id, content_flag, common salt and a
        // fixed final segment, upper-cased before hashing; watch_later_status is left out, so add
        // and remove requests for the same item share a checksum.
        String checksum_data = userId + ":" + PPUConstants.student_type + ":" + action + ":" + content_id + ":" + content_flag + ":" + PPUConstants.COMMON_SALT + ":" + "CHECKSUM_KEY_PLACEHOLDER";
        String checksum = WebUtils.getMD5EncryptedString(checksum_data.toUpperCase());

        try {
            json_obj.put("user_id", userId);
            json_obj.put("student_type", PPUConstants.student_type);
            json_obj.put("content_id", content_id);
            json_obj.put("content_flag", content_flag);
            // Sends the string "1" to add and "2" to remove.
            if (isAddWatchList) {
                json_obj.put("watch_later_status", 1 + "");
            } else {
                json_obj.put("watch_later_status", 2 + "");
            }
            json_obj.put("action", action);
            json_obj.put("checksum", checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        responceStr = WebUtils.getPostResponce(json_obj.toString(), URL);
        responceStr = responceStr.trim();
        return responceStr;
    }

    @Override
    protected void onPostExecute(String s) {
        // The dialog is hidden before the reply is checked, so it closes even for an empty reply.
        if (isShow_progress)
            UtilCommon.hideProgressLoader(progress);
        if (s != null && !s.isEmpty()) {
            try {
                JSONObject json = new JSONObject(s);
                // Without a status key, or with unparsable JSON, no toast appears and the listener
                // is not called.
                if (json.has("status")) {
                    int status = json.optInt("status");
                    String message = json.optString("message");
                    // The listener runs on status 1 even when the success toast is suppressed, so
                    // silent callers still learn the outcome.
                    if (status == 1) {
                        if (isShow_sucess) {
                            if (isAddWatchList) {
                                Custom_Toast.sucess_pop_up(context, LanguageConstants.add_watch_txt, 1, 0);
                            } else {
                                Custom_Toast.sucess_pop_up(context, LanguageConstants.remove_watch_txt, 1, 0);
                            }
                        }
                        listItemListener.itemListener(isAddWatchList);
                    } else {
                        Custom_Toast.sucess_pop_up(context, message, 2, 0);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.onPostExecute(s);
    }


}
