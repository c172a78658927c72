/*
 * Fetches the user's subscribed playlists, with their content items, on a background thread and
 * hands them to a PlayListSuccessListener. The constructor reads the user's preferences.
 * onPreExecute then shows a loader. doInBackground builds an MD5 checksum over the user, board,
 * class, action and course values and posts a JSON body. onPostExecute parses the reply into
 * PlaylistModel objects, each holding a list of TopicVideo items. onPostExecute always ends by
 * hiding the loader and calling the listener with the accumulated list, so an empty reply, a non-1
 * status or a JSONException still produce a callback.
 */
package com.Mivinex.neetaiimspreparation.playlist.Task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.Model.PlaylistModel;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.PlayListSuccessListener;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSubscribelistTask extends AsyncTask<String, String, String> {
    private Context context;
    /**
     * Accumulates the parsed playlists and is the exact list object passed to the listener.
     */
    private ArrayList<PlaylistModel> PlaylistModel_array;
    private PlayListSuccessListener playListSuccessListener;
    private SharedPreferences pref;
    /**
     * Loader dialog created in onPreExecute and dismissed in onPostExecute; both run on the UI
     * thread.
     */
    private Dialog progress;

    public GetSubscribelistTask(Context activity, PlayListSuccessListener playListSuccessListener) {
        this.context = activity;
        this.pref = SharedPrefrences.getPreferences(activity);
        this.playListSuccessListener = playListSuccessListener;

        // Field initializers leave this null at this point, so the list is always created here and
        // the listener never receives null.
        if (PlaylistModel_array == null)
            PlaylistModel_array = new ArrayList<>();
    }

    @Override
    protected void onPreExecute() {
        // Shown before the request starts so the user sees activity during the blocking network
        // call in doInBackground.
        progress = UtilCommon.showProgressLoader(context);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {

        // Checksum input is user id, student type, board id, class id, action, course id, salt and
        // key, joined with colons in this order. A missing preference adds an empty segment, so
        // the number of separators stays fixed.
        String checkSum = pref.getString(PPUConstants.USERID, "") + ":" +
                PPUConstants.student_type + ":" +
                pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" +
                pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" +
                "get_user_subscribed_playlists" + ":" + SharedPrefrences.getUserCourseID(context)+":" + PPUConstants.COMMON_SALT + ":" + "YOUR_CHECKSUM_KEY";

        // The joined text is uppercased before hashing, so letter case in the ids does not change
        // the hash. The other request builders here use the same uppercase-then-MD5 step.
        checkSum = WebUtils.getMD5EncryptedString(checkSum.toUpperCase());

        // The body repeats the values hashed above and adds the checksum itself. The params passed
        // to execute are not read.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            jsonObject.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            jsonObject.put("user_id", pref.getString(PPUConstants.USERID, ""));
            jsonObject.put("course_flag", SharedPrefrences.getUserCourseID(context));
            jsonObject.put("student_type", PPUConstants.student_type);
            jsonObject.put("action", "get_user_subscribed_playlists");
            jsonObject.put("checksum", checkSum);

        } catch (JSONException e) {
            // A failed put is only logged, and the body is still sent without the keys that came
            // after the failure.
            e.printStackTrace();
        }

        String OutputData;
        // Blocking POST on the worker thread. The trimmed reply is what onPostExecute receives.
        OutputData = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.COMMON_BASE_URL).trim();
        return OutputData;
    }


    @Override
    protected void onPostExecute(String res) {

        // A null or empty reply skips parsing and falls through to deliver the still-empty list.
        if (res != null&&!res.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(res);

                if (jsonObject.has("status")) {
                    // Only status 1 produces playlists. Any other status, a missing "status" key
                    // or a missing or empty "playlists" array delivers an empty list with no
                    // message.
                    if (jsonObject.optInt("status") == 1) {
                        JSONArray playlistJSONArray = jsonObject.optJSONArray("playlists");
                        if ((playlistJSONArray != null) && playlistJSONArray.length() > 0) {
                            for (int i = 0; i < playlistJSONArray.length(); i++) {
                                PlaylistModel playlistModel = new PlaylistModel();
                                JSONObject jsonPlaylistDetails = playlistJSONArray.optJSONObject(i);
                                playlistModel.setPlaylist_id(jsonPlaylistDetails.optString("playlist_id"));
                                playlistModel.setPlaylist_title(jsonPlaylistDetails.optString("playlist_title"));
                                playlistModel.setPlaylist_created_date(jsonPlaylistDetails.optString("created_date"));
                                playlistModel.setPlaylist_category(jsonPlaylistDetails.optString("playlist_category"));
                                playlistModel.setPlaylist_category_id(jsonPlaylistDetails.optString("playlist_category"));
                                // optInt yields 0 when "is_subscribed" is absent or not numeric.
                                playlistModel.setSubscribe_status(jsonPlaylistDetails.optInt("is_subscribed"));
                                playlistModel.setPlaylist_category_name(jsonPlaylistDetails.optString("playlist_category_name"));
                                playlistModel.setPlaylist_default_status(jsonPlaylistDetails.optString("default_status"));
                                playlistModel.setPlaylist_created_by(jsonPlaylistDetails.optString("created_by"));
                                playlistModel.setPlaylist_recommended_by(jsonPlaylistDetails.optString("recommended_by"));
                                playlistModel.setPlaylist_recommender_id(jsonPlaylistDetails.optString("recommender_id"));
                                playlistModel.setPlaylist_thumbnail(jsonPlaylistDetails.optString("playlist_thumbnail"));

                                // When "content_data" is absent or empty, setPlaylist_content_data
                                // is never called and the model keeps its default value for that
                                // field.
                                JSONArray contentJsonArray = jsonPlaylistDetails.optJSONArray("content_data");
                                ArrayList<TopicVideo> topicVideos = new ArrayList<>();

                                if ((contentJsonArray != null) && contentJsonArray.length() > 0) {

                                    for (int j = 0; j < contentJsonArray.length(); j++) {
                                        TopicVideo topicVideo = new TopicVideo();
                                        JSONObject object = contentJsonArray.optJSONObject(j);
                                        topicVideo.setContent_type_id(object.optString("content_type_id"));
                                        topicVideo.setContent_type_name(object.optString("content_type_name"));
                                        topicVideo.setPaper_icon(object.optString("paper_icon"));
                                        topicVideo.setPaper_id(object.optString("paper_id"));
                                        topicVideo.setPaper_title(object.optString("paper_title"));
                                        topicVideo.setPaper_max_marks(object.optString("max_marks"));
                                        topicVideo.setPaper_max_time(object.optString("max_time"));
                                        topicVideo.setPaper_instruction(object.optString("instruction"));
                                        topicVideo.setPaper_year(object.optString("year"));
                                        topicVideo.setPaper_set(object.optString("set"));
                                        topicVideo.setSubject_id(object.optString("subject_id"));
                                        topicVideo.setSubject_name(object.optString("subject_name"));
                                        topicVideo.setChapter_id(object.optString("chapter_id"));
                                        topicVideo.setChapter_name(object.optString("chapter_name"));
                                        topicVideo.setTopic_id(object.optString("topic_id"));
                                        topicVideo.setTopic_name(object.optString("topic_name"));
                                        topicVideo.setTopic_icon(object.optString("topic_icon"));
                                        topicVideo.setColor_code(object.optString("color_code"));
                                        // video_id and video_type are read as ints, defaulting to
                                        // 0. The other fields use optString, which gives an empty
                                        // string for a missing key.
                                        topicVideo.setVideo_id(object.optInt("video_id"));
                                        topicVideo.setTitle(object.optString("title"));
                                        topicVideo.setFacultyId(object.optString("faculty_id"));
                                        topicVideo.setFacultyName(object.optString("faculty_name"));
                                        topicVideo.setLecDateTime(object.optString("lecture_date_time"));
                                        topicVideo.setVideo_rating(object.optString("video_rating"));
                                        topicVideo.setVideo_type(object.optInt("video_type"));
                                        topicVideo.setVideoPath(object.optString("video_path"));

                                        // Picks the tablet or the mobile thumbnail path by device
                                        // type, so one model field serves both layouts.
                                        if (Device_info.isTablet(context))
                                            topicVideo.setVideoThumbnail(object.optString("tab_file_path"));
                                        else
                                            topicVideo.setVideoThumbnail(object.optString("mob_file_path"));

                                        topicVideo.setPdfpath(object.optString("pdf_path"));
                                        topicVideo.setAssignAutoId(object.optString("assign_auto_id"));
                                        topicVideo.setLanguage_name(object.optString("language"));
                                        topicVideo.setLanguage_id(object.optString("language_id"));
                                        topicVideo.setWatch_later(object.optString("watch_later"));
                                        topicVideo.setLike_status(object.optString("like_status"));
                                        topicVideos.add(topicVideo);
                                    }
                                    playlistModel.setPlaylist_content_data(topicVideos);
                                }

                                // Each playlist is added after its content list is complete, in
                                // the order the server sent them.
                                PlaylistModel_array.add(playlistModel);

                            }
                        }


                    }
                }


            } catch (JSONException e) {
                // A parse error is only logged. Playlists added before the exception stay in the
                // list and are still delivered below.
                e.printStackTrace();
            }
        }

        // Hidden before the callback so the listener's UI work is not covered by the loader.
        UtilCommon.hideProgressLoader(progress);
        // Reached on every path through this method, so the listener is called exactly once per
        // run, possibly with an empty list.
        playListSuccessListener.allPlaylistData(PlaylistModel_array);
        super.onPostExecute(res);
    }


}
