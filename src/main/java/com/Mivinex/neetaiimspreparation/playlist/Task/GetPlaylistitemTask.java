/*
 * Fetches the contents of one playlist, chosen by the id given to the constructor, on a background
 * thread and parses the reply into the same category, playlist and video model used for the full
 * playlist list. onPreExecute shows a loader, doInBackground posts a checksummed request that
 * includes the playlist id, and onPostExecute parses the JSON and passes every parsed category to
 * the listener before hiding the loader. No pruning is done here: empty playlists and categories
 * reach the listener as they arrived.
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
 * The varargs given to execute are ignored; the String result is the raw response body.
 */
public class GetPlaylistitemTask extends AsyncTask<String, String, String>{

    private Context context;
    private SharedPreferences pref;
    /**
     * Sent both in the request body and inside the checksum string, so the same value must be used
     * in both.
     */
    private String playlist_id;
    private Dialog progress;
    /**
     * Filled only by onPostExecute and handed to the listener even when parsing failed, in which
     * case it is empty.
     */
    private ArrayList<AllPlaylistData> allPlaylistData;
    private AllPlayListSuccessListener listener ;

    public GetPlaylistitemTask(Context context, String playlist, AllPlayListSuccessListener listener) {
        this.context = context ;
        this.listener = listener;
        // Read again on the worker thread for the ids in the checksum and body.
        pref = SharedPrefrences.getPreferences(context);
        this.playlist_id = playlist ;
        if(allPlaylistData==null)
        allPlaylistData = new ArrayList<AllPlaylistData>();

    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before the network call starts and hidden after the listener
        // returns.
        progress = UtilCommon.showProgressLoader(context);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {

        String checkSumString = "";

        // Field order differs from the full-list request: the playlist id sits between the course
        // id and the salt, giving
        // user:type:board:class:get_user_playlist_content:course:playlist:salt:token. For course 2
        // and playlist 9 the middle reads ":get_user_playlist_content:2:9:" before uppercasing.
        checkSumString = pref.getString(PPUConstants.USERID, "") + ":"
                + PPUConstants.student_type + ":" + pref.getString(PPUConstants.USER_BOARD_ID, "")
                + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":get_user_playlist_content:"
                + SharedPrefrences.getUserCourseID(context) + ":" + playlist_id+":"
                + PPUConstants.COMMON_SALT + ":"
                + "API_TOKEN_PLACEHOLDER";

        // Uppercasing happens before MD5, so the action and any letters in the playlist id enter
        // the hash in upper case.
        checkSumString = WebUtils.getMD5EncryptedString(checkSumString.toUpperCase());



        JSONObject request = new JSONObject();
        String responseString = "";

        try {

            // Values mirror the checksum inputs; changing how one is read without the other makes
            // them disagree.
            request.put("user_id", pref.getString(PPUConstants.USERID, ""));
            request.put("student_type", PPUConstants.student_type);
            request.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            request.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            request.put("course_flag", SharedPrefrences.getUserCourseID(context));
            request.put("playlist_id", playlist_id);
            request.put("action", "get_user_playlist_content");
            request.put("checksum", checkSumString);


        } catch (JSONException e) {
            // Only logged; the request is still posted with whatever fields were set.
            e.printStackTrace();
        }

        // Blocking POST on the worker thread; the returned string becomes the argument of
        // onPostExecute.
        responseString = WebUtils.getPostResponce(request.toString(), PPUConstants.COMMON_BASE_URL);

        return responseString;
    }

    @Override
    protected void onPostExecute(String s) {

        // A null or empty response skips parsing, and the listener below still receives the empty
        // list.
        if(s!=null && !s.isEmpty()){


                   try {




                // Invalid JSON throws here and goes to the catch with nothing appended.
                JSONObject objectJson = new JSONObject(s);

                if(objectJson.has("status")){

                    // optInt returns 0 for a non-numeric status, which takes the "No Playlist data
                    // Present" branch.
                    int recStatus = objectJson.optInt("status");

                    if(recStatus==1){


                        // The reply uses the same category and playlist layout as the full
                        // playlist list, so the same model classes are filled.
                        JSONArray jsonArray = objectJson.optJSONArray("playlist_data");

                        if(jsonArray!=null && jsonArray.length()>0){

                            for(int k=0;k<jsonArray.length();k++){


                                AllPlaylistData playlistData = new AllPlaylistData() ;
                                JSONObject jsonObject = jsonArray.optJSONObject(k);
                                playlistData.setPlaylist_title(jsonObject.optString("playlist_title"));
                                playlistData.setPlaylist_subtitle(jsonObject.optString("playlist_subtitle"));
                                playlistData.setPlaylist_icon(jsonObject.optString("playlist_icon"));
                                playlistData.setPlaylist_category_id(jsonObject.optString("playlist_category_id"));


                                // A category without a playlists array is still appended below,
                                // with its playlist data left unset.
                                JSONArray playlistsArray = jsonObject.optJSONArray("playlists");

                                if(playlistsArray!=null && playlistsArray.length()>0){

                                    ArrayList<PlaylistModel> playlist = new ArrayList<PlaylistModel>() ;

                                    playlist.clear();

                                    for (int j=0;j<playlistsArray.length();j++) {

                                        PlaylistModel playlistModel = new PlaylistModel();

                                        JSONObject jsonObjArr = playlistsArray.optJSONObject(j);

                                        playlistModel.setPlaylist_id(jsonObjArr.optString("playlist_id"));
                                        playlistModel.setPlaylist_title(jsonObjArr.optString("playlist_title"));
                                        playlistModel.setPlaylist_created_date(jsonObjArr.optString("created_date"));
                                        playlistModel.setPlaylist_category(jsonObjArr.optString("playlist_category"));
                                        // The category id comes from the enclosing category object
                                        // rather than from this playlist entry.
                                        playlistModel.setPlaylist_category_id(jsonObject.optString("playlist_category_id"));
                                        // optInt yields 0 when is_subscribed is absent or not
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
                                        // Attached on both branches below, so every playlist here
                                        // carries a non-null content list, empty when nothing was
                                        // accepted.
                                        ArrayList<TopicVideo> contentModel = new ArrayList<TopicVideo>();
                                        if(contentJaon!=null && contentJaon.length()>0){
                                            for(int i=0;i<contentJaon.length();i++) {

                                                TopicVideo topicVideo = new TopicVideo();


                                                JSONObject itemObj = contentJaon.optJSONObject(i);

                                                // A missing or null content_type_id makes optString
                                                // return an empty string, rejected here; a
                                                // non-numeric one reads as 0 and fails the next
                                                // check.
                                                if(itemObj.has("content_type_id") && itemObj.optString("content_type_id")!=null && !itemObj.optString("content_type_id").isEmpty()) {
                                                    int contentId = itemObj.optInt("content_type_id");
                                                    // Items of any other content type are skipped, so a
                                                    // playlist can end with an empty list even when
                                                    // content_data had entries.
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
                                                        // Falls back to video_id as a string when
                                                        // master_video_id is absent, e.g. video_id 77 gives
                                                        // "77".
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

                                                        // tab_file_path is used on tablets, mob_file_path on
                                                        // other devices.
                                                        if (Device_info.isTablet(context)) {
                                                            topicVideo.setVideoThumbnail(itemObj.optString("tab_file_path"));

                                                        } else {
                                                            topicVideo.setVideoThumbnail(itemObj.optString("mob_file_path"));
                                                        }
                                                        topicVideo.setPdfpath(itemObj.optString("pdf_path"));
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
                                            playlistModel.setPlaylist_content_data(contentModel);

                                        }else{

                                            // An absent or empty content_data still gets an empty
                                            // list, not null.
                                            playlistModel.setPlaylist_content_data(contentModel);

                                        }
                                        playlist.add(playlistModel);

                                    }

                                    playlistData.setPlaylist_data(playlist);





                                }

                                // Appended in response order, including categories that had no
                                // playlists.
                                allPlaylistData.add(playlistData);




                            }






                        }

                    }else{

                        // A status other than 1 shows a toast only; the list stays empty.
                        Toast.makeText(context,"No Playlist data Present", Toast.LENGTH_SHORT).show();

                    }


                }else{

                    Toast.makeText(context,"No data Present",Toast.LENGTH_SHORT).show();

                }

            } catch (JSONException e) {
                // Categories parsed before the error stay in the list, so the listener can receive
                // a partial result.
                e.printStackTrace();
            }

        }

        // Called on every path, with no removal of empty playlists or categories.
        listener.allPlaylistData(allPlaylistData);
        // Hidden after the callback, so the loader stays up while the listener handles the data.
        UtilCommon.hideProgressLoader(progress);



    }
}
