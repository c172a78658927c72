/*
 * Drives a dashboard fragment that loads the signed-in user's category and service lists, offers a
 * paged keyword, suggestion and camera question search, and hosts a multi-level filter dialog. The
 * filter dialog walks a class, subject, unit, chapter, topic and subtopic tree that is fetched
 * from the server and cached in the local database. apiCall feeds GetCategoryWiseData, whose
 * result fills the adapters and then starts the rack-tree refresh through checkFilterData and
 * DeviceRegisterStatusAsyncTask. Search and freemium tasks report back through the SearchResponse
 * and GetFreemiumResponse methods implemented here. Adapters for each filter level call back into
 * the public setters such as setNewSubject, setNewChapter, setTopic and setSubtopic. Selection and
 * container state is shared in both instance fields and static PPUConstants fields, so later steps
 * read whatever earlier steps wrote there.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.AsyncTaskDownloadTestPrepDashBoardNew;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelMainDashboard;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.adapters.ChapterAdapter;
import com.Mivinex.neetaiimspreparation.adapters.DifficultyAdapter;
import com.Mivinex.neetaiimspreparation.adapters.SubTopicAdapter;
import com.Mivinex.neetaiimspreparation.adapters.TopicAdapter;
import com.Mivinex.neetaiimspreparation.buymodel.NewPackageActivity;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.eyseReport.models.AvailableSlotsModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.ChangeSlotModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.GetFreemiumResponse;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.SearchResponse;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.BookmarksQuestionActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JeeClassAdapterNw;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JeeSubjectAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusDashboardActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.PracticeTestDashboardActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.RomanNumber;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.AdapterEducativeModuleList;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.JuvetusCategoryAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.SearchKeywordAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.SearchQuestionAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.freemium.AdapterFreeTrialInfo;
import com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.activity.ProfileNewJuentusActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Category;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ClassListModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ModelJuvetusCategory;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SearchKeywordModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SearchQuestionModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ServiceGroup;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SubjectListModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetFreemiumUserStatus;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetJuvetusQuestionTask;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetKeywordTask;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetSearchQuestionByKeywordTask;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetSearchRecentKeywordsTask;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.EqualSpacingItemDecoration;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.Freemium_Model;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.ScreenUtils;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GenericFontManager;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.widgets.CircleImageView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.torvirix.interfaces.PaperModuleType;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.tasks.GetTestData;
import com.torvirix.utils.TestEngineConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardJuventusDashboard extends Fragment implements View.OnClickListener, SuccessResponseDialog,
        SearchResponse, GetFreemiumResponse {

    // salt appended to the request checksums
    private static final String CHECKSUM_SALT = "YOUR_CHECKSUM_SALT";
    /**
     * Root view of the filter dialog most recently inflated by OpenFilterDialog; it is replaced on
     * every open, and the dialog's view fields are looked up from it.
     */
    static View mDialogView;
    private Toolbar toolbar;
    /**
     * Placeholder list shown while dashboard data loads; getViewId starts its shimmer, and the
     * success, empty and offline paths hide it.
     */
    public static ShimmerRecyclerView mShimmerViewContainer;
    /**
     * Main category list; search results hide it and showSearchresult(false) shows it again.
     */
    public static RecyclerView rvCategorization;
    private AdapterServiceList serviceAdapter;
    /**
     * Service groups from the last dashboard response; onSuccess and GetCategoryWiseData replace
     * it as a whole before prepareAlbums rebuilds the grid.
     */
    private List<ServiceGroup> servicrList;
    View icon_notifaction;
    private RelativeLayout cvFreeTrail;
    public static RelativeLayout rel_mainView;
    private ProgressBar progress_search;
    private ProgressBar progress_search_more;
    private JuvetusCategoryAdapter mAdapter;
    TextView txt_msg1;
    private TextView tvmsg5;
    private ImageView imageViewSchoolImage;
    TextView textViewSchoolName;
    private String userId;
    private LinearLayout rel_filter_main;
    LinearLayout linearLayouUserName;
    Gson gson;
    private String studentName;
    private Dialog dialog;

    // eysee card date variable
    public RelativeLayout eyse_card;
    /**
     * Views of the enrolment test card; enroll_text and take_test_text share one branch in
     * onClick.
     */
    public TextView eyse_test_name, eyse_test_subtitle, eyse_paper_time_text, enroll_text, take_test_text;

    //webinar
    public RelativeLayout webinar_agenda_layout;
    public TextView view_webinar;
    public TextView webinar_date, webinar_join;

    /**
     * Starts true; none of the methods shown here read or change it.
     */
    public boolean isshowprogress = true;

    EditText edSearch;
    private RelativeLayout frame_serch;
    private List<Category> categories = new ArrayList<>();
    LinearLayoutManager layoutManager;
    ImageView img_drop, img_drop1, img_drop2, img_difficulty;
    private boolean img_hide_show_filterenable = false;
    RelativeLayout lin_recycle;

    private boolean show_chapter = false;
    private boolean show_topic = false;
    private boolean show_sub_topic = false;

    /**
     * Request code passed to requestPermissions for the camera, and matched again in
     * onRequestPermissionsResult.
     */
    private final int CAMERA_REQUEST = 201;
    private String internalImageFileURL = "";
    private TextView txt_search_more, txt_search_index, txt_search_resultcount, tvFreeTrialDays;
    TextView txt_search_no_result, txt_search_no_result2, fee_trial_count, tvmsgfilter, txt_user_name;
    private RelativeLayout rel_search_parent;
    RelativeLayout free_trail_icon_action;
    RelativeLayout rel_noResult;
    ImageView ivDrawer;
    private ImageView ivFreeTrialInfo;
    private RecyclerView recycler_search;
    public static RecyclerView recycler_recent_search;
    ImageView img_search, img_filter, img_image_search;
    CircleImageView user_pic_editor1;
    private SearchQuestionAdapter searchQuestionAdapter;
    private SearchKeywordAdapter searchKeywordAdapter;
    /**
     * Accumulated search results across pages. getSearchQuestion clears it when a response for
     * start index 0 arrives and otherwise appends, then passes it to the adapter through
     * updateReceiptsList.
     */
    private ArrayList<SearchQuestionModel> searchQuestionModelList = new ArrayList<>();
    private ArrayList<SearchKeywordModel> searchKeywordList;
    public ArrayList<AvailableSlotsModel> availableSlotsModels;
    /**
     * Page size for question search. The first request asks for 0 to 10; after that response the
     * indexes move to 10 and 20 for the next "more" request.
     */
    private int search_interval = 10;
    /**
     * Start of the next page to request; getSearchQuestion advances it to the end index of the
     * page just received.
     */
    private int search_start_index = 0;
    private int search_end_index = 0;
    /**
     * True while search results are on screen; img_search then acts as a close button instead of
     * starting a search.
     */
    private boolean IssearchResultShown = false;
    /**
     * Written from the background thread in saveDataonDb to choose between updating and inserting
     * the cached rack tree.
     */
    private boolean isAvaliable;
    RelativeLayout performace_cardview, rel_virtual_class_main;
    public String slot_change_allowed_upto;
    public String slot_change_enabled;
    public boolean eyseTestChangeSlot;
    private String selectedClassName = "";
    public UtilCommon utilCommon = new UtilCommon();
    TextView layout_virtual_class;
    /**
     * Gate for opening the filter dialog. It turns true once rack info is parsed or the dialog is
     * closed or applied, and a tap on rel_filter_main sets it false so a second tap cannot stack
     * another dialog.
     */
    private boolean openFilter = false;
    /**
     * Class container id chosen in setNewSubject; Apply copies it into
     * PPUConstants.JUVETUS_CLASS_ID.
     */
    private String newClass_id = "";
    LinearLayout linear_first_card, lin_bottom;
    private DifficultyAdapter difficultyAdapter;
    /**
     * Difficulty label shared with the filter dialog; it is shown by setDiffculty, sent with
     * GetJuvetusQuestionTask in callFilter and cleared by Reset.
     */
    public static String selectedDifficulty;
    public ArrayList<ChangeSlotModel> changeSlotModelArrayList;
    LinearLayout lin_main, lin_topic, lin_subtopic, lin_difficulty, lin_chapter, lin_content;
    public ModelMainDashboard model_main_dashboard = new ModelMainDashboard();
    public boolean progressDialog = true;
    RelativeLayout rel_hides;
    public String class_id = "";
    public int courseId = 1;
    /**
     * Gates both showProgressDialog and dismissProgressDialog, so turning it off makes both calls
     * do nothing.
     */
    public boolean showProgressDialog = true;
    LinearLayout rel_hide;
    /**
     * Set by the Activity overload of onAttach and used by onActivityCreated to attach the toolbar
     * to the navigation drawer.
     */
    private JuvetusDashboardActivity baseactivity_dashboard;
    private SubTopicAdapter subTopicAdapter;
    private DbManager dbhlpr;
    private JeeClassAdapterNw jeeClassAdapter;
    private JeeSubjectAdapter jeeSubjectAdapter;
    private List<SubjectListModel> subjectList;
    /**
     * Set by the Context overload of onAttach only when the host is a JuvetusDashboardActivity;
     * otherwise it stays null, and showProgressDialog then skips the loader.
     */
    public JuvetusDashboardActivity baseActivityDashboardContext;
    private ChapterAdapter chapterAdapter;
    TextView tvClass, tvSubject, tvChapter, tvTopic, tvSubTopic, tvResetFilter, tvApplyFilter, tvChaptersel,
            tvDiffcultysel, tvSubtopicsel, tvTopicsel;
    RecyclerView rv_Chapter_topic, rv_topic, rv_sub_topic, rv_subject, rv_class, rv_difficulty, rv_services;
    private TopicAdapter topicAdapter;
    private Dialog progress_dialog;
    private List<ClassListModel> classList;
    /**
     * Root of the filter tree, one entry per class. Each node's getArr_filter holds the next level
     * down, and the other arrays below hold the branch currently selected in the dialog.
     */
    ArrayList<Filter_MOdel> arrayclass = new ArrayList<>();
    ArrayList<Filter_MOdel> arraysubject = new ArrayList<>();
    ArrayList<Filter_MOdel> arrayChapter = new ArrayList<>();
    ArrayList<Filter_MOdel> arrayUnit = new ArrayList<>();
    ArrayList<Filter_MOdel> arrayTopic = new ArrayList<>();
    ArrayList<Filter_MOdel> arraySubTopic = new ArrayList<>();
    public SharedPreferences pref;
    /**
     * Container id and type that filter requests use; every filter setter overwrites them with the
     * last level picked, and apiCall resets them to the class level.
     */
    private String containerId = "";
    AppBarLayout appbar_layout;
    private String containerType = "";
    private String boardId;
    private String classId;
    NestedScrollView nestedScroll;
    RelativeLayout rel_createTest;
    private SharedPreferences.Editor editor;

    /**
     * Keeps a typed reference to the host activity for the progress loader and Picasso. The
     * reference is stored only when the host is a JuvetusDashboardActivity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof JuvetusDashboardActivity) {
            baseActivityDashboardContext = (JuvetusDashboardActivity) context;
        }
    }

    /**
     * Marks the last application state as "0" in shared preferences. commit writes synchronously
     * before the view is built, and the same editor is reused later when the educative popup is
     * dismissed.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editor = SharedPrefrences.setPreferences(getActivity());
        editor.putString(PPUConstants.APPLICATION_LAST_STATE, "0");
        editor.commit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout and runs setup in a fixed order. Views must be bound by getViewId
        // before init, apiCall and adapter wiring touch them. Any exception inside the try is
        // printed and setup simply stops at that point.
        View view = inflater.inflate(R.layout.fragment_dashboard_nw, container, false);
        try {
            StaticUtilCommon.setFireBaseEvents("toggle_to_new",
                    "User has landed on new dashboard", "" + this.getClass().getSimpleName(), "");
            // Because this is set true, the first onResume after view creation calls
            // getFreemiumInfo a second time and then clears the flag.
            PPUConstants.freemiumInfoReloadDashboard = true;
            hideKeyboardFrom();
            getViewId(view);
            // Cleared so that a filter dialog opened by hand is not treated as coming from a push
            // notification until a push path sets this flag again.
            PPUConstants.checkForPN = false;
            init();
            TestEngineConstants.DomainName = PPUConstants.DOMAIN_NAME;
            gson = new Gson();
            // Push notification type "10" opens the package purchase screen right away; every
            // other non-empty type is handled later, in setAdapter or apiCall.
            if (PPUConstants.PUSH_NOTIFICATION_TYPE != null
                    && !PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("")) {
                if (PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("10")) {
                    callPackagePaymentPN();
                }
            }

            servicrList = new ArrayList<>();
            pref = SharedPrefrences.getPreferences(baseActivityDashboardContext);
            // Starts the dashboard request before the category adapter exists; the response builds
            // its own adapter in setAdapter, so this order does not lose data.
            apiCall();
            rvCategorization.setNestedScrollingEnabled(false);
            rvCategorization.setHasFixedSize(true);
            // Binds an adapter over the initial empty category list, so the list has an adapter
            // before any response arrives.
            mAdapter = new JuvetusCategoryAdapter(getActivity(), categories);
            layoutManager = new LinearLayoutManager(getActivity());
            rvCategorization.setLayoutManager(layoutManager);
            rvCategorization.setAdapter(mAdapter);
            searchQuestionAdapter = new SearchQuestionAdapter(getContext(),
                    searchQuestionModelList);
            recycler_search.setAdapter(searchQuestionAdapter);
            // Tapping the area below the search box closes the suggestion list and keyboard.
            // Returning false lets the same touch still reach click handling.
            rel_hide.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    recycler_recent_search.setVisibility(View.GONE);
                    frame_serch.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_white_fill));
                    edSearch.setCursorVisible(false);
                    hideKeyboardFrom();
                    return false;
                }
            });
            // Starts the dashboard test-prep download task with this fragment as its owner, in
            // parallel with apiCall.
            AsyncTaskDownloadTestPrepDashBoardNew asyncTaskDownloadTestPrepDashBoardNew = new AsyncTaskDownloadTestPrepDashBoardNew(this);
            asyncTaskDownloadTestPrepDashBoardNew.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These run outside the try, so they need edSearch to have been bound by getViewId above.
        edSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edSearch.setHint("Type in or upload your question to search");
        hideKeyboardFrom();
        // Reads the local subscription state to set the trial badge and asks the server for
        // freemium usage counts.
        getFreemiumInfo();
        return view;
    }

    /**
     * Opens NewPackageActivity for the push notification type that asks the user to buy a package.
     */
    private void callPackagePaymentPN() {
        Intent intent = new Intent(getActivity(), NewPackageActivity.class);
        startActivity(intent);
    }

    /**
     * Hides the trial badge for subscribed users; for everyone else it computes the days left from
     * two stored millisecond values and requests the user's freemium status. Freemium users are
     * sent as status "1" and all other users as "2".
     */
    private void getFreemiumInfo() {
        if (new ApplicationAccessRules().checkPackSubscribed(getActivity())) {
            try {
                free_trail_icon_action.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            pref = SharedPrefrences.getPreferences(baseActivityDashboardContext);
            String userStatus;
            if (new ApplicationAccessRules().checkIsFreemiumUser(getActivity())) {
                userStatus = "1";

                String validityDate = pref.getString(PPUConstants.SUBSCRIPTION_VALIDITYDTAE, "0");
                String serverDate = pref.getString(PPUConstants.SUBSCRIPTION_SERVERYDTAE, "0");

                double days = 0;
                if (validityDate != null && !TextUtils.isEmpty(validityDate)) {
                    if (serverDate != null && !TextUtils.isEmpty(serverDate)) {
                        // Both stored values are epoch milliseconds kept as strings; a non-numeric
                        // value makes Long.parseLong throw. The stored defaults of "0" give a
                        // difference of 0.
                        days = (Long.parseLong(validityDate) - Long.parseLong(serverDate));
                    }
                }

                // Converts milliseconds to days, for example 259,200,000 / 86,400,000 = 3.0.
                days = (days / 86400000);
                int ceil = (int) Math.ceil(days);
                // Badge text rules, traced: ceil 0 or 1 gives "01"; days above 9, for example
                // 12.4, gives ceil 13 as "13"; ceil 8 to 10 while days are at most 9 gives "07";
                // otherwise the value is zero-padded, for example 3 gives "03".
                if (ceil == 0 || ceil == 1) {
                    fee_trial_count.setText("01");
                } else if (days > 9) {
                    fee_trial_count.setText(ceil + "");
                } else if (ceil > 7) {
                    fee_trial_count.setText("07");
                } else {
                    fee_trial_count.setText("0" + ceil);
                }

            } else {
                userStatus = "2";
                try {
                    free_trail_icon_action.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The task object is not kept. This fragment is handed over as the GetFreemiumResponse
            // whose getFreemiumStatus receives the status JSON.
            GetFreemiumUserStatus getFreemiumUserStatus = new GetFreemiumUserStatus(getActivity(), this, "get_freemium_status", userStatus);
        }
    }

    /**
     * Shows the search box only when WebUtils grants web-gate permission 551, and hides it
     * otherwise.
     */
    private void checkWebGate() {
        if (WebUtils.checkWebGatePermission(551)) {
            StaticUtilCommon.printLog("EM", "Search webgate Enable");
            frame_serch.setVisibility(View.VISIBLE);
        } else {
            StaticUtilCommon.printLog("EM", "Search webgate Disable");
            frame_serch.setVisibility(View.GONE);
        }
    }

    /**
     * Loads shared preferences and opens a DbManager; pref is loaded again in onCreateView and
     * getFreemiumInfo from the attached activity.
     */
    private void init() {
        pref = SharedPrefrences.getPreferences(getActivity());
        dbhlpr = new DbManager(getActivity());
    }

    /**
     * Binds every dashboard view and sets its initial state. rel_hide is bound to ll_1 while
     * rel_hides is bound to rel_hide, so take care when changing either one.
     */
    private void getViewId(View view) {
        icon_notifaction = view.findViewById(R.id.icon_notifaction);
        mShimmerViewContainer = (ShimmerRecyclerView) view.findViewById(R.id.shimmer_view_container);
        rel_mainView = (RelativeLayout) view.findViewById(R.id.rel_mainView);
        nestedScroll = (NestedScrollView) view.findViewById(R.id.nestedScroll);
        nestedScroll.setSmoothScrollingEnabled(true);
        nestedScroll.setNestedScrollingEnabled(false);
        lin_recycle = (RelativeLayout) view.findViewById(R.id.lin_recycle);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        frame_serch = (RelativeLayout) view.findViewById(R.id.frame_serch);
        rvCategorization = (RecyclerView) view.findViewById(R.id.rvCategorization);
        // With a view cache size of 0, rows scrolled off screen go straight back to the recycled
        // pool instead of being kept ready to reattach.
        rvCategorization.setItemViewCacheSize(0);
        rvCategorization.setHasFixedSize(true);
        rvCategorization.setNestedScrollingEnabled(false);
        txt_user_name = (TextView) view.findViewById(R.id.txt_user_name);
        imageViewSchoolImage = (ImageView) view.findViewById(R.id.imageViewSchoolImage);
        linearLayouUserName = (LinearLayout) view.findViewById(R.id.linearLayouUserName);
        textViewSchoolName = (TextView) view.findViewById(R.id.textViewSchoolName);
        txt_msg1 = (TextView) view.findViewById(R.id.txt_msg1);
        tvmsgfilter = (TextView) view.findViewById(R.id.tvmsgfilter);
        img_filter = (ImageView) view.findViewById(R.id.img_filter);
        img_search = (ImageView) view.findViewById(R.id.img_search);
        rel_createTest = (RelativeLayout) view.findViewById(R.id.rel_createTest);
        rv_services = (RecyclerView) view.findViewById(R.id.rv_services);
        user_pic_editor1 = (CircleImageView) view.findViewById(R.id.user_pic_editor1);
        progress_search = (ProgressBar) view.findViewById(R.id.progress_search);
        progress_search_more = (ProgressBar) view.findViewById(R.id.progress_search_more);
        // The IME action set here must match the EditorInfo.IME_ACTION_SEARCH check in
        // onEditorAction, or the keyboard's search key will not start a search.
        edSearch = (EditText) view.findViewById(R.id.auto_edSearch);
        edSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        linear_first_card = (LinearLayout) view.findViewById(R.id.linear_first_card);
        rel_virtual_class_main = (RelativeLayout) view.findViewById(R.id.rel_virtual_class_main);
        performace_cardview = (RelativeLayout) view.findViewById(R.id.performace_cardview);
        layout_virtual_class = (TextView) view.findViewById(R.id.layout_virtual_class);
        rel_hide = (LinearLayout) view.findViewById(R.id.ll_1);
        rel_hides = (RelativeLayout) view.findViewById(R.id.rel_hide);
        // The create-test and performance cards stay invisible but keep their space until
        // onSuccess or prepareAlbums shows them after data arrives.
        rel_createTest.setVisibility(View.INVISIBLE);
        performace_cardview.setVisibility(View.INVISIBLE);
        img_image_search = (ImageView) view.findViewById(R.id.im_camera_search);
        recycler_search = (RecyclerView) view.findViewById(R.id.recycler_search);
        rel_search_parent = (RelativeLayout) view.findViewById(R.id.rel_search_parent);
        txt_search_resultcount = (TextView) view.findViewById(R.id.txt_search_resultcount);
        txt_search_index = (TextView) view.findViewById(R.id.txt_search_index);
        txt_search_more = (TextView) view.findViewById(R.id.txt_search_more);
        rel_filter_main = (LinearLayout) view.findViewById(R.id.rel_filter_main);
        rel_filter_main.setOnClickListener(this);
        tvmsg5 = (TextView) view.findViewById(R.id.tvmsg5);
        fee_trial_count = (TextView) view.findViewById(R.id.fee_trial_count);
        free_trail_icon_action = (RelativeLayout) view.findViewById(R.id.free_trail_icon_action);
        free_trail_icon_action.setOnClickListener(this);
        rel_noResult = (RelativeLayout) view.findViewById(R.id.rel_noResult);
        txt_search_no_result = (TextView) view.findViewById(R.id.txt_search_no_result);
        txt_search_no_result2 = (TextView) view.findViewById(R.id.txt_search_no_result2);
        recycler_recent_search = (RecyclerView) view.findViewById(R.id.recycler_recent_search);
        recycler_recent_search.setLayoutManager(new LinearLayoutManager(getActivity()));
        GridLayoutManager grid = new GridLayoutManager(getActivity(), 1);
        recycler_search.setLayoutManager(grid);
        // Starts the loading placeholder; it is hidden when a dashboard response arrives, when the
        // device is offline, or by the timeout check in submitRequest.
        mShimmerViewContainer.showShimmerAdapter();

        // Listeners are attached only after every view they use has been bound above.
        setClickListener();

        // Eyse components
        eyse_card = view.findViewById(R.id.eyse_card);
        // Both enrolment card actions go to the same onClick branch, which opens
        // BaseActivityDashboard.
        enroll_text = view.findViewById(R.id.enroll_text);
        enroll_text.setOnClickListener(this);

        take_test_text = view.findViewById(R.id.take_test_text);
        take_test_text.setOnClickListener(this);

        eyse_paper_time_text = view.findViewById(R.id.eyse_paper_time_text);
        eyse_test_name = view.findViewById(R.id.eyse_test_name);
        eyse_test_subtitle = view.findViewById(R.id.eyse_test_subtitle);
        // Webinar components

        webinar_agenda_layout = view.findViewById(R.id.webinar_agenda_layout);
        view_webinar = view.findViewById(R.id.view_webinar);
        webinar_date = view.findViewById(R.id.webinar_date);
        webinar_join = view.findViewById(R.id.webinar_join);

    }

    /**
     * Wires the search box, profile, virtual-class and create-test controls. Search has three
     * entry points that share getQuestionbByKeywordSearch: the keyboard search key, the search
     * icon and a tapped suggestion.
     */
    private void setClickListener() {
        img_image_search.setOnClickListener(this);
        img_search.setOnClickListener(this);
        txt_search_more.setOnClickListener(this);
        layout_virtual_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onVirtualClassLayoutClicked();
            }
        });
        rel_virtual_class_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtilCommon.printLog("EM", "batch_state2 ");
                onVirtualClassLayoutClicked();
            }
        });

        rel_createTest.setOnClickListener(this);
        user_pic_editor1.setOnClickListener(view -> openProfileDashboard());
        txt_user_name.setOnClickListener(v -> openProfileDashboard());
        // The keyboard search key starts a new search from page one. For "optics" the indexes
        // become start 0 and end 10 before the request goes out. Returning true consumes the
        // action so the keyboard does not handle it again.
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    StaticUtilCommon.printLog("EM", "edSearch search called");
                    String searchtext = edSearch.getText().toString().trim();
                    StaticUtilCommon.printLog("EM", "edSearch searchtext " + searchtext);
                    search_start_index = 0;
                    search_end_index = 0;

                    if (searchtext != null && !searchtext.isEmpty()) {
                        searchQuestionModelList = new ArrayList<>();
                        showsearchLoader(true);
                        search_end_index = search_start_index + search_interval;
                        getQuestionbByKeywordSearch(searchtext, search_start_index, search_end_index);
                    } else {
                        // An empty or blank query only shows an inline error; the indexes were
                        // already reset to 0 above.
                        edSearch.setError("Please enter text to search");
                    }
                    return true;
                }
                return false;
            }
        });
        // The analytics event fires only on ACTION_DOWN, but getRecentKeywordssearched runs for
        // every touch event delivered, so one tap that delivers DOWN and UP starts two
        // recent-keyword requests. Returning false lets the EditText still take focus and place
        // the cursor.
        edSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    StaticUtilCommon.setFireBaseEvents("search_section", "User is going to search", "" + BookmarksQuestionActivity.class.getName(), "9llf7m");
                }
                getRecentKeywordssearched();
                frame_serch.setBackground(getActivity().getResources().getDrawable(R.drawable.rounded_border_white_new));
                edSearch.setCursorVisible(true);
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                return false;
            }
        });
        rel_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_recent_search.setVisibility(View.GONE);
                frame_serch.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_white_fill));
                edSearch.setCursorVisible(false);
                hideKeyboardFrom();
            }
        });
        // Every edit resets paging to 0 and 10. Text longer than 3 characters, that is 4 or more,
        // asks the server for matching keywords on each keystroke. Emptying the box closes the
        // suggestion list and any shown results.
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                edSearch.setError(null);
                search_start_index = 0;
                search_end_index = search_start_index + search_interval;
                // A value of 3 means "abc" does not trigger suggestions and "abcd" does.
                if (charSequence.length() > 3) {
                    frame_serch.setBackground(getActivity().getResources().getDrawable(R.drawable.rounded_border_white_new));
                    recycler_recent_search.setVisibility(View.VISIBLE);
                    String text = edSearch.getText().toString().trim();
                    SearchKeywordfromString(text);
                }
                if (charSequence.length() == 0) {
                    recycler_recent_search.setVisibility(View.GONE);
                    frame_serch.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_white_fill));
                    // The results are closed only if they are on screen, because
                    // showSearchresult(false) also clears the text and resets the page indexes.
                    if (IssearchResultShown) {
                        showSearchresult(false);
                    }
                    edSearch.setHint("Type in or upload your question to search");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Hands the enrolment-status request to the host activity; on any other host the click only
     * writes log lines.
     */
    private void onVirtualClassLayoutClicked() {
        StaticUtilCommon.printLog("EM", "batch_state2 ");
        System.out.println("batch_state2");
        if (getActivity() instanceof JuvetusDashboardActivity) {
            StaticUtilCommon.printLog("EM", "batch_state2 ");
            StaticUtilCommon.printLog("EM", "batch_state2 ");
            StaticUtilCommon.printLog("EM", "batch_state2 ");
            ((JuvetusDashboardActivity) getActivity()).callApiForEnrolStatus();
        }
    }

    private void openProfileDashboard() {
        Intent intent = new Intent(getActivity(), ProfileNewJuentusActivity.class);
        startActivity(intent);
    }

    /**
     * Routes clicks for every view registered with this fragment as listener. The filter-dialog
     * branch and the dashboard branches share the container fields.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Both enrolment-card actions open BaseActivityDashboard with task-clearing intent
            // flags.
            case R.id.enroll_text:
            case R.id.take_test_text:
                Intent intent = new Intent(getActivity(), BaseActivityDashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);


                break;

            // Requests questions for the chosen container. When no container id and no type are
            // set, it falls back to the class id with container type "3".
            case R.id.tvApplyFilter:
                img_hide_show_filterenable = !img_hide_show_filterenable;
                StaticUtilCommon.printLog("Leaf container id::::", containerId + "");
                StaticUtilCommon.printLog("Leaf container Type::::", containerType + "");
                if (containerId.equalsIgnoreCase("") && containerType.equalsIgnoreCase("")) {
                    new GetJuvetusQuestionTask(getActivity(), this, PPUConstants.JUVETUS_CLASS_ID, "3");
                } else {
                    new GetJuvetusQuestionTask(getActivity(), this, containerId, containerType);
                }

                break;
            // The search icon toggles. While results are shown it shows a cross and closes them;
            // otherwise it starts a search with the typed text, using a start index that
            // showSearchresult(false) or the text watcher has reset to 0.
            case R.id.img_search:
                if (IssearchResultShown) {
                    showSearchresult(false);
                } else {
                    searchQuestionModelList = new ArrayList<>();
                    hideKeyboardFrom();
                    StaticUtilCommon.printLog("EM", "Search icon clicked");
                    String searchtext = edSearch.getText().toString().trim();
                    StaticUtilCommon.printLog("EM", "Search icon searchtext " + searchtext);
                    if (searchtext != null && !searchtext.isEmpty()) {
                        showsearchLoader(true);
                        search_end_index = search_start_index + search_interval;
                        getQuestionbByKeywordSearch(searchtext, search_start_index, search_end_index);
                    } else {
                        Toast.makeText(getActivity(), "Please enter text to search", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.rel_createTest:
                Intent practiceTestIntent = new Intent(getActivity(), PracticeTestDashboardActivity.class);
                startActivity(practiceTestIntent);
                break;
            // The camera opens straight away when permission is granted. If it is missing, a
            // request is made only when the platform says no rationale is needed, so after a
            // denial that needs a rationale this tap does nothing.
            case R.id.im_camera_search:
                try {
                    if (ActivityCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                Manifest.permission.CAMERA)) {
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.CAMERA},
                                    CAMERA_REQUEST);
                        }
                    } else {
                        JuvetusDashboardActivity.photoHelper.startCamera();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Opens the filter dialog only when openFilter allows it, then closes the gate. The
            // two branches differ only in clickeOnFilterAfterPN, which makes OpenFilterDialog run
            // callAutoFilter at its end.
            case R.id.rel_filter_main:
                if (openFilter) {
                    if (PPUConstants.checkForPN) {
                        PPUConstants.clickeOnFilterAfterPN = true;
                        OpenFilterDialog();
                    } else {
                        PPUConstants.clickeOnFilterAfterPN = false;
                        OpenFilterDialog();
                    }
                    openFilter = false;
                }


                break;
            // Loads the next page using the indexes that getSearchQuestion moved forward; after a
            // first page of 0 to 10 this asks for 10 to 20.
            case R.id.txt_search_more:
                progress_search_more.setVisibility(View.VISIBLE);
                String searchtext = edSearch.getText().toString().trim();
                StaticUtilCommon.printLog("EM", "txt_search_more searchtext " + searchtext);
                if (searchtext != null && !searchtext.isEmpty()) {
                    getQuestionbByKeywordSearch(searchtext, search_start_index, search_end_index);
                }
                break;

            // The free-trial badge opens a list of what the trial includes.
            case R.id.free_trail_icon_action:
                trialInfoPopup();
                break;

        }
    }

    /**
     * Builds a fresh full-screen filter dialog on each open and binds its views into fields, so
     * the level setters that adapters call can update them. Navigation between levels is tracked
     * in PPUConstants.DIALOG_LEVEL: "1" for chapters, "2" for topics, "3" for subtopics, and ""
     * for the main panel.
     */
    private void OpenFilterDialog() {
        utilCommon = new UtilCommon(getActivity());
        // The soft keyboard is set to show with the window resized while the dialog is open;
        // onResume switches the mode back to hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog = new Dialog(getActivity(), R.style.DialogThemefullScree);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        mDialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_filter_new, null);
        dialog.setContentView(mDialogView);
        // On tablets the dialog wraps its content height; on phones it fills the screen.
        if (Device_info.isTablet(getActivity())) {
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        rv_class = (RecyclerView) mDialogView.findViewById(R.id.rv_class);
        rv_subject = (RecyclerView) mDialogView.findViewById(R.id.rv_subject);
        tvClass = (TextView) mDialogView.findViewById(R.id.tvClass);
        rv_Chapter_topic = (RecyclerView) mDialogView.findViewById(R.id.rv_Chapter_topic);
        rv_topic = (RecyclerView) mDialogView.findViewById(R.id.rv_topic);
        rv_sub_topic = (RecyclerView) mDialogView.findViewById(R.id.rv_sub_topic);
        TextView tv_content_message = (TextView) mDialogView.findViewById(R.id.tv_content_message);
        lin_content = (LinearLayout) mDialogView.findViewById(R.id.lin_content);
        lin_main = (LinearLayout) mDialogView.findViewById(R.id.lin_main);
        lin_chapter = (LinearLayout) mDialogView.findViewById(R.id.lin_chapter);
        img_drop1 = (ImageView) mDialogView.findViewById(R.id.img_drop1);

        lin_topic = (LinearLayout) mDialogView.findViewById(R.id.lin_topic);
        img_drop2 = (ImageView) mDialogView.findViewById(R.id.img_drop2);

        lin_subtopic = (LinearLayout) mDialogView.findViewById(R.id.lin_subtopic);
        img_drop = (ImageView) mDialogView.findViewById(R.id.img_drop);

        LinearLayout diffculty_container = (LinearLayout) mDialogView.findViewById(R.id.diffculty_container);

        lin_bottom = (LinearLayout) mDialogView.findViewById(R.id.lin_bottom);
        RelativeLayout rel_dismiss = (RelativeLayout) mDialogView.findViewById(R.id.rel_dismiss);
        // Closing the dialog puts the filter header back to its prompt, hides the selection count
        // and lets the filter button open the dialog again.
        rel_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tvmsgfilter.setText("Select Subject and Chapter");
                tvmsg5.setVisibility(View.GONE);
                dialog.dismiss();

                openFilter = true;

            }
        });
        // The chapter list opens only after a subject has been picked, which sets selectSubject to
        // "subject". The adapter is rebuilt only when a subject position is stored; otherwise the
        // one built in setNewChapter stays in place.
        img_drop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PPUConstants.selectSubject.equalsIgnoreCase("subject")) {
                    PPUConstants.DIALOG_LEVEL = "1";
                    show_chapter = true;
                    rv_Chapter_topic.setVisibility(View.VISIBLE);
                    rv_topic.setVisibility(View.GONE);
                    lin_main.setVisibility(View.GONE);
                    lin_content.setVisibility(View.VISIBLE);
                    tv_content_message.setText("Select Chapter");
                    lin_bottom.setVisibility(View.GONE);
                    if (!PPUConstants.FILTER_COUNT_VALUE_SUBJECT.equalsIgnoreCase("")) {
                        chapterAdapter = new ChapterAdapter(getActivity(), arrayChapter, DashboardJuventusDashboard.this);
                        rv_Chapter_topic.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rv_Chapter_topic.setItemAnimator(new DefaultItemAnimator());
                        rv_Chapter_topic.setAdapter(chapterAdapter);
                    }
                } else {
                    Toast.makeText(getActivity(), "Please select subject.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same step as the chapter arrow above, reached by tapping the whole chapter row.
        lin_chapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PPUConstants.selectSubject.equalsIgnoreCase("subject")) {
                    PPUConstants.DIALOG_LEVEL = "1";
                    show_chapter = true;
                    rv_Chapter_topic.setVisibility(View.VISIBLE);
                    rv_topic.setVisibility(View.GONE);
                    lin_main.setVisibility(View.GONE);
                    lin_content.setVisibility(View.VISIBLE);
                    tv_content_message.setText("Select Chapter");
                    lin_bottom.setVisibility(View.GONE);
                    if (!PPUConstants.FILTER_COUNT_VALUE_SUBJECT.equalsIgnoreCase("")) {
                        chapterAdapter = new ChapterAdapter(getActivity(), arrayChapter, DashboardJuventusDashboard.this);
                        rv_Chapter_topic.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rv_Chapter_topic.setItemAnimator(new DefaultItemAnimator());
                        rv_Chapter_topic.setAdapter(chapterAdapter);
                    }
                } else {
                    Toast.makeText(getActivity(), "Please select subject.", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Topics open only when the chapter label holds a real chapter name, not blank or the
        // placeholder, and the chosen chapter has at least one topic.
        img_drop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvChaptersel.getText().toString().equalsIgnoreCase("") && !tvChaptersel.getText().toString().equalsIgnoreCase("Select Chapter")) {
                    if (arrayTopic.size() > 0) {
                        PPUConstants.DIALOG_LEVEL = "2";
                        show_topic = true;
                        rv_topic.setVisibility(View.VISIBLE);
                        rv_Chapter_topic.setVisibility(View.GONE);
                        lin_main.setVisibility(View.GONE);
                        lin_content.setVisibility(View.VISIBLE);
                        tv_content_message.setText("Select Topics");
                        lin_bottom.setVisibility(View.GONE);
                        if (!PPUConstants.FILTER_COUNT_VALUE_CHAPTER.equalsIgnoreCase("")) {
                            topicAdapter = new TopicAdapter(getActivity(), arrayTopic, DashboardJuventusDashboard.this);
                            rv_topic.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            rv_topic.setItemAnimator(new DefaultItemAnimator());
                            rv_topic.setAdapter(topicAdapter);
                        }
                    } else {
                        Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please select chapter.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same step as the topic arrow above, reached by tapping the whole topic row.
        lin_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!tvChaptersel.getText().toString().equalsIgnoreCase("") && !tvChaptersel.getText().toString().equalsIgnoreCase("Select Chapter")) {
                    if (arrayTopic.size() > 0) {
                        PPUConstants.DIALOG_LEVEL = "2";
                        show_topic = true;
                        rv_topic.setVisibility(View.VISIBLE);
                        rv_Chapter_topic.setVisibility(View.GONE);
                        lin_main.setVisibility(View.GONE);
                        lin_content.setVisibility(View.VISIBLE);
                        tv_content_message.setText("Select Topics");
                        lin_bottom.setVisibility(View.GONE);
                        if (!PPUConstants.FILTER_COUNT_VALUE_CHAPTER.equalsIgnoreCase("")) {
                            topicAdapter = new TopicAdapter(getActivity(), arrayTopic, DashboardJuventusDashboard.this);
                            rv_topic.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            rv_topic.setItemAnimator(new DefaultItemAnimator());
                            rv_topic.setAdapter(topicAdapter);
                        }
                    } else {
                        Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please select chapter.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Difficulty reuses the chapter list view. DIALOG_LEVEL is left as it was, so the back key
        // here returns to the main panel only if a chapter or topic step set a level earlier; if
        // the level is "", back closes the whole dialog.
        diffculty_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_Chapter_topic.setVisibility(View.VISIBLE);
                rv_topic.setVisibility(View.GONE);
                lin_main.setVisibility(View.GONE);
                lin_content.setVisibility(View.VISIBLE);
                tv_content_message.setText("Select Difficulty");
                lin_bottom.setVisibility(View.GONE);
                difficultyAdapter = new DifficultyAdapter(getActivity(), getDifficultyArrayList(), DashboardJuventusDashboard.this);
                rv_Chapter_topic.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                rv_Chapter_topic.setItemAnimator(new DefaultItemAnimator());
                difficultyAdapter.setDifficltyLevel(selectedDifficulty);
                rv_Chapter_topic.setAdapter(difficultyAdapter);
            }
        });

        // Back first returns from a level list to the main panel and clears DIALOG_LEVEL; a second
        // back closes the dialog and reopens the filter gate. Returning true for every key means
        // the dialog consumes all key events.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (lin_content.getVisibility() == View.VISIBLE) {
                        if (!PPUConstants.DIALOG_LEVEL.equalsIgnoreCase("")) {
                            lin_content.setVisibility(View.GONE);
                            lin_main.setVisibility(View.VISIBLE);
                            PPUConstants.DIALOG_LEVEL = "";
                            lin_bottom.setVisibility(View.VISIBLE);
                        } else {
                            PPUConstants.CLICKED = "1";
                            dialog.dismiss();
                            openFilter = true;
                        }
                    } else {
                        PPUConstants.CLICKED = "1";
                        dialog.dismiss();
                        openFilter = true;
                    }
                }
                return true;
            }
        });
        // Subtopics open only when the topic label holds a real topic name; the list is rebuilt
        // from arraySubTopic when a topic value is stored.
        img_drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!tvTopicsel.getText().toString().equalsIgnoreCase("") && !tvTopicsel.getText().toString().equalsIgnoreCase("Select Topic")) {
                    PPUConstants.DIALOG_LEVEL = "3";
                    show_sub_topic = true;
                    rv_sub_topic.setVisibility(View.VISIBLE);
                    rv_Chapter_topic.setVisibility(View.GONE);
                    rv_topic.setVisibility(View.GONE);
                    lin_main.setVisibility(View.GONE);
                    lin_content.setVisibility(View.VISIBLE);
                    tv_content_message.setText("Select Sub Topics");
                    lin_bottom.setVisibility(View.GONE);
                    if (!PPUConstants.FILTER_COUNT_VALUE_TOPIC.equalsIgnoreCase("")) {
                        subTopicAdapter = new SubTopicAdapter(getActivity(), arraySubTopic, DashboardJuventusDashboard.this);
                        rv_sub_topic.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rv_sub_topic.setItemAnimator(new DefaultItemAnimator());
                        rv_sub_topic.setAdapter(subTopicAdapter);
                    }
                } else {
                    Toast.makeText(getActivity(), "Please select topic.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same step as the subtopic arrow above, reached by tapping the whole subtopic row.
        lin_subtopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvTopicsel.getText().toString().equalsIgnoreCase("") && !tvTopicsel.getText().toString().equalsIgnoreCase("Select Topic")) {
                    PPUConstants.DIALOG_LEVEL = "3";
                    show_sub_topic = true;
                    rv_sub_topic.setVisibility(View.VISIBLE);
                    rv_Chapter_topic.setVisibility(View.GONE);
                    rv_topic.setVisibility(View.GONE);
                    lin_main.setVisibility(View.GONE);
                    lin_content.setVisibility(View.VISIBLE);
                    tv_content_message.setText("Select Sub Topics");
                    lin_bottom.setVisibility(View.GONE);
                    if (!PPUConstants.FILTER_COUNT_VALUE_TOPIC.equalsIgnoreCase("")) {
                        subTopicAdapter = new SubTopicAdapter(getActivity(), arraySubTopic, DashboardJuventusDashboard.this);
                        rv_sub_topic.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rv_sub_topic.setItemAnimator(new DefaultItemAnimator());
                        rv_sub_topic.setAdapter(subTopicAdapter);
                    }
                } else {
                    Toast.makeText(getActivity(), "Please select topic.", Toast.LENGTH_SHORT).show();
                }
            }
        });


        tvChapter = (TextView) mDialogView.findViewById(R.id.tvChapter);
        tvSubject = (TextView) mDialogView.findViewById(R.id.tvCategoryHeader2);
        tvChaptersel = (TextView) mDialogView.findViewById(R.id.tvChaptersel);
        tvChaptersel.setSelected(true);
        tvDiffcultysel = (TextView) mDialogView.findViewById(R.id.tvDiffcultysel);
        tvTopic = (TextView) mDialogView.findViewById(R.id.tvTopic);
        tvTopicsel = (TextView) mDialogView.findViewById(R.id.tvTopicsel);
        tvTopicsel.setSelected(true);
        tvSubTopic = (TextView) mDialogView.findViewById(R.id.tvSubTopic);
        tvSubtopicsel = (TextView) mDialogView.findViewById(R.id.tvSubtopicsel);
        tvSubtopicsel.setSelected(true);
        tvResetFilter = (TextView) mDialogView.findViewById(R.id.tvResetFilter);
        tvApplyFilter = (TextView) mDialogView.findViewById(R.id.tvApplyFilter);
        tvApplyFilter.setOnClickListener(this);
        // Fills the class and subject rows from arrayclass. Any exception, for example arrayclass
        // being empty when get(0) runs, is printed so the dialog still opens with empty rows.
        try {
            setClassAndSubject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When a filter is already applied, the labels show the stored chapter, topic, subtopic
        // and difficulty values; otherwise they show their prompts.
        if (PPUConstants.APPLY_FILTER.equalsIgnoreCase("1")) {

            tvChaptersel.setText(PPUConstants.FILTER_COUNT_VALUE_CHAPTER);
            tvTopicsel.setText(PPUConstants.FILTER_COUNT_VALUE_TOPIC);
            tvSubtopicsel.setText(PPUConstants.FILTER_COUNT_VALUE_SUBTOPIC);
            if (!TextUtils.isEmpty(selectedDifficulty)) {
                tvDiffcultysel.setText(selectedDifficulty);
            }
        } else {
            tvSubtopicsel.setText("Select Sub Topic");
            tvTopicsel.setText("Select Topic");
            tvChaptersel.setText("Select Chapter");
            tvDiffcultysel.setText("Select Difficulty Level");
        }
        // Apply copies the dialog's container id, type and class into PPUConstants before
        // callFilter, which reads them from there. It clears push-notification state and leaves
        // the bookmark and detail flags false.
        tvApplyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                openFilter = true;
                PPUConstants.checkForPN = false;
                PPUConstants.clickeOnFilterAfterPN = false;
                PPUConstants.PUSH_NOTIFICATION_TYPE = "";
                PPUConstants.APPLY_FILTER = "1";
                PPUConstants.CLICKED = "1";
                PPUConstants.isFromBookmarks = false;
                PPUConstants.isFromDetail = false;
                PPUConstants.JUVETUS_CONTENIER_ID = containerId;
                PPUConstants.DASHBOARD_CONTAINER_TYPE = containerType;
                PPUConstants.JUVETUS_CLASS_ID = newClass_id;
                callFilter();
                dialog.dismiss();
            }

        });
        // Reset has three paths: an applied filter is cleared and the dashboard reloads for the
        // user's own class; a selection of nothing beyond a class returns to the user's class
        // without a reload; any other partial selection clears and reloads like the first path.
        tvResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PPUConstants.PUSH_NOTIFICATION_TYPE = "";
                selectedDifficulty = "";
                PPUConstants.checkForPN = false;
                PPUConstants.clickeOnFilterAfterPN = false;


                if (PPUConstants.APPLY_FILTER.equalsIgnoreCase("1")) {
                    PPUConstants.DASHBOARD_CONTAINER_TYPE = "3";
                    // The previous class id is copied into the container id before
                    // JUVETUS_CLASS_ID is replaced from preferences; apiCall then sets the
                    // container id from the new class id.
                    PPUConstants.JUVETUS_CONTENIER_ID = PPUConstants.JUVETUS_CLASS_ID;
                    PPUConstants.selectSubject = "";
                    PPUConstants.JUVETUS_CLASS_ID = pref.getString(PPUConstants.USER_CLASS_ID, "");
                    setClassAndSubject();
                    rel_noResult.setVisibility(View.GONE);
                    rvCategorization.setVisibility(View.GONE);
                    mShimmerViewContainer.setVisibility(View.VISIBLE);
                    apiCall();
                    tvmsg5.setVisibility(View.GONE);
                    PPUConstants.FILTER_COUNT_VALUE_SUBJECT = "";
                    PPUConstants.FILTER_COUNT_VALUE_CLASS = "";
                    PPUConstants.FILTER_COUNT_VALUE_CHAPTER = "";
                    PPUConstants.FILTER_COUNT_VALUE_TOPIC = "";
                    PPUConstants.FILTER_COUNT_VALUE_SUBTOPIC = "";
                    PPUConstants.FILTER_COUNT_VALUE = "";
                    PPUConstants.CLICKED = "1";
                    PPUConstants.APPLY_FILTER = "0";
                    openFilter = true;
                } else {

                    tvmsg5.setVisibility(View.GONE);
                    if (PPUConstants.FILTER_COUNT_VALUE_SUBJECT.equalsIgnoreCase("") &&
                            PPUConstants.FILTER_COUNT_VALUE_CHAPTER.equalsIgnoreCase("") &&
                            PPUConstants.FILTER_COUNT_VALUE_TOPIC.equalsIgnoreCase("")) {
                        PPUConstants.FILTER_COUNT_VALUE_CLASS = "";
                        PPUConstants.FILTER_COUNT_VALUE_CHAPTER = "";
                        PPUConstants.FILTER_COUNT_VALUE_TOPIC = "";
                        PPUConstants.FILTER_COUNT_VALUE_SUBTOPIC = "";
                        PPUConstants.FILTER_COUNT_VALUE = "";
                        PPUConstants.FILTER_COUNT_VALUE_SUBJECT = "";
                        PPUConstants.CLICKED = "1";
                        if (selectedClassName != null && selectedClassName.length() > 0) {
                            // When the picked class is the user's own class, the dialog closes.
                            // Its class name, for example "Class 11+12", splits on spaces to
                            // "11+12", then on "+" to "11" for RomanNumber.toRoman, whose result
                            // is not used; every path ends with the count label hidden.
                            if (selectedClassName.equalsIgnoreCase(pref.getString(PPUConstants.USER_CLASS_NAME, ""))) {
                                dialog.dismiss();

                                String user_class_name = pref.getString(PPUConstants.USER_CLASS_NAME, "");
                                String[] user_class_name_array = new String[0];
                                if (user_class_name != null) {
                                    user_class_name_array = user_class_name.split("\\s+");
                                }
                                try {
                                    // A class name with a single word has no index 1, so the catch
                                    // below handles it and hides the count label.
                                    if (user_class_name_array[1].contains("+")) {
                                        String NewRackSubjectID = user_class_name_array[1].split("\\+")[0];
                                        RomanNumber.toRoman(Integer.parseInt(NewRackSubjectID));
                                        tvmsg5.setVisibility(View.GONE);
                                    } else {
                                        String NewRackSubjectID = user_class_name_array[1];
                                        RomanNumber.toRoman(Integer.parseInt(NewRackSubjectID));
                                        tvmsg5.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    tvmsg5.setVisibility(View.GONE);
                                    e.printStackTrace();
                                }
                            } else {
                                // A different class is selected: state returns to the user's class
                                // and the rows are refilled, without a dashboard reload.
                                PPUConstants.DASHBOARD_CONTAINER_TYPE = "3";
                                PPUConstants.JUVETUS_CONTENIER_ID = PPUConstants.JUVETUS_CLASS_ID;
                                PPUConstants.selectSubject = "";
                                PPUConstants.JUVETUS_CLASS_ID = pref.getString(PPUConstants.USER_CLASS_ID, "");
                                setClassAndSubject();
                            }
                        }
                        PPUConstants.APPLY_FILTER = "0";
                        openFilter = true;
                    } else {
                        PPUConstants.DASHBOARD_CONTAINER_TYPE = "3";
                        PPUConstants.JUVETUS_CONTENIER_ID = PPUConstants.JUVETUS_CLASS_ID;
                        PPUConstants.selectSubject = "";
                        PPUConstants.JUVETUS_CLASS_ID = pref.getString(PPUConstants.USER_CLASS_ID, "");
                        setClassAndSubject();
                        rel_noResult.setVisibility(View.GONE);
                        rvCategorization.setVisibility(View.GONE);
                        mShimmerViewContainer.setVisibility(View.VISIBLE);
                        apiCall();
                        tvmsg5.setVisibility(View.GONE);
                        PPUConstants.FILTER_COUNT_VALUE_SUBJECT = "";
                        PPUConstants.FILTER_COUNT_VALUE_CLASS = "";
                        PPUConstants.FILTER_COUNT_VALUE_CHAPTER = "";
                        PPUConstants.FILTER_COUNT_VALUE_TOPIC = "";
                        PPUConstants.FILTER_COUNT_VALUE_SUBTOPIC = "";
                        PPUConstants.FILTER_COUNT_VALUE = "";
                        PPUConstants.CLICKED = "1";
                        PPUConstants.APPLY_FILTER = "0";
                        openFilter = true;
                    }
                }
            }
        });


        // Anchors the dialog to the bottom of the screen and removes the dim behind it.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        // For push notification type "9" the dialog is dismissed before it is ever shown, so its
        // views exist only for callAutoFilter to fill in and apply.
        if (PPUConstants.PUSH_NOTIFICATION_TYPE
                .equalsIgnoreCase("9")) {
            dialog.dismiss();
        } else {
            utilCommon.showDialog(dialog);
        }

        // A filter opened after a push notification selects the notified class, subject, chapter
        // and topic automatically.
        if (PPUConstants.clickeOnFilterAfterPN) {
            callAutoFilter();
        }
    }

    /**
     * Rows appear in the order added here, which is not ordered from easiest to hardest.
     */
    private ArrayList<String> getDifficultyArrayList() {
        ArrayList<String> difficultyArrayList = new ArrayList<>();
        difficultyArrayList.add("Easy");
        difficultyArrayList.add("Difficult");
        difficultyArrayList.add("Medium");
        difficultyArrayList.add("Very Easy");
        difficultyArrayList.add("Very Difficult");

        return difficultyArrayList;


    }

    /**
     * Requests filtered categories unless both the container id and type are empty, in which case
     * it only closes the dialog. For FILTER_COUNT "3" the label reads "(3 Selected)" and the
     * header reads "Filters"; for "1" the header reads "Filter". A non-numeric count makes
     * Integer.parseInt throw here.
     */
    private void callFilter() {
        if (PPUConstants.JUVETUS_CONTENIER_ID.equalsIgnoreCase("") &&
                PPUConstants.DASHBOARD_CONTAINER_TYPE.equalsIgnoreCase("")) {
            tvmsg5.setVisibility(View.GONE);
            dialog.dismiss();
        } else {
            rvCategorization.setVisibility(View.GONE);
            mShimmerViewContainer.setVisibility(View.VISIBLE);
            tvmsg5.setVisibility(View.VISIBLE);
            tvmsg5.setText("(" + PPUConstants.FILTER_COUNT + " Selected)");

            if (PPUConstants.FILTER_COUNT != null && PPUConstants.FILTER_COUNT.length() > 0) {
                int FILTER_COUNT = Integer.parseInt(PPUConstants.FILTER_COUNT);
                if (FILTER_COUNT > 1) {
                    tvmsgfilter.setText("Filters");
                } else {
                    tvmsgfilter.setText("Filter");
                }
            }
            // The selected difficulty is sent as well; it is an empty string after Reset.
            new GetJuvetusQuestionTask(getActivity(), this,
                    PPUConstants.JUVETUS_CONTENIER_ID, PPUConstants.DASHBOARD_CONTAINER_TYPE, selectedDifficulty);
        }
    }

    /**
     * Handles the filtered category response. It clears the push notification type first, so
     * setAdapter does not open the filter dialog or scroll again. When Gson yields null, for
     * example for the text "null", nothing is changed and the placeholder stays visible.
     */
    @Override
    public void onSuccess(String result) {
        if (result != null && result.length() > 0) {
            Log.e("RESULTTTTb ", result);
            Gson gson = new Gson();
            PPUConstants.PUSH_NOTIFICATION_TYPE = "";

            ModelJuvetusCategory groupData = gson.fromJson(result, ModelJuvetusCategory.class);
            if (groupData != null) {
                if (groupData.getServiceGroups() != null && groupData.getServiceGroups().size() > 0) {
                    servicrList = groupData.getServiceGroups();
                    Log.e("RESULTTTTb ", "" + servicrList.size());
                    prepareAlbums();
                }
                linear_first_card.setVisibility(View.VISIBLE);
                rel_createTest.setVisibility(View.VISIBLE);
                performace_cardview.setVisibility(View.VISIBLE);

                // The category list is replaced by the response's list, which may be null; null or
                // empty switches to the no-result panel.
                categories = groupData.getCategories();
                if (categories != null && categories.size() > 0) {
                    setAdapter();
                    rvCategorization.setVisibility(View.VISIBLE);
                    rel_noResult.setVisibility(View.GONE);
                } else {
                    rvCategorization.setVisibility(View.GONE);
                    rel_noResult.setVisibility(View.VISIBLE);
                    txt_search_no_result.setText("No Result Found!");
                    txt_search_no_result2.setText("We could not find what are you looking for");
                }
                mShimmerViewContainer.setVisibility(View.GONE);
            }
        } else {
            rvCategorization.setVisibility(View.GONE);
            rel_noResult.setVisibility(View.VISIBLE);
            txt_search_no_result.setText("No Result Found!");
            txt_search_no_result2.setText("We could not find what are you looking for");
            mShimmerViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the recent-keyword list from a comma-joined string. "physics, motion,physics" becomes
     * "physics,motion" after removeDuplicates and gives two trimmed rows. A single keyword without
     * a comma is added untrimmed. A bad status or invalid JSON leaves the list empty, which hides
     * the list.
     */
    @Override
    public void getSearchRecentKeywords(String value) {

        StaticUtilCommon.printLog("EM", "getSearchRecentKeywords called");
        searchKeywordList = new ArrayList<>();
        if (value != null && !value.isEmpty()) {
            try {
                JSONObject response = new JSONObject(value);
                String status = response.optString("status", "0");
                if (status.equalsIgnoreCase("1")) {
                    String recent_keywords = response.optString("recent_keywords");
                    StaticUtilCommon.printLog("EM", "recent_keywords " + recent_keywords);
                    if (recent_keywords != null && !recent_keywords.isEmpty()) {
                        if (recent_keywords.contains(",")) {
                            String result = removeDuplicates(recent_keywords);
                            String[] arrlist = result.split(",");
                            if (arrlist != null && arrlist.length > 0) {
                                for (int i = 0; i < arrlist.length; i++) {

                                    if (!arrlist[i].equalsIgnoreCase(" ") && !arrlist[i].equalsIgnoreCase("")) {
                                        searchKeywordList.add(new SearchKeywordModel(arrlist[i].trim()));
                                    }
                                }
                            }
                        } else {
                            searchKeywordList.add(new SearchKeywordModel(recent_keywords));
                        }
                    }
                } else {
                    StaticUtilCommon.printLog("EM", "No getSearchRecentKeywords data ");
                }
            } catch (JSONException e) {
                StaticUtilCommon.printLog("EM", e.getMessage());
            }
        }
        // The loader started by getRecentKeywordssearched is stopped before the list is shown or
        // hidden.
        showsearchLoader(false);
        if (searchKeywordList != null && searchKeywordList.size() > 0) {
            frame_serch.setBackground(getActivity().getResources().getDrawable(R.drawable.rounded_border_white_new));
            recycler_recent_search.setVisibility(View.VISIBLE);
            searchKeywordAdapter = new SearchKeywordAdapter(getContext(), searchKeywordList, this);
            recycler_recent_search.setAdapter(searchKeywordAdapter);
            searchKeywordAdapter.notifyDataSetChanged();
        } else {
            recycler_recent_search.setVisibility(View.GONE);
        }
    }

    /**
     * Parses keyword suggestions the same way as recent keywords but without trimming, then
     * filters the new adapter by the current text. It does not make the list visible itself; the
     * text watcher has done that before the request.
     */
    @Override
    public void getKeyword(String value) {

        StaticUtilCommon.printLog("EM", "getKeyword called");

        searchKeywordList = new ArrayList<>();
        if (value != null && !value.isEmpty()) {
            try {
                JSONObject response = new JSONObject(value);
                String status = response.optString("status", "0");
                if (status.equalsIgnoreCase("1")) {
                    String recent_keywords = response.optString("recent_keywords");
                    StaticUtilCommon.printLog("EM", "recent_keywords " + recent_keywords);
                    if (recent_keywords != null && !recent_keywords.isEmpty()) {
                        if (recent_keywords.contains(",")) {
                            String result = removeDuplicates(recent_keywords);

                            String[] arrlist = result.split(",");
                            if (arrlist != null && arrlist.length > 0) {
                                for (int i = 0; i < arrlist.length; i++) {
                                    if (!arrlist[i].equalsIgnoreCase(" ") && !arrlist[i].equalsIgnoreCase("")) {
                                        searchKeywordList.add(new SearchKeywordModel(arrlist[i]));
                                    }
                                }
                            }
                        } else {
                            searchKeywordList.add(new SearchKeywordModel(recent_keywords));
                        }
                    }
                }
            } catch (JSONException e) {
                StaticUtilCommon.printLog("EM", e.getMessage());
            }
        }
        showsearchLoader(false);
        if (searchKeywordList != null && searchKeywordList.size() > 0) {
            searchKeywordAdapter = new SearchKeywordAdapter(getContext(), searchKeywordList, this);
            recycler_recent_search.setAdapter(searchKeywordAdapter);
            searchKeywordAdapter.notifyDataSetChanged();
            searchKeywordAdapter.getFilter().filter(edSearch.getText().toString());
        } else {
            recycler_recent_search.setVisibility(View.GONE);
        }
    }

    /**
     * Merges one page of search results. Tracing total_index 25: page 0 to 10 shows "25 results
     * found", "showing result 10/25" and the "more" link, then sets the indexes to 10 and 20. Page
     * 20 to 30 shows "25/25" and hides "more". Results flip to shown even when the page failed or
     * was empty.
     */
    @Override
    public void getSearchQuestion(String value, int start_index, int end_index) {

        StaticUtilCommon.printLog("EM", "getSearchQuestion called");
        StaticUtilCommon.printLog("EM", "getSearchQuestion search_start_index" + search_start_index);
        StaticUtilCommon.printLog("EM", "getSearchQuestion search_end_index" + search_end_index);
        // Whichever spinner started this request, the inline "more" spinner or the main search
        // loader, is stopped.
        if (progress_search_more.getVisibility() == View.VISIBLE) {
            progress_search_more.setVisibility(View.GONE);
        }

        if (progress_search.getVisibility() == View.VISIBLE) {
            showsearchLoader(false);
        }
        hideKeyboardFrom();

        // Only a response for page 0 clears earlier rows, so a late page-0 response replaces what
        // is shown and later pages append.
        if (start_index == 0) {
            searchQuestionModelList.clear();
        }
        int total_index = 0;
        if (value != null && !value.isEmpty()) {
            try {
                JSONObject response = new JSONObject(value);
                String status = response.optString("status", "0");
                StaticUtilCommon.printLog("EM", "getSearchQuestion status " + status);
                // A status other than "1" adds nothing; the list then keeps earlier pages, if any,
                // and otherwise shows the no-result panel.
                if (status.equalsIgnoreCase("1")) {
                    total_index = response.optInt("total_index", 0);
                    JSONArray questions = response.optJSONArray("questions");
                    if (questions != null && questions.length() > 0) {
                        for (int i = 0; i < questions.length(); i++) {
                            JSONObject jsonObject = questions.getJSONObject(i);
                            SearchQuestionModel searchQuestionModel = new SearchQuestionModel();
                            searchQuestionModel.setQuestion_id(jsonObject.optString("question_id"));
                            searchQuestionModel.setQuestion(jsonObject.optString("question"));
                            searchQuestionModel.setRack_id(jsonObject.optString("rack_id"));
                            searchQuestionModel.setSubject_name(jsonObject.optString("subject_name"));
                            searchQuestionModel.setRack_type_id(jsonObject.optString("rack_type_id"));
                            searchQuestionModel.setIs_bookmarked(jsonObject.optString("is_bookmarked"));
                            searchQuestionModel.setIs_like_dislike(jsonObject.optString("is_like_dislike"));
                            searchQuestionModel.setClassId(jsonObject.optString("class_id"));
                            searchQuestionModelList.add(searchQuestionModel);
                        }
                    }
                }
            } catch (JSONException e) {
                StaticUtilCommon.printLog("EM", e.getMessage());
            }
        }
        if (searchQuestionModelList != null && searchQuestionModelList.size() > 0) {
            recycler_search.setVisibility(View.VISIBLE);
            rvCategorization.setVisibility(View.GONE);
            searchQuestionAdapter.notifyDataSetChanged();
            searchQuestionAdapter.updateReceiptsList(searchQuestionModelList);
            txt_search_resultcount.setVisibility(View.VISIBLE);
            recycler_search.setVisibility(View.VISIBLE);
            PPUConstants.SEARCH_ENABLE = true;
            if (total_index > 0) {
                String total_index_actual = "";
                try {
                    // The pattern groups thousands with commas, so 1234567 prints as "1,234,567".
                    // A failure leaves the count text empty.
                    total_index_actual = new DecimalFormat("#,###,###").format(total_index);
                } catch (Exception e) {

                }
                if (total_index > 1) {
                    txt_search_resultcount.setText(total_index_actual + " results found");
                } else {
                    txt_search_resultcount.setText(total_index_actual + " result found");
                }
                // The shown position reads the field search_end_index, which at this point still
                // holds the end of the page just received, and caps it at the total.
                if (search_end_index < total_index) {
                    txt_search_index.setVisibility(View.VISIBLE);
                    txt_search_index.setText("showing result " + search_end_index + "/" + total_index_actual);
                } else {
                    txt_search_index.setVisibility(View.VISIBLE);
                    txt_search_index.setText("showing result " + total_index + "/" + total_index_actual);
                }
            }
            rel_noResult.setVisibility(View.GONE);
            rel_search_parent.setVisibility(View.VISIBLE);
            if (total_index > search_end_index) {
                txt_search_more.setVisibility(View.VISIBLE);
            } else {
                txt_search_more.setVisibility(View.GONE);
            }
        } else {
            rel_noResult.setVisibility(View.VISIBLE);
            txt_search_no_result.setText("No Result Found!");
            txt_search_no_result2.setText("We could not find what are you looking for");
            mShimmerViewContainer.setVisibility(View.GONE);
            rel_search_parent.setVisibility(View.GONE);
            txt_search_resultcount.setVisibility(View.GONE);
            txt_search_index.setVisibility(View.GONE);
            txt_search_more.setVisibility(View.GONE);
            recycler_search.setVisibility(View.GONE);
        }
        // Paging advances from the received end index even on failure, so the next "more" asks for
        // the following range.
        search_start_index = end_index;
        search_end_index = end_index + search_interval;
        IssearchResultShown = true;
        showSearchresult(true);
    }

    /**
     * Runs a search for a tapped suggestion. edSearch.setText fires the text watcher first, which
     * resets search_start_index to 0, so the request below starts at page one.
     */
    @Override
    public void ClickedSearchedKeyword(String keyword) {

        if (keyword != null && !keyword.isEmpty()) {
            edSearch.setText(keyword);
            showsearchLoader(true);
            search_end_index = search_start_index + search_interval;
            searchQuestionModelList = new ArrayList<>();
            getQuestionbByKeywordSearch(keyword, search_start_index, search_end_index);
            // Moves the cursor to the end of the inserted keyword.
            edSearch.setSelection(edSearch.getText().length());
        }
    }

    /**
     * Called when a class is picked at the given position. It shows that class's subjects and
     * discards deeper choices. FILTER_COUNT becomes "1", and the position is stored as text, for
     * example "1", which setClassAndSubject later turns back into arrayclass.get(1).
     */
    public void setNewSubject(int position, String containerId, String type, String selectedClassName) {
        this.selectedClassName = selectedClassName;
        this.containerId = containerId;
        this.containerType = type;
        // Clearing this locks the chapter step until a subject is picked again.
        PPUConstants.selectSubject = "";
        newClass_id = containerId;
        arrayChapter = new ArrayList<>();
        arrayTopic = new ArrayList<>();
        arraySubTopic = new ArrayList<>();
        arraysubject = arrayclass.get(position).getArr_filter();
        jeeSubjectAdapter = new JeeSubjectAdapter(getActivity(), arrayclass.get(position).getArr_filter(), this);
        rv_subject.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_subject.setItemAnimator(new DefaultItemAnimator());
        rv_subject.setAdapter(jeeSubjectAdapter);
        rv_Chapter_topic.setVisibility(View.GONE);
        rv_sub_topic.setVisibility(View.GONE);
        tvSubtopicsel.setText("Select Sub Topic");
        tvTopicsel.setText("Select Topic");
        tvChaptersel.setText("Select Chapter");
        tvDiffcultysel.setText("Select Difficulty Level");
        PPUConstants.FILTER_COUNT = "1";
        PPUConstants.FILTER_COUNT_VALUE_CLASS = position + "";
        PPUConstants.FILTER_COUNT_VALUE_SUBJECT = "";
    }

    /**
     * Called when a subject is picked. It flattens all of that subject's units into one chapter
     * list in unit order; two units with 3 and 2 chapters give 5 chapters, indexes 0 to 2 from the
     * first unit. FILTER_COUNT becomes "2".
     */
    public void setNewChapter(int position, String containerId, String type) {
        this.containerId = containerId;
        this.containerType = type;
        PPUConstants.selectSubject = "subject";
        arrayTopic = new ArrayList<>();
        arraySubTopic = new ArrayList<>();
        arrayUnit = arraysubject.get(position).getArr_filter();
        arrayChapter = new ArrayList<>();
        for (int i = 0; i < arrayUnit.size(); i++) {
            arrayChapter.addAll(arrayUnit.get(i).getArr_filter());
        }
        chapterAdapter = new ChapterAdapter(getActivity(), arrayChapter, this);
        rv_Chapter_topic.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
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
        PPUConstants.FILTER_COUNT = "2";
        // A non-empty subject value makes the chapter arrow rebuild its adapter from arrayChapter.
        PPUConstants.FILTER_COUNT_VALUE_SUBJECT = position + "";
        PPUConstants.FILTER_COUNT_VALUE_CHAPTER = "";

    }

    /**
     * Returns from the difficulty list to the main panel and shows the chosen difficulty.
     */
    public void setDiffculty() {
        rv_topic.setVisibility(View.GONE);
        rv_sub_topic.setVisibility(View.GONE);
        rv_Chapter_topic.setVisibility(View.GONE);
        lin_content.setVisibility(View.GONE);
        lin_main.setVisibility(View.VISIBLE);
        lin_bottom.setVisibility(View.VISIBLE);
        tvDiffcultysel.setText(selectedDifficulty);
    }

    /**
     * Called when a chapter is picked. It loads that chapter's topics, labels the chapter, clears
     * the topic and subtopic labels and sets FILTER_COUNT to "3". The chapter name is also stored
     * so the dialog can restore it after Apply.
     */
    public void setTopic(int position, String containerId, String type) {
        this.containerId = containerId;
        this.containerType = type;
        arraySubTopic = new ArrayList<>();
        arrayTopic = arrayChapter.get(position).getArr_filter();
        topicAdapter = new TopicAdapter(getActivity(), arrayTopic, this);
        rv_topic.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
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
        PPUConstants.FILTER_COUNT = "3";
        PPUConstants.FILTER_COUNT_VALUE_CHAPTER = arrayChapter.get(position).getRack_name();
        PPUConstants.FILTER_COUNT_VALUE_TOPIC = "";
    }

    /**
     * Called when a topic is picked. When the topic has no child list, arraySubTopic keeps
     * whatever it held before. FILTER_COUNT becomes "4".
     */
    public void setSubtopic(int position, String containerId, String type) {
        this.containerId = containerId;
        this.containerType = type;
        if (arrayTopic.get(position).getArr_filter() != null) {
            arraySubTopic = arrayTopic.get(position).getArr_filter();
        }
        subTopicAdapter = new SubTopicAdapter(getActivity(), arraySubTopic, this);
        rv_sub_topic.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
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
        PPUConstants.FILTER_COUNT = "4";
        PPUConstants.FILTER_COUNT_VALUE_TOPIC = arrayTopic.get(position).getRack_name();
        PPUConstants.FILTER_COUNT_VALUE_SUBTOPIC = "";
    }

    /**
     * Final level: shows the picked subtopic name, returns to the main panel and sets FILTER_COUNT
     * to "5".
     */
    public void setSubtopictext(int position, String containerId, String type) {
        this.containerId = containerId;
        this.containerType = type;
        tvSubtopicsel.setText(arraySubTopic.get(position).getRack_name());
        rv_sub_topic.setVisibility(View.GONE);
        lin_content.setVisibility(View.GONE);
        lin_main.setVisibility(View.VISIBLE);
        lin_bottom.setVisibility(View.VISIBLE);
        PPUConstants.FILTER_COUNT = "5";
        PPUConstants.FILTER_COUNT_VALUE_SUBTOPIC = arraySubTopic.get(position).getRack_name();
    }

    /**
     * Sets the container without touching labels or counts.
     */
    public void setRack(String containerId, String type) {
        this.containerId = containerId;
        this.containerType = type;
    }

    /**
     * Stores freemium usage from the status response into PPUConstants. Users with status "1" get
     * each attempted-test counter, and all others get the daily solution-view count. The keys are
     * read exactly as spelled, including attemted_half_tests, attemted_full_tests and
     * attemted_custom_tests; a missing key yields an empty string.
     */
    @Override
    public void getFreemiumStatus(String value) {
        if (ScreenUtils.checkStringNullSafety(value)) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                if (ScreenUtils.checkJsonObjectNullSafety(jsonObject)) {
                    if (jsonObject.optString("status").equalsIgnoreCase("1")) {
                        PPUConstants.freemium_user_subscribed_status = jsonObject.optString("user_status");
                        if (jsonObject.optString("user_status").equalsIgnoreCase("1")) {
                            PPUConstants.freemium_user_subscribed_status = jsonObject.optString("user_status");
                            PPUConstants.freemium_attempted_practice_tests = jsonObject.optString("attempted_practice_tests");
                            PPUConstants.freemium_attempted_recommended_tests = jsonObject.optString("attempted_recommended_tests");
                            PPUConstants.freemium_attempted_mock_tests = jsonObject.optString("attempted_mock_tests");
                            PPUConstants.freemium_attempted_test_series_hlf_sylbs_test = jsonObject.optString("attemted_half_tests");
                            PPUConstants.freemium_attempted_test_series_full_sylbs_test = jsonObject.optString("attemted_full_tests");
                            PPUConstants.freemium_attempted_test_series_part_test = jsonObject.optString("attempted_part_tests");
                            PPUConstants.freemium_attempted_trending_tests = jsonObject.optString("attempted_trending_tests");
                            PPUConstants.freemium_attempted_custom_tests = jsonObject.optString("attemted_custom_tests");
                            StaticUtilCommon.printLog("freemium", "practice:::::::::::" + PPUConstants.freemium_attempted_practice_tests);
                        } else {
                            PPUConstants.freemium_user_subscribed_status = jsonObject.optString("user_status");
                            PPUConstants.freemium_attempted_view_solution_count_freemium = jsonObject.optString("daily_solution_view_count");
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
     * Converts density-independent pixels to rounded pixels, for example 8 dp at density 2.0 gives
     * 16 px. It returns 0 if resources cannot be read, such as after detach.
     */
    private int dpToPx(int dp) {
        try {
            Resources r = getResources();
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * In androidx, Fragment.onAttach(Context) calls this overload when the host is an activity, so
     * both activity fields are set on attach. A host of another type fails the cast, which is
     * caught, leaving this field null.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            baseactivity_dashboard = (JuvetusDashboardActivity) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs after onCreateView, so the toolbar is bound by the time the drawer is attached to it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        baseactivity_dashboard.setupNavigationDrawer(toolbar);
    }

    /**
     * Creating grid layout of service items using recycler view
     */
    private void prepareAlbums() {

        // Shows the service groups as a one-column grid. Each call adds another
        // GridSpacingItemDecoration; with a spacing of dpToPx(0), which is 0, the extra
        // decorations add no offset.
        serviceAdapter = new AdapterServiceList(getActivity(), servicrList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        rv_services.setLayoutManager(gridLayoutManager);
        rv_services.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
        rv_services.setItemAnimator(new DefaultItemAnimator());
        rv_services.setAdapter(serviceAdapter);
        serviceAdapter.notifyDataSetChanged();
        linear_first_card.setVisibility(View.VISIBLE);
        rel_createTest.setVisibility(View.VISIBLE);
        performace_cardview.setVisibility(View.VISIBLE);
    }

    /**
     * Splits a fixed spacing across the columns of a grid so every gap is the same width.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, RecyclerView.State state) {
            // Column is position modulo span; with span 3, position 4 is in column 1.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            // With edges, span 3 and spacing 12: column 0 gets left 12 and right 4, column 1 gets
            // 8 and 8, column 2 gets 4 and 12. Every inner gap is 4 + 8 = 12 and the outer edges
            // are 12. Only the first row gets top spacing, and every row gets bottom spacing.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, span 3 and spacing 12: columns get left/right 0/8, 4/4 and 8/0,
                // so the outer edges are 0 and inner gaps stay 12. Top spacing goes on every row
                // except the first.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Starts the camera once permission is granted for CAMERA_REQUEST. An empty result array, as
     * when the request is cancelled, takes the toast branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case CAMERA_REQUEST: {
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        JuvetusDashboardActivity.photoHelper.startCamera();
                    } else {
                        Toast.makeText(getActivity(), LanguageConstants.camera_permission, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Refreshes per-visit state: daily freemium counters, the trial badge when flagged, the
     * category list after returning from bookmarks, the greeting, the school header and the
     * profile image. The bookmark reload is skipped while search results are visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkFreemium();
        if (PPUConstants.freemiumInfoReloadDashboard){
            getFreemiumInfo();
            PPUConstants.freemiumInfoReloadDashboard = false;
        }
        try {
            if (recycler_search.getVisibility() != View.VISIBLE && (PPUConstants.isFromBookmarks || PPUConstants.isFromBookmarks_Bookmarks)) {
                apiCall();
                PPUConstants.isFromBookmarks_Bookmarks = false;
                PPUConstants.isFromBookmarks = false;
            }
            txt_user_name.setText(pref.getString(PPUConstants.USERNAME, "") + "!");
            SharedPreferences sharedPreferences = SharedPrefrences.getSchoolIconDetail(getContext());
            // The school header needs both the enrolment flag and a non-empty school name from the
            // school-icon preferences; otherwise the name block gets a weight of 10 and the school
            // views are hidden.
            if (sharedPreferences.getBoolean("is_enrolled_from_school_for_dashboard", false)
                    && !TextUtils.isEmpty(sharedPreferences.getString("school_name_for_dashboard", ""))) {
                textViewSchoolName.setVisibility(View.VISIBLE);
                imageViewSchoolImage.setVisibility(View.VISIBLE);
                textViewSchoolName.setText(sharedPreferences.getString("school_name_for_dashboard", ""));
                setImage(sharedPreferences.getString("school_icon_for_dashboard", ""), imageViewSchoolImage);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 10);
                linearLayouUserName.setLayoutParams(params);
                textViewSchoolName.setVisibility(View.GONE);
                imageViewSchoolImage.setVisibility(View.GONE);
            }

            // A stored profile path is a directory containing profile.jpg; without one, the image
            // is loaded from the saved user image URL.
            if (Singleton.getInstance().profile_url != null && !Singleton.getInstance().profile_url.isEmpty()) {
                try {
                    loadImageFromStorage(Singleton.getInstance().profile_url);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                setImage(SharedPrefrences.getPreferences(getActivity()).getString(PPUConstants.USER_IMAGE, ""), user_pic_editor1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hides the keyboard that the search touch and OpenFilterDialog may have set to show.
        Objects.requireNonNull(getActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        hideKeyboardFrom();
    }

    /**
     * Loads the saved freemium list from "arr_freemium" and keeps it only if every entry's date
     * equals today's date in dd-MMM-yyyy form for the default locale. One mismatch empties the
     * in-memory list; the saved JSON itself is left unchanged.
     */
    private void checkFreemium() {
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String formattedDate = sdf.format(currentTime);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("arr_freemium", null);
        Type type = new TypeToken<ArrayList<Freemium_Model>>() {
        }.getType();
        PPUConstants.arr_freemium = gson.fromJson(json, type);

        if (PPUConstants.arr_freemium == null) {
            PPUConstants.arr_freemium = new ArrayList<>();
        }

        if (PPUConstants.arr_freemium.size() > 0) {
            for (int i = 0; i < PPUConstants.arr_freemium.size(); i++) {
                if (!formattedDate.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getDate())) {
                    PPUConstants.arr_freemium = new ArrayList<>();
                    return;
                }
            }
        }
    }

    /**
     * Rebinds the category list to a new adapter, then acts on a pending push: type "9" builds the
     * hidden filter dialog and auto-selects the notified filter, and type "12" schedules a scroll
     * to the high-value section.
     */
    private void setAdapter() {
        rvCategorization.setAdapter(new JuvetusCategoryAdapter(getActivity(), categories));
        ViewCompat.setNestedScrollingEnabled(rvCategorization, false);

        if (PPUConstants.PUSH_NOTIFICATION_TYPE != null
                && !PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("")) {
            if (PPUConstants.PUSH_NOTIFICATION_TYPE
                    .equalsIgnoreCase("9")) {
                OpenFilterDialog();
                callAutoFilter();
            }
        }
        if (PPUConstants.PUSH_NOTIFICATION_TYPE != null
                && !PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("")) {
            if (PPUConstants.PUSH_NOTIFICATION_TYPE
                    .equalsIgnoreCase("12")) {
                callHighValueSection();
            }
        }
    }

    /**
     * Waits 5000 ms for the list to lay out, then scrolls the outer scroll view to the bottom of
     * the last category whose name matches "High Value Question" case-insensitively. With no match
     * the position stays -1, findViewByPosition returns null, and the resulting exception is
     * caught, so nothing scrolls.
     */
    private void callHighValueSection() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    PPUConstants.PUSH_NOTIFICATION_TYPE = "";
                    int highValuePosition = -1;
                    if (categories != null && categories.size() > 0) {
                        for (int i = 0; i < categories.size(); i++) {
                            String CategoryName = categories.get(i).getCategoryName();
                            if (CategoryName.equalsIgnoreCase("High Value Question")) {
                                highValuePosition = i;
                            }
                        }
                    }
                    // The row's bottom is measured within the category list, and that value is
                    // used as the scroll target of the outer NestedScrollView.
                    final float y = Objects.requireNonNull(rvCategorization.getLayoutManager()).findViewByPosition(highValuePosition).getBottom();
                    nestedScroll.post(new Runnable() {
                        @Override
                        public void run() {
                            // fling(0) stops any fling in progress so the smooth scroll starts
                            // from rest.
                            nestedScroll.fling(0);
                            nestedScroll.smoothScrollTo(0, (int) y);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 5000);
    }

    /**
     * Works out the container to load: type "3" when none is stored, and the class id from
     * preferences when none is set. The results are mirrored into PPUConstants and the request
     * fields, then the dashboard request is submitted when the network is available. Push type
     * "11" also launches the trending test.
     */
    private void apiCall() {
        SharedPreferences pref = SharedPrefrences.getPreferences(getActivity());
        PPUConstants.JUVETUS_BOARD_ID = pref.getString(PPUConstants.USER_BOARD_ID, "");
        if (PPUConstants.DASHBOARD_CONTAINER_TYPE.equalsIgnoreCase("")) {
            containerType = "3";
        } else {
            containerType = PPUConstants.DASHBOARD_CONTAINER_TYPE;
        }
        if (PPUConstants.JUVETUS_CLASS_ID.equalsIgnoreCase("")) {
            PPUConstants.JUVETUS_CLASS_ID = pref.getString(PPUConstants.USER_CLASS_ID, "");
        }
        containerId = PPUConstants.JUVETUS_CLASS_ID;
        // The container id and the class id are the same value here, so the first load is at class
        // level.
        PPUConstants.JUVETUS_CONTENIER_ID = PPUConstants.JUVETUS_CLASS_ID;
        PPUConstants.DASHBOARD_CONTAINER_TYPE = containerType;
        boardId = PPUConstants.JUVETUS_BOARD_ID;
        classId = PPUConstants.JUVETUS_CLASS_ID;

        userId = pref.getString(PPUConstants.USERID, "");
        studentName = pref.getString(PPUConstants.USERNAME, "");
        if (CheckConnection.checkingMyNetworkConncetion(getActivity())) {
            submitRequest(containerId, containerType, boardId, classId, userId);
        } else {
            Toast.makeText(getActivity(), LanguageConstants.internet_problem,
                    Toast.LENGTH_SHORT).show();
            mShimmerViewContainer.setVisibility(View.GONE);
        }

        if (PPUConstants.PUSH_NOTIFICATION_TYPE != null
                && !PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("")) {
            if (PPUConstants.PUSH_NOTIFICATION_TYPE
                    .equalsIgnoreCase("11")) {
                callPNMostTrendingTest();

            }
        }
    }

    /**
     * Clears the push type before launching, so a later apiCall does not start the same test
     * again. The test is opened in normal mode as a practice test from the stored
     * push-notification board, class, paper type and paper id.
     */
    private void callPNMostTrendingTest() {
        PPUConstants.PUSH_NOTIFICATION_TYPE = "";
        try {
            new GetTestData(getActivity(),
                    PPUConstants.serverFalvour.ordinal(),
                    userId, studentName, PPUConstants.student_type,
                    PPUConstants.push_notification_board_id,
                    PPUConstants.push_notification_class_id,
                    PPUConstants.push_notification_paper_type,
                    PPUConstants.push_notification_paper_id, "",
                    TestEngineMode.NORMAL_MODE,
                    PaperModuleType.PRACTICE_TEST).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the dashboard request in the background and fills the dashboard on the main thread.
     * The constructor values are stored, but createJsonToPost reads the fragment's own fields;
     * they match because apiCall sets those fields just before submitRequest.
     */
    public class GetCategoryWiseData extends AsyncTask<Void, Void, String> {
        String containerId, containerType, boardId, classId, userId;

        public GetCategoryWiseData(String containerId, String containerType, String boardId, String classId, String userId) {
            this.containerId = containerId;
            this.containerType = containerType;
            this.boardId = boardId;
            this.classId = classId;
            this.userId = userId;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Sends the JSON built with the action testprep_dashboard_progressive to the
            // same-named endpoint under JUVETUS_HIGH_BASE_URL.
            return WebUtils.getPostResponce(createJsonToPost("testprep_dashboard_progressive").toString(), PPUConstants.JUVETUS_HIGH_BASE_URL + "/testprep_dashboard_progressive");
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Every dashboard response, including a failed one, first loads the cached filter
                // tree and starts a fresh rack-info request.
                checkFilterData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (result != null && result.length() > 0) {
                    Log.e("RESULTTTTb ", result);
                    Gson gson = new Gson();

                    ModelJuvetusCategory groupData = gson.fromJson(result, ModelJuvetusCategory.class);
                    TestEngineConstants.CLASS_ID = classId;
                    if (groupData != null) {
                        // The share-question flag is copied to both this app's constants and the
                        // test engine's constants so both read the same value.
                        PPUConstants.IS_SHARE_QUESTION_SHOW = groupData.isShare_question_flag();
                        TestEngineConstants.IS_SHARE_QUESTION_SHOW = groupData.isShare_question_flag();
                        if (groupData.getServiceGroups() != null && groupData.getServiceGroups().size() > 0) {
                            servicrList = groupData.getServiceGroups();
                            Log.e("RESULTTTTb ", "" + servicrList.size());
                            prepareAlbums();
                        }
                        // An empty or missing category list shows the no-result panel and hides
                        // the placeholder; a filled list keeps the placeholder visible in this
                        // path.
                        categories = groupData.getCategories();
                        if (categories != null && categories.size() > 0) {
                            setAdapter();
                            rvCategorization.setVisibility(View.VISIBLE);
                            rel_noResult.setVisibility(View.GONE);
                        } else {
                            rvCategorization.setVisibility(View.GONE);
                            rel_noResult.setVisibility(View.VISIBLE);
                            txt_search_no_result.setText("No Result Found!");
                            txt_search_no_result2.setText("We could not find what are you looking for");
                            mShimmerViewContainer.setVisibility(View.GONE);
                        }
                    } else {
                        rvCategorization.setVisibility(View.GONE);
                        rel_noResult.setVisibility(View.VISIBLE);
                        txt_search_no_result.setText("No Result Found!");
                        txt_search_no_result2.setText("We could not find what are you looking for");
                        mShimmerViewContainer.setVisibility(View.GONE);
                    }

                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Runs one GetCategoryWiseData on a new pool of 60 core and 80 maximum threads with a queue of
     * 80 and a 10-second keep-alive. After 180000 ms, which is 3 minutes, a task still running
     * while the device is offline is cancelled and an offline message is shown; a task still
     * running while online is left alone.
     */
    private void submitRequest(String containerId, String containerType, String boardId, String classId, String userId) {
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>(80);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(60, 80, 10, TimeUnit.SECONDS, queue);
        final GetCategoryWiseData getCategoryWiseData = new GetCategoryWiseData(containerId, containerType, boardId, classId, userId);
        getCategoryWiseData.executeOnExecutor(executor);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getCategoryWiseData.getStatus() == AsyncTask.Status.RUNNING) {
                    if (!CheckConnection.checkingMyNetworkConncetion(getActivity())) {
                        getCategoryWiseData.cancel(true);
                        mShimmerViewContainer.setVisibility(View.GONE);
                        rel_noResult.setVisibility(View.VISIBLE);
                        txt_search_no_result.setText("Internet not available!");
                        txt_search_no_result2.setText("Check your internet connectivity and try again!");
                    }

                }
            }
        }, 180000);
    }

    /**
     * Shows a non-cancelable dialog listing six trial features; only the close icon dismisses it,
     * since outside taps and back are disabled.
     */
    protected void trialInfoPopup() {

        final Dialog customInstructionsDialog;
        try {
            if (Device_info.isTablet(getActivity()))
                customInstructionsDialog = new Dialog(getActivity(), R.style.Instruction_Dialog_tab2);
            else
                customInstructionsDialog = new Dialog(getActivity(), R.style.Instruction_Dialog);

            customInstructionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (customInstructionsDialog.getWindow() != null)
                customInstructionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View customInstructionsDialogView = li.inflate(R.layout.dialog_info_free_trial, null);

            customInstructionsDialog.setContentView(customInstructionsDialogView);
            customInstructionsDialog.setCanceledOnTouchOutside(false);
            customInstructionsDialog.setCancelable(false);

            String[] name = {"Get Solutions to your unlimited Queries ",
                    "Practice Questions from Previous Year Papers.",
                    "Customized & personalized tests based on your engagement and performance.",
                    "Access to unlimited part tests, half syllabus, and mock tests.",
                    "Access to customized tests that can be created as per your interest.",
                    "Access to trending test and full test series."};

            RecyclerView rv_module_list = customInstructionsDialogView.findViewById(R.id.rv_module_list);
            ImageView ivCancel = customInstructionsDialogView.findViewById(R.id.ivCancel);


            AdapterFreeTrialInfo adapterModuleList = new AdapterFreeTrialInfo(getActivity(), name);
            rv_module_list.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_module_list.setLayoutManager(layoutManager);
            rv_module_list.setAdapter(adapterModuleList);

            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (customInstructionsDialog != null) {
                        customInstructionsDialog.dismiss();
                    }

                }
            });


            customInstructionsDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the dashboard POST body with keys taken from string resources. The checksum is
     * computed from the same fragment fields, so they must be set before this runs.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(getActivity().getString(R.string.board_id), boardId);
            jsonObject.put(getActivity().getString(R.string.class_id), classId);
            jsonObject.put(getActivity().getString(R.string.student_id), userId);
            jsonObject.put(getActivity().getString(R.string.student_type), PPUConstants.student_type);
            jsonObject.put(getActivity().getString(R.string.container_id), containerId);
            jsonObject.put(getActivity().getString(R.string.container_type), containerType);
            jsonObject.put(getActivity().getString(R.string.action), action);
            jsonObject.put(getActivity().getString(R.string.checksum), createChecksum());
            Log.e("Dashboard Details:", "" + jsonObject.toString());
            Log.e("Dashboard Details:", PPUConstants.JUVETUS_BASE_URL + "/testprep_dashboard_progressive");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Joins userId, student type, boardId, classId, containerId and the salt with colons in that
     * order, upper-cases the whole string and hashes it with MD5. For user "ab12", type 1, board
     * 3, class 7 and container 7 the hashed text starts "AB12:1:3:7:7:". The order must match what
     * the server expects.
     */
    private String createChecksum() {
        String keyword = userId + ":" + PPUConstants.student_type + ":" + boardId + ":" + classId + ":" + containerId + ":" + CHECKSUM_SALT;
        return WebUtils.getMD5EncryptedString(keyword.toUpperCase());
    }


    /**
     * Shows a non-cancelable two-column dialog pairing the six icons with the six captions by
     * index. Both the bottom bar and the close icon record isEducativePopup as true through the
     * editor from onCreate before dismissing.
     */
    protected void educativePopup() {
        final Dialog customInstructionsDialog;
        try {
            if (Device_info.isTablet(getActivity())) {
                customInstructionsDialog = new Dialog(getActivity(), R.style.Instruction_Dialog_tab2);
            } else {
                customInstructionsDialog = new Dialog(getActivity(), R.style.Instruction_Dialog);
            }

            customInstructionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (customInstructionsDialog.getWindow() != null) {
                customInstructionsDialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }

            LayoutInflater li = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View customInstructionsDialogView = li.inflate(R.layout.dialog_educative, null);

            customInstructionsDialog.setContentView(customInstructionsDialogView);
            customInstructionsDialog.setCanceledOnTouchOutside(false);
            customInstructionsDialog.setCancelable(false);


            int array_of_drawables_images_url[] = new int[]{
                    R.drawable.ic_personalized,
                    R.drawable.ic_query_juvts,
                    R.drawable.ic_unlmtd_juvts,
                    R.drawable.ic_analysis_report,
                    R.drawable.ic_mock_test_juvts,
                    R.drawable.ic_pyp_juvts
            };

            String[] name = {"Personalised and Recommended Tests",
                    "Instant Resolution to your image & text based queries",
                    "Exhaustive Practice Questions created by experts",
                    "In-Depth Reports & Analytics",
                    "Full and Part Length Mock Tests and Test Series",
                    "Previous Year Papers"
            };

            RecyclerView rv_module_list = customInstructionsDialogView.findViewById(R.id.rv_module_list);
            ImageView ivCancel = customInstructionsDialogView.findViewById(R.id.ivCancel);


            rv_module_list.setFocusable(false);
            // Passes a spacing value of 48 to EqualSpacingItemDecoration for the module grid.
            rv_module_list.addItemDecoration(new EqualSpacingItemDecoration(48));
            RelativeLayout rel_bottom = customInstructionsDialogView.findViewById(R.id.rel_bottom);
            TextView jee_header = customInstructionsDialogView.findViewById(R.id.jee_header);
            TextView jee_text = customInstructionsDialogView.findViewById(R.id.jee_text);
            jee_header.setSelected(true);
            jee_text.setSelected(true);

            AdapterEducativeModuleList adapterModuleList = new AdapterEducativeModuleList(getActivity(), array_of_drawables_images_url, name);
            rv_module_list.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // The LinearLayoutManager built above is not attached; the list uses a two-column
            // GridLayoutManager.
            rv_module_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rv_module_list.setAdapter(adapterModuleList);


            rel_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putBoolean("isEducativePopup", true);
                    editor.apply();
                    if (customInstructionsDialog != null) {
                        customInstructionsDialog.dismiss();
                    }

                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putBoolean("isEducativePopup", true);
                    editor.apply();
                    if (customInstructionsDialog != null) {
                        customInstructionsDialog.dismiss();
                    }
                }
            });

            customInstructionsDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the filter tree with action get_rack_info for a board. The checksum covers only the
     * board id and the salt, and user_id is stored but not placed in the post body.
     */
    public class DeviceRegisterStatusAsyncTask extends AsyncTask<Void, Void, String> {

        String result, url = "";
        String user_id, board_id;

        DeviceRegisterStatusAsyncTask(String user_id, String board_id) {
            result = "";
            this.user_id = user_id;
            this.board_id = board_id;
        }

        @Override
        protected String doInBackground(Void... params) {
            // For board "3" the hashed text is "3:" followed by the upper-cased salt.
            String keyword = board_id + ":" + CHECKSUM_SALT;
            String checksum = WebUtils.getMD5EncryptedString(keyword.toUpperCase());

            JSONObject postData = createLoginWithPasswordPostData(checksum, user_id, board_id);

            String response = WebUtils.getPostResponce(postData.toString(), PPUConstants.JUVETUS_BASE_URL + "/get_rack_info");
            System.out.println("APII " + postData + "::" + PPUConstants.JUVETUS_BASE_URL + "/get_rack_info");

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            System.out.println("APII check_device_register_status_task");
            List<JSONObject> jsonValues = new ArrayList<JSONObject>();

            // The response must be a JSON array. Each element with a non-empty status is parsed
            // and reopens the filter gate; because ParseDataFilter rebuilds arrayclass each time,
            // the last such element wins. A non-array response is caught and leaves the gate
            // unchanged.
            if (result != null && result.length() > 0) {
                Log.e("RESULTTTTb ", result);
                try {
                    JSONArray array = new JSONArray(result);
                    for (int k = 0; k < array.length(); k++) {
                        JSONObject jsonObjectd = array.optJSONObject(k);
                        String status = jsonObjectd.optString("status");
                        String patch_version = jsonObjectd.optString("patch_version");

                        if (status != null && status.length() > 0) {
                            ParseDataFilter(jsonObjectd, patch_version);
                            openFilter = true;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts only board_id, action and checksum; the userId parameter is not included.
     */
    private JSONObject createLoginWithPasswordPostData(String checksum, String userId, String board_id) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("board_id", board_id);
            postData.put("action", "get_rack_info");
            postData.put("checksum", checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * Rebuilds the class, subject, unit, chapter, topic and subtopic tree from nested "rack_info"
     * arrays, copying the same seven fields at every level. A node without "rack_info" gets no
     * child list set. For one class with one subject whose two units hold three chapters each,
     * arrayclass.get(0) has one subject, which has two units of three chapters.
     */
    private void ParseDataFilter(JSONObject jsonObjectd, String patch_version) {
        arrayclass = new ArrayList<>();
        if (jsonObjectd != null) {
            JSONArray rack_info = jsonObjectd.optJSONArray("rack_info");

            if (rack_info.length() > 0) {
                for (int l = 0; l < rack_info.length(); l++) {
                    JSONObject rackinfo = rack_info.optJSONObject(l);
                    Filter_MOdel filter_modelclass = new Filter_MOdel();
                    filter_modelclass.setCode(rackinfo.optString("code"));
                    filter_modelclass.setIcon(rackinfo.optString("icon"));
                    filter_modelclass.setRack_container_id(rackinfo.optString("rack_container_id"));
                    filter_modelclass.setRack_id(rackinfo.optString("rack_id"));
                    filter_modelclass.setRack_type_id(rackinfo.optString("rack_type_id"));
                    filter_modelclass.setRack_name(rackinfo.optString("rack_name"));
                    filter_modelclass.setRack_type_name(rackinfo.optString("rack_type_name"));
                    //       for subject
                    arraysubject = new ArrayList<>();
                    // The shared level arrays are reused as scratch lists while parsing, so
                    // afterwards they hold only the last branch built; the selection setters
                    // reassign them when the user picks a level.
                    if (rackinfo.has("rack_info")) {
                        JSONArray rack_info_chils = rackinfo.optJSONArray("rack_info");
                        for (int b = 0; b < rack_info_chils.length(); b++) {
                            JSONObject rackinfo_rackinfo = rack_info_chils.optJSONObject(b);
                            Filter_MOdel filter_modelclass_subject = new Filter_MOdel();
                            filter_modelclass_subject.setCode(rackinfo_rackinfo.optString("code"));
                            filter_modelclass_subject.setIcon(rackinfo_rackinfo.optString("icon"));
                            filter_modelclass_subject.setRack_container_id(rackinfo_rackinfo.optString("rack_container_id"));
                            filter_modelclass_subject.setRack_id(rackinfo_rackinfo.optString("rack_id"));
                            filter_modelclass_subject.setRack_type_id(rackinfo_rackinfo.optString("rack_type_id"));
                            filter_modelclass_subject.setRack_name(rackinfo_rackinfo.optString("rack_name"));
                            filter_modelclass_subject.setRack_type_name(rackinfo_rackinfo.optString("rack_type_name"));


                            //       for Units
                            arrayUnit = new ArrayList<>();
                            if (rackinfo_rackinfo.has("rack_info")) {
                                JSONArray unit_array = rackinfo_rackinfo.optJSONArray("rack_info");
                                for (int c = 0; c < unit_array.length(); c++) {
                                    JSONObject unit_rackinfo = unit_array.optJSONObject(c);
                                    Filter_MOdel filter_modelclass_unit = new Filter_MOdel();
                                    filter_modelclass_unit.setCode(unit_rackinfo.optString("code"));
                                    filter_modelclass_unit.setIcon(unit_rackinfo.optString("icon"));
                                    filter_modelclass_unit.setRack_container_id(unit_rackinfo.optString("rack_container_id"));
                                    filter_modelclass_unit.setRack_id(unit_rackinfo.optString("rack_id"));
                                    filter_modelclass_unit.setRack_type_id(unit_rackinfo.optString("rack_type_id"));
                                    filter_modelclass_unit.setRack_name(unit_rackinfo.optString("rack_name"));
                                    filter_modelclass_unit.setRack_type_name(unit_rackinfo.optString("rack_type_name"));


                                    //       for Chapter
                                    arrayChapter = new ArrayList<>();

                                    if (unit_rackinfo.has("rack_info")) {
                                        JSONArray chapter_array = unit_rackinfo.optJSONArray("rack_info");
                                        for (int d = 0; d < chapter_array.length(); d++) {
                                            JSONObject chapter_rackinfo = chapter_array.optJSONObject(d);
                                            Filter_MOdel filter_modelclass_chapter = new Filter_MOdel();
                                            filter_modelclass_chapter.setCode(chapter_rackinfo.optString("code"));
                                            filter_modelclass_chapter.setIcon(chapter_rackinfo.optString("icon"));
                                            filter_modelclass_chapter.setRack_container_id(chapter_rackinfo.optString("rack_container_id"));
                                            filter_modelclass_chapter.setRack_id(chapter_rackinfo.optString("rack_id"));
                                            filter_modelclass_chapter.setRack_type_id(chapter_rackinfo.optString("rack_type_id"));
                                            filter_modelclass_chapter.setRack_name(chapter_rackinfo.optString("rack_name"));
                                            filter_modelclass_chapter.setRack_type_name(chapter_rackinfo.optString("rack_type_name"));

                                            //       for Topic
                                            arrayTopic = new ArrayList<>();

                                            if (chapter_rackinfo.has("rack_info")) {
                                                JSONArray topic_array = chapter_rackinfo.optJSONArray("rack_info");
                                                for (int e = 0; e < topic_array.length(); e++) {
                                                    JSONObject topic_rackinfo = topic_array.optJSONObject(e);
                                                    Filter_MOdel filter_modelclass_topic = new Filter_MOdel();
                                                    filter_modelclass_topic.setCode(topic_rackinfo.optString("code"));
                                                    filter_modelclass_topic.setIcon(topic_rackinfo.optString("icon"));
                                                    filter_modelclass_topic.setRack_container_id(topic_rackinfo.optString("rack_container_id"));
                                                    filter_modelclass_topic.setRack_id(topic_rackinfo.optString("rack_id"));
                                                    filter_modelclass_topic.setRack_type_id(topic_rackinfo.optString("rack_type_id"));
                                                    filter_modelclass_topic.setRack_name(topic_rackinfo.optString("rack_name"));
                                                    filter_modelclass_topic.setRack_type_name(topic_rackinfo.optString("rack_type_name"));

                                                    //       for SubTopic
                                                    arraySubTopic = new ArrayList<>();

                                                    if (topic_rackinfo.has("rack_info")) {
                                                        JSONArray subtopic_array = topic_rackinfo.optJSONArray("rack_info");
                                                        for (int f = 0; f < subtopic_array.length(); f++) {
                                                            JSONObject subtopic_rackinfo = subtopic_array.optJSONObject(f);
                                                            Filter_MOdel filter_modelclass_subtopic = new Filter_MOdel();
                                                            filter_modelclass_subtopic.setCode(subtopic_rackinfo.optString("code"));
                                                            filter_modelclass_subtopic.setIcon(subtopic_rackinfo.optString("icon"));
                                                            filter_modelclass_subtopic.setRack_container_id(subtopic_rackinfo.optString("rack_container_id"));
                                                            filter_modelclass_subtopic.setRack_id(subtopic_rackinfo.optString("rack_id"));
                                                            filter_modelclass_subtopic.setRack_type_id(subtopic_rackinfo.optString("rack_type_id"));
                                                            filter_modelclass_subtopic.setRack_name(subtopic_rackinfo.optString("rack_name"));
                                                            filter_modelclass_subtopic.setRack_type_name(subtopic_rackinfo.optString("rack_type_name"));
                                                            arraySubTopic.add(filter_modelclass_subtopic);
                                                        }
                                                        filter_modelclass_topic.setArr_filter(arraySubTopic);
                                                    }
                                                    arrayTopic.add(filter_modelclass_topic);
                                                }
                                                filter_modelclass_chapter.setArr_filter(arrayTopic);
                                            }
                                            arrayChapter.add(filter_modelclass_chapter);
                                        }
                                        filter_modelclass_unit.setArr_filter(arrayChapter);
                                    }
                                    arrayUnit.add(filter_modelclass_unit);
                                }
                                filter_modelclass_subject.setArr_filter(arrayUnit);
                            }
                            arraysubject.add(filter_modelclass_subject);
                        }
                        filter_modelclass.setArr_filter(arraysubject);
                    }


                    arrayclass.add(filter_modelclass);
                }

                try {
                    // The parsed tree is cached for the current board on a background thread; a
                    // failure is printed and the in-memory tree is still used.
                    saveDataonDb(patch_version, arrayclass);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Serializes the tree with the gson field from onCreateView and publishes it to
     * PPUConstants.arrayclass_filter. It then updates the cached row for the board if one exists,
     * or inserts a new one. The work runs on a plain background thread, so it does not block the
     * UI.
     */
    private void saveDataonDb(String patch_version, ArrayList<Filter_MOdel> arrayclassupdattion) {

        Thread call_dui = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (arrayclassupdattion != null && arrayclassupdattion.size() > 0) {
                        String board_id_new = PPUConstants.JUVETUS_BOARD_ID;

                        PPUConstants.arrayclass_filter = arrayclassupdattion;
                        String arrayclass_data = gson.toJson(arrayclassupdattion);


                        ContentValues values = new ContentValues();
                        values.put("board_id", board_id_new);
                        values.put("lpt_data_learn", arrayclass_data);
                        values.put("patch_version", patch_version);

                        dbhlpr = new DbManager(getActivity());

                        isAvaliable = dbhlpr.isAvailableLPTOFFline(board_id_new);

                        if (isAvaliable) {
                            dbhlpr = new DbManager(getActivity());
                            dbhlpr.updateFilterOfflineData(values, board_id_new);
                            Log.e("bl", "update in Db");
                        } else {
                            dbhlpr = new DbManager(getActivity());
                            dbhlpr.insertFilterOffline(values);
                            Log.e("bl", "insert in Db");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        call_dui.start();
    }

    /**
     * Loads the cached tree for the current board so the filter dialog can open before the network
     * replies. Every path, including an empty cache or a failed read, then requests fresh rack
     * info with an empty user id.
     */
    private void checkFilterData() {
        String board_id_new = PPUConstants.JUVETUS_BOARD_ID;
        dbhlpr = new DbManager(getActivity());
        dbhlpr.openDatabase();
        String lpt_data_learn = "";
        try {
            lpt_data_learn = dbhlpr.getLPTOfflineDataLearn(board_id_new);
            arrayclass = new Gson().fromJson(lpt_data_learn, new TypeToken<ArrayList<Filter_MOdel>>() {
            }.getType());
            if (arrayclass != null && arrayclass.size() > 0) {
                CheckDashBoardStaus("", board_id_new);
            } else {
                CheckDashBoardStaus("", board_id_new);
            }
        } catch (Exception e) {
            CheckDashBoardStaus("", board_id_new);
            e.printStackTrace();
        }
    }

    /**
     * Fills the class row and the subject row for the stored class position. An empty
     * FILTER_COUNT_VALUE_CLASS uses class 0, and "2" uses arrayclass.get(2). An empty arrayclass
     * makes get throw, which callers catch.
     */
    private void setClassAndSubject() {
        jeeClassAdapter = new JeeClassAdapterNw(getActivity(), arrayclass, this);
        rv_class.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_class.setItemAnimator(new DefaultItemAnimator());
        rv_class.setAdapter(jeeClassAdapter);
        if (PPUConstants.FILTER_COUNT_VALUE_CLASS.equalsIgnoreCase("")) {
            arraysubject = arrayclass.get(0).getArr_filter();
        } else {
            arraysubject = arrayclass.get(Integer.parseInt(PPUConstants.FILTER_COUNT_VALUE_CLASS)).getArr_filter();
        }
        jeeSubjectAdapter = new JeeSubjectAdapter(getActivity(), arraysubject, this);
        rv_subject.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_subject.setItemAnimator(new DefaultItemAnimator());
        rv_subject.setAdapter(jeeSubjectAdapter);
    }

    /**
     * Shows the loader while recent keywords are fetched; getSearchRecentKeywords hides it when
     * the reply arrives.
     */
    private void getRecentKeywordssearched() {
        showsearchLoader(true);
        StaticUtilCommon.printLog("EM", "getRecentSearchdata called ");
        GetSearchRecentKeywordsTask getRecentSearchdata = new GetSearchRecentKeywordsTask(getContext(), this);
    }

    /**
     * Shows the loader while keyword matches for the typed text are fetched; getKeyword hides it
     * and filters the list.
     */
    private void SearchKeywordfromString(String search_keyword) {
        showsearchLoader(true);
        StaticUtilCommon.printLog("EM", "getSearchByKeyword called , keyword value " + search_keyword);
        GetKeywordTask getKeywordTask = new GetKeywordTask(getContext(), search_keyword, this);
    }

    /**
     * Hides the suggestion list, restores the plain search-box background and, for a non-empty
     * keyword, asks the server for the given result range. The reply arrives in getSearchQuestion.
     */
    private void getQuestionbByKeywordSearch(String keyword, int start_index, int end_index) {
        recycler_recent_search.setVisibility(View.GONE);
        frame_serch.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_white_fill));
        StaticUtilCommon.printLog("EM", "getQuestionbByKeywordSearch called , keyword value " + keyword);
        StaticUtilCommon.printLog("EM", "getQuestionbByKeywordSearch called , start value " + start_index);
        StaticUtilCommon.printLog("EM", "getQuestionbByKeywordSearch called , end value " + end_index);
        if (keyword != null && !keyword.isEmpty()) {
            GetSearchQuestionByKeywordTask getSearchQuestionByKeywordTask = new GetSearchQuestionByKeywordTask(getContext(), keyword, start_index, end_index, this);
        }
    }

    /**
     * Hides the keyboard only when some view in the activity has focus; with no focused view there
     * is no window token to use.
     */
    private void hideKeyboardFrom() {
        View views = getActivity().getCurrentFocus();
        if (views != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(views.getWindowToken(), 0);
        }
    }

    /**
     * Showing results hides the filter bar and turns the search icon into a cross; the category
     * list is hidden only when the no-result panel is showing. Hiding resets paging to 0 and 10,
     * clears the text, and restores the category list, first card and virtual-class card.
     */
    public void showSearchresult(boolean showResult) {
        if (showResult) {
            if (rel_noResult.getVisibility() == View.VISIBLE) {
                rel_search_parent.setVisibility(View.GONE);
                rvCategorization.setVisibility(View.GONE);
            } else {
                rel_search_parent.setVisibility(View.VISIBLE);
            }
            rel_filter_main.setVisibility(View.GONE);
            img_search.setImageResource(R.drawable.cross_icon);
        } else {
            rel_noResult.setVisibility(View.GONE);
            IssearchResultShown = false;
            search_start_index = 0;
            search_end_index = search_start_index + search_interval;
            recycler_search.setVisibility(View.GONE);
            rel_search_parent.setVisibility(View.GONE);
            recycler_recent_search.setVisibility(View.GONE);
            frame_serch.setBackground(getActivity().getResources().getDrawable(R.drawable.circular_white_fill));
            rel_filter_main.setVisibility(View.VISIBLE);
            img_search.setImageResource(R.drawable.search_nw);
            edSearch.setText("");
            edSearch.setHint("Type in or upload your question to search");
            edSearch.setCursorVisible(false);
            rvCategorization.setVisibility(View.VISIBLE);
            linear_first_card.setVisibility(View.VISIBLE);
            rel_virtual_class_main.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The spinner and the search icon take turns in the same spot, so the icon cannot be tapped
     * while a request is loading.
     */
    private void showsearchLoader(boolean showLoader) {
        if (showLoader) {
            progress_search.setVisibility(View.VISIBLE);
            img_search.setVisibility(View.GONE);
        } else {
            progress_search.setVisibility(View.GONE);
            img_search.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves a bitmap as a full-quality JPEG in the app's private "Images" directory and returns a
     * Uri built from the plain file path, which has no scheme.
     */
    public static Uri saveImageToInternalStorage(Context context, Bitmap bitmapImage) {
        // The name is precise only to the minute, so two saves within the same minute write to the
        // same file "snap_extra_<ddMMyyyy_HHmm>.jpg".
        String nameimage = "extra_" + new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date()) + ".jpg";
        // Get the context wrapper instance
        ContextWrapper wrapper = new ContextWrapper(context);
        File file = wrapper.getDir("Images", Context.MODE_PRIVATE);
        file = new File(file, "snap_" + nameimage);
        try {
            OutputStream stream = null;
            stream = new FileOutputStream(file);
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The Uri is returned even when writing failed, so the file it points to may be missing.
        Uri savedImageURI = Uri.parse(file.getAbsolutePath());
        return savedImageURI;
    }

    /**
     * Runs a search for text read from the camera image. setText fires the text watcher, which
     * also resets paging, and the request then covers results 0 to 10.
     */
    public void SearchCameraText(String search_text) {
        StaticUtilCommon.printLoge("EM", "DashboardJuventusDashboard SearchCameraText called");
        if (search_text != null && !search_text.isEmpty()) {
            search_start_index = 0;
            search_end_index = 0;
            searchQuestionModelList = new ArrayList<>();
            showsearchLoader(true);
            edSearch.setText(search_text);
            search_end_index = search_start_index + search_interval;
            getQuestionbByKeywordSearch(search_text, search_start_index, search_end_index);
        }
    }

    /**
     * Removes repeated comma-separated entries while keeping first-seen order. "a, b,a" splits to
     * a, b, a, dedupes to a, b and returns "a,b". The comparison is case-sensitive, so "Physics"
     * and "physics" both stay; a blank input returns "".
     */
    public String removeDuplicates(String s) {

        // split the string into words
        String words[] = s.trim().split(",\\s*");

        // Create a LinkedHashSet
        LinkedHashSet<String> orderedSet = new LinkedHashSet<String>(Arrays.asList(words));

        // Get the elements of the Set
        Iterator<String> it = orderedSet.iterator();
        // The first element seeds the builder so the loop can put a comma before each later one
        // without leaving a trailing comma.
        StringBuilder sb = new StringBuilder(it.hasNext() ? it.next() : "");

        while (it.hasNext()) {
            sb.append(',').append(it.next());
        }
        return sb.toString();
    }

    /**
     * Decodes profile.jpg from the given directory. A missing file throws FileNotFoundException to
     * onResume, and an undecodable file yields a null bitmap that clears the image.
     */
    private void loadImageFromStorage(String path) throws FileNotFoundException {
        File f = new File(path, "profile.jpg");
        Bitmap b = BitmapFactory.decodeStream(new FileInputStream(f));
        user_pic_editor1.setImageBitmap(b);
    }

    /**
     * Inserts a density folder after the first "app" in the URL. For "x/app/icons/a.png" at
     * density 2.0 this loads "x/app/3x/icons/a.png". A URL without "app", or an empty one, throws
     * on index 1 and the catch loads the unchanged URL with the profile placeholder, skipping
     * empty URLs.
     */
    private void setImage(String imageUrl, ImageView imageView) {
        try {
            String density = getDensityName(getContext());
            // split("app") splits at every occurrence, so only the text between the first and
            // second "app" is kept; "x/app/apple.png" becomes "x/app/3x/".
            String urlBeforeApp = imageUrl.split("app")[0];
            String urlAfterApp = imageUrl.split("app")[1];
            String url = urlBeforeApp + "app" + "/" + density + urlAfterApp;
            if (imageUrl != null && !imageUrl.isEmpty()) {
                Picasso.with(baseActivityDashboardContext).load(url).placeholder(R.drawable.school_icon_dashboard).
                        error(R.drawable.school_icon_dashboard).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                Picasso.with(baseActivityDashboardContext).load(imageUrl).placeholder(R.mipmap.profile).
                        error(R.mipmap.profile).into(imageView);
            }
        }
    }

    /**
     * Maps screen density to a folder name: 4.0 and above gives "4x", 2.0 to below 4.0 gives "3x",
     * 1.5 to below 2.0 gives "2x", and everything lower gives "1x". For example, 2.625 gives "3x".
     */
    private String getDensityName(Context context) {
        double density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "4x";
        }
        if (density >= 3.0) {
            return "3x";
        }
        if (density >= 2.0) {
            return "3x";
        }
        if (density >= 1.5) {
            return "2x";
        }
        if (density >= 1.0) {
            return "1x";
        }
        return "1x";
    }


    /**
     * Selects the class, subject, chapter and topic named by a push notification by matching rack
     * ids level by level, then applies the filter through setTopicAdapterForPN. When an id has no
     * match, the position stored from an earlier run is used. Any exception, such as an empty
     * position string, stops the remaining steps.
     */
    public void callAutoFilter() {

        int i = 0;

        try {
            for (i = 0; i < arrayclass.size(); i++) {
                if (!PPUConstants.push_notification_class_id
                        .equalsIgnoreCase("") && PPUConstants.push_notification_class_id.equalsIgnoreCase(arrayclass.get(i).getRack_id())) {
                    PPUConstants.NOTIFICATION_CLASS_POSITION = i + "";
                    break;
                }
            }
            // Rebuilding the class row does not change any container value; only the later levels
            // set the container.
            setClassAdapterForPN();

            arraysubject = arrayclass.get(Integer.parseInt(PPUConstants.NOTIFICATION_CLASS_POSITION)).getArr_filter();

            for (i = 0; i < arraysubject.size(); i++) {
                if (!PPUConstants.push_notification_subject_id
                        .equalsIgnoreCase("") && PPUConstants.push_notification_subject_id.equalsIgnoreCase(arraysubject.get(i).getRack_id())) {
                    PPUConstants.NOTIFICATION_SUBJECT_POSITION = i + "";
                    break;
                }
            }
            setSubjectAdapterForPN();

            arrayUnit = new ArrayList<>();
            arrayUnit = arraysubject.get(Integer.parseInt(PPUConstants.NOTIFICATION_SUBJECT_POSITION)).getArr_filter();
            arrayChapter = new ArrayList<>();
            // Chapters are flattened across units the same way setNewChapter does, so chapter
            // positions mean the same in both paths.
            for (i = 0; i < arrayUnit.size(); i++) {
                arrayChapter.addAll(arrayUnit.get(i).getArr_filter());
            }

            for (i = 0; i < arrayChapter.size(); i++) {
                if (!PPUConstants.push_notification_chapter_id
                        .equalsIgnoreCase("") && PPUConstants.push_notification_chapter_id.equalsIgnoreCase(arrayChapter.get(i).getRack_id())) {
                    PPUConstants.NOTIFICATION_CHAPTER_POSITION = i + "";
                    break;
                }
            }

            setChapterAdapterForPN();
            tvChaptersel.setText("" + arrayChapter.get(Integer.parseInt(PPUConstants.NOTIFICATION_CHAPTER_POSITION)).getRack_name());
            arrayTopic = arrayChapter.get(Integer.parseInt(PPUConstants.NOTIFICATION_CHAPTER_POSITION)).getArr_filter();

            for (i = 0; i < arrayTopic.size(); i++) {
                if (!PPUConstants.push_notification_topic_id
                        .equalsIgnoreCase("") && PPUConstants.push_notification_topic_id.equalsIgnoreCase(arrayTopic.get(i).getRack_id())) {
                    PPUConstants.NOTIFICATION_TOPIC_POSITION = i + "";
                    break;
                }
            }
            setTopicAdapterForPN();
            tvTopicsel.setText("" + arrayTopic.get(Integer.parseInt(PPUConstants.NOTIFICATION_TOPIC_POSITION)).getRack_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refills the class row from arrayclass for the push-notification path.
     */
    public void setClassAdapterForPN() {
        jeeClassAdapter = new JeeClassAdapterNw(getActivity(), arrayclass, this);
        rv_class.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_class.setItemAnimator(new DefaultItemAnimator());
        rv_class.setAdapter(jeeClassAdapter);
    }

    /**
     * Refills the subject row and makes the notified subject the current container, which also
     * unlocks the chapter step.
     */
    public void setSubjectAdapterForPN() {
        jeeSubjectAdapter = new JeeSubjectAdapter(getActivity(), arraysubject, this);
        rv_subject.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_subject.setItemAnimator(new DefaultItemAnimator());
        rv_subject.setAdapter(jeeSubjectAdapter);
        PPUConstants.selectSubject = "subject";
        containerId = arraysubject.get(Integer.parseInt(PPUConstants.NOTIFICATION_SUBJECT_POSITION)).rack_id;
        PPUConstants.JUVETUS_CONTENIER_ID = containerId;
        containerType = arraysubject.get(Integer.parseInt(PPUConstants.NOTIFICATION_SUBJECT_POSITION)).rack_type_id;
        PPUConstants.DASHBOARD_CONTAINER_TYPE = containerType;
    }

    /**
     * Refills the chapter list and narrows the container to the notified chapter.
     */
    public void setChapterAdapterForPN() {
        chapterAdapter = new ChapterAdapter(getActivity(), arrayChapter, this);
        rv_Chapter_topic.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_Chapter_topic.setItemAnimator(new DefaultItemAnimator());
        rv_Chapter_topic.setAdapter(chapterAdapter);
        containerId = arrayChapter.get(Integer.parseInt(PPUConstants.NOTIFICATION_CHAPTER_POSITION)).rack_id;
        PPUConstants.JUVETUS_CONTENIER_ID = containerId;
        containerType = arrayChapter.get(Integer.parseInt(PPUConstants.NOTIFICATION_CHAPTER_POSITION)).rack_type_id;
        PPUConstants.DASHBOARD_CONTAINER_TYPE = containerType;
    }

    /**
     * Narrows the container to the notified topic, marks the filter as applied with a count of
     * "4", flags it as push-driven and requests it at once, so the count label reads "(4
     * Selected)".
     */
    public void setTopicAdapterForPN() {
        topicAdapter = new TopicAdapter(getActivity(), arrayTopic, this);
        rv_topic.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_topic.setItemAnimator(new DefaultItemAnimator());
        rv_topic.setAdapter(topicAdapter);
        containerId = arrayTopic.get(Integer.parseInt(PPUConstants.NOTIFICATION_TOPIC_POSITION)).rack_id;
        PPUConstants.JUVETUS_CONTENIER_ID = containerId;
        containerType = arrayTopic.get(Integer.parseInt(PPUConstants.NOTIFICATION_TOPIC_POSITION)).rack_type_id;
        PPUConstants.DASHBOARD_CONTAINER_TYPE = containerType;
        openFilter = true;
        PPUConstants.APPLY_FILTER = "1";
        PPUConstants.CLICKED = "1";
        PPUConstants.FILTER_COUNT = "4";
        PPUConstants.checkForPN = true;
        callFilter();
    }

    /**
     * Shows the shared progress loader only when attached to the dashboard activity and loaders
     * are enabled; a second call replaces the stored loader reference.
     */
    public void showProgressDialog() {
        if (baseActivityDashboardContext != null && showProgressDialog) {
            progress_dialog = UtilCommon.showProgressLoader(baseActivityDashboardContext);
        }
    }

    /**
     * Hides whichever loader was stored last.
     */
    public void dismissProgressDialog() {
        if (showProgressDialog) {
            UtilCommon.hideProgressLoader(progress_dialog);
        }
    }

    /**
     * Starts a new rack-info task on AsyncTask's default executor for the given board.
     */
    public void CheckDashBoardStaus(String user_id, String board_id) {
        DeviceRegisterStatusAsyncTask deviceRegisterStatusAsyncTask = new DeviceRegisterStatusAsyncTask(user_id, board_id);
        deviceRegisterStatusAsyncTask.execute();
    }

    /**
     * Shows the enrolment demo-test dialog. Before that it computes the milliseconds from the
     * current slot time to the session end and prints them; 125000 prints as 2 minutes and 5
     * seconds. The enrolled paper and schedule models must be present or the first lines throw.
     */
    public void eyseDemoTestDialog() {
        String demo_class_id = model_main_dashboard.getEnrolledPaperInfoModel().getClass_id();
        String demo_board_id = model_main_dashboard.getEnrolledPaperInfoModel().getBoard_id();
        String demo_assign_auto_id = model_main_dashboard.getEyseScheduleModel().getAssign_auto_id();
        String start_time = model_main_dashboard.getEyseScheduleModel().getUser_paper_attempt_time();
        String end_time = model_main_dashboard.getEyseScheduleModel().getUser_paper_end_time();
        long live_session_miliseconds = DateUtility.checkOpenSlotIsLive(new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.getDefault()).format(new Date()));
        Long diff_milli = 0L;
        Long diff_milli_session = -1L;
        // The difference is computed only when both times are non-empty; a ParseException leaves
        // it at 0.
        if (start_time != null && end_time != null && !start_time.equals("") && !end_time.equals("")) {
            try {
                diff_milli_session = DateUtility.dateToMillisLiveSession(end_time);
                diff_milli = diff_milli_session - live_session_miliseconds;
                System.out.format("%d Milliseconds = %d minutes and %d seconds.", diff_milli, (diff_milli / 1000) / 60, (diff_milli / 1000) % 60);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        final Dialog eyse_demo_test_dialog_deafault;
        if (Device_info.isTablet(getActivity())) {
            eyse_demo_test_dialog_deafault = new Dialog(getActivity(), R.style.Instruction_Dialog_tab);
        } else {
            eyse_demo_test_dialog_deafault = new Dialog(getActivity(), R.style.Instruction_Dialog);
        }
        if (eyse_demo_test_dialog_deafault.getWindow() != null) {
            eyse_demo_test_dialog_deafault.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        View eyse_demo_test_dialog = LayoutInflater.from(getActivity()).inflate(R.layout.eyse_demo_test_dialog, null);
        eyse_demo_test_dialog_deafault.setContentView(eyse_demo_test_dialog);
        eyse_demo_test_dialog_deafault.setCancelable(false);

        TextView txt_skip_start = eyse_demo_test_dialog.findViewById(R.id.txt_skip_start);
        TextView txt_start_demo = eyse_demo_test_dialog.findViewById(R.id.txt_start_demo);

        // Underlines the skip text by adding the underline flag to its existing paint flags.
        txt_skip_start.setPaintFlags(txt_skip_start.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Both the start and skip actions close the dialog when it is showing.
        txt_start_demo.setOnClickListener(v -> {
            if (eyse_demo_test_dialog_deafault.isShowing()) {
                eyse_demo_test_dialog_deafault.dismiss();
            }
        });

        txt_skip_start.setOnClickListener(v -> {
            if (eyse_demo_test_dialog_deafault.isShowing()) {
                eyse_demo_test_dialog_deafault.dismiss();
            }
        });

        eyse_demo_test_dialog_deafault.show();
    }

    /**
     * Shows a full-screen update dialog with font families applied by GenericFontManager. The
     * close icon dismisses it, and outside taps do not.
     */
    public void AppUpdateDialog() {
        try {
            final Dialog update_dialog = new Dialog(getActivity());
            update_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            update_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (update_dialog.getWindow() != null)
                update_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            update_dialog.setContentView(R.layout.dialog_app_update);
            update_dialog.setCanceledOnTouchOutside(false);

            ImageView im_close = update_dialog.findViewById(R.id.im_close);
            TextView tv_access_text2 = update_dialog.findViewById(R.id.tv_access_text2);
            TextView tv_access_text3 = update_dialog.findViewById(R.id.tv_access_text3);
            TextView confirm_update_now = update_dialog.findViewById(R.id.confirm_update_now);

            GenericFontManager.setFontFamily(getActivity(), tv_access_text2, 2);
            GenericFontManager.setFontFamily(getActivity(), confirm_update_now, 2);
            GenericFontManager.setFontFamily(getActivity(), tv_access_text3, 3);

            update_dialog.show();

            im_close.setOnClickListener(v -> {
                update_dialog.dismiss();
            });

            confirm_update_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
