/*
 * Shows the user's liked videos as a list, with an in-place search and a download action for each
 * item. The activity passes itself to GetLikedVideo, and onSuccess turns the JSON response into
 * TopicVideo objects, keeping only four content types, then binds them to a WatchlaterAdapter. The
 * search toggle filters the loaded list by title or faculty name into searchedlikedList and swaps
 * in a new adapter; IS_SEARCH_APPLY records which list is on screen and steers back and delete
 * handling. A download request from the adapter stores the chosen video in topicVideo, asks for
 * storage permission when needed, and then enqueues a network-constrained WorkManager job that
 * runs DownloadplayList with the video's fields.
 */
package com.Mivinex.neetaiimspreparation.playlist;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.playlist.Adapter.WatchlaterAdapter;
import com.Mivinex.neetaiimspreparation.playlist.Task.GetLikedVideo;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.DownloadPermissionListener;
import com.Mivinex.neetaiimspreparation.playlist.services.DownloadplayList;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LikedVideoActivity extends AppCompatActivity implements WatchlaterAdapter.ItemClickListener, SuccessResponseDialog, DownloadPermissionListener {
    /**
     * Full list parsed from the last response; it is the unfiltered source for every search and
     * for resetSearch, and onSuccess replaces it with a new list object on each call.
     */
    private ArrayList<TopicVideo> likeVideoArrayList;
    /**
     * Matches of the last search; it holds the same TopicVideo objects as likeVideoArrayList,
     * which lets onDeleteClick remove a match from both lists.
     */
    private ArrayList<TopicVideo> searchedlikedList;
    /**
     * Rebuilt whenever the displayed list changes (load, search, reset), so it always wraps
     * whichever list is on screen.
     */
    private WatchlaterAdapter watchlaterAdapter;
    private RecyclerView recycler_watch_later;
    private TextView txt_add_user_playlist;
    ImageView btn_back;
    TextView tv_title;
    private ImageView img_add_user_playlist;
    ImageView watchlater_search;
    TextView tv_search_error;
    /**
     * True while the search box is open; onBackPressed uses it to choose between closing the
     * search and finishing, and onDeleteClick uses it to choose which list a position indexes.
     */
    public boolean IS_SEARCH_APPLY = false;
    /**
     * Taken from the "play_list_activity_task" extra and handed unchanged to every adapter; stays
     * 0 when the extra is absent.
     */
    private int  PLAY_LIST_ACTIVITY_TASK;
    /**
     * Matched against the request code in onRequestPermissionsResult to recognise this screen's
     * storage permission request.
     */
    private final int READ_WRITE_REQUEST_CODE = 2011;
    /**
     * Video waiting to be downloaded; it is set before the permission request so that
     * StartDownload can still reach it from the asynchronous permission callback.
     */
    private TopicVideo topicVideo;
    private EditText search_text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liked_video);
        PreventScreenCapture preventScreenCapture=new PreventScreenCapture(this);
        recycler_watch_later  = findViewById(R.id.recycler_watch_later);
        txt_add_user_playlist=findViewById(R.id.txt_add_user_playlist);
        tv_title=findViewById(R.id.tv_title);
        btn_back=findViewById(R.id.btn_back);
        img_add_user_playlist=findViewById(R.id.img_add_user_playlist);
        tv_title.setText(LanguageConstants.like_video);
        txt_add_user_playlist.setText(LanguageConstants.Noitemlike );
        watchlater_search=findViewById(R.id.watchlater_search);
        tv_search_error=findViewById(R.id.tv_search_error);
        search_text=findViewById(R.id.et_liked_search_text);
        likeVideoArrayList = new ArrayList<>();
        searchedlikedList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(LikedVideoActivity.this);
        recycler_watch_later.setLayoutManager(linearLayoutManager);
        Intent checkPlayListTask = getIntent();
        // The extra is read only when present, so a launch without it keeps the default task value
        // 0.
        if (checkPlayListTask != null) {
            if (checkPlayListTask.hasExtra("play_list_activity_task")) {
                PLAY_LIST_ACTIVITY_TASK = getIntent().getIntExtra("play_list_activity_task", 0);
            }
        }
        // The empty-state image opens the dashboard and finishes this screen, so back will not
        // return to an empty liked list.
        img_add_user_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(LikedVideoActivity.this, BaseActivityDashboard.class);
                startActivity(intent);
                finish();
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The search box's visibility decides the direction: GONE opens search (cross icon, title
        // hidden, box cleared and focused, keyboard shown); otherwise search closes and
        // resetSearch shows the full list again.
        watchlater_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (search_text.getVisibility() == View.GONE) {

                    watchlater_search.setImageResource(R.drawable.cross_white);
                    IS_SEARCH_APPLY=true;
                    tv_title.setVisibility(View.GONE);
                    search_text.setVisibility(View.VISIBLE);
                    // Clears the previous query so each reopening starts with an empty box.
                    search_text.setText("");
                    search_text.setFocusable(true);
                    search_text.requestFocus();
                    tv_title.setVisibility(View.GONE);
                    ShowHideKeyborad(true);
                } else {
                    ShowHideKeyborad(false);
                    watchlater_search.setImageResource(R.drawable.search);
                     IS_SEARCH_APPLY=false;
                    search_text.setVisibility(View.GONE);
                    tv_title.setVisibility(View.VISIBLE);
                    resetSearch();

                }
            }
        });
        // Search runs only on the keyboard's search or done action and only for queries longer
        // than one character; a one-character query is still consumed (returns true) but leaves
        // the list unchanged.
        search_text.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                if(search_text.getText().toString().length()>1) {
                    performSearch(search_text.getText().toString());
                }

                return true;
            }
            return false;
        });
        // The activity is passed both as context and as the callback object; the JSON response is
        // parsed in onSuccess below.
        new GetLikedVideo(LikedVideoActivity.this,LikedVideoActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        if(IS_SEARCH_APPLY){
            IS_SEARCH_APPLY=false;
            resetSearch();
            watchlater_search.setImageResource(R.drawable.search);
            search_text.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
        }else{
            finish();
        }

    }

    @Override
    public void onDeleteClick(int position) {
        if (IS_SEARCH_APPLY && !searchedlikedList.isEmpty()) {
            TopicVideo removedVideo = searchedlikedList.remove(position);
            likeVideoArrayList.remove(removedVideo);
        } else {
            likeVideoArrayList.remove(position);
        }
        // A full refresh is used because a removal shifts the positions of all later rows.
        watchlaterAdapter.notifyDataSetChanged();
        // The empty state depends only on the full list, so emptying just the search results does
        // not show it.
        if(likeVideoArrayList.size()==0){
            img_add_user_playlist.setVisibility(View.VISIBLE);
            txt_add_user_playlist.setVisibility(View.VISIBLE);
            recycler_watch_later.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String jsonString) {
        if(jsonString!=null&& !jsonString.isEmpty()) {
            try {
                // A new list is built instead of appending, so a repeated callback cannot
                // duplicate items.
                likeVideoArrayList = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(jsonString);
                if (jsonObject.has("status")) {
                    int status = jsonObject.optInt("status");
                    String message = jsonObject.optString("message");
                    if (status == 1) {
                        JSONArray userLikeVideoObject = jsonObject.optJSONArray("watch_later");
                        if (userLikeVideoObject != null && userLikeVideoObject.length() > 0) {
                            for (int j = 0; j < userLikeVideoObject.length(); j++) {
                                JSONObject likeVideo = userLikeVideoObject.optJSONObject(j);
                                TopicVideo topicVideo = new TopicVideo();
                                // Items with a missing or empty content_type_id are skipped; a
                                // non-numeric value gives 0 from optInt and fails the type check
                                // below.
                                if (likeVideo.has("content_type_id") && likeVideo.optString("content_type_id") != null && !likeVideo.optString("content_type_id").isEmpty()) {
                                    int mediaType = likeVideo.optInt("content_type_id");

                                    // Only these four content type values are kept; any other item
                                    // is dropped without notice.
                                    if (mediaType == 5 || mediaType == 15 || mediaType == 23 || mediaType == 21) {
                                        topicVideo.setContent_type_id(likeVideo.optString("content_type_id"));
                                        topicVideo.setSubject_id(likeVideo.optString("subject_id"));
                                        topicVideo.setSubject_name(likeVideo.optString("subject_name"));
                                        topicVideo.setChapter_id(likeVideo.optString("chapter_id"));
                                        topicVideo.setChapter_name(likeVideo.optString("chapter_name"));
                                        topicVideo.setTopic_id(likeVideo.optString("topic_id"));
                                        topicVideo.setTopic_name(likeVideo.optString("topic_name"));
                                        topicVideo.setTopic_icon(likeVideo.optString("topic_icon"));
                                        topicVideo.setColor_code(likeVideo.optString("color_code"));
                                        topicVideo.setVideo_id(likeVideo.optInt("video_id"));
                                        topicVideo.setTitle(likeVideo.optString("title"));
                                        topicVideo.setFacultyId(likeVideo.optString("faculty_id"));
                                        topicVideo.setFacultyName(likeVideo.optString("faculty_name"));
                                        topicVideo.setLecDateTime(likeVideo.optString("lecture_date_time"));
                                        topicVideo.setVideo_rating(likeVideo.optString("video_rating"));
                                        topicVideo.setVideo_type(likeVideo.optInt("video_type"));
                                        topicVideo.setVideoPath(likeVideo.optString("video_path"));
                                        // The thumbnail follows the device form factor:
                                        // tab_file_path on tablets, mob_file_path otherwise.
                                        if (Device_info.isTablet(LikedVideoActivity.this)) {
                                            topicVideo.setVideoThumbnail(likeVideo.optString("tab_file_path"));
                                        } else {
                                            topicVideo.setVideoThumbnail(likeVideo.optString("mob_file_path"));
                                        }
                                        topicVideo.setPdfpath(likeVideo.optString("pdf_path"));
                                        topicVideo.setHls4_3(likeVideo.optString("m3u8_4_3"));
                                        topicVideo.setHls_16_9(likeVideo.optString("m3u8_16_9"));
                                        topicVideo.setmP4_4_3(likeVideo.optString("mp4_4_3"));
                                        topicVideo.setmP4_16_9(likeVideo.optString("mp4_16_9"));
                                        // Builds a map from playlist_id to playlist_item_id; a
                                        // repeated playlist_id keeps the last item id. When the
                                        // key is absent, setPlaylistTagging is never called for
                                        // this video.
                                        if (likeVideo.has("item_playlist_tagging")) {
                                            HashMap<String, String> playlistTaggingHasMap = new HashMap<>();
                                            JSONArray playListArray = likeVideo.optJSONArray("item_playlist_tagging");

                                            if (playListArray != null && playListArray.length() > 0) {
                                                for (int k = 0; k < playListArray.length(); k++) {
                                                    // getJSONObject throws on an entry that is not an
                                                    // object, which jumps to the catch below and skips
                                                    // the adapter binding for the whole response.
                                                    JSONObject playListObject = playListArray.getJSONObject(k);
                                                    playlistTaggingHasMap.put(playListObject.optString("playlist_id"), playListObject.optString("playlist_item_id"));

                                                }
                                            }
                                            topicVideo.setPlaylistTagging(playlistTaggingHasMap);
                                        }
                                        topicVideo.setAssignAutoId(likeVideo.optString("assign_auto_id"));
                                        topicVideo.setLanguage_name(likeVideo.optString("language"));
                                        topicVideo.setLanguage_id(likeVideo.optString("language_id"));

                                        topicVideo.setWatch_later(likeVideo.optString("watch_later"));
                                        topicVideo.setLike_status(likeVideo.optString("like_status"));
                                        likeVideoArrayList.add(topicVideo);
                                    }
                                }

                            }
                        }

                    } else {
                        img_add_user_playlist.setVisibility(View.VISIBLE);
                        txt_add_user_playlist.setVisibility(View.VISIBLE);
                        recycler_watch_later.setVisibility(View.GONE);
                    }

                } else {
                    img_add_user_playlist.setVisibility(View.VISIBLE);
                    txt_add_user_playlist.setVisibility(View.VISIBLE);
                    recycler_watch_later.setVisibility(View.GONE);
                }
                // An adapter is bound only when at least one item passed the content-type filter;
                // otherwise the empty state is shown, even after a status of 1.
                if (likeVideoArrayList.size() > 0) {
                    // this::itemListener is handed over as the download callback, so a download
                    // from any row goes through the permission check below.
                    watchlaterAdapter = new WatchlaterAdapter(LikedVideoActivity.this, likeVideoArrayList, this, PLAY_LIST_ACTIVITY_TASK, this::itemListener);
                    recycler_watch_later.setAdapter(watchlaterAdapter);
                    watchlaterAdapter.notifyDataSetChanged();
                } else {
                    img_add_user_playlist.setVisibility(View.VISIBLE);
                    txt_add_user_playlist.setVisibility(View.VISIBLE);
                    recycler_watch_later.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            img_add_user_playlist.setVisibility(View.VISIBLE);
            txt_add_user_playlist.setVisibility(View.VISIBLE);
            recycler_watch_later.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts like back, so it also closes an open search first.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Case-insensitive substring match on either title or faculty name; for example, the query
     * "Organic" becomes "organic" and matches the title "Organic Chemistry Part 1". Focus and
     * keyboard are dropped first so the results are not hidden behind the keyboard.
     */
    private void performSearch(String query) {
        search_text.clearFocus();
        searchedlikedList.clear();
        InputMethodManager inputMethodManager=(InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(search_text.getWindowToken(),0);
        StaticUtilCommon.printLog("EM", query);
        String search_query = query.toLowerCase();
        String search_watch_list;
        String search_faculty_list;
        if(likeVideoArrayList!=null&&likeVideoArrayList.size()>0) {
            for (int k = 0; k < likeVideoArrayList.size(); k++) {
                search_watch_list = likeVideoArrayList.get(k).getTitle().toLowerCase();
                search_faculty_list=likeVideoArrayList.get(k).getFacultyName().toLowerCase();
                // An item is considered only when both its title and its faculty name are
                // non-empty, even if just one of them would match.
                if (search_watch_list != null && !search_watch_list.isEmpty()&& !search_faculty_list.isEmpty()) {
                    if (search_watch_list.contains(search_query)||search_faculty_list.contains(search_query)) {
                        StaticUtilCommon.printLog("EM", "WatchLater filter" + " " + search_watch_list);
                        searchedlikedList.add(likeVideoArrayList.get(k));

                    }
                }
            }
        }
            // Matches are bound through a new adapter on searchedlikedList, which keeps delete
            // positions aligned with that list; no match hides the list and shows tv_search_error.
            if (searchedlikedList!=null&&searchedlikedList.size()>0) {
                tv_search_error.setVisibility(View.GONE);
                recycler_watch_later.setVisibility(View.VISIBLE);
                watchlaterAdapter = new WatchlaterAdapter(LikedVideoActivity.this, searchedlikedList, this, PLAY_LIST_ACTIVITY_TASK, this::itemListener);
                recycler_watch_later.setAdapter(watchlaterAdapter);
                watchlaterAdapter.notifyDataSetChanged();
            } else {
                recycler_watch_later.setVisibility(View.GONE);
                tv_search_error.setVisibility(View.VISIBLE);

            }
    }

    /**
     * Drops the previous matches, hides the search error, and rebinds the full list through a new
     * adapter so that later delete positions index likeVideoArrayList again.
     */
    private void resetSearch() {


            tv_search_error.setVisibility(View.GONE);
            recycler_watch_later.setVisibility(View.VISIBLE);
            searchedlikedList.clear();
            watchlaterAdapter = new WatchlaterAdapter(LikedVideoActivity.this, likeVideoArrayList, this, PLAY_LIST_ACTIVITY_TASK, this::itemListener);
            recycler_watch_later.setAdapter(watchlaterAdapter);
            watchlaterAdapter.notifyDataSetChanged();

    }
    @Override
    public void itemListener(final TopicVideo topicVideo) {

        LikedVideoActivity.this.topicVideo = topicVideo;
        if (
                (ActivityCompat.checkSelfPermission(LikedVideoActivity.this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        && (ActivityCompat.checkSelfPermission(LikedVideoActivity.this, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(
                    LikedVideoActivity.this,
                    new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, READ_WRITE_REQUEST_CODE
            );
        } else {
            StaticUtilCommon.printLoge("EM", "WatchlaterActivity Already permission");
            StartDownload();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_WRITE_REQUEST_CODE) {
            try {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    StaticUtilCommon.printLoge("EM", "WatchlaterActivity Permission granted");
                    StartDownload();
                } else {
                    Toast.makeText(LikedVideoActivity.this, LanguageConstants.storage_permission_requires, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                StaticUtilCommon.printLoge("EM", "WatchlaterActivity " + e.getMessage());
            }
        }
    }

    /**
     * Copies the stored video's fields into WorkManager input data; nothing happens when no video
     * has been stored. The toast appears as soon as the job is enqueued, before any network wait.
     */
    private void StartDownload() {
        if (topicVideo != null) {
            Toast.makeText(LikedVideoActivity.this, LanguageConstants.Downloading, Toast.LENGTH_SHORT).show();
            Data.Builder data = new Data.Builder();
            data.putString("subject_id", topicVideo.getSubject_id());
            data.putString("subject_name", topicVideo.getSubject_name());
            data.putString("faculty_id", topicVideo.getFacultyId());
            data.putString("faculty_name", topicVideo.getFacultyName());
            data.putString("video_path", topicVideo.getVideoPath());
            data.putInt("video_id", topicVideo.getVideo_id());
            data.putString("video_rating", topicVideo.getVideo_rating());
            data.putString("pdf_path", topicVideo.getPdfpath());
            data.putString("title_name", topicVideo.getTitle());
            int media_type = topicVideo.getVideo_type();
            data.putInt("video_type", media_type);
            // master_video_id falls back to video_id as text when it is null or empty, e.g.
            // video_id 742 becomes "742".
            if (topicVideo.getMaster_video_id() != null && !topicVideo.getMaster_video_id().isEmpty()) {
                data.putString("master_video_id", topicVideo.getMaster_video_id());
            } else {
                data.putString("master_video_id", String.valueOf(topicVideo.getVideo_id()));
            }
            data.putString("language_id", topicVideo.getLanguage_id());
            data.putString("language_name", topicVideo.getLanguage_name());
            WorkManager workManager = WorkManager.getInstance();
            // The job is held back until a network connection of any type is available.
            Constraints downloadConstraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            OneTimeWorkRequest downloadRequest =
                    new OneTimeWorkRequest.Builder(DownloadplayList.class)
                            .setConstraints(downloadConstraints)
                            .setInputData(data.build())
                            .build();
            workManager.enqueue(downloadRequest);
        }
    }
    /**
     * true shows the keyboard for the search box, and false hides it using the box's window token.
     */
    private void ShowHideKeyborad(boolean shouldShow){
        if(shouldShow){
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(search_text, 0);
        }else {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(search_text.getWindowToken(), 0);
        }

    }
}
