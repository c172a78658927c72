/*
 * Runs one timed test session, from loading the paper through submitting the answers. onCreate
 * reads the test-kind flags from the launching intent. It may first fetch resume data through
 * getResumePaper, then calls initView, which wires the pager and buttons and starts GetTest.
 * GetTest parses the paper JSON held in GetQuestionsData.questiondata, and setDataIITJEEAdvance
 * then builds the step indicator, the question pager and the countdown. While the user answers,
 * the pager callbacks fill maps keyed by 1-based question number (answers, visits, review marks),
 * and several are mirrored in the Singleton that the review screen reads. Ending the test builds a
 * checksum-signed JSON body in SubmitTest, posts it, and on status "1" opens the report screen
 * that fits the test kind.
 */
package com.Mivinex.neetaiimspreparation.TakeTest;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.CustomSwipeViewPager;
import com.Mivinex.neetaiimspreparation.Interface.ChangeWeeklyTestResultListener;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TakeTest.models.AttemptedQuestionDataModel;
import com.Mivinex.neetaiimspreparation.TakeTest.models.MockTestPO;
import com.Mivinex.neetaiimspreparation.TakeTest.models.ModelReviewQuestion;
import com.Mivinex.neetaiimspreparation.TakeTest.tasks.EyseSubmitQuestion;
import com.Mivinex.neetaiimspreparation.TakeTest.tasks.GetResumeTestData;
import com.Mivinex.neetaiimspreparation.TestReports.MockTestReportActivity;
import com.Mivinex.neetaiimspreparation.TestReports.PypTopicTestReportActivity;
import com.Mivinex.neetaiimspreparation.TestReports.WeeklyTestReportActivity;
import com.Mivinex.neetaiimspreparation.TestReports.interfaces.IfaceReportDataWeeklyAdvance;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelReportSubjectWise;
import com.Mivinex.neetaiimspreparation.TestReports.models.ReportListWeeklyTestModel;
import com.Mivinex.neetaiimspreparation.TestReports.tasks.GetMockWeeklyTestReportData;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.Data;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.IItJeeAdvanceModel;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.OptionData;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.PaperJson;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.QuestionData;
import com.Mivinex.neetaiimspreparation.surveymonkey.DisplaySurveyActivity;
import com.Mivinex.neetaiimspreparation.utility.BaseActivity;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.NotificationUtils;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.SwipeDirection;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.widgets.SITabView;
import com.Mivinex.neetaiimspreparation.widgets.StepIndicatorTabView;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives answer, integer-answer, review-mark and category events back from QuestionPagerFragment
 * through the listener interfaces, and answers the End, Next, Previous, Review, Pause and Skip
 * buttons through onClick.
 */
public class TakeTestActivity extends BaseActivity
        implements View.OnClickListener, QuestionPagerFragment.QuestionsChangeListener,
        QuestionPagerFragment.QuestionsReviewChangeListener, ChangeWeeklyTestResultListener {

    TextView mReview;
    TextView mNextButton;
    TextView mPreviousButton;
    TextView mEndButton;
    TextView timerText;
    ContentLoadingProgressBar mProgressSquare;
    CustomSwipeViewPager mQuestionsViewPager;
    private static final String TAG = "MockTest";
    /**
     * Public and static, so it outlives this instance; initView resets it to an empty string at
     * the start of every session.
     */
    public static String submitResponseData = "";
    /**
     * Static map from 1-based question number to question id for every answered question; initView
     * clears it, and submitTestJsonObject uses its keys to decide which questions carry an answer.
     */
    private static HashMap<Integer, String> attempted_question_id = new LinkedHashMap<Integer, String>();
    /**
     * Static map from 1-based question number to question id for questions the user marked for
     * review, filled and emptied by onMarkForReview and counted by the end-of-test dialogs.
     */
    private static HashMap<Integer, String> marked_for_review_id = new LinkedHashMap<Integer, String>();
    /**
     * Static map from 1-based question number to question id for every page shown; its size drives
     * the not-visited and not-answered counts, and its keys decide whether an unanswered question
     * reports time.
     */
    private static HashMap<Integer, String> visited_Question = new LinkedHashMap<Integer, String>();
    private static HashMap<String, Boolean> riviewStatus = new HashMap<String, Boolean>();
    private StepIndicatorTabView indicator;
    LinearLayout contentLoadingLayout;
    ImageView pausedImg;
    private TextView hurryUpTextTimer;
    private RelativeLayout hurryUpTimer;
    private SharedPreferences pref;
    private boolean isEyseTest;
    private String eyseAutoAssignId;
    /**
     * Remaining time in milliseconds passed by the caller; any value above zero turns the launch
     * into a resumed test, and setDataIITJEEAdvance then uses it directly as the countdown start.
     */
    private Long paperLeftTime;
    private boolean isEyseResumeTest;
    /**
     * 1-based number of the last question answered before a resume, taken from the resume
     * response; setDataIITJEEAdvance uses it as the pager index to open, defaulting to "0".
     */
    private String lastAttemptedQuestion;
    private String lastAttemptedQuestionId;
    private String eyseSurveyUrl = "";
    private String userId = "";
    private boolean isEyseDemoTest;
    private String classId;
    private String boardId;
    private RelativeLayout demo_test_layout;
    private TextView skip_and_start_test;
    private boolean IsWeeklyTest;
    private String chapter_name;
    private String container_id;
    private String crashCoursePaperType;
    private boolean isCrashCourseWeeklyTest;
    private boolean isPreviousTest;
    private boolean mIsTopicWiseTest;
    private String previousYearPaper;
    private String service_id;
    private String language = "";
    private List<OptionData> optionDataArrayListIITJeeAdvance = new ArrayList<>();
    /**
     * Starts as the intent's start time and is replaced by the paper's current time in
     * setDataIITJEEAdvance; it goes into both the submit checksum and the student_start_test_time
     * field, so both must see the same value.
     */
    private String test_start_time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Blocks screenshots, locks orientation (landscape on tablets, portrait otherwise), then
        // clears all shared Singleton test state so that answers, visits and review entries from
        // an earlier session cannot leak into this one or into the review screen.
        super.onCreate(savedInstanceState);

        new PreventScreenCapture(this);
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_take_test);

        Singleton.getInstance().riviewStatus.clear();
        Singleton.getInstance().attempted_question_id.clear();
        Singleton.getInstance().visited_Question.clear();
        Singleton.getInstance().previousSelection = false;
        Singleton.getInstance().attempted_question_id_for_previous.clear();
        Singleton.getInstance().modelReviewQuestionArrayList.clear();
        Singleton.getInstance().attempted_review_question.clear();

        utilCommon = new UtilCommon(this);

        contentLoadingLayout = findViewById(R.id.content_loading_layout);
        pausedImg = (ImageView) findViewById(R.id.paused_img);
        mNextButton = (TextView) findViewById(R.id.next_button);
        mPreviousButton = (TextView) findViewById(R.id.previous_button);
        mReview = (TextView) findViewById(R.id.btn_review);
        mEndButton = (TextView) findViewById(R.id.btn_end_test);
        timerText = findViewById(R.id.timerText);
        hurryUpTimer = findViewById(R.id.hurryUpTimer);
        hurryUpTextTimer = findViewById(R.id.hurryUpTextTimer);
        demo_test_layout = findViewById(R.id.demo_test_layout);
        skip_and_start_test = findViewById(R.id.skip_and_start_test);

        indicator = (StepIndicatorTabView) findViewById(R.id.step_indicator);
        mQuestionsViewPager = (CustomSwipeViewPager) findViewById(R.id.questions_viewpager);
        mProgressSquare = (ContentLoadingProgressBar) findViewById(R.id.progressBarCircular);
        TextView txt_plaese_wait = (TextView) findViewById(R.id.txt_plaese_wait);

        mReview.setText(LanguageConstants.review);
        mPreviousButton.setText(LanguageConstants.prev);
        mNextButton.setText(LanguageConstants.next);
        mEndButton.setText(LanguageConstants.end_test);

        // Every test-kind flag and id comes from the intent; the flags select titles, checksum
        // shape, endpoint and report screen later, so a caller must set exactly the flags for its
        // kind of test.
        if (getIntent() != null) {
            isTopicLiveLec = getIntent().getBooleanExtra("is_topic_live_lec", false);
            isMockTest = getIntent().getBooleanExtra("is_mock_test", false);
            isPredefinedTest = getIntent().getBooleanExtra("is_predefined_test", false);
            isEyseTest = getIntent().getBooleanExtra("is_eyse_test", false);
            isCustomTest = getIntent().getBooleanExtra("is_custom_test", false);
            chapter_name = getIntent().getStringExtra("chapter_name");
            service_id = getIntent().getStringExtra("Service_Id_Practice_Test");
            container_id = getIntent().getStringExtra("Container_Id_Practice_Test");
            isPreviousTest = getIntent().getBooleanExtra("is_previous_test", false);
            if (isPreviousTest) {
                previousYearPaper = getIntent().getStringExtra("PREVIOUS_PAPER_YEAR");
            }
            IsWeeklyTest = getIntent().getBooleanExtra("IS_WEEKLY_TEST", false);
            isCrashCourseWeeklyTest = getIntent().getBooleanExtra("CRASH_COURSE_WEEKLY_TEST", false);
            crashCoursePaperType = getIntent().getStringExtra("PAPER_TYPE");
            if (IsWeeklyTest) {
                StaticUtilCommon.setFireBaseEvents("weekly_question_screen"
                        , "When user lands on Weekly Question Screen"
                        , TakeTestActivity.class.getClass().getSimpleName(), "");
            }
            mIsTopicWiseTest = getIntent().getBooleanExtra("is_topic_wise_test", false);
            mTestAssignId = getIntent().getStringExtra("mock_auto_assign_id");
            if (getIntent().getStringExtra("mock_test_start_time") != null) {
                test_start_time = getIntent().getStringExtra("mock_test_start_time");
            }
            mTopicName = getIntent().getStringExtra("topic_name");
            subjectName = getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE);
            String corseType = getIntent().getStringExtra("courseId");
            System.out.println("courseId- " + corseType);
            // The course id arrives as a string and is parsed with Integer.parseInt, so a
            // non-numeric value throws here; when it is absent, the stored user course id is used
            // instead.
            if (corseType != null) {
                courseTypeId = Integer.parseInt(corseType);
            } else {
                courseTypeId = SharedPrefrences.getUserCourseID(this);
            }
            eyseAutoAssignId = getIntent().getStringExtra("EYSE_auto_assignId");
            paperLeftTime = getIntent().getLongExtra("PAPER_LEFT_TIME", 0);
            isEyseDemoTest = getIntent().getBooleanExtra("IS_EYSE_DEMO_TEST", false);
            classId = getIntent().getStringExtra("CLASS_ID_EYSE");
            boardId = getIntent().getStringExtra("BOARD_ID_EYSE");

            // Any positive PAPER_LEFT_TIME marks a resume, whatever the other flags say.
            if (paperLeftTime > 0) {
                isEyseResumeTest = true;
            }
        }
        if (isEyseDemoTest) {
            demo_test_layout.setVisibility(View.VISIBLE);
        } else {
            demo_test_layout.setVisibility(View.GONE);
        }
        pref = SharedPrefrences.getPreferences(this);
        userId = pref.getString(PPUConstants.USERID, "");
        // The pause button appears only when neither isEyseTest nor the resume flag is set.
        // Whenever the resume flag is true, initView waits until getResumePaper has loaded the
        // earlier attempts, because setDataIITJEEAdvance replays them when it builds the pager.
        if (!isEyseTest && isEyseResumeTest != true) {
            initView();
            pausedImg.setVisibility(View.VISIBLE);
        } else {
            pausedImg.setVisibility(View.GONE);
            if (isEyseResumeTest) {
                getResumePaper();
            } else {
                initView();
            }
        }

        // Loads the survey address saved in preferences; takeEyseSurvey opens it after an EYSE
        // submission succeeds.
        if (isEyseTest) {
            if (PPUConstants.Eyse_Survey_TakeTest_Url != null) {
                eyseSurveyUrl = pref.getString(PPUConstants.Eyse_Survey_TakeTest_Url, "");
            }
            try {
                if (isEyseTest) {
                    eyseSurveyUrl = pref.getString(PPUConstants.Eyse_Survey_TakeTest_Url, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void takeEyseSurvey() {
        // Appends the user id and a fixed platform value as query parameters to the stored survey
        // address, so the survey page receives who is taking it.
        Intent intent = new Intent(TakeTestActivity.this, DisplaySurveyActivity.class);
        intent.putExtra("serveyModelURL", eyseSurveyUrl + "?User_id=" + userId + "&Platform=testprep_android");
        intent.putExtra("IS_EYSE_TEST_SURVEY", true);
        startActivity(intent);
    }

    private void getResumePaper() {
        // Fills attemptedQuestionList and timeTakenPerQuestion from the server's record of an
        // earlier attempt. initView runs after the try block, so the pager is built even when the
        // response cannot be parsed or its status is not "1".
        new GetResumeTestData(this, eyseAutoAssignId, response -> {
            try {
                JSONObject responseObject = new JSONObject(response);
                if (responseObject.optString("status").equalsIgnoreCase("1")) {
                    lastAttemptedQuestion = responseObject.getString("last_attempted_question");
                    lastAttemptedQuestionId = responseObject.getString("last_attempted_question_id");
                    // getString throws when a key is missing, so a response lacking any of these
                    // three keys skips the attempted list entirely but still reaches initView.
                    responseObject.getString("created_on");
                    JSONArray attemptedQuestionData = responseObject.optJSONArray("attempted_question_data");
                    if (attemptedQuestionData != null && attemptedQuestionData.length() > 0) {
                        for (int i = 0; i < attemptedQuestionData.length(); i++) {
                            JSONObject attemptedQuestionJson = attemptedQuestionData.optJSONObject(i);
                            AttemptedQuestionDataModel attemptedQuestionModel = new AttemptedQuestionDataModel();
                            attemptedQuestionModel.set_id(attemptedQuestionJson.optString("_id"));
                            attemptedQuestionModel.setCreated_on(attemptedQuestionJson.optString("created_on"));
                            attemptedQuestionModel.setQuestion_id(attemptedQuestionJson.optString("question_id"));
                            attemptedQuestionModel.setQuestion_index(attemptedQuestionJson.optString("question_index"));
                            attemptedQuestionModel.setOption_id(attemptedQuestionJson.optString("option_id"));
                            attemptedQuestionModel.setAttempt_time_sec(attemptedQuestionJson.optString("attempt_time_sec"));
                            attemptedQuestionList.add(attemptedQuestionModel);
                            // Seconds become milliseconds and are stored under the 0-based index:
                            // question_index "3" with attempt_time_sec "45" stores "45000" at key
                            // 2, the same unit and key the chronometer map uses elsewhere.
                            long timeSeconds = Long.parseLong(attemptedQuestionModel.getAttempt_time_sec()) * 1000;
                            timeTakenPerQuestion.put(Integer.valueOf(attemptedQuestionModel.getQuestion_index()) - 1, String.valueOf(timeSeconds));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            initView();
        });
    }

    private void initView() {
        // Clears the static session maps, which outlive the activity, so a new test does not start
        // with answers or review marks from a previous one.
        submitResponseData = "";
        if (attempted_question_id != null && attempted_question_id.size() > 0) {
            attempted_question_id.clear();
        }
        if (visited_Question != null) {
            visited_Question.size();
        }
        if (riviewStatus != null && riviewStatus.size() > 0) {
            riviewStatus.clear();
        }
        if (marked_for_review_id != null && marked_for_review_id.size() > 0) {
            marked_for_review_id.clear();
        }
        final TakeTestActivity mockTestActivity = TakeTestActivity.this;
        // Tapping a step jumps the pager there and, if this question has no review entry yet,
        // creates a blank one whose text is the parent question (when present) followed by the
        // question itself.
        indicator.setOnTabClick((position, tabView, siTabView) -> {
            Singleton.getInstance().previousSelection = false;
            mockTestActivity.mQuestionsViewPager.setCurrentItem(position);
            if (!Singleton.getInstance().modelReviewQuestionArrayList.containsKey(position)) {

                ModelReviewQuestion modelReviewQuestion = new ModelReviewQuestion();
                modelReviewQuestion.setQuestionNum("" + (position + 1));
                modelReviewQuestion.setQuestion(((mockTestActivity.questionDataArrayListIITJeeAdvance.get(position).getParentQuestion1() != null) ?
                        mockTestActivity.questionDataArrayListIITJeeAdvance.get(position).getParentQuestion1() : "") +
                        mockTestActivity.questionDataArrayListIITJeeAdvance.get(position).getQuestion1());
                modelReviewQuestion.setSelectedAns("");
                Singleton.getInstance().modelReviewQuestionArrayList.put(position, modelReviewQuestion);
            }
        });

        // EYSE tests drop the tab tap. Together with the swipe lock in onResume, this leaves Next
        // and Previous as the only way to move, which are also the calls that save each EYSE
        // answer.
        if (isEyseTest) {//disable step indicator  tap for eyse test
            indicator.setOnTabClick(null);
        }

        mQuestionsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(TAG, "onPageScrolled " + position + "view pager position " + mQuestionsViewPager.getCurrentItem());

                if (questionDataArrayListIITJeeAdvance != null) {
                    // Scroll callbacks at the first and last pages record them as visited. Page 0
                    // is shown at start, and this records it under key 1 even if no page change
                    // ever selects it.
                    if (position == 0 || position == questionDataArrayListIITJeeAdvance.size() - 1) {
                        visited_Question.put(position + 1, questionDataArrayListIITJeeAdvance.get(position).getQuestionId());
                        Singleton.getInstance().visited_Question.put(position + 1, questionDataArrayListIITJeeAdvance.get(position).getQuestionId());
                    }
                }
                // On the first page the adapter's chronometer is reset against the shared time
                // map, so time on question 1 is measured like on any selected page.
                if ((mQuestionsViewPager.getCurrentItem() == 0) && (mQuestionsPagerAdapter != null)) {
                    mQuestionsPagerAdapter.resetChronometer(mQuestionsViewPager, timeTakenPerQuestion, false);
                    mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
                }

                checkVisibiltyNextPrevBtn();
                indicator.setCurrentPosition(mQuestionsViewPager.getCurrentItem());
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected " + position + "view pager position " + mQuestionsViewPager.getCurrentItem());

                // Each selected page is recorded as visited under its 1-based number, in both the
                // local and the Singleton map, and the chronometer is handed the shared time map
                // before the indicator moves.
                visited_Question.put(position + 1, questionDataArrayListIITJeeAdvance.get(position).getQuestionId());
                Singleton.getInstance().visited_Question.put(position + 1, questionDataArrayListIITJeeAdvance.get(position).getQuestionId());
                System.out.println("visited question id " + visited_Question);
                if (mQuestionsPagerAdapter != null) {
                    mQuestionsPagerAdapter.resetChronometer(mQuestionsViewPager, timeTakenPerQuestion, false);
                    mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
                }
                indicator.setCurrentPosition(mQuestionsViewPager.getCurrentItem());
                indicator.setIndicatorColor(R.color.yellow);

                // Makes sure the review screen has an entry for every page the user reaches, even
                // if it is never answered.
                if (!Singleton.getInstance().modelReviewQuestionArrayList.containsKey(position)) {
                    ModelReviewQuestion modelReviewQuestion = new ModelReviewQuestion();
                    modelReviewQuestion.setQuestionNum("" + (position + 1));
                    modelReviewQuestion.setQuestion(((questionDataArrayListIITJeeAdvance.get(position).getParentQuestion1() != null) ?
                            questionDataArrayListIITJeeAdvance.get(position).getParentQuestion1() : "") +
                            questionDataArrayListIITJeeAdvance.get(position).getQuestion1());
                    modelReviewQuestion.setSelectedAns("");
                    Singleton.getInstance().modelReviewQuestionArrayList.put(position, modelReviewQuestion);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(TAG, "onPageScrollStateChanged " + state + "view pager position " + mQuestionsViewPager.getCurrentItem());
            }
        });

        mPreviousButton.setOnClickListener(this);
        mNextButton.setOnClickListener(this);
        mEndButton.setOnClickListener(this);
        mReview.setOnClickListener(this);
        pausedImg.setOnClickListener(this);
        skip_and_start_test.setOnClickListener(this);
        // Parsing the paper runs on a background task; the pager and timer are built only in its
        // onPostExecute.
        new GetTest().execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previous_button:
                // Sets the shared previousSelection flag before moving, so code reading the
                // Singleton knows whether the last move was backwards.
                Singleton.getInstance().previousSelection = true;
                moveToPreviousScreen();
                break;
            case R.id.next_button:
                Singleton.getInstance().previousSelection = false;
                moveToNextScreen();
                break;
            case R.id.paused_img:
                // Pausing stops the countdown and the per-question timer; a new countdown is later
                // started from timeRemaining when the pause dialog is resumed.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                animateView(pausedImg);
                pausedImg.setImageResource(R.mipmap.chat_bot_pause);
                dialogPausedTest(this, "paused");
                mPauseTime = timeRemaining - SystemClock.elapsedRealtime();
                if (mQuestionsPagerAdapter != null) {
                    mQuestionsPagerAdapter.pauseTestTimer();
                }
                break;
            case R.id.btn_end_test:
                StaticUtilCommon.setFireBaseEvents("end_test_button"
                        , "when user clicks on End Test"
                        , getClass().getSimpleName(), "");

                if (isEyseDemoTest) {
                    finishEyseDemoTestDailog();
                } else {
                    // The two counts add up to marked_for_review_id.size(), so the review prompt
                    // appears whenever any question is marked. For example, 2 marked with 1
                    // answered gives 1 > 0; with none marked the summary dialog opens directly.
                    if (getAnsweredAndMarkedCount() > 0 || (marked_for_review_id.size() - getAnsweredAndMarkedCount()) > 0) {
                        showHaveQuestionReviewDialog();
                    } else {
                        showReviewTestSummaryDialog();
                    }
                }
                break;
            case R.id.btn_review:
                StaticUtilCommon.setFireBaseEvents("review_button"
                        , "When user click review button on weekly test screen"
                        , getClass().getSimpleName(), "");

                showReview();
                break;
            case R.id.skip_and_start_test:
                // The skip button only acts during a demo test, where it starts the real EYSE
                // test.
                if (isEyseDemoTest) {
                    startEyseTest();
                }
                break;
        }
    }

    private void finishEyseDemoTestDailog() {
        // Non-cancelable dialog shown when a demo ends, either from the End button or when the
        // demo's timer runs out; its single action closes the dialog and starts the real test.
        Dialog eyse_demo_test_finish_dialog = null;
        if (Device_info.isTablet(this)) {
            eyse_demo_test_finish_dialog = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog_tab);
        } else {
            eyse_demo_test_finish_dialog = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog);
        }
        if (eyse_demo_test_finish_dialog.getWindow() != null) {
            eyse_demo_test_finish_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        View dialogView = LayoutInflater.from(this).inflate(R.layout.eyse_demo_test_finish_dialog, null);
        eyse_demo_test_finish_dialog.setContentView(dialogView);
        eyse_demo_test_finish_dialog.setCancelable(false);
        // An effectively final copy, so the lambda can capture the dialog.
        Dialog finalEyse_demo_test_finish_dialog = eyse_demo_test_finish_dialog;
        TextView txt_start_test = dialogView.findViewById(R.id.txt_start_test);
        txt_start_test.setOnClickListener(v -> {
            if (finalEyse_demo_test_finish_dialog.isShowing()) {
                finalEyse_demo_test_finish_dialog.dismiss();
            }
            startEyseTest();
        });
        finalEyse_demo_test_finish_dialog.show();
    }

    private void startEyseTest() {
        // Starts loading the real paper with the board and class ids from the intent. The time
        // argument is -1, and the two booleans are false and true; without both ids it shows a
        // toast instead.
        if (classId != null && boardId != null) {
            GetQuestionsData getQuestionData = new GetQuestionsData(this, "eyse_test", boardId, classId, null, eyseAutoAssignId, Long.valueOf(-1), false, true);
            getQuestionData.execute();
        } else {
            Toast.makeText(TakeTestActivity.this, "Paper Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    private void showReview() {

        String title = "";

        // The title comes from the first flag that matches, in this order. Within mock and weekly
        // tests, course ids 1, 4 and 5 get their own titles and any other id gets the advanced
        // title; if no flag is set, the title stays empty.
        if (isTopicLiveLec) {
            title = LanguageConstants.review_test_result_analysis;
        } else if (isMockTest) {
            if (courseTypeId == 1) {
                title = LanguageConstants.review_mock_test_jee_main;
            } else if (courseTypeId == 4) {
                title = LanguageConstants.review_mock_test_neet;
            } else if (courseTypeId == 5) {
                title = LanguageConstants.review_mock_test_aiims;
            } else {
                title = LanguageConstants.review_mock_test_jee_advanced;
            }

        } else if (isPreviousTest) {
            title = LanguageConstants.review_tittle + " (" + previousYearPaper + ")";

        } else if (IsWeeklyTest) {
            StaticUtilCommon.setFireBaseEvents("review_button"
                    , "When user click review button on weekly test screen"
                    , getClass().getSimpleName(), "");

            if (courseTypeId == 1) {
                title = LanguageConstants.review_weekly_test_jee_main;
            } else if (courseTypeId == 4) {
                title = LanguageConstants.review_weekly_test_neet;
            } else if (courseTypeId == 5) {
                title = LanguageConstants.review_weekly_test_aiims;
            } else {
                title = LanguageConstants.review_weekly_test_jee_advanced;
            }
        } else if (isCustomTest || isPredefinedTest) {
            title = LanguageConstants.review_my_test_;
        }
        Intent intent = new Intent(this, ReviewTestActivity.class);
        intent.putExtra("test_name", title);
        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            try {
                Bundle bundle = data.getExtras();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void moveToNextScreen() {

        int currentPage = mQuestionsViewPager.getCurrentItem();
        // Makes sure the page about to be shown has a review entry, numbered one past the current
        // page. Question text is filled in only when that page exists.
        if (!Singleton.getInstance().modelReviewQuestionArrayList.containsKey(currentPage + 1)) {
            ModelReviewQuestion modelReviewQuestion = new ModelReviewQuestion();
            modelReviewQuestion.setQuestionNum("" + (currentPage + 2));

            if (questionDataArrayListIITJeeAdvance != null && questionDataArrayListIITJeeAdvance.size() > 0 &&
                    (currentPage + 1) < questionDataArrayListIITJeeAdvance.size()) {
                modelReviewQuestion.setQuestion(((questionDataArrayListIITJeeAdvance.get(currentPage + 1).getParentQuestion1() != null) ?
                        questionDataArrayListIITJeeAdvance.get(currentPage + 1).getParentQuestion1() : "") +
                        questionDataArrayListIITJeeAdvance.get(currentPage + 1).getQuestion1());
            }

            modelReviewQuestion.setSelectedAns("");
            Singleton.getInstance().modelReviewQuestionArrayList.put(currentPage + 1, modelReviewQuestion);
        }
        // Both branches add one to currentPage, so currentPage - 1 is always the page just left.
        // From page 3 of 10 the pager moves to 4 and page 3 is saved; on the last page (9) nothing
        // moves, Next is hidden, and page 9 is still saved.
        if (currentPage == (questionDataArrayListIITJeeAdvance.size() - 1)) {
            mNextButton.setVisibility(View.INVISIBLE);
            currentPage = currentPage + 1;
        } else {
            Log.d(TAG, "current page :::" + (currentPage + 1) + " current item :::" + mQuestionsViewPager.getCurrentItem());
            mQuestionsViewPager.setCurrentItem((currentPage + 1), true);
            mNextButton.setVisibility(View.VISIBLE);
            currentPage = currentPage + 1;
        }
        // EYSE answers are saved question by question while moving, except in a demo.
        if (isEyseTest) {//save answer if esye test
            if (!isEyseDemoTest) {//dont call save question if eyse demo test
                sendPerQuestionDataEyseTest(currentPage - 1);
            }
        }
    }

    private void moveToPreviousScreen() {
        int currentPage = mQuestionsViewPager.getCurrentItem();
        // Makes sure the current page has a review entry before leaving it.
        if (!Singleton.getInstance().modelReviewQuestionArrayList.containsKey(currentPage)) {
            ModelReviewQuestion modelReviewQuestion = new ModelReviewQuestion();
            modelReviewQuestion.setQuestionNum("" + (currentPage + 1));
            if (questionDataArrayListIITJeeAdvance != null && questionDataArrayListIITJeeAdvance.size() > 0 &&
                    (currentPage + 1) < questionDataArrayListIITJeeAdvance.size()) {
                modelReviewQuestion.setQuestion(((questionDataArrayListIITJeeAdvance.get(currentPage + 1).getParentQuestion1() != null) ?
                        questionDataArrayListIITJeeAdvance.get(currentPage + 1).getParentQuestion1() : "") +
                        questionDataArrayListIITJeeAdvance.get(currentPage + 1).getQuestion1());
            }
            modelReviewQuestion.setSelectedAns("");
            Singleton.getInstance().modelReviewQuestionArrayList.put(currentPage, modelReviewQuestion);
        }
        // On the first page nothing moves and Previous is hidden. Otherwise the pager steps back
        // and currentPage is reduced, so currentPage + 1 is the page just left: from page 5 the
        // pager shows 4 and page 5 is saved.
        if (currentPage == 0) {
            mPreviousButton.setVisibility(View.INVISIBLE);
        } else {
            Log.d(TAG, "current page :::" + (currentPage - 1) + " current item :::" + mQuestionsViewPager.getCurrentItem());
            mQuestionsViewPager.setCurrentItem((currentPage - 1), true);
            mPreviousButton.setVisibility(View.VISIBLE);
            currentPage = currentPage - 1;
        }
        if (isEyseTest) {//save answer if esye test
            if (!isEyseDemoTest) {//dont call save question if eyse demo test
                sendPerQuestionDataEyseTest(currentPage + 1);
            }
        }
    }

    private void sendPerQuestionDataEyseTest(int currentPage) {
        // Builds one saved answer from the 0-based page. The answer is the option position stored
        // for the question id, or "" when none is stored; the index is made 1-based; the time is
        // the stored milliseconds divided by 1000, with null or "null" counted as 0. For example,
        // page 2 with "30000" sends index "3" and time "30".
        String paperId = questionDataArrayListIITJeeAdvance.get(currentPage).getQuestionId();
        String answerId = hashMapQuestionMapping.containsKey(questionDataArrayListIITJeeAdvance.get(currentPage).getQuestionId()) ? hashMapQuestionMapping.get(questionDataArrayListIITJeeAdvance.get(currentPage).getQuestionId()) + "" : "";
        String question_index = (currentPage + 1) + "";
        Long time_taken = 0l;
        if (timeTakenPerQuestion.get(currentPage) != null && !timeTakenPerQuestion.get(currentPage).equalsIgnoreCase("null")) {
            time_taken = (Long.valueOf(timeTakenPerQuestion.get(currentPage)) / 1000);
        }
        new EyseSubmitQuestion(this, eyseAutoAssignId, paperId, answerId, question_index, time_taken + "", response -> {
            // Once the save returns, the last-chosen-option marker goes back to -1.
            attemptedQuestionForEyse = -1;//reset to default value
        });
    }

    /**
     * Category names mapped to paper data, passed to the pager adapter; for topic-wise tests
     * setDataIITJEEAdvance replaces it with the single entry "0" → subject name.
     */
    private HashMap<String, String> categoryHashMap = new LinkedHashMap<>();
    /**
     * Category name mapped to the pager index of its first question. It is filled from the paper,
     * or set to "0" → 0 for topic-wise tests, and onQuestionCategoryChanged uses it to jump there.
     */
    private HashMap<String, Integer> categoryStartPositions = new LinkedHashMap<>();
    @Override
    public void onQuestionCategoryChanged(String categoryName) {
        if (categoryStartPositions != null) {
            mQuestionsViewPager.setCurrentItem(categoryStartPositions.get(categoryName));
        }
    }

    private void reset() {
        // Clears the answer of the current page from every store. For example, current item 4
        // gives pagePosition 5: key 5 is removed from the 1-based maps, and key 3 from
        // attempted_question_id_for_previous, which onAnswerSelected fills at position - 2.
        ArrayList<String> answerTex = new ArrayList<String>();
        int pagePosition = mQuestionsViewPager.getCurrentItem() + 1;
        attempted_answer_id.remove(pagePosition);
        attempted_question_id.remove(pagePosition);
        attempted_answer.remove(pagePosition);

        // A missing review entry or indicator tab throws inside this try and is swallowed, so the
        // adapter's option reset below still runs.
        try {
            Singleton.getInstance().attempted_question_id_for_previous.remove(pagePosition - 2);
            Singleton.getInstance().attempted_question_id.remove(pagePosition);
            Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem()).setSelectedAns("");
            Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem()).setSelectedAnswerTextArr(answerTex);
            indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabView.STATES.CURRENT);
            indicator.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mQuestionsPagerAdapter.resetOption(mQuestionsViewPager);
        mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
    }

    /**
     * Last option position recorded by onAnswerSelected, or -1 after a deselect.
     */
    private int answerOptionId = -1;

    @Override
    public void onAnswerSelected(String answerId) {
        // answerId is a comma-separated list of option positions. If the question already holds
        // the same position as the first one sent, the tap is treated as deselecting: reset()
        // clears the answer, and the mapping and selected position go back to none.
        int position = mQuestionsViewPager.getCurrentItem() + 1;
        if (hashMapQuestionMapping.containsKey(questionDataArrayListIITJeeAdvance.get(position - 1).getQuestionId()) && hashMapQuestionMapping.get(questionDataArrayListIITJeeAdvance.get(position - 1).getQuestionId()) == Integer.parseInt(answerId.split(",")[0])) {
            reset();
            answerOptionId = -1;
            attemptedQuestionForEyse = -1;//ans deselected status
            hashMapQuestionMapping.remove(questionDataArrayListIITJeeAdvance.get(position - 1).getQuestionId());
            questionDataArrayListIITJeeAdvance.get(mQuestionsViewPager.getCurrentItem()).setSelectedOptionPostion(-1);
        } else {
            if (isEyseTest) {
                questionDataArrayListIITJeeAdvance.get(mQuestionsViewPager.getCurrentItem()).setSelectedOptionPostion(Integer.parseInt(answerId.split(",")[0]));//for eyse test only
            }
            // The first position becomes the question's selected option and the last one goes into
            // hashMapQuestionMapping. For "1,3", the selected position is 1 and the mapping stores
            // 3.
            questionDataArrayListIITJeeAdvance.get(mQuestionsViewPager.getCurrentItem()).setSelectedOptionPostion(Integer.parseInt(answerId.split(",")[0]));
            Log.d("TEST_ANSWER_ID", answerId);

            String[] answersArr = answerId.split(",");
            answerOptionId = Integer.parseInt(answersArr[answersArr.length - 1]);
            attemptedQuestionForEyse = answerOptionId;//save answered question
            try {
                hashMapQuestionMapping.put(questionDataArrayListIITJeeAdvance.get(position - 1).getQuestionId(), answerOptionId);
                ArrayList<String> answerID = new ArrayList<String>();
                ArrayList<String> answerTex = new ArrayList<String>();

                // Turns each position into that option's id and text from the parallel dataList
                // entry. For "1,3", this collects the ids and texts of options 1 and 3.
                if (!answerId.equals("")) {
                    Log.e("eclipse answer Id", answerId);
                    String[] testStr = answerId.split(",");
                    for (String s : testStr) {
                        answerID.add((dataList.get(position - 1).getOptionData().getOptions().get(Integer.parseInt(s))).getOptionId());
                        answerTex.add((dataList.get(position - 1).getOptionData().getOptions().get(Integer.parseInt(s))).getOptionText1());
                    }
                }

                // The question is stored as attempted under its 1-based number, and in the
                // Singleton copy keyed two lower, matching what reset() removes.
                attempted_question_id.put(position, questionDataArrayListIITJeeAdvance.get(position - 1).getQuestionId());
                Singleton.getInstance().attempted_question_id.put(position, questionDataArrayListIITJeeAdvance.get(position - 1).getQuestionId());
                Singleton.getInstance().attempted_question_id_for_previous.put(position - 2, questionDataArrayListIITJeeAdvance.get(position - 1).getQuestionId());
                Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem()).setSelectedAns(answerId);
                Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem()).setSelectedAnswerTextArr(answerTex);
                // Stores the id list's toString form, such as "[a, b]"; submitTestJsonObject
                // strips the brackets and splits on commas to rebuild the array.
                attempted_answer_id.put(position, answerID.toString());
                // The tab's state depends on the review label stored for this 0-based index.
                // "Marked for Review" gives the answered-and-marked state; any other label gives
                // the plain current state.
                if (Singleton.getInstance().attempted_review_question.get(position - 1) != null) {
                    if (Singleton.getInstance().attempted_review_question.get(position - 1).equals("Marked for Review")) {
                        indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabView.STATES.ATTEMPTED_MARKREVIEW);
                    } else if (Singleton.getInstance().attempted_review_question.get(position - 1).equals("Mark for Review")) {
                        indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabView.STATES.CURRENT);
                    } else {
                        indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabView.STATES.CURRENT);
                    }
                    indicator.invalidate();
                }
                // The End button reads "submit" once every question has an answer entry, and "end
                // test" otherwise. The text is set through runOnUiThread.
                if (questionDataArrayListIITJeeAdvance.size() == attempted_answer_id.size()) {
                    runOnUiThreadTxtString(mEndButton, LanguageConstants.submit);
                } else {
                    runOnUiThreadTxtString(mEndButton, LanguageConstants.end_test);
                }
                if (answerId.equals("")) {
                    attempted_answer_id.remove(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void runOnUiThreadTxtString(final TextView text, final String txt_ing) {
        // Posts the text change to the main thread, so callers need not be on it.
        runOnUiThread(new Runnable() {
            public void run() {
                text.setText(txt_ing);
            }
        });
    }

    @Override
    public void onAnswerIntegerGiven(String answerId) {
        try {
            int position = mQuestionsViewPager.getCurrentItem() + 1;
            // Typed numeric answers are handled only for course ids 1, 2, 4 and 5. The answer id
            // stored is the question's first option id, and the typed text goes into
            // attempted_answer_id_integer, which submitTestJsonObject sends as userAnswerText.
            if (courseTypeId == 2 || courseTypeId == 4 || courseTypeId == 5 || courseTypeId == 1) {
                String optionIds = dataList.get(position - 1).getOptionData().getOptions().get(0).getOptionId();
                attempted_question_id.put(position, questionDataArrayListIITJeeAdvance.get(position - 1).getQuestionId());
                Singleton.getInstance().attempted_question_id.put(position, questionDataArrayListIITJeeAdvance.get(position - 1).getQuestionId());
                Singleton.getInstance().attempted_question_id_for_previous.put(position - 2, questionDataArrayListIITJeeAdvance.get(position - 1).getQuestionId());
                Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem()).setSelectedAns(answerId);
                Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem()).setSelectedAnswerText(answerId);
                attempted_answer_id.put(position, optionIds);
                attempted_answer_id_integer.put(position, answerId);
                if (Singleton.getInstance().attempted_review_question.get(position - 1) != null) {
                    if (Singleton.getInstance().attempted_review_question.get(position - 1).equals("Marked for Review")
                            && !answerId.trim().equals("")) {
                        indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabView.STATES.ATTEMPTED_MARKREVIEW);
                    } else {
                        indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabView.STATES.CURRENT);
                    }
                    indicator.invalidate();
                }
                if (questionDataArrayListIITJeeAdvance.size() == attempted_answer_id.size()) {
                    mEndButton.setText(LanguageConstants.submit);
                } else {
                    mEndButton.setText(LanguageConstants.end_test);
                }
                // Clearing the typed text removes the question from both the answer map and the
                // attempted map, so it counts as unanswered again in the summary and in the
                // submission.
                if (answerId.equals("")) {
                    attempted_answer_id.remove(position);
                    attempted_question_id.remove(position);
                }
            }
        } catch (Exception e) {
            System.out.println("");
            e.printStackTrace();
        }
    }

    // question id -> selected option position
    private HashMap<String, Integer> hashMapQuestionMapping = new HashMap<>();

    @Override
    public void onMarkForReview(String questionId, boolean status) {
        // Keyed by the 1-based number of the page now showing. A question id not yet present is
        // added whatever the status. An id already present is removed only when status is false,
        // so repeating a true mark changes nothing.
        int position = mQuestionsViewPager.getCurrentItem() + 1;
        if (marked_for_review_id != null) {
            if (marked_for_review_id.containsValue(questionId)) {
                if (!status) {
                    marked_for_review_id.remove(position);
                }
            } else {
                marked_for_review_id.put(position, questionId);
            }
            Log.d(TAG, "marked for review : " + marked_for_review_id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Swiping is turned off for EYSE tests, so they move only through Next and Previous, which
        // save answers.
        if (isEyseTest) {
            mQuestionsViewPager.setAllowedSwipeDirection(SwipeDirection.none);
        }

        // The review screen can ask, through the Singleton, to open a given question on return;
        // the request is cleared after use so it is honoured once.
        if (Singleton.getInstance().changeTab) {
            mQuestionsViewPager.setCurrentItem(Singleton.getInstance().changeTabNo);
        }
        Singleton.getInstance().changeTab = false;

        // onPause sets resumeTest, and the countdown restarts here from the last tick's
        // timeRemaining, since a cancelled CountDownTimer cannot be restarted.
        if (resumeTest) {
            resumeTest = false;
            try {

                countDownTimer = new MyCountDownTimer(timeRemaining, 1000);
                countDownTimer.start();
                if (mQuestionsPagerAdapter != null) {
                    mQuestionsPagerAdapter.resetChronometer(mQuestionsViewPager, timeTakenPerQuestion, false);
                    mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void changeWeeklySubjectwiseReport(ArrayList<ModelReportSubjectWise> reportSubjectWiseArrayList) {

    }

    @Override
    public void onQuestionReviewChanged(boolean isReviewed) {
        try {

            // The review flag is kept per 0-based index as a string key. A marked question shows
            // the answered-and-marked tab if attempted_question_id holds its 1-based number,
            // otherwise the skipped-and-marked tab; unmarking returns the tab to the current state
            // and clears the label.
            if (isReviewed) {
                Singleton.getInstance().riviewStatus.put("" + indicator.getCurrentPosition(), true);
                if (attempted_question_id.containsKey(indicator.getCurrentPosition() + 1)) {
                    indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabView.STATES.ATTEMPTED_MARKREVIEW);
                } else {
                    indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabView.STATES.SKIPPED_MARKREVEIEW);
                }
                indicator.invalidate();
                Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem()).setQuestionStatus("Marked for Review");

            } else {
                Singleton.getInstance().riviewStatus.put("" + indicator.getCurrentPosition(), false);
                indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabView.STATES.CURRENT);
                indicator.invalidate();
                Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem()).setQuestionStatus("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GetTest hands this field back as its result; its onPostExecute works from mockTestIItAdvance
     * instead of the returned value.
     */
    private MockTestPO mockTestPO;
    /**
     * 1-based question number mapped to the answer's option ids, stored as a list string like "[a,
     * b]"; its size drives the answered count and the submit label.
     */
    private HashMap<Integer, String> attempted_answer_id = new LinkedHashMap<>();
    /**
     * 1-based question number mapped to the typed numeric answer, sent as userAnswerText for
     * numeric-type questions.
     */
    private HashMap<Integer, String> attempted_answer_id_integer = new LinkedHashMap<>();
    private HashMap<Integer, String> attempted_answer = new LinkedHashMap<>();
    /**
     * Seconds counted by timer ticks, one per second; onFinish overwrites it with total_time × 60.
     */
    private int time_of_test = 0;

    /**
     * Questions in paper order, so list index equals pager position; it is filled once per paper
     * in setDataIITJEEAdvance.
     */
    private List<QuestionData> questionDataArrayListIITJeeAdvance = new ArrayList<>();
    /**
     * Paper entries parallel to the question list, used to turn an option position into its option
     * id and text.
     */
    private List<Data> dataList;
    private int courseTypeId;
    /**
     * Parsed once when the field is initialised and again in GetTest; SubmitTest reads the paper
     * language and paper id from it.
     */
    private IItJeeAdvanceModel mockTestIItAdvance = WebUtils.getMockTestIITJEEAdvance(GetQuestionsData.questiondata);
    private boolean isMockTest;
    /**
     * 0-based question index mapped to milliseconds spent on it, as a string. It is seeded from
     * resume data, passed to the adapter on every chronometer reset, and divided by 1000 for
     * submission.
     */
    public HashMap<Integer, String> timeTakenPerQuestion = new LinkedHashMap<>();
    private String paperName;
    private boolean isCustomTest;
    private boolean isPredefinedTest;
    /**
     * Holds the parsed total_time: minutes from the paper, or for a resumed test the remaining
     * milliseconds.
     */
    private long total_time_duration;
    private String total_time;

    private void setDataIITJEEAdvance(IItJeeAdvanceModel mockTestPo) {
        // The assign id used for submit and status calls: for predefined tests it comes from the
        // intent again, and for all others from the parsed paper.
        if (mockTestPo != null && mockTestPo.getAssignAutoId() != null) { // set data for test assign Id
            if (isPredefinedTest) {
                mTestAssignId = getIntent().getStringExtra("mock_auto_assign_id");
            } else if (!mIsTopicWiseTest) {
                mTestAssignId = mockTestPo.getAssignAutoId();
            } else {
                mTestAssignId = mockTestPo.getAssignAutoId();
            }
        }

        // Uses the paper's current time as the start time so both the checksum and the request
        // body use the same value.
        if (mockTestPo != null && mockTestPo.getCurrentTime() != null) {//set test start time
            test_start_time = mockTestPo.getCurrentTime();
        }

        if (mockTestPo != null && mockTestPo.getPaperJson() != null) {
            PaperJson mPaper = mockTestPo.getPaperJson();
            paperName = mPaper.getTitle();
            // Keeps the default empty map when the paper has no positions.
            if (mPaper.getCategoryStartPositions() != null) {
                categoryStartPositions = mPaper.getCategoryStartPositions();
            }

            HashMap<Integer, String> hashMapSubCategory = new LinkedHashMap<Integer, String>();
            ArrayList<String> subCategoryIds = new ArrayList<String>();

            // Collects subcategory id → instruction text. Ids are parsed as integers, so a
            // non-numeric id throws here.
            if (mPaper.getQuestioncategories() != null) {
                for (int i = 0; i < mPaper.getQuestioncategories().size(); i++) {
                    if (mPaper.getQuestioncategories().get(i).getSubCategoryDetail() != null) {
                        for (int j = 0; j < mPaper.getQuestioncategories().get(i).getSubCategoryDetail().size(); j++) {
                            hashMapSubCategory.put(Integer.parseInt(mPaper.getQuestioncategories().get(i).getSubCategoryDetail().get(j)
                                    .getSubCategoryId()), mPaper.getQuestioncategories().get(i).getSubCategoryDetail().get(j).getSubCategoryInstruction());
                        }
                    }
                }
            }

            // Each question is appended in paper order so that its list index matches the dataList
            // entry and the pager page.
            dataList = mPaper.getData();
            for (int i = 0; i < dataList.size(); i++) {
                QuestionData questionData = dataList.get(i).getQuestionData();
                questionDataArrayListIITJeeAdvance.add(questionData);

                if (dataList.get(i).getQuestionData().getQuestionSubCategoryId() != null &&
                        !dataList.get(i).getQuestionData().getQuestionSubCategoryId().isEmpty() &&
                        !dataList.get(i).getQuestionData().getQuestionSubCategoryId().equals("null")) {
                    subCategoryIds.add(hashMapSubCategory.get(Integer.parseInt(dataList.get(i).getQuestionData().getQuestionSubCategoryId())));
                }
            }

            // Topic-wise tests are shown as a single category named after the subject, starting at
            // page 0.
            if (!mIsTopicWiseTest) {
                categoryHashMap = mPaper.getQuestionCategoryList();
            } else {
                categoryHashMap.put("0", subjectName);
                categoryStartPositions.put("0", 0);
            }

            isEnglish = true;

            // Live-lecture topic tests take the paper id from the model itself; all others take
            // the paper JSON's id.
            String paperId = "";
            if (isTopicLiveLec) {
                paperId = mockTestPo.getPaperId();
            } else {
                paperId = mPaper.getJeePaperId();
            }

            // The indicator gets one tab per question; the second argument is true only when an
            // EYSE test is resumed.
            if (isEyseTest && isEyseResumeTest) {
                indicator.setTabCount(questionDataArrayListIITJeeAdvance.size(), true);

            } else {
                indicator.setTabCount(questionDataArrayListIITJeeAdvance.size(), false);

            }

            indicator.requestLayout();
            indicator.invalidate();
            indicator.setVisibility(View.VISIBLE);

            // Runs the indicator animation for 3 * 1000 ms, then starts at the first tab.
            indicator.animateView(3 * 1000);
            indicator.setCurrentPosition(0);

            //set data for already attempted question for continue test

            if (isEyseTest) {
                // Replays the earlier attempts of a resumed EYSE test. Each one marks its question
                // visited; an option id other than null, "null" or "-1" restores the answer, and
                // anything else marks the tab skipped.
                for (int i = 0; i < attemptedQuestionList.size(); i++) {
                    AttemptedQuestionDataModel attemptedQuestionDataModel = attemptedQuestionList.get(i);
                    visited_Question.put(Integer.parseInt(attemptedQuestionDataModel.getQuestion_index()), attemptedQuestionDataModel.getQuestion_id());
                    if (attemptedQuestionDataModel.getOption_id() != null && !attemptedQuestionDataModel.getOption_id().equalsIgnoreCase("null") && !attemptedQuestionDataModel.getOption_id().equalsIgnoreCase("-1")) {
                        String answerOP = attemptedQuestionDataModel.getOption_id();
                        int answeredQuestionIndex = Integer.parseInt(attemptedQuestionDataModel.getQuestion_index());
                        // Restores the answer: option_id is an option position and question_index
                        // is 1-based. Index "4" with option "2" sets question 3's selected
                        // position to 2, maps its id to 2, colours tab 3, stores attempted key 4,
                        // and records option 2's id and text.
                        questionDataArrayListIITJeeAdvance.get(answeredQuestionIndex - 1).setSelectedOptionPostion(Integer.parseInt(answerOP));//for eyse test only
                        hashMapQuestionMapping.put(attemptedQuestionDataModel.getQuestion_id(), Integer.valueOf(attemptedQuestionDataModel.getOption_id()));
                        indicator.nvTabs.get(Integer.parseInt(attemptedQuestionDataModel.getQuestion_index()) - 1).setStates(SITabView.STATES.ATTEMPTED_BLUE);
                        Log.d(TAG, "setDataIITJEEAdvance: matched" + attemptedQuestionDataModel.getQuestion_index());
                        attempted_question_id.put(answeredQuestionIndex, attemptedQuestionDataModel.getQuestion_id());
                        ArrayList<String> answerMultipleId = new ArrayList<>();
                        ArrayList<String> rightAnswerText = new ArrayList<>();
                        int positon = Integer.parseInt(attemptedQuestionDataModel.getQuestion_index());
                        if (!answerOP.equals("")) {
                            Log.e("eclipse answer Id", answerOP);
                            String[] testStr = answerOP.split(",");
                            for (String s : testStr) {
                                answerMultipleId.add((dataList.get(positon - 1).getOptionData().getOptions().get(Integer.parseInt(s))).getOptionId());
                                rightAnswerText.add((dataList.get(positon - 1).getOptionData().getOptions().get(Integer.parseInt(s))).getOptionText1());
                            }
                        }
                        ModelReviewQuestion modelReviewQuestion = new ModelReviewQuestion();
                        modelReviewQuestion.setQuestionNum("" + (positon));
                        modelReviewQuestion.setQuestion(((questionDataArrayListIITJeeAdvance.get(positon - 1).getParentQuestion1() != null) ?
                                questionDataArrayListIITJeeAdvance.get(positon - 1).getParentQuestion1() : "") +
                                questionDataArrayListIITJeeAdvance.get(positon - 1).getQuestion1());
                        modelReviewQuestion.setSelectedAns(answerOP);
                        modelReviewQuestion.setSelectedAnswerTextArr(rightAnswerText);
                        Singleton.getInstance().modelReviewQuestionArrayList.put(positon - 1, modelReviewQuestion);
                        Singleton.getInstance().attempted_question_id.put(i, questionDataArrayListIITJeeAdvance.get(i).getQuestionId());
                        Singleton.getInstance().attempted_question_id_for_previous.put(i - 1, questionDataArrayListIITJeeAdvance.get(i).getQuestionId());
                        attempted_answer_id.put(positon, answerMultipleId.toString());

                    } else {
                        // A skipped earlier attempt stores -1 for the question, which
                        // sendPerQuestionDataEyseTest then sends as "-1".
                        hashMapQuestionMapping.put(attemptedQuestionDataModel.getQuestion_id(), -1);
                        indicator.nvTabs.get(Integer.parseInt(attemptedQuestionDataModel.getQuestion_index()) - 1).setStates(SITabView.STATES.SKIPPED);
                        Log.d("MockTest", "setDataIITJEEAdvance: Un_matched" + attemptedQuestionDataModel.getQuestion_index());
                    }

                }
            }

            // The adapter gets the parsed paper, the test-kind flags, the paper language, the
            // paper id and the assign id.
            mQuestionsPagerAdapter = new QuestionPagerFragment(this, dataList, questionDataArrayListIITJeeAdvance, isMockTest, categoryHashMap, this, IsWeeklyTest, isTopicLiveLec, isPreviousTest, isPredefinedTest, isCustomTest, isEyseTest, isEyseDemoTest, mPaper.getPaperLanguage(), paperId, mTestAssignId);
            mQuestionsViewPager.setAdapter(mQuestionsPagerAdapter);

            // A missing last question means the pager starts at page 0.
            if (lastAttemptedQuestion == null || lastAttemptedQuestion.equals("")) {
                lastAttemptedQuestion = "0";
            }
            int currentItem;
            // The 1-based last-attempted number is used directly as a 0-based page, so the pager
            // opens on the question after the last one answered. For example, "3" opens page 3,
            // which is question 4. When it equals the question count, ViewPager clamps the index
            // to the last page.
            if (lastAttemptedQuestion.equalsIgnoreCase(String.valueOf(questionDataArrayListIITJeeAdvance.size()))) {
                currentItem = Integer.parseInt(lastAttemptedQuestion);
                mQuestionsViewPager.setCurrentItem(currentItem);
            } else {
                if (isEyseTest && isEyseResumeTest) {
                    currentItem = Integer.parseInt(lastAttemptedQuestion);
                } else {
                    currentItem = Integer.parseInt(lastAttemptedQuestion);
                    currentItem += 0;
                }
                mQuestionsViewPager.setCurrentItem(currentItem);
            }

            // A resume counts down from the remaining milliseconds and first shows whole minutes,
            // so 754000 ms shows "12:00". A new test treats the paper duration as minutes, so
            // "180" becomes 10,800,000 ms.
            if (isEyseTest && isEyseResumeTest) {
                total_time = String.valueOf(paperLeftTime);
                timerText.setText((paperLeftTime / 60000) + ":00"); // whole minutes left until the first tick

                if (total_time != null && total_time.length() > 0 && !total_time.equalsIgnoreCase("null")) {
                    startTime = Long.parseLong(total_time);
                    total_time_duration = Long.parseLong(total_time);
                }
            } else {
                total_time = mPaper.getTimeDuration();
                timerText.setText(total_time + ":00");

                if (total_time != null && total_time.length() > 0 && !total_time.equalsIgnoreCase("null")) {
                    startTime = Long.parseLong(total_time) * (60 * 1000);
                    total_time_duration = Long.parseLong(total_time);
                }
            }

            // Every question starts unmarked in the shared review-status map.
            for (int i = 0; i < dataList.size(); i++) {
                Singleton.getInstance().riviewStatus.put("" + i, false);
            }

            // The countdown ticks once a second from startTime; onTick keeps timeRemaining up to
            // date for pause and resume.
            countDownTimer = new MyCountDownTimer(startTime, 1000);
            countDownTimer.start();

            // Question 1 gets a blank review entry unless this is a resumed EYSE test, whose
            // replay above has already built the entries.
            if (!isEyseTest || isEyseResumeTest != true) {
                Log.d(TAG, "setDataIITJEEAdvance: setData");
                ModelReviewQuestion modelReviewQuestion = new ModelReviewQuestion();
                modelReviewQuestion.setQuestionNum("1");
                if (dataList.size() > 0 && dataList.get(0) != null && dataList.get(0).getQuestionData() != null) {
                    modelReviewQuestion.setQuestion(((dataList.get(0).getQuestionData().getParentQuestion1() != null) ?
                            dataList.get(0).getQuestionData().getParentQuestion1() : "") +
                            dataList.get(0).getQuestionData().getQuestion1());
                }
                modelReviewQuestion.setSelectedAns("");
                Singleton.getInstance().modelReviewQuestionArrayList.put(0, modelReviewQuestion);
            }

            contentLoadingLayout.setVisibility(View.GONE);
        }
    }

    private void showEndTestDialog() {
        // Back-press confirmation. Leaving logs an analytics event for each flag that is set and
        // then submits the test; continuing only closes the dialog.
        try {
            final Dialog dailog = new Dialog(TakeTestActivity.this);
            dailog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (dailog.getWindow() != null) {
                dailog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            dailog.setContentView(R.layout.dailog_endtest);

            dailog.setCanceledOnTouchOutside(false);

            Button endtest = (Button) dailog.findViewById(R.id.btn_buy);
            TextView txt_title = (TextView) dailog.findViewById(R.id.txt_title);
            TextView txt_title_new = (TextView) dailog.findViewById(R.id.txt_title_new);

            txt_title.setText(LanguageConstants.txt_title_seems);
            txt_title_new.setText(LanguageConstants.txt_title_might);
            endtest.setText(LanguageConstants.leave_test);

            Button cancel = (Button) dailog.findViewById(R.id.btn_cancel);
            cancel.setText(LanguageConstants.txt_continue);

            endtest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMockTest) {
                        StaticUtilCommon.setFireBaseEvents("end_mock_test"
                                , "When user click on end test for mock test"
                                , TakeTestActivity.this.getClass().getSimpleName(), "");
                    }
                    if (isPreviousTest) {
                        StaticUtilCommon.setFireBaseEvents("end_previous_paper"
                                , "When user click on End test for Previous Year Paper"
                                , TakeTestActivity.this.getClass().getSimpleName(), "");
                    }
                    if (isTopicLiveLec) {
                        StaticUtilCommon.setFireBaseEvents("end_chapter_test"
                                , "When user click on End test for Previous Year Paper"
                                , TakeTestActivity.this.getClass().getSimpleName(), "");
                    }
                    if (IsWeeklyTest) {
                        StaticUtilCommon.setFireBaseEvents("end_test_button"
                                , "when user clicks on End Test"
                                , TakeTestActivity.this.getClass().getSimpleName(), "");
                    }

                    new SubmitTest().execute();
                    dailog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dailog.dismiss();
                }
            });
            dailog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTimesUpDialog() {
        // Non-cancelable time's-up dialog. It is shown only while the activity's window is
        // visible.
        if (Device_info.isTablet(this)) {
            dialogPause = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog_tab2);
        } else {
            dialogPause = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog);
        }
        if (dialogPause.getWindow() != null) {
            dialogPause.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        View view = LayoutInflater.from(this).inflate(R.layout.iiit_jee_paused_time_up_layout, null);
        dialogPause.setContentView(view);
        dialogPause.setCanceledOnTouchOutside(false);
        dialogPause.setCancelable(false);

        Button resume_layout = (Button) dialogPause.findViewById(R.id.resume_layout);
        TextView txtcreate = (TextView) dialogPause.findViewById(R.id.txtcreate);
        TextView out_of_time_txt = (TextView) dialogPause.findViewById(R.id.out_of_time_txt);
        TextView out_of_time_txt_automatically = (TextView) dialogPause.findViewById(R.id.out_of_time_txt_automatically);

        resume_layout.setText(LanguageConstants.ok_small);
        txtcreate.setText(LanguageConstants.txt_oops);
        out_of_time_txt.setText(LanguageConstants.duration_over);
        out_of_time_txt_automatically.setText(LanguageConstants.automatically_submitted);

        resume_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TakeTestActivity.this != null && TakeTestActivity.this.getWindow().getDecorView().getRootView().isShown()) {
                    utilCommon.dismissDialog(dialogPause);
                }
                // OK stops the chronometer (flag true) before submitting. Submission is skipped
                // when the intent's test_name is "Live Quiz" (any case) or exactly "Weekly Test".
                if (mQuestionsPagerAdapter != null) {
                    mQuestionsPagerAdapter.resetChronometer(mQuestionsViewPager, timeTakenPerQuestion, true);
                    mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
                }
                if (getIntent().getStringExtra("test_name") == null || (!getIntent().getStringExtra("test_name").equalsIgnoreCase("Live Quiz") &&
                        !getIntent().getStringExtra("test_name").equals("Weekly Test"))) {
                    new SubmitTest().execute();
                }
            }
        });

        if (TakeTestActivity.this.getWindow().getDecorView().getRootView().isShown()) {
            utilCommon.showDialog(dialogPause);
        }
    }

    private List<AttemptedQuestionDataModel> attemptedQuestionList = new ArrayList<>();
    /**
     * Last option position chosen in onAnswerSelected, or -1 when none; it is reset after each
     * EYSE save returns.
     */
    private int attemptedQuestionForEyse = -1;

    private int getAnsweredAndMarkedCount() {
        // Counts questions that are both answered and marked, by 1-based number. Attempted {1,2,5}
        // with marked {2,3} gives 1.
        int count = 0;
        if (marked_for_review_id != null && attempted_question_id != null) {
            for (int position : attempted_question_id.keySet()) {
                if (marked_for_review_id.containsKey(position)) {
                    count++;
                }
            }
        }
        return count;
    }

    private void showReviewTestSummaryDialog() {
        // Summary counts, for example with 10 questions, 6 visited, answers for {1,2,4,5} and
        // marks on {2,3}: answered-and-marked is 1, answered is 4 - 1 = 3, marked only is 2 - 1 =
        // 1, not answered is 6 - 4 - 1 = 1, and not visited is 10 - 6 = 4.
        Dialog review_test_summary_dialog_layout = null;
        if (isTablet(TakeTestActivity.this)) {
            review_test_summary_dialog_layout = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog_tab2);
        } else {
            review_test_summary_dialog_layout = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog);
        }

        if (review_test_summary_dialog_layout.getWindow() != null) {
            review_test_summary_dialog_layout.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        View dialogView = getLayoutInflater().inflate(R.layout.mock_test_summary_layout, null);
        review_test_summary_dialog_layout.setContentView(dialogView);
        review_test_summary_dialog_layout.setCancelable(false);
        review_test_summary_dialog_layout.show();

        Button no = (Button) dialogView.findViewById(R.id.no);
        Button yes = (Button) dialogView.findViewById(R.id.yes);
        TextView reviewTestTitle = dialogView.findViewById(R.id.reviewTestTitle);
        TextView testname = dialogView.findViewById(R.id.testname);
        TextView textInformation = dialogView.findViewById(R.id.textInformation);
        TextView nu_questions = dialogView.findViewById(R.id.nu_questions);
        TextView nu_answered = dialogView.findViewById(R.id.nu_answered);
        // not answered
        TextView nu_not_answered = dialogView.findViewById(R.id.nu_not_answered);

        TextView nu_marked = dialogView.findViewById(R.id.nu_marked);
        TextView nu_answered_n_marked = dialogView.findViewById(R.id.nu_answered_n_marked);

        TextView nu_not_visited = dialogView.findViewById(R.id.nu_not_visited);
        TextView nu_answered_n_marked_title = dialogView.findViewById(R.id.nu_answered_n_marked_title);
        nu_answered_n_marked_title.setSelected(true);

        LinearLayout not_visited_layout = dialogView.findViewById(R.id.not_visited_layout);
        // EYSE tests hide the not-visited row.
        if (isEyseTest) {
            not_visited_layout.setVisibility(View.GONE);
        }

        TextView no_of_question = dialogView.findViewById(R.id.no_of_question);
        TextView attempted = dialogView.findViewById(R.id.attempted);
        TextView skipped = dialogView.findViewById(R.id.skipped);
        TextView marked_for_review = dialogView.findViewById(R.id.marked_for_review);
        TextView not_visited = dialogView.findViewById(R.id.not_visited);

        no_of_question.setText(LanguageConstants.number_of_question);
        not_visited.setText(LanguageConstants.not_visited);
        attempted.setText(LanguageConstants.attempted);
        skipped.setText(LanguageConstants.skipped);
        marked_for_review.setText(LanguageConstants.marked_for_review);
        textInformation.setText(LanguageConstants.are_you_sure_you_want_to_end_the_test);
        nu_answered_n_marked_title.setText(LanguageConstants.answered_marked_for_review);
        no.setText(LanguageConstants.no);
        yes.setText(LanguageConstants.yes);

        nu_questions.setText(((questionDataArrayListIITJeeAdvance != null) ? String.valueOf(questionDataArrayListIITJeeAdvance.size()) : "0"));
        nu_not_visited.setText(String.valueOf((questionDataArrayListIITJeeAdvance.size() - visited_Question.size())));
        nu_answered.setText(((attempted_answer_id != null) ? String.valueOf(attempted_answer_id.size() - getAnsweredAndMarkedCount()) : "0"));
        nu_marked.setText(((marked_for_review_id != null) ? String.valueOf(marked_for_review_id.size() - getAnsweredAndMarkedCount()) : "0"));
        nu_answered_n_marked.setText(String.valueOf(getAnsweredAndMarkedCount()));
        if (visited_Question != null && attempted_question_id != null) {

            nu_not_answered.setText(String.valueOf(visited_Question.size() -
                    attempted_question_id.size() -
                    (marked_for_review_id.size() - getAnsweredAndMarkedCount())));
        }
        // The title follows the first matching flag. Mock tests use course ids 1 and 4 and
        // otherwise the advanced title. Weekly tests with course id 1 show the paper name, and
        // other course ids get the weekly summary title.
        if (isTopicLiveLec) {
            reviewTestTitle.setText(LanguageConstants.topic_test_summary);
        } else if (isPreviousTest) {
            reviewTestTitle.setText(LanguageConstants.previous_year_papers_tittle + " " + previousYearPaper);
        } else if (isMockTest) {
            if (courseTypeId == 1) {
                reviewTestTitle.setText(LanguageConstants.mock_test_main_summary);
            } else if (courseTypeId == 4) {
                reviewTestTitle.setText(LanguageConstants.mock_test_neet_summary);
            } else {
                reviewTestTitle.setText(LanguageConstants.mock_test_advance_summary);
            }
        } else if (IsWeeklyTest) {
            if (courseTypeId == 1) {
                reviewTestTitle.setText(paperName);
            } else {
                reviewTestTitle.setText(LanguageConstants.weekly_test_neet_summary);
            }
        }

        // attempted answer summary
        if (isEyseTest && attemptedQuestionList != null && attemptedQuestionList.size() > 0) {
            nu_answered.setText(String.valueOf(attempted_answer_id.size() - getAnsweredAndMarkedCount()));
        } else {
            nu_answered.setText(((attempted_answer_id != null) ? String.valueOf(attempted_answer_id.size() - getAnsweredAndMarkedCount()) : "0"));
        }

        nu_marked.setText(((marked_for_review_id != null) ? String.valueOf(marked_for_review_id.size() - getAnsweredAndMarkedCount()) : "0"));
        nu_answered_n_marked.setText(String.valueOf(getAnsweredAndMarkedCount()));
        if (visited_Question != null && attempted_question_id != null) {
            nu_not_answered.setText(String.valueOf(visited_Question.size() -
                    attempted_question_id.size() -
                    (marked_for_review_id.size() - getAnsweredAndMarkedCount())));
        }

        final Dialog finalReview_test_summary_dialog_layout = review_test_summary_dialog_layout;
        // Confirming stops the countdown and the chronometer (flag true), so the time for the
        // current question is recorded before the answers are read.
        yes.setOnClickListener((View.OnClickListener) view -> {
            Drawable no_btn_bg_gray = getResources().getDrawable(R.drawable.nd_gray_bg_btn);
            no.setBackground(no_btn_bg_gray);
            Drawable yes_bg_btn_gradient = getResources().getDrawable(R.drawable.nd_btn_gradient);
            yes.setBackground(yes_bg_btn_gradient);
            if (isMockTest) {
                StaticUtilCommon.setFireBaseEvents("end_mock_test"
                        , "When user click on end test for mock test"
                        , getClass().getSimpleName(), "");
            }
            if (isPreviousTest) {
                StaticUtilCommon.setFireBaseEvents("end_previous_paper"
                        , "When user click on End test for Previous Year Paper"
                        , getClass().getSimpleName(), "");
            }
            if (isTopicLiveLec) {
                StaticUtilCommon.setFireBaseEvents("end_chapter_test"
                        , "When user click on End test for Previous Year Paper"
                        , getClass().getSimpleName(), "");
            }
            if (IsWeeklyTest) {
                StaticUtilCommon.setFireBaseEvents("end_test_button"
                        , "when user clicks on End Test"
                        , getClass().getSimpleName(), "");
            }

            finalReview_test_summary_dialog_layout.dismiss();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (mQuestionsPagerAdapter != null) {
                mQuestionsPagerAdapter.resetChronometer(mQuestionsViewPager, timeTakenPerQuestion, true);
                mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
            }
            // With a test_name of "Live Quiz" (any case) or exactly "Weekly Test" the dialog
            // closes without submitting. EYSE tests pass through the thank-you dialog first, whose
            // OK submits.
            if (!(getIntent().getStringExtra("test_name") == null || (!getIntent().getStringExtra("test_name").equalsIgnoreCase("Live Quiz") &&
                    !getIntent().getStringExtra("test_name").equals("Weekly Test")))) {
                return;
            }

            if (isEyseTest) {
                showThankyouDialog();
            } else {
                new SubmitTest().execute();
            }
        });
        no.setOnClickListener((View.OnClickListener) view -> {
            finalReview_test_summary_dialog_layout.dismiss();
        });
    }

    private void showThankyouDialog() {

        Dialog thankyou_dialog_layout = null;
        if (isTablet(TakeTestActivity.this)) {
            thankyou_dialog_layout = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog_tab2);
        } else {
            thankyou_dialog_layout = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog);
        }

        if (thankyou_dialog_layout.getWindow() != null) {
            thankyou_dialog_layout.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        View dialogView = getLayoutInflater().inflate(R.layout.thankyou_test, null);
        TextView text_thankyou = dialogView.findViewById(R.id.text_thankyou);
        TextView successfully_submitted_text = dialogView.findViewById(R.id.successfully_submitted_text);
        TextView txt_all_the_best = dialogView.findViewById(R.id.txt_all_the_best);
        TextView txt_ok = dialogView.findViewById(R.id.txt_ok);
        thankyou_dialog_layout.setContentView(dialogView);
        thankyou_dialog_layout.setCancelable(false);
        thankyou_dialog_layout.show();
        text_thankyou.setText(LanguageConstants.thank_you+"!");
        successfully_submitted_text.setText(LanguageConstants.test_submitted_successfully);
        txt_all_the_best.setText(LanguageConstants.all_the_best);
        txt_ok.setText(LanguageConstants.ok_small);

        final Dialog finalThankyou_dialog_layout= thankyou_dialog_layout;
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SubmitTest().execute();
                finalThankyou_dialog_layout.dismiss();
            }
        });
    }

    /*** Class used to make the Submit test call to the server.
     */
    private class SubmitTest extends AsyncTask<Void, Void, Void> {
        /**
         * Response body; it stays empty when the post throws, and onPostExecute then shows the
         * generic error message.
         */
        private String result = "";
        private String checkSum = "";
        /**
         * Read from the intent's TEST_SERVICE_TYPE extra when present.
         */
        private String services_test = "";

        private Dialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A progress loader covers the screen while the request runs and is hidden first in
            // onPostExecute.
            progressDialog = UtilCommon.showProgressLoader(TakeTestActivity.this);
        }

        @Override
        protected Void doInBackground(Void... params) {

            if (getIntent().getStringExtra(PPUConstants.TEST_SERVICE_TYPE) != null) {
                services_test = getIntent().getStringExtra(PPUConstants.TEST_SERVICE_TYPE);
            }

            int seconds = ((time_of_test % 86400) % 3600) % 60;
            int minutes = ((time_of_test % 86400) % 3600) / 60;
            int hours = (time_of_test % 86400) / 3600;
            int MOCKTEST_DURATION = (int) total_time_duration * 60;
            int mock_test_seconds = ((MOCKTEST_DURATION % 86400) % 3600) % 60;
            int mock_test_minutes = ((MOCKTEST_DURATION % 86400) % 3600) / 60;
            int mock_test_hours = (MOCKTEST_DURATION % 86400) / 3600;
            String time_taken = hours + ":" + minutes + ":" + seconds;
            String mock_test_time = mock_test_hours + ":" + mock_test_minutes + ":" + mock_test_seconds;

            // The checksum string joins fields with colons and depends on the test kind.
            // Topic-wise tests use user, student type, assign id, "0", the action, salt and key.
            // Others use assign id, user, student type, start time and the action, then the course
            // id (except for EYSE), salt and key. The whole string is upper-cased and hashed with
            // MD5.
            String sMD5Value;
            if (mIsTopicWiseTest) {
                sMD5Value = (pref.getString(PPUConstants.USERID, "") + ":" + PPUConstants.student_type + ":" + mTestAssignId + ":0:submit_chapter_test:" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC).toUpperCase();
            } else if(!isCustomTest && !isPredefinedTest)  {
                if (isEyseTest) {
                    sMD5Value = mTestAssignId + "" + ":" + pref.getString(PPUConstants.USERID, "") + "" + ":" + PPUConstants.student_type  + ":" + test_start_time + ":submit_jee_test:EYSE_SALT_PLACEHOLDER:EYSE_API_KEY_PLACEHOLDER";
                } else {
                    sMD5Value=mTestAssignId + ":" + pref.getString(PPUConstants.USERID, "") + ":" + PPUConstants.student_type + ":" + test_start_time + ":submit_jee_test:" + courseTypeId + ":" + PPUConstants.SALT_EMSCC2 + ":" + PPUConstants.API_KEY_EMSCC2;
                }
            } else {
                sMD5Value=mTestAssignId + ":" + pref.getString(PPUConstants.USERID, "") + ":" + PPUConstants.student_type + ":" + test_start_time + ":submit_jee_test:" + courseTypeId + ":" + PPUConstants.COMMON_SALT + ":COMMON_API_KEY_PLACEHOLDER";
            }
            String md5EncryptedString = WebUtils.getMD5EncryptedString(sMD5Value.toUpperCase());
            JSONObject jsonObject;
            // EYSE tests build answers from each question's selected option position; all other
            // tests build them from the attempted maps.
            if (isEyseTest) {
                jsonObject = make_json_objectAdvance(md5EncryptedString);
            } else {
                jsonObject = submitTestJsonObject(md5EncryptedString);
            }
            try {
                String wsUrl;
                // Predefined and custom tests post to one address, EYSE tests to another, and all
                // remaining tests to a third; the request body is the same JSON either way.
                if (isPredefinedTest || isCustomTest) {
                    wsUrl = PPUConstants.CUSTOM_TEST_BASE_URL_OLD;
                    StaticUtilCommon.printLog("EM",
                            "Test_type isCustomTest " + isCustomTest + " isPredefinedTest  " + isPredefinedTest);
                    result = WebUtils.getPostResponce(jsonObject.toString(), wsUrl);
                } else {
                    if (isEyseTest) {//for eyse student only
                        wsUrl = PPUConstants.STAGE_LEARNING_URL;
                        result = WebUtils.getPostResponce(jsonObject.toString(), wsUrl);
                    } else {
                        wsUrl = PPUConstants.DASHBOARD_IIT_JEE_ADVANCE2;
                        result = WebUtils.getPostResponce(jsonObject.toString(), wsUrl);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            System.out.println("Mock result " + result);
            System.out.println("Mock result " + jsonObject);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            UtilCommon.hideProgressLoader(progressDialog);

            // Only a response that parses and has status "1" leads to a report. A missing status
            // or any other status shows a retry message, and an empty response shows a generic
            // error.
            if (result != null && !result.isEmpty()) {
                JSONObject startTestViaMockPaperJson = null;
                String resAutoId = null;
                try {
                    startTestViaMockPaperJson = new JSONObject(result);
                    if (startTestViaMockPaperJson.has("res_auto_id")) {
                        resAutoId = startTestViaMockPaperJson.optString("res_auto_id");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (startTestViaMockPaperJson != null && startTestViaMockPaperJson.has("status")) {

                    if (startTestViaMockPaperJson.optString("status").equals("1")) {
                        if (IsWeeklyTest) {

                            // Weekly reports use paper type "10", or the intent's paper type for
                            // crash-course weekly tests. The report screen opens, and this one
                            // finishes, only when the fetched report has status 1.
                            String paperType = "10";
                            if (isCrashCourseWeeklyTest) {
                                paperType = crashCoursePaperType;
                            }
                            language = "";
                            // The report language is the id of the paper's first language, or ""
                            // when any step of that chain is missing.
                            if (mockTestIItAdvance.getPaperJson() != null && mockTestIItAdvance.getPaperJson().getPaperLanguage() != null &&
                                    mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0) != null && mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0).getLanguageId() != null) {
                                language = String.valueOf(mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0).getLanguageId());
                            }
                            String assignId = mTestAssignId;

                            //set data for  report api
                            String finalPaperType = paperType;
                            IfaceReportDataWeeklyAdvance ifaceReportDataWeeklyAdvance = new IfaceReportDataWeeklyAdvance() {
                                @Override
                                public void getReportListWeeklyModel(ReportListWeeklyTestModel reportListWeeklyTestModel) {
                                    if (reportListWeeklyTestModel != null && reportListWeeklyTestModel.getStatus() == 1) {
                                        Intent intent = new Intent(TakeTestActivity.this, WeeklyTestReportActivity.class);
                                        intent.putExtra("REPORT_LIST_WEEKLY_REPORT", reportListWeeklyTestModel);
                                        intent.putExtra("is_weekly_test", true);
                                        intent.putExtra("paper_type_key", finalPaperType);
                                        intent.putExtra("Question_Report", "view_analysis_report");
                                        intent.putExtra("crash_course_weekly_test_key", isCrashCourseWeeklyTest);
                                        intent.putExtra("language",language);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            };

                            new GetMockWeeklyTestReportData(TakeTestActivity.this, paperType, assignId, ifaceReportDataWeeklyAdvance).getWeeklyTestReport();

                        } else {
                            // Mock tests fetch the report with paper type "13" and open the mock
                            // report screen when it has status 1.
                            if (isMockTest) {
                                language = "";
                                if (mockTestIItAdvance.getPaperJson() != null && mockTestIItAdvance.getPaperJson().getPaperLanguage() != null &&
                                        mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0) != null && mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0).getLanguageId() != null) {
                                    language = String.valueOf(mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0).getLanguageId());
                                }
                                String assignId = mTestAssignId;

                                //set data for mock test report api
                                IfaceReportDataWeeklyAdvance ifaceReportDataWeeklyAdvance = new IfaceReportDataWeeklyAdvance() {
                                    @Override
                                    public void getReportListWeeklyModel(ReportListWeeklyTestModel reportListWeeklyTestModel) {
                                        if (reportListWeeklyTestModel != null && reportListWeeklyTestModel.getStatus() == 1) {
                                            Intent intent = new Intent(TakeTestActivity.this, MockTestReportActivity.class);
                                            intent.putExtra("REPORT_MOCK_TEST", reportListWeeklyTestModel);
                                            intent.putExtra("IS_MOCK_TEST_REPORT", isMockTest);
                                            intent.putExtra("IS_PREDEFINED_TEST_REPORT", isPredefinedTest);
                                            intent.putExtra("IS_CUSTOM_TEST_REPORT", isCustomTest);
                                            intent.putExtra("PAPER_TYPE", "13");
                                            intent.putExtra("language",language);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                            finish();
                                        }
                                    }
                                };

                                new GetMockWeeklyTestReportData(TakeTestActivity.this, "13", assignId, ifaceReportDataWeeklyAdvance).getWeeklyTestReport();
                            } else {
                                // Predefined tests use paper type "23" and custom tests "21"; both
                                // also pass the res_auto_id from the submit response to the report
                                // request and the report screen.
                                if (isPredefinedTest || isCustomTest) {
                                    String paperType = "23";
                                    if (isPredefinedTest) {
                                        paperType = "23";
                                    } else {
                                        paperType = "21";
                                    }
                                    language = "";
                                    if (mockTestIItAdvance.getPaperJson() != null && mockTestIItAdvance.getPaperJson().getPaperLanguage() != null &&
                                            mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0) != null && mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0).getLanguageId() != null) {
                                        language = String.valueOf(mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0).getLanguageId());
                                    }
                                    String assignId = mTestAssignId;
                                    //set data for mock test report api
                                    String finalPaperType = paperType;
                                    String finalResAutoId = resAutoId;
                                    IfaceReportDataWeeklyAdvance ifaceReportDataWeeklyAdvance = new IfaceReportDataWeeklyAdvance() {
                                        @Override
                                        public void getReportListWeeklyModel(ReportListWeeklyTestModel reportListWeeklyTestModel) {
                                            if (reportListWeeklyTestModel != null && reportListWeeklyTestModel.getStatus() == 1) {
                                                Intent intent = new Intent(TakeTestActivity.this, MockTestReportActivity.class);
                                                intent.putExtra("REPORT_MOCK_TEST", reportListWeeklyTestModel);
                                                intent.putExtra("RE_AUTO_ASSIGN_ID", finalResAutoId);
                                                intent.putExtra("IS_PREDEFINED_TEST_REPORT", isPredefinedTest);
                                                intent.putExtra("IS_CUSTOM_TEST_REPORT", isCustomTest);
                                                intent.putExtra("PAPER_TYPE", finalPaperType);
                                                intent.putExtra("language",language);
                                                startActivity(intent);
                                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                                finish();
                                            }
                                        }
                                    };

                                    new GetMockWeeklyTestReportData(TakeTestActivity.this, paperType, assignId, resAutoId, ifaceReportDataWeeklyAdvance).getWeeklyTestReport();

                                } else if (isPreviousTest || isTopicLiveLec) {
                                    language = "";
                                    String paperId = "";
                                    if (mockTestIItAdvance.getPaperJson() != null && mockTestIItAdvance.getPaperJson().getPaperLanguage() != null &&
                                            mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0) != null && mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0).getLanguageId() != null) {
                                        language = String.valueOf(mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0).getLanguageId());
                                    }
                                    if (mockTestIItAdvance.getPaperId() != null) {
                                        paperId = String.valueOf(mockTestIItAdvance.getPaperId());
                                    }
                                    Intent reportTest = new Intent(TakeTestActivity.this, PypTopicTestReportActivity.class);
                                    reportTest.putExtra("auto_assign_id", mTestAssignId);
                                    if (isPreviousTest) {
                                        reportTest.putExtra("IS_PREVIOUS_YEAR_PAPER_KEY", true);
                                        reportTest.putExtra("courseID", String.valueOf(courseTypeId));
                                    } else if (isTopicLiveLec) {
                                        reportTest.putExtra("is_topic_live_lec", true);
                                        reportTest.putExtra("chapter_name", chapter_name);
                                    }
                                    reportTest.putExtra("language", language);
                                    reportTest.putExtra("paperId", paperId);
                                    startActivity(reportTest);
                                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                    finish();
                                } else if (isEyseTest) {
                                    finish();
                                    takeEyseSurvey();
                                }
                            }


                        }
                    } else {
                        Custom_Toast.sucess_pop_up(TakeTestActivity.this, LanguageConstants.could_not_submit_test_please_try_again, 7, 0);
                    }
                } else {
                    Custom_Toast.sucess_pop_up(TakeTestActivity.this, LanguageConstants.could_not_submit_test_please_try_again, 7, 0);
                }
            } else {
                Custom_Toast.sucess_pop_up(TakeTestActivity.this, LanguageConstants.something_going_to_wrong, 7, 0);
            }
        }
    }

    public JSONObject submitTestJsonObject(String md5EncryptedString) {
        // Header fields follow the test kind. Topic-wise tests send a chapter-test action with
        // auto_save "0"; others send the assign id, start time and a submit action, adding
        // course_flag for non-EYSE tests and app name and platform for EYSE tests.
        JSONObject jsonObject = new JSONObject();
        ArrayList<ModelReviewQuestion> aList = new ArrayList<ModelReviewQuestion>();

        aList.addAll(Singleton.getInstance().modelReviewQuestionArrayList.values());
        try {

            if (mIsTopicWiseTest) {
                jsonObject.put("student_id", pref.getString(PPUConstants.USERID, ""));
                jsonObject.put("jee_detail_id", mTestAssignId);
                jsonObject.put("auto_save", "0");
                jsonObject.put("student_type", Integer.parseInt(PPUConstants.student_type));
                jsonObject.put("action", "submit_chapter_test");
                jsonObject.put("checksum", md5EncryptedString);
            } else {
                jsonObject.put("assign_auto_id", mTestAssignId);
                jsonObject.put("user_id", pref.getString(PPUConstants.USERID, ""));
                jsonObject.put("student_type", Integer.parseInt(PPUConstants.student_type));
                jsonObject.put("student_start_test_time", test_start_time);
                if (!isEyseTest) {
                    jsonObject.put("course_flag", courseTypeId);
                }
                if (isEyseTest) {
                    jsonObject.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                    jsonObject.put("platform", "android");
                }

                jsonObject.put("action", "submit_jee_test");
                jsonObject.put("checksum", md5EncryptedString);
            }

            long timeTakeAll = 0;
            JSONArray questionAnswers = new JSONArray();
            // One entry per question in paper order. Answered questions are those whose 1-based
            // number is in attempted_question_id.
            for (int i = 0; i < questionDataArrayListIITJeeAdvance.size(); i++) {
                JSONObject questionAnswersObject = new JSONObject();
                JSONArray answerArrayObject = new JSONArray();
                if (attempted_question_id.containsKey(i + 1)) {
                    questionAnswersObject.put("question_id", attempted_question_id.get(i + 1));
                    // Turns the stored list string back into an array: "[a, b]" loses its brackets
                    // and quotes, splits on commas and is trimmed to ["a", "b"].
                    String optionId = attempted_answer_id.get(i + 1).replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");
                    String[] s = optionId.split(",");
                    for (int j = 0; j < s.length; j++) {
                        answerArrayObject.put(s[j].trim());
                    }
                    questionAnswersObject.put("answer", answerArrayObject);
                    // Milliseconds become whole seconds; a missing or unparsable time is caught
                    // and sent as 0.
                    long timeTaken = 0l;
                    try {
                        timeTaken = Long.parseLong(timeTakenPerQuestion.get(i));
                        timeTaken = timeTaken / 1000;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    questionAnswersObject.put("time_taken", timeTaken);
                    timeTakeAll = timeTakeAll + timeTaken;

                    // Questions with these service ids or this template id carry typed answers, so
                    // userAnswerText is sent when a typed value exists, and as "" for unanswered
                    // ones.
                    if (questionDataArrayListIITJeeAdvance.get(i).getQuestionServiceId().equals("34021") || questionDataArrayListIITJeeAdvance.get(i).getQuestionServiceId().equals("49062")
                            || questionDataArrayListIITJeeAdvance.get(i).getQuestionTemplateId().equals("194")) {
                        if (attempted_answer_id_integer.get(i + 1) != null) {
                            questionAnswersObject.put("userAnswerText", attempted_answer_id_integer.get(i + 1));
                        }
                    }
                } else {
                    questionAnswersObject.put("question_id", questionDataArrayListIITJeeAdvance.get(i).getQuestionId());
                    questionAnswersObject.put("answer", answerArrayObject);
                    if (questionDataArrayListIITJeeAdvance.get(i).getQuestionServiceId().equals("34021") || questionDataArrayListIITJeeAdvance.get(i).getQuestionServiceId().equals("49062")
                            || questionDataArrayListIITJeeAdvance.get(i).getQuestionTemplateId().equals("194")) {
                        questionAnswersObject.put("userAnswerText", "");
                    }
                    // Unanswered questions get a time only when visited_Question has an entry
                    // for this question and the time map has a value; otherwise 0 is sent.
                    if (visited_Question.containsKey(i + 1)) {
                        long timeTaken = 0l;
                        try {
                            timeTaken = Long.parseLong(timeTakenPerQuestion.get(i));
                            timeTaken = timeTaken / 1000;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (timeTakenPerQuestion.containsKey(i)) {
                            questionAnswersObject.put("time_taken", timeTaken);
                            timeTakeAll = timeTakeAll + timeTaken;
                        } else {
                            questionAnswersObject.put("time_taken", 0);
                            timeTakeAll = timeTakeAll + 0;
                        }

                    } else {
                        questionAnswersObject.put("time_taken", 0);
                        timeTakeAll = timeTakeAll + 0;
                    }
                }
                questionAnswers.put(i, questionAnswersObject);
            }

            // The summed seconds are formatted by stringForTime before being sent.
            jsonObject.put("time_taken", stringForTime(timeTakeAll));
            jsonObject.put("question_answer", questionAnswers);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String stringForTime(long timeSeconds) {
        // Formats whole seconds: 3725 becomes "1:02:05", and 125 becomes "02:05" because the hour
        // part is dropped when zero. Digits follow the default locale.
        StringBuilder mFormatBuilder;
        Formatter mFormatter;

        int totalSeconds = (int) (timeSeconds);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    public JSONObject make_json_objectAdvance(String sMD5Value) {
        // EYSE submission body. The header depends on the topic-wise flag as in
        // submitTestJsonObject, while each answer comes from the question's selected option
        // position.
        JSONObject requestBody = new JSONObject();
        try {
            ArrayList<ModelReviewQuestion> aList = new ArrayList<ModelReviewQuestion>();
            if (Singleton.getInstance().modelReviewQuestionArrayList != null) {
                aList.addAll(Singleton.getInstance().modelReviewQuestionArrayList.values());
            }

            if (mIsTopicWiseTest) {
                requestBody.put("student_id", pref.getString(PPUConstants.USERID, ""));
                requestBody.put("jee_detail_id", mTestAssignId);
                requestBody.put("auto_save", "0");
                requestBody.put("student_type", Integer.parseInt(PPUConstants.student_type));
                requestBody.put("action", "submit_chapter_test");
                requestBody.put("checksum", sMD5Value);
            } else {
                requestBody.put("assign_auto_id", mTestAssignId);
                requestBody.put("user_id", pref.getString(PPUConstants.USERID, ""));
                requestBody.put("student_type", Integer.parseInt(PPUConstants.student_type));
                requestBody.put("student_start_test_time", test_start_time);
                if (isEyseTest) {
                    requestBody.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                    requestBody.put("platform", "Android");

                } else {
                    requestBody.put("course_flag", 0);
                }

                requestBody.put("action", "submit_jee_test");
                requestBody.put("checksum", sMD5Value);
            }

            JSONArray questionAnswers = new JSONArray();
            for (int i = 0; i < questionDataArrayListIITJeeAdvance.size(); i++) {
                JSONObject questionAnswersObject = new JSONObject();
                JSONArray answerArrayObject = new JSONArray();
                questionAnswersObject.put("question_id", dataList.get(i).getQuestionData().getQuestionId());
                // A selected position is turned into that option's id. Position 2 sends
                // options[2]'s id with the stored milliseconds divided by 1000, while -1 sends an
                // empty answer and time 0.
                if (questionDataArrayListIITJeeAdvance.get(i).getSelectedOptionPostion() != -1) {
                    if (dataList != null && dataList.size() > 0) {
                        answerArrayObject.put(dataList.get(i).getOptionData().getOptions().get(questionDataArrayListIITJeeAdvance.get(i).getSelectedOptionPostion()).getOptionId());
                        questionAnswersObject.put("answer", answerArrayObject);
                    }
                    long timeTaken = 0l;
                    try {
                        if (timeTakenPerQuestion != null && timeTakenPerQuestion.get(i) != null) {
                            timeTaken = Long.parseLong(timeTakenPerQuestion.get(i));
                        }
                        timeTaken = timeTaken / 1000;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    questionAnswersObject.put("time_taken", timeTaken);

                } else {
                    questionAnswersObject.put("answer", answerArrayObject);
                    questionAnswersObject.put("time_taken", 0);
                }
                questionAnswers.put(i, questionAnswersObject);

            }
            requestBody.put("question_answer", questionAnswers);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestBody;
    }

    private class TestStatusUpdate extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {

            // Marks the assignment as attempted on the server. The checksum string is assign id,
            // user, student type, the action, salt and key, upper-cased and hashed with MD5; EYSE
            // tests use their own salt and key.
            String result = "";
            String SALT_EMSCC;
            String API_KEY_EMSCC;

            if (isEyseTest) {//for eyse test checksum
                SALT_EMSCC = "EYSE_SALT_PLACEHOLDER";
                API_KEY_EMSCC = "EYSE_API_KEY_PLACEHOLDER";
            } else {
                SALT_EMSCC = PPUConstants.SALT_EMSCC;
                API_KEY_EMSCC = PPUConstants.API_KEY_EMSCC;
            }

            String sMD5Value = (mTestAssignId + ":" + pref.getString(PPUConstants.USERID, "") + ":" + PPUConstants.student_type + ":" + "update_attempt_status" + ":" + SALT_EMSCC + ":" + API_KEY_EMSCC).toUpperCase();
            String checkSumMain = WebUtils.getMD5EncryptedString(sMD5Value);

            Log.e("checksum", checkSumMain);
            JSONObject JsonObject = new JSONObject();
            try {
                JsonObject.put("assign_auto_id", mTestAssignId);

                JsonObject.put("student_type", Integer.parseInt(PPUConstants.student_type));
                JsonObject.put("action", "update_attempt_status");
                JsonObject.put("checksum", checkSumMain);

                String url;
                // EYSE tests send the user as student_id to their own address; others send user_id
                // to the dashboard address.
                if (isEyseTest) {
                    url = PPUConstants.STAGE_LEARNING_URL;
                    JsonObject.put("student_id", pref.getString(PPUConstants.USERID, ""));
                } else {
                    JsonObject.put("user_id", pref.getString(PPUConstants.USERID, ""));
                    url = PPUConstants.DASHBOARD_IIT_JEE_ADVANCE;
                }
                result = WebUtils.getPostResponce(JsonObject.toString(), url);
                System.out.println("Mock result " + result);
                System.out.println("Mock result " + JsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // The response is not used.
            super.onPostExecute(result);
        }
    }

    private class GetTest extends AsyncTask<Void, Void, MockTestPO> {

        @Override
        protected MockTestPO doInBackground(Void... params) {
            // Parses the static paper JSON off the main thread; the view work waits for
            // onPostExecute.
            mockTestIItAdvance = new IItJeeAdvanceModel();

            mockTestIItAdvance = WebUtils.getMockTestIITJEEAdvance(GetQuestionsData.questiondata);
            return mockTestPO;
        }

        @Override
        protected void onPostExecute(MockTestPO result) {
            super.onPostExecute(result);

            setDataIITJEEAdvance(mockTestIItAdvance);
            // The attempt status is never sent for demo tests. It is also skipped for predefined
            // tests, unless they are EYSE tests that are not being resumed; every other test sends
            // it.
            if ((!isPredefinedTest || (!isEyseResumeTest && isEyseTest)) && !isEyseDemoTest) {
                new TestStatusUpdate().execute();
            }

        }
    }

    /**
     * Starts from the intent and is replaced in setDataIITJEEAdvance; every submit, status and
     * report call uses it.
     */
    private String mTestAssignId = "";
    private boolean isTopicLiveLec;
    private boolean isEnglish;

    private void dialogPausedTest(Context context, String tag) {
        Dialog dialog_paused = null;
        // Non-cancelable pause dialog. The circle and the resume button both restart the countdown
        // from timeRemaining and the chronometer, while abort closes the activity without
        // submitting.
        if (isTablet(context)) {
            dialog_paused = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog_tab2);
        } else {
            dialog_paused = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog);
        }
        if (dialog_paused.getWindow() != null) {
            dialog_paused.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        View view_paused = getLayoutInflater().inflate(R.layout.iiit_jee_paused_time_layout, null);
        dialog_paused.setContentView(view_paused);
        dialog_paused.setCancelable(false);
        dialog_paused.show();
        TextView txt_end_practice = view_paused.findViewById(R.id.txt_end_practice);
        TextView resume_layout = view_paused.findViewById(R.id.resume_layout);
        ImageView circle_img = view_paused.findViewById(R.id.circle_img);
        TextView txtcreate = view_paused.findViewById(R.id.txtcreate);
        TextView out_of_time_txt = view_paused.findViewById(R.id.out_of_time_txt);

        txtcreate.setText(LanguageConstants.test_paused);
        txt_end_practice.setText(LanguageConstants.abort);
        resume_layout.setText(LanguageConstants.resume);

        final Dialog finaldialog_paused = dialog_paused;
        circle_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    countDownTimer = new MyCountDownTimer(timeRemaining, 1000);//resume on pause state
                    countDownTimer.start();
                    finaldialog_paused.dismiss();
                    pausedImg.setImageResource(R.drawable.ic_test_pause);
                    animateView(pausedImg);
                    if (mQuestionsPagerAdapter != null) {
                        mQuestionsPagerAdapter.resetChronometer(mQuestionsViewPager, timeTakenPerQuestion, false);
                        mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
                    }

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        resume_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    countDownTimer = new MyCountDownTimer(timeRemaining, 1000);//resume on pause state
                    countDownTimer.start();
                    finaldialog_paused.dismiss();
                    pausedImg.setImageResource(R.drawable.ic_test_pause);
                    animateView(pausedImg);
                    if (mQuestionsPagerAdapter != null) {
                        mQuestionsPagerAdapter.resetChronometer(mQuestionsViewPager, timeTakenPerQuestion, false);
                        mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
                    }

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        txt_end_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finaldialog_paused.dismiss();
                finish();
            }
        });
        animateView(circle_img);
        txtcreate.setText(LanguageConstants.test_paused);
        out_of_time_txt.setVisibility(View.GONE);
        resume_layout.setText(LanguageConstants.resume);
        txt_end_practice.setText(LanguageConstants.abort);

        final Dialog finalDialog_paused = dialog_paused;
        // Every key, including Back, is consumed (returns true), so the pause dialog can only be
        // closed through its own buttons.
        dialog_paused.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    finalDialog_paused.setCancelable(false);
                return true;

            }
        });
    }

    /**
     * Counts large and extra-large screens as tablets.
     */
    public boolean isTablet(Context context) {
        // Masks the screen-layout size bits from the current configuration.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag makes onResume start a new countdown from the last tick's timeRemaining; the
        // current timer and the per-question timer stop here.
        resumeTest = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mPauseTime = timeRemaining - SystemClock.elapsedRealtime();
        if (mQuestionsPagerAdapter != null) {
            mQuestionsPagerAdapter.pauseTestTimer();
        }

        // For EYSE tests, a notification warns the user when another package is on top.
        if (isApplicationSentToBackground(this)) {
            if (isEyseTest) {
                showNotification();
            }
        }
    }

    public boolean isApplicationSentToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares the package of the top task's top activity with this app's package; with no
        // task reported, it answers false.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    private void showNotification() {
        NotificationUtils notificationUtils = new NotificationUtils(this);
        notificationUtils.showNotificationMessage("", "It seems like you are trying to leave the screen. Doing this might end your test");
    }

    private void animateView(View view) {
        Animation simpleAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out_in);
        view.startAnimation(simpleAnimation);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the test directly; it opens the end-test confirmation.
        showEndTestDialog();
    }

    private long mPauseTime;
    private String mTopicName = "";
    private QuestionPagerFragment mQuestionsPagerAdapter;
    /**
     * Milliseconds left at the last tick; pause, resume and onResume all start new countdowns from
     * it.
     */
    private long timeRemaining;
    /**
     * Initial countdown length in milliseconds, set in setDataIITJEEAdvance.
     */
    private long startTime;
    // countdown interval is 1 second.
    private final long interval = 1 * 1000;
    private UtilCommon utilCommon;
    private Dialog dialogPause;
    /**
     * Replaced by a new instance on each resume, since a cancelled CountDownTimer cannot be
     * restarted.
     */
    private CountDownTimer countDownTimer;
    private boolean resumeTest = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Empties the static paper JSON so that a later instance does not parse this paper again
        // when its fields are initialised.
        if (GetQuestionsData.questiondata != null) {
            if (!GetQuestionsData.questiondata.isEmpty()) {
                GetQuestionsData.questiondata = "";
            }
        }
    }

    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            // When time runs out, the elapsed seconds become total_time × 60. A demo shows its
            // finish dialog and stops there; other tests show the time's-up dialog only while the
            // window is visible.
            if (total_time != null && !total_time.isEmpty() && !total_time.equalsIgnoreCase("null")) {
                time_of_test = Integer.parseInt(total_time) * 60;
            }
            timerText.setText("00:00");
            if (isEyseTest) {
                hurryUpTimer.setVisibility(View.GONE);
            }
            if (isEyseDemoTest) {
                finishEyseDemoTestDailog();
                return;
            }

            if (TakeTestActivity.this != null && TakeTestActivity.this.getWindow().getDecorView().getRootView().isShown()) {
                showTimesUpDialog();
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // One tick is one second. The display uses total minutes and the seconds within the
            // minute, unpadded, so 125000 ms shows "2:5" and 3,725,000 ms shows "62:5".
            time_of_test = time_of_test + 1;
            dummy_timer = dummy_timer + 1;
            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
            timerText.setText(minutes + ":" + seconds);

            // In a real EYSE test the hurry-up banner appears once fewer than 5 whole minutes
            // remain and updates on each tick.
            if (isEyseTest && !isEyseDemoTest) {
                if (minutes < 5 || minutes < 5) {
                    hurryUpTimer.setVisibility(View.VISIBLE);
                    hurryUpTextTimer.setText(minutes + " min " + seconds + " sec left");

                }
            }

            timeRemaining = millisUntilFinished;

        }
    }

    private int dummy_timer;
    /**
     * Used as the single category name for topic-wise tests.
     */
    private String subjectName;

    private void checkVisibiltyNextPrevBtn() {
        // A one-question paper hides both buttons and resets the End label; otherwise the last
        // page hides Next, the first hides Previous, and middle pages show both.
        if (questionDataArrayListIITJeeAdvance != null && questionDataArrayListIITJeeAdvance.size() > 0) {
            if (mQuestionsViewPager.getCurrentItem() == questionDataArrayListIITJeeAdvance.size() - 1 && mQuestionsViewPager.getCurrentItem() == 0) {
                mPreviousButton.setVisibility(View.INVISIBLE);
                mNextButton.setVisibility(View.INVISIBLE);
                mEndButton.setText(LanguageConstants.end_test);
            } else if (mQuestionsViewPager.getCurrentItem() == questionDataArrayListIITJeeAdvance.size() - 1) {
                mNextButton.setVisibility(View.INVISIBLE);
                mPreviousButton.setVisibility(View.VISIBLE);
            } else if (mQuestionsViewPager.getCurrentItem() == 0) {
                mPreviousButton.setVisibility(View.INVISIBLE);
                mNextButton.setVisibility(View.VISIBLE);
            } else {
                mPreviousButton.setVisibility(View.VISIBLE);
                mNextButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showHaveQuestionReviewDialog() {

        Dialog have_any_question_review = null;
        if (isTablet(getApplication())) {
            have_any_question_review = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog_tab2);
        } else {
            have_any_question_review = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog);
        }

        if (have_any_question_review.getWindow() != null) {
            have_any_question_review.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        View view = getLayoutInflater().inflate(R.layout.nd_question_review_dialog, null);
        have_any_question_review.setContentView(view);
        have_any_question_review.setCancelable(false);
        have_any_question_review.show();
        Button yes_text_btn = view.findViewById(R.id.yes_text_btn);
        Button no_text_button = view.findViewById(R.id.no_text_button);
        TextView out_of_time_txt = have_any_question_review.findViewById(R.id.out_of_time_txt);

        out_of_time_txt.setText(LanguageConstants.you_have_question_pending_in_review_stage_are_you_want_to_submit_the_test);
        yes_text_btn.setText(LanguageConstants.yes);
        no_text_button.setText(LanguageConstants.no);

        final Dialog finalHave_any_question_review = have_any_question_review;
        no_text_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReview();
                finalHave_any_question_review.dismiss();
            }
        });

        yes_text_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReviewTestSummaryDialog();
                finalHave_any_question_review.dismiss();
            }
        });
    }

}
