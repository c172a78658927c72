/*
 * Shows a single question in full. It covers the question and its options, text and video
 * solutions, where the question sits by class, chapter and topic, its difficulty, and like,
 * dislike and bookmark controls, plus related questions and related videos. onCreate reads the
 * question id from the intent and starts GetQuestionDetailTask, whose JSON reply is parsed in
 * getuestionDetail. That parse stores the deepest rack from rack_info and uses it to start
 * GetRelatedVideoQueTask, which answers in getVideoQuestion. Scrolling the horizontal
 * related-question list asks for further pages that arrive in getMoreItem. Static fields in
 * PPUConstants carry shared state both ways: freemium counters, the server URL and class id, and
 * navigation flags such as isFromDetail and the bookmark position.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.GetFreemiumResponse;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.GetYourChoice;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.AdapterRelateVideo;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.AdapterVideoSolution;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.EndlessRecyclerViewScrollListener;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.PaginationAdapterDetail;
import com.Mivinex.neetaiimspreparation.jeejuvetus.freemium.FreemiumPopUp;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.JuvetusQuestion;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ModelRelatedVideo;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ModelVideoSolution;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.RackDetails;
import com.Mivinex.neetaiimspreparation.jeejuvetus.script.ConvertHtmlScript;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.FavouriteTask;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetFreemiumUserStatus;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetMoreQuestionTask;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetQuestionDetailTask;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetRelatedVideoQueTask;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.LikeDislikeTask;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.EqualSpacingItemDecoration;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.HorizontalSwipeRefreshLayout;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.ScreenUtils;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.Util;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.widgets.CustomTextViewSemiBold;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torvirix.interfaces.PaperModuleType;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.models.OptionsModel;
import com.torvirix.tasks.GetTestData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every reply from the background tasks this screen creates comes back through the overridden
 * interface methods below as a raw JSON string. Each handler parses that string and updates the
 * views and fields directly.
 */
public class JuvetusQuestionDetailActivity extends AppCompatActivity implements HorizontalSwipeRefreshLayout.OnRefreshListener, View.OnClickListener, GetYourChoice, GetFreemiumResponse {

    private AdapterVideoSolution adapterVideoSolution;
    private AdapterRelateVideo adapterRelateVideo;
    private WebView wvTextSolution;
    /**
     * Text-view counterpart of wvTextSolution; its visibility is switched together with the web
     * view whenever the text or video solution is shown or hidden.
     */
    CustomTextViewSemiBold wvTextSolution2;
    private WebView wvQuestion;
    /**
     * newTitle is bound to the layout id wvQuestion and newTitle2 to wvQuestion2; once a question
     * loads, newTitle is hidden and newTitle2 renders the question HTML.
     */
    CustomTextViewSemiBold newTitle;
    WebView newTitle2;
    private RecyclerView mRecyclerView, rvVideo;
    private NestedScrollView nestedScroll;
    private PaginationAdapterDetail mPaginationAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Related questions gathered from getVideoQuestion and later pages from getMoreItem; entries
     * whose id equals questionIdRemove are never added.
     */
    private List<JuvetusQuestion> modelRelatedQuestionsList;
    private List<ModelRelatedVideo> modelRelatedVideosList;
    private TextView leaf_node_name, temporary_view, startPracticeText, tvTextSolution, tvVideoSolution, tvTitle, tvSubtitle, tvTitle_video, tvVideoSubtitle, tvChapterName, tvClass, tvResult, tvTopicName, tvDifficultyLevel, tvDifficultyLevelText, tvTopicNameText, tvLike, tvDislike, tvSubHeader, tv_header_text;
    private WebView your_answer_webView, correct_answer_webView;
    private LinearLayout your_answer_layout, correct_answer_layout;
    private LinearLayout li_relVideo, li_relatedQue, neitherTopicDifficulty, li_like, li_dislike, li_topic;
    private View viewTopic;
    /**
     * Pagination state for the related-question list: currentPage starts at PAGE_START and grows
     * by one per load-more, and once it reaches totalPage no loading footer is added again.
     */
    public static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int totalPage = 3;
    private int currentPage = PAGE_START, itemCount = 0;
    private ImageView ivBack, ivLike, ivDisLike, iv_bookmark, imageViewShareQuestion;
    private ImageView ivExpand;
    private ImageView ivCollapse;
    /**
     * startIndex and endIndex are the window of related questions asked for on the next page; the
     * first load-more turns 0..5 into 6..20.
     */
    int startIndex = 0;
    boolean isHasTopic = false;
    int endIndex = 5;
    /**
     * Labels copied onto every related video model; the chapter and topic names also choose the
     * header of the video-solution list.
     */
    String video_class_name = "", video_chapters_name = "", video_topic_name = "", video_subject_name = "";
    /**
     * Holds "1" when the question is bookmarked; any other value is shown as not bookmarked and
     * makes the next tap send "1".
     */
    private String isbookmarked = "";
    /**
     * isLike is "1" when liked and isDislike is "2" when disliked; setLikedDislike resets the
     * other one to "0" so both cannot be set at once.
     */
    private String isLike = "", isDislike = "";
    private String question_id_received = "";
    private String question_detail_class_id = "";
    private String categoryName = "";
    private boolean isHasDiffi = false;
    private boolean isHasVideoData = false;
    private boolean isHasTextData = false;
    private ShimmerFrameLayout mShimmerViewContainer;
    private String leaf_rack_name = "";
    /**
     * Row position of this question in the calling list, copied to
     * PPUConstants.QUESTION_BOOKMARKS_POSITION on bookmark; -999 stays when the intent carries no
     * item_pos extra.
     */
    private int item_pos = -999;
    /**
     * Both lists are rebuilt on each initWebView2 call from the options and right_answer JSON
     * arrays of the current question.
     */
    private List<OptionsModel> optionsModelList = new ArrayList<>();
    private List<OptionsModel> right_answerlList = new ArrayList<>();
    /**
     * Id and type id of the last entry in rack_info; they drive related-content requests, paging
     * and the practice test, and stay null until a question with rack_info has loaded.
     */
    private String leaf_rack_id, leaf_rack_type_id;
    private TextView tvSolutionByExpert;
    /**
     * Question id filtered out of related-question results so the question on screen is not listed
     * among its own related items; reloadData replaces it.
     */
    private String questionIdRemove = "";
    private String your_choice, correct_choice, subjectName;
    private RecyclerView rv_video_solution;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only printed, so the activity stays open with whatever
        // views were prepared before the failure.
        try {
            setContentView(R.layout.activtity_jvts_que_detail);
            // Order matters: the layout must be set before setId binds views, setId before init
            // wires listeners on them, and init before the request so the question and class ids
            // are read from the intent.
            screenUtils();
            UtilCommon.setOrientation(this);
            setId();
            init();
            // The shimmer placeholder is shown and the content scroll view hidden until
            // getuestionDetail receives a non-empty reply.
            mShimmerViewContainer.setVisibility(View.VISIBLE);
            mShimmerViewContainer.startShimmerAnimation();
            nestedScroll.setVisibility(View.GONE);
            // Static flag read elsewhere to know the user came from this screen; a bookmark tap
            // here sets it back to false.
            PPUConstants.isFromDetail=true;

            // Without a network connection no request is made: a toast is shown and the shimmer
            // hidden, leaving the content hidden too.
            if (CheckConnection.checkingMyNetworkConncetion(this)) {
                getDataFromServer();
            } else {
                Toast.makeText(this, LanguageConstants.internet_problem, Toast.LENGTH_SHORT).show();
                mShimmerViewContainer.setVisibility(View.GONE);
            }

            // Attached after init because the scroll listener is built from mLayoutManager, which
            // init creates.
            listener();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void screenUtils() {
        // Constructed only for its effect on this activity's window.
        new PreventScreenCapture(this);
        // Only API 19 and 20 get a translucent status bar flag; the block for API 21 and up below
        // clears that flag and colours the bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        // Stable fullscreen layout lets the content draw under the status bar from API 19 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // From API 21 the translucent flag is removed and the bar made transparent, which keeps
        // the content drawn behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void listener() {
        // Endless-scroll hook on the horizontal related-question list; each onLoadMore call
        // advances the page window and fetches the next batch.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Switches the adapter's refresh state on; every path in getMoreItem switches it
                // off again with false.
                mPaginationAdapter.setRefreshData(JuvetusQuestionDetailActivity.this, true, "");
                // The notify is posted rather than called directly because RecyclerView does not
                // allow adapter changes while it is inside a scroll callback.
                mRecyclerView.post(new Runnable() {
                    public void run() {
                        mPaginationAdapter.notifyDataSetChanged();
                        mRecyclerView.setNestedScrollingEnabled(false);
                    }
                });
                isLoading = true;
                // Window arithmetic: from start 0, end 5 the first load-more gives page 2 with
                // 6..20, the second page 3 with 21..35, each later batch 15 wide.
                currentPage = currentPage + 1;
                startIndex = endIndex + 1;
                endIndex = endIndex + 15;
                getMoreData();

            }

        });
    }

    private void getMoreData() {
        // Asks for related questions in the current window under the leaf rack; this activity,
        // passed as the callback, parses the reply in getMoreItem.
        GetMoreQuestionTask getAllTestTask = new GetMoreQuestionTask(this, this, leaf_rack_id, leaf_rack_type_id, startIndex, endIndex, question_detail_class_id);
    }

    private void getDataFromServer() {
        // Asks for the full question by the id from the intent; the reply is handled by
        // getuestionDetail.
        GetQuestionDetailTask getAllTestTask = new GetQuestionDetailTask(this, this, question_id_received, question_detail_class_id);
    }

    private void init() {
        // Each extra is read only if present, so missing keys leave the field defaults: empty
        // strings, null choices and item_pos -999.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("question_id")) {
            question_id_received = bundle.getString("question_id");
            subjectName = bundle.getString("subject_name");
            // Seeding questionIdRemove with the shown question keeps it out of the
            // related-question list built later.
            questionIdRemove = question_id_received;
        }
        if (bundle != null && bundle.containsKey("item_pos")) {
            item_pos = bundle.getInt("item_pos");
        }
        if (bundle != null && bundle.containsKey("categoryName")) {
            categoryName = bundle.getString("categoryName");
        }
        if (bundle != null && bundle.containsKey("question_detail_class_id")) {
            question_detail_class_id = bundle.getString("question_detail_class_id");
        } else {
            // Without an explicit class id in the intent, the shared Juvetus class id from
            // PPUConstants is used for every request from this screen.
            question_detail_class_id = PPUConstants.JUVETUS_CLASS_ID;
        }
        if (bundle != null && bundle.containsKey("yourAnswer")) {
            your_choice = bundle.getString("yourAnswer");
        }
        if (bundle != null && bundle.containsKey("correctAnswer")) {
            correct_choice = bundle.getString("correctAnswer");
        }

        // All these views send their clicks to onClick, which dispatches on view id.
        imageViewShareQuestion.setOnClickListener(this);
        startPracticeText.setOnClickListener(this);
        tvTextSolution.setOnClickListener(this);
        tvVideoSolution.setOnClickListener(this);
        li_dislike.setOnClickListener(this);
        li_like.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvDislike.setOnClickListener(this);
        tvLike.setOnClickListener(this);
        iv_bookmark.setOnClickListener(this);
        tv_header_text.setText("View Detailed Question");
        tvSubHeader.setText("View detailed solution by experts");
        tvSubHeader.setVisibility(View.VISIBLE);
        modelRelatedQuestionsList = new ArrayList<>();
        modelRelatedVideosList = new ArrayList<>();

        // The adapter starts empty; related questions are added later through preparedListItem.
        mPaginationAdapter = new PaginationAdapterDetail(this, new ArrayList<JuvetusQuestion>(), false, categoryName, null, 0);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Adds 32 of spacing per the decoration's first argument, applied to the horizontal
        // question cards.
        mRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(32, 0));
        mRecyclerView.setAdapter(mPaginationAdapter);

        // The share icon appears only when the shared PPUConstants setting allows question
        // sharing.
        if (PPUConstants.IS_SHARE_QUESTION_SHOW) {
            imageViewShareQuestion.setVisibility(View.VISIBLE);
        } else {
            imageViewShareQuestion.setVisibility(View.GONE);
        }

    }

    private void setId() {
        imageViewShareQuestion = findViewById(R.id.imageViewShareQuestion);
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        tvSolutionByExpert = findViewById(R.id.tvSolutionByExpert);
        neitherTopicDifficulty = findViewById(R.id.neitherTopicDifficulty);
        startPracticeText = findViewById(R.id.startPracticeText);
        nestedScroll = findViewById(R.id.nestedScroll);
        tvTextSolution = findViewById(R.id.tvTextSolution);
        tvVideoSolution = findViewById(R.id.tvVideoSolution);
        tvResult = findViewById(R.id.tvResult);
        wvTextSolution = findViewById(R.id.wvTextSolution);
        wvTextSolution.setLongClickable(true);
        // Returning true consumes the long press, so the web view does not start its own text
        // selection on the solution.
        wvTextSolution.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        wvTextSolution2 = findViewById(R.id.wvTextSolution2);
        rv_video_solution = findViewById(R.id.rv_video_solution);
        rvVideo = findViewById(R.id.rvVideo);
        newTitle = findViewById(R.id.wvQuestion);
        newTitle2 = findViewById(R.id.wvQuestion2);
        newTitle2.setLongClickable(true);
        // Same long-press consumption for the question web view.
        newTitle2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        mRecyclerView = findViewById(R.id.rvQuestion);
        ivBack = findViewById(R.id.back);
        tv_header_text = findViewById(R.id.tvHeader);
        tvSubHeader = findViewById(R.id.tvSubHeader);
        tvDislike = findViewById(R.id.tvDislike);
        tvLike = findViewById(R.id.tvLike);
        iv_bookmark = findViewById(R.id.iv_bookmark);

        tvDifficultyLevel = findViewById(R.id.tvDifficultyLevel);
        tvChapterName = findViewById(R.id.tvChapterName);
        tvClass = findViewById(R.id.tvClassName);
        tvTopicName = findViewById(R.id.tvTopicName);

        viewTopic = findViewById(R.id.viewTopic);
        li_topic = findViewById(R.id.li_topic);
        li_relatedQue = findViewById(R.id.li_relatedQue);
        li_relVideo = findViewById(R.id.li_relVideo);
        ivLike = findViewById(R.id.ivLike);
        ivDisLike = findViewById(R.id.ivDisLike);
        li_like = findViewById(R.id.li_like);
        li_dislike = findViewById(R.id.li_dislike);
        leaf_node_name = findViewById(R.id.leaf_node_name);
        // This label stays hidden; getuestionDetail still fills its text with the leaf rack name.
        leaf_node_name.setVisibility(View.GONE);
        tvDifficultyLevelText = findViewById(R.id.tvDifficultyLevelText);
        temporary_view = findViewById(R.id.temporary_view);
        tvTopicNameText = findViewById(R.id.tvTopicNameText);
        tvTitle = findViewById(R.id.tvTitle);
        tvSubtitle = findViewById(R.id.tvSubtitle);
        tvTitle_video = findViewById(R.id.tvTitle_video);
        tvVideoSubtitle = findViewById(R.id.tvVideoSubtitle);
        your_answer_layout = findViewById(R.id.your_answer_layout);
        your_answer_webView = findViewById(R.id.your_answer_webView);
        correct_answer_layout = findViewById(R.id.correct_answer_layout);
        correct_answer_webView = findViewById(R.id.correct_answer_webView);
        ivExpand = findViewById(R.id.ivExpand);
        ivCollapse = findViewById(R.id.ivCollapse);
        // Expand and collapse toggle the text solution web view in onClick.
        ivExpand.setOnClickListener(this);
        ivCollapse.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is a one-shot static signal: it is cleared before refreshing so freemium status
        // is fetched once per signal, not on every resume.
        if (PPUConstants.freemiumInfoReloadDashboard) {
            PPUConstants.freemiumInfoReloadDashboard = false;
            getFreemiumInfo();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView wv, String content, boolean b) {
        // Prepares a web view for the solution (b false) or a question without options (b true),
        // then loads the content against the Juvetus server URL as base.
        wv.setWebChromeClient(new WebChromeClient());
        wv.getSettings().setJavaScriptEnabled(true);
        wv.requestFocus();
        wv.setClickable(false);
        wv.setLongClickable(false);
        wv.setFocusableInTouchMode(true);
        wv.setFocusable(true);
        // An initial scale of 1 together with overview mode and a wide viewport makes the page fit
        // the screen width on first display.
        wv.setInitialScale(1);
        wv.setScrollbarFadingEnabled(true);
        wv.setVerticalScrollBarEnabled(false);
        wv.setHorizontalScrollBarEnabled(false);
        wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wv.setBackgroundColor(Color.WHITE);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        // Pinch zoom works but no on-screen zoom buttons are drawn.
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setDisplayZoomControls(false);
        // These later calls override the earlier ones, so both scrollbars end up enabled.
        wv.setVerticalScrollBarEnabled(true);
        wv.setHorizontalScrollBarEnabled(true);
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        // A leading three-character tag is removed before wrapping, e.g. "<p>Hi</p>" becomes
        // "Hi</p>".
        if (content.startsWith("<p>")
                || content.startsWith("<h>")
                || content.startsWith("\n")) {
            content = content.substring(3);
        }
        // b selects the question view; otherwise the solution is loaded while both solution views
        // stay hidden until ivExpand or the text tab reveals them.
        if (b) {
            newTitle2.setVisibility(View.VISIBLE);
            newTitle.setVisibility(View.GONE);
            newTitle2.loadDataWithBaseURL(PPUConstants.JuvetusServerUrl1, ConvertHtmlScript.getQuestionWithQ(content), "text/html", "UTF-8", "");
        } else {
            wvTextSolution.setVisibility(View.GONE);
            wvTextSolution2.setVisibility(View.GONE);
            wvTextSolution.loadDataWithBaseURL(PPUConstants.JuvetusServerUrl1, ConvertHtmlScript.getFacultySolution(content), "text/html", "UTF-8", "");
        }


    }

    /**
     * Renders a question with its answer options into a web view, records the correct answer
     * letter in tvResult, and for b false instead sets the content as text in wvTextSolution2.
     */
    private void initWebView2(WebView wv, String content, JSONArray array, JSONArray right_answer, boolean b) {
        wv.setWebChromeClient(new WebChromeClient());
        wv.getSettings().setJavaScriptEnabled(true);
        wv.requestFocus();
        wv.setClickable(true);
        wv.setFocusableInTouchMode(true);
        wv.setFocusable(true);
        wv.setInitialScale(1);
        wv.setScrollbarFadingEnabled(true);
        wv.setVerticalScrollBarEnabled(false);
        wv.setHorizontalScrollBarEnabled(false);
        wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wv.setBackgroundColor(Color.WHITE);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setDisplayZoomControls(false);
        wv.setVerticalScrollBarEnabled(true);
        wv.setHorizontalScrollBarEnabled(true);
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        // Fresh lists each call so a reload for another question does not keep the previous
        // question's options.
        optionsModelList = new ArrayList<>();
        right_answerlList = new ArrayList<>();

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject jsonObject = array.getJSONObject(i);
                    OptionsModel optionsModel = new OptionsModel();
                    // Options use the key optionId while right answers below use answerId; both
                    // land in the same OptionsModel field.
                    optionsModel.setAnswerOrder(jsonObject.optString("answerOrder"));
                    optionsModel.setOptionId(jsonObject.optString("optionId"));
                    optionsModel.setOptionText1(jsonObject.optString("optionText"));
                    optionsModelList.add(optionsModel);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (right_answer != null) {
            for (int i = 0; i < right_answer.length(); i++) {
                try {
                    JSONObject jsonObject = right_answer.getJSONObject(i);
                    OptionsModel optionsModel = new OptionsModel();
                    optionsModel.setAnswerOrder(jsonObject.optString("answerOrder"));
                    optionsModel.setOptionId(jsonObject.optString("answerId"));
                    optionsModel.setOptionText1(jsonObject.optString("optionText"));
                    right_answerlList.add(optionsModel);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {

            // Only the first right answer is shown, its order mapped 1 to A through 7 to G; an
            // empty list makes get(0) throw, which is caught and leaves tvResult unchanged, as
            // does an order outside 1..7.
            String order = right_answerlList.get(0).getAnswerOrder();
            if (order.equalsIgnoreCase("1")) {
                tvResult.setText("A");
            } else if (order.equalsIgnoreCase("2")) {
                tvResult.setText("B");
            } else if (order.equalsIgnoreCase("3")) {
                tvResult.setText("C");
            } else if (order.equalsIgnoreCase("4")) {
                tvResult.setText("D");
            } else if (order.equalsIgnoreCase("5")) {
                tvResult.setText("E");
            } else if (order.equalsIgnoreCase("6")) {
                tvResult.setText("F");
            } else if (order.equalsIgnoreCase("7")) {
                tvResult.setText("G");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same three-character prefix removal as in initWebView.
        if (content.startsWith("<p>")
                || content.startsWith("<h>")
                || content.startsWith("\n")) {
            content = content.substring(3);
        }
        if (b) {
            // Either way the question HTML and options are wrapped by
            // ConvertHtmlScript.questionData and the plain newTitle view is hidden.
            if (content.contains("img src=") && (content.contains(".png") || content.contains(".jpg"))) {
                newTitle2.setVisibility(View.VISIBLE);
                newTitle.setVisibility(View.GONE);
                newTitle2.loadDataWithBaseURL(PPUConstants.JuvetusServerUrl1, ConvertHtmlScript.questionData(-999999, content, optionsModelList, ""), "text/html", "UTF-8", "");

            } else {
                newTitle2.setVisibility(View.VISIBLE);
                newTitle.setVisibility(View.GONE);
                newTitle2.loadDataWithBaseURL(PPUConstants.JuvetusServerUrl1, ConvertHtmlScript.questionData(-999999, content, optionsModelList, ""), "text/html", "UTF-8", "");
            }

        } else {

            // The non-question path shows the content as formatted text instead of a web page.
            wvTextSolution2.setVisibility(View.VISIBLE);
            wvTextSolution.setVisibility(View.GONE);
            wvTextSolution2.setText(Html.fromHtml(content));
        }


    }

    /**
     * Appends a batch and decides on a loading footer: with totalPage 3, pages 1 and 2 add one,
     * and reaching page 3 marks the list as finished.
     */
    protected void preparedListItem(List<JuvetusQuestion> moreQuestions_list) {
        mPaginationAdapter.addAll(moreQuestions_list);
        if (currentPage < totalPage) {
            mPaginationAdapter.addLoading();
        } else {
            isLastPage = true;
        }
        // Cleared after every batch so the next load-more is accepted.
        isLoading = false;
    }

    @Override
    public void onClick(View view) {
        // Central click dispatcher for every view registered in init and setId; each case ends
        // with break so only one action runs per tap.
        switch (view.getId()) {
            case R.id.back: {
                finish();
            }
            break;
            case R.id.imageViewShareQuestion: {
                Util.shareQuestion(this, question_id_received, subjectName);
            }
            break;
            case R.id.ivCollapse: {
                // Collapse hides the text solution and swaps which arrow is visible; expand below
                // does the reverse.
                wvTextSolution.setVisibility(View.GONE);
                ivExpand.setVisibility(View.VISIBLE);
                ivCollapse.setVisibility(View.GONE);
            }
            break;
            case R.id.ivExpand: {
                wvTextSolution.setVisibility(View.VISIBLE);
                ivExpand.setVisibility(View.GONE);
                ivCollapse.setVisibility(View.VISIBLE);
            }
            break;

            case R.id.iv_bookmark: {
                // These static values let the list screen find and update the row for this
                // question after returning.
                PPUConstants.isFromBookmarks = true;
                PPUConstants.QUESTION_BOOKMARKS_POSITION = item_pos;
                PPUConstants.isFromDetail = false;
                // book mark question
                if (isbookmarked.equalsIgnoreCase("1")) {
                    new FavouriteTask(this, this, question_id_received, "0", question_detail_class_id);
                } else {
                    new FavouriteTask(this, this, question_id_received, "1", question_detail_class_id);
                }
            }
            break;
            case R.id.tvDislike:
            case R.id.li_dislike: {
                // Dislike Question
                if (isDislike.equalsIgnoreCase("2")) {
                    isDislike = "0";
                    new LikeDislikeTask(this, this, question_id_received, "0", question_detail_class_id);

                } else {
                    isDislike = "2";
                    new LikeDislikeTask(this, this, question_id_received, "2", question_detail_class_id);

                }
            }
            break;
            case R.id.tvLike:
            case R.id.li_like: {
                // Like works the same with "1": e.g. isLike "0" sends "1", then getLikeStatus
                // calls setLikedDislike("1"), which fills the like icon and resets isDislike to
                // "0".
                if (isLike.equalsIgnoreCase("1")) {
                    isLike = "0";
                    new LikeDislikeTask(this, this, question_id_received, "0", question_detail_class_id);

                } else {
                    isLike = "1";
                    //1 means like.
                    new LikeDislikeTask(this, this, question_id_received, "1", question_detail_class_id);

                }
            }
            break;

            case R.id.startPracticeText: {
                // Subscribers start at once. Freemium users start only while allowed exceeds
                // attempted, e.g. allowed "5" and attempted "3" starts, while "5" and "5" opens
                // the limit popup. Other users get the popup form that takes a flag.
                ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
                if (applicationAccessRules.checkPackSubscribed(this)) {
                    startPracticingTest();
                } else {
                    ApplicationAccessRules obj = new ApplicationAccessRules();
                    if (obj.checkIsFreemiumUser(this)) {
                        // If either counter is null the limit popup is shown instead of parsing.
                        if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_practice_tests) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_practice_tests)) {
                            if (Integer.parseInt(PPUConstants.freemium_allowed_practice_tests) > Integer.parseInt(PPUConstants.freemium_attempted_practice_tests)) {
                                startPracticingTest();
                            } else {
                                new FreemiumPopUp(this, PPUConstants.freemium_attempted_practice_tests, PPUConstants.freemium_allowed_practice_tests, "practice_test");
                            }
                        } else {
                            new FreemiumPopUp(this, PPUConstants.freemium_attempted_practice_tests, PPUConstants.freemium_allowed_practice_tests, "practice_test");
                        }
                    } else {
                        new FreemiumPopUp(this, "practice_test", true);
                    }
                }
            }
            break;


            case R.id.tvTextSolution: {
                // Tab switching works only when both a text and a video solution exist; otherwise
                // the tabs are hidden by setInitVideoTextData and taps do nothing.
                if (isHasTextData && isHasVideoData) {
                    rv_video_solution.setVisibility(View.GONE);
                    wvTextSolution.setVisibility(View.VISIBLE);
                    wvTextSolution2.setVisibility(View.VISIBLE);
                    tvTextSolution.setBackground(getResources().getDrawable(R.drawable.gradient_rectangle_juvetus_rec));
                    tvVideoSolution.setBackground(getResources().getDrawable(R.drawable.juvetus_unfill_blue_rec));
                    tvVideoSolution.setTextColor(Color.parseColor("#4680E1"));
                    tvTextSolution.setTextColor(Color.parseColor("#FFFFFF"));

                }
            }
            break;
            case R.id.tvVideoSolution: {

                // Mirror of the text tab: video list visible, text views hidden, and the filled
                // and outlined tab styles swapped.
                if (isHasTextData && isHasVideoData) {
                    rv_video_solution.setVisibility(View.VISIBLE);
                    wvTextSolution.setVisibility(View.GONE);
                    wvTextSolution2.setVisibility(View.GONE);
                    tvVideoSolution.setBackground(getResources().getDrawable(R.drawable.gradient_rectangle_juvetus_rec));
                    tvTextSolution.setBackground(getResources().getDrawable(R.drawable.juvetus_unfill_blue_rec));
                    tvTextSolution.setTextColor(Color.parseColor("#4680E1"));
                    tvVideoSolution.setTextColor(Color.parseColor("#FFFFFF"));

                }
            }
            break;

        }

    }

    private void startPracticingTest() {

        // Builds a related-question practice paper for the leaf rack: the rack id is passed as
        // subject id and its type id as module id, so these must have come from rack_info.
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(JuvetusQuestionDetailActivity.this);

        String user_id = sharedPreferences.getString(PPUConstants.USERID, "");
        String username = sharedPreferences.getString(PPUConstants.USERNAME, "");
        String board_id = PPUConstants.JUVETUS_BOARD_ID;
        String class_id = question_detail_class_id;
        String subject_id = leaf_rack_id;
        String module_id = leaf_rack_type_id;
        // The server choice is passed as the enum position of the configured server flavour, not
        // its name.
        int server_choice = PPUConstants.serverFalvour.ordinal();
        TestEngineMode testEngineMode = TestEngineMode.NORMAL_MODE;
        PaperModuleType paperModuleType = PaperModuleType.RELATED_QUESTION;

        GetTestData getTestData = new GetTestData(JuvetusQuestionDetailActivity.this, server_choice, user_id, username, board_id, class_id, subject_id, module_id, testEngineMode, paperModuleType, PPUConstants.student_type);
        getTestData.execute();
    }

    @Override
    public void getBookmarkStatus(String response, String likeID) {
        // likeID carries the new bookmark value; storing it through setbookmarked decides what the
        // next tap sends.
        setbookmarked(likeID);
    }

    @Override
    public void getBookmarkStatus(String response, String likeID, int itemPosAdapter, JuvetusQuestion question) {

    }

    @Override
    public void getLikeStatus(String response) {
        // The server response is not read; the state already flipped in onClick is repainted, and
        // setLikedDislike resets the opposite choice.
        setLikedDislike(isLike);
    }

    @Override
    public void getDislikeStatus(String response) {
        setLikedDislike(isDislike);
    }

    @Override
    public void getuestionDetail(String response) {
        // A null or empty reply only hides the shimmer and leaves the content hidden.
        if (response != null && !response.isEmpty()) {
            try {
                mShimmerViewContainer.setVisibility(View.GONE);
                mShimmerViewContainer.stopShimmerAnimation();
                nestedScroll.setVisibility(View.VISIBLE);

                JSONObject jsonObject = new JSONObject(response);
                String status_code = jsonObject.optString("status");
                // A status of "0" or an empty JSON object closes the screen after a "No Data
                // Found" toast.
                if (status_code.equalsIgnoreCase("0") || jsonObject.length() <= 0) {
                    temporary_view.setVisibility(View.GONE);
                    Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
                    finish();

                } else {
                    // getJSONObject throws when "question" is missing, which goes to the catch
                    // below and leaves the screen showing only what was set above.
                    JSONObject question_object = jsonObject.getJSONObject("question");


                    if (question_object.has("question")) {
                        String question = question_object.optString("question");
                        // The question always goes through initWebView2 with b true, which renders
                        // it with its options and sets the correct-answer letter.
                        initWebView2(newTitle2, question, question_object.optJSONArray("options"), question_object.optJSONArray("right_answer"), true);
                    }
                    // The explanation is loaded but kept hidden; isHasTextData records that a text
                    // solution exists for the tab logic.
                    if (question_object.has("explanatation") && question_object.optString("explanatation") != null && question_object.optString("explanatation").length() > 0) {
                        wvTextSolution.setVisibility(View.GONE);
                        tvTextSolution.setVisibility(View.VISIBLE);
                        initWebView(wvTextSolution, question_object.optString("explanatation"), false);
                        wvTextSolution.requestFocus();
                        isHasTextData = true;

                    } else {
                        wvTextSolution.setVisibility(View.GONE);
                        wvTextSolution2.setVisibility(View.GONE);
                        tvTextSolution.setVisibility(View.GONE);
                    }

                    if (question_object.has("is_bookmarked")) {
                        setbookmarked(question_object.optString("is_bookmarked"));
                    }

                    // Expected values are "1" liked, "2" disliked, anything else neither.
                    if (question_object.has("is_like_dislike")) {
                        setLikedDislike(question_object.optString("is_like_dislike"));
                    }

                    // Racks are read in order and the last one is treated as the leaf; its ids
                    // drive related content, paging and practice.
                    JSONArray rack_info_array = question_object.optJSONArray("rack_info");
                    if (rack_info_array != null && rack_info_array.length() > 0) {

                        for (int i = 0; i < rack_info_array.length(); i++) {
                            JSONObject rackObj = rack_info_array.getJSONObject(i);
                            RackDetails rack_modal = new RackDetails();
                            rack_modal.setRack_id(rackObj.optString("rack_id"));
                            rack_modal.setRack_name(rackObj.optString("rack_name"));
                            rack_modal.setRack_type_id(rackObj.optString("rack_type_id"));
                            rack_modal.setRack_type_name(rackObj.optString("rack_type_name"));

                            if (i == rack_info_array.length() - 1) {
                                leaf_rack_id = rackObj.optString("rack_id");
                                leaf_rack_name = rackObj.optString("rack_name");
                                leaf_rack_type_id = rackObj.optString("rack_type_id");
                            }

                            // Class names are shown as Roman numerals: "Class 11" trims to "11"
                            // and becomes RomanNumber.toRoman(11); "Class 11+" splits on "+" and
                            // gets "+" appended back. Non-numeric text makes parseInt throw, which
                            // is caught, and the trimmed text is shown instead.
                            if (rackObj.optString("rack_type_name").equalsIgnoreCase("class")) {

                                String class_name = rackObj.optString("rack_name");
                                if (class_name.startsWith("Class")) {
                                    class_name = class_name.replace("Class", "").trim();
                                }

                                try {
                                    if (class_name.contains("+")) {
                                        String[] parts = class_name.split("\\+");
                                        String output_class_name = RomanNumber.toRoman(Integer.parseInt(parts[0]));
                                        class_name = output_class_name + "+";

                                    } else {
                                        class_name = RomanNumber.toRoman(Integer.parseInt(class_name));

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                tvClass.setText("Class: " + class_name);

                            } else if (rackObj.optString("rack_type_name").equalsIgnoreCase("chapter")) {
                                tvChapterName.setText(rackObj.optString("rack_name"));
                                video_chapters_name = rackObj.optString("rack_name");

                            } else if (rackObj.optString("rack_type_name").equalsIgnoreCase("topic")) {
                                isHasTopic = true;
                                viewTopic.setVisibility(View.GONE);
                                tvTopicName.setVisibility(View.VISIBLE);
                                tvTopicNameText.setVisibility(View.VISIBLE);
                                tvTopicName.setText(rackObj.optString("rack_name"));
                                video_topic_name = rackObj.optString("rack_name");

                            }
                        }

                        // Started only when rack_info is present, because the request needs the
                        // leaf rack ids set in the loop.
                        GetRelatedVideoQueTask getRelatedVideoQueTask = new GetRelatedVideoQueTask(this, this, leaf_rack_id, leaf_rack_type_id, question_detail_class_id);

                    }

                    // getJSONArray throws when "video_solutions" is absent, jumping to the catch
                    // and skipping the video, difficulty and layout setup that follows.
                    JSONArray jsonArray = question_object.getJSONArray("video_solutions");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        ArrayList<ModelVideoSolution> list_video_soln = new ArrayList<ModelVideoSolution>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ModelVideoSolution videoSolution = new ModelVideoSolution();
                            JSONObject jsonObj_video = jsonArray.getJSONObject(i);
                            videoSolution.setVideo_src(jsonObj_video.optString("video_src"));
                            videoSolution.setVideo_subtitle(jsonObj_video.optString("video_subtitle"));
                            videoSolution.setVideo_thumb(jsonObj_video.optString("video_thumb"));
                            videoSolution.setVideo_title(jsonObj_video.optString("video_title"));
                            list_video_soln.add(videoSolution);
                        }

                        // With videos present the video list is shown first and the text solution
                        // hidden, so the text tab must be tapped to see it.
                        if (list_video_soln.size() > 0) {
                            tvVideoSolution.setVisibility(View.VISIBLE);
                            setVideoSolutionAdapter(list_video_soln);
                            isHasVideoData = true;
                            rv_video_solution.setVisibility(View.VISIBLE);
                            wvTextSolution.setVisibility(View.GONE);
                            wvTextSolution2.setVisibility(View.GONE);

                        } else {
                            tvVideoSolution.setVisibility(View.GONE);
                            rv_video_solution.setVisibility(View.GONE);
                            wvTextSolution.setVisibility(View.GONE);
                            wvTextSolution2.setVisibility(View.VISIBLE);
                            // Clearing isHasTextData when there are no videos disables the tab
                            // pair, so the solution is reached through the expand arrow instead.
                            isHasTextData = false;
                        }
                    } else {
                        tvVideoSolution.setVisibility(View.GONE);
                        rv_video_solution.setVisibility(View.GONE);
                        wvTextSolution.setVisibility(View.GONE);
                        wvTextSolution2.setVisibility(View.VISIBLE);
                        isHasTextData = false;
                    }

                    // Must run after both isHasVideoData and isHasTextData are settled above,
                    // since it chooses between tabs and the expand arrow from them.
                    setInitVideoTextData(question_object.optString("explanatation"));


                    if (question_object.has("difficulty_medium") && question_object.optString("difficulty_medium").length() > 0) {
                        tvDifficultyLevel.setVisibility(View.VISIBLE);
                        isHasDiffi = true;
                        tvDifficultyLevel.setText(question_object.optString("difficulty_medium"));
                        tvDifficultyLevelText.setVisibility(View.VISIBLE);
                    } else {
                        tvDifficultyLevel.setVisibility(View.GONE);
                        tvDifficultyLevelText.setVisibility(View.GONE);
                    }

                    // Three outcomes: no topic and no difficulty hides the row; difficulty without
                    // topic shows the row without the topic part; any topic shows the whole row.
                    if (!isHasDiffi && !isHasTopic) {
                        neitherTopicDifficulty.setVisibility(View.GONE);
                    } else if (!isHasTopic && isHasDiffi) {
                        neitherTopicDifficulty.setVisibility(View.VISIBLE);
                        viewTopic.setVisibility(View.GONE);
                        li_topic.setVisibility(View.GONE);
                    } else {
                        neitherTopicDifficulty.setVisibility(View.VISIBLE);
                    }

                    leaf_node_name.setText("Create a short test for " + leaf_rack_name);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // hide shimmer effect
            mShimmerViewContainer.setVisibility(View.GONE);
        }

    }

    /**
     * With both solutions the tabs stay and the expert label and arrows hide; otherwise the tabs
     * hide and the label with a collapsed arrow appears only when an explanation exists.
     */
    private void setInitVideoTextData(String explanatation) {
        if (isHasVideoData && isHasTextData) {
            tvSolutionByExpert.setVisibility(View.GONE);
            ivExpand.setVisibility(View.GONE);
            ivCollapse.setVisibility(View.GONE);

        } else {

            if (explanatation != null && explanatation.length() > 0) {
                tvSolutionByExpert.setVisibility(View.VISIBLE);
                ivExpand.setVisibility(View.VISIBLE);
                ivCollapse.setVisibility(View.GONE);
            } else {
                tvSolutionByExpert.setVisibility(View.GONE);
                ivExpand.setVisibility(View.GONE);
                ivCollapse.setVisibility(View.GONE);
            }

            tvTextSolution.setVisibility(View.GONE);
            tvVideoSolution.setVisibility(View.GONE);
        }
    }

    private void setVideoSolutionAdapter(ArrayList<ModelVideoSolution> list_video_soln) {
        // The list header uses the topic name when one is known, else the chapter name.
        adapterVideoSolution = new AdapterVideoSolution(JuvetusQuestionDetailActivity.this, list_video_soln, video_topic_name != null && video_topic_name.length() > 0 ? video_topic_name : video_chapters_name);
        rv_video_solution.setHasFixedSize(true);
        // This replaces the shared mLayoutManager field; the endless-scroll listener keeps the
        // manager it was built with.
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_video_solution.setLayoutManager(mLayoutManager);
        rv_video_solution.setAdapter(adapterVideoSolution);

    }

    @Override
    public void getVideoQuestion(String response) {
        try {
            // The question list is rebuilt per reply, while related videos are appended to the
            // list created in init.
            modelRelatedQuestionsList = new ArrayList<>();
            if (response != null && response.length() > 0) {
                JSONObject object = new JSONObject(response);

                if (object.has("category_name_questions")) {
                    tvTitle.setText(object.optString("category_name_questions"));
                }

                if (object.has("category_subtitle_questions")) {
                    tvSubtitle.setText(object.optString("category_subtitle_questions"));
                }

                if (object.has("category_name_videos")) {
                    tvTitle_video.setText(object.optString("category_name_videos"));
                }

                if (object.has("category_subtitle_videos")) {
                    tvVideoSubtitle.setText(object.optString("category_subtitle_videos"));
                }

                if (object.length() > 0) {

                    JSONArray array = object.optJSONArray("related_questions");
                    if (array != null && array.length() > 0) {

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject questionObject = array.getJSONObject(i);
                            JuvetusQuestion juvetusQuestion = new JuvetusQuestion();
                            // Skips the question currently on screen, so a reply of 6 items that
                            // includes it yields 5.
                            if (!questionObject.optString("question_id").equalsIgnoreCase(questionIdRemove)) {
                                juvetusQuestion.setQuestionId(questionObject.optString("question_id"));
                                juvetusQuestion.setQuestion(questionObject.optString("question"));
                                juvetusQuestion.setIsBookmarked(questionObject.optString("is_bookmarked"));
                                juvetusQuestion.setQuestion_difficulty(questionObject.optString("difficulty_name"));
                                juvetusQuestion.setSubject_name(questionObject.optString("subject_name"));

                                modelRelatedQuestionsList.add(juvetusQuestion);
                            }
                        }

                        // Fills the horizontal list and scrolls the page back to the top.
                        setRelatedQuestion(modelRelatedQuestionsList);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        li_relatedQue.setVisibility(View.GONE);
                    }


                    // Rack names here only label the video models; the class name is converted to
                    // Roman numerals the same way as the question's class.
                    JSONArray rack_info_array = object.optJSONArray("related_videos_rack_info");
                    if (rack_info_array != null && rack_info_array.length() > 0) {
                        for (int i = 0; i < rack_info_array.length(); i++) {
                            try {
                                JSONObject rackObj = rack_info_array.getJSONObject(i);

                                if (rackObj.optString("rack_type_name").equalsIgnoreCase("class")) {
                                    video_class_name = rackObj.optString("rack_name");
                                    if (video_class_name.startsWith("Class")) {
                                        video_class_name = video_class_name.replace("Class", "");
                                    }

                                    try {
                                        if (video_class_name.contains("+")) {
                                            String[] parts = video_class_name.split("\\+");
                                            String output_class_name = RomanNumber.toRoman(Integer.parseInt(parts[0]));
                                            video_class_name = output_class_name + "+";

                                        } else {
                                            video_class_name = RomanNumber.toRoman(Integer.parseInt(video_class_name.trim()));

                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else if (rackObj.optString("rack_type_name").equalsIgnoreCase("chapter")) {
                                    video_chapters_name = rackObj.optString("rack_name");

                                } else if (rackObj.optString("rack_type_name").equalsIgnoreCase("topic")) {
                                    video_topic_name = rackObj.optString("rack_name");

                                } else if (rackObj.optString("rack_type_name").equalsIgnoreCase("subject")) {
                                    video_subject_name = rackObj.optString("rack_name");

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    JSONArray videos_arrays = object.optJSONArray("related_videos");
                    if (videos_arrays != null && videos_arrays.length() > 0) {
                        for (int i = 0; i < videos_arrays.length(); i++) {
                            JSONObject videoObject = videos_arrays.getJSONObject(i);
                            ModelRelatedVideo modelRelatedVideo = new ModelRelatedVideo();
                            modelRelatedVideo.setDurationMins(videoObject.optString("duration_mins"));
                            modelRelatedVideo.setThumb(videoObject.optString("thumb"));
                            modelRelatedVideo.setTitle(videoObject.optString("title"));
                            modelRelatedVideo.setVideoId(videoObject.optString("video_id"));
                            modelRelatedVideo.setYouTubeVideoPath(videoObject.optString("you_tube_video_path"));
                            modelRelatedVideo.setSubject_name(video_subject_name);
                            modelRelatedVideo.setTopic_name(video_topic_name);
                            modelRelatedVideo.setChapter_name(video_chapters_name);
                            modelRelatedVideo.setClass_name(video_class_name);

                            modelRelatedVideosList.add(modelRelatedVideo);
                        }
                        // Every video built above gets the same subject, topic, chapter and class
                        // labels from the rack loop.
                        setRelatedVideoData(modelRelatedVideosList);


                    } else {
                        rvVideo.setVisibility(View.GONE);
                        li_relVideo.setVisibility(View.GONE);
                    }
                }
                // The placeholder view is hidden once a reply is parsed, or when parsing fails in
                // the catch.
                temporary_view.setVisibility(View.GONE);
            } else {
                // A null or empty reply hides both related sections.
                mRecyclerView.setVisibility(View.GONE);
                li_relatedQue.setVisibility(View.GONE);

                rvVideo.setVisibility(View.GONE);
                li_relVideo.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            temporary_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMoreItem(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String status_code = object.optString("status");

            // Status "0" means no further questions; only the loading state is cleared.
            if (status_code.equalsIgnoreCase("0")) {

                mPaginationAdapter.setRefreshData(this, false, "");

                mRecyclerView.post(new Runnable() {
                    public void run() {
                        mPaginationAdapter.notifyDataSetChanged();
                        mRecyclerView.setNestedScrollingEnabled(false);
                    }
                });


            } else {

                mPaginationAdapter.setRefreshData(this, false, "");
                mRecyclerView.post(new Runnable() {
                    public void run() {

                        mPaginationAdapter.notifyDataSetChanged();
                        mRecyclerView.setNestedScrollingEnabled(false);

                    }
                });


                if (object.length() > 0) {

                    JSONArray array = object.optJSONArray("related_questions");

                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject questionObject = array.getJSONObject(i);
                            JuvetusQuestion juvetusQuestion = new JuvetusQuestion();
                            // Questions are filtered against questionIdRemove the same way as the
                            // first page.
                            if (!questionObject.optString("question_id").equalsIgnoreCase(questionIdRemove)) {
                                juvetusQuestion.setQuestionId(questionObject.optString("question_id"));
                                juvetusQuestion.setQuestion(questionObject.optString("question"));
                                juvetusQuestion.setIsBookmarked(questionObject.optString("is_bookmarked"));
                                juvetusQuestion.setQuestion_difficulty(questionObject.optString("difficulty_name"));
                                juvetusQuestion.setSubject_name(questionObject.optString("subject_name"));
                                modelRelatedQuestionsList.add(juvetusQuestion);
                            }
                        }
                        // The shared list, now holding earlier and new entries, is passed to
                        // preparedListItem, which also updates the footer and isLoading.
                        preparedListItem(modelRelatedQuestionsList);
                    } else {
                        mPaginationAdapter.setRefreshData(this, false, "");
                        mRecyclerView.post(new Runnable() {
                            public void run() {
                                mPaginationAdapter.notifyDataSetChanged();
                                mRecyclerView.setNestedScrollingEnabled(false);
                            }
                        });

                    }


                } else {
                    mPaginationAdapter.setRefreshData(this, false, "");
                    mRecyclerView.post(new Runnable() {
                        public void run() {
                            mPaginationAdapter.notifyDataSetChanged();
                            mRecyclerView.setNestedScrollingEnabled(false);
                        }
                    });
                }
            }

        } catch (Exception e) {
            // Any parse failure, including a null response, still clears the loading state so the
            // list does not stay in its refresh state.
            e.printStackTrace();
            mPaginationAdapter.setRefreshData(this, false, "");
            mRecyclerView.post(new Runnable() {
                public void run() {
                    mPaginationAdapter.notifyDataSetChanged();
                    mRecyclerView.setNestedScrollingEnabled(false);
                }
            });
        }
    }

    private void setRelatedQuestion(List<JuvetusQuestion> modelRelatedQuestionsList) {
        // Nested scrolling is turned off so the horizontal list does not take over the vertical
        // scroll of the surrounding page.
        mRecyclerView.setNestedScrollingEnabled(false);
        li_relatedQue.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.smoothScrollToPosition(0);
        preparedListItem(modelRelatedQuestionsList);
        // Posted so the jump to top happens after the new items are laid out.
        nestedScroll.post(new Runnable() {
            @Override
            public void run() {
                nestedScroll.fullScroll(View.FOCUS_UP);
            }
        });

    }

    /**
     * Shows the related-video section in its own horizontal list, again replacing the shared
     * mLayoutManager field.
     */
    private void setRelatedVideoData(List<ModelRelatedVideo> modelRelatedVideosList) {
        li_relVideo.setVisibility(View.VISIBLE);
        rvVideo.setVisibility(View.VISIBLE);
        adapterRelateVideo = new AdapterRelateVideo(this, modelRelatedVideosList);
        rvVideo.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideo.setLayoutManager(mLayoutManager);
        rvVideo.setAdapter(adapterRelateVideo);

    }

    /**
     * Single place that keeps the like and dislike flags and icons consistent: "1" fills like, "2"
     * fills dislike, any other value clears both.
     */
    private void setLikedDislike(String id) {

        if (id.equalsIgnoreCase("1")) {
            isLike = id;
            isDislike = "0";
            ivLike.setImageResource(R.drawable.ic_like_fill);
            tvLike.setTextColor(getResources().getColor(R.color.juvetus_fill));
            tvDislike.setTextColor(getResources().getColor(R.color.juvetus_unfill));
            ivDisLike.setImageResource(R.drawable.ic_dislike);

        } else if (id.equalsIgnoreCase("2")) {

            isDislike = id;
            isLike = "0";
            ivLike.setImageResource(R.drawable.ic_like);
            ivDisLike.setImageResource(R.drawable.ic_dislike_fill);
            tvLike.setTextColor(getResources().getColor(R.color.juvetus_unfill));
            tvDislike.setTextColor(getResources().getColor(R.color.juvetus_fill));

        } else {
            isDislike = "0";
            isLike = "0";
            ivDisLike.setImageResource(R.drawable.ic_dislike);
            ivLike.setImageResource(R.drawable.ic_like);
            tvLike.setTextColor(getResources().getColor(R.color.juvetus_unfill));
            tvDislike.setTextColor(getResources().getColor(R.color.juvetus_unfill));

        }
    }

    /**
     * Records the value returned by the server or the detail reply; only "1" shows the filled
     * bookmark icon.
     */
    private void setbookmarked(String id) {
        isbookmarked = id;
        if (id.equalsIgnoreCase("1")) {
            iv_bookmark.setImageResource(R.drawable.ic_bookmark);
        } else {
            iv_bookmark.setImageResource(R.drawable.ic_unfill_bookmarks);
        }
    }


    /**
     * Refreshing Freemium Api
     */
    private void getFreemiumInfo() {

        // Subscribers skip the request entirely; other users ask for status with reference type
        // "1" for freemium and "2" otherwise.
        boolean isPackSubscribed = new ApplicationAccessRules().checkPackSubscribed(this);

        if (!isPackSubscribed) {
            boolean isFreeMiumUser = new ApplicationAccessRules().checkIsFreemiumUser(this);
            String reference_id_type;
            if (isFreeMiumUser) {
                reference_id_type = "1";
            } else {
                reference_id_type = "2";
            }
            new GetFreemiumUserStatus(this, this, "get_freemium_status", reference_id_type);
        }
    }

    /**
     * Loads another question into this screen from the related list: its id becomes
     * questionIdRemove, its row is removed from the list and adapter, and the detail request is
     * issued again for it.
     */
    public void reloadData(String question_id, int item_pos) {
        questionIdRemove = question_id;
        // item_pos must be a valid index in modelRelatedQuestionsList, since remove throws
        // otherwise.
        modelRelatedQuestionsList.remove(item_pos);
        mPaginationAdapter.notifyItemRemoved(item_pos);
        rv_video_solution.invalidate();
        mRecyclerView.invalidate();
        GetQuestionDetailTask getAllTestTask = new GetQuestionDetailTask(this, this, question_id, question_detail_class_id);
    }

    @Override
    public void getFreemiumStatus(String response) {
        if (ScreenUtils.checkStringNullSafety(response)) {
            JSONObject jsonObjectMain = null;
            try {
                jsonObjectMain = new JSONObject(response);
                if (ScreenUtils.checkJsonObjectNullSafety(jsonObjectMain)) {

                    String status_code = jsonObjectMain.optString("status");
                    if (status_code.equalsIgnoreCase("1")) {

                        String freemium_user_status = jsonObjectMain.optString("user_status");
                        // User status "1" stores per-test attempted counts; any other status
                        // stores only the daily solution-view count. The keys are read exactly as
                        // the server spells them.
                        if (freemium_user_status.equalsIgnoreCase("1")) {
                            PPUConstants.freemium_user_subscribed_status = jsonObjectMain.optString("user_status");
                            PPUConstants.freemium_attempted_practice_tests = jsonObjectMain.optString("attempted_practice_tests");
                            PPUConstants.freemium_attempted_recommended_tests = jsonObjectMain.optString("attempted_recommended_tests");
                            PPUConstants.freemium_attempted_mock_tests = jsonObjectMain.optString("attempted_mock_tests");
                            PPUConstants.freemium_attempted_test_series_hlf_sylbs_test = jsonObjectMain.optString("attemted_half_tests");
                            PPUConstants.freemium_attempted_test_series_full_sylbs_test = jsonObjectMain.optString("attemted_full_tests");
                            PPUConstants.freemium_attempted_test_series_part_test = jsonObjectMain.optString("attempted_part_tests");
                            PPUConstants.freemium_attempted_trending_tests = jsonObjectMain.optString("attempted_trending_tests");
                            PPUConstants.freemium_attempted_custom_tests = jsonObjectMain.optString("attemted_custom_tests");
                            StaticUtilCommon.printLog("freemium", "practice:::::::::::" + PPUConstants.freemium_attempted_practice_tests);

                        } else {
                            PPUConstants.freemium_user_subscribed_status = jsonObjectMain.optString("user_status");
                            PPUConstants.freemium_attempted_view_solution_count_freemium = jsonObjectMain.optString("daily_solution_view_count");
                            StaticUtilCommon.printLog("freemium", "attempted daily:::::::::::" + PPUConstants.freemium_attempted_view_solution_count_freemium);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sets or clears the given bits in the window flags while keeping the other bits, e.g. on ORs
     * the mask in and off ANDs it out, then applies the updated attributes.
     */
    public static void setWindowFlag(Activity activity, final int flags, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= flags;
        } else {
            winParams.flags &= ~flags;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onPause() {
        // Stops the placeholder animation while the screen is not visible.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }
}
