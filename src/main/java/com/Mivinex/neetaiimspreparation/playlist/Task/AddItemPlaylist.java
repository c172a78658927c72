/*
 * Adds one resource to some playlists and removes it from others in a single POST, then reports
 * which changes the server accepted. The constructor stores the playlist id arrays and resource
 * ids, reads user, board and class ids from shared preferences and immediately calls
 * submitRequest, so creating the object is what sends the request. submitRequest hands
 * GetDataFromPostAPI a listener whose returnJSONStringToPost builds the body through
 * createJsonToPost and createChecksum, and whose onPostExecute routes the reply to parseJson,
 * which calls AddItemListener.
 */
package com.Mivinex.neetaiimspreparation.playlist.Task;

import android.content.Context;
import android.content.SharedPreferences;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.AddItemListener;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddItemPlaylist {
    private String userId, classId, boardId, userName;


    /**
     * Sent unchanged as the add_playlist_id and remove_playlist_id values of the request body.
     */
    private JSONArray add_playlist_id, remove_playlist_id;

    private Context context;

    private int resourseId, resourseTypeId;

    private AddItemListener addItemListener;

    public AddItemPlaylist(Context context, JSONArray add_playlist_id, JSONArray remove_playlist_id, int resourseId, int resourseTypeId, AddItemListener addItemListener) {
        this.context = context;


        this.add_playlist_id = add_playlist_id;
        this.remove_playlist_id = remove_playlist_id;
        this.resourseId = resourseId;
        this.resourseTypeId = resourseTypeId;
        this.addItemListener = addItemListener;
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        userId = pref.getString(PPUConstants.USERID, "");
        userName = pref.getString(PPUConstants.USERNAME, "");
        submitRequest();

    }


    private void submitRequest() {
        // Without a network connection only a toast is shown and addItemListener is never called,
        // so a caller waiting on it gets no reply.
        if (CheckConnection.checkingMyNetworkConncetion(context)) {

            new GetDataFromPostAPI(context, PPUConstants.COMMON_BASE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    JSONObject json = createJsonToPost("add_item_in_playlist");
                    return json.toString();
                }

                @Override
                public void onPostExecute(String responseStr) {
                    parseJson(responseStr);
                }

            });

        } else {

            Custom_Toast.sucess_pop_up(context, LanguageConstants.errtitle_internet_not_availablee, 5, 0);


        }
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject json_obj = new JSONObject();

        try {

            json_obj.put(context.getString(R.string.user_id), userId);
            json_obj.put(context.getString(R.string.user_name), userName);
            json_obj.put(context.getString(R.string.student_type), PPUConstants.student_type);
            json_obj.put(context.getString(R.string.board_id), boardId);
            json_obj.put(context.getString(R.string.class_id), classId);
            json_obj.put(context.getString(R.string.action), action);

            // The two arrays are put as JSON arrays, not strings; a JSONException anywhere in this
            // block is only printed, and the object is returned with whatever keys were added
            // before it.
            json_obj.put("add_playlist_id", add_playlist_id);
            json_obj.put("remove_playlist_id", remove_playlist_id);
            json_obj.put(context.getString(R.string.resource_id), resourseId);
            json_obj.put(context.getString(R.string.resource_type_id), resourseTypeId);
            json_obj.put(context.getString(R.string.checksum), createChecksum(action));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json_obj;
    }

    private String createChecksum(String action) {
        // Joins userId, student type, boardId, classId, action, the common salt and a fixed final
        // segment with colons, e.g. user 15, board 2, class 11 gives
        // 15:<type>:2:11:add_item_in_playlist:<salt>:..., then upper-cases the whole string before
        // hashing; the playlist arrays and resource ids are not part of it.
        String data = userId
                + ":" + PPUConstants.student_type
                + ":" + boardId
                + ":" + classId
                + ":" + action
                + ":" + PPUConstants.COMMON_SALT
                + ":CHECKSUM_KEY_PLACEHOLDER";
        String checksum = WebUtils.getMD5EncryptedString(data.toUpperCase());
        return checksum;
    }

    private void parseJson(String responseStr) {
        // Both maps are created up front so the listener always receives non-null maps, empty when
        // nothing could be read.
        HashMap<String, String> add_data = new HashMap<>();
        HashMap<String, String> remove_data = new HashMap<>();

        if (responseStr != null && !responseStr.isEmpty()) {

            try {

                JSONObject json = new JSONObject(responseStr);
                // Keeps only entries whose status is 1, mapping playlist_id to playlist_item_id;
                // e.g. [{status:1, playlist_id:"7", playlist_item_id:"42"}, {status:0,
                // playlist_id:"8"}] yields {"7":"42"}. A repeated playlist_id keeps the last
                // accepted value.
                JSONArray add_playlist_id = json.optJSONArray("add_playlist_id");
                if (add_playlist_id != null && add_playlist_id.length() > 0) {
                    for (int i = 0; i < add_playlist_id.length(); i++) {
                        JSONObject addedItem = add_playlist_id.optJSONObject(i);
                        if (addedItem.has("status") && addedItem.optInt("status") == 1) {
                            String item_id = addedItem.optString("playlist_id");
                            String value = addedItem.optString("playlist_item_id");

                            add_data.put(item_id, value);

                        }

                    }
                }

                JSONArray remove_playlist_id = json.optJSONArray("remove_playlist_id");
                if (remove_playlist_id != null && remove_playlist_id.length() > 0) {
                    for (int i = 0; i < remove_playlist_id.length(); i++) {
                        JSONObject removedItem = remove_playlist_id.optJSONObject(i);
                        if (removedItem.has("status") && removedItem.optInt("status") == 1) {
                            String item_id = removedItem.optString("playlist_id");
                            // Removals carry no item id, so each accepted playlist_id maps to "0".
                            remove_data.put(item_id, "0");

                        }

                    }
                }

                // true means the reply parsed as JSON, not that every change was accepted;
                // comparing the maps with the requested ids shows which ones were.
                addItemListener.itemListener(true, add_data, remove_data);

            } catch (JSONException e) {
                StaticUtilCommon.printLoge("Em", e.getMessage());
                // A parse error partway through still passes whatever was collected before it,
                // together with false.
                addItemListener.itemListener(false, add_data, remove_data);
            }

        } else {
            addItemListener.itemListener(false, add_data, remove_data);

        }
    }


}
