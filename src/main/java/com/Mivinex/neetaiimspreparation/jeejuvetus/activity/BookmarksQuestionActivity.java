/*
 * Shows the signed-in user's bookmarked questions in a list and lets them narrow it with a class,
 * subject, chapter, topic and sub topic filter or start a practice test. On resume the activity
 * asks GetBookmarksQuestionTask for the first range of bookmarks, and the JSON reply comes back
 * through onSuccess, which turns it into BookmarksQuestionModel rows for the adapter. The filter
 * tree is taken from a static cache in PPUConstants, else from JSON stored in the local database,
 * else from the rack-info service called by the inner AsyncTask, whose reply ParseDataFilter turns
 * into nested Filter_MOdel lists and saves for later runs. The filter selection is spread over
 * instance fields and static PPUConstants fields, and the selection setters expect to be called
 * from the top level down, because each one clears the levels below it.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Interface.NoInternetInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.adapters.ChapterAdapter;
import com.Mivinex.neetaiimspreparation.adapters.SubTopicAdapter;
import com.Mivinex.neetaiimspreparation.adapters.TopicAdapter;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Filter_MOdel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.SuccessResponseDialogWithIndex;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.BookmarksQuestionAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.freemium.FreemiumPopUp;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.BookmarksQuestionModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ClassListModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetBookmarksQuestionTask;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.ScreenUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvirix.interfaces.PaperModuleType;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.tasks.GetTestData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own views, as the SuccessResponseDialogWithIndex callback
 * that receives bookmark pages in onSuccess, and as the NoInternetInterface target that wires up
 * the retry button.
 */
public class BookmarksQuestionActivity extends AppCompatActivity implements View.OnClickListener, SuccessResponseDialogWithIndex, NoInternetInterface {
    private BookmarksQuestionAdapter adapter;
    private RecyclerView rvbookmarkquestion;
    ImageView ivBack;
    private List<ClassListModel> classList;

    /**
     * Backs the adapter built in initializeDataInViews, which receives this same list, so rows are
     * added here and then announced with notifyDataSetChanged; onResume clears it, and so does a
     * successful filtered reply.
     */
    private ArrayList<BookmarksQuestionModel> bookmarksQuestionModelArrayList;
    private LinearLayout li_shimmer;
    private ShimmerFrameLayout mShimmerViewContainer;
    private RelativeLayout rel_no_bookmarks;
    private NestedScrollView nested_scroll;
    private TextView no_bookmarks_desc;
    private LinearLayout ll_start_practice;
    private RelativeLayout rel_start_practice;
    private TextView tv_sub_header_text;
    private TextView tv_header_text;
    private UtilCommon utilCommon;
    private DbManager dbhlpr;
    ImageView img_drop, img_drop1, img_drop2;
    /**
     * isScrolling is set when the user starts dragging and cleared once a page request fires, so a
     * single drag triggers at most one request; img_hide_show_filterenable tracks whether
     * lin_hideFilter is currently shown.
     */
    private boolean isScrolling, img_hide_show_filterenable = false;
    private SharedPreferences pref;
    /**
     * Scratch values that the scroll listener refills on each downward scroll: visible child
     * count, total item count and first visible position.
     */
    int currentItem, itemCount = 0, totalItems, scrollOutItems;
    private boolean isLastPage = false;
    private int currentPage = 1;
    private boolean isLoading = false;
    private ProgressBar progressbar;
    private JeeClassAdapter jeeClassAdapter;
    private JeeSubjectAdapter jeeSubjectAdapter;
    private RecyclerView rv_subject;
    private RecyclerView rv_class;
    FrameLayout frame_topic, frame_chapter, frame_subtopic;
    LinearLayout lin_topic, lin_subtopic, lin_chapter, lin_content, lin_hideFilter, lin_main, lin_bottom;


    private RecyclerView rv_services;
    private FrameLayout frame_filter;
    private Dialog dialog;
    /**
     * Full class label from the last class picked in the filter, such as "Class 11"; callFilter
     * splits it to build the "Selected Class" banner.
     */
    private String selectedClassName = "";

    private RecyclerView rv_Chapter_topic;
    private RecyclerView rv_topic, rv_sub_topic;
    private SubTopicAdapter subTopicAdapter;
    private TextView tvChapter, tvSubject, tvTopic, tvSubTopic, tvResetFilter, tvmsg5;
    private TextView tvChaptersel, tvSubtopicsel, tvTopicsel, tvApplyFilter, tvmsgfilter, tvClass;
    /**
     * Static, so it holds the most recently inflated filter dialog layout until another dialog
     * replaces it.
     */
    static View mDialogView;

    private ChapterAdapter chapterAdapter;
    private TopicAdapter topicAdapter;
    private int totalPage = 10;
    /**
     * startIndex and endIndex are the item range sent with each bookmarks request; fetchData and
     * callFilter overwrite them before every call.
     */
    private int startIndex = 0;
    private int filterStartIndex = 1;
    private int endIndex = 0;
    private int filterEndIndex = 10;
    /**
     * One list per level of the filter tree; after a selection each holds the children of the item
     * chosen at the level above, and ParseDataFilter also overwrites them while it builds the
     * tree.
     */
    private ArrayList<Filter_MOdel> arrayclass = new ArrayList<>();
    private ArrayList<Filter_MOdel> arraysubject = new ArrayList<>();
    private ArrayList<Filter_MOdel> arrayChapter = new ArrayList<>();
    private ArrayList<Filter_MOdel> arrayTopic = new ArrayList<>();
    private ArrayList<Filter_MOdel> arraySubTopic = new ArrayList<>();
    /**
     * Result of the last database lookup in saveDataonDb, used to pick between update and insert.
     */
    private boolean isAvaliable = false;
    /**
     * True while the reply being handled belongs to a first-page request; onSuccess only shows the
     * empty state and scrolls to the top in that case.
     */
    private boolean isFirstData = false;
    /**
     * containerId and containerType hold the id and type of the deepest filter level picked so
     * far; callFilter skips the request when both are still empty.
     */
    private String containerId = "";
    private String containerType = "";
    /**
     * Open or closed state of the chapter, topic and sub topic drop-down lists, flipped on each
     * tap of their header frames.
     */
    private boolean show_chapter = false;
    private boolean show_topic = false;
    private boolean show_sub_topic = false;
    /**
     * Category of the current bookmark set as sent by the server; a practice test can only start
     * when this is non-empty.
     */
    private String categoryId = "";

    /**
     * Sets up the layout, status bar and views, then loads the filter tree; the first bookmarks
     * request is left to onResume, which runs straight after this. Any exception during setup is
     * printed and the activity stays open.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_bookmarks_question);
            StaticUtilCommon.setFireBaseEvents("bookmarked_section", "User has landed on Bookmarks Screen.",
                    BookmarksQuestionActivity.class.getName(),
                    "ivldt1");
            UtilCommon.setOrientation(this);
            UtilCommon.setConfigurations(this);
            // On API 19 and 20 the status bar is made translucent; from API 21 that flag is
            // cleared again and the status bar colour is set to transparent, while the stable
            // fullscreen layout flags let content draw behind it on API 19 and up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                BookmarksQuestionActivity.setWindowFlag(BookmarksQuestionActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BookmarksQuestionActivity.setWindowFlag(BookmarksQuestionActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

            // Clears any filter state left over from an earlier visit so that the first reply is
            // treated as an unfiltered list.
            isFromFilterApply = false;
            PPUConstants.isFilterBookmarksApply = false;

            // Order matters: init sets listeners on views that getViewId finds and creates the
            // list that initializeDataInViews hands to the adapter, and checkFilterData runs last
            // because it binds adapters to rv_class and rv_subject.
            getViewId();
            init();
            setClickListener();
            initializeDataInViews();
            checkFilterData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties the list before refetching, so returning to this screen reloads the bookmarks
        // instead of appending duplicates.
        if (MvpUtils.doesCollectionContainData(bookmarksQuestionModelArrayList)) {
            bookmarksQuestionModelArrayList.clear();
        }
        // With no network the shimmer placeholder is hidden and nothing is requested, leaving the
        // current views as they are.
        if (CheckConnection.checkingMyNetworkConncetion(this)) {
            fetchData(true);
        } else {
            Toast.makeText(this, LanguageConstants.internet_problem, Toast.LENGTH_SHORT).show();
            mShimmerViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * init(): method is used to initialise preferences, database helper and click listeners.
     */
    private void init() {
        pref = SharedPrefrences.getPreferences(this);
        dbhlpr = new DbManager(this);
        tvApplyFilter.setOnClickListener(this);
        tvResetFilter.setOnClickListener(this);
        ll_start_practice.setOnClickListener(this);
        // Must exist before initializeDataInViews builds the adapter around it.
        bookmarksQuestionModelArrayList = new ArrayList<>();
    }

    /**
     * Starts a normal-mode dashboard practice paper for the given leaf category, reading the user
     * id and name from shared preferences and the board and class ids from PPUConstants.
     */
    private void startTest(String leafCategoryId) {
        SharedPreferences prefs = SharedPrefrences.getPreferences(this);
        String user_id = prefs.getString(PPUConstants.USERID, "");
        String mUserName = prefs.getString(PPUConstants.USERNAME, "");
        String mUserToken = PPUConstants.JUVETUS_BOARD_ID;
        String mBoardId = PPUConstants.JUVETUS_CLASS_ID;
        SharedPrefrences.getUserCourseID(this);
        // GetTestData takes its arguments by position, so mUserToken (the board id) and mBoardId
        // (the class id) must stay in this order.
        new GetTestData(this, PPUConstants.serverFalvour.ordinal(), user_id, mUserName, PPUConstants.student_type,
                mUserToken, mBoardId, leafCategoryId, "", TestEngineMode.NORMAL_MODE, PaperModuleType.DASHBOARD_PAPER).execute();
    }


    /**
     * checkFilterdata(): method is used to get filter data from memory or db, else from the server.
     */
    private void checkFilterData() {
        // Starts from empty lists so a failed load leaves no stale tree behind.
        arrayclass = new ArrayList<>();
        arrayChapter = new ArrayList<>();
        arrayTopic = new ArrayList<>();
        arraySubTopic = new ArrayList<>();
        arrayUnit = new ArrayList<>();
        arraysubject = new ArrayList<>();
        String mboard_id = PPUConstants.JUVETUS_BOARD_ID;
        dbhlpr = new DbManager(this);
        dbhlpr.openDatabase();
        try {
            // Filter data already cached in memory is used directly and the filter button is
            // enabled at once.
            if (PPUConstants.arrayclass_filter.size() > 0) {
                arrayclass = PPUConstants.arrayclass_filter;
                openFilter = true;
            } else {
                // Otherwise reads the tree that saveDataonDb stored as JSON for this board and
                // rebuilds it with Gson; this path leaves openFilter as it was.
                String lpt_data = dbhlpr.getLPTOfflineDataLearn(mboard_id);
                Type type = new TypeToken<ArrayList<Filter_MOdel>>() {
                }.getType();
                Gson gson = new Gson();
                arrayclass = gson.fromJson(lpt_data, type);
            }
        } catch (Exception e) {
            // If reading or parsing failed, the memory cache is tried again and, when that is
            // empty, the rack info is requested from the server.
            try {
                e.printStackTrace();
                if (PPUConstants.arrayclass_filter.size() > 0) {
                    arrayclass = PPUConstants.arrayclass_filter;
                    openFilter = true;
                } else {
                    CheckDashBoardStaus("", mboard_id);
                }

            } catch (Exception e1) {
                e1.printStackTrace();
                return;
            }
        }

        try {
            // A null or empty tree, for example when nothing is stored for this board, leads to a
            // server request; a non-empty one fills the class and subject lists.
            if (arrayclass != null && arrayclass.size() > 0) {
                try {
                    setClassAndSubject("normal");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CheckDashBoardStaus("", mboard_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getViewId():  method is used to get all the view used in layout using findViewById().
     */
    private void getViewId() {
        li_shimmer = findViewById(R.id.li_shimmer);
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        no_bookmarks_desc = findViewById(R.id.no_bookmarks_desc);
        ll_start_practice = findViewById(R.id.ll_start_practice);
        rel_start_practice = findViewById(R.id.rel_start_practice);
        frame_filter = findViewById(R.id.frame_filter);
        rvbookmarkquestion = findViewById(R.id.rvbookmarkquestion);
        lin_hideFilter = findViewById(R.id.lin_hideFilter);
        ivBack = findViewById(R.id.back);
        rel_no_bookmarks = findViewById(R.id.rel_no_bookmarks);
        nested_scroll = findViewById(R.id.nested_scroll);
        tvmsgfilter = findViewById(R.id.tvmsgfilter);
        tvClass = findViewById(R.id.tvClass);
        rv_Chapter_topic = findViewById(R.id.rv_Chapter_topic);
        rv_topic = findViewById(R.id.rv_topic);
        rv_sub_topic = findViewById(R.id.rv_sub_topic);
        tv_sub_header_text = findViewById(R.id.tvSubHeader);
        tv_header_text = findViewById(R.id.tvHeader);
        // The header texts are fixed here rather than taken from the layout.
        tv_sub_header_text.setText("Star your favorite questions and navigate to them in seconds");
        tv_header_text.setText("Bookmarked Questions");
        tv_sub_header_text.setVisibility(View.VISIBLE);
        tvChapter = findViewById(R.id.tvChapter);
        tvSubject = findViewById(R.id.tvCategoryHeader2);
        tvChaptersel = findViewById(R.id.tvChaptersel);
        tvChaptersel.setSelected(true);
        tvTopic = findViewById(R.id.tvTopic);
        tvTopicsel = findViewById(R.id.tvTopicsel);
        tvTopicsel.setSelected(true);
        tvSubTopic = findViewById(R.id.tvSubTopic);
        tvSubtopicsel = findViewById(R.id.tvSubtopicsel);
        tvSubtopicsel.setSelected(true);

        // This listener belongs to the view in the activity layout; the dialog sets its own
        // listeners on its own reset and apply views.
        tvResetFilter = findViewById(R.id.tvResetFilter);
        tvResetFilter.setOnClickListener(this);
        tvApplyFilter = findViewById(R.id.tvApplyFilter);
        tvmsg5 = findViewById(R.id.tvmsg5);
        rv_services = findViewById(R.id.rv_services);
        rv_class = findViewById(R.id.rv_class);
        rv_subject = findViewById(R.id.rv_subject);
        frame_chapter = findViewById(R.id.frame_chapter);
        frame_chapter.setOnClickListener(this);
        frame_subtopic = findViewById(R.id.frame_subtopic);
        frame_subtopic.setOnClickListener(this);
        frame_topic = findViewById(R.id.frame_topic);
        frame_topic.setOnClickListener(this);
        lin_hideFilter = findViewById(R.id.lin_hideFilter);
        img_drop = findViewById(R.id.img_drop);
        img_drop1 = findViewById(R.id.img_drop1);
        img_drop2 = findViewById(R.id.img_drop2);
        progressbar = findViewById(R.id.progressbar);
        progressbar.setVisibility(View.GONE);

    }

    /**
     * setClickListner(): method is used to set click listener on respected views.
     */
    private void setClickListener() {
        ivBack.setOnClickListener(this);
        rel_start_practice.setOnClickListener(this);
        frame_filter.setOnClickListener(this);
    }

    /**
     * Dispatches taps on the activity's views by id; taps inside the filter dialog mostly go to
     * the anonymous listeners set in OpenFilterDialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.rel_start_practice:
                // Nothing happens until a bookmarks reply has supplied a category id.
                if (categoryId != null && categoryId.length() > 0) {
                    // Subscribers start the test directly; freemium users are checked against
                    // their practice-test quota; all other users see the upgrade pop-up.
                    if ((new ApplicationAccessRules()).checkPackSubscribed(this)) {
                        startTest(categoryId);
                    } else if ((new ApplicationAccessRules()).checkIsFreemiumUser(this)) {
                        // Both counters are numeric strings; for example allowed "3" and attempted
                        // "2" passes because 3 > 2, the attempted count becomes "3" in memory and
                        // the test starts, while the next tap finds 3 > 3 false and shows the
                        // pop-up with both counts.
                        if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_practice_tests) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_practice_tests)
                                && (Integer.parseInt(PPUConstants.freemium_allowed_practice_tests) > Integer.parseInt(PPUConstants.freemium_attempted_practice_tests))
                        ) {
                            PPUConstants.freemium_attempted_practice_tests = String.valueOf(Integer.parseInt(PPUConstants.freemium_attempted_practice_tests) + 1);
                            startTest(categoryId);
                        } else {
                            new FreemiumPopUp(this, PPUConstants.freemium_attempted_practice_tests, PPUConstants.freemium_allowed_practice_tests, "practice_test");
                        }
                    } else {
                        new FreemiumPopUp(this, "practice_test", true);
                    }
                }
                break;
            case R.id.ll_start_practice:
                // Clears the two bookmark navigation flags and closes this screen.
                PPUConstants.isFromBookmarks = false;
                PPUConstants.isFromDetail = false;
                finish();
                break;
            case R.id.frame_filter:
                // openFilter acts as a latch so that rapid taps open only one dialog; it is
                // cleared once the dialog opens and set again when the dialog is dismissed,
                // applied or reset.
                if (openFilter) {
                    try {
                        OpenFilterDialog();
                        openFilter = false;
                    } catch (Exception e) {
                        Toast.makeText(this, "Please Wait", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                break;

            case R.id.tvApplyFilter:
                // Each tap toggles the hidden filter panel between shown and gone.
                if (!img_hide_show_filterenable) {
                    lin_hideFilter.setVisibility(View.VISIBLE);
                    img_hide_show_filterenable = true;
                } else {
                    lin_hideFilter.setVisibility(View.GONE);
                    img_hide_show_filterenable = false;
                }
                break;

            case R.id.frame_chapter:
                // The chapter list opens only after setNewChapter has set selectSubject to
                // "subject"; opening it also closes the topic list and resets the topic arrow, and
                // a rotation of 180 marks an open list.
                if (PPUConstants.selectSubject.equalsIgnoreCase("subject")) {
                    if (!show_chapter) {
                        img_drop1.setRotation(180);
                        img_drop2.setRotation(0);
                        show_chapter = true;
                        rv_Chapter_topic.setVisibility(View.VISIBLE);
                        rv_topic.setVisibility(View.GONE);

                    } else {
                        img_drop1.setRotation(0);
                        show_chapter = false;
                        rv_Chapter_topic.setVisibility(View.GONE);
                    }


                } else {
                    Toast.makeText(this, "Please select subject.", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.frame_topic:

                // The topic list needs a chosen chapter, which means the chapter label is neither
                // empty nor still the "Select Chapter" placeholder; opening it hides the chapter
                // list.
                if ((!tvChaptersel.getText().toString().equalsIgnoreCase("")) && (!tvChaptersel.getText().toString().equalsIgnoreCase("Select Chapter"))) {
                    if (!show_topic) {
                        img_drop2.setRotation(180);
                        show_topic = true;
                        rv_topic.setVisibility(View.VISIBLE);
                        rv_Chapter_topic.setVisibility(View.GONE);
                        img_drop1.setRotation(0);
                    } else {
                        img_drop2.setRotation(0);
                        show_topic = false;
                        rv_topic.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(this, "Please select chapter.", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.frame_subtopic:
                // Same rule one level down: the sub topic list needs a chosen topic, and opening
                // it hides both lists above it.
                if ((!tvTopicsel.getText().toString().equalsIgnoreCase("")) && (!tvTopicsel.getText().toString().equalsIgnoreCase("Select Topic"))) {
                    if (!show_sub_topic) {
                        img_drop.setRotation(180);
                        show_sub_topic = true;
                        rv_sub_topic.setVisibility(View.VISIBLE);
                        rv_Chapter_topic.setVisibility(View.GONE);
                        rv_topic.setVisibility(View.GONE);
                        img_drop1.setRotation(0);
                        img_drop2.setRotation(0);
                    } else {
                        img_drop.setRotation(0);
                        show_sub_topic = false;
                        rv_sub_topic.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(this, "Please select topic.", Toast.LENGTH_SHORT).show();
                }

                break;

        }

    }

    /**
     * onSuccess(): It's a OnSuccess callback method that will be called after got success response from
     * webservice. In this method's parameter we'll pass only response(String) in Json form and
     * startIndex, endIndex(int).
     */
    @Override
    public void onSuccess(String success, int startIndex, int endIndex) {
        // The index range is only logged; the rows in the reply are appended or, after a filter,
        // used to replace the list.
        StaticUtilCommon.printLog("EM", "BookmarksQuestionActivity startIndex" + startIndex);
        StaticUtilCommon.printLog("EM", "BookmarksQuestionActivity endIndex" + endIndex);
        // Resets the screen to the loading layout before the reply is read, so the empty-state
        // panel from an earlier reply disappears.
        setLoadData();
        mShimmerViewContainer.setVisibility(View.GONE);
        mShimmerViewContainer.stopShimmerAnimation();
        rvbookmarkquestion.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.GONE);
        // A null or empty reply only hides the shimmer and leaves the list untouched.
        if (success != null && !success.isEmpty()) {
            try {
                JSONObject jsonObjectResult = null;
                jsonObjectResult = new JSONObject(success);
                int status = jsonObjectResult.optInt("status");
                // Only status 1 is treated as data; any other status shows the empty state, but
                // only for a first-page request.
                if (status == 1) {
                    try {
                        if (jsonObjectResult.optString("is_practice_test_available") != null && jsonObjectResult.optString("is_practice_test_available").equalsIgnoreCase("1")) {
                            rel_start_practice.setVisibility(View.VISIBLE);
                        } else {
                            rel_start_practice.setVisibility(View.GONE);
                        }
                        // An absent or empty category_id keeps the value from an earlier reply.
                        if (jsonObjectResult.optString("category_id") != null && jsonObjectResult.optString("category_id").length() > 0) {
                            categoryId = jsonObjectResult.optString("category_id");
                        }
                        // A filtered reply replaces the current rows instead of adding to them.
                        if (isFromFilterApply && bookmarksQuestionModelArrayList != null && bookmarksQuestionModelArrayList.size() > 0) {
                            bookmarksQuestionModelArrayList.clear();
                        }
                        JSONArray jsonArray_question = jsonObjectResult.optJSONArray("questions");
                        for (int i = 0; i < jsonArray_question.length(); i++) {
                            BookmarksQuestionModel bookmarksQuestionModel = new BookmarksQuestionModel();
                            JSONObject jsonObjectQuestion = jsonArray_question.optJSONObject(i);
                            bookmarksQuestionModel.setQuestion_id(jsonObjectQuestion.optString("question_id"));
                            bookmarksQuestionModel.setQuestion(jsonObjectQuestion.optString("question"));
                            bookmarksQuestionModel.setIsBookmarked(jsonObjectQuestion.optString("is_bookmarked"));
                            bookmarksQuestionModel.setDifficultName(jsonObjectQuestion.optString("difficulty_name"));

                            // Each question carries its rack path as an array; the last entry is
                            // taken as the leaf, and each entry is also matched by type name to
                            // fill the class, chapter, topic and subject labels. For a path class,
                            // subject, chapter, topic, the leaf fields come from the topic entry.
                            JSONArray jsonArrayReckInfo = jsonObjectQuestion.optJSONArray("rack_info");
                            if (jsonArrayReckInfo != null && jsonArrayReckInfo.length() > 0) {
                                for (int j = 0; j < jsonArrayReckInfo.length(); j++) {
                                    JSONObject jsonObjectRackInfo = jsonArrayReckInfo.getJSONObject(j);
                                    if (j == (jsonArrayReckInfo.length() - 1)) {
                                        bookmarksQuestionModel.setLeaf_rack_name(jsonObjectRackInfo.optString("rack_name"));
                                        bookmarksQuestionModel.setLeaft_rack_id(jsonObjectRackInfo.optString("rack_id"));
                                        bookmarksQuestionModel.setLeaft_rack_type_id(jsonObjectRackInfo.optString("rack_type_id"));
                                    }
                                    if (jsonObjectRackInfo.optString("rack_type_name").equalsIgnoreCase("class")) {
                                        String className = jsonObjectRackInfo.optString("rack_name");
                                        // A rack name such as "Class 12" has "Class" removed,
                                        // leaving " 12" with its leading space.
                                        if (className.startsWith("Class"))
                                            className = className.replace("Class", "");
                                        bookmarksQuestionModel.setClassName(className);
                                    } else if (jsonObjectRackInfo.optString("rack_type_name").equalsIgnoreCase("chapter")) {
                                        bookmarksQuestionModel.setChapterName(jsonObjectRackInfo.optString("rack_name"));
                                    } else if (jsonObjectRackInfo.optString("rack_type_name").equalsIgnoreCase("topic")) {
                                        bookmarksQuestionModel.setTopicName(jsonObjectRackInfo.optString("rack_name"));
                                    } else if (jsonObjectRackInfo.optString("rack_type_name").equalsIgnoreCase("subject")) {
                                        bookmarksQuestionModel.setSubjectName(jsonObjectRackInfo.optString("rack_name"));
                                    }
                                }

                            }
                            bookmarksQuestionModelArrayList.add(bookmarksQuestionModel);
                            // Called once per parsed question, so the adapter is told of every row
                            // as it is added.
                            adapter.notifyDataSetChanged();
                        }
                        // After a first page the list is scrolled back to the top half a second
                        // later, by which time the new rows should be laid out.
                        if (isFirstData) {
                            rel_no_bookmarks.postDelayed(new Runnable() {
                                public void run() {
                                    rvbookmarkquestion.scrollToPosition(0);
                                }
                            }, 500);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (isFirstData) {
                        if (isFromFilterApply) {
                            setFilterLoadData();
                        } else {
                            setNoData();
                        }
                    }
                }

            } catch (Exception e) {
                // A reply that is not valid JSON is handled like a non-success status: on a first
                // page it shows the filtered or unfiltered empty state.
                StaticUtilCommon.printLoge("EM", e.getMessage());
                if (isFirstData) {
                    if (isFromFilterApply) {
                        setFilterLoadData();
                    } else {
                        setNoData();
                    }
                }
            }
        } else {
            mShimmerViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Empty state shown after a filter finds nothing; unlike setNoData it keeps the filter button
     * visible so the user can reset, and it hides the list and the practice button.
     */
    private void setFilterLoadData() {
        if (isFromFilterApply) {
            no_bookmarks_desc.setText("No Bookmarks found for the selections made.Reset Filters to find your bookmarks");
        } else {
            no_bookmarks_desc.setText("Oh! It appears that you have not bookmarkedquestions in your list till now.");
        }
        rel_no_bookmarks.setVisibility(View.VISIBLE);
        li_shimmer.setVisibility(View.GONE);
        nested_scroll.setVisibility(View.VISIBLE);
        frame_filter.setVisibility(View.VISIBLE);
        rvbookmarkquestion.setVisibility(View.GONE);
        rel_start_practice.setVisibility(View.GONE);
    }

    /**
     * setNoData(): method is used to display no data found layout.
     */
    public void setNoData() {
        if (isFromFilterApply) {
            no_bookmarks_desc.setText("No Bookmarks found for the selections made. Reset Filters to find your bookmarks");
        } else {
            no_bookmarks_desc.setText("Oh! It appears that you have not bookmarked questions in your list till now.");
        }
        rel_no_bookmarks.setVisibility(View.VISIBLE);
        li_shimmer.setVisibility(View.GONE);
        nested_scroll.setVisibility(View.VISIBLE);
        rel_start_practice.setVisibility(View.GONE);
        rvbookmarkquestion.setVisibility(View.GONE);
        frame_filter.setVisibility(View.GONE);
        // Pushes the empty-state panel down by 100 pixels from the top of its parent; this needs
        // the panel to sit in a RelativeLayout, or the cast fails.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rel_no_bookmarks.getLayoutParams();
        layoutParams.setMargins(0, 100, 0, 0);
        rel_no_bookmarks.setLayoutParams(layoutParams);
    }

    /**
     * setPracticeTestVisibility(): method used to set practice test visibility.
     *
     * @param istestVisible( boolean) it will contain booleans value by checking if practice test is available
     */
    public void setPracticeTestVisibility(boolean istestVisible, int usedVolume, int totalVolume) {
        if (istestVisible) {
            rel_start_practice.setVisibility(View.VISIBLE);
        } else {
            rel_start_practice.setVisibility(View.GONE);
        }
    }

    /**
     * setLoadData(): method is used to hide no data found layout and display shimmering animation.
     */
    private void setLoadData() {
        // Shows the list area, shimmer placeholder and filter button, and hides the empty-state
        // panel.
        rel_no_bookmarks.setVisibility(View.GONE);
        nested_scroll.setVisibility(View.VISIBLE);
        li_shimmer.setVisibility(View.VISIBLE);
        rvbookmarkquestion.setVisibility(View.VISIBLE);
        frame_filter.setVisibility(View.VISIBLE);
    }

    /**
     * Handles a class being picked: records its container as the current filter target, rebuilds
     * the subject list from that class's children and clears every lower selection. The class
     * position is kept as a string so setClassAndSubject can reopen the dialog on the same class.
     */
    public void setNewSubject(int position, String container_id, String type_id, String selected_class) {
        PPUConstants.ENABLE_FILTER = "1";
        containerId = container_id;
        containerType = type_id;
        PPUConstants.selectSubject = "";
        PPUConstants.JUVETUS_CLASS_BOOKMARKED = containerId;
        PPUConstants.JUVETUS_CONTENIER_ID_BOOKMARKED = containerId;
        PPUConstants.DASHBOARD_CONTAINER_TYPE_BOOKMARKED = containerType;
        selectedClassName = selected_class;
        arrayChapter = new ArrayList<>();
        arrayTopic = new ArrayList<>();
        arraySubTopic = new ArrayList<>();
        // Both the field and the new adapter take the chosen class's child list; position must be
        // a valid index into arrayclass.
        arraysubject = arrayclass.get(position).getArr_filter();
        jeeSubjectAdapter = new JeeSubjectAdapter(this, arrayclass.get(position).getArr_filter(), null);
        rv_subject.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_subject.setItemAnimator(new DefaultItemAnimator());
        rv_subject.setAdapter(jeeSubjectAdapter);
        rv_Chapter_topic.setVisibility(View.GONE);
        rv_sub_topic.setVisibility(View.GONE);
        tvSubtopicsel.setText("Select Sub Topic");
        tvTopicsel.setText("Select Topic");
        tvChaptersel.setText("Select Chapter");
        // FILTER_COUNT_BOOKMARKED records how deep the selection goes: 1 for class, 2 for subject,
        // 3 for chapter.
        PPUConstants.FILTER_COUNT_BOOKMARKED = "1";
        PPUConstants.FILTER_COUNT_VALUE_CLASS_BOOKMARKED = position + "";
        PPUConstants.FILTER_COUNT_VALUE_SUBJECT_BOOKMARKED = "";
    }

    /**
     * Handles a subject being picked: sets selectSubject to "subject", which unlocks the chapter
     * list, and builds that list from the subject's units. It uses lin_content, lin_main and
     * lin_bottom, which OpenFilterDialog assigns, so it expects the dialog to have been opened.
     */
    public void setNewChapter(int position, String container_id, String type_id) {
        containerId = container_id;
        containerType = type_id;
        PPUConstants.JUVETUS_CONTENIER_ID_BOOKMARKED = containerId;
        PPUConstants.DASHBOARD_CONTAINER_TYPE_BOOKMARKED = containerType;
        PPUConstants.ENABLE_FILTER = "1";


        PPUConstants.selectSubject = "subject";
        arrayTopic = new ArrayList<>();
        arraySubTopic = new ArrayList<>();
        // Units are not shown as a level; their chapters are joined in unit order, so a subject
        // with two units holding 3 and 4 chapters gives a chapter list of 7 entries.
        arrayUnit = arraysubject.get(position).getArr_filter();

        arrayChapter = new ArrayList<>();
        for (int i = 0; i < arrayUnit.size(); i++)
            arrayChapter.addAll(arrayUnit.get(i).getArr_filter());

        chapterAdapter = new ChapterAdapter(this, arrayChapter, null);
        rv_Chapter_topic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_Chapter_topic.setItemAnimator(new DefaultItemAnimator());
        rv_Chapter_topic.setAdapter(chapterAdapter);
        rv_Chapter_topic.setVisibility(View.GONE);
        rv_sub_topic.setVisibility(View.GONE);
        tvSubtopicsel.setText("Select Sub Topic");
        tvTopicsel.setText("Select Topic");
        tvChaptersel.setText("Select Chapter");
        lin_content.setVisibility(View.GONE);
        lin_main.setVisibility(View.VISIBLE);
        lin_bottom.setVisibility(View.VISIBLE);

        PPUConstants.FILTER_COUNT_BOOKMARKED = "2";
        PPUConstants.FILTER_COUNT_VALUE_SUBJECT_BOOKMARKED = position + "";
        PPUConstants.FILTER_COUNT_VALUE_CHAPTER_BOOKMARKED = "";
    }

    /**
     * Handles a chapter being picked: loads that chapter's topics, shows its name in the chapter
     * label and resets the topic and sub topic labels.
     */
    public void setTopic(int position, String container_id, String type_id) {
        containerId = container_id;
        containerType = type_id;
        PPUConstants.ENABLE_FILTER = "1";
        arraySubTopic = new ArrayList<>();
        PPUConstants.JUVETUS_CONTENIER_ID_BOOKMARKED = containerId;
        PPUConstants.DASHBOARD_CONTAINER_TYPE_BOOKMARKED = containerType;
        // position is an index into the flattened chapter list built by setNewChapter.
        arrayTopic = arrayChapter.get(position).getArr_filter();
        topicAdapter = new TopicAdapter(this, arrayTopic, null);
        rv_topic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_topic.setItemAnimator(new DefaultItemAnimator());
        rv_topic.setAdapter(topicAdapter);
        rv_topic.setVisibility(View.GONE);
        rv_sub_topic.setVisibility(View.GONE);
        rv_Chapter_topic.setVisibility(View.GONE);
        tvChaptersel.setText(arrayChapter.get(position).getRack_name());
        tvSubtopicsel.setText("Select Sub Topic");
        tvTopicsel.setText("Select Topic");
        lin_content.setVisibility(View.GONE);
        lin_main.setVisibility(View.VISIBLE);
        lin_bottom.setVisibility(View.VISIBLE);
        PPUConstants.FILTER_COUNT_BOOKMARKED = "3";
        // The chapter name is saved so a reopened dialog can show it when a filter has already
        // been applied.
        PPUConstants.FILTER_COUNT_VALUE_CHAPTER_BOOKMARKED = arrayChapter.get(position).getRack_name();
        PPUConstants.FILTER_COUNT_VALUE_TOPIC_BOOKMARKED = "";
    }

    /**
     * Handles a topic being picked: loads its sub topics and shows the topic name; it updates
     * containerId and containerType but not the static container id that callFilter sends.
     */
    public void setSubtopic(int position, String container_id, String type_id) {
        containerId = container_id;
        containerType = type_id;
        // A topic with no sub topics keeps the previous arraySubTopic list.
        if (arrayTopic.get(position).getArr_filter() != null) {
            arraySubTopic = arrayTopic.get(position).getArr_filter();
        }
        subTopicAdapter = new SubTopicAdapter(this, arraySubTopic, null);
        rv_sub_topic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_sub_topic.setItemAnimator(new DefaultItemAnimator());
        rv_sub_topic.setAdapter(subTopicAdapter);
        rv_topic.setVisibility(View.GONE);
        rv_Chapter_topic.setVisibility(View.GONE);
        rv_sub_topic.setVisibility(View.GONE);
        tvTopicsel.setText(arrayTopic.get(position).getRack_name());
        tvSubtopicsel.setText("Select Sub Topic");
        lin_content.setVisibility(View.GONE);
        lin_main.setVisibility(View.VISIBLE);
        lin_bottom.setVisibility(View.VISIBLE);
        PPUConstants.ENABLE_FILTER = "1";


    }

    /**
     * Handles a sub topic being picked: only its name is shown and the main page of the dialog is
     * restored, leaving the container and filter statics unchanged.
     */
    public void setSubtopictext(int position) {
        tvSubtopicsel.setText(arraySubTopic.get(position).getRack_name());
        rv_sub_topic.setVisibility(View.GONE);
        lin_content.setVisibility(View.GONE);
        lin_main.setVisibility(View.VISIBLE);
        lin_bottom.setVisibility(View.VISIBLE);
    }

    /**
     * Records a container as the current rack, writing the general dashboard statics rather than
     * the bookmark-specific ones.
     */
    public void setRack(String container_id, String type_id) {
        containerId = container_id;
        containerType = type_id;
        PPUConstants.JUVETUS_CONTENIER_ID = containerId;
        PPUConstants.DASHBOARD_CONTAINER_TYPE = containerType;

    }

    /**
     * setClassAndSubject(): method is used to prepare class and subject data and display.
     *
     * @param type: for filtering condition.
     */
    private void setClassAndSubject(String type) {
        // Binds the class list and the subject list of the selected class to their recycler views.
        // With type "reset" it also requests the unfiltered bookmarks again.
        jeeClassAdapter = new JeeClassAdapter(this, arrayclass, null);
        rv_class.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_class.setItemAnimator(new DefaultItemAnimator());
        rv_class.setAdapter(jeeClassAdapter);

        // The saved class position from setNewSubject is reused; an empty value means no class was
        // picked and the first class is used, while "1" would select arrayclass.get(1).
        if (PPUConstants.FILTER_COUNT_VALUE_CLASS_BOOKMARKED.equalsIgnoreCase("")) {
            arraysubject = arrayclass.get(0).getArr_filter();
        } else {
            arraysubject = arrayclass.get(Integer.parseInt(PPUConstants.FILTER_COUNT_VALUE_CLASS_BOOKMARKED)).getArr_filter();
        }

        jeeSubjectAdapter = new JeeSubjectAdapter(this, arraysubject, null);
        rv_subject.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_subject.setItemAnimator(new DefaultItemAnimator());
        rv_subject.setAdapter(jeeSubjectAdapter);
        // The reset request uses whatever startIndex and endIndex hold at this moment and marks it
        // as a first page.
        if (type.equalsIgnoreCase("reset")) {

            new GetBookmarksQuestionTask(this, PPUConstants.JUVETUS_CLASS_ID, "3",
                    PPUConstants.JUVETUS_CLASS_ID, startIndex, endIndex, this, true);
        }
    }

    /**
     * Starts the background request for the rack-info tree; the reply is parsed in the task's
     * onPostExecute.
     */
    public void CheckDashBoardStaus(String auth_token, String mboard_id) {
        new BookmarksQuestionActivity.DeviceRegisterStatusAsyncTask(auth_token, mboard_id).execute();

    }

    /**
     * Builds the request body with the board id, the fixed action name and the checksum; a
     * JSONException only prints, and the object is returned with whatever keys were set.
     */
    private JSONObject createLoginWithPasswordPostData(String checksum, String auth_token, String mboard_id) {
        JSONObject jsonObjRootLogin = new JSONObject();


        try {
            jsonObjRootLogin.put("board_id", mboard_id);
            jsonObjRootLogin.put("action", "get_rack_info");
            jsonObjRootLogin.put("checksum", checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObjRootLogin;
    }

    /**
     * Builds the filter tree from the reply in six nested levels: class, subject, unit, chapter,
     * topic and sub topic, each a Filter_MOdel whose children go into its arr_filter list. A node
     * with no rack_info key gets no child list. The tree is stored only when at least one class
     * was parsed.
     */
    private void ParseDataFilter(JSONObject jsonObjectResult, String patch_version) {
        arrayclass = new ArrayList<>();
        if (jsonObjectResult != null) {
            // The result is rebuilt from scratch each call, so when one reply holds several
            // entries the last one parsed is what gets stored.
            JSONArray jsonArrayClass = jsonObjectResult.optJSONArray("rack_info");
            if (jsonArrayClass.length() > 0) {
                for (int j = 0; j < jsonArrayClass.length(); j++) {
                    JSONObject jsonObjectClass = jsonArrayClass.optJSONObject(j);
                    Filter_MOdel filter_model_class = new Filter_MOdel();
                    filter_model_class.setCode(jsonObjectClass.optString("code"));
                    filter_model_class.setIcon(jsonObjectClass.optString("icon"));
                    filter_model_class.setRack_container_id(jsonObjectClass.optString("rack_container_id"));
                    filter_model_class.setRack_id(jsonObjectClass.optString("rack_id"));
                    filter_model_class.setRack_type_id(jsonObjectClass.optString("rack_type_id"));
                    filter_model_class.setRack_name(jsonObjectClass.optString("rack_name"));
                    filter_model_class.setRack_type_name(jsonObjectClass.optString("rack_type_name"));
                    // The shared level fields are reused as temporary lists here, so after parsing
                    // they hold the lists of the last branch built, not a user selection.
                    arraysubject = new ArrayList<>();
                    if (jsonObjectClass.has("rack_info")) {
                        JSONArray jsonArraySubject = jsonObjectClass.optJSONArray("rack_info");
                        for (int i = 0; i < jsonArraySubject.length(); i++) {
                            JSONObject jsonObjectSubject = jsonArraySubject.optJSONObject(i);
                            Filter_MOdel filter_model_subject = new Filter_MOdel();
                            filter_model_subject.setCode(jsonObjectSubject.optString("code"));
                            filter_model_subject.setIcon(jsonObjectSubject.optString("icon"));
                            filter_model_subject.setRack_container_id(jsonObjectSubject.optString("rack_container_id"));
                            filter_model_subject.setRack_id(jsonObjectSubject.optString("rack_id"));
                            filter_model_subject.setRack_type_id(jsonObjectSubject.optString("rack_type_id"));
                            filter_model_subject.setRack_name(jsonObjectSubject.optString("rack_name"));
                            filter_model_subject.setRack_type_name(jsonObjectSubject.optString("rack_type_name"));
                            arrayUnit = new ArrayList<>();
                            if (jsonObjectSubject.has("rack_info")) {
                                JSONArray jsonArrayUnit = jsonObjectSubject.optJSONArray("rack_info");
                                for (int s = 0; s < jsonArrayUnit.length(); s++) {
                                    JSONObject jsonObjectUnit = jsonArrayUnit.optJSONObject(s);
                                    Filter_MOdel filter_model_unit = new Filter_MOdel();
                                    filter_model_unit.setCode(jsonObjectUnit.optString("code"));
                                    filter_model_unit.setIcon(jsonObjectUnit.optString("icon"));
                                    filter_model_unit.setRack_container_id(jsonObjectUnit.optString("rack_container_id"));
                                    filter_model_unit.setRack_id(jsonObjectUnit.optString("rack_id"));
                                    filter_model_unit.setRack_type_id(jsonObjectUnit.optString("rack_type_id"));
                                    filter_model_unit.setRack_name(jsonObjectUnit.optString("rack_name"));
                                    filter_model_unit.setRack_type_name(jsonObjectUnit.optString("rack_type_name"));
                                    arrayChapter = new ArrayList<>();
                                    if (jsonObjectUnit.has("rack_info")) {
                                        JSONArray jsonArrayChapter = jsonObjectUnit.optJSONArray("rack_info");
                                        for (int k = 0; k < jsonArrayChapter.length(); k++) {
                                            JSONObject jsonObjectChapter = jsonArrayChapter.optJSONObject(k);
                                            Filter_MOdel filter_model_chapter = new Filter_MOdel();
                                            filter_model_chapter.setCode(jsonObjectChapter.optString("code"));
                                            filter_model_chapter.setIcon(jsonObjectChapter.optString("icon"));
                                            filter_model_chapter.setRack_container_id(jsonObjectChapter.optString("rack_container_id"));
                                            filter_model_chapter.setRack_id(jsonObjectChapter.optString("rack_id"));
                                            filter_model_chapter.setRack_type_id(jsonObjectChapter.optString("rack_type_id"));
                                            filter_model_chapter.setRack_name(jsonObjectChapter.optString("rack_name"));
                                            filter_model_chapter.setRack_type_name(jsonObjectChapter.optString("rack_type_name"));
                                            arrayTopic = new ArrayList<>();
                                            if (jsonObjectChapter.has("rack_info")) {
                                                JSONArray jsonArrayTopic = jsonObjectChapter.optJSONArray("rack_info");
                                                for (int t = 0; t < jsonArrayTopic.length(); t++) {
                                                    JSONObject jsonObjectTopic = jsonArrayTopic.optJSONObject(t);
                                                    Filter_MOdel filter_model_topic = new Filter_MOdel();
                                                    filter_model_topic.setCode(jsonObjectTopic.optString("code"));
                                                    filter_model_topic.setIcon(jsonObjectTopic.optString("icon"));
                                                    filter_model_topic.setRack_container_id(jsonObjectTopic.optString("rack_container_id"));
                                                    filter_model_topic.setRack_id(jsonObjectTopic.optString("rack_id"));
                                                    filter_model_topic.setRack_type_id(jsonObjectTopic.optString("rack_type_id"));
                                                    filter_model_topic.setRack_name(jsonObjectTopic.optString("rack_name"));
                                                    filter_model_topic.setRack_type_name(jsonObjectTopic.optString("rack_type_name"));
                                                    arraySubTopic = new ArrayList<>();
                                                    if (jsonObjectTopic.has("rack_info")) {
                                                        JSONArray jsonArraySubtopic = jsonObjectTopic.optJSONArray("rack_info");
                                                        for (int w = 0; w < jsonArraySubtopic.length(); w++) {
                                                            JSONObject jsonObjectSubtopic = jsonArraySubtopic.optJSONObject(w);
                                                            Filter_MOdel filter_model_subtopic = new Filter_MOdel();
                                                            filter_model_subtopic.setCode(jsonObjectSubtopic.optString("code"));
                                                            filter_model_subtopic.setIcon(jsonObjectSubtopic.optString("icon"));
                                                            filter_model_subtopic.setRack_container_id(jsonObjectSubtopic.optString("rack_container_id"));
                                                            filter_model_subtopic.setRack_id(jsonObjectSubtopic.optString("rack_id"));
                                                            filter_model_subtopic.setRack_type_id(jsonObjectSubtopic.optString("rack_type_id"));
                                                            filter_model_subtopic.setRack_name(jsonObjectSubtopic.optString("rack_name"));
                                                            filter_model_subtopic.setRack_type_name(jsonObjectSubtopic.optString("rack_type_name"));
                                                            arraySubTopic.add(filter_model_subtopic);
                                                        }
                                                        filter_model_topic.setArr_filter(arraySubTopic);
                                                    }
                                                    arrayTopic.add(filter_model_topic);
                                                }
                                                filter_model_chapter.setArr_filter(arrayTopic);

                                            }
                                            arrayChapter.add(filter_model_chapter);
                                        }
                                        filter_model_unit.setArr_filter(arrayChapter);
                                    }
                                    arrayUnit.add(filter_model_unit);
                                }
                                filter_model_subject.setArr_filter(arrayUnit);
                            }
                            arraysubject.add(filter_model_subject);
                        }
                        filter_model_class.setArr_filter(arraysubject);
                    }
                    arrayclass.add(filter_model_class);
                }
                // Saving runs on a background thread and enables the filter button when it
                // finishes.
                saveDataonDb(patch_version, arrayclass);
            }
        }

    }

    /**
     * Serialises the tree to JSON with Gson and writes it with the patch version under the board
     * id from USER_BOARD_ID, updating an existing row or inserting a new one. It runs on a new
     * thread, so openFilter is set from that thread.
     */
    private void saveDataonDb(String patch_version, ArrayList<Filter_MOdel> arrayclassupdattion) {
        Thread runnable = new Thread(new Runnable() {
            @Override
            public void run() {
                // A null or empty tree is not saved and leaves the filter button disabled.
                if (arrayclassupdattion != null && arrayclassupdattion.size() > 0) {
                    String mboard_id = pref.getString(PPUConstants.USER_BOARD_ID, "");

                    String manifest_version = patch_version;
                    Gson g = new Gson();
                    String array = g.toJson(arrayclassupdattion);
                    ContentValues contentValueslearn = new ContentValues();
                    contentValueslearn.put("board_id", mboard_id);
                    contentValueslearn.put("lpt_data_learn", array);
                    contentValueslearn.put("patch_version", manifest_version);
                    dbhlpr = new DbManager(BookmarksQuestionActivity.this);
                    // The lookup decides between update and insert, so one row per board id is
                    // kept.
                    isAvaliable = dbhlpr.isAvailableLPTOFFline(pref.getString(PPUConstants.USER_BOARD_ID, ""));

                    if (isAvaliable) {
                        dbhlpr = new DbManager(BookmarksQuestionActivity.this);
                        dbhlpr.updateFilterOfflineData(contentValueslearn, mboard_id);
                        Log.e("bl", "update in Db");
                    } else {
                        dbhlpr = new DbManager(BookmarksQuestionActivity.this);
                        dbhlpr.insertFilterOffline(contentValueslearn);
                        Log.e("bl", "insert in Db");
                    }
                    openFilter = true;

                }
            }
        });
        runnable.start();
    }

    /**
     * initializeDataInViews(): method is used to initialize data in view that are used.
     */
    private void initializeDataInViews() {
        // Sets up the bookmarks list and the scroll listener that asks for more rows when the last
        // item comes into view.
        rvbookmarkquestion.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        GridLayoutManager mLayoutManagergrid = new GridLayoutManager(this, 2);
        // Tablets get a two-column grid and phones a single vertical list; the scroll listener
        // later reads whichever manager was chosen.
        if (Device_info.isTablet(this)) {
            rvbookmarkquestion.setLayoutManager(mLayoutManagergrid);
        } else {
            rvbookmarkquestion.setLayoutManager(mLayoutManager);
        }
        rvbookmarkquestion.setItemAnimator(new DefaultItemAnimator());
        adapter = new BookmarksQuestionAdapter(this, bookmarksQuestionModelArrayList, false);
        rvbookmarkquestion.setAdapter(adapter);
        // Nested scrolling is off, so this list handles its own scroll events.
        rvbookmarkquestion.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll-end checks count only after a real drag, so programmatic scrolls such as
                // scrollToPosition do not trigger a request.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    // Any downward scroll clears the filter flag, so replies after this point are
                    // appended to the list rather than replacing it.
                    isFromFilterApply = false;
                    if (Device_info.isTablet(BookmarksQuestionActivity.this)) {
                        currentItem = mLayoutManagergrid.getChildCount();
                        totalItems = mLayoutManagergrid.getItemCount();
                        scrollOutItems = mLayoutManagergrid.findFirstVisibleItemPosition();
                    } else {
                        currentItem = mLayoutManager.getChildCount();
                        totalItems = mLayoutManager.getItemCount();
                        scrollOutItems = mLayoutManager.findFirstVisibleItemPosition();
                    }
                    // The end is reached when visible count plus first visible position equals the
                    // item count; for example 5 visible rows starting at position 10 of 15 gives
                    // 15, which calls fetchData(false), and that requests the range 0 to 15 again.
                    if (isScrolling && (currentItem + scrollOutItems == totalItems)) {
                        isScrolling = false;
                        fetchData(false);
                    }
                }
            }
        });
    }

    /**
     * fetchData(): method is used to call getBookmarkQuestion webservice.
     *
     * @param isFirst(boolean) : it will check whether is it first hit or not, for displaying content.
     */
    private void fetchData(boolean isFirst) {
        // Always asks for items 0 to 15 and shows the shimmer in place of the list until onSuccess
        // runs.
        isFirstData = isFirst;
        startIndex = 0;
        endIndex = 15;
        new GetBookmarksQuestionTask(this, PPUConstants.JUVETUS_CLASS_ID, "3",
                PPUConstants.JUVETUS_CLASS_ID, startIndex, endIndex, this, isFirst);
        progressbar.setVisibility(View.GONE);
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        mShimmerViewContainer.startShimmerAnimation();
        rvbookmarkquestion.setVisibility(View.GONE);
    }

    /**
     * fetchData(): method is used to call getBookmarkQuestion webservice.
     *
     * @param offset: start offset to hit webservice.
     */
    private void fetchData(int offset) {
        // Requests the page that follows the given offset; offset 14 gives the range 15 to 29,
        // that is 15 items.
        startIndex = offset + 1;
        endIndex = startIndex + 14;
        new GetBookmarksQuestionTask(this, PPUConstants.JUVETUS_CLASS_ID, "3",
                PPUConstants.JUVETUS_CLASS_ID, startIndex, endIndex, this, false);
        progressbar.setVisibility(View.GONE);
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        mShimmerViewContainer.startShimmerAnimation();
        rvbookmarkquestion.setVisibility(View.GONE);
    }

    /**
     * Sets or clears the given flag bits on the activity's window.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();

        if (on) {
            // For example, a flags value of 0x4 with bits 0x4000000 becomes 0x4000004 when turned
            // on, and clearing those bits removes only them.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);

    }

    /**
     * Enables the filter button; it starts false and is set once filter data is known to be
     * available.
     */
    private boolean openFilter = false;
    /**
     * True between applying a filter and the next downward scroll; it makes onSuccess replace the
     * list and picks the filter wording for empty states.
     */
    private boolean isFromFilterApply = false;
    private boolean isFirstHit = true;
    /**
     * Holds the units of the chosen subject, the level between subject and chapter that the dialog
     * never displays.
     */
    ArrayList<Filter_MOdel> arrayUnit = new ArrayList<>();

    /**
     * OpenFilterDialog(): method is used to open category dialog.
     */
    private void OpenFilterDialog() {
        // Builds and shows the filter dialog as a bottom-anchored sheet and rebinds the activity's
        // filter view fields to the dialog's views, so the selection setters then update the
        // dialog.
        utilCommon = new UtilCommon(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialog = new Dialog(this, R.style.DialogThemefullScree);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mDialogView = getLayoutInflater().inflate(R.layout.dialog_bookmark_filter, null);
        dialog.setContentView(mDialogView);
        // Tablets get a sheet as tall as its content; phones get a full-height one.
        if (Device_info.isTablet(BookmarksQuestionActivity.this))
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        else
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // These fields were first set from the activity layout in getViewId and now point into the
        // dialog, so later visibility and label changes affect the dialog.
        rv_class = mDialogView.findViewById(R.id.rv_class);
        rv_subject = mDialogView.findViewById(R.id.rv_subject);
        tvClass = mDialogView.findViewById(R.id.tvClass);
        rv_Chapter_topic = mDialogView.findViewById(R.id.rv_Chapter_topic);
        rv_topic = mDialogView.findViewById(R.id.rv_topic);
        rv_sub_topic = mDialogView.findViewById(R.id.rv_sub_topic);
        TextView tv_content_header = mDialogView.findViewById(R.id.tv_content_message);
        lin_content = mDialogView.findViewById(R.id.lin_content);
        lin_main = mDialogView.findViewById(R.id.lin_main);
        lin_chapter = mDialogView.findViewById(R.id.lin_chapter);
        lin_topic = mDialogView.findViewById(R.id.lin_topic);
        lin_subtopic = mDialogView.findViewById(R.id.lin_subtopic);
        lin_bottom = mDialogView.findViewById(R.id.lin_bottom);
        RelativeLayout rel_dismiss = mDialogView.findViewById(R.id.rel_dismiss);
        // Closing through the dismiss area enables the filter button again without changing the
        // selection.
        rel_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter = true;
                dialog.dismiss();
            }
        });


        // Opens the chapter page in place of the main page and records the dialog level so the
        // back key can return to the main page.
        lin_chapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PPUConstants.selectSubject.equalsIgnoreCase("subject")) {
                    PPUConstants.DIALOG_LEVEL_BOOKMARKED = "1";
                    show_chapter = true;
                    rv_Chapter_topic.setVisibility(View.VISIBLE);
                    rv_topic.setVisibility(View.GONE);

                    lin_main.setVisibility(View.GONE);
                    lin_content.setVisibility(View.VISIBLE);
                    tv_content_header.setText("Select Chapter");
                    lin_bottom.setVisibility(View.GONE);
                    // The chapter adapter is rebuilt only when a subject position has been saved,
                    // so the page shows the current subject's chapters.
                    if (!PPUConstants.FILTER_COUNT_VALUE_SUBJECT_BOOKMARKED.equalsIgnoreCase("")) {
                        chapterAdapter = new ChapterAdapter(BookmarksQuestionActivity.this, arrayChapter, null);
                        rv_Chapter_topic.setLayoutManager(new LinearLayoutManager(BookmarksQuestionActivity.this, LinearLayoutManager.VERTICAL, false));
                        rv_Chapter_topic.setItemAnimator(new DefaultItemAnimator());
                        rv_Chapter_topic.setAdapter(chapterAdapter);
                    }
                } else {
                    Toast.makeText(BookmarksQuestionActivity.this, "Please select subject.", Toast.LENGTH_SHORT).show();
                }
            }
        });


        tvChapter = mDialogView.findViewById(R.id.tvChapter);
        tvSubject = mDialogView.findViewById(R.id.tvCategoryHeader2);
        tvChaptersel = mDialogView.findViewById(R.id.tvChaptersel);
        tvChaptersel.setSelected(true);
        tvTopic = mDialogView.findViewById(R.id.tvTopic);
        tvTopicsel = mDialogView.findViewById(R.id.tvTopicsel);
        tvTopicsel.setSelected(true);
        tvSubTopic = mDialogView.findViewById(R.id.tvSubTopic);
        tvSubtopicsel = mDialogView.findViewById(R.id.tvSubtopicsel);
        tvSubtopicsel.setSelected(true);

        tvResetFilter = mDialogView.findViewById(R.id.tvResetFilter);
        // This listener is replaced further down by the dialog's own reset handler.
        tvResetFilter.setOnClickListener(this);
        tvApplyFilter = mDialogView.findViewById(R.id.tvApplyFilter);
        tvApplyFilter.setOnClickListener(this);
        // Fills the class and subject lists for the dialog, reopening the previously chosen class
        // if one was saved.
        setClassAndSubject("normal");
        // After a filter has been applied, the saved chapter name is shown again; otherwise all
        // three labels show their placeholders.
        if (PPUConstants.APPLY_FILTER_BOOKMARKED.equalsIgnoreCase("1")) {
            tvChaptersel.setText(PPUConstants.FILTER_COUNT_VALUE_CHAPTER_BOOKMARKED);
        } else {
            tvSubtopicsel.setText("Select Sub Topic");
            tvTopicsel.setText("Select Topic");
            tvChaptersel.setText("Select Chapter");

        }


        tvApplyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applying needs at least one level picked, which every selection setter except
                // setSubtopictext marks by setting ENABLE_FILTER to "1".
                if (PPUConstants.ENABLE_FILTER.equalsIgnoreCase("1")) {
                    openFilter = true;
                    PPUConstants.APPLY_FILTER_BOOKMARKED = "1";
                    PPUConstants.CLICKED_BOOKMARKED = "1";
                    callFilter();
                    mShimmerViewContainer.setVisibility(View.VISIBLE);
                    mShimmerViewContainer.startShimmerAnimation();
                    rvbookmarkquestion.setVisibility(View.GONE);
                    dialog.dismiss();
                } else {
                    Toast.makeText(BookmarksQuestionActivity.this, "Please select any option", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the selection flags and saved positions and asks setClassAndSubject
                // for a reset, which requests the unfiltered list; both branches end with no
                // filter applied.
                tvmsg5.setVisibility(View.GONE);
                PPUConstants.selectSubject = "";
                openFilter = true;
                PPUConstants.ENABLE_FILTER = "0";
                if (PPUConstants.APPLY_FILTER_BOOKMARKED.equalsIgnoreCase("1")) {
                    PPUConstants.selectSubject = "";
                    setClassAndSubject("reset");
                    tvmsg5.setVisibility(View.GONE);
                    PPUConstants.FILTER_COUNT_VALUE_SUBJECT_BOOKMARKED = "";
                    PPUConstants.FILTER_COUNT_VALUE_CLASS_BOOKMARKED = "";
                    PPUConstants.FILTER_COUNT_VALUE_CHAPTER_BOOKMARKED = "";
                    PPUConstants.FILTER_COUNT_VALUE_BOOKMARKED = "";
                    PPUConstants.CLICKED_BOOKMARKED = "1";
                    PPUConstants.APPLY_FILTER_BOOKMARKED = "0";
                    openFilter = true;
                } else {

                    setClassAndSubject("reset");
                    tvmsg5.setVisibility(View.GONE);
                    PPUConstants.FILTER_COUNT_VALUE_SUBJECT_BOOKMARKED = "";
                    PPUConstants.FILTER_COUNT_VALUE_CLASS_BOOKMARKED = "";
                    PPUConstants.FILTER_COUNT_VALUE_CHAPTER_BOOKMARKED = "";
                    PPUConstants.FILTER_COUNT_VALUE_BOOKMARKED = "";
                    PPUConstants.CLICKED_BOOKMARKED = "1";
                    PPUConstants.APPLY_FILTER_BOOKMARKED = "0";
                    openFilter = true;
                }


            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // The sheet is anchored at the bottom and the dim behind it is removed.
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        utilCommon.showDialog(dialog);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back on the chapter page returns to the main page; back on the main page
                // dismisses the dialog and enables the filter button again.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

                    if (lin_content.getVisibility() == View.VISIBLE) {
                        if (!PPUConstants.DIALOG_LEVEL_BOOKMARKED.equalsIgnoreCase("")) {
                            lin_content.setVisibility(View.GONE);
                            lin_main.setVisibility(View.VISIBLE);
                            PPUConstants.DIALOG_LEVEL_BOOKMARKED = "";
                        } else {
                            PPUConstants.CLICKED_BOOKMARKED = "1";
                            dialog.dismiss();
                            openFilter = true;
                        }
                    } else {
                        PPUConstants.CLICKED_BOOKMARKED = "1";
                        dialog.dismiss();
                        openFilter = true;
                    }

                }

                // Returns true for every key, so the dialog consumes all key events it receives.
                return true;
            }
        });

    }

    /**
     * Sends the filtered bookmarks request for items 0 to 14 using the static container id, type
     * and class set by the selection setters, and shows the selected class above the list.
     */
    private void callFilter() {
        startIndex = 0;
        endIndex = 14;

        isFromFilterApply = true;
        StaticUtilCommon.printLog("Leaf container id::::", containerId + "");
        StaticUtilCommon.printLog("Leaf container Type::::", containerType + "");
        // With nothing picked no request is sent and the banner stays hidden.
        if (containerId.equalsIgnoreCase("") && containerType.equalsIgnoreCase("")) {
            tvmsg5.setVisibility(View.GONE);
        } else {
            PPUConstants.isFilterBookmarksApply = true;
            // The class label is split on whitespace: "Class 11" passes 11 to RomanNumber.toRoman,
            // and "Class 11+" splits "11+" at the plus, converts 11 and adds "+" back. A label
            // with no second word or no number falls back to the raw name.
            String[] words = selectedClassName.split("\\s+");
            try {
                if (words[1].contains("+")) {
                    String className = words[1].split("\\+")[0];
                    String classroman = RomanNumber.toRoman(Integer.parseInt(className));
                    tvmsg5.setText("Selected Class: " + classroman + "+");
                } else {
                    String classroman = RomanNumber.toRoman(Integer.parseInt(words[1]));
                    tvmsg5.setText("Selected Class: " + classroman);
                }
            } catch (Exception e) {
                tvmsg5.setText("Selected Class: " + selectedClassName);
                e.printStackTrace();
            }
            tvmsg5.setVisibility(View.VISIBLE);
            // Passed as a first page, so an empty result shows the filtered empty state with the
            // filter button still visible.
            new GetBookmarksQuestionTask(this, PPUConstants.JUVETUS_CONTENIER_ID_BOOKMARKED, PPUConstants.DASHBOARD_CONTAINER_TYPE_BOOKMARKED,
                    PPUConstants.JUVETUS_CLASS_BOOKMARKED, startIndex, endIndex, this, true);
        }
    }

    @Override
    public void onPause() {
        // Stops the shimmer animation while the screen is paused.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void noInternet() {
        // Retry restarts the activity with the same intent, which reruns the whole setup.
        Button btRetry = findViewById(R.id.tryAgain_button);
        btRetry.setOnClickListener(view -> {
            Intent i = getIntent();
            finish();
            startActivity(i);
        });
    }

    /**
     * Posts the board id to the rack-info service in the background and, on the main thread, hands
     * each reply entry with a status to ParseDataFilter. The user_id it receives is used only as
     * the auth token argument of the request body builder.
     */
    public class DeviceRegisterStatusAsyncTask extends AsyncTask<Void, Void, String> {
        String user_id = "";
        String board_id = "";
        String result = "";
        String url = "";

        DeviceRegisterStatusAsyncTask(String user_id, String board_id) {
            this.user_id = user_id;
            this.board_id = board_id;
        }


        @Override
        protected String doInBackground(Void... voids) {
            // The checksum is the board id joined with two fixed key segments by colons, turned to
            // upper case and hashed with MD5 by WebUtils.
            String checksume = board_id + ":API_KEY_PLACEHOLDER" + ":API_ACCESS_KEY_PLACEHOLDER";
            checksume = checksume.toUpperCase();
            String encreptChecksume = WebUtils.getMD5EncryptedString(checksume);
            String urlParameters = createLoginWithPasswordPostData(encreptChecksume, user_id, board_id).toString();

            // The service is reached at the base URL plus "/get_rack_info", and the raw reply
            // string is returned.
            url = PPUConstants.JUVETUS_BASE_URL + "/get_rack_info";
            result = WebUtils.getPostResponce(urlParameters, url);
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            System.out.println("APII check_device_register_status_task");
            // The reply must be a JSON array; an empty reply, or one that fails to parse, leaves
            // the filter tree unchanged.
            if (s != null && s.length() > 0) {
                Log.e("RESULTTTTb ", s);
                try {
                    JSONArray jsonArray = new JSONArray(s);
                    for (int a = 0; a < jsonArray.length(); a++) {
                        JSONObject jsonObjectResult = jsonArray.optJSONObject(a);
                        String status = jsonObjectResult.optString("status");
                        String patch_version = jsonObjectResult.optString("patch_version");
                        // Entries without a status are skipped; each remaining entry is parsed
                        // with its own patch version, which is stored with the tree.
                        if (status != null && status.length() > 0) {
                            ParseDataFilter(jsonObjectResult, patch_version);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
