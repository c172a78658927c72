/*
 * Fetches the user's playlists from the common endpoint on a background thread and turns the reply
 * into a list of categories, each holding playlists and their video items. onPreExecute shows a
 * progress loader, doInBackground builds a checksummed request from stored user preferences and
 * posts it, and onPostExecute parses the JSON, prunes empty entries and hands the result to the
 * listener before hiding the loader. The listener is called at the end of every run, including
 * when the response is missing or unparseable, with whatever the list holds at that point.
 */
package com.Mivinex.neetaiimspreparation.playlist.Task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.Model.AllPlaylistData;
import com.Mivinex.neetaiimspreparation.playlist.Model.PlaylistModel;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.AllPlayListSuccessListener;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The varargs passed to execute are never read; the String result is the raw response body handed
 * from doInBackground to onPostExecute.
 */
public class GetAllPlayListTask extends AsyncTask<String, String, String>{

    private Context context    ;
    /**
     * Created in the constructor so the listener always receives a non-null list, even when
     * nothing could be parsed.
     */
    private ArrayList<AllPlaylistData> allPlaylistData;
    private AllPlayListSuccessListener listener ;
    private SharedPreferences pref;
    /**
     * Shown in onPreExecute and dismissed as the last step of onPostExecute; the two calls must
     * stay paired or the loader stays on screen.
     */
    private Dialog progress;

    public GetAllPlayListTask(Context context,AllPlayListSuccessListener listener) {
        this.context = context ;
        this.listener = listener ;
        // Preferences are fetched once here and read again on the worker thread for the ids that
        // go into both the checksum and the request body.
        pref = SharedPrefrences.getPreferences(context);
        if(allPlaylistData==null)
        allPlaylistData = new ArrayList<AllPlaylistData>();

    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the loader covers the whole network
        // call.
        progress = UtilCommon.showProgressLoader(context);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {

        String checkSumString = "";

        // Checksum input joins user id, student type, board id, class id, action, course id, salt
        // and token with colons; for example user 42, board 3, class 11 and course 2 give
        // "42:<type>:3:11:get_user_playlists:2:<salt>:<token>". A missing preference contributes
        // an empty string, leaving two adjacent colons.
        checkSumString = pref.getString(PPUConstants.USERID, "") + ":"
                + PPUConstants.student_type + ":" + pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":get_user_playlists:"
                + SharedPrefrences.getUserCourseID(context) +":"
                + PPUConstants.COMMON_SALT + ":"
                + "API_TOKEN_PLACEHOLDER";
        // The whole string is uppercased before hashing, so the action enters the hash as
        // GET_USER_PLAYLISTS while the body below sends the ids in their original case.
        checkSumString = WebUtils.getMD5EncryptedString(checkSumString.toUpperCase());

        JSONObject request = new JSONObject();
        String responseString = "";

        try {
            // Every id here is read from the same preferences as the checksum; changing a value in
            // one place but not the other makes the body and the hash disagree.
            request.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            request.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            request.put("user_id", pref.getString(PPUConstants.USERID, ""));
            request.put("course_flag",SharedPrefrences.getUserCourseID(context));
            request.put("student_type", PPUConstants.student_type);
            request.put("action", "get_user_playlists");
            request.put("checksum", checkSumString);
        } catch (JSONException e) {
            // A failed put is only logged; the request is still sent with whatever fields were
            // added before it.
            e.printStackTrace();
        }

        // Blocking POST on the worker thread; its return value goes straight to onPostExecute,
        // which treats null or empty as no data.
        responseString = WebUtils.getPostResponce(request.toString(), PPUConstants.COMMON_BASE_URL);

        return responseString;
    }

    @Override
    protected void onPostExecute(String s) {


        // A null or empty response skips parsing but still falls through to the pruning and the
        // listener call below, so callers receive an empty list.
        if(s!=null && !s.isEmpty()){

            try {
                // A body that is not valid JSON throws here and jumps to the catch with the list
                // still empty.
                JSONObject objectJson = new JSONObject(s);

                if(objectJson.has("status")){

                    // optInt yields 0 for a non-numeric status, which lands in the "No Playlist
                    // data Present" branch.
                    int recStatus = objectJson.optInt("status");

                    if(recStatus==1){


                        // Each element of playlist_data is one category; a category without a
                        // playlists array is still added below, with its playlist data left unset.
                        JSONArray jsonArray = objectJson.optJSONArray("playlist_data");

                        if(jsonArray!=null && jsonArray.length()>0){

                            for(int k=0;k<jsonArray.length();k++){


                                AllPlaylistData playlistData = new AllPlaylistData() ;
                                JSONObject jsonObject = jsonArray.optJSONObject(k);
                                playlistData.setPlaylist_title(jsonObject.optString("playlist_title"));
                                playlistData.setPlaylist_subtitle(jsonObject.optString("playlist_subtitle"));
                                playlistData.setPlaylist_icon(jsonObject.optString("playlist_icon"));
                                playlistData.setPlaylist_category_id(jsonObject.optString("playlist_category_id"));





                                JSONArray playlistsArray = jsonObject.optJSONArray("playlists");

                                if(playlistsArray!=null && playlistsArray.length()>0){

                                    ArrayList<PlaylistModel> playlist = new ArrayList<PlaylistModel>() ;



                                    for (int j=0;j<playlistsArray.length();j++) {

                                        PlaylistModel playlistModel = new PlaylistModel();

                                        JSONObject jsonObjArr = playlistsArray.optJSONObject(j);

                                        playlistModel.setPlaylist_id(jsonObjArr.optString("playlist_id"));
                                        playlistModel.setPlaylist_title(jsonObjArr.optString("playlist_title"));
                                        playlistModel.setPlaylist_created_date(jsonObjArr.optString("created_date"));
                                        playlistModel.setPlaylist_category(jsonObjArr.optString("playlist_category"));
                                        // The category id is taken from the enclosing category
                                        // object, not from this playlist entry, so every playlist
                                        // in a category gets the same value.
                                        playlistModel.setPlaylist_category_id(jsonObject.optString("playlist_category_id"));
                                        // optInt gives 0 when is_subscribed is missing or not
                                        // numeric.
                                        playlistModel.setSubscribe_status(jsonObjArr.optInt("is_subscribed"));
                                        playlistModel.setPlaylist_category_name(jsonObjArr.optString("playlist_category_name"));
                                        playlistModel.setPlaylist_default_status(jsonObjArr.optString("default_status"));
                                        playlistModel.setPlaylist_created_by(jsonObjArr.optString("created_by"));
                                        playlistModel.setPlaylist_recommended_by(jsonObjArr.optString("recommended_by"));
                                        playlistModel.setPlaylist_recommender_id(jsonObjArr.optString("recommender_id"));
                                        playlistModel.setPlaylist_thumbnail(jsonObjArr.optString("playlist_thumbnail"));
                                        playlistModel.setPlaylist_type(jsonObjArr.optString("playlist_type"));

                                        JSONArray contentJaon = jsonObjArr.optJSONArray("content_data");
                                        // A fresh list per playlist, but it is attached only when
                                        // content_data has entries; a playlist with no content
                                        // keeps no content list, which the pruning step treats the
                                        // same as an empty one.
                                        ArrayList<TopicVideo> contentModel = new ArrayList<TopicVideo>();
                                        if(contentJaon!=null && contentJaon.length()>0){
                                        for(int i=0;i<contentJaon.length();i++) {

                                            TopicVideo topicVideo = new TopicVideo();


                                            JSONObject itemObj = contentJaon.optJSONObject(i);

                                            // optString returns an empty string for a missing or
                                            // null value, so the emptiness test is what rejects
                                            // blank ids; a non-numeric id then reads as 0 through
                                            // optInt and fails the next check.
                                            if(itemObj.has("content_type_id") && itemObj.optString("content_type_id")!=null && !itemObj.optString("content_type_id").isEmpty()) {
                                                int contentId = itemObj.optInt("content_type_id");
                                                // Only items with one of these four content type ids
                                                // become TopicVideo entries; others are dropped
                                                // silently, so a playlist can end with an empty list
                                                // even when content_data was not empty.
                                                if (contentId == 5 || contentId == 15 || contentId == 23 || contentId == 21) {
                                                    topicVideo.setContent_type_id(itemObj.optString("content_type_id"));
                                                    topicVideo.setContent_type_name(itemObj.optString("content_type_name"));
                                                    topicVideo.setPlaylist_item_id(itemObj.optString("playlist_item_id"));
                                                    topicVideo.setSubject_id(itemObj.optString("subject_id"));
                                                    topicVideo.setSubject_name(itemObj.optString("subject_name"));
                                                    topicVideo.setChapter_id(itemObj.optString("chapter_id"));
                                                    topicVideo.setChapter_name(itemObj.optString("chapter_name"));
                                                    topicVideo.setTopic_id(itemObj.optString("topic_id"));
                                                    topicVideo.setTopic_name(itemObj.optString("topic_name"));
                                                    topicVideo.setTopic_icon(itemObj.optString("topic_icon"));
                                                    topicVideo.setColor_code(itemObj.optString("color_code"));
                                                    topicVideo.setVideo_id(itemObj.optInt("video_id"));
                                                    // Without master_video_id the video_id is reused as
                                                    // a string, e.g. video_id 77 gives master id "77".
                                                    if (itemObj.has("master_video_id")) {
                                                        topicVideo.setMaster_video_id(itemObj.optString("master_video_id"));
                                                    } else {
                                                        topicVideo.setMaster_video_id(itemObj.optString("video_id"));
                                                    }
                                                    topicVideo.setTitle(itemObj.optString("title"));
                                                    topicVideo.setFacultyId(itemObj.optString("faculty_id"));
                                                    topicVideo.setFacultyName(itemObj.optString("faculty_name"));
                                                    topicVideo.setLecDateTime(itemObj.optString("lecture_date_time"));
                                                    topicVideo.setVideo_rating(itemObj.optString("video_rating"));
                                                    topicVideo.setVideo_type(itemObj.optInt("video_type"));

                                                    topicVideo.setVideoPath(itemObj.optString("video_path"));

                                                    // The thumbnail path depends on the device form
                                                    // factor: tab_file_path on tablets, mob_file_path
                                                    // otherwise.
                                                    if (Device_info.isTablet(context)) {
                                                        topicVideo.setVideoThumbnail(itemObj.optString("tab_file_path"));

                                                    } else {
                                                        topicVideo.setVideoThumbnail(itemObj.optString("mob_file_path"));
                                                    }
                                                    topicVideo.setPdfpath(itemObj.optString("pdf_path"));

                                                    topicVideo.setHls4_3(itemObj.optString("m3u8_4_3"));
                                                    topicVideo.setHls_16_9(itemObj.optString("m3u8_16_9"));
                                                    topicVideo.setmP4_4_3(itemObj.optString("mp4_4_3"));
                                                    topicVideo.setmP4_16_9(itemObj.optString("mp4_16_9"));
                                                    topicVideo.setAssignAutoId(itemObj.optString("assign_auto_id"));
                                                    topicVideo.setLanguage_name(itemObj.optString("language"));
                                                    topicVideo.setLanguage_id(itemObj.optString("language_id"));

                                                    topicVideo.setWatch_later(itemObj.optString("watch_later"));
                                                    topicVideo.setLike_status(itemObj.optString("like_status"));

                                                    topicVideo.setPaper_icon(itemObj.optString("paper_icon"));
                                                    topicVideo.setPaper_id(itemObj.optString("paper_id"));
                                                    topicVideo.setPaper_title(itemObj.optString("paper_title"));
                                                    topicVideo.setPaper_max_marks(itemObj.optString("max_marks"));
                                                    topicVideo.setPaper_max_time(itemObj.optString("max_time"));
                                                    topicVideo.setPaper_instruction(itemObj.optString("instruction"));
                                                    topicVideo.setPaper_year(itemObj.optString("year"));
                                                    topicVideo.setPaper_set(itemObj.optString("set"));

                                                    contentModel.add(topicVideo);
                                                }

                                            }


                                        }
                                            // Reached only when content_data had entries, so the
                                            // list set here may still be empty if no item had an
                                            // accepted type.
                                            playlistModel.setPlaylist_content_data(contentModel);

                                        }
                                        playlist.add(playlistModel);
                                    }

                                    playlistData.setPlaylist_data(playlist);





                                }

                                // Categories are appended in response order, whether or not they
                                // held any playlists.
                                allPlaylistData.add(playlistData);




                            }






                        }

                    }else{

                        // A status other than 1 only shows a toast; the list stays empty and is
                        // still passed on below.
                        Toast.makeText(context,"No Playlist data Present", Toast.LENGTH_SHORT).show();

                    }


                }else{

                    Toast.makeText(context,"No data Present",Toast.LENGTH_SHORT).show();

                }

            } catch (JSONException e) {
                // A parse error partway through keeps the categories already appended, so the
                // listener may get a partial list.
                e.printStackTrace();
            }

        }

                    // Drop empty playlists and categories, except for category "1"
                    if(allPlaylistData!=null && allPlaylistData.size()>0){
                        // Category "1" (case-insensitive match) is kept as it is, even when empty;
                        // any other category loses playlists whose content is null or empty and is
                        // itself removed when none remain or it had no playlists. remove(i--) and
                        // remove(j--) step the index back so the element shifted into the freed
                        // slot is checked next. Example: categories "1" (no playlists), "2" (p1
                        // with 2 items, p2 with none) and "3" (one empty playlist) end as "1" and
                        // "2" holding only p1.
                        for (int i=0;i<allPlaylistData.size();i++){
                            if(!allPlaylistData.get(i).getPlaylist_category_id().equalsIgnoreCase("1")){
                                if(allPlaylistData.get(i).getPlaylist_data()!=null && allPlaylistData.get(i).getPlaylist_data().size()>0){
                                    for (int j=0;j<allPlaylistData.get(i).getPlaylist_data().size();j++){
                                        if(allPlaylistData.get(i).getPlaylist_data().get(j).getPlaylist_content_data()==null || allPlaylistData.get(i).getPlaylist_data().get(j).getPlaylist_content_data().size()<=0)
                                            allPlaylistData.get(i).getPlaylist_data().remove(j--);
                                    }
                                    if(allPlaylistData.get(i).getPlaylist_data()==null || allPlaylistData.get(i).getPlaylist_data().size()<=0)
                                    allPlaylistData.remove(i--);
                                }else {
                                    allPlaylistData.remove(i--);
                                }
                            }
                        }
                        // Both branches pass the same list; the callback runs on the UI thread
                        // before the loader is hidden.
                        listener.allPlaylistData(allPlaylistData);
                    }else {
                        listener.allPlaylistData(allPlaylistData);
                    }
        // Dismissed only after the listener returns, so work done in the callback happens while
        // the loader is still visible.
        UtilCommon.hideProgressLoader(progress);
    }
}
