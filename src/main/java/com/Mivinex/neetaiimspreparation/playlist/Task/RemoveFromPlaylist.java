/*
 * Asks the server to remove one item from a playlist and reports the outcome both as a toast and
 * through WatchListItemListener. The constructor reads the user's class, board, id, name and
 * course from preferences and submits at once, so creating the object sends the request. A reply
 * with status 1 shows a success message chosen by content_type and passes true to the listener.
 * Any other status shows the server's message and passes false. A reply without a status key, or
 * with JSON that fails to parse, calls neither; a null or empty reply shows a generic error. When
 * offline, only a toast is shown and the listener is never called.
 */
package com.Mivinex.neetaiimspreparation.playlist.Task;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.WatchListItemListener;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveFromPlaylist {
    private Context context;
    private String playListId;
    private String classId, userId, boardId, userName, playListItemId;
    private int courseTypeID, content_type;
    private WatchListItemListener listItemListener;

    public RemoveFromPlaylist(Context context, String playListId, String playListItemId, int content_type, WatchListItemListener listItemListener) {
        this.context = context;
        this.playListId = playListId;
        this.playListItemId = playListItemId;
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        userId = pref.getString(PPUConstants.USERID, "");
        userName = pref.getString(PPUConstants.USERNAME, "");
        courseTypeID = SharedPrefrences.getUserCourseID(context);
        this.listItemListener = listItemListener;
        this.content_type = content_type;
        // submitRequest is called last because the request body and the reply handling read every
        // field assigned above, including content_type and the listener.
        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            // The anonymous listener supplies the POST body from createJsonToPost and handles the
            // reply string.
            new GetDataFromPostAPI(context, PPUConstants.COMMON_BASE_URL,
                    new GetDataFromPostAPIListener() {
                        @Override
                        public String returnJSONStringToPost() {
                            return createJsonToPost("remove_from_playlist").toString();
                        }

                        @Override
                        public void onPostExecute(String result) {
                            if (result != null && !result.isEmpty()) {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = new JSONObject(result);
                                    // A reply lacking "status" is ignored silently, with no toast
                                    // and no listener call.
                                    if (jsonObject.has("status")) {
                                        int status = jsonObject.optInt("status");
                                        String message = jsonObject.optString("message");

                                        if (status == 1) {
                                            // Content types 5, 23 and 15 show fixed
                                            // LanguageConstants texts; every other type shows the
                                            // message sent back by the server.
                                            if (content_type == 5) {
                                                Custom_Toast.sucess_pop_up(context, LanguageConstants.lecture_remove_txt, 1, 0);
                                            } else if (content_type == 23) {
                                                Custom_Toast.sucess_pop_up(context, LanguageConstants.paper_predefine_remove_txt, 1, 0);
                                            } else if (content_type == 15) {
                                                Custom_Toast.sucess_pop_up(context, LanguageConstants.paper_pyp_remove_txt, 1, 0);
                                            } else {
                                                Custom_Toast.sucess_pop_up(context, message, 1, 0);
                                            }
                                            listItemListener.itemListener(true);
                                        } else {
                                            // A failure uses the same pop-up, with 2 as its third
                                            // argument instead of the 1 used on success.
                                            Custom_Toast.sucess_pop_up(context, message, 2, 0);
                                            listItemListener.itemListener(false);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 2, 0);
                            }
                        }
                    });
        } else {
            Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Keys come from string resources. A JSONException is only printed, so the object returned may
     * lack the keys after the one that failed.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            StaticUtilCommon.printLog("valyee", "ss " + playListItemId);
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.user_name), userName);
            jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.playlist_id), playListId);
            jsonObject.put(context.getString(R.string.playlist_item_id), playListItemId);
            jsonObject.put(context.getString(R.string.course_flag), courseTypeID);

            // The checksum is computed from the fields, not from the JSON built above; userName is
            // sent but is not part of it.
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum(String action) {
        // Fields are joined with colons in a fixed order: user, student type, board, class,
        // action, course, playlist, item, salt, then a constant suffix. Empty preference values
        // still leave their colons, so an empty board gives "…:TYPE::CLASS…". The string is
        // uppercased before hashing.
        String checksumValue = userId + ":" + PPUConstants.student_type + ":" + boardId + ":" + classId+ ":" + action + ":" + courseTypeID + ":" + playListId
                + ":" + playListItemId + ":" + PPUConstants.COMMON_SALT + ":ENCRYPTION_KEY_PLACEHOLDER";
        return WebUtils.getMD5EncryptedString(checksumValue.toUpperCase());
    }


}
