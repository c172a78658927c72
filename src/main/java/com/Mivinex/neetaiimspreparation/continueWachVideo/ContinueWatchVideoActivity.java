/*
 * Shows the user's partly watched videos and lets them narrow the list by text search or through
 * the filter screen. Each onResume, unless a filter was just applied, starts GetWatchedVideoList
 * with this activity as its SuccessResponseDialog. onSuccess then parses the reply into
 * continueWatchingList and renders it. Search and filter both read continueWatchingList and render
 * a derived list without changing it, so closing the search box or cancelling the filter can show
 * the full list again. IS_FILTER_APPLY links the filter screen's result to the resume that follows
 * it.
 */
package com.Mivinex.neetaiimspreparation.continueWachVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.continueWachVideo.adapters.DashboardContinueWatchAdapter;
import com.Mivinex.neetaiimspreparation.continueWachVideo.tasks.GetWatchedVideoList;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContinueWatchVideoActivity extends AppCompatActivity implements SuccessResponseDialog {
    private ImageView btn_back;
    private TextView tv_title;
    private ImageView ic_search;
    private ImageView ic_filter;
    private EditText search_text;
    private boolean IS_SEARCH_APPLY;
    private RecyclerView continue_watch_recycler_view;
    private TextView no_video_found;
    /**
     * When true, the next onResume skips the refetch and resets this to false, so a just-applied
     * filter survives one resume.
     */
    private boolean IS_FILTER_APPLY;
    /**
     * Full list from the last response containing watched_video_list, and null until then. Search
     * and filter never modify it.
     */
    private List<TopicVideo> continueWatchingList;
    /**
     * Used both as the request code for the filter screen and as the result code that screen
     * returns.
     */
    public static final int APPLY_FILTER = 436;
    private boolean isIS_FILTER_APPLY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_watch_video);
        btn_back = findViewById(R.id.btn_back);
        tv_title = findViewById(R.id.tv_title);
        ic_search = findViewById(R.id.ic_search);
        ic_filter = findViewById(R.id.ic_filter);
        search_text = findViewById(R.id.search_text);
        no_video_found = findViewById(R.id.no_video_found);
        continue_watch_recycler_view = findViewById(R.id.continue_watch_recycler_view);

        btn_back.setOnClickListener(onClickListener);
        ic_search.setOnClickListener(onClickListener);
        ic_filter.setOnClickListener(onClickListener);
        btn_back.setOnClickListener(onClickListener);
        // Acts only on the keyboard's search action. Empty text is ignored, but returning true
        // still marks the action handled.
        search_text.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (search_text.getText().toString().length() > 0) {
                    performSearch(search_text.getText().toString());
                }
                return true;
            }
            return false;
        });
    }

    View.OnClickListener onClickListener = view -> {
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (view.getId() == R.id.ic_search) {
            // The search box's visibility is the toggle state: if it is hidden the tap opens
            // search, and if it is visible the tap closes it.
            if (search_text.getVisibility() == View.GONE) {
                ic_search.setImageResource(R.drawable.cross_white);
                IS_SEARCH_APPLY = true;
                tv_title.setVisibility(View.GONE);
                search_text.setVisibility(View.VISIBLE);
                search_text.setText("");
                search_text.setFocusable(true);
                search_text.requestFocus();
                tv_title.setVisibility(View.GONE);
                // Requests the soft keyboard for the now focused search box.
                showHideKeyborad(true);
            } else {
                showHideKeyborad(false);
                ic_search.setImageResource(R.drawable.search);
                IS_SEARCH_APPLY = false;
                search_text.setVisibility(View.GONE);
                tv_title.setVisibility(View.VISIBLE);
                // Closing the search restores the full unfiltered list.
                setListAdapter(continueWatchingList);
            }
        } else if (view.getId() == R.id.ic_filter) {
            // Set before launching so the onResume that follows the filter screen does not refetch
            // and overwrite the filtered list. That resume clears it again.
            IS_FILTER_APPLY = true;
            Intent intent = new Intent(this, ContinueWatchFilterActivity.class);
            startActivityForResult(intent, APPLY_FILTER);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the flag is false, so the list is fetched. After a filter,
        // onActivityResult runs before this with the flag still true, so the fetch is skipped and
        // the flag cleared. A later resume refetches and shows the full list again.
        if (!IS_FILTER_APPLY) {
            // The task is created with this activity as context and as the callback whose
            // onSuccess gets the response.
            new GetWatchedVideoList(this, this);
        } else IS_FILTER_APPLY = false;
    }

    /**
     * Case-insensitive substring match against title, subject name and faculty name, e.g. query
     * "Chem" matches subject "Chemistry". With no list loaded the result is empty, and the
     * no-video text shows.
     */
    private void performSearch(String text) {
        showHideKeyborad(false);
        search_text.clearFocus();
        text = text.toLowerCase();
        String search = "";
        List<TopicVideo> filteredList = new ArrayList<>();
        if (continueWatchingList != null) {
            for (int i = 0; i < continueWatchingList.size(); i++) {
                TopicVideo model = continueWatchingList.get(i);
                search = model.getTitle().toLowerCase();
                String subject_name = model.getSubject_name().toLowerCase();
                String facultyName = model.getFacultyName().toLowerCase();
                if (search.contains(text) || subject_name.contains(text) || facultyName.contains(text)) {
                    filteredList.add(model);
                }
            }
        }
        // The matches are only displayed; continueWatchingList keeps the full set.
        setListAdapter(filteredList);
    }

    private void showHideKeyborad(boolean isShow) {
        InputMethodManager input = (InputMethodManager) this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            input.showSoftInput(search_text, 0);
        } else {
            input.hideSoftInputFromWindow(search_text.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the request code, so any cancelled result, such as leaving the filter
        // screen with back, redraws the full list.
        if (resultCode == RESULT_CANCELED) {
            //not apply filter
            setListAdapter(continueWatchingList);
        } else if (requestCode == APPLY_FILTER) {
            boolean is_short_term = data.getBooleanExtra("IS_SHORT_TERM", false);
            boolean is_long_term = data.getBooleanExtra("IS_LONG_TERM", false);
            boolean is_topic_wise = data.getBooleanExtra("IS_TOPIC_WISE", false);

            boolean is_physics = data.getBooleanExtra("IS_PHYSICS", false);
            boolean is_chemistry = data.getBooleanExtra("IS_CHEMISTRY", false);
            boolean is_maths = data.getBooleanExtra("IS_MATHS", false);

            // Selections combine as a union: a video is kept if it matches any checked subject or
            // any checked category. With Physics and short term checked, a physics video of
            // category "4" and a chemistry video of category "2" are both kept. The set keeps each
            // video once even when several checks match it, but its iteration order, not the
            // server's, decides the display order.
            Set<TopicVideo> filterListSet = new HashSet<>();
            if (continueWatchingList != null) {
                for (int i = 0; i < continueWatchingList.size(); i++) {
                    TopicVideo topicVideo = continueWatchingList.get(i);
                    String subjectName = topicVideo.getSubject_name().toLowerCase();
                    String videoCategory = topicVideo.getVideo_category();
                    // The subject name must equal the lowercased name exactly, so a subject such
                    // as "Organic Chemistry" matches none of these checks.
                    if (is_chemistry && "Chemistry".toLowerCase().equals(subjectName)) {
                        filterListSet.add(topicVideo);
                    }
                    if (is_physics && "Physics".toLowerCase().equals(subjectName)) {
                        filterListSet.add(topicVideo);
                    }
                    if (is_maths && "Mathematics".toLowerCase().equals(subjectName)) {
                        filterListSet.add(topicVideo);
                    }
                    // video categories: "2" short term, "4" long term, "1" topic wise
                    if (is_short_term && "2".equals(videoCategory)) {
                        filterListSet.add(topicVideo);
                    }
                    if (is_long_term && "4".equals(videoCategory)) {
                        filterListSet.add(topicVideo);
                    }
                    if (is_topic_wise && "1".equals(videoCategory)) {
                        filterListSet.add(topicVideo);
                    }
                }
            }
            List<TopicVideo> filter_List = new ArrayList<>(filterListSet);
            setListAdapter(filter_List);
            // Keeps the following onResume from refetching, which would replace the filtered list.
            IS_FILTER_APPLY = true;
        }
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject mainJsonObject = new JSONObject(response);
            if (mainJsonObject.has("watched_video_list")) {
                // The list is replaced only when the key is present. An empty array shows the
                // "no video" text in place of whatever was shown before.
                continueWatchingList = new ArrayList<>();
                JSONArray jsonArray = mainJsonObject.optJSONArray("watched_video_list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.optJSONObject(i);
                        TopicVideo model = new TopicVideo();
                        // optString and optInt turn missing keys into "" and 0, so a partial
                        // record still produces a TopicVideo.
                        model.setMaster_video_id(jobj.optString("master_video_id"));
                        model.setVideo_id(jobj.optInt("video_id"));

                        model.setVideo_category(jobj.optString("video_category"));
                        model.setTitle(jobj.optString("title"));
                        model.setFacultyId(jobj.optString("faculty_id"));
                        model.setFacultyName(jobj.optString("faculty_name"));
                        model.setLecDateTime(jobj.optString("lecture_date_time"));
                        model.setVideo_rating(jobj.optString("video_rating"));
                        model.setVideo_type(jobj.optInt("video_type"));
                        model.setVideoPath(jobj.optString("video_path"));
                        model.setPdfpath(jobj.optString("pdf_path"));
                        model.setHls4_3(jobj.optString("m3u8_4_3"));
                        model.setHls_16_9(jobj.optString("m3u8_16_9"));
                        model.setmP4_4_3(jobj.optString("mp4_4_3"));
                        model.setmP4_16_9(jobj.optString("mp4_16_9"));
                        model.setLanguage_id(jobj.optString("language_id"));
                        model.setLanguage_name(jobj.optString("language_name"));
                        model.setSubject_id(jobj.optString("subject_id"));
                        model.setSubject_name(jobj.optString("subject_name"));
                        // The server's container_id is stored as the topic id.
                        model.setTopic_id(jobj.optString("container_id"));
                        model.setLast_seen(jobj.optString("last_seen"));
                        model.setVideo_total_time_sec(jobj.optString("video_total_time"));
                        model.setLast_video_played_sec(jobj.optString("last_video_played_sec"));
                        continueWatchingList.add(model);
                    }
                }
                setListAdapter(continueWatchingList);
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, before anything changes, so a
            // malformed response leaves the current list and display as they were.
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh adapter and layout manager on every call. A null or empty list hides the list
     * view and shows the no-video text instead.
     */
    private void setListAdapter(List<TopicVideo> filterList) {
        if (filterList != null && filterList.size() > 0) {
            no_video_found.setVisibility(View.GONE);
            continue_watch_recycler_view.setVisibility(View.VISIBLE);
            DashboardContinueWatchAdapter adapter = new DashboardContinueWatchAdapter(this,false,filterList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            continue_watch_recycler_view.setLayoutManager(layoutManager);
            continue_watch_recycler_view.setAdapter(adapter);
        } else {
            //no video found
            no_video_found.setVisibility(View.VISIBLE);
            continue_watch_recycler_view.setVisibility(View.GONE);
        }
    }
}
