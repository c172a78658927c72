/*
 * Subscribes the user to, or unsubscribes them from, one playlist as an AsyncTask. onPreExecute
 * shows a progress dialog on the UI thread, doInBackground builds the signed JSON body and posts
 * it, and onPostExecute hides the dialog, shows a toast and, only when the server's status is 1,
 * tells WatchListItemListener the new subscription state.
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

public class AsynTaskSubscriptionPlaylist extends AsyncTask<Void, Void, String> {
    private Context context;
    private WatchListItemListener listItemListener;
    private Dialog progress;
    private String userId, playlist_id;
    private boolean issubscribe;
    private SharedPreferences pref;

    public AsynTaskSubscriptionPlaylist(Context context, String playlist_id, boolean issubscribe, WatchListItemListener listItemListener) {
        this.listItemListener = listItemListener;
        this.context = context;
        this.playlist_id = playlist_id;
        this.issubscribe = issubscribe;
        pref = SharedPrefrences.getPreferences(context);
        // Read once at construction; a missing id becomes an empty string.
        userId = pref.getString(PPUConstants.USERID, "");

    }

    @Override
    protected void onPreExecute() {
        progress = UtilCommon.showProgressLoader(context);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... voids) {
        String URL = PPUConstants.COMMON_BASE_URL;
        String action = "subscribe_playlist";
        JSONObject json_obj = new JSONObject();
        String responceStr;
        // Colon-joined userId, student type, action, playlist_id, common salt and a fixed final
        // segment, upper-cased before hashing; it leaves out subscribe_status, so subscribing and
        // unsubscribing the same playlist produce the same checksum.
        String checksum_data = userId + ":" + PPUConstants.student_type + ":" + action + ":" + playlist_id + ":" + PPUConstants.COMMON_SALT + ":" + "CHECKSUM_KEY_PLACEHOLDER";


        String checksum = WebUtils.getMD5EncryptedString(checksum_data.toUpperCase());

        try {
            json_obj.put("user_id", userId);
            json_obj.put("student_type", PPUConstants.student_type);
            json_obj.put("playlist_id", playlist_id);
            // The status goes as the string "1" to subscribe and "2" to unsubscribe.
            if (issubscribe) {
                json_obj.put("subscribe_status", 1 + "");
            } else {
                json_obj.put("subscribe_status", 2 + "");
            }
            json_obj.put("action", action);
            json_obj.put("checksum", checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs on the background thread; the trimmed reply is handed to onPostExecute on the UI
        // thread.
        responceStr = WebUtils.getPostResponce(json_obj.toString(), URL);
        responceStr = responceStr.trim();
        return responceStr;
    }

    @Override
    protected void onPostExecute(String s) {
        // The dialog is hidden in both branches, so it closes whether or not a reply arrived.
        if (s != null && !s.isEmpty()) {
            UtilCommon.hideProgressLoader(progress);
            try {
                JSONObject json = new JSONObject(s);
                // A reply without a status key, or one that is not valid JSON, shows nothing and
                // leaves the listener uncalled.
                if (json.has("status")) {
                    int status = json.optInt("status");
                    String message = json.optString("message");
                    if (status == 1) {
                        if (issubscribe) {

                            Custom_Toast.sucess_pop_up(context, LanguageConstants.subscribed_successfully, 1, 0);
                        } else {
                            Custom_Toast.sucess_pop_up(context, LanguageConstants.unsubscribed_successfully, 1, 0);

                        }
                        // Receives the requested state, not a value read from the reply.
                        listItemListener.itemListener(issubscribe);
                    } else {
                        Custom_Toast.sucess_pop_up(context, message, 2, 0);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            UtilCommon.hideProgressLoader(progress);
        }
        super.onPostExecute(s);
    }

}
