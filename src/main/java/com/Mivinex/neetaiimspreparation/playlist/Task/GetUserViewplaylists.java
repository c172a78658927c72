/*
 * Requests the user's playlists with the "user_playlists" action as soon as the object is
 * constructed, and reports them to a PlayListSuccessListener. The constructor snapshots the board,
 * user and course ids from preferences, then submitRequest gives GetDataFromPostAPI a listener.
 * That listener supplies the body from createJsonToPost and routes the reply into parseData.
 * Unlike the subscribed-list task, entries carry playlist_type but no content items, and neither
 * the body nor the checksum includes a class id. With no network it only shows a toast and never
 * calls the listener.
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
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.Model.PlaylistModel;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.PlayListSuccessListener;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserViewplaylists {
    private Context context;
    /**
     * Read once in the constructor, so preference changes after construction do not affect this
     * instance's requests.
     */
    private  String boardId;
    private String userId;
    private int courseTypeID;
    /**
     * Filled by parseData and passed to the listener as this same list object.
     */
    private ArrayList<PlaylistModel> allPlaylistData;
    private PlayListSuccessListener listener;

    public GetUserViewplaylists(Context context, PlayListSuccessListener listener) {
        this.context = context;
        this.listener = listener;
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        boardId = preferences.getString(PPUConstants.USER_BOARD_ID,"");
        userId = preferences.getString(PPUConstants.USERID,"");
        courseTypeID = SharedPrefrences.getUserCourseID(context);
        if (allPlaylistData == null){
            allPlaylistData = new ArrayList<>();
        }
        // Constructing the object is what sends the request. The id fields must already be set at
        // this point because the body and checksum builders read them.
        submitRequest();
    }

    private void submitRequest() {
        // When offline, only the toast is shown and the playlist listener gets no callback.
        if (CheckConnection.checkingMyNetworkConncetion(context)) {


            // GetDataFromPostAPI takes the body from returnJSONStringToPost and delivers the reply
            // to onPostExecute, which forwards it to parseData.
            new GetDataFromPostAPI(context, PPUConstants.COMMON_BASE_URL,
                    new GetDataFromPostAPIListener() {

                        @Override
                        public String returnJSONStringToPost() {
                            return createJsonToPost("user_playlists").toString();
                        }

                        @Override
                        public void onPostExecute(String response) {
                            parseData(response);
                        }
                    }, false);
        } else {
            Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
        }
    }

    private void parseData(String response) {
        // A null or empty reply delivers the still-empty list.
        if (response != null&&!response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                if (jsonObject.has("status")) {
                    // Any status other than 1, or a missing or empty "playlists" array, delivers
                    // an empty list without any message.
                    if (jsonObject.optInt("status") == 1) {
                        JSONArray jsonArray = jsonObject.optJSONArray("playlists");
                        if ((jsonArray != null) && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                PlaylistModel playlistModel = new PlaylistModel();
                                JSONObject jSontopic = jsonArray.optJSONObject(i);
                                playlistModel.setPlaylist_id(jSontopic.optString("playlist_id"));
                                playlistModel.setPlaylist_title(jSontopic.optString("playlist_title"));
                                playlistModel.setPlaylist_created_date(jSontopic.optString("created_date"));
                                playlistModel.setPlaylist_category(jSontopic.optString("playlist_category"));
                                playlistModel.setPlaylist_category_id(jSontopic.optString("playlist_category"));
                                playlistModel.setSubscribe_status(jSontopic.optInt("is_subscribed"));
                                playlistModel.setPlaylist_category_name(jSontopic.optString("playlist_category_name"));
                                playlistModel.setPlaylist_default_status(jSontopic.optString("default_status"));
                                playlistModel.setPlaylist_created_by(jSontopic.optString("created_by"));
                                playlistModel.setPlaylist_recommended_by(jSontopic.optString("recommended_by"));
                                playlistModel.setPlaylist_recommender_id(jSontopic.optString("recommender_id"));
                                playlistModel.setPlaylist_thumbnail(jSontopic.optString("playlist_thumbnail"));
                                // playlist_type is read only in this parser, not in the
                                // subscribed-list task.
                                playlistModel.setPlaylist_type(jSontopic.optString("playlist_type"));
                                allPlaylistData.add(playlistModel);
                            }
                        }

                    }
                }
            } catch (JSONException e) {
                // A parse error is only logged, and playlists added before it are still delivered.
                e.printStackTrace();
            }
        }
        // Called once per reply on every path through parseData, including the failure cases.
        listener.allPlaylistData(allPlaylistData);
    }


    /**
     * Key names come from string resources rather than literals, so the request's JSON field names
     * are defined in the resource files.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(context.getString(R.string.board_id),boardId);
            jsonObject.put(context.getString(R.string.user_id),userId);
            // course_flag is stored as a JSON number here, while the checksum concatenates it as
            // decimal text; for example, 2 becomes "2".
            jsonObject.put(context.getString(R.string.course_flag),courseTypeID);
            jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Hash input is user id, student type, board id, action, course id, salt and key, joined with
     * colons in this order and uppercased before MD5. The order must match the value the server
     * recomputes.
     */
    private String createChecksum(String action) {
        String CHECKSUM_UNENCRYPTED = userId + ":" +
                PPUConstants.student_type + ":" +
                boardId + ":" +
                action + ":" + courseTypeID + ":" +
                PPUConstants.COMMON_SALT + ":" +
                "YOUR_CHECKSUM_KEY";
        CHECKSUM_UNENCRYPTED = WebUtils.getMD5EncryptedString(CHECKSUM_UNENCRYPTED.toUpperCase());
        return CHECKSUM_UNENCRYPTED;
    }
}
