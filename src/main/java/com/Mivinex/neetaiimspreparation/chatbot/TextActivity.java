/*
 * Runs a chat screen where the user types a question, taps a suggestion, or photographs a question
 * for text recognition. Each outgoing message is stored in the local chat table through
 * ChatViewModel and sent as JSON over a WebSocket. Replies arrive on the socket thread, are moved
 * to the UI thread and parsed by ParseData, which writes typed rows (an int view code plus detail
 * lists) back into that table. The observed LiveData then redraws ChatBotAdapter, and taps on
 * those rows come back through onItemClick and the suggestion callbacks. At start GetAllTiketData
 * loads resolved tickets, suggestion phrases, top searches, recent searches and the question of
 * the day, from which the autocomplete lists are built. Many fields carry state between steps, so
 * order matters: getActionAndKeyword must fill chat_action, chat_phrase and chat_keyword before a
 * typed message is sent, and searchFrom must be set before its reply is parsed.
 */
package com.Mivinex.neetaiimspreparation.chatbot;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.OCR.PhotoHelperForOCR;
import com.Mivinex.neetaiimspreparation.Practice_Test.ChangePrecticeTestFragment;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelDashboardComponent;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelMainDashboard;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelPracticeTestServices;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.PreviousPaperModel;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.ChatBoatLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.FreshDeskLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.PYPListInterface;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.TextExtractionCompleteListener;
import com.Mivinex.neetaiimspreparation.chatbot.adapter.ChatBoatSUggestionAdapter;
import com.Mivinex.neetaiimspreparation.chatbot.adapter.ChatBotAdapter;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatModel;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.neetaiimspreparation.chatbot.model.ChatAutoSuggestion;
import com.Mivinex.neetaiimspreparation.chatbot.model.ChatViewModel;
import com.Mivinex.neetaiimspreparation.chatbot.model.Model_For_Adaptive_Question_Data;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.RaisedRequestActivity;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Chapter;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Topic;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.java_websocket.client.WebSocketClient;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import com.Mivinex.neetaiimspreparation.OCR.ImageTextExtractor;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.MockTestReportsActivity;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.theartofdev.edmodo.cropper.CropImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Dashboard.tasks.GetMockTest;
import com.Mivinex.neetaiimspreparation.Dashboard.tasks.GetPreviousYearpaperTest;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.FromExoPlayerStart;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.TakeTest.GetQuestionsData;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.customView.DailogLogout;
import com.Mivinex.neetaiimspreparation.customtest.CustomTestActivity;
import com.Mivinex.neetaiimspreparation.download.DownloadActivity;
import com.Mivinex.neetaiimspreparation.examinformation.ExamInfoActivity;
import com.Mivinex.neetaiimspreparation.faq.ActivityFAQ;
import com.Mivinex.neetaiimspreparation.mypackages.MyPackagesActivity;
import com.Mivinex.neetaiimspreparation.notification.UserNotificationActivity;
import com.Mivinex.neetaiimspreparation.password.ChangePasswordDialog;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.WatchListItemListener;
import com.Mivinex.neetaiimspreparation.recordedLecture.TakeTestCommon;
import com.Mivinex.neetaiimspreparation.referfriend.ReferFriendActivity;
import com.Mivinex.neetaiimspreparation.submitrating.SubmitPlaystoreRatingDialog;
import com.Mivinex.neetaiimspreparation.utility.AccessExpirePopUp;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.weeklytestseries.WeeklyTestListActivity;
import com.Mivinex.neetaiimspreparation.chatbot.adapter.ChatBotChapterNameListAdapter;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.PaperData;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Videolanguageoption;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONException;
import com.Mivinex.neetaiimspreparation.ChangeBoardClassActivity;
import com.Mivinex.neetaiimspreparation.ConvertTimeZone;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardImprovementArea;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardPerformanceInfoModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardSubjectPerformanceInfo;
import com.Mivinex.neetaiimspreparation.password.CreateNewPasswordDialog;
import com.Mivinex.neetaiimspreparation.profile.ProfileActivity;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import androidx.core.content.ContextCompat;
import com.Mivinex.neetaiimspreparation.Practice_Test.Tasks.Get_Practice_Test_Report_Data;
import com.Mivinex.neetaiimspreparation.SplashActivity;
import com.Mivinex.neetaiimspreparation.chatbot.model.ModelMcqOptionData;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.doubtsession.RequestDoubtSessionActivity;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.doubtsession.models.ChapterListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.TopicListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.tasks.GetSubjectList;
import com.Mivinex.neetaiimspreparation.overallperformance.OverAllPerformanceActivity;
import com.Mivinex.neetaiimspreparation.overallperformance.models.PracticeTestReportModel;
import com.Mivinex.neetaiimspreparation.overallperformance.models.WeeklyTestReportModel;
import com.Mivinex.neetaiimspreparation.utility.ConvertHtml;
import com.facebook.login.LoginManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.Mivinex.neetaiimspreparation.chatbot.model.Model_for_search;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.view.MockTestAdvancedActivity;
import com.Mivinex.neetaiimspreparation.chatbot.adapter.ChatBotServiceNameListAdapter;
import com.Mivinex.neetaiimspreparation.chatbot.adapter.ChatBotSubjectNameListAdapter;

/**
 * The listener interfaces let the chat adapters, the OCR extractor, the connectivity receiver, the
 * feedback task, the previous-year-paper loader and the performance report task all call back into
 * this one activity, which owns every piece of chat state.
 */
public class TextActivity extends FragmentActivity implements View.OnClickListener, ChatBoatLinstener, TextExtractionCompleteListener, InternetConnectionReceiver.ConnectionReceiverListener, FreshDeskLinstener, PYPListInterface, ChangePrecticeTestFragment {
    private static final String TAG = "TextActivity";

    /**
     * Permission request code for the camera; the request in onClick and the check in
     * onRequestPermissionsResult both use the literal 201, so the three values must stay equal.
     */
    private final int CAMERA_REQUEST = 201;
    private EditText userTextInput;
    private TextView txtAlexName, txtAlexStatus;
    private LinearLayout txtType;
    private ProgressBar progress;
    private WebView webview1;

    private RecyclerView rvChat;
    private ChatBotAdapter chatBotAdapter;
    private ImageButton imgChatCamera;
    private ImageButton imgChatGallery;
    private ImageButton imgSend;

    InternetConnectionReceiver internetConnectionReceiver;

    private PhotoHelperForOCR photoHelper;
    /**
     * Path of the last cropped image saved to app-private storage. It is set in onActivityResult
     * and cleared when OCR finds no text. Until then it is copied into the thumb or url slot of
     * many later rows, including rows unrelated to the image.
     */
    private String internalImageFileURL = "";
    private BottomSheetDialog mBottomSheetDialog;
    private String paperId1;
    private String paperId2;
    private Animation animationDown;
    /**
     * Rebuilt by loadDataOnWebView to hold only the question currently shown in the
     * question-of-the-day sheet.
     */
    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;

    /**
     * Course id read from preferences in init; used in request bodies, checksums and the course
     * check for position 11 in onItemClick. It is a different field from courseTypeID below, and
     * the two differ only in letter case.
     */
    private int courseTypeId;
    /**
     * Shared flag that FetchData sets to false while a keyword search is running and back to true
     * in its onPostExecute.
     */
    public static boolean api_call = true;
    private Model_For_Adaptive_Question_Data current_ques_model;
    /**
     * Marks where the pending query came from. onTextExtracted sets 1 for an image doubt; typed
     * and suggested text set 0. ParseData reads doubt_question_output only while it is 1, and then
     * resets it to 0.
     */
    private int searchFrom = 0;
    /**
     * Within this class character_count is only ever reset to 0, together with character_countold,
     * when the input becomes blank; character_countold otherwise tracks the current text length.
     */
    public static int character_count = 0;
    public static int character_countold = 0;
    /**
     * Taken from the server reply when it has a next_action key. The value "sma" makes
     * ParseData.onPostExecute post a connect-to-mentor row and then clear this field; any other
     * value stays until the next reply overwrites it.
     */
    private String next_action = "";

    /**
     * Written by the socket callbacks: true on open, false on close or error. sendMessage reads it
     * to decide whether to reconnect before sending. It starts true because init connects right
     * away.
     */
    private boolean isConnectedStatus = true;

    /**
     * Course id chosen through getPYPTestData or getMockTestData. GetQuestionsData and
     * GetAdvanceMockTest read this field, not courseTypeId.
     */
    private int courseTypeID;

    /**
     * Never reassigned in this class, so the TextWatcher keeps the camera and gallery buttons
     * hidden when the input is empty.
     */
    private boolean iHaveDoubt = true;

    /**
     * Service id of the last subject the user tapped; copied into doubt, redirect and mentor rows
     * as the quickReply2 value.
     */
    private String parentId = "";
    /**
     * Comma-joined ids of unread resolved tickets found by GetAllTiketData; UpDateTiketData sends
     * this string to mark them read.
     */
    private String ticketsIds = "";
    private String parentChapterId = "";
    /**
     * Previous-year paper picked in onSuggestionItemPreviousYearPaper. It stays set until another
     * pick, and position 11 in onItemClick starts that paper.
     */
    private ChatMultiDataModelDetails chatMultiDataModelDetailsForPlay;
    /**
     * Set when the chat table is empty. It makes GetAllTiketData show a loader and post the
     * server's init_message instead of processing tickets. The flag is read when the response
     * arrives, not when the task starts.
     */
    private boolean firstTimeData = false;

    private String emai = "";
    private String Phone = "";

    private MediaPlayer mPlayer;

    private String subject_name = "";
    private String subject_id = "";
    private String chapter_name = "";

    /**
     * Text of the last typed or OCR query. ParseData.onPostExecute uses it as the mentor-request
     * text when the reply has no search text, then clears it.
     */
    private String finalSearchText = "";
    Dialog progress_question;

    /**
     * Recent searches from the ticket response. The suggestion adapter and the TextWatcher's
     * rebuild check read this list, and the rebuild happens only when it is non-empty.
     */
    private ArrayList<ChatAutoSuggestion> arr_recent_search = new ArrayList<>();
    private ArrayList<ChatAutoSuggestion> arr_suggestion_phrase = new ArrayList<>();
    /**
     * Stays 0 in this class. It enters only the FetchData checksum, so it must match the literal
     * start=0 in that request URL or the checksum and the query disagree.
     */
    int start_offset = 0;
    /**
     * Titles and group names used as search targets. GetAllTiketData fills this list from
     * top_searches, and each FetchData run replaces it with keyword-search results.
     */
    private ArrayList<ChatAutoSuggestion> arr_top_searches = new ArrayList<>();
    /**
     * Every suggestion phrase joined with every top-search title, built by createMasterSearchlist;
     * getActionAndKeyword looks in this list first for an exact match.
     */
    private ArrayList<ChatAutoSuggestion> arr_master_list = new ArrayList<>();
    /**
     * Same phrase-by-title product as arr_master_list, but built from FetchData results;
     * getActionAndKeyword looks here when the main list has no exact match.
     */
    private ArrayList<ChatAutoSuggestion> arr_master_list_temp = new ArrayList<>();

    String board_id, class_id;
    String user_id, class1;
    String userName;
    private Animation slide_up_new;

    RecyclerView rv_suggestion;
    ArrayList<ModelPracticeTestServices> modelPracticeTestServices;
    ArrayList<ModelPracticeTestServices> modelPracticeTestServices_listForSubject;
    private String serviceId;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;

    private String courseType;
    private CardView detail_card;
    private Dialog firstTimeDialog;

    private Animation slide_down;
    private TextView tvOK;

    ChatBoatSUggestionAdapter chatBoatSUggestionAdapter;

    ArrayList<PreviousPaperModel> pyplist = new ArrayList<>();

    private ArrayList<Chapter> chapters = new ArrayList<>();
    /**
     * Sent as paper_type in topic-list requests and hashed into createChecksumm, so both places
     * must see the same value.
     */
    private int paperType = 16;
    private ArrayList<Topic> topics = new ArrayList<>();
    private ArrayList<TopicVideo> topicVideoArrayList;
    private ModelDashboardComponent model_dashboard_componentUpcoming = new ModelDashboardComponent();
    private ModelPracticeTestServices model_practice_test_servicesSubject = new ModelPracticeTestServices();
    ModelMainDashboard model_main_dashboard = new ModelMainDashboard();
    /**
     * loadingFinished and redirect together decide, in the question sheet's WebViewClient, whether
     * a finished page is the final one, so the loader is hidden only once.
     */
    private boolean loadingFinished = true;
    private boolean redirect = false;
    private String chapter_Id;
    private String subject_Id;
    SharedPreferences pref_editorStatus;
    public ChatViewModel chatViewModel;
    /**
     * Question-of-the-day entries parsed by GetAllTiketData; only the first element is shown and
     * graded.
     */
    ArrayList<Model_For_Adaptive_Question_Data> questionOfTheDayQuestionList = new ArrayList<>();
    private Dialog progressUtil;
    /**
     * True when the stored question-of-the-day date differs from today or is missing. It gates
     * showing the sheet and is also passed into the quiz HTML.
     */
    private boolean isFirstTimeQuestion = false;
    private String intentName;
    private String questionOfTheDayDate = "";
    ProgressBar progress_map;
    SharedPreferences pref;

    /**
     * Order of setup: the ViewModel and preferences are needed before init, because init reads the
     * user fields and registers the chat observer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new PreventScreenCapture(TextActivity.this);

        setContentView(R.layout.chat_chatbot);
        // The ViewModel is scoped to this activity, so it outlives a rotation while the views are
        // rebuilt.
        chatViewModel = ViewModelProviders.of(this).get(ChatViewModel.class);
        pref = SharedPrefrences.getPreferences(TextActivity.this);
        // Dates are compared as dd-MM-yyyy strings in the default locale. The first open on a new
        // calendar day stores today and sets isFirstTimeQuestion, and later opens that day leave
        // it false, so the sheet shows once per day.
        questionOfTheDayDate = pref.getString(PPUConstants.QUESTION_OF_THE_DAY_DATE, "");
        String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        // A missing stored date counts the same as a changed one: today is written and the
        // question is treated as new.
        if (questionOfTheDayDate == null || TextUtils.isEmpty(questionOfTheDayDate) || currentDate==null || TextUtils.isEmpty(currentDate)) {
            SharedPreferences.Editor pref = SharedPrefrences.setPreferences(TextActivity.this);
            pref.putString(PPUConstants.QUESTION_OF_THE_DAY_DATE, currentDate);
            pref.commit();
            isFirstTimeQuestion = true;
        } else if (!currentDate.equalsIgnoreCase(questionOfTheDayDate)) {
            SharedPreferences.Editor pref = SharedPrefrences.setPreferences(TextActivity.this);
            pref.putString(PPUConstants.QUESTION_OF_THE_DAY_DATE, currentDate);
            pref.commit();
            isFirstTimeQuestion = true;
        }
        // With any extras present the intent must carry serviceListNames, because an extra "Topic
        // Test" entry with empty ids is appended to that list. The list is shown as chips when the
        // server asks for the testService slot.
        if (getIntent().getExtras() != null) {
            modelPracticeTestServices = (ArrayList<ModelPracticeTestServices>) getIntent().getSerializableExtra("serviceListNames");
            ModelPracticeTestServices modelPracticeTestServices_lisGet = new ModelPracticeTestServices();
            modelPracticeTestServices_lisGet.setService_id("");
            modelPracticeTestServices_lisGet.setSct_service_id("");
            modelPracticeTestServices_lisGet.setMct_service_id("");
            modelPracticeTestServices_lisGet.setService_name("Topic Test");
            modelPracticeTestServices.add(modelPracticeTestServices_lisGet);
            // Subject chips come from this list when the server asks for the Subject slot;
            // parse_performance_data can later replace it.
            modelPracticeTestServices_listForSubject = (ArrayList<ModelPracticeTestServices>) getIntent().getSerializableExtra("subjectList");
        }

        // init binds the views that initialpageSetup hides. Running GetAllTiketData here and again
        // from the chat observer on an empty table means two ticket loads can run; each one
        // appends suggestion phrases.
        init();
        initialpageSetup();
        new GetAllTiketData().execute();
    }


    /**
     * Camera and gallery stay hidden at start; the TextWatcher only ever shows them when
     * iHaveDoubt is false.
     */
    private void initialpageSetup() {
        imgChatCamera.setVisibility(View.GONE);
        imgChatGallery.setVisibility(View.GONE);
    }

    /**
     * Back closes the question-of-the-day sheet first and finishes the activity only when no sheet
     * is showing.
     */
    @Override
    public void onBackPressed() {
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        } else {
            finish();
        }
    }

    /**
     * Binds the views, reads the user profile from preferences, opens the socket, registers the
     * connectivity receiver and wires the input listeners. Fields set here (user_id, board_id,
     * class_id and the rest) feed every later request.
     */
    private void init() {
        // Holds the alexDout flag checked by the doubt button: 0 opens the doubt dialog, any other
        // value opens the raised-request list.
        pref_editorStatus = SharedPrefrences.getPreferences(TextActivity.this);

        txtType = findViewById(R.id.txtType);
        progress = findViewById(R.id.progress);
        LinearLayout back = findViewById(R.id.backButton);
        ImageView back_img = findViewById(R.id.backImg);
        txtAlexStatus = findViewById(R.id.txtAlexStatus);
        txtAlexStatus.setText(LanguageConstants.online);
        ((TextView) findViewById(R.id.txtAlexName)).setText(LanguageConstants.alex_name);

        userTextInput = findViewById(R.id.userInputEditText);
        rv_suggestion = findViewById(R.id.rv_suggestion);

        rvChat = findViewById(R.id.conversationListView);
        imgChatCamera = findViewById(R.id.imgChatCamera);
        imgChatGallery = findViewById(R.id.imgChatGallery);
        imgSend = findViewById(R.id.imgSendIcon);

        RelativeLayout it_have_a_doubt = findViewById(R.id.rl_i_have_doubt);
        TextView text_doubt_message = findViewById(R.id.txtMessageDout);
        text_doubt_message.setText(LanguageConstants.i_have_a_doubt);
        progress_map = (ProgressBar) findViewById(R.id.progress_map);
        TextView chatbot_is_typing = findViewById(R.id.chatbot_is_typing);
        chatbot_is_typing.setText(LanguageConstants.alex_is_typing);
        userTextInput.setHint(LanguageConstants.type_your_doubt);

        // The horizontal-search spinner is tinted orange; FetchData swaps it in for the send
        // button while a search runs.
        if (progress_map != null) {
            progress_map.setIndeterminate(true);
            progress_map.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.DarkOrange), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        topicVideoArrayList = new ArrayList<>();

        // The adapter gets both a Context and this activity, so row taps reach onItemClick and the
        // suggestion callbacks here.
        chatBotAdapter = new ChatBotAdapter(this, TextActivity.this);
        rvChat.setAdapter(chatBotAdapter);
        rvChat.scrollToPosition(chatBotAdapter.getItemCount() - 1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvChat.setLayoutManager(linearLayoutManager);

        progress.setVisibility(View.GONE);
        txtType.setVisibility(View.GONE);

        // Animation played when a touch on the chat list hides the suggestion list.
        animationDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_down);
        // User profile fields read once here; a change of class or board made elsewhere is not
        // seen until the activity is recreated.
        courseTypeId = SharedPrefrences.getUserCourseID(TextActivity.this);
        pref = SharedPrefrences.getPreferences(TextActivity.this);
        user_id = pref.getString(PPUConstants.USERID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        class1 = pref.getString(PPUConstants.USER_CLASS_NAME, "");
        userName = pref.getString(PPUConstants.USERNAME, "");
        emai = pref.getString(PPUConstants.USER_EMAIL, "");
        Phone = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");
        photoHelper = new PhotoHelperForOCR(TextActivity.this);
        // Horizontal chip list used for subjects, chapters and test services; it stays hidden
        // until a slot request or chapter fetch makes it visible.
        mRecyclerView = findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setVisibility(View.GONE);
        // Notification tone played by playAudio whenever a bot row is added.
        mPlayer = MediaPlayer.create(TextActivity.this, R.raw.chat_bot_tone);
        // Every list this LiveData emits replaces the adapter's data and scrolls to the last row.
        // No code in this class pushes rows to the adapter directly, so the screen shows whatever
        // this observer last received.
        chatViewModel.getmAllChat().observe(this, new Observer<List<ChatModel>>() {
            @Override
            public void onChanged(@Nullable List<ChatModel> words) {
                // An empty chat history triggers the initial ticket load
                if (words != null && words.size() < 1) {
                    firstTimeData = true;
                    new GetAllTiketData().execute();
                }

                chatBotAdapter.setChat(words);
                rvChat.scrollToPosition(chatBotAdapter.getItemCount()-1);
            }
        });

        // A touch on the chat while suggestions are visible only dismisses them; returning true
        // consumes that touch so the list does not also scroll.
        rvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (rv_suggestion != null && rv_suggestion.getVisibility() == View.VISIBLE) {
                    rv_suggestion.startAnimation(animationDown);
                    rv_suggestion.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });

        // The socket is opened as part of setup; a failure is only logged, and sendMessage retries
        // once isConnectedStatus is false.
        try {
            connectWebSocket();
        } catch (Exception e) {
            e.printStackTrace();
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The send button's listener set here is replaced by the anonymous one below, and onClick
        // has no case for the send button anyway, so sending goes through textEntered.
        imgChatGallery.setOnClickListener(this);
        imgChatCamera.setOnClickListener(this);
        imgSend.setOnClickListener(this);

        // Send stays hidden until the TextWatcher sees non-blank text.
        imgSend.setVisibility(View.GONE);

        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mRecyclerView.setVisibility(View.GONE);
                textEntered();
            }
        });
        // The doubt button branches on the stored alexDout flag, so a user who has seen the dialog
        // goes straight to the request list.
        it_have_a_doubt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pref_editorStatus.getInt("alexDout", 0) == 0) {
                    Chatbot_Dialog_Dout chatbot_dialog_dout_obj = new Chatbot_Dialog_Dout();
                    chatbot_dialog_dout_obj.show_Dialog(TextActivity.this);
                } else {
                    Intent ticketOpenDoubt = new Intent(TextActivity.this, RaisedRequestActivity.class);
                    Bundle ticketOpenDoubt_bundle = new Bundle();
                    ticketOpenDoubt_bundle.putString("screen_key", "request_doubt_session");
                    ticketOpenDoubt.putExtras(ticketOpenDoubt_bundle);
                    startActivity(ticketOpenDoubt);
                }
            }
        });
        // The static listener field points the receiver at this activity, so connectivity
        // broadcasts reach onNetworkConnectionChanged; onDestroy unregisters the receiver.
        try {
            internetConnectionReceiver = new InternetConnectionReceiver();  // Internet checking
            InternetConnectionReceiver.connectionReceiverListener = this;
            if (internetConnectionReceiver != null) {
                try {
                    registerReceiver(internetConnectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On each edit the watcher toggles the send and photo buttons, filters the current
        // suggestion adapter, and can rebuild that adapter from the recent and master lists.
        userTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Whitespace-only text counts as empty, so "   " hides the send button just like
                // "".
                if (s != null && s.toString().trim().length() > 0) {
                    imgChatGallery.setVisibility(View.GONE);
                    imgChatCamera.setVisibility(View.GONE);
                    imgSend.setVisibility(View.VISIBLE);
                    character_countold = s.length();
                } else {
                    if (iHaveDoubt) {
                        imgChatGallery.setVisibility(View.GONE);
                        imgChatCamera.setVisibility(View.GONE);
                    } else {
                        imgChatGallery.setVisibility(View.VISIBLE);
                        imgChatCamera.setVisibility(View.VISIBLE);
                    }
                    imgSend.setVisibility(View.GONE);
                    character_count = 0;
                    character_countold = 0;
                }
                // Filtering the existing adapter runs on every change, so typing narrows the
                // suggestions without rebuilding them.
                if (chatBoatSUggestionAdapter != null) {
                    chatBoatSUggestionAdapter.getFilter().filter(s.toString());
                }
                // A rebuild needs character_countold below character_count and at least one recent
                // search. It creates a new adapter over the recent, master, phrase and top lists,
                // shows it, and filters it with the current input.
                if (character_countold < character_count && arr_recent_search != null && arr_recent_search.size() > 0) {
                    try {
                        chatBoatSUggestionAdapter = new ChatBoatSUggestionAdapter(TextActivity.this, arr_recent_search, arr_master_list, arr_suggestion_phrase, arr_top_searches);

                        final LinearLayoutManager suggestionLayoutManager = new LinearLayoutManager(TextActivity.this, LinearLayoutManager.VERTICAL, false);
                        rv_suggestion.setLayoutManager(suggestionLayoutManager);
                        rv_suggestion.setAdapter(chatBoatSUggestionAdapter);
                        rv_suggestion.setVisibility(View.VISIBLE);
                        chatBoatSUggestionAdapter.getFilter().filter(userTextInput.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Called on the UI thread from the socket's onMessage. Null or empty frames are dropped, and
     * the rest are parsed off the main thread by ParseData.
     */
    public void returnDataMsg(String getmsg) {
        if (getmsg != null && !getmsg.isEmpty()) {
            new ParseData(getmsg).execute();
        }
    }
    /**
     * Filled by getActionAndKeyword for each typed message. ParseData reuses them when it
     * auto-confirms a mock, previous-year or topic test, so a suggestion tap, which does not
     * update them, leaves the previous typed values in place.
     */
    String chat_phrase, chat_keyword, chat_action;
    /**
     * Null until the first connectWebSocket; each reconnect replaces it with a new client.
     */
    private WebSocketClient mWebSocketClient;
    /**
     * Inserts one chat row off the main thread. The UI refresh comes from the LiveData observer,
     * so onPostExecute only checks the weak activity reference.
     */
    private class AgentAsyncTask extends AsyncTask<Void, Void, Integer> {
        private WeakReference<Activity> weakActivity;
        private ChatModel chatModel;

        public AgentAsyncTask(Activity activity, ChatModel chatModel) {
            weakActivity = new WeakReference<>(activity);
            this.chatModel = chatModel;
        }

        /**
         * Runs the insert on the AsyncTask worker thread because database writes are not allowed
         * on the main thread.
         */
        @Override
        protected Integer doInBackground(Void... params) {
            chatViewModel.insertChat(chatModel);
            return null;
        }

        /**
         * The weak reference keeps a finished activity from being held by a pending insert;
         * nothing further is done with it.
         */
        @Override
        protected void onPostExecute(Integer val) {

            // get a reference to the activity if it is still there
            Activity activity = weakActivity.get();
            if (activity == null) return;
        }
    }

    /**
     * Sends a typed message: it derives action, phrase and keyword, stores the user row, clears
     * the input and posts the JSON to the socket. getActionAndKeyword must run first because the
     * session attributes read its fields.
     */
    private void textEntered() {
        // get text from text view
        String msg = userTextInput.getText().toString().trim();
        // Must run before the JSON is built, since chat_action, chat_phrase and chat_keyword go
        // into session_attributes.
        getActionAndKeyword(msg);

        if (rv_suggestion != null) {
            if (rv_suggestion.getVisibility() == View.VISIBLE) {
                rv_suggestion.setVisibility(View.GONE);
            }
        }
            try {


                // Code 1 stores the text as the user's own row; the row is written before the
                // socket check, so it appears even when no client exists.
                saveMsgToDb(msg, 1, "", "", "", "", "", "", "", "", "",
                        "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);

                // Clearing the input fires the TextWatcher, which hides the send button and resets
                // both character counters.
                clearTextInput();

                // Without a client nothing is sent and the typing indicator is not shown, but the
                // user row is already saved.
                if (mWebSocketClient != null) {
                    if (!msg.isEmpty() && msg.trim().length() > 0) {

                        // A typed message is not an image doubt; finalSearchText is kept so a
                        // later "sma" reply can use it as the mentor request text.
                        searchFrom = 0;
                        finalSearchText = msg;
                        // Message shape:
                        // {"action":"onMessage","pdu_data":{"query_string":text},"session_attributes":{ids,
                        // platform, app_name, intent_action, phrase, keyword}}.
                        JSONObject chatObj = new JSONObject();
                        chatObj.put("action", "onMessage");

                        JSONObject pdu_data = new JSONObject();
                        pdu_data.put("query_string", msg);
                        chatObj.put("pdu_data", pdu_data);


                        JSONObject session_attributes = new JSONObject();
                        session_attributes.put("board_id", board_id);
                        session_attributes.put("class_id", class_id);
                        session_attributes.put("user_id", user_id);
                        session_attributes.put("platform", "Android");
                        session_attributes.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                        // intent_action, phrase and keyword come from getActionAndKeyword; with no
                        // match they are "unknown" and the raw message twice.
                        session_attributes.put("intent_action", chat_action);
                        session_attributes.put("phrase", chat_phrase);
                        session_attributes.put("keyword", chat_keyword);


                        chatObj.put("session_attributes", session_attributes);
                        Log.e("EM", ":::::::::::::TextMessage:::::::" + chatObj.toString());


                        sendMessage(chatObj.toString());
                        if (rv_suggestion != null) {
                            if (rv_suggestion.getVisibility() == View.VISIBLE) {
                                rv_suggestion.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
    }

    /**
     * Derives action, phrase and keyword for a typed message from the suggestion lists. Exact
     * matches win; then a phrase prefix rewrites the keyword; blanks fall back to the message
     * itself. For example, with phrase "learn" and top title "Optics" the master list holds "learn
     * Optics"; typing "Learn optics" matches it, takes the phrase's action, and then the phrase
     * loop sets the keyword to "optics".
     */
    private void getActionAndKeyword(String recvMessage) {

        // Defaults in case no list matches: action "unknown", phrase and keyword empty until the
        // fallbacks below fill them with the message.
        chat_action = "unknown";
        chat_keyword = "";
        chat_phrase="";


        // index of the matched entry, -1 while nothing matched
        int i = -1;
        // Case-insensitive equality on the trimmed message, first hit in list order wins; partial
        // text does not match here.
        if (arr_master_list != null) {
            for (int k = 0; k < arr_master_list.size(); k++) {
                if (recvMessage.trim().equalsIgnoreCase(arr_master_list.get(k).getPhrase())) {
                    i = k;
                    break;
                }
            }
        }

        // Only when the main master list has no exact match is the FetchData-built list searched,
        // and that match sets the fields directly.
        if (i == -1) {
            if (arr_master_list_temp != null) {

                for (int k = 0; k < arr_master_list_temp.size(); k++) {
                    if (recvMessage.trim().equalsIgnoreCase(arr_master_list_temp.get(k).getPhrase())) {
                        chat_phrase = arr_master_list_temp.get(k).getPhrase();
                        chat_keyword = arr_master_list_temp.get(k).getTitle();
                        chat_action = arr_master_list_temp.get(k).getAction();
                        i = k;
                        break;
                    }
                }
            }
        }
        else{
            chat_phrase = arr_master_list.get(i).getPhrase();
            chat_keyword = arr_master_list.get(i).getTitle();
            chat_action = arr_master_list.get(i).getAction();
        }

        if (i == -1){
            if (arr_master_list_temp != null) {
                for (int k = 0; k < arr_master_list_temp.size(); k++) {
                    if (arr_master_list_temp.get(k).getPhrase().toLowerCase().contains(recvMessage.trim().toLowerCase())
                            && recvMessage.trim().toLowerCase().equalsIgnoreCase("hi") && recvMessage.trim().toLowerCase().equalsIgnoreCase("hello")
                            && recvMessage.trim().toLowerCase().equalsIgnoreCase("good morning") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("What’s up") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("How’s everything") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase(" How’s your day") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("Good afternoon") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("Good evening") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase(" Hey") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("i want to learn") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("i want to take test") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("i want to study") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("How’s it going") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("i want to practice") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("i want some practice") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("i want to test")) {
                        chat_phrase = arr_master_list_temp.get(k).getPhrase();
                        chat_keyword = arr_master_list_temp.get(k).getTitle();
                        chat_action = arr_master_list_temp.get(k).getAction();
                        break;
                    }
                }
            }

        }

        // The first suggestion phrase contained in the message sets the keyword to the lower-cased
        // remainder, overriding any title picked above. For example, "learn organic chemistry"
        // with phrase "learn" gives keyword "organic chemistry".
        for (int j = 0; j < arr_suggestion_phrase.size(); j++) {
            if (recvMessage.trim().toLowerCase().contains(arr_suggestion_phrase.get(j).getPhrase().toLowerCase())) {
                // String.replace removes every occurrence of the phrase, not just a leading one,
                // before the result is trimmed.
                String modified = recvMessage.trim().toLowerCase().replace(arr_suggestion_phrase.get(j).getPhrase().toLowerCase(), "");
                chat_keyword = modified.trim();
                break;
            }
        }

        // Blank results fall back to the whole message, so the server always receives a non-empty
        // phrase and keyword for non-empty input.
        if (chat_phrase.equalsIgnoreCase("")) {
            chat_phrase = recvMessage;
        }

        if(chat_keyword.equalsIgnoreCase("")) {
            chat_keyword = recvMessage;
        }

        if (chat_action.equalsIgnoreCase("")) {
            chat_action = "unknown";
        }

    }

    /**
     * Sends a tapped suggestion. It uses the suggestion's own phrase, action and title instead of
     * getActionAndKeyword, so chat_action, chat_phrase and chat_keyword keep the values from the
     * last typed message.
     */
    public void textEnteredfromSuggestion(ChatAutoSuggestion suggestion) {

        // get text from text view
        String strMsg = suggestion.getPhrase().toString();

        if (rv_suggestion != null) {
            if (rv_suggestion.getVisibility() == View.VISIBLE) {
                rv_suggestion.setVisibility(View.GONE);
            }
        }

        // Combined phrase and title rows carry a title; recent-search rows are built with an empty
        // title and their search_keyword, so those fall back to getKeyword.
        String keyword = suggestion.getTitle();

        if (keyword.equalsIgnoreCase("")) {
            keyword = suggestion.getKeyword();
        }

        try {


            saveMsgToDb(strMsg, 1, "", "", "", "", "", "", "", "", "",
                    "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);

            clearTextInput();

            // finalSearchText is not updated here, so a later "sma" reply falls back to the last
            // typed text, not this suggestion.
            if (mWebSocketClient != null) {
                if (!strMsg.isEmpty() && strMsg.trim().length() > 0) {

                    searchFrom = 0;
                    JSONObject chatObj = new JSONObject();
                    chatObj.put("action", "onMessage");
                    JSONObject pdu_data = new JSONObject();

                    pdu_data.put("query_string", suggestion.getPhrase());

                    chatObj.put("pdu_data", pdu_data);
                    JSONObject session_attributes = new JSONObject();
                    session_attributes.put("board_id", board_id);
                    session_attributes.put("class_id", class_id);
                    session_attributes.put("user_id", user_id);
                    // Platform comes from PPUConstants.DEVICE_TYPE here, while typed and OCR
                    // messages send the literal "Android".
                    session_attributes.put("platform", PPUConstants.DEVICE_TYPE);
                    session_attributes.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                    // The action stored with the suggestion (from the phrase's action) is sent
                    // as-is, with no "unknown" fallback.
                    session_attributes.put("intent_action", suggestion.getAction());
                    session_attributes.put("phrase", suggestion.getPhrase());
                    session_attributes.put("keyword", keyword);

                    chatObj.put("session_attributes", session_attributes);
                    StaticUtilCommon.printLog("TextActivity", "sugg " + chatObj.toString());
                    sendMessage(chatObj.toString());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a ChatModel row and inserts it in the background. action is the view code the adapter
     * draws by: 0 bot text, 1 user text, 2 OCR user text, and higher codes for result cards, lists
     * and redirects. The 22 strings are positional, so an argument in the wrong slot shows up in
     * the wrong field of the row.
     */
    private void saveMsgToDb(String recvMsg, int action, String templateType, String templateText,
                             String templateUrl, String quickReply1,
                             String quickReply2, String rating, String buttonsList, String faq_list,
                             String cardslist, String followupList, String classList,
                             String similarList, String boardList, String boardVersionList, String postbackText,
                             String unit_test_name, String url, String slider_tag, String slider_txt,
                             String slider_video_img, String slider_exam_id, String user_id, List<ChatMultiDataModelDetails> chatList, int chatType) {

        Log.e("EM", "::::::::TOTAL SIZE::::::::::" + action);
        // Each row gets "1" as its first argument and the current time in milliseconds as its
        // timestamp, so rows saved in one burst can share a time.
        ChatModel chatModel = new ChatModel("1", recvMsg, Calendar.getInstance().getTimeInMillis(),
                action, templateType, user_id, "0",
                templateText, templateUrl, quickReply1, quickReply2, rating, buttonsList, faq_list, cardslist, followupList, classList,
                similarList, boardList, boardVersionList, postbackText, unit_test_name, url, slider_tag, slider_txt, slider_video_img, slider_exam_id,
                chatList, chatType);
        // Insertion is asynchronous; the new row reaches the screen only through the LiveData
        // observer.
        new AgentAsyncTask(TextActivity.this, chatModel).execute();
    }

    /**
     * setText("") fires the TextWatcher, which also resets character_count and character_countold.
     */
    private void clearTextInput() {
        userTextInput.setText("");
    }

    /**
     * Finishes the camera path from onClick: when the single requested permission is granted the
     * camera starts here, otherwise a toast explains why not.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 201 is the request code passed by onClick for the camera permission.
        if (requestCode == 201) {
            try {
                // Only the first result is read because only CAMERA was requested; an empty array,
                // as on a cancelled dialog, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoHelper.startCamera();
                } else {
                    Toast.makeText(this, LanguageConstants.camera_permission, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Writes the bitmap as JPEG quality 100 into the app-private Images directory. The name
     * carries a minute-resolution stamp, so two saves in the same minute overwrite one file. The
     * returned Uri holds a bare file path, not a content or file URI.
     */
    public static Uri saveImageToInternalStorage(Context context, Bitmap bitmap) {
        // Pattern ddMMyyyy_HHmm gives names like snap_extra_<day><month><year>_<hour><minute>.jpg.
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        String imageName = "extra_" + timeStamp + ".jpg";
        // getDir creates or opens a private directory under app storage (Android prefixes the name
        // with "app_").
        ContextWrapper cw = new ContextWrapper(context);
        // private app directory "Images"
        File directory = cw.getDir("Images", Context.MODE_PRIVATE);
        String extrFileName = "snap_" + imageName;
        File mypath = new File(directory, extrFileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);

            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even when writing failed, since the IOException is only logged.
        return Uri.parse(mypath.getAbsolutePath());
    }

    /**
     * Joins three steps of the photo flow: a camera capture (code 100) or a gallery pick (code 2)
     * is sent to the cropper, and the crop result is saved and passed to OCR, which answers in
     * onTextExtracted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera writes to a Uri held by the photo helper, so the result intent itself is not
        // read.
        if (requestCode == 100) {
            Uri cameraUri = photoHelper.getPhotoUri();
            if (resultCode == RESULT_OK && cameraUri != null) {

                // The analytics event is recorded before cropping starts.
                StaticUtilCommon.setFireBaseEvents("image_search", "User has cropped the image to search",
                        MockTestReportsActivity.class.getName(), "");

                CropImage.activity(cameraUri)
                        .start(this);
            } else {
                Toast.makeText(this, LanguageConstants.image_not_fetched, Toast.LENGTH_LONG).show();
            }
        }

        // A gallery pick returns its Uri in the intent; it is stored in the helper as well, so
        // later steps see the same photo.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    Uri imageUri = data.getData();
                    // Crop results come back here with CropImage's own request code.
                    photoHelper.setPhotoUri(imageUri);
                    CropImage.activity(imageUri)
                            .start(this);
                }
            }
        }

        // A successful crop is saved to private storage (its path becomes internalImageFileURL)
        // and then read for text; an error result only logs the exception.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // The helper writes its image before the cropped bitmap is loaded.
                photoHelper.writeImageToFileSystem();

                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    try {
                        // A failure to save only leaves internalImageFileURL with its old value;
                        // OCR still runs on the bitmap.
                        Uri uri = saveImageToInternalStorage(this, bitmap);
                        internalImageFileURL = uri.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The extractor gets this activity as listener, so the recognized text arrives
                    // in onTextExtracted.
                    ImageTextExtractor imageTextExtractor = new ImageTextExtractor(this, bitmap, this);
                    imageTextExtractor.extractText();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, LanguageConstants.problem_while_fetched, Toast.LENGTH_LONG).show();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Cancelled crops (neither OK nor the error code) fall through with nothing done.
                Exception error = result.getError();
                error.printStackTrace();
            }
        }
    }

    /**
     * Starts a photo source. The camera needs the CAMERA permission first; the gallery chooser
     * opens with no check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgChatCamera:
                try {
                    // Without permission the request is made and this tap ends; the camera then
                    // starts from onRequestPermissionsResult if the user grants it.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CAMERA},
                                201);
                        return;
                    } else {
                        photoHelper.startCamera();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                break;
            // Both buttons stay hidden while iHaveDoubt is true, so this case runs only if
            // something else makes them visible.
            case R.id.imgChatGallery:
                photoHelper.startPhotoChooser();
                break;
        }
    }

    /**
     * Receives OCR text. Empty text counts as a failed read. Otherwise the text is stored as an
     * image-doubt row (code 2) carrying the image path and sent with is_doubt 1, and searchFrom 1
     * makes ParseData expect similar-question results.
     */
    @Override
    public void onTextExtracted(String finalSearchText) {
        // A blank result also clears internalImageFileURL so the failed image is not attached to
        // later rows.
        if (TextUtils.isEmpty(finalSearchText)) {
            Toast.makeText(this, LanguageConstants.low_image_resolution, Toast.LENGTH_LONG).show();
            internalImageFileURL = "";
        } else {
            // The text is shown in the input only briefly, since clearTextInput empties it a few
            // lines later.
            userTextInput.setText(finalSearchText);
            Log.e("EM", ":::::::::::Intenal Path:::::::::::::::" + internalImageFileURL);
            try {

                // The image path goes in the templateUrl slot, so the row can show the cropped
                // picture next to the text.
                saveMsgToDb(finalSearchText, 2, "", "", internalImageFileURL, "", "", "", "", "", "",
                        "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);

                clearTextInput();

                if (mWebSocketClient != null) {
                    // The parameter shadows the field, so this.finalSearchText is written
                    // explicitly for a possible "sma" fallback.
                    this.finalSearchText = finalSearchText;
                    searchFrom = 1;
                    JSONObject chatObj = new JSONObject();
                    chatObj.put("action", "onMessage");
                    JSONObject pdu_data = new JSONObject();

                    pdu_data.put("query_string", finalSearchText);
                    chatObj.put("pdu_data", pdu_data);


                    JSONObject session_attributes = new JSONObject();
                    session_attributes.put("board_id", board_id);
                    session_attributes.put("class_id", class_id);
                    session_attributes.put("user_id", user_id);
                    session_attributes.put("platform", "Android");
                    session_attributes.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                    // OCR messages carry is_doubt 1 and no intent_action, phrase or keyword,
                    // unlike typed ones.
                    session_attributes.put("is_doubt", 1);

                    chatObj.put("session_attributes", session_attributes);
                    Log.e("EM", ":::::::::::::Text Message:::::::" + chatObj.toString());
                    sendMessage(chatObj.toString());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Unregisters the connectivity receiver registered in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The try covers unregistering a receiver that never got registered, which throws
        // IllegalArgumentException.
        try {
            if (internetConnectionReceiver != null) {
                unregisterReceiver(internetConnectionReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new client for PPUConstants.CHATBOTURL, installs its callbacks and starts the
     * connection. It is called from init, from sendMessage after a disconnect and on each regained
     * connection, and each call replaces mWebSocketClient.
     */
    private void connectWebSocket() {
        URI uri;
        // A malformed URL leaves the previous client in place and returns.
        try {
            uri = new URI(PPUConstants.CHATBOTURL);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }

        // The callbacks run on the socket library's own thread, so anything that touches views
        // must be posted to the UI thread.
        mWebSocketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                Log.i("Websocket", "Opened");
                Log.e("EM", "::::::::::::::Websocket Opened::::::::::::");
                // A short greeting text is sent as soon as the handshake completes.
                mWebSocketClient.send("Hello from ");
                isConnectedStatus = true;
            }

            @Override
            public void onMessage(final String message) {
                // Replies are moved to the UI thread because returnDataMsg starts an AsyncTask.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        returnDataMsg(message);
                    }
                });
            }

            @Override
            public void onClose(int i, String s, boolean b) {
                Log.i("Websocket", "Closed " + s);
                Log.e("EM", "::::::::::::::Websocket Closed::::::::::::" + s);
                // Close and error both clear the flag, so the next sendMessage opens a fresh
                // connection.
                isConnectedStatus = false;
            }

            @Override
            public void onError(Exception e) {
                Log.i("Websocket", "Error " + e.getMessage());
                Log.e("EM", "::::::::::::::Websocket Error::::::::::::" + e.getMessage());
                isConnectedStatus = false;
            }
        };
        // connect() returns at once; the handshake finishes later on the client's thread and is
        // reported through onOpen.
        mWebSocketClient.connect();
    }

    /**
     * Every outgoing JSON goes through here. It reconnects when the socket was reported closed,
     * shows "typing" if the network is up, and sends the text. ParseData.onPostExecute hides the
     * typing indicator again.
     */
    public void sendMessage(String txt) {
        // The flag is set true right after connectWebSocket is called, before onOpen confirms the
        // connection.
        if (!isConnectedStatus) {
            try {
                connectWebSocket();
                isConnectedStatus = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The typing indicator appears only when the device reports a network, so offline sends
        // show nothing.
        if (CheckConnection.checkingMyNetworkConncetion(TextActivity.this)) {
            txtType.setVisibility(View.VISIBLE);
        }
        // The send goes to whichever client connectWebSocket last created.
        mWebSocketClient.send(txt);
    }

    /**
     * Routes a chat item tap by editPosition. Positions 4, 5, 11, 16, 17 and 18 form one if/else
     * chain; its final else (content or mock test) runs for every other position.
     */
    @Override
    public void onItemClick(int editPosition, String typeCase, ChatModel raiseModel) {
        // Taps on rows with no model do nothing.
        if (raiseModel != null) {

            if (editPosition == 4) {
                Intent intent = new Intent(TextActivity.this, RaisedRequestActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("screen_key", "request_doubt_session");
                intent.putExtras(mBundle);
                startActivity(intent);
            }

            // Sending msg to faculty FreshDesk
            else if (editPosition == 5) {
                // Only the "mentor" type case sends; the media url falls back to extraData1 when
                // the row has none, and the task reports back through onFinishData.
                if (typeCase.equalsIgnoreCase("mentor")) {
                    if (CheckConnection.checkingMyNetworkConncetion(TextActivity.this)) {
                        String mediaUrlString = "";
                        if (raiseModel.getMediaUrl() != null && raiseModel.getMediaUrl().length() > 0) {
                            mediaUrlString = raiseModel.getMediaUrl();
                        } else {
                            mediaUrlString = raiseModel.getExtraData1();
                        }
                        // This activity is passed as the listener, so when the task finishes
                        // onFinishData opens the mentor dialog.
                        SendFreshDeskFeedbackServer freshFeedbackServer = new SendFreshDeskFeedbackServer(TextActivity.this, raiseModel.getUserId(), mediaUrlString, raiseModel.getSubject_id(), emai, Phone, raiseModel.getSubject_name(), raiseModel.getSubject_id(), "", raiseModel.getBoard_id(), "", raiseModel.getContainer_id(), raiseModel.getMediaUrlThumb(), raiseModel.getClass_id(), this);
                        freshFeedbackServer.execute();
                    } else {
                        Toast.makeText(TextActivity.this, LanguageConstants.checking_internet_conn, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Chapter past paper list Playing chat bot
            else if (editPosition == 11) {
                // Course ids 1, 2, 4 and 5 may play a previous-year paper from chat; other ids
                // ignore the tap.
                if (courseTypeId == 2 || courseTypeId == 4 || courseTypeId == 5 || courseTypeId == 1) {
                    if (chatMultiDataModelDetailsForPlay != null) {
                        // Paper name joins the year stored in messageId with " Paper " and the set
                        // number from extraData1, for example "<year> Paper 2" for set 2, matching
                        // how getPreviousYearPaperList fills those fields.
                        String paperName = String.valueOf(chatMultiDataModelDetailsForPlay.getMessageId() + " Paper " + chatMultiDataModelDetailsForPlay.getExtraData1());
                        // messageText holds max marks, subject_name the instruction and subject_id
                        // the paper id, as set in getPreviousYearPaperList; courseTypeID is the
                        // course chosen for the paper list.
                        GetQuestionsData getQuestionsData = new GetQuestionsData(TextActivity.this, "Previous_Paper", "", String.valueOf(chatMultiDataModelDetailsForPlay.getMessageText()), chatMultiDataModelDetailsForPlay.getSubject_name(), "", String.valueOf(chatMultiDataModelDetailsForPlay.getSubject_id()), paperName, String.valueOf(chatMultiDataModelDetailsForPlay.getExtraData1()), courseTypeID);
                        getQuestionsData.execute();
                    }
                }
            }

            //Open Doubt List
            else if (editPosition == 16) {
                // Position 16 opens the same raised-request screen as position 4, and also hides
                // the chip list.
                mRecyclerView.setVisibility(View.GONE);
                Intent intent = new Intent(TextActivity.this, RaisedRequestActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("screen_key", "request_doubt_session");
                intent.putExtras(mBundle);
                startActivity(intent);
            }
            else if (editPosition == 17) {
                mRecyclerView.setVisibility(View.GONE);
                // Opens the custom test screen with the service id stored on the row.
                CreatemyTestRedirection(raiseModel.getService_id());
            }

            else if (editPosition == 18) {
                mRecyclerView.setVisibility(View.GONE);

                // Redirect rows saved by ParseData carry the marker TP_Intent_case and the intent
                // name; these string checks must match exactly what ParseData passes to
                // saveMsgToDb.
                if (raiseModel.getExtraData2().equalsIgnoreCase("TP_Intent_case")) {
                    if (raiseModel.getExtraData3().equalsIgnoreCase("TP_BuyPackage")) {
                        Intent intent = new Intent(TextActivity.this, BuyPackageActivity.class);
                        startActivity(intent);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_ReferFriend")) {
                        Intent intent = new Intent(TextActivity.this, ReferFriendActivity.class);
                        startActivity(intent);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_FAQ")) {
                        Intent intent = new Intent(TextActivity.this, ActivityFAQ.class);
                        startActivity(intent);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_MyPackage")) {
                        Intent mBroadIntent = new Intent(TextActivity.this, MyPackagesActivity.class);
                        startActivity(mBroadIntent);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_Rateapp")) {
                        // The rating dialog is started by its constructor.
                        new SubmitPlaystoreRatingDialog(TextActivity.this, user_id);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_MyDownloads")) {
                        Intent mBroadIntent = new Intent(TextActivity.this, DownloadActivity.class);
                        startActivity(mBroadIntent);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_CreatePassword")) {
                        CreatePassword();
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_ChangePassword")) {
                        ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog();
                        changePasswordDialog.old_Password_Dialog(TextActivity.this);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_Performance")) {
                        PerformanceRedirection();
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_Notifications")) {
                        Intent intent = new Intent(TextActivity.this, UserNotificationActivity.class);
                        startActivity(intent);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_ChangeClass")) {
                        createClassPopupActivity();
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_Logout")) {
                        DailogLogout dailogLogout = new DailogLogout();

                        // Confirming the logout dialog wipes local data in DeleteVlaueAsyncTask
                        // and restarts at the splash screen.
                        dailogLogout.logOut_Dialog(TextActivity.this, new WatchListItemListener() {
                            @Override
                            public void itemListener(boolean type) {
                                if (type) {
                                    // Cancelling leaves everything as it was.
                                    new DeleteVlaueAsyncTask(TextActivity.this).execute();
                                }
                            }
                        });
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_WeeklyTest")) {
                        String userType = pref.getString(PPUConstants.USER_TYPE, "");
                        if (userType != null) {
                            Intent intent = new Intent(TextActivity.this, WeeklyTestListActivity.class);
                            intent.putExtra("Weekly_Test_dashboard", "Dashboard_Test");
                            startActivity(intent);
                        }
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_Profile")) {
                        ProfileRedirection();
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_CreateTest")) {
                        // The general create-test intent uses the fixed CREATE_TEST_SERVICE_ID,
                        // not an id from the row.
                        CreatemyTestRedirection(PPUConstants.CREATE_TEST_SERVICE_ID);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_AppLanguage")) {
                        if (PPUConstants.IsEnableMultilingual) {
                        }
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_AskDoubt")) {
                        Askdoubt_redirection();
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_ExamInfo")) {
                        Intent intent = new Intent(TextActivity.this, ExamInfoActivity.class);
                        startActivity(intent);
                    }

                } else {
                    // Rows at position 18 without the TP_Intent_case marker open the main
                    // dashboard.
                    Intent intent = new Intent(TextActivity.this, BaseActivityDashboard.class);
                    startActivity(intent);
                }
            } else {

                // Every position not listed above lands here: a row whose service name is exactly
                // "Mock Test" opens mock tests for the stored course, and anything else is played
                // as content.
                System.out.println("chatModels.getService_name(): " + raiseModel.getService_name());
                // The comparison is case-sensitive, so "mock test" is treated as content.
                if ("Mock Test".equals(raiseModel.getService_name())) {
                    StaticUtilCommon.printLog("TextActivity", "solor_mock_test");
                    getMockTestData(SharedPrefrences.getUserCourseID(this));
                } else {
                    // PlayContentForChatBot receives the row's media url and title.
                    PlayContentForChatBot mPlayContentForChatBot = new PlayContentForChatBot();
                    mPlayContentForChatBot.PlayContent(TextActivity.this, raiseModel.getMediaUrl(), raiseModel.getTitleName());
                }
            }
        }
    }

    /**
     * Updates the online or offline label; each regained connection opens a new socket client.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.e("EM", ":::::::::::::Internet Status::::::::::::");
        if (!isConnected) {
            txtAlexStatus.setText(LanguageConstants.offline);
        } else {
            txtAlexStatus.setText(LanguageConstants.online);
            // Reconnecting runs even if the current socket is still open.
            try {
                connectWebSocket();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles a subject chip: it records the subject for later chapter and topic requests, stores
     * the name as a user row and sends the name as a plain query without intent attributes.
     */
    public void onSuggestionItemClickSendSubjectToChatbot(ModelPracticeTestServices model) {

        // subject_Id is read by createJsonToPost, createChecksum, createJsonToPostt and
        // createChecksumm, so it must be set before a chapter or topic list is requested.
        subject_Id = model.getService_id();

        if (model != null) {
            // Add to Chatbot DB
            saveMsgToDb(model.getService_name(), 1, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);

            try {
                mRecyclerView.setVisibility(View.GONE);
                // parentId goes into later doubt and redirect rows.
                parentId = model.getService_id();
                JSONObject requestObj = new JSONObject();
                requestObj.put("action", "onMessage");
                JSONObject pduObject = new JSONObject();
                pduObject.put("query_string", model.getService_name());
                requestObj.put("pdu_data", pduObject);
                JSONObject sessionObject = new JSONObject();
                sessionObject.put("board_id", board_id);
                sessionObject.put("class_id", class_id);
                sessionObject.put("user_id", user_id);
                sessionObject.put("platform", "Android");
                sessionObject.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                // Only ids, platform and app name are sent; the server continues the current
                // dialog from the subject name alone.
                requestObj.put("session_attributes", sessionObject);
                Log.e("EM", ":::::::::::::TextMessage:::::::" + requestObj.toString());

                sendMessage(requestObj.toString());

            } catch (Exception mException) {
                mException.printStackTrace();
            }
        }
    }

    /**
     * Handles a chapter chip: it records the chapter for the topic request, stores the name and
     * sends it as a query.
     */
    public void onSuggestionItemClickSendChapterToChatbot(Chapter model) {

        // createChecksumm parses chapter_Id as an integer, so a non-numeric id yields an empty
        // checksum for the topic request.
        chapter_Id = model.getChapterId();

        if (model != null) {

            // Add to Chatbot DB
            saveMsgToDb(model.getChapterName(), 1, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);

            //Send to Server
            try {
                mRecyclerView.setVisibility(View.GONE);
                JSONObject requestObj = new JSONObject();
                requestObj.put("action", "onMessage");
                JSONObject pduObject = new JSONObject();
                pduObject.put("query_string", model.getChapterName());
                requestObj.put("pdu_data", pduObject);
                JSONObject sessionObject = new JSONObject();
                sessionObject.put("board_id", board_id);
                sessionObject.put("class_id", class_id);
                sessionObject.put("user_id", user_id);
                sessionObject.put("platform", "Android");
                sessionObject.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                requestObj.put("session_attributes", sessionObject);
                Log.e("EM", ":::::::::::::TextMessage:::::::" + requestObj.toString());
                sendMessage(requestObj.toString());

            } catch (Exception mException) {
                mException.printStackTrace();
            }
        }
    }

    /**
     * Opens the video player for a topic-video row; extraData1 holds the video path set in
     * getAllTopicList, and rows without one are ignored.
     */
    public void onTopicVideoplay(ChatMultiDataModelDetails model, int extraData) {

        mRecyclerView.setVisibility(View.GONE);
        // The chip list is hidden even when no video opens.
        if (model != null && model.getExtraData1() != null && !model.getExtraData1().isEmpty()) {
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            intent.setData(Uri.parse(model.getExtraData1()));
            // The content ids 1 and 3 and the chatbot source key are fixed for every chat video.
            intent.putExtra("content_id", 1);
            intent.putExtra("content_type", 3);
            intent.putExtra("from_exoplayer_start_key", FromExoPlayerStart.FROM_CHATBOT);
            startActivity(intent);
        }
    }

    /**
     * Starts a topic test from a row that has a paper id, showing the instruction dialog with the
     * row's paper fields.
     */
    public void startTopicTest(ChatMultiDataModelDetails details) {

        if (details != null && details.getPaper_id() != null && !details.getPaper_id().isEmpty()) {
            // getIsAdaptiveTest value 1 marks an adaptive test; parseData stores 0 when the key is
            // missing or blank.
            boolean isAdaptive = (details.getIsAdaptiveTest() == 1);

            TakeTestCommon.instructionDialogIitChapterTest(this, details.getTotal_question(), details.getMax_marks(),
                    details.getMax_time(), details.getPaper_title(), details.getInstruction(), chapter_name, details.getPaper_id(),
                    details.getMessageText(), isAdaptive);
        }
    }

    /**
     * Records the chosen previous-year paper for a later position-11 tap and stores a code-11 row
     * with the course name, the year and the whole list.
     */
    public void onSuggestionItemPreviousYearPaper(List<ChatMultiDataModelDetails> previousYearPaperList, int positon) {

        chatMultiDataModelDetailsForPlay = new ChatMultiDataModelDetails();
        chatMultiDataModelDetailsForPlay = previousYearPaperList.get(positon);


        // courseType is "Main" or "Advanced" from getPYPTestData and stays null if no list was
        // requested in this session.
        saveMsgToDb(LanguageConstants.pyp_list_chat + " " + courseType + " " + previousYearPaperList.get(positon).getMessageId(), 11, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, previousYearPaperList, 0);
    }

    /**
     * Handles a test-service chip. "Create Your Test" (any case) opens the custom test builder at
     * once; any other service name is stored and sent as a query.
     */
    public void onSuggestionItemClickSendTestNameToChatbot(ModelPracticeTestServices modelPracticeServices) {

        StaticUtilCommon.printLog("TextActivity", "rrr " + modelPracticeServices.getService_name());

        //Hide suggestion Box
        mRecyclerView.setVisibility(View.GONE);

        if (modelPracticeServices != null) {
            // A code-17 row records the create-test choice, with CREATE_TEST_SERVICE_ID in the
            // boardVersionList slot, so tapping it later (position 17) can open the builder again.
            if (modelPracticeServices.getService_name().equalsIgnoreCase("Create Your Test")) {

                //Create your new test
                saveMsgToDb(modelPracticeServices.getService_name(), 17, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, PPUConstants.CREATE_TEST_SERVICE_ID, "", "", "", "", "", "", "", user_id, null, 0);

                Intent intent = new Intent(TextActivity.this, CustomTestActivity.class);
                Bundle mBundle = new Bundle();
                intent.putExtras(mBundle);
                intent.putExtra("service_id_key", PPUConstants.CREATE_TEST_SERVICE_ID);
                startActivity(intent);
            } else {
                // Add to Chatbot DB
                saveMsgToDb(modelPracticeServices.getService_name(), 1, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);

                // Other services go to the server by name, like subject and chapter chips.
                try {
                    JSONObject requestObj = new JSONObject();
                    requestObj.put("action", "onMessage");
                    JSONObject pduObject = new JSONObject();
                    pduObject.put("query_string", modelPracticeServices.getService_name());
                    requestObj.put("pdu_data", pduObject);
                    JSONObject sessionObject = new JSONObject();
                    sessionObject.put("board_id", board_id);
                    sessionObject.put("class_id", class_id);
                    sessionObject.put("user_id", user_id);
                    sessionObject.put("platform", "Android");
                    sessionObject.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                    requestObj.put("session_attributes", sessionObject);
                    Log.e("EM", ":::::::::::::TextMessage:::::::" + requestObj.toString());

                    sendMessage(requestObj.toString());

                } catch (Exception mException) {
                    mException.printStackTrace();
                }
            }

        }

    }

    /**
     * Maps the course id to the label used in previous-year rows and constructs the paper-list
     * loader.
     */
    public void getPYPTestData(int courseTypeID) {

        this.courseTypeID = courseTypeID;

        // Only ids 1 and 2 set the label; other ids keep the previous courseType.
        if (this.courseTypeID == 1) {
            courseType = "Main";
        } else if (this.courseTypeID == 2) {
            courseType = "Advanced";
        }

        // The task is only constructed here; no execute call follows in this method.
        new GetPreviousYearpaperTest(TextActivity.this, courseTypeID);
    }

    /**
     * Opens mock tests for a course: id 1 is gated by access rules, id 2 loads the advanced
     * dashboard, and other ids do nothing.
     */
    public void getMockTestData(int courseTypeID) {

        this.courseTypeID = courseTypeID;

        if (this.courseTypeID == 1) {
            // Access counts if either the mock test right or an active test-only pack holds;
            // otherwise the expiry popup opens with type 2.
            if (new ApplicationAccessRules().isMockTestAccess(this) || new ApplicationAccessRules().isTestOnlyPackActive()) {
                new GetMockTest(TextActivity.this, courseTypeID);
            } else {
                AccessExpirePopUp mAccessExpire = new AccessExpirePopUp();
                mAccessExpire.accessExpirePopUp(TextActivity.this, LanguageConstants.mock_paper_expire, 2);
            }
        } else if (this.courseTypeID == 2) {
            // The advanced path reads courseTypeID inside the task, which was just set to 2.
            new GetAdvanceMockTest().execute();
        }
    }

    /**
     * Turns loaded previous-year papers into one code-8 row whose detail list holds one entry per
     * paper, then plays the tone. An empty or null list saves nothing.
     */
    @Override
    public void getPreviousYearPaperList(ArrayList<PreviousPaperModel> paperList, int size_of_pyp) {
        mRecyclerView.setVisibility(View.GONE);
        pyplist = paperList;

        if (pyplist != null && pyplist.size() > 0) {
            List<ChatMultiDataModelDetails> paperListMain = new ArrayList<>();
            for (int i = 0; i < pyplist.size(); i++) {

                PreviousPaperModel model = pyplist.get(i);
                ChatMultiDataModelDetails chatData = new ChatMultiDataModelDetails();
                // Field reuse: messageId year, messageText max marks, subject_id and extraData3
                // paper id, subject_name instruction, extraData1 set number. onItemClick position
                // 11 reads them back in that layout.
                chatData.setMessageId(String.valueOf(model.getYear()));
                chatData.setMessageType(8);
                chatData.setMessageText(String.valueOf(model.getMax_marks()));
                chatData.setSubject_id(String.valueOf(model.getPaper_id()));
                chatData.setSubject_name(model.getInstruction());
                chatData.setExtraData1(String.valueOf(model.getSet()));
                // extraData2 carries the total count reported by the loader, the same on every
                // entry.
                chatData.setExtraData2(String.valueOf(size_of_pyp));
                chatData.setExtraData3(String.valueOf(model.getPaper_id()));
                chatData.setClass_id(class_id);
                chatData.setBoard_id(board_id);
                chatData.setUserId(user_id);
                chatData.setChatDataType(0);
                chatData.setContainer_id("");
                chatData.setTimeStamp(Calendar.getInstance().getTimeInMillis());
                chatData.setMediaUrlThumb(internalImageFileURL);
                chatData.setMediaUrl("");
                paperListMain.add(chatData);


            }
            Log.e("EM", "::::::Paper List Data data:::::::::");
            // The parent row text is empty; the adapter draws this type from the detail list.
            saveMsgToDb("", 8, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, paperListMain, 0);
            playAudio();
        }
    }

    /**
     * The status value is ignored; the mentor dialog opens after every finished feedback send.
     */
    @Override
    public void onFinishData(int status) {
        new Chatbot_Dialog_Dout().show_Dialog_For_Mentor(TextActivity.this,"");
    }
    /**
     * Returns true as soon as one character falls in the Unicode Devanagari block: a string
     * containing क gives true, "abc" or "" gives false.
     */
    public boolean isHindiContent(String value){
        char[] chars = value.toCharArray();
        boolean result = false;
        for (char c: chars) {

            if(Character.UnicodeBlock.of( c ) == Character.UnicodeBlock.DEVANAGARI){
                result = true;
                break;
            }
        }
        return result;
    }
    /**
     * Reused as a scratch reference while the chapter list is parsed.
     */
    private Chapter chapter;
    /**
     * Posts a recorded_session_chapter_list request for the current subject and shows the chapters
     * as chips; errors are written into the chat as a no-data row.
     */
    private void getAllChapterList() {
        progress.setVisibility(View.VISIBLE);
        new GetDataFromPostAPI(this, PPUConstants.DASHBOARD_IIT_JEE_ADVANCE, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                return createJsonToPost("recorded_session_chapter_list").toString();
            }

            @Override
            public void onPostExecute(String result) {

                // A null or empty response becomes a code-0 no-chapter row.
                if (result == null || result.equals("")) {
                    saveMsgToDb(LanguageConstants.no_chapter_data, 0, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);
                } else {
                    try {
                        JSONObject mainObj = new JSONObject(result);
                        String status = mainObj.optString("status");
                        // Only status "1" counts as success, compared as a string.
                        if (status.equals("1")) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            JSONArray chapterArray = mainObj.optJSONArray("chapter_list");
                            // The old chapters are cleared before refilling, so the chips show
                            // only this response.
                            chapters.clear();
                            for (int i = 0; i < chapterArray.length(); i++) {
                                chapter = new Chapter();
                                JSONObject chapterdetailsobj = chapterArray.optJSONObject(i);
                                chapter.setIcon(chapterdetailsobj.optString("chapter_icon"));
                                chapter.setChapterId(chapterdetailsobj.optString("chapter_id"));
                                chapter.setChapterName(chapterdetailsobj.optString("chapter_name"));
                                chapters.add(chapter);
                            }

                            // When the list comes back empty the chips stay visible with their
                            // previous adapter.
                            if (chapters != null && chapters.size() > 0) {
                                mAdapter = new ChatBotChapterNameListAdapter(chapters, TextActivity.this, TextActivity.this);
                                mRecyclerView.setAdapter(mAdapter);
                            }

                        } else {
                            saveMsgToDb(LanguageConstants.no_chapter_data, 0, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // The loader is hidden on every path, including a parse error.
                progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Body for the chapter request. The checksum is computed from the same values in a fixed order
     * before the body is filled.
     */
    private JSONObject createJsonToPost(String acttion) {
        JSONObject jsonObject = new JSONObject();
        // The checksum reads the fields at call time, so subject_Id must already be set for hash
        // and body to agree.
        String checksum = createChecksum(acttion);
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("student_type", PPUConstants.student_type);
            jsonObject.put("board_id", board_id);
            jsonObject.put("class_id", class_id);
            jsonObject.put("action", acttion);
            jsonObject.put("course_flag", courseTypeId);
            jsonObject.put("language_id", PPUConstants.LANGUAGE_ID_VALUE);
            // Before any subject is picked subject_Id is null: JSONObject.put with null leaves
            // subject_id out of the body, while the checksum string contains "null".
            jsonObject.put("subject_id", subject_Id);
            jsonObject.put("checksum", checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // The request fields are joined with ':', upper-cased and then MD5-hashed.
    private String createChecksum(String acttion) {
        // Order is user, student type, board, class, action, course, language, subject, salt, key,
        // all joined by ":". A body field added or reordered here must also be added or reordered
        // in createJsonToPost.
        String stringToEncrypt = user_id + ":" + PPUConstants.student_type + ":" + board_id + ":" + class_id + ":" + acttion + ":" + courseTypeId +
                ":" + PPUConstants.LANGUAGE_ID_VALUE + ":" + subject_Id + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC;

        // Upper-casing happens before hashing, so an id like "ab12" is hashed as "AB12".
        String newString = WebUtils.getMD5EncryptedString(stringToEncrypt.toUpperCase());

        return newString;
    }

    /**
     * Posts a recorded_session_topic_list request for the current subject and chapter, then stores
     * topic videos (TP_LearnIntent) or topic tests (TP_TopicTest) as chat rows. The parameter
     * shadows the field, so the intent name is the one ParseData had when it called this.
     */
    private void getAllTopicList(String intentName) {
        progress.setVisibility(View.VISIBLE);
        new GetDataFromPostAPI(this, PPUConstants.DASHBOARD_IIT_JEE_ADVANCE, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                // createJsonToPostt adds paper_type, chapter_id and app_version to the body.
                return createJsonToPostt("recorded_session_topic_list").toString();
            }

            @Override
            public void onPostExecute(String result) {
                if (result == null || result.equals("")) {
                    saveMsgToDb(LanguageConstants.no_topic_data, 0, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);
                } else {
                    StaticUtilCommon.printLog("TextActivity", "intent " + intentName);

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.optString("status");
                        if (status.equals("1")) {
                            mRecyclerView.setVisibility(View.GONE);
                            // parseData replaces the topics list; the branches below read the
                            // fresh list.
                            parseData(result);
                            Topic topic = null;
                            TopicVideo topicVideo = null;
                            ArrayList<TopicVideo> topicVideos = null;
                            ArrayList<ChatMultiDataModelDetails> chatDataList = new ArrayList<>();
                            ChatMultiDataModelDetails chatDataModel = null;
                            // Learn intent: every video of every topic becomes a code-15 entry
                            // with path and thumbnail, even when there are none, in which case an
                            // empty list row is stored.
                            if (intentName.equalsIgnoreCase("TP_LearnIntent")) {
                                if (topics != null && topics.size() > 0) {
                                    for (int i = 0; i < topics.size(); i++) {
                                        topic = topics.get(i);
                                        topicVideos = topic.getTopicVideo();
                                        if (topicVideos != null && topicVideos.size() > 0) {
                                            for (int j = 0; j < topicVideos.size(); j++) {
                                                topicVideo = topicVideos.get(j);
                                                chatDataModel = new ChatMultiDataModelDetails();
                                                chatDataModel.setMessageId(String.valueOf(topicVideo.getVideo_id()));
                                                chatDataModel.setMessageType(15);
                                                chatDataModel.setMessageText(String.valueOf(topicVideo.getTitle()));
                                                chatDataModel.setExtraData1(topicVideo.getVideoPath());
                                                chatDataModel.setExtraData2(topicVideo.getVideoThumbnail());
                                                chatDataModel.setSubject_id(topic.getSubject_id());
                                                chatDataModel.setSubject_name(topic.getSubject_name());
                                                chatDataModel.setClass_id(class_id);
                                                chatDataModel.setBoard_id(board_id);
                                                chatDataModel.setUserId(user_id);
                                                chatDataModel.setChatDataType(0);
                                                chatDataModel.setContainer_id("1");
                                                chatDataModel.setTimeStamp(Calendar.getInstance().getTimeInMillis());
                                                chatDataModel.setMediaUrlThumb(internalImageFileURL);
                                                chatDataModel.setMediaUrl("");
                                                chatDataList.add(chatDataModel);
                                            }
                                        }
                                    }
                                }
                                // One parent row carries all videos; onTopicVideoplay later reads
                                // extraData1 from the tapped entry.
                                saveMsgToDb("", 15, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, chatDataList, 0);
                            } else if (intentName.equalsIgnoreCase("TP_TopicTest")) {

                                if (topics != null && topics.size() > 0) {
                                    for (int i = 0; i < topics.size(); i++) {
                                        topic = topics.get(i);
                                        topicVideos = topic.getTopicVideo();
                                        if (topicVideos != null && topicVideos.size() > 0) {
                                            for (int j = 0; j < topicVideos.size(); j++) {
                                                topicVideo = topicVideos.get(j);
                                                // Only videos whose paper data has a non-empty paper
                                                // id become test entries.
                                                if (topicVideo.getPaperData() != null && topicVideo.getPaperData().getPaperId() != null && !topicVideo.getPaperData().getPaperId().isEmpty()) {
                                                    chatDataModel = new ChatMultiDataModelDetails();
                                                    chatDataModel.setMessageId(String.valueOf(topicVideo.getVideo_id()));
                                                    chatDataModel.setMessageType(12);
                                                    chatDataModel.setMessageText(String.valueOf(topicVideo.getTitle()));

                                                    chatDataModel.setPaper_id(topicVideo.getPaperData().getPaperId());
                                                    chatDataModel.setPaper_title(topicVideo.getPaperData().getPaperTitle());
                                                    chatDataModel.setMax_marks(topicVideo.getPaperData().getMaxMarks());
                                                    chatDataModel.setMax_time(topicVideo.getPaperData().getMaxTime());
                                                    chatDataModel.setTotal_question(topicVideo.getPaperData().getTotalQuestion());
                                                    chatDataModel.setInstruction(topicVideo.getPaperData().getInstruction());
                                                    chatDataModel.setIsAdaptiveTest(topicVideo.getPaperData().getIsAdaptiveTest());
                                                    chatDataModel.setSubject_id(topic.getSubject_id());
                                                    chatDataModel.setSubject_name(topic.getSubject_name());
                                                    chatDataModel.setClass_id(class_id);
                                                    chatDataModel.setBoard_id(board_id);
                                                    chatDataModel.setUserId(user_id);
                                                    chatDataModel.setChatDataType(0);
                                                    chatDataModel.setContainer_id("1");
                                                    chatDataModel.setTimeStamp(Calendar.getInstance().getTimeInMillis());
                                                    chatDataModel.setMediaUrlThumb(internalImageFileURL);
                                                    chatDataModel.setMediaUrl("");
                                                    chatDataList.add(chatDataModel);
                                                }
                                            }
                                        }
                                    }
                                }
                                // If no video has a test, a plain text row says so instead of an
                                // empty list.
                                if (chatDataList.size() > 0) {
                                    saveMsgToDb("", 12, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, chatDataList, 0);
                                } else {
                                    saveMsgToDb(LanguageConstants.no_topic_test_data, 0, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);
                                }

                            }
                            // The tone plays after any status-1 response, including an intent name
                            // that matched neither branch and saved nothing.
                            playAudio();
                        } else {
                            saveMsgToDb(LanguageConstants.no_topic_data, 0, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                progress.setVisibility(View.GONE);
            }

        }, false);
    }

    /**
     * Checksum for the topic request. It adds paperType and chapter_Id and writes both ids as
     * parsed integers, so "007" is hashed as "7" while the body sends "007". A null or non-numeric
     * id throws, and the empty string is returned.
     */
    private String createChecksumm(String acttion) {
        try{
        // Field order: user, student type, board, class, action, paper type, course, language,
        // subject, chapter, salt, key.
        String stringToEncrypt = user_id + ":" + PPUConstants.student_type + ":" + board_id + ":" + class_id + ":" + acttion + ":" + paperType + ":" + courseTypeId +
                ":" + PPUConstants.LANGUAGE_ID_VALUE + ":" + Integer.parseInt(subject_Id) + ":" +Integer.parseInt(chapter_Id) + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC;
        String newString = WebUtils.getMD5EncryptedString(stringToEncrypt.toUpperCase());

        return newString;
    } catch (Exception e)
    {
        e.printStackTrace();
        // An empty checksum is still sent with the request.
        return "";
    }
    }

    /**
     * Topic-request body; field names and values must stay in step with createChecksumm.
     */
    private JSONObject createJsonToPostt(String acttion) {
        JSONObject jsonObject = new JSONObject();
        String checksum = createChecksumm(acttion);
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("student_type", PPUConstants.student_type);
            jsonObject.put("board_id", board_id);
            jsonObject.put("class_id", class_id);
            jsonObject.put("action", acttion);
            jsonObject.put("paper_type", paperType);
            jsonObject.put("course_flag", courseTypeId);
            jsonObject.put("language_id", PPUConstants.LANGUAGE_ID_VALUE);
            jsonObject.put("subject_id", subject_Id);
            jsonObject.put("chapter_id", chapter_Id);
            jsonObject.put("checksum", checksum);
            // app_version carries the value of UtilCommon.getPackageName.
            jsonObject.put("app_version", UtilCommon.getPackageName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Parses topic_list into Topic objects, each with its videos, paper data and language
     * variants. Only topics with at least one video are kept. A JSONException stops parsing and
     * keeps the topics already added.
     */
    private void parseData(String result) {
        // A new list each call, so topics from an earlier chapter do not linger.
        topics = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.optJSONArray("topic_list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject topicJson = jsonArray.optJSONObject(i);
                Topic topic = new Topic();
                topic.setTopicId(topicJson.optString("topic_id"));
                topic.setTopicName(topicJson.optString("topic_name"));
                topic.setIcon(topicJson.optString("icon"));
                topic.setColorCode(topicJson.optString("color_code"));
                // The shared topicVideoArrayList field is replaced per topic and handed to that
                // topic below.
                topicVideoArrayList = new ArrayList<>();
                JSONArray topicVideoJsonArray = topicJson.optJSONArray("topic_video");
                if(topicVideoJsonArray != null && topicVideoJsonArray.length() > 0) {
                    for (int j = 0; j < topicVideoJsonArray.length(); j++) {
                        JSONObject videoJson = topicVideoJsonArray.optJSONObject(j);
                        TopicVideo topicVideo = new TopicVideo();
                        // master_video_id falls back to video_id when the key is absent.
                        if (videoJson.has("master_video_id"))
                            topicVideo.setMaster_video_id(videoJson.optString("master_video_id"));
                        else
                            topicVideo.setMaster_video_id(videoJson.optString("video_id"));
                        // Every parsed video gets content type id "5".
                        topicVideo.setContent_type_id(String.valueOf(5));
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
                        if (videoJson.has("pdf_path")) {
                            topicVideo.setPdfpath(videoJson.optString("pdf_path"));
                        }
                        // Tablets get tab_file_path as thumbnail, phones mob_file_path.
                        if (Device_info.isTablet(this))
                            topicVideo.setVideoThumbnail(videoJson.optString("tab_file_path"));
                        else
                            topicVideo.setVideoThumbnail(videoJson.optString("mob_file_path"));

                        // Missing language keys get the app's default language code and name.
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
                            topicVideo.setLike_status(videoJson.optString("like_status"));
                        }

                        if (videoJson.has("watch_later")) {
                            topicVideo.setWatch_later(videoJson.optString("watch_later"));
                        }

                        if (videoJson.has("assign_auto_id")) {
                            topicVideo.setAssignAutoId(videoJson.optString("assign_auto_id"));
                        }

                        // Playlist tagging becomes a map from playlist_id to playlist_item_id; a
                        // repeated playlist_id keeps the last item id.
                        if (videoJson.has("item_playlist_tagging")) {
                            HashMap<String, String> playListsTaggingPlaylistItemId = new HashMap<>();
                            JSONArray playlistTaggingJsonArray = videoJson.optJSONArray("item_playlist_tagging");
                            if(playlistTaggingJsonArray != null && playlistTaggingJsonArray.length() > 0) {
                                for (int k = 0; k < playlistTaggingJsonArray.length(); k++) {
                                    JSONObject playlistTaggingJson = playlistTaggingJsonArray.getJSONObject(k);
                                    playListsTaggingPlaylistItemId.put(playlistTaggingJson.optString("playlist_id"),
                                            playlistTaggingJson.optString("playlist_item_id"));
                                }
                            }
                            topicVideo.setPlaylistTagging(playListsTaggingPlaylistItemId);
                        }

                        // Each element of paper_data overwrites the previous one, so a video keeps
                        // only the last paper.
                        JSONArray paperdataJsonArray = videoJson.optJSONArray("paper_data");
                        if (paperdataJsonArray != null && paperdataJsonArray.length() > 0) {
                            for (int k = 0; k < paperdataJsonArray.length(); k++) {
                                JSONObject paperJson = paperdataJsonArray.getJSONObject(k);
                                PaperData paperData = new PaperData();
                                paperData.setPaperId(paperJson.optString("paper_id"));
                                paperData.setPaperTitle(paperJson.optString("paper_title"));
                                paperData.setMaxMarks(paperJson.optString("max_marks"));
                                paperData.setMaxTime(paperJson.optString("max_time"));
                                paperData.setTotalQuestion(paperJson.optString("total_question"));
                                paperData.setInstruction(paperJson.optString("instruction"));
                                // isAdaptiveTest is read as an int only when present and
                                // non-blank; otherwise 0.
                                if (paperJson.has("isAdaptiveTest") && paperJson.optString("isAdaptiveTest") != null && !paperJson.optString("isAdaptiveTest").isEmpty()) {
                                    paperData.setIsAdaptiveTest(paperJson.optInt("isAdaptiveTest"));
                                } else {
                                    paperData.setIsAdaptiveTest(0);
                                }
                                // Set inside the loop, so with two papers the second one is kept.
                                topicVideo.setPaperData(paperData);
                            }
                        }
                        topicVideoArrayList.add(topicVideo);

                        // Language variants are attached only when other_language exists; the four
                        // stream URLs for each variant are copied from the parent video object.
                        ArrayList<Videolanguageoption> videolanguageoptionArrayList = new ArrayList<>();
                        if (videoJson.has("other_language")) {
                            JSONArray otherLanguageJsonArray = videoJson.getJSONArray("other_language");
                            if(otherLanguageJsonArray != null && otherLanguageJsonArray.length() > 0) {
                                for (int k = 0; k < otherLanguageJsonArray.length(); k++) {
                                    JSONObject otherLanguageJson = otherLanguageJsonArray.getJSONObject(k);
                                    Videolanguageoption videolanguageoption = new Videolanguageoption();
                                    videolanguageoption.setVideo_id(otherLanguageJson.optInt("video_id"));
                                    videolanguageoption.setVideo_rating(otherLanguageJson.optString("video_rating"));
                                    videolanguageoption.setVideo_type(otherLanguageJson.optString("video_type"));
                                    videolanguageoption.setVideo_path(otherLanguageJson.optString("video_path"));
                                    videolanguageoption.setHls4_3(videoJson.optString("m3u8_4_3"));
                                    videolanguageoption.setHls_16_9(videoJson.optString("m3u8_16_9"));
                                    videolanguageoption.setmP4_4_3(videoJson.optString("mp4_4_3"));
                                    videolanguageoption.setmP4_16_9(videoJson.optString("mp4_16_9"));
                                    videolanguageoption.setPdf_path(otherLanguageJson.optString("pdf_path"));
                                    videolanguageoption.setWeb_file_path(otherLanguageJson.optString("web_file_path"));
                                    videolanguageoption.setMob_file_path(otherLanguageJson.optString("mob_file_path"));
                                    videolanguageoption.setTab_file_path(otherLanguageJson.optString("tab_file_path"));
                                    videolanguageoption.setLanguage_id(otherLanguageJson.optString("language_id"));
                                    videolanguageoption.setLanguage_name(otherLanguageJson.optString("language_name"));
                                    if (otherLanguageJson.has("like_status")) {
                                        videolanguageoption.setLike_status(otherLanguageJson.optString("like_status"));
                                    }
                                    if (otherLanguageJson.has("watch_later")) {
                                        videolanguageoption.setWatch_later(otherLanguageJson.optString("watch_later"));
                                    }
                                    videolanguageoption.setAssignAutoId(otherLanguageJson.optString("assign_auto_id"));
                                    if (otherLanguageJson.has("faculty_id"))
                                        videolanguageoption.setFacultyId(otherLanguageJson.optString("faculty_id"));
                                    if (otherLanguageJson.has("faculty_name"))
                                        videolanguageoption.setFacultyName(otherLanguageJson.optString("faculty_name"));
                                    if (otherLanguageJson.has("title"))
                                        videolanguageoption.setTitle(otherLanguageJson.optString("title"));
                                    videolanguageoptionArrayList.add(videolanguageoption);
                                }
                            }
                            topicVideo.setLanguage(videolanguageoptionArrayList);
                        }
                    }
                }
                // A topic without videos is dropped, so the test and learn branches never see it.
                if(topicVideoJsonArray != null && topicVideoJsonArray.length() > 0) {
                    topic.setTopicVideo(topicVideoArrayList);
                    topics.add(topic);
                }
            }
        } catch (JSONException e) {
            // Parsing errors are logged and the topics built so far stay available.
            e.printStackTrace();
        }
    }

/**
 * Plays the notification tone. A playing tone is stopped, released and recreated, because a
 * stopped MediaPlayer needs prepare before it can start again. A finished tone restarts from the
 * beginning on start.
 */
public void playAudio(){
    if (mPlayer.isPlaying()) {
        mPlayer.stop();
        mPlayer.release();
        mPlayer = MediaPlayer.create(TextActivity.this, R.raw.chat_bot_tone);
    }
    // start runs on whatever thread called playAudio, which includes ParseData's background
    // thread.
    mPlayer.start();
}
/**
 * Builds arr_master_list as every suggestion phrase joined with every top-search title: phrase id,
 * action, order and status come from the phrase, title and keyword from the search entry. For
 * example 3 phrases and 4 titles give 12 entries like "learn Optics". It also sizes the suggestion
 * list and installs a new adapter, without showing it.
 */
private void createMasterSearchlist(){
    arr_master_list=new ArrayList<>();
    for (int i=0;i<arr_suggestion_phrase.size();i++){
        for (int j=0;j<arr_top_searches.size();j++){
            // The combined phrase is "<phrase> <title>", which getActionAndKeyword compares
            // against the typed text.
            ChatAutoSuggestion newObj=new ChatAutoSuggestion(arr_suggestion_phrase.get(i).getId(),
                    arr_suggestion_phrase.get(i).getPhrase()+" "+arr_top_searches.get(j).getTitle(),
                    arr_suggestion_phrase.get(i).getAction(),
                    arr_suggestion_phrase.get(i).getOrder_sequence(),
                    arr_suggestion_phrase.get(i).getStatus(),
                    arr_top_searches.get(j).getTitle(),
                    arr_top_searches.get(j).getKeyword());

            arr_master_list.add(newObj);
        }
    }
    // More than 2 recent searches give the list 650 px, otherwise 150 px.
    if(arr_recent_search!=null){
        if (arr_recent_search.size()>2){
            setRecyclerHeight(650);
        }else {
            setRecyclerHeight(150);
        }
    }
    try {
        // The adapter is set but the list stays hidden until a watcher or showRecyclerView shows
        // it.
        chatBoatSUggestionAdapter = new ChatBoatSUggestionAdapter(TextActivity.this,arr_recent_search,arr_master_list,arr_suggestion_phrase,arr_top_searches);
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(TextActivity.this,RecyclerView.VERTICAL,false);
        rv_suggestion.setLayoutManager(mLayoutManager);
        rv_suggestion.setAdapter(chatBoatSUggestionAdapter);
    }catch (Exception e){
        e.printStackTrace();
    }

}
/**
 * Sets the suggestion list height in raw pixels, not dp, with 45 px side margins; posted to the UI
 * thread so it can be called from any thread.
 */
public void setRecyclerHeight(final int height){
    LinearLayout.LayoutParams paramsNotification = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // The margins apply only if the list's parent is a LinearLayout, as these params assume.
    paramsNotification.setMargins(45, 0, 45, 0);
    paramsNotification.height =height; // height in pixels
    // The params object is built on the caller's thread and applied on the UI thread.
    TextActivity.this.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            rv_suggestion.setLayoutParams(paramsNotification);
        }
    });
}
/**
 * Starts a FetchData keyword search for the given text; its results feed
 * createMasterSearchlistTemp.
 */
public void getDataFromSolor(String url){
    FetchData fd = new FetchData(url);
    fd.execute();
}
/**
 * Rebuilds arr_master_list_temp from the phrases and the top searches FetchData just returned,
 * then shows the list filtered by the current input.
 */
private void createMasterSearchlistTemp(){
    arr_master_list_temp.clear();
    arr_master_list_temp=new ArrayList<>();
    for (int i=0;i<arr_suggestion_phrase.size();i++){
        for (int j=0;j<arr_top_searches.size();j++){
            ChatAutoSuggestion newObj=new ChatAutoSuggestion(arr_suggestion_phrase.get(i).getId(),
                    arr_suggestion_phrase.get(i).getPhrase()+" "+arr_top_searches.get(j).getTitle(),
                    arr_suggestion_phrase.get(i).getAction(),
                    arr_suggestion_phrase.get(i).getOrder_sequence(),
                    arr_suggestion_phrase.get(i).getStatus(),
                    arr_top_searches.get(j).getTitle(),
                    arr_top_searches.get(j).getKeyword());

            arr_master_list_temp.add(newObj);
        }
    }

    // The list is shown only when recent searches exist; otherwise the temp list is built but
    // nothing is displayed.
    if(arr_recent_search!=null){
        if (arr_recent_search.size()>0){
            try {
                chatBoatSUggestionAdapter= new ChatBoatSUggestionAdapter(TextActivity.this,arr_recent_search,arr_master_list_temp,arr_suggestion_phrase,arr_top_searches);
                LinearLayoutManager mLayoutManager=new LinearLayoutManager(TextActivity.this,RecyclerView.VERTICAL,false);
                rv_suggestion.setLayoutManager(mLayoutManager);
                rv_suggestion.setAdapter(chatBoatSUggestionAdapter);
                rv_suggestion.setVisibility(View.VISIBLE);
                // Filtering with the trimmed input makes the new adapter match what the user has
                // typed so far.
                String textSearch=userTextInput.getText().toString().trim();
                chatBoatSUggestionAdapter.getFilter().filter(textSearch);
                chatBoatSUggestionAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }



}
/**
 * "show" (any case) makes the suggestion list visible; any other value hides it. Both changes are
 * posted to the UI thread.
 */
public void showRecyclerView(String action){
    if (action.equalsIgnoreCase("show")){
        TextActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rv_suggestion.getVisibility()==View.GONE){
                    rv_suggestion.setVisibility(View.VISIBLE);
                }
            }
        });

    }else {
        TextActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rv_suggestion.getVisibility()==View.VISIBLE){
                    rv_suggestion.setVisibility(View.GONE);
                }
            }
        });
    }
}
    /**
     * Builds the weekly_test_dashboard request for the advanced performance data. For a Parent
     * profile the child user id is sent, but the checksum always hashes the stored USERID and a
     * course flag of 2, so hash and body match only when apiCourseFlag is "2".
     */
    protected JSONObject submit_advanced_data_object(String apiUserId,String apiStudentType,String apiCourseFlag,String apiPaperType) throws JSONException {

        String check_status = pref.getString(PPUConstants.COURSE_MODE_ID, "");
        String course_start_date = pref.getString(PPUConstants.BATCH_START_DATE_ID,
                "");
        String profileType = pref.getString(PPUConstants.TLE_PROFILETYPE, "");
        // This branch also rewrites the activity's board_id field from preferences, a side effect
        // beyond this request.
        if( profileType !=null && profileType.equalsIgnoreCase("Parent")) {
            board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
            apiUserId = pref.getString(PPUConstants.CHILD_USER_ID, "");
        }
        // board_id and class_id in the body are read fresh from preferences, not from the activity
        // fields.
        JSONObject jsonobject = new JSONObject();
        // checksum is the MD5 of the upper-cased, colon-joined request fields
        String checksum = WebUtils
                .getMD5EncryptedString((pref.getString(PPUConstants.USERID, "") + ":" + apiStudentType + ":"
                        + pref.getString(PPUConstants.USER_BOARD_ID, "") + ":"
                        + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + "weekly_test_dashboard"
                        + ":" + apiPaperType + ":" + 2 + ":" + PPUConstants.SALT_EMSCC + ":"
                        + PPUConstants.API_KEY_EMSCC).toUpperCase());
        // For a Parent profile this is the child's id while the checksum keeps the parent's.
        jsonobject.put("user_id", apiUserId);
        jsonobject.put("student_type", apiStudentType);
        jsonobject.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
        jsonobject.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
        jsonobject.put("action", "weekly_test_dashboard");
        // The flag passed in goes to the body; the hash uses the fixed value 2.
        jsonobject.put("course_flag", apiCourseFlag);
        jsonobject.put("paper_type", apiPaperType);
        jsonobject.put("language_id", PPUConstants.LANGUAGE_ID_VALUE);
        jsonobject.put("salt", PPUConstants.SALT_EMSCC);
        jsonobject.put("api_key", PPUConstants.API_KEY_EMSCC);
        jsonobject.put("checksum", checksum);

        return jsonobject;
    }
    /**
     * Parses the dashboard_component object, performance_info and learning sections into one
     * model. A missing or non-object dashboard_component returns an empty model; a JSONException
     * returns what was built before it.
     */
    private DashboardPerformanceInfoModel parse_performance_data(String response_data){
        DashboardPerformanceInfoModel dashboardPerformanceInfoModel=new DashboardPerformanceInfoModel();
        try {
            JSONObject jsonObject = new JSONObject(response_data);
            // Everything, including the learning subject list, is read only when
            // dashboard_component is an object.
            if (jsonObject.has("dashboard_component") && jsonObject.optJSONObject("dashboard_component") != null) {
                dashboardPerformanceInfoModel  = new DashboardPerformanceInfoModel();
                String user_id=jsonObject.optString("user_id");
                JSONObject jsonObjectComponantDetails=jsonObject.optJSONObject("dashboard_component");
                ModelDashboardComponent modelDashboardComponent=new ModelDashboardComponent();
                modelDashboardComponent.setComponent_Id(jsonObjectComponantDetails.optString("component_id"));
                modelDashboardComponent.setComponent_name(jsonObjectComponantDetails.optString("component_name"));
                if (jsonObjectComponantDetails.has("start_date")) {
                    // When IS_JEE_UAE is set, start, end and current times are converted with
                    // ConvertTimeZone; otherwise they are kept as sent. A missing key becomes "".
                    if (PPUConstants.IS_JEE_UAE) {
                        modelDashboardComponent.setStart_date(ConvertTimeZone.changeTimeZone(jsonObjectComponantDetails.optString("start_date")));
                    } else {
                        modelDashboardComponent.setStart_date(jsonObjectComponantDetails.optString("start_date"));
                    }
                } else {
                    modelDashboardComponent.setStart_date("");
                }
                if (jsonObjectComponantDetails.has("end_date")) {
                    if (PPUConstants.IS_JEE_UAE) {
                        modelDashboardComponent.setEnd_date(ConvertTimeZone.changeTimeZone(jsonObjectComponantDetails.optString("end_date")));
                    } else {
                        modelDashboardComponent.setEnd_date(jsonObjectComponantDetails.optString("end_date"));
                    }
                } else {
                    modelDashboardComponent.setEnd_date("");
                }
                if (jsonObjectComponantDetails.has("currentTime")) {
                    if (PPUConstants.IS_JEE_UAE) {
                        modelDashboardComponent.setCurrentTime(ConvertTimeZone.changeTimeZone(jsonObjectComponantDetails.optString("currentTime")));
                    } else {
                        modelDashboardComponent.setCurrentTime(jsonObjectComponantDetails.optString("currentTime"));
                    }
                } else {
                    modelDashboardComponent.setCurrentTime("");
                }
                modelDashboardComponent.setComponent_icon(jsonObjectComponantDetails.optString("component_icon"));
                modelDashboardComponent.setComponent_tagline(jsonObjectComponantDetails.optString("component_tagline"));
                modelDashboardComponent.setStart_timer_sec(jsonObjectComponantDetails.optString("start_timer_sec"));
                modelDashboardComponent.setTestEntry_EndTime(jsonObjectComponantDetails.optString("end_timer_sec"));
                modelDashboardComponent.setWeeklyTestId(jsonObjectComponantDetails.optString("assign_auto_id"));
                modelDashboardComponent.setTestPaperId(jsonObjectComponantDetails.optString("test_paper_id"));
                modelDashboardComponent.setPaperName(jsonObjectComponantDetails.optString("paper_name"));
                modelDashboardComponent.setPaperDuration(jsonObjectComponantDetails.optString("paper_duration"));
                modelDashboardComponent.setFreeCount(jsonObjectComponantDetails.optString("weeklytest_freecount"));
                // The free weekly-test count is also stored in the static PPUConstants.FREE_COUNT
                // for other screens.
                PPUConstants.FREE_COUNT = Integer.parseInt(jsonObjectComponantDetails.optString("weeklytest_freecount"));
                dashboardPerformanceInfoModel.setModelDashboardComponent(modelDashboardComponent);
                JSONObject jsonObjectPerformace=jsonObject.optJSONObject("performance_info");
                // Subject rows and their improvement chapters are filled only when
                // performance_info is present.
                if (jsonObjectPerformace!=null){
                    String total_test_attempted=jsonObjectPerformace.optString("total_test_attempted");
                    String total_Average_percentage=jsonObjectPerformace.optString("total_average_percentage");
                    String percentage_title=jsonObjectPerformace.optString("percentage_title");
                    dashboardPerformanceInfoModel.setUser_id(user_id);
                    dashboardPerformanceInfoModel.setTotal_test_attempted(total_test_attempted);
                    dashboardPerformanceInfoModel.setTotal_Average_percentage(total_Average_percentage);
                    dashboardPerformanceInfoModel.setPercentage_title(percentage_title);
                    JSONArray jsonArray_subject_info=jsonObjectPerformace.optJSONArray("subjects_performance_info");
                    if (jsonArray_subject_info!=null&&jsonArray_subject_info.length()>0){
                        ArrayList<DashboardSubjectPerformanceInfo> subjectPerformanceInfosList =new ArrayList<>();
                        for (int i=0;i<jsonArray_subject_info.length();i++){
                            JSONObject subject_info=jsonArray_subject_info.getJSONObject(i);
                            DashboardSubjectPerformanceInfo subjectPerformanceInfo=new DashboardSubjectPerformanceInfo();
                            subjectPerformanceInfo.setSubject_id(subject_info.optString("subject_id"));
                            subjectPerformanceInfo.setSubject_name(subject_info.optString("subject_name"));
                            subjectPerformanceInfo.setSubject_icon(subject_info.optString("subject_icon"));
                            subjectPerformanceInfo.setSubject_Percentage(subject_info.optString("subject_percentage"));
                            subjectPerformanceInfo.setSubject_color(subject_info.optString("color_code").trim());
                            subjectPerformanceInfo.setImprove_message(subject_info.optString("improve_message"));
                            subjectPerformanceInfo.setImprove_status(subject_info.optString("improve_status"));
                            JSONArray improvement_areas=subject_info.optJSONArray("improve_area");
                            if (improvement_areas != null && improvement_areas.length() > 0) {
                                ArrayList<DashboardImprovementArea> modelImprovementAreasList = new ArrayList<>();
                                for (int j = 0; j < improvement_areas.length(); j++) {
                                    JSONObject improvement_area = improvement_areas.optJSONObject(j);
                                    DashboardImprovementArea dashboardImprovementArea = new DashboardImprovementArea();
                                    dashboardImprovementArea.setChapter_id(improvement_area.optString("chapter_id"));
                                    dashboardImprovementArea.setChapter_Name(improvement_area.optString("chapter_name"));
                                    modelImprovementAreasList.add(dashboardImprovementArea);
                                }
                                subjectPerformanceInfo.setModelImprovementAreas_list(modelImprovementAreasList);
                            }
                            subjectPerformanceInfosList.add(subjectPerformanceInfo);
                        }
                        dashboardPerformanceInfoModel.setSubject_performance_infos_list(subjectPerformanceInfosList);
                    }
                }
                // A learning block with status 1 replaces the subject chips list with its
                // subjects; any other status empties it, so the Subject slot then shows no chips.
                if (jsonObject.has("learning")) {
                    JSONObject learningObj = jsonObject.optJSONObject("learning");
                    if (learningObj != null && learningObj.has("status") && 1 == learningObj.optInt("status")) {
                        JSONArray subject_list = learningObj.optJSONArray("subject_list");
                        if (subject_list != null && subject_list.length() > 0) {
                            modelPracticeTestServices_listForSubject = new ArrayList<>();
                            for (int i = 0; i < subject_list.length(); i++) {
                                ModelPracticeTestServices subjectService = new ModelPracticeTestServices(subject_list.optJSONObject(i).optString("subject_id"),
                                        subject_list.optJSONObject(i).optString("subject_name"),
                                        subject_list.optJSONObject(i).optString("subject_icon"),
                                        "", "", "", "", "", "", subject_list.optJSONObject(i).optString("color_code"));
                                modelPracticeTestServices_listForSubject.add(subjectService);
                            }
                        }
                    } else {
                        // The empty list is assigned, not left null, so the subject adapter gets a
                        // list to draw.
                        modelPracticeTestServices_listForSubject = new ArrayList<>();
                        StaticUtilCommon.printLog("learning", "learning");
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The model is returned even when parsing stopped part-way.
        return dashboardPerformanceInfoModel;
    }
    /**
     * Splits dashboard components and practice-test services by name. An empty JSON object gives
     * an empty model; a parse error is thrown to the caller.
     */
    private ModelMainDashboard parse_dashboard_data(String response_data) throws JSONException {
        ModelMainDashboard modelMainDashboard = new ModelMainDashboard();
        JSONObject jsonObjectAll = new JSONObject(response_data);

        // length() counts top-level keys, so "{}" skips both sections.
        if (jsonObjectAll.length() > 0) {
            JSONArray modelDashboardComponents_arr = jsonObjectAll.optJSONArray("dashboard_component");
            if (modelDashboardComponents_arr != null && modelDashboardComponents_arr.length() > 0) {
                ArrayList<ModelDashboardComponent> modelDashboardComponent_list = new ArrayList<ModelDashboardComponent>();
                for (int i = 0; i < modelDashboardComponents_arr.length(); i++) {
                    JSONObject model_dashboard_component_obj = modelDashboardComponents_arr.getJSONObject(i);
                    // Components whose name contains "upcoming" (any case) fill the shared
                    // upcoming model instead of the list; the last such component wins.
                    if (model_dashboard_component_obj.optString("component_name").toLowerCase().contains("upcoming")) {
                        model_dashboard_componentUpcoming.setComponent_name(model_dashboard_component_obj.optString("component_name"));
                        model_dashboard_componentUpcoming.setComponent_Id(model_dashboard_component_obj.optString("component_id"));
                        model_dashboard_componentUpcoming.setComponent_icon(model_dashboard_component_obj.optString("component_icon"));
                        model_dashboard_componentUpcoming.setComponent_tagline(model_dashboard_component_obj.optString("component_tagline"));
                        model_dashboard_componentUpcoming.setStart_timer_sec(model_dashboard_component_obj.optString("start_timer_sec"));
                        model_dashboard_componentUpcoming.setWeeklyTestId(model_dashboard_component_obj.optString("weekly_test_id"));
                        model_dashboard_componentUpcoming.setTestPaperId(model_dashboard_component_obj.optString("test_paper_id"));
                        model_dashboard_componentUpcoming.setPaperName(model_dashboard_component_obj.optString("paper_name"));
                    } else if (!model_dashboard_component_obj.optString("component_name")
                            .toLowerCase().contains("practice")) {
                        // Components containing "practice" are skipped; all others go into the
                        // list.
                        ModelDashboardComponent modelDashboardComponent = new ModelDashboardComponent();
                        modelDashboardComponent.setComponent_name(model_dashboard_component_obj.optString("component_name"));
                        modelDashboardComponent.setComponent_Id(model_dashboard_component_obj.optString("component_id"));
                        modelDashboardComponent.setComponent_icon(model_dashboard_component_obj.optString("component_icon"));
                        modelDashboardComponent.setComponent_tagline(model_dashboard_component_obj.optString("component_tagline"));
                        modelDashboardComponent.setStart_timer_sec(model_dashboard_component_obj.optString("start_timer_sec"));
                        modelDashboardComponent.setWeeklyTestId(model_dashboard_component_obj.optString("weekly_test_id"));
                        modelDashboardComponent.setTestPaperId(model_dashboard_component_obj.optString("test_paper_id"));
                        modelDashboardComponent.setPaperName(model_dashboard_component_obj.optString("paper_name"));
                        modelDashboardComponent_list.add(modelDashboardComponent);
                    }
                }
                modelMainDashboard.setModelDashboardComponent_list(modelDashboardComponent_list);

            }
            JSONArray modelPracticeTestServices_arr = jsonObjectAll.optJSONArray("practice_test_service");
            if (modelPracticeTestServices_arr != null && modelPracticeTestServices_arr.length() > 0) {

                ArrayList<ModelPracticeTestServices> modelPracticeTestServices_list = new ArrayList<ModelPracticeTestServices>();
                for (int i = 0; i < modelPracticeTestServices_arr.length(); i++) {
                    JSONObject model_practice_test_service_obj = modelPracticeTestServices_arr.getJSONObject(i);
                    // Services whose name contains "chapter" fill the single subject-service model
                    // instead of the list; the last one wins.
                    if (!model_practice_test_service_obj.optString("service_name").toLowerCase().contains("chapter")) {
                        ModelPracticeTestServices model_practice_test_services = new ModelPracticeTestServices();
                        model_practice_test_services.setService_id(model_practice_test_service_obj.optString("service_id"));
                        model_practice_test_services.setSct_service_id(model_practice_test_service_obj.optString("sct_service_id"));
                        model_practice_test_services.setMct_service_id(model_practice_test_service_obj.optString("mct_service_id"));
                        model_practice_test_services.setService_name(model_practice_test_service_obj.optString("service_name"));
                        model_practice_test_services.setService_icon(model_practice_test_service_obj.optString("service_icon"));
                        model_practice_test_services.setService_tagline(model_practice_test_service_obj.optString("service_tagline"));
                        model_practice_test_services.setSct_service_instruction(model_practice_test_service_obj.optString("service_instruction"));
                        if (model_practice_test_service_obj.has("paper_id1"))
                            model_practice_test_services.setPaper_id1(model_practice_test_service_obj.optString("paper_id1"));
                        if (model_practice_test_service_obj.has("paper_id2"))
                            model_practice_test_services.setPaper_id2(model_practice_test_service_obj.optString("paper_id2"));
                        modelPracticeTestServices_list.add(model_practice_test_services);
                    } else {
                        // paper_id1 and paper_id2 are copied only when present, so earlier values
                        // can remain on this shared object.
                        model_practice_test_servicesSubject.setService_id(model_practice_test_service_obj.optString("service_id"));
                        model_practice_test_servicesSubject.setSct_service_id(model_practice_test_service_obj.optString("sct_service_id"));
                        model_practice_test_servicesSubject.setMct_service_id(model_practice_test_service_obj.optString("mct_service_id"));
                        model_practice_test_servicesSubject.setService_name(model_practice_test_service_obj.optString("service_name"));
                        model_practice_test_servicesSubject.setService_icon(model_practice_test_service_obj.optString("service_icon"));
                        model_practice_test_servicesSubject.setService_tagline(model_practice_test_service_obj.optString("service_tagline"));
                        model_practice_test_servicesSubject.setSct_service_instruction(model_practice_test_service_obj.optString("service_instruction"));
                        if (model_practice_test_service_obj.has("paper_id1"))
                            model_practice_test_servicesSubject.setPaper_id1(model_practice_test_service_obj.optString("paper_id1"));
                        if (model_practice_test_service_obj.has("paper_id2"))
                            model_practice_test_servicesSubject.setPaper_id2(model_practice_test_service_obj.optString("paper_id2"));

                    }

                }
                modelMainDashboard.setModelPracticeTestServices_list(modelPracticeTestServices_list);
            }
        }
        return modelMainDashboard;
    }
    /**
     * Opens the class change screen in profile-update mode with the current class name and
     * finishes this activity.
     */
    private void createClassPopupActivity() {
        Intent intent = new Intent(this,
                ChangeBoardClassActivity.class);
        intent.putExtra("class_selected", class1);
        intent.putExtra("SCREEN","PROFILE_UPDATE");
        startActivity(intent);
        // Finishing here means returning from the class screen does not come back to this chat.
        finish();
    }
    /**
     * Posts to the UI thread because ParseData calls this from its background thread.
     */
    private void CreatePassword() {
        TextActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                CreateNewPasswordDialog createNewPassword = new CreateNewPasswordDialog();
                createNewPassword.create_Password_Dialog(TextActivity.this, "dashboard");
            }
        });

    }
    /**
     * Opens the custom test builder for the given service id; the empty bundle adds no extras
     * beyond service_id_key.
     */
    private void CreatemyTestRedirection(String serviceId) {

        Intent intent = new Intent(this, CustomTestActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.putExtra("service_id_key", serviceId);
        startActivity(intent);
    }
    private void ProfileRedirection() {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("isFromScreen", "1");
        startActivity(intent);
    }
    /**
     * Set true in both branches of show_dialog_otp and never reset here, so the delayed auto-hide
     * always runs after an answer.
     */
    private boolean flag_show = false;


    /**
     * Loads the practice test report when the network is up; the loaded reports reach
     * changePracticeTestFragment.
     */
    private void PerformanceRedirection() {
        if (CheckConnection.checkingMyNetworkConncetion(this)) {
            new Get_Practice_Test_Report_Data(TextActivity.this, "").execute();
        } else {
            Custom_Toast.sucess_pop_up(this, LanguageConstants.errtitle_internet_not_availablee, 2, 0);
        }
    }

    /**
     * Opens the overall performance screen with both report models and a slide transition.
     */
    @Override
    public void changePracticeTestFragment(PracticeTestReportModel practiceTestReportModel, WeeklyTestReportModel weeklyTestReportModel) {
        StaticUtilCommon.setFireBaseEvents("performance_overview", "When user clicks on Performance Overview icon on Dashboard or Hamburger Menu", getClass().getSimpleName(), "");
        Intent intent = new Intent(TextActivity.this, OverAllPerformanceActivity.class);
        intent.putExtra("PRACTICE_REPORT", practiceTestReportModel);
        intent.putExtra("WEEKLY_REPORT", weeklyTestReportModel);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }


    /**
     * Shows the question of the day in a top-anchored bottom sheet whose WebView renders the quiz
     * and reports the chosen option through the AndroidMsg bridge. The loader opened first is
     * hidden when the page finishes loading.
     */
    private void questionOfTheDayBottomSheet(final ArrayList<Model_For_Adaptive_Question_Data> questionOfTheDayQuestionList, boolean isFirstTimeQuestion) {
        // The loader must exist before loading starts, because onPageFinished is what hides it.
        progress_question = UtilCommon.showProgressLoader(TextActivity.this);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(TextActivity.this);
        mBottomSheetDialog = bottomSheetDialog;
        if (bottomSheetDialog.getWindow() != null) {
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        @SuppressLint("InflateParams") View sheetView = getLayoutInflater().inflate(R.layout.dialog_question_of_the_day, null);
        bottomSheetDialog.setContentView(sheetView);

        // Screen size errors only skip the sizing; the sheet still shows.
        try {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;
            if (Device_info.isTablet(TextActivity.this)) {
                // Both branches set the peek height to the full screen height, so the sheet opens
                // fully expanded on tablets and phones alike.
                BottomSheetBehavior.from((View) sheetView.getParent()).setPeekHeight(height);
            } else {
                BottomSheetBehavior.from((View) sheetView.getParent()).setPeekHeight(height);
            }
            // The window is placed at the top, full width and wrap-content height.
            Window window = bottomSheetDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.TOP;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        detail_card = sheetView.findViewById(R.id.detail_card);
        tvOK = sheetView.findViewById(R.id.tvOk);
        webview1 = sheetView.findViewById(R.id.webview11);

        webview1.setWebChromeClient(new WebChromeClient());
        webview1.getSettings().setJavaScriptEnabled(true);
        webview1.requestFocus();
        webview1.setClickable(true);
        webview1.setFocusableInTouchMode(true);
        webview1.setFocusable(true);
        webview1.setScrollbarFadingEnabled(true);
        webview1.setVerticalScrollBarEnabled(false);
        webview1.setHorizontalScrollBarEnabled(false);
        webview1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview1.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview1.setBackgroundColor(Color.WHITE);
        // Page scripts call AndroidMsg.getvalue with the chosen option's index.
        webview1.addJavascriptInterface(new WebAppInterface(TextActivity.this), "AndroidMsg");
        // Loads every link inside the WebView and tracks redirects, so the loader is hidden only
        // after the final page. A plain load goes started, finished and hidden; a redirect sets
        // redirect, the first finish only clears it, and the next finish hides the loader.
        webview1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A URL override during a load means the current page is being redirected.
                if (!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingFinished = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // While a redirect is pending, loadingFinished stays false for this finish.
                if (!redirect) {
                    loadingFinished = true;
                }

                // Only a finish with no redirect pending hides the loader; otherwise the flag is
                // reset for the next finish.
                if (loadingFinished && !redirect) {
                    if (progress_question != null) {
                        UtilCommon.hideProgressLoader(progress_question);
                    }
                } else {
                    redirect = false;
                }

            }
        });

        // The first question is loaded before the sheet shows; with an empty list the sheet opens
        // blank.
        if (questionOfTheDayQuestionList != null && questionOfTheDayQuestionList.size() > 0) {
            loadDataOnWebView(questionOfTheDayQuestionList.get(0));
        }

        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
            }
        });

        // A finishing activity must not show a dialog, since its window is going away.
        if (!isFinishing()) {
            if (mBottomSheetDialog != null) {
                WindowManager.LayoutParams wmlp = mBottomSheetDialog.getWindow().getAttributes();
                wmlp.windowAnimations = R.style.DialogAnimationNew;  //style id
                mBottomSheetDialog.show();
            }
        }
    }


    /**
     * Renders one multiple-choice question into the sheet's WebView. It needs at least four
     * options with numeric ids and a numeric answer id; otherwise parsing or indexing throws.
     */
    public void loadDataOnWebView(Model_For_Adaptive_Question_Data list_bean) {
        current_ques_model = list_bean;
        // questionsList is rebuilt to hold only this question.
        questionsList = new ArrayList<>();
        questionsList.add(list_bean);
        // The content domain is the base URL so relative images in the question HTML resolve;
        // isFirstTimeQuestion is passed into the HTML as well.
        webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this), ConvertHtml.ChatBotQuiz(0, list_bean.getQuestion(), list_bean.getExplanatation(), Integer.parseInt(list_bean.getList_option_data().get(0).getOptionid()), Integer.parseInt(list_bean.getList_option_data().get(1).getOptionid()), Integer.parseInt(list_bean.getList_option_data().get(2).getOptionid()), Integer.parseInt(list_bean.getList_option_data().get(3).getOptionid()), Integer.parseInt(list_bean.getAnswerid()), list_bean.getList_option_data().get(0).getOptiontext(), list_bean.getList_option_data().get(1).getOptiontext(), list_bean.getList_option_data().get(2).getOptiontext(), list_bean.getList_option_data().get(3).getOptiontext(),isFirstTimeQuestion), "text/html", "UTF-8", "");
    }


    /**
     * Shows a win or lose card over the sheet, slides it in, and hides it after 2500 ms, or 500 ms
     * after a continue tap. It posts to the UI thread because the JavaScript bridge calls it from
     * another thread.
     */
    private void show_dialog_otp(final String coins_result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                detail_card.setVisibility(View.VISIBLE);
                final TextView text_dialog = detail_card.findViewById(R.id.text_dialog);
                final TextView text_dialog2 = detail_card.findViewById(R.id.text_dialog2);
                LinearLayout lin_bottom = detail_card.findViewById(R.id.lin_bottom_quick);
                TextView txt_continue_test = detail_card.findViewById(R.id.txt_continue_test);
                final ImageView img_dialog = detail_card.findViewById(R.id.img_dialog);
                Animation anim_in = AnimationUtils.loadAnimation(TextActivity.this, R.anim.fade_in);
                AnimationUtils.loadAnimation(TextActivity.this, R.anim.fade_out);
                final Animation shake = AnimationUtils.loadAnimation(TextActivity.this, R.anim.shake);

                // Only "incorrect" (any case) counts as a loss; any other string shows the win
                // card.
                if (coins_result.equalsIgnoreCase("incorrect")) {
                    lin_bottom.setVisibility(View.GONE);
                    text_dialog.setText(LanguageConstants.you_lose);
                    text_dialog2.setText(LanguageConstants.push_your_limits);
                    img_dialog.setImageDrawable(ContextCompat.getDrawable(TextActivity.this, R.drawable.lose));
                    img_dialog.setAnimation(shake);
                    flag_show = true;
                } else {
                    lin_bottom.setVisibility(View.GONE);
                    text_dialog.setText(LanguageConstants.well_done);
                    text_dialog2.setText(LanguageConstants.you_have_done_great_job);
                    img_dialog.setImageDrawable(ContextCompat.getDrawable(TextActivity.this, R.drawable.won));
                    img_dialog.setAnimation(shake);
                    flag_show = true;
                }

                // Continue hides the card after a 500 ms delay with the slide-away animation.
                txt_continue_test.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slideup_opp);
                                detail_card.startAnimation(slide_down);
                                detail_card.setVisibility(View.GONE);
                            }
                        }, 500);
                    }
                });


                // The card slides in first; the delayed task slides it away.
                slide_up_new = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_new);
                detail_card.startAnimation(slide_up_new);
                // The 2500 ms auto-hide runs because flag_show was just set true.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (flag_show) {
                            img_dialog.setAnimation(anim_in);
                            slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slideup_opp);
                            detail_card.startAnimation(slide_down);
                            detail_card.setVisibility(View.GONE);
                        }
                    }
                }, 2500);
            }
        });
    }

    /**
     * Bridge object exposed to the quiz page as AndroidMsg; the Context argument is not kept.
     */
    public class WebAppInterface {
        public WebAppInterface(Context c) {
        }

        /**
         * Called from the page's JavaScript on the WebView's bridge thread with the chosen
         * option's index as text. For example "2" picks the third option, and a match between its
         * id and the answer id shows the win card.
         */
        @JavascriptInterface
        public void getvalue(String value) {
            Log.d("MyLogs", "Message from JS: " + value);
            try {
                // Empty input or no question loaded leaves nothing to grade.
                if (null != value && value.length() > 0 && questionOfTheDayQuestionList != null && questionOfTheDayQuestionList.size() > 0) {
                    int val = Integer.parseInt(value);
                    if (questionOfTheDayQuestionList.get(0).getList_option_data() != null && questionOfTheDayQuestionList.get(0).getList_option_data().size() > 0) {
                        // An index outside the option list throws, and the catch below ignores it
                        // silently.
                        String select_id = questionOfTheDayQuestionList.get(0).getList_option_data().get(val).getOptionid();
                        String answer_id = questionOfTheDayQuestionList.get(0).getAnswerid();
                        if (select_id.equalsIgnoreCase(answer_id)) {
                            show_dialog_otp("correct");
                        } else {
                            show_dialog_otp("incorrect");
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Logs the user out: it clears the chat table, resets local test data and preferences, opens
     * the splash screen as a new task and logs out of the social login. All of it runs in
     * doInBackground.
     */
    private class DeleteVlaueAsyncTask extends AsyncTask<Void, Void, Integer> {

        private WeakReference<Activity> weakActivity;

        public DeleteVlaueAsyncTask(Activity activity) {
            weakActivity = new WeakReference<>(activity);
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            // Chat history is removed first so a new login starts with an empty chat.
            chatViewModel.deleteChatDB();
            DbManager databse_manager = new DbManager(TextActivity.this);
            databse_manager.ResetPreferenceStatus();
            databse_manager.getAllTestData();
            new DbManager(TextActivity.this).deleteOptionalSubjectTable();
            SharedPreferences ScoreSharedPrefrences = SharedPrefrences.getPreferences(TextActivity.this);
            // Clearing every preference also removes the user id, board, class and
            // question-of-the-day date.
            ScoreSharedPrefrences.edit().clear().apply();
            SharedPreferences.Editor Ed = SharedPrefrences.setPreferences(TextActivity.this);
            Ed.remove("TimeCapturingData");
            Ed.apply();
            Ed.commit();
            // CLEAR_TASK with NEW_TASK drops every screen of the old session from the back stack.
            Intent intent = new Intent(TextActivity.this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            // The social login session is closed as well, so the next login asks again.
            if (LoginManager.getInstance() != null) {
                LoginManager.getInstance().logOut();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            Activity activity = weakActivity.get();
            if (activity == null) {
                return;
            }
        }
    }

    /**
     * Loads the subject, chapter and topic tree for doubts and opens the doubt request screen with
     * it. An empty result shows a toast instead.
     */
    private void Askdoubt_redirection() {
        new GetSubjectList(TextActivity.this, new SuccessResponseDialog() {
            @Override
            public void onSuccess(String json_responce) {
                ArrayList<SubjectListModel> chapter_bundle_list = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(json_responce);
                    // Only status "1" is parsed; any other status leaves the list empty and shows
                    // the toast.
                    if (jsonObject.optString("status").equalsIgnoreCase("1")) {
                        JSONArray jsonArray_subject_list = jsonObject.optJSONArray("list");
                        for (int i = 0; i < jsonArray_subject_list.length(); i++) {
                            JSONObject jsonObject_subject = jsonArray_subject_list.optJSONObject(i);
                            SubjectListModel subjectListModel = new SubjectListModel();
                            subjectListModel.setSubjectId(jsonObject_subject.getString("rack_id"));
                            subjectListModel.setRackTypeId(jsonObject_subject.getString("rack_type_id"));
                            subjectListModel.setRackTypeName(jsonObject_subject.getString("rack_type_name"));
                            subjectListModel.setSubjectName(jsonObject_subject.getString("rack_name"));
                            subjectListModel.setColorCode(jsonObject_subject.getString("color_code"));
                            subjectListModel.setSubjectIcon(jsonObject_subject.getString("icon"));
                            subjectListModel.setSubjectOrder(jsonObject_subject.getString("order"));
                            // Set Chapter List
                            JSONArray jsonArray_chapter_list = jsonObject_subject.optJSONArray("rack_childs");
                            // Each level's children are read from rack_childs: subjects hold
                            // chapters, chapters hold topics.
                            ArrayList<ChapterListModel> chapterListModelArrayList = new ArrayList<>();
                            for (int j = 0; j < jsonArray_chapter_list.length(); j++) {
                                JSONObject jsonObject_chapter = jsonArray_chapter_list.optJSONObject(j);
                                ChapterListModel chapterListModel = new ChapterListModel();
                                chapterListModel.setChapterId(jsonObject_chapter.getString("rack_id"));
                                chapterListModel.setRackTypeId(jsonObject_chapter.getString("rack_type_id"));
                                chapterListModel.setRackTypeName(jsonObject_chapter.getString("rack_type_name"));
                                chapterListModel.setChapterName(jsonObject_chapter.getString("rack_name"));
                                chapterListModel.setColorCode(jsonObject_chapter.getString("color_code"));
                                chapterListModel.setChapterIcon(jsonObject_chapter.getString("icon"));
                                chapterListModel.setChapterOrder(jsonObject_chapter.getString("order"));
                                //Set Topic List
                                JSONArray jsonArray_topic_list = jsonObject_chapter.optJSONArray("rack_childs");
                                ArrayList<TopicListModel> topicListModelArrayList = new ArrayList<>();
                                for (int k = 0; k < jsonArray_topic_list.length(); k++) {
                                    JSONObject jsonObject_topic = jsonArray_topic_list.optJSONObject(k);
                                    TopicListModel topicListModel = new TopicListModel();
                                    topicListModel.setTopicId(jsonObject_topic.getString("rack_id"));
                                    topicListModel.setRackTypeId(jsonObject_topic.getString("rack_type_id"));
                                    topicListModel.setRackTypeName(jsonObject_topic.getString("rack_type_name"));
                                    topicListModel.setTopicName(jsonObject_topic.getString("rack_name"));
                                    topicListModelArrayList.add(topicListModel);
                                }
                                chapterListModel.setTopicList(topicListModelArrayList);
                                chapterListModelArrayList.add(chapterListModel);
                            }
                            subjectListModel.setChapterList(chapterListModelArrayList);
                            chapter_bundle_list.add(subjectListModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // getString throws on any missing key, so one bad entry ends parsing, and only
                // subjects finished before it are sent.
                if (chapter_bundle_list.size() == 0) {
                    Toast.makeText(TextActivity.this, LanguageConstants.no_subject_available, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(TextActivity.this, RequestDoubtSessionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("chapter_bundle_list_key", chapter_bundle_list);
                    intent.putExtra("screen_key", "request_doubt_session");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
        }, false);
    }

    /**
     * Loads the advanced dashboard to find the "Mock Test" service and opens the advanced mock
     * test screen with its two paper ids and service id. It first fetches performance data and
     * attaches it to the parsed dashboard.
     */
    private class GetAdvanceMockTest extends AsyncTask<ModelMainDashboard, Void, ModelMainDashboard> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader opened here is hidden on both paths in onPostExecute.
            try {
                TextActivity.this.progressUtil = UtilCommon.showProgressLoader(TextActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Two requests run in order: the performance POST (paper type "10"), then the dashboard
         * item list. A failure in either is logged and the current model_main_dashboard is
         * returned.
         */
        @Override
        protected ModelMainDashboard doInBackground(ModelMainDashboard... params) {
            try {
                DashboardPerformanceInfoModel performaNceInfoModel = new DashboardPerformanceInfoModel();
                String strClassId = TextActivity.this.pref.getString(PPUConstants.USER_CLASS_ID, "");
                String strUserId = TextActivity.this.pref.getString(PPUConstants.USERID, "");
                String strStudentType = PPUConstants.student_type;
                try {
                    // Course flag "2" matches the fixed 2 that submit_advanced_data_object hashes.
                    JSONObject json = submit_advanced_data_object(strUserId, strStudentType, String.valueOf(2), "10");
                    String strResponse = WebUtils.getPostResponce(json.toString(), PPUConstants.DASHBOARD_IIT_JEE_ADVANCE);
                    if (strResponse.length() > 0) {
                        performaNceInfoModel = parse_performance_data(strResponse);
                    }
                    String strChecksum;
                    String strNewUrl;
                    // Course 2 asks for dashboard version 1, other courses version 2; the checksum
                    // fields follow the same order as the query string: user, action, board,
                    // class, course, version, app, platform, key, salt.
                    if (TextActivity.this.courseTypeID == 2) {
                        strChecksum = "" + WebUtils.getMD5EncryptedString(TextActivity.this.pref.getString(PPUConstants.USERID, "") + ":item_list:" + TextActivity.this.pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + TextActivity.this.pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + TextActivity.this.courseTypeID + ":1:" + PPUConstants.IIT_APP_BASE_CODE + ":android:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                        strNewUrl = PPUConstants.fetchDomainName(TextActivity.this) + "getdashboarddata?&user_id=" + TextActivity.this.pref.getString(PPUConstants.USERID, "") + "&action=" + "item_list" + "&board_id=" + TextActivity.this.pref.getString(PPUConstants.USER_BOARD_ID, "") + "&class_id=" + strClassId + "&course_type=" + TextActivity.this.courseTypeID + "&dashboard_version=" + "1" + "&app_name=" + PPUConstants.IIT_APP_BASE_CODE + "&platform_type=" + "android" + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + strChecksum;
                    } else {
                        strChecksum = "" + WebUtils.getMD5EncryptedString(TextActivity.this.pref.getString(PPUConstants.USERID, "") + ":item_list:" + TextActivity.this.pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + TextActivity.this.pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + TextActivity.this.courseTypeID + ":2:" + PPUConstants.IIT_APP_BASE_CODE + ":android:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                        strNewUrl = PPUConstants.fetchDomainName(TextActivity.this) + "getdashboarddata?&user_id=" + TextActivity.this.pref.getString(PPUConstants.USERID, "") + "&action=" + "item_list" + "&board_id=" + TextActivity.this.pref.getString(PPUConstants.USER_BOARD_ID, "") + "&class_id=" + strClassId + "&course_type=" + TextActivity.this.courseTypeID + "&dashboard_version=" + "2" + "&app_name=" + PPUConstants.IIT_APP_BASE_CODE + "&platform_type=" + "android" + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + strChecksum;
                    }
                    // An empty response keeps the previous model_main_dashboard, starting from the
                    // empty one the field is initialized with.
                    String strdashBoardResponse = new HttpConnector(strNewUrl.trim()).fetchData(TextActivity.this, "");
                    if (!(strdashBoardResponse == null || strdashBoardResponse.isEmpty())) {
                        TextActivity.this.model_main_dashboard = new ModelMainDashboard();
                        TextActivity.this.model_main_dashboard = TextActivity.this.parse_dashboard_data(strdashBoardResponse);
                        TextActivity.this.model_main_dashboard.setDashBoard_performance_infoModel(performaNceInfoModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The field is returned rather than a local, so the last good dashboard is used when
            // this run fails.
            return TextActivity.this.model_main_dashboard;
        }

        /**
         * Reads the field, not the result argument; the two hold the same object.
         */
        @Override
        protected void onPostExecute(ModelMainDashboard result) {
            // Nothing was loaded: just close the loader
            if (TextActivity.this.model_main_dashboard == null) {
                UtilCommon.hideProgressLoader(TextActivity.this.progressUtil);
                return;
            }
            // No service list means no screen opens; the loader is still hidden.
            ArrayList<ModelPracticeTestServices> model_practiceTest_list = TextActivity.this.model_main_dashboard.getModelPracticeTestServices_list();
            if (model_practiceTest_list != null && model_practiceTest_list.size() > 0) {
                for (int j = 0; j < model_practiceTest_list.size(); j++) {
                    // Matching is on the exact name "Mock Test" in any case; without a match the
                    // paper ids keep their previous values.
                    if (model_practiceTest_list.get(j).getService_name().equalsIgnoreCase("Mock Test")) {
                        TextActivity.this.paperId1 = model_practiceTest_list.get(j).getPaper_id1();
                        TextActivity.this.paperId2 = model_practiceTest_list.get(j).getPaper_id2();
                        TextActivity.this.serviceId = model_practiceTest_list.get(j).getService_id();
                    }
                }
                // The target screen always receives courseTypeId "2".
                final Intent mockTestAdvance = new Intent(TextActivity.this, MockTestAdvancedActivity.class);
                mockTestAdvance.putExtra("mock_test_paper1", TextActivity.this.paperId1);
                mockTestAdvance.putExtra("mock_test_paper2", TextActivity.this.paperId2);
                mockTestAdvance.putExtra("service_id", TextActivity.this.serviceId);
                mockTestAdvance.putExtra("courseTypeId", "2");
                TextActivity.this.startActivity(mockTestAdvance);
            }
            UtilCommon.hideProgressLoader(TextActivity.this.progressUtil);
        }
    }

    /**
     * Marks the collected unread tickets as read on the server and resets the shared unread
     * counter.
     */
    private class UpDateTiketData extends AsyncTask<String, Void, String> {
        String update_status_result;

        private UpDateTiketData() {
            this.update_status_result = "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... urls) {
            try {
                // Checksum order is action, user, app label, board, class, ticket ids, key, salt,
                // which differs from the body order and must be kept as is.
                String checksum = WebUtils.getMD5EncryptedString("set_ticket_read_status:" + TextActivity.this.user_id + ":" + "EMTestPrep App" + ":" + TextActivity.this.pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + TextActivity.this.pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + TextActivity.this.ticketsIds + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                JSONObject tiket_status_json = new JSONObject();
                tiket_status_json.put("action", "set_ticket_read_status");
                tiket_status_json.put("user_id", TextActivity.this.user_id);
                tiket_status_json.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                tiket_status_json.put("board_id", TextActivity.this.pref.getString(PPUConstants.USER_BOARD_ID, ""));
                tiket_status_json.put("class_id", TextActivity.this.pref.getString(PPUConstants.USER_CLASS_ID, ""));
                tiket_status_json.put("ticket_id", TextActivity.this.ticketsIds);
                tiket_status_json.put("checksum", checksum);
                tiket_status_json.put("apikey", PPUConstants.API_KEY_NAME);
                Log.e("checksum", checksum);
                // The POST goes to the versionless domain plus /api/v1.0/search.
                this.update_status_result = WebUtils.getPostResponce(tiket_status_json.toString(), (PPUConstants.Fetch_domain_WithoutVersion(TextActivity.this) + "/api/v1.0/search").trim());
                Log.e("EM", ":::::::::::::::::Ticket Status update::::::::" + this.update_status_result);
                // The counter is reset once the POST returns, whatever it answered; an exception
                // before this line leaves it unchanged.
                PPUConstants.TOTALUNREADMSGALEX = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this.update_status_result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /**
     * Keyword search for suggestions. It replaces arr_top_searches with the results and, if any
     * came back, rebuilds the temp master list and shows it. The send button is hidden while the
     * spinner shows.
     */
    private class FetchData extends AsyncTask<String, Void, String> {
        String search_character = "";

        public FetchData(String characters) {
            // Only spaces are encoded, so "organic chemistry" becomes "organic%20chemistry" and
            // other characters go into the URL and checksum unchanged.
            this.search_character = characters.replaceAll(" ", "%20");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            TextActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The send button is swapped for the spinner while the search runs.
                    TextActivity.this.imgSend.setVisibility(View.GONE);
                    TextActivity.this.progress_map.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        protected String doInBackground(String... params) {
            // api_call is false for the whole search and set back in onPostExecute.
            TextActivity.api_call = false;
            TextActivity.this.arr_top_searches.clear();
            TextActivity.this.arr_top_searches = new ArrayList();
            // Empty fields keep their separators: "keyword:text:board:class:::::user::offset:100"
            // holds blank subject, chapter, content and service ids between class and user and a
            // blank type after user, the same order as the query parameters below.
            String hashString = WebUtils.getMD5EncryptedString("keyword:" + this.search_character + ":" + TextActivity.this.board_id + ":" + TextActivity.this.class_id + ":::::" + TextActivity.this.user_id + "::" + TextActivity.this.start_offset + ":100:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
            StringBuilder sb = new StringBuilder();
            sb.append(hashString);
            Log.e("Search checksum ", sb.toString());
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(PPUConstants.Fetch_domainname(TextActivity.this));
            urlBuilder.append("search?action=keyword&text=");
            urlBuilder.append(this.search_character);
            urlBuilder.append("&board_id=");
            urlBuilder.append(TextActivity.this.board_id);
            urlBuilder.append("&class_id=");
            urlBuilder.append(TextActivity.this.class_id);
            urlBuilder.append("&subject_id=&chapter_id=&content_id=&service_id=&user_id=");
            urlBuilder.append(TextActivity.this.user_id);
            // start is fixed at 0 in the URL while the checksum uses start_offset, which stays 0
            // in this class.
            urlBuilder.append("&type=&start=0&offset=100&apikey=");
            urlBuilder.append(PPUConstants.API_KEY_NAME);
            urlBuilder.append("&checksum=");
            urlBuilder.append(hashString);
            String url_context = urlBuilder.toString();
            Log.e("Search URL", url_context);
            // The network call runs inside getSuggestionsSolar on this background thread.
            TextActivity.this.arr_top_searches.addAll(new Model_for_search().getSuggestionsSolar(url_context, TextActivity.this));
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            TextActivity.api_call = true;
            TextActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    TextActivity.this.imgSend.setVisibility(View.VISIBLE);
                    TextActivity.this.progress_map.setVisibility(View.GONE);
                }
            });
            // With no results the temp list and the shown suggestions keep their previous state.
            if (TextActivity.this.arr_top_searches.size() > 0) {
                TextActivity.this.createMasterSearchlistTemp();
            }
        }
    }

    /**
     * Parses one socket reply and turns it into chat rows or navigation. doInBackground handles
     * intents by name and dialog state; onPostExecute hides the typing indicator and handles the
     * mentor step or the requested slot. intentName, next_action and searchFrom live on the
     * activity, so later steps see the values set here.
     */
    private class ParseData extends AsyncTask<Void, Void, Integer> {
        private String stringData;
        /**
         * slotToElicit names what the server asks for next: Subject, Chapter, Topic, testService
         * or mainadvance.
         */
        private String slotToElicit="";
        /**
         * Search text taken from the reply's query, used for doubt and mentor rows.
         */
        private String searchTxt;

        /**
         * All branches save rows and some open screens from this background thread; errors
         * anywhere are logged and the rest of the reply is skipped.
         */
        @Override
        protected Integer doInBackground(Void... voids) {
            JSONObject jsonObject;

            try {
                if (stringData != null && stringData.length() > 0) {
                    jsonObject = new JSONObject(stringData);
                    String messagetxt = (jsonObject.optString("message"));
                    String dailgState = null;
                    // Stored on the activity, so getAllTopicList later receives this reply's
                    // intent name.
                    intentName = (jsonObject.optString("intentName"));
                    dailgState = jsonObject.optString("dialogState");
                    slotToElicit = jsonObject.optString("slotToElicit");
                    StaticUtilCommon.printLog("TextActivity", "" + jsonObject.toString());
                    StaticUtilCommon.printLog("TextActivity", "Data message " + messagetxt);
                    StaticUtilCommon.printLog("TextActivity", "intent " + intentName);
                    StaticUtilCommon.printLog("TextActivity", "Dailog sate " + dailgState);
                    StaticUtilCommon.printLog("TextActivity", "slot to elicit " + slotToElicit);

                    // The greeting replaces every <username> placeholder with the stored user
                    // name.
                    if (intentName != null && intentName.equalsIgnoreCase("TP_IntroductionIntent")) {


                        String finalString = messagetxt.replaceAll("<username>", userName);
                        saveMsgToDb(finalString, 0, "", "", "", "", "",
                                "", "", "", "", "", class_id, "", board_id, "",
                                "", "", "", "", "", "", "", user_id, null, 0);
                        playAudio();
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_MockTest") && dailgState.equalsIgnoreCase("ConfirmIntent")) {
                        // When the server asks to confirm a mock, previous-year or topic test, the
                        // client answers "yes" by itself, reusing chat_action, chat_phrase and
                        // chat_keyword from the last typed message.
                        try {
                            mRecyclerView.setVisibility(View.GONE);
                            JSONObject mainApiCallObj = new JSONObject();
                            mainApiCallObj.put("action", "onMessage");
                            JSONObject pduData = new JSONObject();
                            // The confirmation reply is sent and the server's next message
                            // continues the dialog.
                            pduData.put("query_string", "yes");
                            mainApiCallObj.put("pdu_data", pduData);
                            JSONObject sessionAttributes = new JSONObject();
                            sessionAttributes.put("board_id", board_id);
                            sessionAttributes.put("class_id", class_id);
                            sessionAttributes.put("user_id", user_id);
                            sessionAttributes.put("platform", "Android");
                            sessionAttributes.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                            sessionAttributes.put("intent_action", chat_action);
                            sessionAttributes.put("phrase", chat_phrase);
                            sessionAttributes.put("keyword", chat_keyword);
                            mainApiCallObj.put("session_attributes", sessionAttributes);
                            Log.e("EM", ":::::::::::::TextMessage:::::::" + mainApiCallObj);
                            sendMessage(mainApiCallObj.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_PreviousYearTest") && dailgState.equalsIgnoreCase("ConfirmIntent")) {
                        // Same automatic "yes" as the mock test case, for previous-year papers.
                        try {
                            mRecyclerView.setVisibility(View.GONE);
                            JSONObject mainApiCallObj = new JSONObject();
                            mainApiCallObj.put("action", "onMessage");
                            JSONObject pduData = new JSONObject();
                            pduData.put("query_string", "yes");
                            mainApiCallObj.put("pdu_data", pduData);
                            JSONObject sessionAttributes = new JSONObject();
                            sessionAttributes.put("board_id", board_id);
                            sessionAttributes.put("class_id", class_id);
                            sessionAttributes.put("user_id", user_id);
                            sessionAttributes.put("platform", "Android");
                            sessionAttributes.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                            sessionAttributes.put("intent_action", chat_action);
                            sessionAttributes.put("phrase", chat_phrase);
                            sessionAttributes.put("keyword", chat_keyword);
                            mainApiCallObj.put("session_attributes", sessionAttributes);
                            Log.e("EM", ":::::::::::::TextMessage:::::::" + mainApiCallObj);
                            sendMessage(mainApiCallObj.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_TopicTest") && dailgState.equalsIgnoreCase("ConfirmIntent")) {
                        // Same automatic "yes", for topic tests.
                        try {
                            mRecyclerView.setVisibility(View.GONE);
                            JSONObject mainApiCallObj = new JSONObject();
                            mainApiCallObj.put("action", "onMessage");
                            JSONObject pduData = new JSONObject();
                            pduData.put("query_string", "yes");
                            mainApiCallObj.put("pdu_data", pduData);
                            JSONObject sessionAttributes = new JSONObject();
                            sessionAttributes.put("board_id", board_id);
                            sessionAttributes.put("class_id", class_id);
                            sessionAttributes.put("user_id", user_id);
                            sessionAttributes.put("platform", "Android");
                            sessionAttributes.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                            sessionAttributes.put("intent_action", chat_action);
                            sessionAttributes.put("phrase", chat_phrase);
                            sessionAttributes.put("keyword", chat_keyword);
                            mainApiCallObj.put("session_attributes", sessionAttributes);
                            Log.e("EM", ":::::::::::::TextMessage:::::::" + mainApiCallObj);
                            sendMessage(mainApiCallObj.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_MockTest") && dailgState.equalsIgnoreCase("Fulfilled")) {

                        // A fulfilled mock or topic test is shown as a code-9 row with the
                        // server's text.
                        saveMsgToDb(messagetxt, 9, "", "", "", "", "",
                                "", "", "", "", "", class_id, "", board_id, "",
                                "", "", "", "", "", "", "", user_id, null, 0);

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_TopicTest") && dailgState.equalsIgnoreCase("Fulfilled")) {

                        saveMsgToDb(messagetxt, 9, "", "", "", "", "",
                                "", "", "", "", "", class_id, "", board_id, "",
                                "", "", "", "", "", "", "", user_id, null, 0);

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_PreviousYearTest") && dailgState.equalsIgnoreCase("ElicitSlot") && slotToElicit.equalsIgnoreCase("mainadvance")) {
                        // The two course choices are fixed in the client. Previous-year uses code
                        // 10 and mock test code 13, so the adapter can send each choice to the
                        // right loader.
                        ArrayList<String> courseOptions = new ArrayList<>();
                        courseOptions.add("Main");
                        courseOptions.add("Advanced");

                        Log.e("e", ":::::::::::::Previous Year Course List:::::::" + courseOptions);
                        if (courseOptions.size() > 0) {
                            List<ChatMultiDataModelDetails> chatDetailList = new ArrayList<>();
                            for (int i = 0; i < courseOptions.size(); i++) {

                                ChatMultiDataModelDetails chatMultiDataModelDetails = new ChatMultiDataModelDetails();
                                chatMultiDataModelDetails.setMessageId(courseOptions.get(i));
                                // Each choice is an entry whose id and text are both the course
                                // name.
                                chatMultiDataModelDetails.setMessageType(10);
                                chatMultiDataModelDetails.setMessageText(courseOptions.get(i));
                                chatMultiDataModelDetails.setSubject_id("");
                                chatMultiDataModelDetails.setSubject_name("");
                                chatMultiDataModelDetails.setExtraData1("");
                                chatMultiDataModelDetails.setExtraData2("");
                                chatMultiDataModelDetails.setExtraData3("");
                                chatMultiDataModelDetails.setClass_id(class_id);
                                chatMultiDataModelDetails.setBoard_id(board_id);
                                chatMultiDataModelDetails.setUserId(user_id);
                                chatMultiDataModelDetails.setChatDataType(0);
                                chatMultiDataModelDetails.setContainer_id("");
                                chatMultiDataModelDetails.setTimeStamp(Calendar.getInstance().getTimeInMillis());
                                chatMultiDataModelDetails.setMediaUrlThumb(internalImageFileURL);
                                chatMultiDataModelDetails.setMediaUrl("");
                                chatDetailList.add(chatMultiDataModelDetails);
                            }
                            Log.e("EM", "::::::Courses List:::::::::");

                            saveMsgToDb(messagetxt, 10, "", "", "", "", "",
                                    "", "", "", "", "", class_id, "", board_id, "",
                                    "", "", "", "", "", "", "", user_id, chatDetailList, 0);
                            playAudio();
                        }
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_MockTest") && dailgState.equalsIgnoreCase("ElicitSlot") && slotToElicit.equalsIgnoreCase("mainadvance")) {
                        ArrayList<String> courseOptions = new ArrayList<>();
                        courseOptions.add("Main");
                        courseOptions.add("Advanced");

                        Log.e("e", ":::::::::::::Mock Test Course List:::::::" + courseOptions);
                        if (courseOptions.size() > 0) {
                            List<ChatMultiDataModelDetails> chatDetailList = new ArrayList<>();
                            for (int i = 0; i < courseOptions.size(); i++) {

                                ChatMultiDataModelDetails chatMultiDataModelDetails = new ChatMultiDataModelDetails();
                                chatMultiDataModelDetails.setMessageId(courseOptions.get(i));
                                // Code 13 separates the mock test course choice from the
                                // previous-year one.
                                chatMultiDataModelDetails.setMessageType(13);
                                chatMultiDataModelDetails.setMessageText(courseOptions.get(i));
                                chatMultiDataModelDetails.setSubject_id("");
                                chatMultiDataModelDetails.setSubject_name("");
                                chatMultiDataModelDetails.setExtraData1("");
                                chatMultiDataModelDetails.setExtraData2("");
                                chatMultiDataModelDetails.setExtraData3("");
                                chatMultiDataModelDetails.setClass_id(class_id);
                                chatMultiDataModelDetails.setBoard_id(board_id);
                                chatMultiDataModelDetails.setUserId(user_id);
                                chatMultiDataModelDetails.setChatDataType(0);
                                chatMultiDataModelDetails.setContainer_id("");
                                chatMultiDataModelDetails.setTimeStamp(Calendar.getInstance().getTimeInMillis());
                                chatMultiDataModelDetails.setMediaUrlThumb(internalImageFileURL);
                                chatMultiDataModelDetails.setMediaUrl("");
                                chatDetailList.add(chatMultiDataModelDetails);
                            }
                            Log.e("EM", "::::::Courses List:::::::::");

                            saveMsgToDb(messagetxt, 13, "", "", "", "", "",
                                    "", "", "", "", "", class_id, "", board_id, "",
                                    "", "", "", "", "", "", "", user_id, chatDetailList, 0);
                            playAudio();
                        }
                    } else if (intentName != null && intentName.equalsIgnoreCase("Alex_Doubt")) {


                        // A doubt reply becomes a code-16 row with the image path, subject id and
                        // search text; tapping it opens the raised-request list.
                        saveMsgToDb("", 16, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "", "", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_BuyPackage")) {

                        // Navigation intents store a code-18 row holding TP_Intent_case and the
                        // intent name before opening their screen, so a later tap on the row can
                        // repeat the same navigation through onItemClick.
                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_BuyPackage", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        // The screen opens at once, in addition to the saved row.
                        Intent buyIntent = new Intent(TextActivity.this, BuyPackageActivity.class);
                        startActivity(buyIntent);

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_FAQ")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_FAQ", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        startActivity(new Intent(TextActivity.this, ActivityFAQ.class));

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_ReferFriend")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_ReferFriend", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        Intent friendIntent = new Intent(TextActivity.this, ReferFriendActivity.class);
                        startActivity(friendIntent);

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_MyPackage")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_MyPackage", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        Intent packgIntent = new Intent(TextActivity.this, MyPackagesActivity.class);
                        startActivity(packgIntent);

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_Rateapp")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_Rateapp", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        // Dialogs are posted to the UI thread because this code runs on the
                        // background thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new SubmitPlaystoreRatingDialog(TextActivity.this, user_id);
                            }
                        });

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_MyDownloads")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_MyDownloads", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        startActivity(new Intent(TextActivity.this, DownloadActivity.class));
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_CreatePassword")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_CreatePassword", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        CreatePassword();

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_ChangePassword")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_ChangePassword", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new ChangePasswordDialog().old_Password_Dialog(TextActivity.this);
                            }
                        });
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_Performance")) {
                        // Performance is loaded on the UI thread, and its result arrives in
                        // changePracticeTestFragment.
                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_Performance", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PerformanceRedirection();
                            }
                        });

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_Notifications")) {
                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_Notifications", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        Intent intent = new Intent(TextActivity.this, UserNotificationActivity.class);
                        startActivity(intent);
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_ChangeClass")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_ChangeClass", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        createClassPopupActivity();
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_Logout")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_Logout", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DailogLogout().logOut_Dialog(TextActivity.this, new WatchListItemListener() {
                                    @Override
                                    public void itemListener(boolean flag) {

                                        if (flag)
                                            new DeleteVlaueAsyncTask(TextActivity.this).execute();
                                    }
                                });
                            }
                        });

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_WeeklyTest")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_WeeklyTest", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        if (pref.getString(PPUConstants.USER_TYPE, "") != null) {

                            Intent intent = new Intent(TextActivity.this, WeeklyTestListActivity.class);
                            intent.putExtra("Weekly_Test_dashboard", "Dashboard_Test");
                            startActivity(intent);
                        }
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_Profile")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_Profile", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        ProfileRedirection();

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_CreateTest")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_CreateTest", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        CreatemyTestRedirection(PPUConstants.CREATE_TEST_SERVICE_ID);

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_AppLanguage")) {
                        // The language intent only adds a not-available row when multilingual
                        // support is off; otherwise nothing happens.
                        if (!PPUConstants.IsEnableMultilingual) {
                            saveMsgToDb(LanguageConstants.app_language_not_avaliable, 0, "", "", "", "", "",
                                    "", "", "", "", "", class_id, "", board_id, "",
                                    "", "", "", "", "", "", "", user_id, null, 0);
                            playAudio();
                        }

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_AskDoubt")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_AskDoubt", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The access rule is checked against today's doubt count; a
                                // refusal shows a popup and adds a row saying a doubt was already
                                // asked.
                                if (new ApplicationAccessRules().doubtSolvingAccessRule(TextActivity.this, PPUConstants.today_doubt_count)) {
                                    Askdoubt_redirection();
                                } else {
                                    new AccessExpirePopUp().accessExpirePopUp(TextActivity.this, "you have already asked a doubt", 3);
                                    saveMsgToDb("you have already asked a doubt", 0, "", "", "", "", "",
                                            "", "", "", "", "", class_id, "", board_id, "",
                                            "", "", "", "", "", "", "", user_id, null, 0);
                                }
                            }
                        });


                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_ExamInfo")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_ExamInfo", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        Intent examInfoIntent = new Intent(TextActivity.this, ExamInfoActivity.class);
                        startActivity(examInfoIntent);

                    } else {

                        // next_action is updated only when the reply carries it, so an older value
                        // can remain.
                        if (jsonObject.has("next_action"))
                            next_action = jsonObject.optString("next_action");
                        Log.e("EM", "::::::::::::intentName::::::::::" + intentName + " :dialogState: " + dailgState + " :slotToElicit: " + slotToElicit);

                        // For "sma" or "none" replies with a query, searchTxt is taken from
                        // query.search_data.text; both are JSON strings parsed a second time.
                        if (next_action != null && (next_action.equalsIgnoreCase("sma") || next_action.equalsIgnoreCase("none")) && jsonObject.has("query")) {
                            JSONObject jsonObject_search = new JSONObject(jsonObject.optString("query"));
                            if (jsonObject_search.has("search_data")) {
                                JSONObject jsonObjectImage = new JSONObject(jsonObject_search.optString("search_data"));
                                searchTxt = jsonObjectImage.optString("text");
                            }
                        }

                        // Similar questions are used only for image doubts (searchFrom 1). They
                        // add a count message, then one code-5 row with one entry per question.
                        if (jsonObject.has("doubt_question_output") && searchFrom == 1) {
                            JSONObject jsonObject_solr = new JSONObject(jsonObject.optString("doubt_question_output"));
                            if (jsonObject_solr.has("data")) {
                                JSONArray jsonArray = new JSONArray(jsonObject_solr.optString("data"));
                                if (jsonArray.length() > 0) {

                                    List<ChatMultiDataModelDetails> chatDetailList = new ArrayList<>();
                                    String que_text = "";
                                    String que_explanationtxt = "";
                                    String que_qId = "";
                                    String opt = "";
                                    String description = "";
                                    // Singular or plural text: 1 result gives "Check 1 similar
                                    // question...", 3 give "Check 3 similar questions...".
                                    if (jsonArray.length() == 1) {
                                        description = "Check " + jsonArray.length() + " similar question with solution below.";
                                    } else {
                                        description = "Check " + jsonArray.length() + " similar questions with solution below.";
                                    }

                                    // The count message is saved as a separate bot row before the
                                    // question list.
                                    saveMsgToDb(description, 0, "", "", "", "", "", "", "", "",
                                            "",
                                            "", class_id, "", board_id, "", "", "", "",
                                            "", "",
                                            "", "", user_id, null, 0);

                                    // Each entry holds the question text, explanation and id;
                                    // after the loop que_text, que_explanationtxt and que_qId hold
                                    // the last question's values.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject questionItem = jsonArray.getJSONObject(i);
                                        JSONObject questionDataJson = new JSONObject(questionItem.getString("questiondata"));
                                        que_qId = (questionDataJson.optString("questionid"));
                                        String que_type = (questionDataJson.optString("questiontype"));
                                        String que_mark = (questionDataJson.optString("questionmarks"));
                                        String que_text_object = (questionDataJson.optString("question"));
                                        String que_explanation = (questionDataJson.optString("explanatation"));


                                        JSONObject rightAnswerDataJson = new JSONObject(questionItem.getString("rightanswerdata"));
                                        // opt ends as the text of the last right-answer option of
                                        // the last question.
                                        JSONArray oparray = rightAnswerDataJson.getJSONArray("options");
                                        if (oparray != null && oparray.length() > 0) {
                                            for (int j = 0; j < oparray.length(); j++) {
                                                JSONObject opt_object = oparray.getJSONObject(j);
                                                String option_Id = (opt_object.optString("optionid"));
                                                String option_text = (opt_object.optString("optiontext"));
                                                opt = option_text;

                                            }
                                        } else {
                                            opt = "";
                                        }
                                        que_text = que_text_object;
                                        que_explanationtxt = que_explanation;

                                        // Subject id and name come from the activity fields, not
                                        // from the result.
                                        ChatMultiDataModelDetails chatMultiDataModelDetails = new ChatMultiDataModelDetails();
                                        chatMultiDataModelDetails.setMessageId("");
                                        chatMultiDataModelDetails.setMessageType(5);
                                        chatMultiDataModelDetails.setMessageText(messagetxt);
                                        chatMultiDataModelDetails.setSubject_id(subject_id);
                                        chatMultiDataModelDetails.setSubject_name(subject_name);
                                        chatMultiDataModelDetails.setExtraData1(que_text);
                                        chatMultiDataModelDetails.setExtraData2(que_explanationtxt);
                                        chatMultiDataModelDetails.setExtraData3(que_qId);
                                        chatMultiDataModelDetails.setClass_id(class_id);
                                        chatMultiDataModelDetails.setBoard_id(board_id);
                                        chatMultiDataModelDetails.setUserId(user_id);
                                        chatMultiDataModelDetails.setChatDataType(0);
                                        chatMultiDataModelDetails.setContainer_id(que_qId);
                                        chatMultiDataModelDetails.setTimeStamp(Calendar.getInstance().getTimeInMillis());
                                        chatMultiDataModelDetails.setMediaUrlThumb(internalImageFileURL);
                                        chatMultiDataModelDetails.setMediaUrl(searchTxt);
                                        chatDetailList.add(chatMultiDataModelDetails);
                                    }
                                    Log.e("EM", "::::::Save Question data:::::::::" + que_text + ":::::opt::::" + opt);

                                    // The parent row carries the last question's text, explanation
                                    // and id plus the full list.
                                    saveMsgToDb(messagetxt, 5, "", "", "", "", "", "", "", que_text,
                                            que_explanationtxt, opt, class_id, "", board_id, "", "", "", "",
                                            "", "", que_qId, "", user_id, chatDetailList, 0);
                                    playAudio();
                                }
                            }
                            // Reset after any doubt_question_output, even an empty one, so the
                            // next reply is not read as a doubt result.
                            searchFrom = 0;
                        } else if (jsonObject.has("solr_output")) {
                            // Content search results come as a JSON string under solr_output whose
                            // results key is itself a JSON array string.
                            String string_solr = jsonObject.optString("solr_output");
                            Log.e("EM", "::::::::::::Response Data solr::::::::::" + string_solr);
                            if (string_solr != null && string_solr.length() > 0) {
                                JSONObject jsonObject_solr = new JSONObject(string_solr);
                                // getString throws when results is missing, which ends parsing
                                // after nothing was saved.
                                String data = jsonObject_solr.getString("results");
                                // The server's text is saved first as a plain row, then the result
                                // cards.
                                saveMsgToDb(messagetxt, 0, "", "", "", "", "", "", "",
                                        "", "", "",
                                        class_id, "", board_id, "", "", "", "", "",
                                        "", "", "",
                                        user_id, null, 0);
                                List<ChatMultiDataModelDetails> chatDetailList = new ArrayList<>();
                                if (data != null && data.length() > 0) {
                                    JSONArray jsonArray = new JSONArray(data);
                                    if (jsonArray.length() > 0) {

                                        String sub_id = "";
                                        String title = "";
                                        String content_type = "";
                                        String service_name = "";
                                        String file_path = "";
                                        String icon_path = "";
                                        String custom_board_id = "";
                                        String service_id = "";
                                        String leaf_rack_name = "";
                                        String content_id = "";
                                        String service_type = "";
                                        String group_id = "";
                                        String container_id = "";
                                        String group_name = "";
                                        String subject_name = "";
                                        String class_name = "";

                                        // Every result becomes a code-3 entry with chatDataType 1,
                                        // holding its file path, icon, ids and names.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject resultItem = jsonArray.getJSONObject(i);
                                            sub_id = (resultItem.optString("subject_id"));
                                            String syllabus = (resultItem.optString("syllabus"));
                                            title = (resultItem.optString("title"));
                                            content_type = (resultItem.optString("content_type"));
                                            service_name = (resultItem.optString("service_name"));
                                            file_path = (resultItem.optString("file_path"));
                                            icon_path = (resultItem.optString("icon_path"));
                                            custom_board_id = (resultItem.optString("custom_board_id"));
                                            service_id = (resultItem.optString("service_id"));
                                            leaf_rack_name = (resultItem.optString("leaf_rack_name"));
                                            class_name = (resultItem.optString("class_name"));
                                            content_id = (resultItem.optString("content_id"));
                                            service_type = (resultItem.optString("service_type"));
                                            group_id = (resultItem.optString("group_id"));
                                            container_id = (resultItem.optString("container_id"));
                                            group_name = (resultItem.optString("group_name"));
                                            subject_name = (resultItem.optString("subject_name"));
                                            ChatMultiDataModelDetails chatMultiDataModelDetails = new ChatMultiDataModelDetails();
                                            chatMultiDataModelDetails.setMessageId("");
                                            chatMultiDataModelDetails.setMessageType(3);
                                            chatMultiDataModelDetails.setMediaUrl(file_path);
                                            chatMultiDataModelDetails.setMediaUrlThumb(icon_path);
                                            chatMultiDataModelDetails.setTimeStamp(Calendar.getInstance().getTimeInMillis());
                                            chatMultiDataModelDetails.setSubject_id(sub_id);
                                            chatMultiDataModelDetails.setSubject_name(subject_name);
                                            chatMultiDataModelDetails.setMessageText(title);
                                            chatMultiDataModelDetails.setContent_type(content_type);
                                            chatMultiDataModelDetails.setService_name(service_name);
                                            chatMultiDataModelDetails.setClass_id(class_id);
                                            chatMultiDataModelDetails.setCustom_board_id(custom_board_id);
                                            chatMultiDataModelDetails.setBoard_id(board_id);
                                            chatMultiDataModelDetails.setService_id(service_id);
                                            chatMultiDataModelDetails.setLeaf_rack_name(leaf_rack_name);
                                            chatMultiDataModelDetails.setClass_name(class_name);
                                            chatMultiDataModelDetails.setContent_id(content_id);
                                            chatMultiDataModelDetails.setService_type(service_type);
                                            chatMultiDataModelDetails.setGroup_id(group_id);
                                            chatMultiDataModelDetails.setGroup_name(group_name);
                                            chatMultiDataModelDetails.setContainer_id(container_id);
                                            chatMultiDataModelDetails.setUserId(user_id);
                                            // chatDataType 1 marks these entries as search
                                            // results, unlike the 0 used elsewhere.
                                            chatMultiDataModelDetails.setChatDataType(1);
                                            chatDetailList.add(chatMultiDataModelDetails);
                                        }

                                        // The parent row gets the last result's fields at top
                                        // level, the full list and chatType 1.
                                        saveMsgToDb(title, 3, file_path, title, icon_path, content_type, sub_id,
                                                subject_name, service_name, "", "",
                                                "", class_id, custom_board_id, board_id, service_id, leaf_rack_name, class_name, content_id
                                                , service_type, group_id, container_id, group_name,
                                                user_id, chatDetailList, 1);
                                        playAudio();
                                    }
                                }
                            }
                        } else {
                            // Replies containing "Forbidden" are dropped with no row and no tone.
                            if (!messagetxt.contains("Forbidden")) {
                                // Internal server errors are replaced with a fixed apology; other
                                // texts are saved as sent.
                                if (messagetxt.toLowerCase().contains("internal server error")) {
                                    saveMsgToDb("I am sorry , I am having trouble in connecting the homebase. There’s no secret ingredient to great support. It’s just you.", 0, "", "", "", "", "",
                                            "", "", "", "", "", class_id, "", board_id, "",
                                            "", "", "", "", "", "", "", user_id, null, 0);
                                } else if (messagetxt.contains("Sorry, I am having difficulty understanding you")) {
                                    saveMsgToDb(messagetxt, 0, "", "", "", "", "",
                                            "", "", "", "", "", class_id, "", board_id, "",
                                            "", "", "", "", "", "", "", user_id, null, 0);
                                } else if (messagetxt != null && messagetxt.length()>0) {

                                    saveMsgToDb(messagetxt, 0, "", "", "", "", "",
                                            "", "", "", "", "", class_id, "", board_id, "",
                                            "", "", "", "", "", "", "", user_id, null, 0);
                                }
                                // The tone plays for any non-Forbidden reply, even when no row was
                                // saved because the text was empty.
                                playAudio();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Holds the raw JSON for doInBackground; the parsing itself runs on the worker thread.
         */
        public ParseData(String res) {
            this.stringData = res;
        }

        /**
         * Runs on the UI thread after parsing: it hides the typing indicator, then either posts a
         * connect-to-mentor row for "sma" or acts on the slot the server asked for.
         */
        @Override
        protected void onPostExecute(Integer result) {
            // Hidden for every reply, including ones that add no row.
            txtType.setVisibility(View.GONE);

            // "sma" takes priority over any slot in the same reply.
            if (next_action != null && next_action.equalsIgnoreCase("sma")) {
                if (searchTxt == null || searchTxt.length() <= 0) {
                    searchTxt = finalSearchText;
                }

                Log.e("EM", "::::::::::::slotToElicit::::::::" + slotToElicit);
                Log.e("EM", "::::::::::::Connect with mentor::::::::" + board_id + ":::::" + class_id + ":::::" + user_id);
                // The mentor row (code 4) uses searchTxt, falling back to finalSearchText; both
                // that text and next_action are cleared after use.
                saveMsgToDb("", 4, "", "", internalImageFileURL, "", parentId, "", "", searchTxt, "", "", class_id, "", board_id, "", "", "", "", "", "", parentChapterId, "", user_id, null,0);
                finalSearchText = "";
                next_action = "";
                playAudio();

            } else {
                // Subject chips come from modelPracticeTestServices_listForSubject as filled from
                // the intent or the performance data.
                if (slotToElicit != null && slotToElicit.equalsIgnoreCase("Subject")) {

                    Log.e("e", ":::::::::::::Subject List:::::::" + modelPracticeTestServices_listForSubject);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    // The adapter gets this activity twice, as Context and as the listener for
                    // onSuggestionItemClickSendSubjectToChatbot.
                    mAdapter = new ChatBotSubjectNameListAdapter(modelPracticeTestServices_listForSubject, TextActivity.this, TextActivity.this);
                    mRecyclerView.setAdapter(mAdapter);

                    playAudio();

                } else if (slotToElicit != null && slotToElicit.equalsIgnoreCase("Chapter")) {
                    // Chapters are fetched for subject_Id, which a subject chip tap sets.
                    getAllChapterList();
                } else if (slotToElicit != null && slotToElicit.equalsIgnoreCase("Topic")) {
                    // Topics are fetched with this reply's intent name, which picks the video or
                    // test branch.
                    getAllTopicList(intentName);
                } else if (slotToElicit != null && slotToElicit.equalsIgnoreCase("testService")) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // Service chips come from the intent's service list plus the extra "Topic
                    // Test" entry added in onCreate.
                    mAdapter = new ChatBotServiceNameListAdapter(modelPracticeTestServices, TextActivity.this, TextActivity.this);
                    mRecyclerView.setAdapter(mAdapter);

                } else {
                    // Any other slot, or none, hides the chip list.
                    mRecyclerView.setVisibility(View.GONE);
                }

            }

        }
    }

    // Get Tiket Through userID and boardID
    private class GetAllTiketData extends AsyncTask<String, Void, String> {

        /**
         * Stays "" if the request throws, which onPostExecute treats as no response.
         */
        String response = "";

        /**
         * Reads the user fields from preferences on the worker thread. The local user_id and
         * class_id shadow the fields, while board_id overwrites the activity field.
         */
        @Override
        protected String doInBackground(String... params) {

            try {
                String user_id = pref.getString(PPUConstants.USERID, "");
                String class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
                // The field is rewritten, so later requests use the stored board id.
                board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");

                // Checksum order is action, board, class, user, key, salt; the query string
                // carries the same values.
                String md5CheckSum = WebUtils.getMD5EncryptedString("get_resolved_ticket" + ":" + board_id + ":" + class_id + ":" + user_id + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                String Ticket_URL = PPUConstants.Fetch_domain_WithoutVersion(TextActivity.this) + "/api/v1.0/search?action=get_resolved_ticket&board_id=" + board_id + "&class_id=" + class_id + "&user_id=" + user_id + "&" + "apikey" + "=" + PPUConstants.API_KEY_NAME + "&checksum=" + md5CheckSum;
                HttpConnector upDataAPI = new HttpConnector(Ticket_URL.trim());
                response = upDataAPI.fetchData(TextActivity.this, "Text Activity");

            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }

        /**
         * The loader shows only for the first-time load triggered by an empty chat table.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // firstTimeData is read when this runs, so a load started from onCreate can still
                // show the loader if the observer set the flag first.
                if (firstTimeData) {
                    firstTimeDialog = UtilCommon.showProgressLoader(TextActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Parses the ticket response. A first-time load only posts the greeting; otherwise it
         * stores unread mentor replies, suggestion phrases, top and recent searches and the
         * question of the day. It then marks tickets read or shows the question sheet, and always
         * rebuilds the master list.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null && result.length() > 0) {
                try {
                    JSONObject object = new JSONObject(result);

                    // With init_message on a first-time load only the greeting is stored, and
                    // tickets, suggestions and the question of the day are not read from this
                    // response.
                    if (object.has("init_message") && firstTimeData) {
                        String noData = object.optString("init_message");
                        saveMsgToDb(noData, 0, "", "", "", "", "", "", "", "", "", "", TextActivity.this.class_id, "", TextActivity.this.board_id, "", "", "", "", "", "", "", "", TextActivity.this.user_id, null,0);
                        playAudio();
                        firstTimeData = false;

                    } else {
                        // Cleared before each pass so only this response's unread ids are sent.
                        ticketsIds = "";
                        String jsonArrayValue = object.optString("resolved_tickets");
                        JSONArray jsonArray = new JSONArray(jsonArrayValue);
                        if (jsonArray.length() > 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String user_id = jsonObject.getString("user_id");
                                String question_id = jsonObject.getString("question_id");
                                String content_thumbnail_url = jsonObject.getString("thumb_path");
                                String message = jsonObject.getString("html_data");
                                String content_type = jsonObject.getString("file_type");
                                String ticket_id = jsonObject.getString("ticket_id");
                                String isRead = jsonObject.getString("read_status");
                                String question = jsonObject.getString("question");
                                String content_internal_url = jsonObject.getString("question_file_path");

                                // Only read_status "0" tickets are shown and collected: ids 12 and
                                // 15 become "12,15".
                                if (isRead != null && isRead.equalsIgnoreCase("0")) {
                                    if (ticketsIds != null && ticketsIds.length() > 0) {
                                        ticketsIds = ticketsIds + "," + ticket_id;
                                    } else {
                                        ticketsIds = ticket_id;
                                    }
                                    Log.e("EM", "::::::Mentor Question data:::::::::" + question_id + ":::::opt::::" + message);

                                    // Each unread reply is a code-7 row holding the thumbnail,
                                    // file type, reply HTML, question text, file path and question
                                    // id.
                                    saveMsgToDb("Mentor reply", 7, "", "", content_thumbnail_url, content_type, "", "", "", message, question, content_internal_url, class_id, "", TextActivity.this.board_id, "", "", "", "", "", "", question_id, "", user_id, null,0);

                                }

                            }
                        }

                        // suggestion_list is required; getJSONObject throws when it is missing,
                        // and the remaining sections are skipped.
                        JSONObject suggestionObject = object.getJSONObject("suggestion_list");
                        String jsonArray_suggestion_phrase = suggestionObject.optString("suggestion_phrase");
                        JSONArray suggestion_array = null;
                        try {
                            suggestion_array = new JSONArray(jsonArray_suggestion_phrase);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Phrases are appended to the existing list, not replacing it.
                        if (suggestion_array != null && suggestion_array.length() > 0) {


                            for (int i = 0; i < suggestion_array.length(); i++) {
                                JSONObject jsonObject = suggestion_array.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String phrase = jsonObject.getString("phrase");
                                String action = jsonObject.getString("action");
                                String order_sequence = jsonObject.getString("order_sequence");
                                String status = jsonObject.getString("status");
                                ChatAutoSuggestion chatAutoSuggestion = new ChatAutoSuggestion(id, phrase, action, order_sequence, status, "", "");
                                arr_suggestion_phrase.add(chatAutoSuggestion);
                            }
                        }
                        String jsonArray_top_searches = suggestionObject.optString("top_searches");

                        JSONArray top_search = null;
                        try {
                            top_search = new JSONArray(jsonArray_top_searches);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (top_search != null && top_search.length() > 0) {
                            for (int i = 0; i < top_search.length(); i++) {
                                JSONObject jsonObject = top_search.getJSONObject(i);
                                String title = jsonObject.getString("title");
                                String group_name = jsonObject.getString("group_name");
                                ChatAutoSuggestion chatAutoSuggestion = new ChatAutoSuggestion("", "", "", "", "", title, group_name);
                                arr_top_searches.add(chatAutoSuggestion);
                            }
                        }

                        // Recent searches replace the old list; getJSONArray throws when the key
                        // is missing.
                        arr_recent_search = new ArrayList<>();
                        JSONArray array_recent_search = object.getJSONArray("recent_search_results");

                        if (array_recent_search != null && array_recent_search.length() > 0) {

                            for (int i = 0; i < array_recent_search.length(); i++) {
                                JSONObject jsonObject = array_recent_search.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String phrase = jsonObject.getString("phrase");
                                String action = jsonObject.getString("action");
                                String status = jsonObject.getString("status");
                                String search_keyword = jsonObject.getString("search_keyword");
                                ChatAutoSuggestion chatAutoSuggestion = new ChatAutoSuggestion(id, phrase, action, "", status, "", search_keyword);
                                arr_recent_search.add(chatAutoSuggestion);
                            }
                        }



                        /*-----------------------------------  Question of the Day Model Data--------------------------------------*/
                        JSONObject question_of_day_Obj = object.optJSONObject("question_of_day");
                        // The question of the day is optional; without it the sheet never shows.
                        if(question_of_day_Obj != null)
                        {
                            // Question Model Object Data
                            Model_For_Adaptive_Question_Data question_data = new Model_For_Adaptive_Question_Data();

                            String subject_id_v  = question_of_day_Obj.optString("subject_id");
                            String class_id_v  = question_of_day_Obj.optString("class_id");
                            String custom_board_id_v  = question_of_day_Obj.optString("custom_board_id");
                            String title_v  = question_of_day_Obj.optString("title");
                            String board_id_v  = question_of_day_Obj.optString("board_id");
                            String leaf_rack_name_v  = question_of_day_Obj.optString("leaf_rack_name");
                            String content_id_v  = question_of_day_Obj.optString("content_id");
                            String board_name_v  = question_of_day_Obj.optString("board_name");
                            String subject_name_v  = question_of_day_Obj.optString("subject_name");
                            String question_id_v  = question_of_day_Obj.optString("question_id");
                            String right_answer_id_v  = question_of_day_Obj.optString("right_answer_id");
                            String teacher_desc_v  = question_of_day_Obj.optString("teacher_desc");

                            // The right answer id is what WebAppInterface compares the chosen
                            // option against, and teacher_desc is used as the explanation.
                            question_data.setAnswerid(right_answer_id_v);
                            question_data.setExplanatation(teacher_desc_v);



                            JSONObject question_Obj = question_of_day_Obj.optJSONObject("question");

                            // Only the question text and id are kept from the question object.
                            if(question_Obj != null)
                            {
                                String questionid  = question_Obj.optString("questionid");
                                String questiontype  = question_Obj.optString("questiontype");
                                String questionmarks  = question_Obj.optString("questionmarks");
                                String questionallowtime  = question_Obj.optString("questionallowtime");

                                String knowledgeAndUnderstanding  = question_Obj.optString("knowledgeAndUnderstanding");
                                String skillAndApplication  = question_Obj.optString("skillAndApplication");
                                String explanatation = question_Obj.optString("explanatation");
                                String service_name = question_Obj.optString("service_name");
                                String explanatation_type = question_Obj.optString("explanatation_type");
                                String question  = question_Obj.optString("question");
                                String ques_difficulty  = question_Obj.optString("ques_difficulty");
                                String difficulty_category  = question_Obj.optString("difficulty_category");
                                String user_time_taken  = question_Obj.optString("user_time_taken");

                                question_data.setQuestion(question);
                                question_data.setQuestionid(questionid);

                            }

                            JSONObject options_Obj = question_of_day_Obj.optJSONObject("options");
                            if(options_Obj != null)
                            {
                                JSONArray optionsArray = options_Obj.optJSONArray("options");
                                ArrayList<ModelMcqOptionData> list_option_data  = new ArrayList<>();

                                if(optionsArray != null && optionsArray.length() > 0)
                                {
                                    for (int v = 0; v <optionsArray.length(); v++) {
                                        JSONObject optionDataObject = optionsArray.optJSONObject(v);

                                        ModelMcqOptionData option_data = new ModelMcqOptionData();


                                        String o_option_id = optionDataObject.optString("optionid");
                                        String o_anstype = optionDataObject.optString("anstype");
                                        String optionorder = optionDataObject.optString("optionorder");
                                        String o_optiontext = optionDataObject.optString("optiontext");
                                        // Line breaks ("\r\n" or "\n") are removed from option
                                        // text before it goes into the HTML.
                                        o_optiontext = o_optiontext.replaceAll("(\r\n|\n)", "");

                                        option_data.setOptionid(o_option_id);
                                        option_data.setAnstype(o_anstype);
                                        option_data.setOptiontext(o_optiontext);
                                        list_option_data.add(option_data);
                                    }
                                    // Options are attached only when the array is non-empty;
                                    // loadDataOnWebView needs at least four.
                                    question_data.setList_option_data(list_option_data);
                                }





                            }
                            // Appended, so each processed response adds another question and the
                            // sheet keeps showing the first one.
                            questionOfTheDayQuestionList.add(question_data);


                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("EM", ":::::::::::::::::Total Size::::::::" + ticketsIds);
            }

            // Ticket marking and the question sheet never happen in the same pass: with unread
            // tickets the sheet waits for a response that has none.
            if (ticketsIds != null && ticketsIds.length() > 0) {
                new UpDateTiketData().execute();
            }
            else if(questionOfTheDayQuestionList != null && questionOfTheDayQuestionList.size() > 0 && isFirstTimeQuestion)
            {
                questionOfTheDayBottomSheet(questionOfTheDayQuestionList,true);
            }

            // The loader is closed whether parsing succeeded or not.
            try {
                if (firstTimeDialog != null) {
                    UtilCommon.hideProgressLoader(firstTimeDialog);
                }
            } catch (Exception e) {

            }

            // Runs after every response, even a failed one, rebuilding the master list from
            // whatever the phrase and top-search lists now hold.
            createMasterSearchlist();
        }
    }
}
