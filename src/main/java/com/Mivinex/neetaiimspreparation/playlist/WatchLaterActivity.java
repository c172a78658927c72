/*
 * Lists the user's watch-later videos, lets them be filtered by title or faculty name, and queues
 * a background download for a chosen video. onCreate starts GetWatchLaterList with this activity.
 * onSuccess, the SuccessResponseDialog callback, parses a JSON reply into watchlaterModelArrayList
 * and binds a WatchlaterAdapter to it. Searching fills searchedwatchlaterList and binds an adapter
 * to that list instead, while resetSearch binds the full list again; IS_SEARCH_APPLY tells
 * onBackPressed which state is showing. itemListener stores the chosen video in topicVideo and
 * checks storage permission, and StartDownload later reads that field to build WorkManager input.
 */
package com.Mivinex.neetaiimspreparation.playlist;

import android.Manifest;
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
import com.Mivinex.neetaiimspreparation.playlist.Task.GetWatchLaterList;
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

/**
 * Acts as the item listener given to every adapter it builds, as the SuccessResponseDialog for the
 * list reply, and as the DownloadPermissionListener whose itemListener is passed to each adapter
 * as a method reference.
 */
public class WatchLaterActivity extends AppCompatActivity implements WatchlaterAdapter.ItemClickListener, SuccessResponseDialog, DownloadPermissionListener
{

    /**
     * Full list from the last reply with status 1. onSuccess replaces the object rather than
     * clearing it, so only adapters built afterwards see the new data.
     */
    private ArrayList<TopicVideo> watchlaterModelArrayList;
    /**
     * Current search results. onDeleteClick treats a non-empty list as meaning the adapter shows
     * these results, so every path back to the full list must clear it.
     */
    private ArrayList<TopicVideo> searchedwatchlaterList;

    private RecyclerView recycler_watch_later;
    private WatchlaterAdapter watchlaterAdapter;
    private TextView txt_add_user_playlist;
    private ImageView img_add_user_playlist;
    ImageView btn_back;

    /**
     * Stays 0 unless the launching intent carries the extra. It is handed unchanged to every
     * adapter this class builds.
     */
    private int PLAY_LIST_ACTIVITY_TASK;

    ImageView watchlater_search;
    TextView tv_title;
    private EditText search_text;

    TextView tv_search_error;

    /**
     * Matched in onRequestPermissionsResult to recognise the storage request made by itemListener.
     */
    private final int READ_WRITE_REQUEST_CODE = 2011;
    /**
     * The video last passed to itemListener. It is kept in a field so that a download can still
     * start after the asynchronous permission dialog returns.
     */
    private TopicVideo topicVideo;

    /**
     * Set as soon as the search box opens, even before any query runs, so the first back press
     * then only closes the search.
     */
    public boolean IS_SEARCH_APPLY = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_watchlaterlist);

        // Built with this activity and not kept; nothing else here refers to it.
        new PreventScreenCapture(WatchLaterActivity.this);

        // Views and both lists are set up before the list request starts, so onSuccess finds them
        // ready to be written.
        initializeView();
        new GetWatchLaterList(WatchLaterActivity.this, WatchLaterActivity.this);

    }

    private void initializeView()
    {
        recycler_watch_later = findViewById(R.id.recycler_watch_later);
        txt_add_user_playlist = findViewById(R.id.txt_add_user_playlist);
        watchlater_search = findViewById(R.id.watchlater_search);
        tv_title                    =   findViewById(R.id.tv_title);
        tv_search_error                    =   findViewById(R.id.tv_search_error);
        btn_back = findViewById(R.id.btn_back);

        img_add_user_playlist = findViewById(R.id.img_add_user_playlist);

        search_text          =   findViewById(R.id.watch_later_search_text);
        tv_title.setText(LanguageConstants.watch_later);
        txt_add_user_playlist.setText(LanguageConstants.NoitemWatchlist);

        watchlaterModelArrayList = new ArrayList<>();
        searchedwatchlaterList = new ArrayList<>();

        LinearLayoutManager layoutmanger = new LinearLayoutManager(WatchLaterActivity.this);
        recycler_watch_later.setLayoutManager(layoutmanger);
        // Without the extra the task value keeps its default of 0.
        if (getIntent() != null && getIntent().hasExtra("play_list_activity_task"))
        {
            PLAY_LIST_ACTIVITY_TASK = getIntent().getIntExtra("play_list_activity_task", 0);
        }

        // The empty-state button leaves for BaseActivityDashboard and finishes this screen, so
        // back does not return to the empty list.
        img_add_user_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intents = new Intent(WatchLaterActivity.this, BaseActivityDashboard.class);
                startActivity(intents);
                finish();
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Toggles on the visibility of the search box, not on IS_SEARCH_APPLY. Opening clears old
        // text and focuses the box before showing the keyboard; closing hides the keyboard and
        // restores the full list through resetSearch.
        watchlater_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (search_text.getVisibility() == View.GONE)
                {
                    watchlater_search.setImageResource(R.drawable.cross_white);
                    IS_SEARCH_APPLY = true;

                    tv_title.setVisibility(View.GONE);
                    search_text.setVisibility(View.VISIBLE);
                    search_text.setText("");
                    search_text.setFocusable(true);
                    search_text.requestFocus();
                    tv_title.setVisibility(View.GONE);
                    ShowHideKeyborad(true);
                }
                else
                {
                    ShowHideKeyborad(false);
                    watchlater_search.setImageResource(R.drawable.search);
                    IS_SEARCH_APPLY = false;

                    search_text.setVisibility(View.GONE);
                    tv_title.setVisibility(View.VISIBLE);
                    resetSearch();
                }
            }
        });
        // Handles only the search and done keys. A query must be at least two characters: "a" is
        // consumed and ignored, while "ab" runs performSearch. Returning true even for a short
        // query stops the keyboard's default action; other keys return false and keep their
        // default handling.
        search_text.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean handledSafely = false;
            if (EditorInfo.IME_ACTION_SEARCH == actionId || EditorInfo.IME_ACTION_DONE == actionId)
            {
                if (search_text.getText().toString().length() > 1)
                {
                    performSearch(search_text.getText().toString());
                }
                handledSafely = true;
            }
            return handledSafely;
        });
    }

    @Override
    protected void onResume()
    {
        // Adds nothing to the framework behaviour; the list is loaded only once, in onCreate.
        super.onResume();
    }


    @Override
    public void onBackPressed()
    {
        // With search open, the first back press closes it and rebinds the full list. Only a press
        // with search closed finishes the activity. Unlike the search button, this path does not
        // hide the keyboard itself.
        if (IS_SEARCH_APPLY) {
            IS_SEARCH_APPLY = false;
            resetSearch();
            watchlater_search.setImageResource(R.drawable.search);
            search_text.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
        }else {
            finish();
        }
    }

    @Override
    public void onDeleteClick(int position) {
        // The position indexes the filtered list while search results are shown, else the full
        // list. The adapter is only told that the data changed.
        // When the last item goes, the empty state replaces the list.
        if (!searchedwatchlaterList.isEmpty()) {
            // The result item is removed by index, and the same object is then removed from the
            // full list through ArrayList.remove(Object), which matches by equals.
            watchlaterModelArrayList.remove(searchedwatchlaterList.remove(position));
        } else {
            watchlaterModelArrayList.remove(position);
        }
        watchlaterAdapter.notifyDataSetChanged();
        // Only the full list's size decides the empty state. A search whose last hit was deleted
        // leaves the list visible but empty while other items remain.
        if (watchlaterModelArrayList.size() == 0){
            img_add_user_playlist.setVisibility(View.VISIBLE);
            txt_add_user_playlist.setVisibility(View.VISIBLE);
            recycler_watch_later.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String result)
    {

        // A null or empty reply goes straight to the empty state without parsing.
        if (result != null && !result.isEmpty())
        {
            try
            {
                JSONObject mainobject = new JSONObject(result);
                if (mainobject.has("status"))
                {
                    int status = mainobject.optInt("status");
                    mainobject.optString("message");

                    // Only status 1 carries a list; any other status, or a reply with no status,
                    // shows the empty state.
                    if (status == 1)
                    {

                        watchlaterModelArrayList = new ArrayList<>();

                        JSONArray watchlateryobj = mainobject.optJSONArray("watch_later");
                        if (watchlateryobj != null && watchlateryobj.length() > 0)
                        {
                            for (int i = 0; i < watchlateryobj.length(); i++)
                            {
                                JSONObject post = watchlateryobj.optJSONObject(i);
                                TopicVideo watchlateryModel = new TopicVideo();
                                // Entries whose content_type_id is missing or empty are skipped.
                                if (post.has("content_type_id") && post.optString("content_type_id") != null && !post.optString("content_type_id").isEmpty())
                                {
                                    // optInt returns 0 for a value that does not parse as a
                                    // number, and such entries are then dropped by the check
                                    // below.
                                    int content_type_id = post.optInt("content_type_id");

                                    // Only these four type values are kept: an entry with "15" is
                                    // added, while one with "7" is skipped without notice.
                                    if (content_type_id == 5 || content_type_id == 15 || content_type_id == 23|| content_type_id == 21)
                                    {


                                        watchlateryModel.setContent_type_id(post.optString("content_type_id"));
                                        watchlateryModel.setSubject_id(post.optString("subject_id"));
                                        watchlateryModel.setSubject_name(post.optString("subject_name"));
                                        watchlateryModel.setChapter_id(post.optString("chapter_id"));
                                        watchlateryModel.setChapter_name(post.optString("chapter_name"));
                                        watchlateryModel.setTopic_id(post.optString("topic_id"));
                                        watchlateryModel.setTopic_name(post.optString("topic_name"));

                                        watchlateryModel.setTopic_icon(post.optString("topic_icon"));
                                        watchlateryModel.setColor_code(post.optString("color_code"));
                                        watchlateryModel.setVideo_id(post.optInt("video_id"));
                                        watchlateryModel.setTitle(post.optString("title"));
                                        watchlateryModel.setFacultyId(post.optString("faculty_id"));
                                        watchlateryModel.setFacultyName(post.optString("faculty_name"));
                                        watchlateryModel.setLecDateTime(post.optString("lecture_date_time"));
                                        watchlateryModel.setVideo_rating(post.optString("video_rating"));
                                        watchlateryModel.setVideo_type(post.optInt("video_type"));

                                        watchlateryModel.setVideoPath(post.optString("video_path"));
                                        // The thumbnail path depends on the device: tablets read
                                        // tab_file_path, other devices read mob_file_path.
                                        if(Device_info.isTablet(WatchLaterActivity.this)  ){

                                            watchlateryModel.setVideoThumbnail(post.optString("tab_file_path"));

                                        }else {

                                            watchlateryModel.setVideoThumbnail(post.optString("mob_file_path"));
                                        }

                                        watchlateryModel.setPdfpath(post.optString("pdf_path"));
                                        watchlateryModel.setHls4_3(post.optString("m3u8_4_3"));
                                        watchlateryModel.setHls_16_9(post.optString("m3u8_16_9"));

                                        watchlateryModel.setmP4_4_3(post.optString("mp4_4_3"));
                                        watchlateryModel.setmP4_16_9(post.optString("mp4_16_9"));

                                        // The tagging map is set only when the key is present. It
                                        // maps playlist_id to playlist_item_id, so a repeated
                                        // playlist_id keeps the last item id.
                                        if (post.has("item_playlist_tagging"))
                                        {
                                            HashMap<String, String> playlisttagging = new HashMap<>();

                                            JSONArray playlistobj = post.optJSONArray("item_playlist_tagging");
                                            if (playlistobj != null && playlistobj.length() > 0)
                                            {
                                                for (int k = 0; k < playlistobj.length(); k++)
                                                {
                                                    // getJSONObject throws if an element is not an
                                                    // object. The catch below then ends parsing, leaving
                                                    // the entries already added in the list and building
                                                    // no adapter.
                                                    JSONObject taggingpost = playlistobj.getJSONObject(k);
                                                    playlisttagging.put(taggingpost.optString("playlist_id"), taggingpost.optString("playlist_item_id"));
                                                }
                                            }
                                            watchlateryModel.setPlaylistTagging(playlisttagging);
                                        }
                                        watchlateryModel.setAssignAutoId(post.optString("assign_auto_id"));

                                        watchlateryModel.setLanguage_name(post.optString("language"));
                                        watchlateryModel.setLanguage_id(post.optString("language_id"));

                                        watchlateryModel.setWatch_later(post.optString("watch_later"));
                                        watchlateryModel.setLike_status(post.optString("like_status"));
                                        watchlaterModelArrayList.add(watchlateryModel);
                                    }



                                }
                            }
                        }
                    } else {
                        img_add_user_playlist.setVisibility(View.VISIBLE);
                        txt_add_user_playlist.setVisibility(View.VISIBLE);
                        recycler_watch_later.setVisibility(View.GONE);
                    }
                }else {
                    img_add_user_playlist.setVisibility(View.VISIBLE);
                    txt_add_user_playlist.setVisibility(View.VISIBLE);
                    recycler_watch_later.setVisibility(View.GONE);
                }
                // Checked for every reply that parses. A status-1 reply in which no entry survives
                // the type filter still ends in the empty state.
                if (watchlaterModelArrayList.size() > 0)
                {
                    // A new adapter is built for each reply; it receives this activity as the
                    // click listener, the task value and itemListener as the download callback.
                    watchlaterAdapter = new WatchlaterAdapter(WatchLaterActivity.this, watchlaterModelArrayList, WatchLaterActivity.this, PLAY_LIST_ACTIVITY_TASK,
                            this::itemListener);
                    recycler_watch_later.setAdapter(watchlaterAdapter);
                    watchlaterAdapter.notifyDataSetChanged();
                } else {
                    img_add_user_playlist.setVisibility(View.VISIBLE);
                    txt_add_user_playlist.setVisibility(View.VISIBLE);
                    recycler_watch_later.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // A malformed reply is only printed, so the screen keeps whatever it showed
                // before.
                e.printStackTrace();
            }
        } else {
            img_add_user_playlist.setVisibility(View.VISIBLE);
            txt_add_user_playlist.setVisibility(View.VISIBLE);
            recycler_watch_later.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // No menu is inflated here, so only the framework's default items exist.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Here we perform the event listener on every item of the toolbar
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        switch (menuItem.getItemId())
        {
            // Toolbar up goes through onBackPressed, so it also closes an open search before
            // leaving.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void performSearch(@NonNull String keyword)
    {
        // Old results are cleared first, so each search starts from the full list and not from the
        // previous hits.
        search_text.clearFocus();
        searchedwatchlaterList.clear();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_text.getWindowToken(), 0);

        StaticUtilCommon.printLog("EM", keyword);

        // Both sides are lowercased, which makes matching case-insensitive: the query "Bio"
        // becomes "bio" and matches the title "Biology Basics".
        keyword = keyword.toLowerCase();

        if (watchlaterModelArrayList != null && watchlaterModelArrayList.size() > 0)
        {
            for (int i = 0; i < watchlaterModelArrayList.size(); i++)
            {

                String topicname = watchlaterModelArrayList.get(i).getTitle().toLowerCase();
                String facultyname = watchlaterModelArrayList.get(i).getFacultyName().toLowerCase();
                // An item with an empty title or an empty faculty name never matches, even if its
                // other field contains the query.
                if (topicname !=null && !topicname.isEmpty() && !facultyname.isEmpty()) {
                    // A substring of either the title or the faculty name is enough for a match.
                    if (topicname.contains(keyword) || facultyname.contains(keyword)) {
                        StaticUtilCommon.printLog("EM", "WatchLater filter " + topicname);
                        searchedwatchlaterList.add(watchlaterModelArrayList.get(i));
                    }
                }
            }
        }

        // With no hits, the list is hidden and tv_search_error is shown; resetSearch later
        // reverses both.
        if (searchedwatchlaterList != null && searchedwatchlaterList.size() > 0)
        {
            tv_search_error.setVisibility(View.GONE);
            recycler_watch_later.setVisibility(View.VISIBLE);

            // From here on, adapter positions index searchedwatchlaterList, which is how
            // onDeleteClick interprets them.
            watchlaterAdapter = new WatchlaterAdapter(WatchLaterActivity.this, searchedwatchlaterList, WatchLaterActivity.this, PLAY_LIST_ACTIVITY_TASK,
                    this::itemListener);
            recycler_watch_later.setAdapter(watchlaterAdapter);
            watchlaterAdapter.notifyDataSetChanged();
        }else {
            recycler_watch_later.setVisibility(View.GONE);
            tv_search_error.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing the results is what makes onDeleteClick index the full list again. The adapter is
     * rebuilt over the full list and any search error is hidden.
     */
    private void resetSearch()
    {
        tv_search_error.setVisibility(View.GONE);
        recycler_watch_later.setVisibility(View.VISIBLE);
        searchedwatchlaterList.clear();
        watchlaterAdapter = new WatchlaterAdapter(WatchLaterActivity.this, watchlaterModelArrayList, WatchLaterActivity.this, PLAY_LIST_ACTIVITY_TASK,
                this::itemListener);
        recycler_watch_later.setAdapter(watchlaterAdapter);
        watchlaterAdapter.notifyDataSetChanged();
    }

    @Override
    public void itemListener(TopicVideo mVideo) {
        // Stored before the permission check so that both the direct path and the permission
        // callback download the same video.
        topicVideo = mVideo;
        // The request is made only when both storage permissions are missing. If either one is
        // granted, the download starts at once.
        if (ActivityCompat.checkSelfPermission(WatchLaterActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(WatchLaterActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            // Request permission from the user
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    READ_WRITE_REQUEST_CODE);
        } else {

            StaticUtilCommon.printLoge("EM", "WatchlaterActivity Already permission");
            StartDownload();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for any other request code are ignored.
        if (requestCode == READ_WRITE_REQUEST_CODE) {
            try {
                // Only the first result, WRITE_EXTERNAL_STORAGE by its order in the request array,
                // decides whether the download starts. A denial shows a toast and nothing is
                // queued.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, proceed with file read/write operations

                    StaticUtilCommon.printLoge("EM", "WatchlaterActivity Permission granted");
                    StartDownload();

                } else {
                    // Permission denied, handle accordingly
                    Toast.makeText(WatchLaterActivity.this, LanguageConstants.storage_permission_requires, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // Any exception while handling the result is logged and the download is not
                // queued.
                StaticUtilCommon.printLoge("EM", "WatchlaterActivity " + e.getMessage());
            }
        }
    }

    private void StartDownload() {

        // A null topicVideo means no item has been chosen, so nothing is queued.
        if (topicVideo != null) {

            Toast.makeText(WatchLaterActivity.this, LanguageConstants.Downloading, Toast.LENGTH_SHORT).show();
            // Input for the DownloadplayList work request. The values are stored under string keys
            // and copied from topicVideo at the moment the request is queued.
            Data.Builder datas = new Data.Builder();
            datas.putString("subject_id", topicVideo.getSubject_id());
            datas.putString("subject_name", topicVideo.getSubject_name());
            datas.putString("faculty_id", topicVideo.getFacultyId());
            datas.putString("faculty_name", topicVideo.getFacultyName());
            datas.putString("video_path", topicVideo.getVideoPath());
            datas.putInt("video_id", topicVideo.getVideo_id());
            datas.putString("video_rating", topicVideo.getVideo_rating());
            datas.putString("pdf_path", topicVideo.getPdfpath());
            datas.putString("title_name", topicVideo.getTitle());
            datas.putInt("video_type", topicVideo.getVideo_type());


            // Falls back to the video id as text when no master id is set: video_id 42 with an
            // empty master id sends "42".
            if(topicVideo.getMaster_video_id() !=null && !topicVideo.getMaster_video_id().isEmpty()) {

                datas.putString("master_video_id", topicVideo.getMaster_video_id());
            }else {
                datas.putString("master_video_id", String.valueOf(topicVideo.getVideo_id()));
            }

            datas.putString("language_id",topicVideo.getLanguage_id());
            datas.putString("language_name",topicVideo.getLanguage_name());


            WorkManager mWorkManager = WorkManager.getInstance();
            // The work waits until the device has a network connection before it runs.
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadplayList.class).setConstraints(constraints).setInputData(datas.build()).build();
            // Each call queues a separate one-time request, so choosing the same video twice
            // queues two downloads.
            mWorkManager.enqueue(request);
        }
    }

    /**
     * Showing the keyboard needs search_text to hold focus, which the search button grants before
     * calling here; hiding goes through the box's window token.
     */
    private void ShowHideKeyborad(boolean isShow)
    {
        if(isShow)
        {
            InputMethodManager imm =  (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(search_text, 0);
        }else {
            InputMethodManager imm =  (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(search_text.getWindowToken(), 0);
        }
    }
}
