/*
 * Runs a timed test screen: it loads a TestEngineModel from the intent or from a saved JSON file,
 * shows one question at a time in a WebView, tracks each question's answer, mark and time, and
 * finally submits every answer to the server. A countdown timer calls UpdateTimer on each tick and
 * onFinish on time-out, while a Handler-driven runnable counts the seconds spent on the current
 * question. Every navigation path follows one order: stop the question timer with
 * questionChangeListener, save the leaving question's state with questionIndicatorListener, change
 * the 1-based questionIndex, then call showQuestion. In adaptive modes the next question comes
 * from GetIrtNextQuestionTask, and the questions served so far collect in
 * tempDataListForAdaptiveCase, which feeds both the index strip and the submission.
 */
package com.torvirix;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.torvirix.adapters.ChangeSectionAdapter;
import com.torvirix.adapters.QuestionsSummarySectionWiseAdapter;
import com.torvirix.adapters.TestQuestionIndexAdapter;
import com.torvirix.fragments.TestReviewFragment;
import com.torvirix.interfaces.PaperModuleType;
import com.torvirix.interfaces.QuestionState;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.interfaces.TimerListener;
import com.torvirix.models.ModernDataModel;
import com.torvirix.models.OptionsModel;
import com.torvirix.models.TestEngineModel;
import com.torvirix.tasks.GetIrtNextQuestionTask;
import com.torvirix.tasks.ParseTestData;
import com.torvirix.tasks.ShareQuestionTaskTestEngine;
import com.torvirix.tasks.SingleQuestionSubmission;
import com.torvirix.tasks.TestSubmit;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.TestTimeCounterTimer;
import com.torvirix.utils.UtilsFunction;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.java_websocket.util.Base64;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback target for four sources: the test timer (UpdateTimer, onFinish), the
 * question index strip (onItemClick), the full test submission (submitTestResponse) and the
 * adaptive next-question request (successNextQuestIrt, failIrtModel).
 */
public class TestEngineActivity extends BaseActivity implements TimerListener, TestQuestionIndexAdapter.OnRowItemClickListener, TestSubmit.ServerResponse, GetIrtNextQuestionTask.IRTServerResponse{

    /**
     * Horizontal strip of question numbers; its adapter is rebuilt only in onCreate and refreshed
     * with notifyDataSetChanged on each question change.
     */
    private RecyclerView questionIndexHorizontalRecycler;
    private TextView mainRemainingText;
    /**
     * One WebView is reused for every question; setWebView reconfigures it and updateWebView
     * reloads its HTML each time the question changes.
     */
    private WebView questionWebView;
    private TextView questionTypeText, endTextBtn;
    private EditText integerQuestionEditText;
    private TextView questionNumberText, questionTimerText, questionMaxMarksText, changeSectionText;
    private FrameLayout frameLayout;
    private RelativeLayout icPreviousQuestion, icNextQuestion, questionHeaderLayout;
    private TextView saveNextBtn, resetBtn, reviewBtn;
    private ImageView imageViewShareQuestion;

    private RecyclerView changeSectionRecyclerView;
    private View changeSectionLayout, mainLayout, shadowView;
    private ProgressBar progressBar;

    // container will show summary dialog
    private View summaryView;
    /**
     * While true, the main layout is hidden, the summary container is shown and onBackPressed does
     * nothing; only the summary's "No" button sets it back to false.
     */
    private boolean showSummaryDialog;

    // countDown Interval for timer
    private long countDownInterval = 1000;

    // store question type (in the case of the Single and Integer type)
    private String questionType;

    // question index start with one when current index is one then previous navigation button is disable
    // and when index is total question size then next navigation button is disable
    private int questionIndex = 1;

    // intent extra keys
    public final static String DATA_MODEL_KEY = "data_model_key";
    public final static String AUTO_ASSIGN_ID_KEY = "auto_assign_id_Key";
    public final static String STUDENT_ID_KEY = "student_id_key";
    public final static String STUDENT_NAME_KEY = "student_name_key";
    public final static String ENGINE_MODE_KEY = "engine_mode_key";
    public final static String STUDENT_TYPE_KEY = "student_type_key";
    public final static String PAPER_TYPE_KEY = "paper_type_key";
    public final static String PAPER_ID_KEY = "paper_id_key";
    public final static String LEAF_RACK_ID_KEY = "leaf_rack_id_key";
    public final static String LEAF_RACK_TYPE_ID_KEY = "leaf_rack_type_id_key";
    public final static String SIMILAR_TEST_PAPER_ID_KEY = "similar_test_paper_id_key";
    public final static String PAPER_MODULE_TYPE_KEY = "paper_module_type_key";
    public static final String SHARE_ICON_SHOW_OR_NOT = "SHARE_ICON_SHOW_OR_NOT";

    // values passed in through the intent and test timing
    private String assignAutoId, studentId, studentName, studentType, startTimeTest, timeTaken, paperId, similarTestPaperId,
            leafRackId, leafRackTypeId, paperType;

    // hold all data about test, question
    private TestEngineModel testEngineModel;

    // question index strip adapter
    private TestQuestionIndexAdapter adapter;

    // data that pass in Webview
    private List<OptionsModel> optionsModelList;
    /**
     * Read from the intent, but onCreate can switch SECOND_ATTEMPT_ADAPTIVE_MODE to
     * FIRST_ATTEMPT_ADAPTIVE_MODE when no earlier adaptive questions were saved.
     */
    private TestEngineMode engineMode;
    /**
     * Chooses which paper id extras submitTestResponse passes on to the report screen.
     */
    private PaperModuleType paperModuleType;

    // current model that shown in screen
    private ModernDataModel questionDataModel;

    // track user spending time on question and after moving next or previous question reset data
    private Handler handler;
    /**
     * Whole seconds spent on the current question; SetQuestionTimer reloads it from the model, and
     * the runnable increments it and writes it back on each tick.
     */
    private long seconds = 0;

    // is question a adaptive model
    private boolean isAdaptive;
    /**
     * Guards showQuestion so that, in a first adaptive attempt, only the first displayed question
     * is added to the served list there; later questions are added in successNextQuestIrt.
     */
    private boolean addFirstQuestionForAdaptiveCase;

    /**
     * Questions served so far in adaptive mode, in the order shown; it is the index strip's data
     * source and the list that questionSubmitArray sends in adaptive mode.
     */
    private List<ModernDataModel> tempDataListForAdaptiveCase = new ArrayList<>();

    /**
     * Set to true once showReviewScreen has added the review fragment.
     */
    private boolean reviewScreenShow;

    // whether the change section list is visible
    private boolean isShowChangeSection = false;

    // true when the test is submitted automatically on time out
    private boolean isAutoSave;

    // nav drawer
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private DrawerLayout drawerLayout;
    /**
     * The drawer's header view holds the status counters and the section-wise question list filled
     * in by setNavUpdate.
     */
    private NavigationView navigationView;
    private RecyclerView rvQuestionSummarySectionWise;

    /**
     * These counters live in the drawer header and are rewritten by setNavUpdate each time the
     * drawer opens.
     */
    private TextView totalQuestionCount;
    private TextView notVisitedCount;
    private TextView answeredCount;
    private TextView notAnsweredCount;
    private TextView markedCount;
    private TextView answeredMarkedCount;

    // remaining test time, updated on every timer tick
    private long totalRemainTime;

    // timer every second call and show time spent on Question
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // One tick adds one second; with seconds = 75 the elapsed time is 75000 ms, so minutes
            // is 1 and timeLeft is 75 - 60 = 15, shown as "Question Time : 1:15".
            seconds++;
            long elapsedMillis = seconds * 1000;
            long minutes = TimeUnit.MILLISECONDS.toMinutes(elapsedMillis);
            long timeLeft = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)
                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(elapsedMillis));
            questionTimerText.setText("Question Time : " + minutes + ":" + timeLeft);
            // The runnable reposts itself, so it keeps ticking every second until
            // questionChangeListener or onDestroy removes it from the handler.
            handler.postDelayed(this, 1000);
            // Writing the count back into the model on each tick keeps the time when the user
            // leaves the question; SetQuestionTimer reads it back when the question is shown
            // again.
            questionDataModel.setUserTakeQuestionTime(seconds);
        }
    };

    // main control timer this timer instance hold your test main timer
    private TestTimeCounterTimer testTimeCounterTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is set only on Lollipop and later, through a helper of the base
        // activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBlueStatusBar();
        }
        // FLAG_SECURE stops the window's contents from appearing in screenshots or screen
        // recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_test_engine_drawer);

        setOrientation(this);

        imageViewShareQuestion = findViewById(R.id.imageViewShareQuestion);

        endTextBtn = findViewById(R.id.end_text_btn);
        questionIndexHorizontalRecycler = findViewById(R.id.question_index_horizontal_recycler);
        mainRemainingText = findViewById(R.id.main_remaining_text);

        questionWebView = findViewById(R.id.question_web_view);
        // Consuming long presses by returning true stops the WebView from starting its own text
        // selection on the question.
        questionWebView.setLongClickable(true);
        questionWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        progressBar = findViewById(R.id.progress_bar);
        questionTypeText = findViewById(R.id.question_type_text);
        integerQuestionEditText = findViewById(R.id.integer_question_edit_text);
        questionNumberText = findViewById(R.id.question_number_text);
        questionTimerText = findViewById(R.id.question_timer_text);
        questionMaxMarksText = findViewById(R.id.question_max_marks_text);
        icPreviousQuestion = findViewById(R.id.ic_previous_question);
        icNextQuestion = findViewById(R.id.ic_next_question);
        changeSectionText = findViewById(R.id.change_section_text);
        frameLayout = findViewById(R.id.frameLayout);
        saveNextBtn = findViewById(R.id.save_next_btn);
        resetBtn = findViewById(R.id.reset_btn);
        reviewBtn = findViewById(R.id.review_btn);
        summaryView = findViewById(R.id.summary_layout);
        mainLayout = findViewById(R.id.main_layout);
        shadowView = findViewById(R.id.shadow_view);
        questionHeaderLayout = findViewById(R.id.question_header_layout);
        changeSectionLayout = findViewById(R.id.change_section_layout);
        changeSectionRecyclerView = findViewById(R.id.change_section_recycler_view);

        // set click listener on every view that show in activity
        endTextBtn.setOnClickListener(onClickListener);
        icPreviousQuestion.setOnClickListener(onClickListener);
        icNextQuestion.setOnClickListener(onClickListener);
        saveNextBtn.setOnClickListener(onClickListener);
        resetBtn.setOnClickListener(onClickListener);
        reviewBtn.setOnClickListener(onClickListener);
        changeSectionText.setOnClickListener(onClickListener);
        frameLayout.setOnClickListener(onClickListener);

        // Everything after this block assumes testEngineModel was loaded, either parcelled in the
        // intent or parsed from the file that readFromFile reads.
        try {
            // extra value main data model it hold all question and paper detail
            if (getIntent().hasExtra(DATA_MODEL_KEY)) {
                testEngineModel = getIntent().getParcelableExtra(DATA_MODEL_KEY);
            }
            else {
                String response = readFromFile();
                // readFromFile returns an empty string when the file is missing or unreadable, so
                // this check skips parsing in that case.
                if (response != null && response.length() > 0) {
                    try {
                        testEngineModel = ParseTestData.parseJeeNormaMode(this, response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        assignAutoId = getIntent().getStringExtra(TestEngineActivity.AUTO_ASSIGN_ID_KEY);
        studentId = getIntent().getStringExtra(TestEngineActivity.STUDENT_ID_KEY);
        studentName = getIntent().getStringExtra(TestEngineActivity.STUDENT_NAME_KEY);
        studentType = getIntent().getStringExtra(TestEngineActivity.STUDENT_TYPE_KEY);
        engineMode = (TestEngineMode) getIntent().getSerializableExtra(TestEngineActivity.ENGINE_MODE_KEY);
        paperType = getIntent().getStringExtra(TestEngineActivity.PAPER_TYPE_KEY);
        paperId = getIntent().getStringExtra(TestEngineActivity.PAPER_ID_KEY);
        similarTestPaperId = getIntent().getStringExtra(TestEngineActivity.SIMILAR_TEST_PAPER_ID_KEY);
        leafRackId = getIntent().getStringExtra(TestEngineActivity.LEAF_RACK_ID_KEY);
        leafRackTypeId = getIntent().getStringExtra(TestEngineActivity.LEAF_RACK_TYPE_ID_KEY);
        paperModuleType = (PaperModuleType) getIntent().getSerializableExtra(TestEngineActivity.PAPER_MODULE_TYPE_KEY);
        // Start time defaults to now; resumed attempts replace it below with the time of the
        // earlier attempt.
        startTimeTest = UtilsFunction.getCurrentDateTime();

        // true when question is adaptive
        if (engineMode == TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE
                || engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
            // Adaptive modes get an orange question header and the others a blue one, so the two
            // kinds of test look different.
            isAdaptive = true;
            // set question header layout most be orange and blue in case of normal test
            questionHeaderLayout.setBackgroundResource(R.drawable.gradient_rectangle_orange);
        }
        else {
            isAdaptive = false;
            questionHeaderLayout.setBackgroundResource(R.drawable.gradient_rectangle_blue);
        }

        // set question index when user already attempted the test
        if (engineMode == TestEngineMode.SECOND_ATTEMPT_RESUME_MODE
                || engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
            // Resumes after the last saved question: a saved index of 5 in a 30-question paper
            // opens question 6, while a saved index of 1 or of 30 is used as it is.
            questionIndex = testEngineModel.getPaperJsonModel().getLastQuestionIndex();

            if (questionIndex != 1
                    && questionIndex < Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion())) {
                questionIndex += 1;
            }
            // override with attempted time
            startTimeTest = testEngineModel.getPaperAttemptedTime();
        }

        // adaptive second attempt mode do add previously attempted question in new list which shown on recycler view
        if (engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
            // A second adaptive attempt restores the questions already served and shows the last
            // of them; questionIndex was already set from the saved index above.
            tempDataListForAdaptiveCase = testEngineModel.getPaperJsonModel().getTempDataListForAdaptiveCase();
            if (tempDataListForAdaptiveCase.size() != 0) {
                // show last question in case of second attempt adaptive mode
                showAdaptiveQuestion(tempDataListForAdaptiveCase.get(tempDataListForAdaptiveCase.size() - 1));
            }
            // the attempt data model contains 0 size of tempDataListForAdaptiveCase list then changing engine mode by default
            else {
                // With nothing saved to resume, the attempt is treated as a first adaptive
                // attempt, so showQuestion below runs and adds the first question to the served
                // list.
                engineMode = TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE;
            }
        }

        // adaptive mode lists only the questions served so far
        if (isAdaptive) {
            // In adaptive mode the strip shows only the served questions, and otherwise the whole
            // paper; both receive the total count and the starting index.
            adapter = new TestQuestionIndexAdapter(this,
                    testEngineModel.getPaperJsonModel().getTotalQuestion(),
                    tempDataListForAdaptiveCase, this, isAdaptive, questionIndex);
        }
        else {
            adapter = new TestQuestionIndexAdapter(this,
                    testEngineModel.getPaperJsonModel().getTotalQuestion(),
                    testEngineModel.getPaperJsonModel().getDataList(), this, isAdaptive, questionIndex);
        }
        questionIndexHorizontalRecycler.setAdapter(adapter);

        // Skipped only in the one mode where showAdaptiveQuestion has already displayed the
        // restored question.
        if (engineMode != TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
            showQuestion(questionIndex);
        }
        // Creates and starts the timer that onStart, which runs after onCreate, registers this
        // activity with.
        startMainTimer();
        // showSummaryDialog is still false here, so this shows the main layout and hides the
        // summary.
        summaryViewListener();
        setNavDrawer();

        // in case of more than one category show all change section option
        if (testEngineModel.getPaperJsonModel().getQuestionCategoriesList() != null &&
                testEngineModel.getPaperJsonModel().getQuestionCategoriesList().size() > 1) {
            setSectionText(testEngineModel.getPaperJsonModel().getQuestionCategoriesList().get(0).getCategoryName());
            showChangeSectionPopMenu();
        }
        else {
            changeSectionLayout.setVisibility(View.GONE);
        }

        // Whether the share icon appears is decided by a shared constant.
        if (TestEngineConstants.IS_SHARE_QUESTION_SHOW) {
            imageViewShareQuestion.setVisibility(View.VISIBLE);
        } else {
            imageViewShareQuestion.setVisibility(View.GONE);
        }
        imageViewShareQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads questionDataModel at click time, so the share always refers to the
                // question on screen.
                shareQuestion(TestEngineActivity.this, questionDataModel.getQuestionId(),
                        questionDataModel.getSubSubjectName());
            }
        });

        // The watcher is attached after the first question is displayed; every later setText on
        // this field, including those in updateWebView and resetQuestion, runs it.
        integerQuestionEditText.addTextChangedListener(integerTextChangeListener);
    }

    /**
     * Builds an id string "questionId/classId/android/studentId" (for example "q1/c2/android/s3"),
     * Base64-encodes it and appends it to a share link path, then opens a plain-text send intent
     * with that link and a subject that includes the subject name when one is given. It also
     * constructs a ShareQuestionTaskTestEngine with the same user, question and class values.
     */
    public void shareQuestion(Context context, String questionId, String subjectName) {
        String userName = studentId;
        String classId = TestEngineConstants.CLASS_ID;
        StringBuilder sb = new StringBuilder();
        sb.append(questionId);
        sb.append("/");
        sb.append(classId);
        sb.append("/android");
        sb.append("/");
        sb.append(userName);
        String objectId = sb.toString();
        objectId = Base64.encodeBytes(objectId.getBytes());
        ShareQuestionTaskTestEngine shareQuestionTask = new ShareQuestionTaskTestEngine(context, userName, questionId, classId);
        Intent share = new Intent();
        if (!TextUtils.isEmpty(subjectName)) {
            share.putExtra(Intent.EXTRA_SUBJECT, subjectName + " NEET Practice Question\n");
        } else {
            share.putExtra(Intent.EXTRA_SUBJECT, "NEET Practice Question\n");
        }
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, TestEngineConstants.prefix_txt+TestEngineConstants.DomainName + "/testprep/share-question-neet/" + objectId);
        share.setType("text/plain");
        context.startActivity(share);
    }

    // add or remove summary dialog view when user want show summary dialog
    private void summaryViewListener() {
        // Shows exactly one of the two containers, the summary or the main test layout, depending
        // on showSummaryDialog.
        if (showSummaryDialog) {
            mainLayout.setVisibility(View.GONE);
            summaryView.setVisibility(View.VISIBLE);
        }
        else {
            summaryView.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    // this interface helps in update the remain time on timer tick and handling finish event
    @Override
    protected void onStart() {
        // Registers this activity for timer ticks and the finish callback while it is visible.
        super.onStart();
        testTimeCounterTimer.updateListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches this activity from the timer's callbacks while it is not visible; the summary's
        // submit button makes the same call.
        testTimeCounterTimer.updateListener(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handler is null until the first question has been shown; otherwise this drops the
        // pending per-question tick so the runnable does not outlive the activity.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Sets up the side drawer, whose header shows the answer-status counts and a section-wise list
     * of questions that can be used to jump between them.
     */
    private void setNavDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar_layout);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        View headerBox = navigationView.getHeaderView(0);

        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.open_drawer, R.string.close_drawer) {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerLayout.closeDrawer(Gravity.START);
                drawerLayout.openDrawer(Gravity.START);
                shadowView.setVisibility(View.VISIBLE);

                // set value on nav drawer as per question information
                setNavUpdate();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                shadowView.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                Log.d("onDrawerSlide", "onDrawerSlide: "+ slideOffset);
                // The shadow behind the drawer appears only once the drawer is more than half
                // open.
                if (slideOffset < .5) {
                    shadowView.setVisibility(View.GONE);
                }
                else {
                    shadowView.setVisibility(View.VISIBLE);
                }
            }
        };
        drawerLayout.setDrawerListener(actionBarDrawerToggle);

        // for over ridding drawer default toggle button with info
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.info_icon,
                getTheme());
        actionBarDrawerToggle.setHomeAsUpIndicator(drawable);
        actionBarDrawerToggle.setToolbarNavigationClickListener(v -> {
            if (drawerLayout.isDrawerVisible(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            }
            else {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
        actionBarDrawerToggle.syncState();

        // set transparency on left of navigation box
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        drawerLayout.setDrawerElevation(0);

        // variable that show or hide questionIndex status on navigation bar
        totalQuestionCount = headerBox.findViewById(R.id.total_question_count);
        notVisitedCount = headerBox.findViewById(R.id.not_visited_count);
        answeredCount = headerBox.findViewById(R.id.answered_count);
        notAnsweredCount = headerBox.findViewById(R.id.not_answered_count);
        markedCount = headerBox.findViewById(R.id.marked_count);
        answeredMarkedCount = headerBox.findViewById(R.id.answered_marked_count);
        rvQuestionSummarySectionWise =  headerBox.findViewById(R.id.rvQuestionSummarySectionWise);

        // Fills the counters once at setup so they are correct before the drawer is first opened.
        setNavUpdate();
    }

    // method for update the all data of answered, skipped, marked when you open first time or
    // when question mark or skipped or answered
    private void setNavUpdate() {
        String totalQuestion = testEngineModel.getPaperJsonModel().getTotalQuestion();
        totalQuestionCount.setText("Total Questions: " + totalQuestion);
        rvQuestionSummarySectionWise.setLayoutManager(new LinearLayoutManager(this));
        QuestionsSummarySectionWiseAdapter questionsSummarySectionWiseAdapter =
                new QuestionsSummarySectionWiseAdapter(this, testEngineModel,
                    position -> {
                        // show question that clicked from navigation bar
                        questionChangeListener();
                        questionIndicatorListener(questionIndex);
                        questionIndex = position;
                        showQuestion(questionIndex);
                        drawerLayout.closeDrawer(Gravity.START);
                    });
        rvQuestionSummarySectionWise.setAdapter(questionsSummarySectionWiseAdapter);

        // store each status count in local variable
        int attemptedTotal = 0, notAnsweredTotal = 0, markedTotal = 0, answeredMarkedTotal = 0;
        for (int i = 0; i< testEngineModel.getPaperJsonModel().getDataList().size(); i++){

            if (testEngineModel.getPaperJsonModel().getDataList().get(i).getQuestionState()
                    == QuestionState.QUESTION_MARKED_FOR_REVIEW) {
                markedTotal++;
            }

            if (testEngineModel.getPaperJsonModel().getDataList().get(i).getQuestionState()
                    == QuestionState.QUESTION_ANSWER_MARKED_FOR_REVIEW) {
                answeredMarkedTotal++;
            }

            if (testEngineModel.getPaperJsonModel().getDataList().get(i).getQuestionState()
                    == QuestionState.QUESTION_SKIPPED) {
                notAnsweredTotal++;
            }
            // The current question counts as not answered only when no option is selected; a
            // current question with a selected option falls into none of the counted buckets, so
            // it ends up in the not-visited figure.
            if (testEngineModel.getPaperJsonModel().getDataList().get(i).getQuestionState()
                    == QuestionState.QUESTION_CURRENT){
                if (testEngineModel.getPaperJsonModel().getDataList().get(i).getSetSelectAnswerId() == -1) {
                    notAnsweredTotal++;
                }
            }
            if (testEngineModel.getPaperJsonModel().getDataList().get(i).getQuestionState()
                    == QuestionState.QUESTION_ATTEMPTED) {
                attemptedTotal++;
            }
        }

        // For example, 10 questions with 3 attempted, 2 not answered, 1 marked and 1
        // answered-and-marked give 10 - 7 = 3 not visited.
        int notVisitedTotal = Integer.parseInt(totalQuestion)
                - (attemptedTotal + notAnsweredTotal + markedTotal + answeredMarkedTotal);
        answeredCount.setText(getOthValue(attemptedTotal));
        notVisitedCount.setText(getOthValue(notVisitedTotal));
        notAnsweredCount.setText(getOthValue(notAnsweredTotal));
        markedCount.setText(getOthValue(markedTotal));
        answeredMarkedCount.setText(getOthValue(answeredMarkedTotal));
    }

    // return 01 in case of 1, 02 in case of 2 and so on for values below 10
    private String getOthValue(int value) {
        String originalValue;
        if (value < 10) {
            originalValue = "0" + value;
        }
        else {
            originalValue = String.valueOf(value);
        }
        return originalValue;
    }

    // display current question
    private void showQuestion(int index) {
        if (isAdaptive) {
            // hide previous button in case of Adaptive
            icPreviousQuestion.setVisibility(View.GONE);
        }
        else {
            nextPrevButtonListener();
            questionIndexHorizontalRecycler.scrollToPosition(index - 1);
            adapter.notifyDataSetChanged();
        }

        // show question webView question no options, timer
        questionDataModel = testEngineModel.getPaperJsonModel().getDataList().get(index - 1);
        optionsModelList = testEngineModel.getPaperJsonModel().getDataList().get(index - 1).getOptions();
        // updateWebView, called below, replaces this CURRENT state with one derived from the
        // answer and the mark.
        questionDataModel.setQuestionState(QuestionState.QUESTION_CURRENT);
        if (engineMode == TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE) {
            // In a first adaptive attempt only the first question displayed through this method is
            // recorded; questions that come later from the next-question callback are appended in
            // successNextQuestIrt.
            if (!addFirstQuestionForAdaptiveCase) {
                // add model for one off time
                tempDataListForAdaptiveCase.add(questionDataModel);
                addFirstQuestionForAdaptiveCase = true;
            }
        }
        // Passes the questionIndex field rather than the index parameter, so callers set
        // questionIndex before calling this method.
        setWebView(questionWebView, questionIndex);
        updateWebView();
        questionMaxMarksText.setText("MM : " + questionDataModel.getQuestionMarks());
        questionNumberText.setText(questionIndex + "/" + testEngineModel.getPaperJsonModel().getTotalQuestion());
        // Restarts the per-question timer from the time already stored on this question.
        SetQuestionTimer();
    }

    // method that show adaptive question webView question no options, timer
    private void showAdaptiveQuestion(ModernDataModel questionDataModel) {
        // hide previous button in case of Adaptive
        icPreviousQuestion.setVisibility(View.GONE);

        // At the last question the next button is hidden, so the test is ended from the end button
        // instead.
        if (questionIndex == Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion())) {
            icNextQuestion.setVisibility(View.GONE);
        }

        this.questionDataModel = questionDataModel;
        optionsModelList = questionDataModel.getOptions();

        setWebView(questionWebView, questionIndex);
        updateWebView();

        this.questionDataModel.setQuestionState(QuestionState.QUESTION_CURRENT);
        questionMaxMarksText.setText("MM : " + questionDataModel.getQuestionMarks());
        questionNumberText.setText(questionIndex + "/" + testEngineModel.getPaperJsonModel().getTotalQuestion());
        SetQuestionTimer();
    }

    // start main test timer
    private void startMainTimer() {
        if (testEngineModel.getPaperJsonModel() != null) {
            long timeDuration = testEngineModel.getPaperJsonModel().getTimeDuration();
            testTimeCounterTimer = new TestTimeCounterTimer(timeDuration, countDownInterval, this);
            testTimeCounterTimer.start();
        }
    }

    // show the review fragment with the visited questions
    private void showReviewScreen() {
        boolean isShowReviewScreen = false;
        if (engineMode == TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE
                || engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
            isShowReviewScreen = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setOrangeStatusBar();
            }
        }
        else {
            isShowReviewScreen = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setBlueStatusBar();
            }
        }
        reviewScreenShow = true;
        List<ModernDataModel> dataList = new ArrayList<>();
        if (isShowReviewScreen) {
            dataList = tempDataListForAdaptiveCase;
        }
        else {
            for (ModernDataModel model : testEngineModel.getPaperJsonModel().getDataList()) {
                if (model.getQuestionState() != QuestionState.QUESTION_NOT_VISITED) {
                    dataList.add(model);
                }
            }
        }
        TestReviewFragment fragment = TestReviewFragment.newInstance(dataList, isShowReviewScreen);
        // Adding the fragment over root_layout on the back stack keeps the activity and its state
        // underneath it.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.root_layout, fragment)
                .addToBackStack(null)
                .commit();
    }

    // returns false when no option is selected on the current question
    private boolean checkQuestionSkipForAdaptive() {
        return questionDataModel.getSetSelectAnswerId() != -1;
    }

    // this function clear all option & remove selection if any
    private void resetQuestion() {
        questionDataModel.setSetSelectAnswerId(-1);
        questionDataModel.setQuestionState(QuestionState.QUESTION_SKIPPED);
        if (questionType.equals("Integer")) {
            integerQuestionEditText.setText("");
        }
        updateWebView();
    }

    // close the drawer if open, otherwise show the summary; ignored while the summary is shown
    @Override
    public void onBackPressed() {
        if (!showSummaryDialog) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            }
            else {
                showSummaryDialog();
            }
        }
    }

    // update button and text of next previous end test.... in every question click
    private void nextPrevButtonListener() {
        // if there is only one question show submit button only on screen.
        if (questionIndex == 1 && questionIndex == Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion())) {
            icNextQuestion.setBackgroundColor(getResources().getColor(R.color.un_selected_gray_color));
            icPreviousQuestion.setBackgroundColor(getResources().getColor(R.color.un_selected_gray_color));
            icNextQuestion.setEnabled(false);
            icPreviousQuestion.setEnabled(false);
            endTextBtn.setText("Submit");
        }
        // first question of group then show previous going button with gray color
        else if (questionIndex == 1) {
            icPreviousQuestion.setBackgroundColor(getResources().getColor(R.color.un_selected_gray_color));
            icNextQuestion.setBackgroundColor(getResources().getColor(R.color.sky_blue_color));
            icPreviousQuestion.setEnabled(false);
            icNextQuestion.setEnabled(true);
            endTextBtn.setText("End Test");
        }
        // last question of group then show next going button with gray color
        else if (questionIndex == Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion())) {
            icPreviousQuestion.setBackgroundColor(getResources().getColor(R.color.sky_blue_color));
            icNextQuestion.setBackgroundColor(getResources().getColor(R.color.un_selected_gray_color));
            icNextQuestion.setEnabled(false);
            icPreviousQuestion.setEnabled(true);
            endTextBtn.setText("Submit");
        }
        // both button show in case of normal test
        else {
            icNextQuestion.setBackgroundColor(getResources().getColor(R.color.sky_blue_color));
            icPreviousQuestion.setBackgroundColor(getResources().getColor(R.color.sky_blue_color));
            icNextQuestion.setEnabled(true);
            icPreviousQuestion.setEnabled(true);
            icPreviousQuestion.setVisibility(View.VISIBLE);
            icNextQuestion.setVisibility(View.VISIBLE);
            endTextBtn.setText("End Test");
        }
    }

    // response send to server on pass question
    private void submitSingleQuestion(int index) {
        String questionId = testEngineModel.getPaperJsonModel().getDataList().get(index - 1).getQuestionId();
        if (!isAdaptive) {
            String answerId = "";
            if (testEngineModel.getPaperJsonModel()
                    .getDataList().get(index - 1).getSetSelectAnswerId() != -1) {
                int userSelectAnswer = testEngineModel.getPaperJsonModel()
                        .getDataList().get(index - 1).getSetSelectAnswerId();
                // The stored selection is an index into the options list, which is turned into the
                // option's id here.
                answerId = testEngineModel.getPaperJsonModel().getDataList().get(index - 1).getOptions()
                        .get(userSelectAnswer).getOptionId();
            }

            long userTimeTakeOnQuestion = testEngineModel.getPaperJsonModel().getDataList().get(index - 1).getUserTakeQuestionTime();
            new SingleQuestionSubmission(TestEngineActivity.this, assignAutoId,
                    studentId, questionId, answerId, String.valueOf(index),
                    String.valueOf(userTimeTakeOnQuestion), engineMode, "", totalRemainTime);
        } else if (isAdaptive) {
            String currentQuestionId = questionDataModel.getQuestionId();
            String userAnswerId = "";
            String isCorrect = "";
            if (questionDataModel.getSetSelectAnswerId() != -1) {
                int userSelectAnswer = questionDataModel.getSetSelectAnswerId();

                userAnswerId = questionDataModel.getOptions().get(userSelectAnswer).getOptionId();
                try {
                    // The right-answer data is read as an object keyed by question id, each entry
                    // holding an "answerid"; the comparison ignores case and gives "1" or "0".
                    JSONObject jsonObject = new JSONObject(testEngineModel.getPaperJsonModel().getRightAnswerObject());
                    String rightAnswerId = jsonObject.optJSONObject(currentQuestionId).optString("answerid");
                    // When no right answer id is present, isCorrect stays an empty string rather
                    // than "0".
                    if (rightAnswerId != null && !rightAnswerId.isEmpty()) {
                        isCorrect = rightAnswerId.equalsIgnoreCase(userAnswerId) ? "1" : "0";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isCorrect = "0";
                }
            } else {
                isCorrect = "0";
            }

            // The student category id comes from the data-list entry at index - 1, while the
            // question id and correctness come from the question now on screen.
            new GetIrtNextQuestionTask(this, testEngineModel.getPaperJsonModel()
                    .getDataList().get(index - 1).getStudentCategoryId(),
                    studentId, currentQuestionId, isCorrect, this);
        }
    }

    // when test timer complete it called handle the event of finishing
    @Override
    public void onFinish() {
        showTimeOutDialog();
    }

    // question index adapter click listener
    @Override
    public void onItemClick(int position) {
        if (engineMode == TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE
                || engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
            // nothing to do for now
        }
        else {
            position = position + 1;
            if (position == questionIndex) return;
            questionChangeListener();
            questionIndicatorListener(questionIndex);
            questionIndex = position;
            showQuestion(questionIndex);
        }
    }

    // set the state of the question being left (attempted, skipped or marked)
    // when the question index changes
    private void questionIndicatorListener(int questionIndex) {
        ModernDataModel dataModel = isAdaptive ? questionDataModel
                : testEngineModel.getPaperJsonModel().getDataList().get(questionIndex - 1);

        boolean isMarked = dataModel.isMarkedQuestion();
            // A question is treated as integer type when its service id is "34021" or its template
            // id is "194"; updateWebView uses the same test.
            if (dataModel.getQuestionServiceId().equalsIgnoreCase("34021") ||
                    dataModel.getQuestionTemplateId().equalsIgnoreCase("194")) {
                // integer type question
                if(isMarked) {
                    if (questionDataModel.getIntegerQuestionAnswer().length() > 0) {
                        dataModel.setQuestionState(QuestionState.QUESTION_ANSWER_MARKED_FOR_REVIEW);
                    } else {
                        dataModel.setQuestionState(QuestionState.QUESTION_MARKED_FOR_REVIEW);
                    }
                }
                else {
                    if (questionDataModel.getIntegerQuestionAnswer().length() > 0) {
                        dataModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
                    } else {
                        dataModel.setQuestionState(QuestionState.QUESTION_SKIPPED);
                    }
                }

            } else {
                // for single choice question only
                if (isMarked) {
                    if (questionDataModel.getSetSelectAnswerId() != -1) {
                        dataModel.setQuestionState(QuestionState.QUESTION_ANSWER_MARKED_FOR_REVIEW);
                    } else {
                        dataModel.setQuestionState(QuestionState.QUESTION_MARKED_FOR_REVIEW);
                    }
                }
                else {
                    if (questionDataModel.getSetSelectAnswerId() != -1) {
                        dataModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
                    }
                    else {
                        dataModel.setQuestionState(QuestionState.QUESTION_SKIPPED);
                    }
                }
            }
    }

    // this listener handle save bottom button visibility
    private void saveNextBtnListener(int index) {
        int setSelectAnswerId = testEngineModel.getPaperJsonModel().getDataList().get(index - 1).getSetSelectAnswerId();
        if (setSelectAnswerId == -1) {
            saveNextBtn.setAlpha(.5f);
            saveNextBtn.setEnabled(false);
        } else {
            saveNextBtn.setAlpha(1);
            saveNextBtn.setEnabled(true);
        }
    }

    // shows the progress bar until the page has loaded
    public class CustomWebViewClient extends WebViewClient {
        CustomWebViewClient() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }
    }

    // receives the selected option from JavaScript
    public class WebAppInterface {
        int position;

        public WebAppInterface(int position) {
            this.position = position;
        }

        // get the user select option
        @JavascriptInterface
        public void getValue(String message) {
            // Methods marked @JavascriptInterface run on a WebView background thread, not the UI
            // thread, and this one only updates the model, not any views.
            Log.d("DEBUG_ANSWER_SELECT", "message" + message);
            if (!questionType.equals("Integer")) {
                // option clicked
                questionDataModel.setSetSelectAnswerId(Integer.parseInt(message));
                questionDataModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
            }
        }
    }

    // configure the question web view
    private void setWebView(final WebView webView, final int questionIndex) {
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new CustomWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.setClickable(false);
        webView.setLongClickable(false);
        webView.setFocusableInTouchMode(false);
        webView.setFocusable(false);
        webView.setInitialScale(1);
        webView.setScrollbarFadingEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setBackgroundColor(Color.WHITE);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // these need to be set for pinch to zoom to work
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // These calls override the scrollbar settings made a few calls earlier, so both scrollbars
        // end up enabled.
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        // The tag records which question number the WebView was last set up for.
        webView.setTag("web" + questionIndex);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webView.addJavascriptInterface(new WebAppInterface(questionIndex), "AndroidMsg");
    }

    // called on every test timer tick
    @Override
    public void UpdateTimer(long remainTimer) {
        totalRemainTime = remainTimer;
        mainRemainingText.setText(updateRemainTimer(remainTimer));
        long totalCountTime = testEngineModel.getPaperJsonModel().getTimeDuration();
        // removing user used time
        remainTimer = totalCountTime - remainTimer;
        timeTaken = updateRemainTimer(remainTimer);
    }

    // format time as hh:mm:ss
    private String updateRemainTimer(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long timeLeft = TimeUnit.MILLISECONDS.toSeconds(millis)
                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));

        int hoursNew = 0;
        if(minutes >= 60)
            hoursNew = (int)(minutes / 60);
        if(hoursNew > 0)
            minutes -=  (hoursNew*60);

        String score_time = "";
        if(hoursNew < 10) score_time = "0"+hoursNew;
        else
            score_time = ""+hoursNew;

        if(minutes < 10) score_time += ":0"+minutes;
        else
            score_time += ":"+minutes;

        if(timeLeft < 10) score_time += ":0"+timeLeft;
        else
            score_time += ":"+timeLeft;

        return score_time;
    }

    // start the per-question timer, resuming from the time already spent on this question
    private void SetQuestionTimer() {
        handler = new Handler();
        handler.postDelayed(runnable, 1000);

        // set seconds from the time already stored in the model
        seconds = questionDataModel.getUserTakeQuestionTime();
    }

    // set question type and state and load the question html
    private void updateWebView() {
        // The section label follows the question only while the section bar is visible, which
        // onCreate allows only for papers with more than one category.
        if (changeSectionLayout.getVisibility() == View.VISIBLE) {
            setSectionText(questionDataModel.getQuestionCategoryName());
        }
        boolean isMarked = questionDataModel.isMarkedQuestion();
        if (questionDataModel.getQuestionServiceId().equalsIgnoreCase("34021") ||
                questionDataModel.getQuestionTemplateId().equalsIgnoreCase("194")) {
            questionType = "Integer";
            questionTypeText.setText(getResources().getString(R.string.integer_choice_question));
            integerQuestionEditText.setVisibility(View.VISIBLE);
            // question is marked then check that user answer is not null then set state QUESTION_ANSWER_MARKED_FOR_REVIEW
            // else QUESTION_MARKED_FOR_REVIEW
            if (isMarked) {
                if (questionDataModel.getIntegerQuestionAnswer().length() > 0) {
                    // setText runs the text watcher, which sets ATTEMPTED or SKIPPED; the marked
                    // state set on the next line then replaces it.
                    integerQuestionEditText.setText(questionDataModel.getIntegerQuestionAnswer());
                    questionDataModel.setQuestionState(QuestionState.QUESTION_ANSWER_MARKED_FOR_REVIEW);
                } else {
                    integerQuestionEditText.setText("");
                    questionDataModel.setQuestionState(QuestionState.QUESTION_MARKED_FOR_REVIEW);
                }
            }
            // if question is not marked
            else {
                if (questionDataModel.getIntegerQuestionAnswer().length() > 0) {
                    integerQuestionEditText.setText(questionDataModel.getIntegerQuestionAnswer());
                    questionDataModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
                } else {
                    integerQuestionEditText.setText("");
                    questionDataModel.setQuestionState(QuestionState.QUESTION_SKIPPED);
                }
            }
        }
        else {
            questionType = "Single";
            questionTypeText.setText(getResources().getString(R.string.single_choice_question));
            integerQuestionEditText.setVisibility(View.GONE);
            // question is marked then check that user answer is not null then set state
            // QUESTION_ANSWER_MARKED_FOR_REVIEW else QUESTION_MARKED_FOR_REVIEW
            if (isMarked) {
                if (questionDataModel.getSetSelectAnswerId() != -1) {
                    questionDataModel.setQuestionState(QuestionState.QUESTION_ANSWER_MARKED_FOR_REVIEW);
                } else {
                    questionDataModel.setQuestionState(QuestionState.QUESTION_MARKED_FOR_REVIEW);
                }
            }
            // if question is not marked
            else {
                if (questionDataModel.getSetSelectAnswerId() != -1) {
                    questionDataModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
                }
                else {
                    questionDataModel.setQuestionState(QuestionState.QUESTION_SKIPPED);
                }
            }
        }
        hideKeyBoard();
        // loadDataWithBaseURL resolves relative links in the question HTML, such as image paths,
        // against the server image URL.
        questionWebView.loadDataWithBaseURL(TestEngineConstants.SERVER_IMG_URL, QuestionWebViewHtml.questionData(questionDataModel.getSetSelectAnswerId(),
                questionDataModel.getQuestion(), optionsModelList, questionType), "text/html", "UTF-8", "");
    }

    // stop the current question timer
    public void questionChangeListener() {
        Log.d("DEBUG_question", "question_change_listener");
        //remove question timer reset it
        handler.removeCallbacks(runnable);
    }

    @Override
    public void submitTestResponse(String response) {
        Intent intent = null;
        try {
            if (showPracticeTestReports())
                intent = new Intent(this, Class.forName("com.Mivinex.neetaiimspreparation.jeejuvetus.activity.PracticeTestReportsActivity"));
            else
                intent = new Intent(this, Class.forName("com.Mivinex.neetaiimspreparation.jeejuvetus.activity.MockTestReportsActivity"));

            intent.putExtra("isTestScreen", true);
            intent.putExtra("assignAutoId", assignAutoId);
            intent.putExtra("categoryId", paperType);

            // Practice and dashboard papers report against the similar-test paper id,
            // related-question papers add both leaf rack ids to the paper id, and all other module
            // types pass just the paper id.
            if (paperModuleType == PaperModuleType.PRACTICE_TEST || paperModuleType == PaperModuleType.DASHBOARD_PAPER) {
                intent.putExtra("paperId", similarTestPaperId);
            }
            else if (paperModuleType == PaperModuleType.RELATED_QUESTION) {
                intent.putExtra("leafRackId", leafRackId);
                intent.putExtra("leafRackTypeId", leafRackTypeId);
                intent.putExtra("paperId", paperId);
            }
            else {
                intent.putExtra("paperId", paperId);
            }
            intent.putExtra("paperModuleType", paperModuleType);
            if(testEngineModel != null && testEngineModel.getPaperJsonModel() != null) {
                intent.putExtra("test_title",testEngineModel.getPaperJsonModel().getTitle());
            }
            startActivity(intent);
            finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the practice report for a fixed set of paper type strings; calling equals on the
     * literals means a null paperType gives false.
     */
    private boolean showPracticeTestReports() {
        return "39".equals(paperType)
                || "40".equals(paperType)
                || "41".equals(paperType)
                || "42".equals(paperType)
                || "43".equals(paperType)
                || "44".equals(paperType)
                || "45".equals(paperType)
                || "46".equals(paperType)
                || "47".equals(paperType)
                || "48".equals(paperType)
                || "49".equals(paperType)
                || "50".equals(paperType)
                || "51".equals(paperType)
                || "21".equals(paperType)
                || "61".equals(paperType);
    }

    @Override
    public void failIrtModel() {
        Log.d("DEBUG", "IRT failed");
        showQuestion(questionIndex);
    }

    @Override
    public void successNextQuestIrt(String nextQuestionId) {
        hitSingleIrtQuestion(nextQuestionId);
        for (ModernDataModel modelTempData : testEngineModel.getPaperJsonModel().getDataList()) {
            if (modelTempData.getQuestionId().equalsIgnoreCase(nextQuestionId)) {
                ModernDataModel model = modelTempData;

                questionDataModel = model;
                optionsModelList = model.getOptions();

                setWebView(questionWebView, questionIndex);
                updateWebView();
                questionMaxMarksText.setText("MM : " + questionDataModel.getQuestionMarks());
                questionNumberText.setText(questionIndex + "/" + testEngineModel.getPaperJsonModel().getTotalQuestion());
                icPreviousQuestion.setVisibility(View.GONE);

                if (questionIndex == Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion())) {
                    icNextQuestion.setVisibility(View.GONE);
                }
                // Moves the strip's highlight to the new question number and scrolls the strip to
                // it.
                adapter.updateAdapterPosition(questionIndex);
                questionIndexHorizontalRecycler.scrollToPosition(questionIndex - 1);
                adapter.notifyDataSetChanged();
                model.setQuestionIndex("" + questionIndex);
                // Set after updateWebView, so unlike in showQuestion the new question keeps the
                // CURRENT state until it is left.
                model.setQuestionState(QuestionState.QUESTION_CURRENT);

                // Appends the new question to the served list, which is what the strip shows and
                // what questionSubmitArray sends in adaptive mode.
                tempDataListForAdaptiveCase.add(model);

                SetQuestionTimer();
            }
            else {
                Log.d("DEBUG", "Question id not found!");
                Log.d("DEBUG", "IRT failed");
            }
        }
    }

    // this method help in hit question ans submit to server
    private void hitSingleIrtQuestion(String nextQuestionId) {
        int index = questionIndex - 1;
        String questionId = questionDataModel.getQuestionId();
        String answerId = "";
        if (questionDataModel.getSetSelectAnswerId() != -1) {
            int userSelectAnswer = questionDataModel.getSetSelectAnswerId();
            answerId = questionDataModel.getOptions().get(userSelectAnswer).getOptionId();
        }

        // The question being left is recorded as attempted, even when no option was selected.
        questionDataModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
        long userTimeTakeOnQuestion = questionDataModel.getUserTakeQuestionTime();

        SingleQuestionSubmission singleQuestionSubmission = new SingleQuestionSubmission(TestEngineActivity.this, assignAutoId, studentId,
                questionId, answerId, String.valueOf(index), String.valueOf(userTimeTakeOnQuestion),
                engineMode, nextQuestionId, totalRemainTime);
    }

    // call when mark button of question clicked update current question index state
    private void setQuestionMarked() {

        if (questionType.equals("Integer")) {
            if (questionDataModel.getIntegerQuestionAnswer().equals("")) {
                questionDataModel.setQuestionState(QuestionState.QUESTION_MARKED_FOR_REVIEW);
            }
            else {
                questionDataModel.setQuestionState(QuestionState.QUESTION_ANSWER_MARKED_FOR_REVIEW);
            }
        }
        else {
            if (questionDataModel.getSetSelectAnswerId() == -1) {
                questionDataModel.setQuestionState(QuestionState.QUESTION_MARKED_FOR_REVIEW);
            }
            else {
                questionDataModel.setQuestionState(QuestionState.QUESTION_ANSWER_MARKED_FOR_REVIEW);
            }
        }
        // mark current question
        questionDataModel.setMarkedQuestion(true);

        if (questionIndex == Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion())) {
            Toast.makeText(TestEngineActivity.this, "No more question please submit test!", Toast.LENGTH_SHORT).show();
        }
        else {
            // move on to the next question
            saveAndNextQuestion(true);
        }
    }

    // move to the next question after checking an answer was given (not needed when marked)
    private void saveAndNextQuestion(boolean isMarked) {
        if (questionType.equals("Integer")) {
            if (questionDataModel.getIntegerQuestionAnswer().length() > 0 || isMarked) {
                questionIndicatorListener(questionIndex);
                if (questionIndex == Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion())) {
                    Toast.makeText(TestEngineActivity.this, "No more question please submit test!", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Stops the old question's timer before questionIndex changes and showQuestion
                    // starts a new one.
                    questionChangeListener();
                    questionIndex++;
                    showQuestion(questionIndex);
                }
            }
            else {
                Toast.makeText(TestEngineActivity.this, "Please enter your answer", Toast.LENGTH_SHORT).show();
            }
        }
        // question type is single
        else {
            if (questionDataModel.getSetSelectAnswerId() == -1 && !isMarked) {
                Toast.makeText(TestEngineActivity.this, "Please select any option", Toast.LENGTH_SHORT).show();
            }
            else {
                questionIndicatorListener(questionIndex);
                if (questionIndex == Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion())) {
                    Toast.makeText(TestEngineActivity.this, "No more question please submit test!", Toast.LENGTH_SHORT).show();
                }
                else {
                    questionChangeListener();
                    questionIndex++;
                    showQuestion(questionIndex);
                }
            }
        }
    }

    //open change Section dialog
    private void openChangeSectionDialog() {
        Dialog sectionDialog;
        if (UtilsFunction.isTabletDevice(TestEngineActivity.this)) {
            sectionDialog = new Dialog(TestEngineActivity.this, R.style.TabLayoutDialog);
        }
        else {
            sectionDialog = new Dialog(TestEngineActivity.this, R.style.MobileDialog);
        }

        if (sectionDialog.getWindow() != null) {
            sectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        View layout = getLayoutInflater().inflate(R.layout.change_section_dialog, null);
        sectionDialog.setContentView(layout);
        sectionDialog.setCancelable(false);
        sectionDialog.show();

        ImageView crossIcon = layout.findViewById(R.id.cross_icon);
        RecyclerView changeSectionRecyclerView = layout.findViewById(R.id.change_section_recycler_view);


        changeSectionRecyclerView.setAdapter(new ChangeSectionAdapter(TestEngineActivity.this,
                testEngineModel.getPaperJsonModel().getQuestionCategoriesList(), position -> {

            questionChangeListener();
            questionIndicatorListener(questionIndex);
            // The first question of a section is one past the total of all earlier sections: with
            // sections of 45, 45 and 90 questions, choosing position 2 gives 90 + 1 = 91.
            int questionLastIndex = 0;
            for (int i = 0; i < testEngineModel.getPaperJsonModel().getQuestionCategoriesList().size(); i++) {
                if (i < position) {
                    questionLastIndex += Integer.parseInt(testEngineModel.getPaperJsonModel().getQuestionCategoriesList().get(i).getCategoryTotalQuestion());
                }
            }

            setSectionText(testEngineModel.getPaperJsonModel().getQuestionCategoriesList().get(position).getCategoryName());
            questionLastIndex++;
            questionIndex = questionLastIndex;
            showQuestion(questionIndex);
            sectionDialog.dismiss();
        }));

        crossIcon.setOnClickListener(v -> sectionDialog.dismiss());
    }

    // inline section list shown under the change section text
    private void showChangeSectionPopMenu () {
        changeSectionRecyclerView.setAdapter(new ChangeSectionAdapter(TestEngineActivity.this,
                testEngineModel.getPaperJsonModel().getQuestionCategoriesList(), position -> {

            questionChangeListener();
            questionIndicatorListener(questionIndex);
            int questionLastIndex = 0;
            for (int i = 0; i < testEngineModel.getPaperJsonModel().getQuestionCategoriesList().size(); i++) {
                if (i < position) {
                    questionLastIndex += Integer.parseInt(testEngineModel.getPaperJsonModel().getQuestionCategoriesList().get(i).getCategoryTotalQuestion());
                }
            }
            // The list was open when it was tapped, so this toggle hides it again.
            showChangeSection();
            setSectionText(testEngineModel.getPaperJsonModel().getQuestionCategoriesList().get(position).getCategoryName());
            questionLastIndex++;
            questionIndex = questionLastIndex;
            showQuestion(questionIndex);
        }));
    }

    // set change section text with underline
    private void setSectionText(String sectionName) {
        String underLineText = "<u>" + sectionName + "</u>";
        changeSectionText.setText(Html.fromHtml(underLineText));
    }

    // build the answers array sent on test submit
    private JSONArray questionSubmitArray() {
        JSONArray questionMainArray = new JSONArray();
        JSONObject questionObject;

        try {
            final List<ModernDataModel> tempDataModelList = isAdaptive ? tempDataListForAdaptiveCase : testEngineModel.getPaperJsonModel().getDataList();
            for (int i = 0; i < tempDataModelList.size(); i++) {
                questionObject = new JSONObject();
                JSONArray answersArray = new JSONArray();
                questionObject.put("question_id", tempDataModelList.get(i).getQuestionId());
                long userTakeQuestionTime = tempDataModelList.get(i).getUserTakeQuestionTime();

                // A selected option takes priority; its option id is the single answer and the
                // question counts as appeared.
                if (tempDataModelList.get(i).getSetSelectAnswerId() != -1) {
                    // put option id
                    answersArray.put(tempDataModelList.get(i).getOptions().get(tempDataModelList.get(i).getSetSelectAnswerId()).getOptionId());
                    questionObject.put("time_taken", userTakeQuestionTime);
                    questionObject.put("appearance_status", "1");
                }
                else if ((tempDataModelList.get(i).getQuestionServiceId().equalsIgnoreCase("34021")
                        || tempDataModelList.get(i).getQuestionServiceId().equalsIgnoreCase("49062"))
                        && tempDataModelList.get(i).getIntegerQuestionAnswer().length() > 0) {
                    // first option id stands in for the integer answer
                    answersArray.put(tempDataModelList.get(i).getOptions().get(0).getOptionId());
                    questionObject.put("userAnswerText", tempDataModelList.get(i).getIntegerQuestionAnswer());
                    questionObject.put("time_taken", userTakeQuestionTime);
                    questionObject.put("appearance_status", "1");
                }
                else if (tempDataModelList.get(i).getQuestionTemplateId().equalsIgnoreCase("194")
                        && tempDataModelList.get(i).getIntegerQuestionAnswer().length() > 0) {
                    // first option id stands in for the integer answer
                    answersArray.put(tempDataModelList.get(i).getOptions().get(0).getOptionId());
                    questionObject.put("userAnswerText", tempDataModelList.get(i).getIntegerQuestionAnswer());
                    questionObject.put("time_taken", userTakeQuestionTime);
                    questionObject.put("appearance_status", "1");
                }
                else {
                    // A question with no answer still counts as appeared if any time was spent on
                    // it; an unopened question is sent as status "0", time 0 and an empty answer
                    // array.
                    if (userTakeQuestionTime > 0) {
                        questionObject.put("appearance_status", "1");
                        questionObject.put("time_taken", userTakeQuestionTime);
                    }
                    else {
                        questionObject.put("appearance_status", "0");
                        questionObject.put("time_taken", 0);
                    }
                }

                questionObject.put("answer", answersArray);
                questionMainArray.put(i, questionObject);
            }
        } catch (JSONException e) {
            questionMainArray = null;
            e.printStackTrace();
        }
        return questionMainArray;
    }

    // summary dialog first get all question state then show it on summary dialog
    private void showSummaryDialog() {
        showSummaryDialog = true;
        endTextBtn.setVisibility(View.GONE);
        actionBarDrawerToggle.setHomeAsUpIndicator(null);
        summaryViewListener();

        TextView noButton = summaryView.findViewById(R.id.no_btn);
        TextView yesButton = summaryView.findViewById(R.id.yes_btn);
        TextView summaryTitle = summaryView.findViewById(R.id.summary_title);
        TextView noOfQuestion = summaryView.findViewById(R.id.no_of_question);
        TextView answeredQuestion = summaryView.findViewById(R.id.answered_question);
        TextView notAnsweredQuestion = summaryView.findViewById(R.id.not_answered_question);
        TextView markedQuestion = summaryView.findViewById(R.id.marked_question);
        TextView answeredMarkedQuestion = summaryView.findViewById(R.id.answered_marked_question);
        TextView notVisitedQuestion = summaryView.findViewById(R.id.no_visited_question);

        final String totalQuestion = testEngineModel.getPaperJsonModel().getTotalQuestion();

        int attemptedCount = 0, notAnsweredCount = 0, markedCount = 0, answeredMarkedCount = 0;
        for (int i = 0; i< testEngineModel.getPaperJsonModel().getDataList().size(); i++){

            if (testEngineModel.getPaperJsonModel().getDataList().get(i).getQuestionState()
                    == QuestionState.QUESTION_MARKED_FOR_REVIEW) {
                markedCount++;
            }

            if (testEngineModel.getPaperJsonModel().getDataList().get(i).getQuestionState()
                    == QuestionState.QUESTION_ANSWER_MARKED_FOR_REVIEW) {
                answeredMarkedCount++;
            }

            if (testEngineModel.getPaperJsonModel().getDataList().get(i).getQuestionState()
                    == QuestionState.QUESTION_SKIPPED) {
                notAnsweredCount++;
            }
            if (testEngineModel.getPaperJsonModel().getDataList().get(i).getQuestionState()
                    == QuestionState.QUESTION_CURRENT){
                if (testEngineModel.getPaperJsonModel().getDataList().get(i).getSetSelectAnswerId() == -1)
                    notAnsweredCount++;
            }
            if (testEngineModel.getPaperJsonModel().getDataList().get(i).getQuestionState()
                    == QuestionState.QUESTION_ATTEMPTED) {
                attemptedCount++;
            }
        }
        int notVisitedQuestionCount = Integer.parseInt(totalQuestion)
                - (attemptedCount + notAnsweredCount + markedCount + answeredMarkedCount);

        // The total is padded by string length, so "9" becomes "09"; the other counts are padded
        // by getOthValue.
        setSummaryText("Number of questions: " + (totalQuestion.length() <= 1 ? "0" + totalQuestion : totalQuestion), noOfQuestion);
        setSummaryText("Number of questions attempted/answered: " + getOthValue(attemptedCount), answeredQuestion);
        setSummaryText("Number of questions not attempted: " + getOthValue(notAnsweredCount), notAnsweredQuestion);
        setSummaryText("Number of questions marked for review: " + getOthValue(markedCount), markedQuestion);
        setSummaryText("Number of answered questions marked for review: " + getOthValue(answeredMarkedCount), answeredMarkedQuestion);
        setSummaryText("Questions not visited: " + getOthValue(notVisitedQuestionCount), notVisitedQuestion);
        summaryTitle.setText("Exam Summary");

        yesButton.setOnClickListener(v -> {
            // manual submit: stop listening to the timer and send all answers
            isAutoSave = false;
            // Keeps the summary on screen and back presses ignored while the submission is in
            // progress.
            showSummaryDialog = true;
            summaryViewListener();

            // Detaches the activity from the timer before submitting, the same call onStop makes.
            testTimeCounterTimer.updateListener(null);

            JSONArray questionMainArray = questionSubmitArray();

            // send question and all question answer on server
            new TestSubmit(TestEngineActivity.this, assignAutoId, studentId,
                    studentType, startTimeTest, timeTaken, questionMainArray, isAutoSave, TestEngineActivity.this, true);
        });

        noButton.setOnClickListener(v -> {
            endTextBtn.setVisibility(View.VISIBLE);
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.info_icon,
                    getTheme());
            // Puts back the info icon that showSummaryDialog removed, then shows the test again.
            actionBarDrawerToggle.setHomeAsUpIndicator(drawable);
            showSummaryDialog = false;
            summaryViewListener();
        });
    }

    // show the value after the colon in bold black
    private void setSummaryText(String value, TextView textView) {
        String[] labelAndValue = value.split(":");
        SpannableString summaryText = new SpannableString(value);
        summaryText.setSpan(new StyleSpan(Typeface.BOLD), labelAndValue[0].length(), value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        summaryText.setSpan(new ForegroundColorSpan(Color.BLACK), labelAndValue[0].length(), value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(summaryText);
    }

    // this dialog display when time out
    private void showTimeOutDialog() {
        Dialog timeOutDialog;
        if (UtilsFunction.isTabletDevice(TestEngineActivity.this)) {
            timeOutDialog = new Dialog(TestEngineActivity.this, R.style.TabLayoutDialog);
        } else {
            timeOutDialog = new Dialog(TestEngineActivity.this, R.style.MobileDialog);
        }

        timeOutDialog.setCanceledOnTouchOutside(false);
        if (timeOutDialog.getWindow() != null) {
            timeOutDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        View layout = getLayoutInflater().inflate(R.layout.time_out_dialog, null);
        timeOutDialog.setContentView(layout);
        timeOutDialog.setCancelable(false);
        timeOutDialog.show();

        TextView okButton = layout.findViewById(R.id.time_out_ok_btn);

        okButton.setOnClickListener(v -> {
            //send all request here timesUp
            isAutoSave = true;
            JSONArray questionMainArray = questionSubmitArray();
            new TestSubmit(TestEngineActivity.this, assignAutoId, studentId,
                    studentType, startTimeTest, timeTaken, questionMainArray, isAutoSave, TestEngineActivity.this, false);
        });
    }

    // reading test JSON from file
    private String readFromFile() {
        String fileContents = "";
        try {
            InputStream inputStream = openFileInput("response.txt");
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream );
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();
                while ((receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append("\n").append(receiveString);
                }
                inputStream.close();
                fileContents = stringBuilder.toString();
            }
        }
        catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }
        return fileContents;
    }

    // click listener for all buttons, by view id
    private View.OnClickListener onClickListener = v -> {
        // Every button reaches this one listener, and the branch taken depends on the view id.
        if (v.getId() == R.id.end_text_btn) {
            showSummaryDialog();
        }
        else if (v.getId() == R.id.ic_previous_question) {
            // Clearing the mark before questionIndicatorListener runs means leaving with the
            // previous button records the question as attempted or skipped, never as marked.
            questionDataModel.setMarkedQuestion(false);
            // stop last question timer and save its state
            questionChangeListener();
            questionIndicatorListener(questionIndex);
            //decrement question index
            questionIndex--;

            // In adaptive mode the index is lowered but no question is shown; the previous button
            // is hidden in that mode.
            if (!isAdaptive) {
                showQuestion(questionIndex);
            }
        } else if (v.getId() == R.id.ic_next_question) {
            // At the last question the next button submits straight away, without the summary.
            if (questionIndex == Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion())) {
                isAutoSave = false;
                JSONArray questionMainArray = questionSubmitArray();
                new TestSubmit(TestEngineActivity.this, assignAutoId, studentId,
                        studentType, startTimeTest, timeTaken, questionMainArray, isAutoSave, TestEngineActivity.this, false);
            }
            else {
                if (isAdaptive) {
                    if (checkQuestionSkipForAdaptive()) {
                        // stop the question timer, submit the answer and ask for the next question
                        questionChangeListener();
                        questionIndicatorListener(questionIndex);
                        // Only the index is advanced here; the next question appears when
                        // successNextQuestIrt or failIrtModel is called.
                        submitSingleQuestion(questionIndex);
                        //increment question index
                        questionIndex++;
                    }
                    else {
                        Toast.makeText(this, "Please select at least one option!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    // As with the previous button, the mark is cleared so the question is saved as
                    // attempted or skipped.
                    questionDataModel.setMarkedQuestion(false);
                    // stop last question timer and save its state
                    questionChangeListener();
                    questionIndicatorListener(questionIndex);
                    //increment question index
                    questionIndex++;
                    showQuestion(questionIndex);
                }
            }
        } else if (v.getId() == R.id.reset_btn) {
            // Reset also removes any mark before clearing the answer.
            questionDataModel.setMarkedQuestion(false);
            resetQuestion();
        } else if (v.getId() == R.id.review_btn) {
            // Unlike the other navigation buttons, review sets the mark rather than clearing it.
            setQuestionMarked();
        } else if (v.getId() == R.id.save_next_btn) {
            // With the mark cleared and isMarked false, save-and-next requires an answer before
            // moving on.
            questionDataModel.setMarkedQuestion(false);
            saveAndNextQuestion(false);
        }
        else if (v.getId() == R.id.change_section_text) {
            // Both the section label and its surrounding frame toggle the inline section list.
            showChangeSection();
        }
        else if (v.getId() == R.id.frameLayout) {
            showChangeSection();
        }
    };

    /**
     * Toggles the inline section list and keeps isShowChangeSection matching its visibility.
     */
    private void showChangeSection() {
        if (isShowChangeSection) {
            isShowChangeSection = false;
            changeSectionRecyclerView.setVisibility(View.GONE);
        }
        else {
            isShowChangeSection = true;
            changeSectionRecyclerView.setVisibility(View.VISIBLE);
        }
    }
    //text change listener when user edit text for integer type question
    private TextWatcher integerTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            questionDataModel.setIntegerQuestionAnswer(s + "");

            if (s.length() <= 0) {
                questionDataModel.setQuestionState(QuestionState.QUESTION_SKIPPED);
            } else {
                questionDataModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
