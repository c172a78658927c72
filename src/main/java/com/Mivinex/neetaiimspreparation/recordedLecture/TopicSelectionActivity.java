/*
 * Shows the recorded-lecture topics of one chapter, each with its videos, fetched from the server
 * and listed through TopicAdapter. onCreate reads the user's board, class and course from shared
 * preferences and the subject and chapter from the launching intent, then initView themes the
 * collapsing header by subject name and prepares the list. Each onResume first re-attaches any
 * topics already loaded, then calls setData, which posts a checksummed JSON request built by
 * createJsonToPost and createChecksum. On a status of "1", parseData refills the shared topics
 * list and a fresh adapter replaces the old one. The showProgress flag makes only loads before the
 * first successful response show a progress indicator.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture;

import android.content.BroadcastReceiver;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.TopicAdapter;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.PaperData;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Topic;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Videolanguageoption;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostApiTopic;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Topic list screen for a single chapter; its list state lives in fields so it survives between
 * onResume calls.
 */
public class TopicSelectionActivity extends AppCompatActivity {

    /**
     * Read once in onCreate from shared preferences; they are sent in every request and are also
     * part of the checksum.
     */
    private String userId = "",boardId = "",classId = "";
    private RecyclerView recyclerViewTopic;
    /**
     * Course id from SharedPrefrences.getUserCourseID, sent as course_flag.
     */
    private int courseTypeId;
    /**
     * Filled from intent extras; chapterId and subjectId must be integer strings because
     * createChecksum parses them with Integer.parseInt.
     */
    private String chapterName = "",subjectName="",chapterId = "";
    private String subjectId = "";

    /**
     * Header colour chosen in initView; it always ends up holding one of the hex strings there, so
     * Color.parseColor never sees the empty initial value.
     */
    private String  color_code = "";
    /**
     * Topics parsed from the last successful response; cleared and refilled on each successful
     * fetch and reused by onResume to show data before the new fetch returns.
     */
    private ArrayList<Topic> topics ;
    private TopicAdapter topicAdapter;
    /**
     * Sent as paper_type and placed in the checksum sequence; the two must use the same value.
     */
    private int paperType = 16;
    private boolean subjectFree;
    private BroadcastReceiver finalBroadcastReceiver = null;
    /**
     * Working list for parseData, which replaces it with a new list for each topic, so after
     * parsing it holds only the last topic's videos.
     */
    private ArrayList<TopicVideo> topicVideoArrayList ;
    private TextView txt_no_data;
    /**
     * True until the first successful response; passed to GetDataFromPostApiTopic so that only
     * loads before any data has arrived show progress.
     */
    private boolean showProgress ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the first setData call from onResume shows progress.
        showProgress = true;
        // Created here so onResume's size check and onPostExecute's clear never see a null list.
        topics = new ArrayList<>();
        super.onCreate(savedInstanceState);

        // Constructed for its effect on this activity; the instance itself is not kept.
        new PreventScreenCapture(TopicSelectionActivity.this);

        // The layout must be set before any findViewById call, including the one on the next line.
        setContentView(R.layout.activity_topic_selection);
        ((TextView)findViewById(R.id.txt_select)).setText(LanguageConstants.select_topic_prepare);

        StaticUtilCommon.newDesignDashBoardSetActionBarColor(TopicSelectionActivity.this);

        topicVideoArrayList = new ArrayList<>();
        SharedPreferences sharedPreferenceOnLoad = SharedPrefrences.getPreferences(this);
        userId = sharedPreferenceOnLoad.getString(PPUConstants.USERID, "");
        boardId = sharedPreferenceOnLoad.getString(PPUConstants.USER_BOARD_ID, "");
        classId = sharedPreferenceOnLoad.getString(PPUConstants.USER_CLASS_ID, "");
        // These extras may be absent, in which case the strings become null; initView calls
        // toLowerCase on subjectName, so callers are expected to supply it.
        chapterName = getIntent().getStringExtra("chapterName");
        subjectId = getIntent().getStringExtra("subjectId");
        chapterId = getIntent().getStringExtra("chapterId");
        subjectName = getIntent().getStringExtra("subjectName");
        courseTypeId = SharedPrefrences.getUserCourseID(TopicSelectionActivity.this);

        // Runs after subjectName and chapterName are read because it writes them into the header
        // views.
        initView();



    }

    private void initView(){
        // Passed on to TopicAdapter each time an adapter is built.
        subjectFree = getIntent().getBooleanExtra("subjectFree", false);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        TextView subjectNameTV = findViewById(R.id.subject_name);
        TextView chapterNameTV = findViewById(R.id.chapter_name);

        txt_no_data = findViewById(R.id.txt_no_data);
        txt_no_data.setText(LanguageConstants.no_data_found);

        subjectNameTV.setText(subjectName);
        chapterNameTV.setText(chapterName);


        // Each check is a substring match on the lower-cased name and the first match wins, so
        // "Organic Chemistry" takes the chemistry branch; tablets get the "_bg" drawable, phones
        // the plain one.
        if (subjectName.toLowerCase().contains("physics")){

            color_code = "#a582d9";
            if (Device_info.isTablet(TopicSelectionActivity.this)) {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.physics_bg);
            } else {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.physics);
            }
            collapsingToolbarLayout.setContentScrimColor(Color.parseColor(color_code));
        }else if (subjectName.toLowerCase().contains("chemistry")){

            color_code = "#528aec";
            if (Device_info.isTablet(TopicSelectionActivity.this)) {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.chemistry_bg);
            } else {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.chemistry);
            }
            collapsingToolbarLayout.setContentScrimColor(Color.parseColor(color_code));
        }else if (subjectName.toLowerCase().contains("math")){

            color_code = "#FE9D3C";
            if (Device_info.isTablet(TopicSelectionActivity.this)) {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.mathematics_bg);
            } else {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.mathematics);
            }
            collapsingToolbarLayout.setContentScrimColor(Color.parseColor(color_code));
        }else if (subjectName.toLowerCase().contains("mathematics")){

            color_code = "#FE9D3C";
            if (Device_info.isTablet(TopicSelectionActivity.this)) {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.mathematics_bg);
            } else {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.mathematics);
            }
            collapsingToolbarLayout.setContentScrimColor(Color.parseColor(color_code));
        }else if (subjectName.toLowerCase().contains("botany")){

            if (Device_info.isTablet(TopicSelectionActivity.this)) {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.botany_bg);
            } else {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.botany);
            }
            color_code = "#54b94e";
            collapsingToolbarLayout.setContentScrimColor(Color.parseColor(color_code));
        }else if (subjectName.toLowerCase().contains("zoology")){
            if (Device_info.isTablet(TopicSelectionActivity.this)) {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.zoology_bg);
            } else {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.zoology);
            }
            color_code = "#5a4265";
            collapsingToolbarLayout.setContentScrimColor(Color.parseColor(color_code));
        }else {
            color_code = "#8B71CB";
            collapsingToolbarLayout.setContentScrimColor(Color.parseColor(color_code));
        }

        // The status or action bar takes the same colour as the collapsed header scrim.
        StaticUtilCommon.SetActionBarColor(Color.parseColor(color_code), TopicSelectionActivity.this);

        View view = findViewById(R.id.btn_back);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Delegates to the normal back handling, so the back button in the layout behaves
                // like the system back key.
                onBackPressed();


            }
        });


        recyclerViewTopic = (RecyclerView) findViewById(R.id.recycler_topic);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TopicSelectionActivity.this);
        recyclerViewTopic.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list scrolls with the collapsing toolbar layout
        // instead of on its own.
        recyclerViewTopic.setNestedScrollingEnabled(false);
        recyclerViewTopic.setFocusable(false);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // When returning to the screen, a new adapter over the topics already loaded shows the old
        // data at once while setData fetches fresh data.
        if(topics!=null){
            if(topics.size()>0){
                if(!subjectName.isEmpty()){
                    topicAdapter = new TopicAdapter(TopicSelectionActivity.this,topics,subjectFree,subjectName,subjectId,chapterId);
                    recyclerViewTopic.setAdapter(topicAdapter);
                }
            }
        }

        // Without a connection no request is made; the list is hidden and the no-data text is
        // shown, even if topics from an earlier load are still held.
        if (CheckConnection.checkingMyNetworkConncetion(TopicSelectionActivity.this)) {
            setData();

        } else {

            Custom_Toast.sucess_pop_up(TopicSelectionActivity.this, LanguageConstants.internet_problem,5, 0);
            recyclerViewTopic.setVisibility(View.GONE);
            txt_no_data.setVisibility(View.VISIBLE);

        }


    }


    @Override
    protected void onStop() {
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so a second call after an earlier unregister would fail; the catch only logs
        // it.
        try {
            if (finalBroadcastReceiver != null) {
                unregisterReceiver(finalBroadcastReceiver);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Same guarded unregister as onStop; if onStop already removed the receiver, the exception
        // from this second call is caught and logged.
        super.onDestroy();
        try {
            if (finalBroadcastReceiver != null) {
                unregisterReceiver(finalBroadcastReceiver);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts to COMMON_BASE_URL through GetDataFromPostApiTopic, which asks the listener for the
     * body and hands back the raw response string.
     */
    private void setData() {
        new GetDataFromPostApiTopic(TopicSelectionActivity.this, PPUConstants.COMMON_BASE_URL, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                // The body is built when the helper requests it, so it uses the field values
                // current at that moment.
                JSONObject requestBody = createJsonToPost("recorded_session_topic_list");
                return requestBody.toString();
            }

            @Override
            public void onPostExecute(String string) {
                // A null or empty response is treated like a failure: the list is hidden and the
                // no-data text is shown.
                if (string != null && !string.equals("")) {
                    try {
                        JSONObject mainJson = new JSONObject(string);
                        // Only status "1" counts as success; any other value, or a missing one,
                        // which optString returns as "", shows the no-data state.
                        if (mainJson.optString("status").equals("1")) {
                            // After one successful response, later refreshes from onResume run
                            // without a progress indicator.
                            showProgress =false;
                            // Both lists are cleared before parsing because every onResume
                            // refetches; without this, each return to the screen would append
                            // duplicate topics.
                            topics.clear();
                            topicVideoArrayList.clear();
                            recyclerViewTopic.setVisibility(View.VISIBLE);
                            // parseData catches its own JSONException, so a partly broken response
                            // still reaches the adapter with whatever topics parsed before the
                            // error.
                            parseData(string);
                            txt_no_data.setVisibility(View.GONE);
                            // A fresh adapter is built rather than notifying the old one, so the
                            // list always matches the topics just parsed.
                            topicAdapter = new TopicAdapter(TopicSelectionActivity.this,topics,subjectFree,subjectName,subjectId,chapterId);
                            recyclerViewTopic.setAdapter(topicAdapter);

                        } else {
                            recyclerViewTopic.setVisibility(View.GONE);
                            txt_no_data.setVisibility(View.VISIBLE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    recyclerViewTopic.setVisibility(View.GONE);
                    txt_no_data.setVisibility(View.VISIBLE);
                }

            }
        },showProgress);
    }

    // MD5 of the colon-joined request fields, upper-cased before hashing
    private String createChecksum(String action) {
        // Stays empty only if the sequence cannot be built; Integer.parseInt throws
        // NumberFormatException for a null or non-numeric subjectId or chapterId.
        String checkSumMethodValue = "";
        // The order and ":" separators decide the hash and must follow the fields of
        // createJsonToPost; subject and chapter ids pass through Integer.parseInt, so a chapterId
        // of "007" enters the hash as "7" while the body still sends "007".
        String checkSumSequence = userId + ":" + PPUConstants.student_type + ":" + boardId + ":" + classId + ":" + action + ":" + paperType + ":" +
                courseTypeId + ":" + PPUConstants.LANGUAGE_ID_VALUE + ":" + Integer.parseInt(subjectId) + ":" + Integer.parseInt(chapterId) + ":" + PPUConstants.COMMON_SALT + ":" + "YOUR_CHECKSUM_SALT";

        // Upper-casing means the action "recorded_session_topic_list" is hashed as
        // "RECORDED_SESSION_TOPIC_LIST".
        checkSumMethodValue = WebUtils.getMD5EncryptedString(checkSumSequence.toUpperCase());

        return checkSumMethodValue;
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject requestObj = new JSONObject();
        // The checksum is computed outside the try, so a NumberFormatException from it is not
        // caught by the JSONException handler below.
        String checkSumValue = createChecksum(action);
        // Every value placed in the checksum is also sent here under its own key, apart from the
        // two salts, which are hashed but never sent.
        try {
            requestObj.put("user_id", userId);
            requestObj.put("student_type", PPUConstants.student_type);
            requestObj.put("board_id", boardId);
            requestObj.put("class_id", classId);
            requestObj.put("action", action);
            requestObj.put("paper_type", paperType);
            requestObj.put("course_flag", courseTypeId);
            requestObj.put("language_id", PPUConstants.LANGUAGE_ID_VALUE);
            requestObj.put("subject_id", subjectId);
            requestObj.put("chapter_id", chapterId);
            requestObj.put("checksum", checkSumValue);
            // The app_version field carries the result of UtilCommon.getPackageName.
            requestObj.put("app_version", UtilCommon.getPackageName(TopicSelectionActivity.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObj;
    }

    /**
     * Builds a Topic for each entry of "topic_list" and adds it to topics, but only when the entry
     * has at least one video; a missing or empty "topic_list" adds nothing.
     */
    private void parseData(String response) {
        try {
            JSONObject responseJson = new JSONObject(response);
            JSONArray topicList = responseJson.optJSONArray("topic_list");
            // The null check sits in the loop condition, so a missing array ends the loop before
            // any entry is read.
            for (int i = 0; topicList != null && i < topicList.length(); i++) {
                JSONObject jsonObject = topicList.optJSONObject(i);
                Topic topic = new Topic();
                topic.setTopicId(jsonObject.optString("topic_id"));
                topic.setTopicName(jsonObject.optString("topic_name"));
                topic.setIcon(jsonObject.optString("icon"));
                topic.setColorCode(jsonObject.optString("color_code"));
                // A new list for each topic keeps each topic's videos separate; reusing one list
                // would give every topic the same growing list.
                topicVideoArrayList = new ArrayList<>();
                JSONArray topicVideoList = jsonObject.optJSONArray("topic_video");
                if (topicVideoList != null && topicVideoList.length() > 0) {
                    for (int j = 0; j < topicVideoList.length(); j++) {
                        JSONObject videoJson = topicVideoList.optJSONObject(j);
                        TopicVideo topicVideo = new TopicVideo();
                        topicVideo.setSubject_id(subjectId);
                        topicVideo.setSubject_name(subjectName);
                        // master_video_id falls back to the video's own video_id when the key is
                        // absent.
                        if (videoJson.has("master_video_id")) {
                            topicVideo.setMaster_video_id(videoJson.optString("master_video_id"));
                        } else {
                            topicVideo.setMaster_video_id(videoJson.optString("video_id"));
                        }
                        topicVideo.setContent_type_id(String.valueOf(5));
                        // optInt returns 0 when video_id is missing or not numeric.
                        topicVideo.setVideo_id(videoJson.optInt("video_id"));
                        topicVideo.setTitle(videoJson.optString("title"));
                        topicVideo.setHls4_3(videoJson.optString("m3u8_4_3"));
                        topicVideo.setHls_16_9(videoJson.optString("m3u8_16_9"));
                        topicVideo.setmP4_4_3(videoJson.optString("mp4_4_3"));
                        topicVideo.setmP4_16_9(videoJson.optString("mp4_16_9"));
                        topicVideo.setFacultyId(videoJson.optString("faculty_id"));
                        topicVideo.setFacultyName(videoJson.optString("faculty_name"));
                        topicVideo.setLecDateTime(videoJson.optString("lecture_date_time"));
                        topicVideo.setVideo_rating(videoJson.optString("video_rating"));
                        topicVideo.setVideo_type(videoJson.optInt("video_type"));
                        topicVideo.setVideoPath(videoJson.optString("video_path"));
                        topicVideo.setLast_video_played_sec(videoJson.optString("last_video_played_sec"));
                        topicVideo.setVideo_total_time_sec(videoJson.optString("video_total_time_sec"));
                        if (videoJson.has("pdf_path")) {
                            topicVideo.setPdfpath(videoJson.optString("pdf_path"));
                        }
                        // The thumbnail path depends on the device: tablets read tab_file_path and
                        // phones read mob_file_path.
                        if (Device_info.isTablet(TopicSelectionActivity.this)) {
                            topicVideo.setVideoThumbnail(videoJson.optString("tab_file_path"));
                        } else {
                            topicVideo.setVideoThumbnail(videoJson.optString("mob_file_path"));
                        }
                        // A missing language id or name falls back to the PPUConstants defaults,
                        // so every video carries a language.
                        if (videoJson.has("language_id")) {
                            topicVideo.setLanguage_id(videoJson.optString("language_id"));
                        } else {
                            topicVideo.setLanguage_id(PPUConstants.Video_language_deafult_code);
                        }
                        if (videoJson.has("language_name")) {
                            topicVideo.setLanguage_name(videoJson.optString("language_name"));
                        } else {
                            topicVideo.setLanguage_name(PPUConstants.Video_language_deafult);
                        }
                        if (videoJson.has("like_status")) {
                            topicVideo.setLike_status((videoJson.optString("like_status")));
                        }
                        if (videoJson.has("watch_later")) {
                            topicVideo.setWatch_later(videoJson.optString("watch_later"));
                        }
                        if (videoJson.has("assign_auto_id")) {
                            topicVideo.setAssignAutoId(videoJson.optString("assign_auto_id"));
                        }
                        // The tagging array becomes a map from playlist_id to playlist_item_id; a
                        // repeated playlist_id keeps only its last item id, and an empty array
                        // still sets an empty map.
                        if (videoJson.has("item_playlist_tagging")) {
                            HashMap<String, String> map = new HashMap<>();
                            JSONArray playlistTaggingArray = videoJson.optJSONArray("item_playlist_tagging");
                            if (playlistTaggingArray != null && playlistTaggingArray.length() > 0) {
                                for (int k = 0; k < playlistTaggingArray.length(); k++) {
                                    // getJSONObject throws if an element is not an object, and the
                                    // outer catch then ends parsing of every remaining topic.
                                    JSONObject taggingEntry = playlistTaggingArray.getJSONObject(k);
                                    String playlist_id = taggingEntry.optString("playlist_id");
                                    String playlist_item_id = taggingEntry.optString("playlist_item_id");
                                    map.put(playlist_id, playlist_item_id);
                                }
                            }
                            topicVideo.setPlaylistTagging(map);
                        }
                        // Each paper entry is built and passed to setPaperData in turn.
                        JSONArray paperData = videoJson.optJSONArray("paper_data");
                        if (paperData != null && paperData.length() > 0) {
                            for (int k = 0; k < paperData.length(); k++) {
                                JSONObject paperJson = paperData.getJSONObject(k);
                                PaperData paper = new PaperData();
                                paper.setPaperId(paperJson.optString("paper_id"));
                                paper.setPaperTitle(paperJson.optString("paper_title"));
                                paper.setMaxMarks(paperJson.optString("max_marks"));
                                paper.setMaxTime(paperJson.optString("max_time"));
                                paper.setTotalQuestion(paperJson.optString("total_question"));
                                paper.setInstruction(paperJson.optString("instruction"));
                                // optString never returns null, so only presence and emptiness
                                // matter: "1" gives 1, "" or an absent key gives 0, and a
                                // non-numeric value also gives 0 through optInt.
                                if(paperJson.has("isAdaptiveTest") && paperJson.optString("isAdaptiveTest")!=null && !paperJson.optString("isAdaptiveTest").isEmpty()){
                                    paper.setIsAdaptiveTest(paperJson.optInt("isAdaptiveTest"));
                                }
                                else {
                                    paper.setIsAdaptiveTest(0);
                                }
                                topicVideo.setPaperData(paper);
                            }
                        }
                        // The video is added before its language options are parsed; the list
                        // keeps a reference to the same object, so setLanguage below still affects
                        // the stored entry.
                        topicVideoArrayList.add(topicVideo);
                        ArrayList<Videolanguageoption> videolanguageoptions = new ArrayList<>();
                        // getJSONArray throws when other_language is not an array, which aborts
                        // parsing of the current topic and every topic after it, while topics
                        // already added are kept.
                        if (videoJson.has("other_language")) {
                            JSONArray jsonArray = videoJson.getJSONArray("other_language");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int l = 0; l < jsonArray.length(); l++) {
                                    JSONObject languageVideoJson = jsonArray.getJSONObject(l);
                                    Videolanguageoption videolanguageoption = new Videolanguageoption();
                                    // Alternate-language entries are parsed with the same keys as
                                    // the main video, but video_type is kept as a string here
                                    // rather than an int.
                                    videolanguageoption.setVideo_id(languageVideoJson.optInt("video_id"));
                                    videolanguageoption.setVideo_rating(languageVideoJson.optString("video_rating"));
                                    videolanguageoption.setVideo_type(languageVideoJson.optString("video_type"));
                                    videolanguageoption.setVideo_path(languageVideoJson.optString("video_path"));
                                    videolanguageoption.setHls4_3(languageVideoJson.optString("m3u8_4_3"));
                                    videolanguageoption.setHls_16_9(languageVideoJson.optString("m3u8_16_9"));
                                    videolanguageoption.setmP4_4_3(languageVideoJson.optString("mp4_4_3"));
                                    videolanguageoption.setmP4_16_9(languageVideoJson.optString("mp4_16_9"));
                                    videolanguageoption.setPdf_path(languageVideoJson.optString("pdf_path"));
                                    videolanguageoption.setWeb_file_path(languageVideoJson.optString("web_file_path"));
                                    videolanguageoption.setMob_file_path(languageVideoJson.optString("mob_file_path"));
                                    videolanguageoption.setTab_file_path(languageVideoJson.optString("tab_file_path"));
                                    videolanguageoption.setLanguage_id(languageVideoJson.optString("language_id"));
                                    videolanguageoption.setLanguage_name(languageVideoJson.optString("language_name"));
                                    if (languageVideoJson.has("like_status")) {
                                        videolanguageoption.setLike_status((languageVideoJson.optString("like_status")));
                                    }
                                    if (languageVideoJson.has("watch_later")) {
                                        videolanguageoption.setWatch_later(languageVideoJson.optString("watch_later"));
                                    }
                                    // Unlike on the main video, assign_auto_id is set
                                    // unconditionally and becomes "" when the key is missing.
                                    videolanguageoption.setAssignAutoId(languageVideoJson.optString("assign_auto_id"));
                                    if(languageVideoJson.has("faculty_id")){
                                        videolanguageoption.setFacultyId(languageVideoJson.optString("faculty_id"));
                                    }

                                    if(languageVideoJson.has("faculty_name")){
                                        videolanguageoption.setFacultyName(languageVideoJson.optString("faculty_name"));
                                    }
                                    if(languageVideoJson.has("title")){
                                        videolanguageoption.setTitle(languageVideoJson.optString("title"));
                                    }

                                    // Same playlist map construction as for the main video, with
                                    // later duplicates of a playlist_id overwriting earlier ones.
                                    if (languageVideoJson.has("item_playlist_tagging")) {
                                        HashMap<String, String> map = new HashMap<>();
                                        JSONArray playlistTaggingArray = languageVideoJson.optJSONArray("item_playlist_tagging");
                                        if (playlistTaggingArray != null && playlistTaggingArray.length() > 0) {
                                            for (int k = 0; k < playlistTaggingArray.length(); k++) {
                                                JSONObject taggingEntry = playlistTaggingArray.getJSONObject(k);
                                                String playlist_id = taggingEntry.optString("playlist_id");
                                                String playlist_item_id = taggingEntry.optString("playlist_item_id");
                                                map.put(playlist_id, playlist_item_id);
                                            }
                                        }
                                        videolanguageoption.setPlaylistTagging(map);
                                    }
                                    // Paper entries of an alternate-language video use the same
                                    // parsing and adaptive-test defaulting as the main video's
                                    // papers.
                                    JSONArray languagePaperData = languageVideoJson.optJSONArray("paper_data");
                                    if (languagePaperData != null && languagePaperData.length() > 0) {
                                        for (int k = 0; k < languagePaperData.length(); k++) {
                                            JSONObject paperJson = languagePaperData.getJSONObject(k);
                                            PaperData paper = new PaperData();
                                            paper.setPaperId(paperJson.optString("paper_id"));
                                            paper.setPaperTitle(paperJson.optString("paper_title"));
                                            paper.setMaxMarks(paperJson.optString("max_marks"));
                                            paper.setMaxTime(paperJson.optString("max_time"));
                                            paper.setTotalQuestion(paperJson.optString("total_question"));
                                            paper.setInstruction(paperJson.optString("instruction"));
                                            if(paperJson.has("isAdaptiveTest") && paperJson.optString("isAdaptiveTest")!=null && !paperJson.optString("isAdaptiveTest").isEmpty()){
                                                paper.setIsAdaptiveTest(paperJson.optInt("isAdaptiveTest"));
                                            }
                                            else {
                                                paper.setIsAdaptiveTest(0);
                                            }
                                            videolanguageoption.setPaperData(paper);
                                        }
                                    }
                                    videolanguageoptions.add(videolanguageoption);

                                }
                            }
                            // Options are attached only when the key exists; a present but empty
                            // array attaches an empty list.
                            topicVideo.setLanguage(videolanguageoptions);
                        }

                    }
                }
                // Topics with a missing or empty topic_video array are left out entirely, so they
                // never appear in the adapter.
                if (topicVideoList != null && topicVideoList.length() > 0) {

                    topic.setTopicVideo(topicVideoArrayList);
                    topics.add(topic);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
