/*
 * Runs a timed adaptive test. A background task parses the paper JSON from a shared static string.
 * Each press of Next grades the question against the paper's right-answer object, stores a
 * response entry in questionAnswerArray and posts the 1/0 result to the IRT service, whose reply
 * names the next question. When that service fails or names none, questions come from a local pool
 * map instead. A whole-paper countdown and a per-question stopwatch stop and restart around pause
 * and resume. Submission pads unvisited questions, posts all answers with a checksum and opens a
 * report screen chosen by intent flags.
 */
package com.Mivinex.neetaiimspreparation.adaptive_irt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.TestPrepDashboardFragment;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.ReportQuestionare.Adapter.ReportQuestionareAdapter;
import com.Mivinex.neetaiimspreparation.TakeTest.GetQuestionsData;
import com.Mivinex.neetaiimspreparation.TakeTest.ReviewTestActivity;
import com.Mivinex.neetaiimspreparation.TakeTest.WebViewHtml;
import com.Mivinex.neetaiimspreparation.TakeTest.adapters.CategoryAdapter;
import com.Mivinex.neetaiimspreparation.TestReports.MockTestReportActivity;
import com.Mivinex.neetaiimspreparation.TestReports.PypTopicTestReportActivity;
import com.Mivinex.neetaiimspreparation.TestReports.WeeklyTestReportActivity;
import com.Mivinex.neetaiimspreparation.TestReports.interfaces.IfaceReportDataWeeklyAdvance;
import com.Mivinex.neetaiimspreparation.TestReports.models.ReportListWeeklyTestModel;
import com.Mivinex.neetaiimspreparation.TestReports.tasks.GetMockWeeklyTestReportData;
import com.Mivinex.neetaiimspreparation.adaptive_irt.interfaces.TimesUpListener;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.Data;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.IItJeeAdvanceModel;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.Option;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.OptionData;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.PaperJson;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.QuestionData;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.Questioncategory;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.SubCategoryDetail;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.widgets.SITabView;
import com.Mivinex.neetaiimspreparation.widgets.StepIndicatorTabView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for clicks, the countdown callbacks, the typed integer answer
 * and the report-reason adapter; the gesture and category callbacks it implements do nothing. Its
 * state lives in fields shared between the main thread, the AsyncTask background methods and the
 * WebView script bridge, so the order in which those tasks finish decides what the fields hold.
 */
public class IrtModelTakeTestActivity extends AppCompatActivity implements TimesUpListener, View.OnClickListener, GestureDetector.OnGestureListener, CategoryAdapter.CategoryListener, TextWatcher, ReportQuestionareAdapter.ReportQuestionareListener {
    /**
     * One WebView shows every question; setWebView configures it once and later questions only
     * reload its HTML.
     */
    WebView webViewOption;
    private Button btn_submit;
    Dialog submitReportQuestionareDialog;
    Dialog reportQuestionareDialog;
    private EditText edtText;
    private TextView report_text, text_message;
    private String service_id;
    private TextView mNextButton;
    private TextView mEndButton;
    private TextView mReview;
    private TextView timerText, reportissue;
    private StepIndicatorTabView indicator;
    private LinearLayout category_layout;
    private TextView category_txt;
    private TextView marks_txt;
    /**
     * Starts true and is set false for good by irtServerFailure, after which moveToNextScreen
     * stops calling the IRT service and serves questions from hashMapArrayList.
     */
    private boolean isIrtTestRunning = true;
    /**
     * Student category id of the shown question, sent as test_id to the IRT service and folded
     * into its checksum; setQuestionsData uses "0" for the first question when the id is blank.
     */
    private String current_test_id;
    private boolean IsWeeklyTest;
    private boolean isTopicLiveLec;
    private boolean isMockTest;
    private String chapter_name;
    private ContentLoadingProgressBar mProgressSquare;
    private ImageView pausedImg;
    private long mPauseTime;
    private UtilCommon utilCommon;
    private int total_question;
    /**
     * Index of the shown question in dataList and in the parallel question list; showNextQuestion
     * moves it to wherever the next id is found, so it does not follow display order.
     */
    private int current_position;
    private int courseTypeId;
    /**
     * Count of questions left with a non-empty answer; together with skipped_count it feeds the
     * summary dialog.
     */
    private int question_attempted;
    /**
     * Number of questions moved past, starting at 0. It is the slot written in
     * questionAnswerArray, the indicator tab index and the key in timer_taken_per_qstn, and
     * reaching total_question ends the run.
     */
    private int question_count;
    /**
     * Questions left with no answer in the integer or single-choice branches of moveToNextScreen.
     */
    private int skipped_count;
    Dialog dialogpause;
    private long startTime;
    /**
     * Assignment id from the parsed paper; the submit, status-update and report checksums all
     * include it, so GetTest must have filled it before those tasks run.
     */
    private String mTestAssignId = "";
    private String paper_id;
    private String total_time;
    private String current_question_id;
    private LinearLayout contentLoadingLayout;
    private long total_time_duration;
    private String mTopicName = "";
    private String test_start_time = "";
    private EditText answerInteger;
    /**
     * Option index as a string, written by the page script through WebAppInterface.getvalue and
     * cleared after each graded question.
     */
    private String current_answer_web;
    private PaperJson paperJson;
    private IItJeeAdvanceModel mockTestIItAdvance;
    /**
     * Response entries for the submit request, one per question_count slot, later padded by
     * updateAllQuestion.
     */
    private JSONArray questionAnswerArray;
    /**
     * Whether the last graded question had an answer; showNextQuestion uses it to paint the
     * previous indicator tab as attempted.
     */
    private boolean isNotSkiped;
    private String reportQuestionareSelectedText = "", questionareComment = "";
    /**
     * 1 when the last graded answer matched the stored correct answer, 0 when not; sent as
     * user_response to the IRT service.
     */
    private int current_question_result;
    private CountDownTimer countDownTimer;
    private SharedPreferences pref;
    private String language = "";
    int data = 0;
    /**
     * Milliseconds left on the countdown, refreshed by each TimeRemaining callback; pause and
     * resume start a new countdown from this value.
     */
    private long timeRemaining;

    private TextView timer_quest_txt;
    private final long interval = 1 * 1000;
    /**
     * Elapsed milliseconds on the current question, last written by updateTimerThread and used as
     * time_taken, so it can lag the true time by up to one tick.
     */
    private long updatedTime = 0L;
    /**
     * uptimeMillis base for the stopwatch; reset on each Next and shifted back on resume so the
     * saved time carries over.
     */
    private long startTime_que = 0L;
    /**
     * Created with the activity on the main thread, so the stopwatch runnable posted to it runs on
     * the main thread and may touch views.
     */
    private Handler customHandler = new Handler();

    private String container_id;

    /**
     * Set by onPause so that onResume restarts the countdown that onPause cancelled; it is still
     * false on the first onResume after onCreate.
     */
    private boolean resumeTest;

    /**
     * Stopwatch reading per question_count slot, stored as a millisecond string and read back by
     * questionTimeListener after a pause.
     */
    private HashMap<Integer, String> timer_taken_per_qstn = new LinkedHashMap<>();
    /**
     * Parallel to dataList by index: entry k here holds the question part, and entry k of the
     * option list holds the options, of dataList item k.
     */
    private List<QuestionData> questionDataArrayListIITJeeAdvance = new ArrayList<>();
    private List<OptionData> optionDataArrayListIITJeeAdvance = new ArrayList<>();
    private List<Data> dataList;
    private List<Option> option;
    private HashMap<String, Integer> categoryStartPositions = new LinkedHashMap<>();
    private String subjectName;
    private String paperName;
    private String paperId;
    /**
     * Text typed in answerInteger, kept current by afterTextChanged and cleared after each graded
     * question.
     */
    private String current_answer_integer;
    /**
     * Ids the user has moved past with Next; matchQuestionId checks it so that updateAllQuestion
     * skips them when padding.
     */
    private List<String> attemptedQuestionId = new ArrayList<>();
    /**
     * Pool of questions not yet shown, keyed by id. The first question is removed at start, and
     * irtServerFailure takes and removes entries from it. As a HashMap, its iteration order is not
     * the paper order.
     */
    private HashMap<String, QuestionData> hashMapArrayList = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itr_);
        // Constructed only for its effect on this activity's window; the instance is not kept.
        new PreventScreenCapture(this);
        // Orientation is fixed for the whole test: landscape when Device_info reports a tablet,
        // portrait otherwise.
        if (Device_info.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        utilCommon = new UtilCommon(this);
        contentLoadingLayout = (LinearLayout) findViewById(R.id.content_loading_layout);
        webViewOption = (WebView) findViewById(R.id.question_web_view);
        pausedImg = (ImageView) findViewById(R.id.paused_img);
        mNextButton = (TextView) findViewById(R.id.next_button);
        mReview = (TextView) findViewById(R.id.btn_review);
        mEndButton = (TextView) findViewById(R.id.btn_end_test);
        timerText = (TextView) findViewById(R.id.timerText);
        indicator = (StepIndicatorTabView) findViewById(R.id.step_indicator);
        mProgressSquare = findViewById(R.id.progressBarCircular);
        category_layout = (LinearLayout) findViewById(R.id.category_layout);
        category_txt = (TextView) findViewById(R.id.category_text);
        marks_txt = (TextView) findViewById(R.id.marks_txt);
        answerInteger = findViewById(R.id.answerInteger);
        timer_quest_txt = (TextView) findViewById(R.id.txt_time);
        reportissue = (TextView) findViewById(R.id.reportissue);
        mReview.setText(LanguageConstants.review);
        mNextButton.setText(LanguageConstants.next);
        mEndButton.setText(LanguageConstants.end_test);
        reportissue.setText(LanguageConstants.Report_An_Issue);
        mNextButton.setOnClickListener(this);
        mEndButton.setOnClickListener(this);
        mReview.setOnClickListener(this);
        pausedImg.setOnClickListener(this);
        reportissue.setOnClickListener(this);
        // These extras decide which report screen SubmitTest opens later (weekly, topic live
        // lecture or mock); absent booleans default to false.
        if (getIntent() != null) {
            service_id = getIntent().getStringExtra("Service_Id_Practice_Test");
            chapter_name = getIntent().getStringExtra("chapter_name");
            isTopicLiveLec = getIntent().getBooleanExtra("is_topic_live_lec", false);
            IsWeeklyTest = getIntent().getBooleanExtra("IS_WEEKLY_TEST", false);
            paperId = getIntent().getStringExtra("paperId");
            isMockTest = getIntent().getBooleanExtra("is_mock_test", false);
        }
        courseTypeId = SharedPrefrences.getUserCourseID(this);
        pref = SharedPrefrences.getPreferences(this);
        // The field starts null on a new activity, so this creates the empty array that
        // moveToNextScreen writes into.
        if (questionAnswerArray == null)
            questionAnswerArray = new JSONArray();
        // Parsing runs off the main thread; its onPostExecute fills the screen and starts the
        // timers, so no question shows until it returns.
        new GetTest().execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears a shared flag on the Singleton before the step indicator is redrawn.
        Singleton.getInstance().changeTab = false;
        indicator.invalidate();
        // Only a resume that follows onPause restarts the countdown; on the first resume the
        // countdown is left to setQuestionsData.
        if (resumeTest) {
            resumeTest = false;
            try {
                startMainTimer(timeRemaining);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Routes the five tappable views; every case works on the question at current_position.
        switch (v.getId()) {
            case R.id.next_button:
                // Grades and records the current answer, then fetches the next question.
                moveToNextScreen();
                break;
            case R.id.btn_review:
                StaticUtilCommon.setFireBaseEvents("review_button", "When user click review button on weekly test screen", getClass().getSimpleName(), "");
                showReview();
                break;
            case R.id.btn_end_test:
                StaticUtilCommon.setFireBaseEvents("end_test_button", "when user clicks on End Test", getClass().getSimpleName(), "");
                // Shows the counts first; the test is sent only after the user confirms there and
                // then taps OK in the thank-you dialog.
                showReviewTestSummaryDialog();
                break;
            case R.id.paused_img:
                // Pausing stops both clocks. The countdown is cancelled here and the stopwatch
                // runnable is removed below; the pause dialog's resume path starts both again from
                // timeRemaining and from the saved per-question time.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                animateView(pausedImg);
                pausedImg.setImageResource(R.mipmap.chat_bot_pause);
                dialogPausedTest(IrtModelTakeTestActivity.this, "paused");
                mPauseTime = timeRemaining - (SystemClock.elapsedRealtime());
                customHandler.removeCallbacks(updateTimerThread);
                break;
            case R.id.reportissue:
                // The report targets current_position, the index into the question list, not
                // question_count.
                showPopupForReportQuestionare(current_position);
                break;

        }
    }

    /**
     * Builds a fresh report dialog each time it opens. The reason list comes from a static list on
     * TestPrepDashboardFragment, and the adapter reports a tap through getUserQuestionareText,
     * which stores the reason. Submit is accepted only once a reason is set; it then reads the
     * typed comment and posts through sendReportQuestionareData. Any exception while building the
     * dialog is logged and no dialog appears.
     */
    private void showPopupForReportQuestionare(final int positions) {

        try {
            //create a dialog
            reportQuestionareDialog = new Dialog(this);
            //remove border for dialog box
            if (reportQuestionareDialog.getWindow() != null) {
                reportQuestionareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            reportQuestionareDialog.setCanceledOnTouchOutside(true);
            reportQuestionareDialog.setCancelable(true);
            View pop = LayoutInflater.from(this).inflate(R.layout.report_questionare, null);
            RecyclerView questionare_recycle = (RecyclerView) pop.findViewById(R.id.recycletextview);
            questionare_recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));


            // If the shared list is null, the recycler gets no adapter and no reason can be
            // picked, so submit can only show the toast.
            if (TestPrepDashboardFragment.ReportQuestionareModellist != null) {
                ReportQuestionareAdapter adapter = new ReportQuestionareAdapter(this, TestPrepDashboardFragment.ReportQuestionareModellist, this);
                questionare_recycle.setAdapter(adapter);

            }

            Button btn_cancel = (Button) pop.findViewById(R.id.btn_cancel);
            btn_submit = (Button) pop.findViewById(R.id.btn_submit);
            edtText = (EditText) pop.findViewById(R.id.edtText);
            report_text = (TextView) pop.findViewById(R.id.report_text);
            report_text.setText(LanguageConstants.Report_An_Issue);
            btn_cancel.setText(LanguageConstants.txt_msg_cancel);
            btn_submit.setText(LanguageConstants.submit);

            // Reason and comment are reset so a new report cannot carry text from an earlier
            // dialog.
            reportQuestionareSelectedText = "";
            questionareComment = "";

            if ((edtText.getText().toString() != null) && (edtText.getText().toString() != "")) {
                questionareComment = (edtText.getText().toString());
            } else questionareComment = "";


            //set onClickListener for cancel button to dismiss dialog box
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (reportQuestionareDialog != null && reportQuestionareDialog.isShowing()) {

                        reportQuestionareDialog.dismiss();

                    }
                }
            });
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The reason keeps the empty value set above until the adapter callback fills
                    // it, so this blocks a submit without a picked reason.
                    if ((reportQuestionareSelectedText != null) && (reportQuestionareSelectedText != "")) {
                        // read the comment typed by the user before sending
                        questionareComment = edtText.getText().toString();
                        // The position captured when the dialog opened supplies the question,
                        // subject and chapter ids of the request.
                        sendReportQuestionareData(positions);
                        data = positions;

                    } else {
                        Toast.makeText(IrtModelTakeTestActivity.this, "Kindly select any option", Toast.LENGTH_LONG).show();
                    }


                }
            });
            // The content view is set before the window layout, and both before show, so the
            // dialog opens at wrap-content size.
            reportQuestionareDialog.setContentView(pop);
            reportQuestionareDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            reportQuestionareDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an issue report through GetDataFromPostAPI, which asks returnJSONStringToPost for the
     * body; a JSONException there yields an empty body. A reply with status "1" closes the report
     * dialog and shows the server's message in a confirmation dialog. An empty or null reply only
     * closes the report dialog. Any other status leaves the dialog open with no message.
     */
    private void sendReportQuestionareData(final int position) {

        GetDataFromPostAPI getData = new GetDataFromPostAPI(this, PPUConstants.REPORT_QUESTIONARE, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                try {
                    return createJsonToPost(position).toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onPostExecute(String result) {

                try {

                    if ((result != null) && !result.isEmpty()) {

                        // An unparsable reply throws JSONException here; it is logged and the
                        // dialog stays as it is.
                        JSONObject jsonObject = new JSONObject(result);

                        if (jsonObject.has("status")) {
                            if (jsonObject.optString("status").equals("1")) {

                                reportQuestionareDialog.dismiss();


                                String msg_message = jsonObject.optString("message");

                                showPopupAfterSubmitReport(msg_message);

                            }
                        }

                    } else {
                        reportQuestionareDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, false);

    }

    /**
     * Confirmation dialog showing the server's message under a localized title; the close icon, a
     * tap outside or back dismisses it.
     */
    private void showPopupAfterSubmitReport(String message) {
        try {
            //create a dialog
            submitReportQuestionareDialog = new Dialog(this);
            //remove border for dialog box
            if (submitReportQuestionareDialog.getWindow() != null) {
                submitReportQuestionareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            submitReportQuestionareDialog.setCanceledOnTouchOutside(true);
            submitReportQuestionareDialog.setCancelable(true);
            View pop = LayoutInflater.from(this).inflate(R.layout.report_questionare_submit, null);
            ImageView cancelimg = (ImageView) pop.findViewById(R.id.close_dialog_icon);
            TextView submit_txt = (TextView) pop.findViewById(R.id.submit_text);
            submit_txt.setText(LanguageConstants.Report_Submitted);
            text_message = (TextView) pop.findViewById(R.id.text_message);
            text_message.setText(message);


            //set onClickListener for cancel button to dismiss dialog box
            cancelimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (submitReportQuestionareDialog != null && submitReportQuestionareDialog.isShowing()) {

                        submitReportQuestionareDialog.dismiss();

                    }
                }
            });
            submitReportQuestionareDialog.setContentView(pop);
            submitReportQuestionareDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            submitReportQuestionareDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the report request from stored user preferences and the question at pos in the
     * parallel question list; missing preference strings become empty strings. The language id is
     * the first entry of the paper's language list, so an empty list makes get(0) throw before
     * anything is sent. The checksum is built from the same assignment, user, board, class, paper,
     * chapter, course and language values written here, so both must change together.
     */
    private JSONObject createJsonToPost(int pos) throws JSONException {

        JSONObject jsonObject = new JSONObject();

        String checksum = createChecksum(pos);

        jsonObject.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
        jsonObject.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
        jsonObject.put("action", "report_error");
        jsonObject.put("user_id", pref.getString(PPUConstants.USERID, ""));
        jsonObject.put("question_id", questionDataArrayListIITJeeAdvance.get(pos).getQuestionId());
        jsonObject.put("questionnaire_selected", reportQuestionareSelectedText);
        jsonObject.put("comments", questionareComment);
        jsonObject.put("paper_id", paperId);
        jsonObject.put("subject_id", questionDataArrayListIITJeeAdvance.get(pos).getQuestionSubjectId());
        // container_id carries the question's chapter id, the same value placed in the checksum.
        jsonObject.put("container_id", questionDataArrayListIITJeeAdvance.get(pos).getQuestionChapterId());
        jsonObject.put("user_name", pref.getString(PPUConstants.USERNAME, ""));
        jsonObject.put("mobile_no", pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""));
        jsonObject.put("student_type", PPUConstants.student_type);
        jsonObject.put("course_flag", courseTypeId);
        jsonObject.put("language_id", mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0).getLanguageId());
        jsonObject.put("app_name_code", StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE));
        jsonObject.put("app_version", UtilCommon.getPackageName(this));
        jsonObject.put("user_phone_api_level", "" + Build.VERSION.SDK_INT);
        jsonObject.put("user_device", "Android");
        jsonObject.put("user_model", new Device_info().getDeviceName());
        jsonObject.put("assignment_id", mTestAssignId);
        jsonObject.put("checksum", checksum);

        return jsonObject;

    }

    /**
     * Joins twelve parts with colons in a fixed order: assignment id, user id, student type,
     * board, class, the action "report_error", paper id, question chapter id, course type,
     * language id, salt and key. It then uppercases the whole string and hashes it with
     * WebUtils.getMD5EncryptedString. Because of that final uppercase, letter case in any part
     * does not change the digest, while any change to order, separators or values does.
     */
    private String createChecksum(int pos) {
        String checksum = "";
        String salt = PPUConstants.COMMON_SALT;
        String api_key = "YOUR_API_KEY";

        String language_id = String.valueOf(mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0).getLanguageId());

        checksum = mTestAssignId + ":" + pref.getString(PPUConstants.USERID, "") + ":" + PPUConstants.student_type + ":" +
                pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" +
                pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + "report_error" + ":" + paperId + ":" + questionDataArrayListIITJeeAdvance.get(pos).getQuestionChapterId() + ":" + courseTypeId + ":" + language_id + ":" + salt + ":" + api_key.toUpperCase();

        checksum = WebUtils.getMD5EncryptedString(checksum.toUpperCase());

        return checksum;
    }


    /**
     * Opens the review screen with a title only for topic live lectures; other kinds pass an empty
     * string. Leaving this screen triggers onPause, which cancels the countdown, and onResume
     * restarts it from timeRemaining on return; the per-question stopwatch is not stopped.
     */
    private void showReview() {
        String strName = isTopicLiveLec ? LanguageConstants.review_test_result_analysis : "";
        Intent goToReviewActivity = new Intent(this, ReviewTestActivity.class);
        goToReviewActivity.putExtra("test_name", strName);
        startActivity(goToReviewActivity);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    protected void onActivityResult(int i, int i1, @Nullable Intent intent) {
        super.onActivityResult(i, i1, intent);
        if (i == 1010) {
            if (i1 == Activity.RESULT_OK) {
                Bundle extras = null;
                try {
                    extras = intent.getExtras();
                } catch (Exception ignored) {

                    ignored.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles Next by grading and recording the shown question, then asking for the next one.
     * Grading depends on the service id of the dataList entry at current_position. Integer
     * questions compare the typed text, single-choice questions compare the chosen option id with
     * the stored answerid, and the other service ids record nothing. Each recorded entry goes into
     * questionAnswerArray at slot question_count. The next question comes from the IRT task while
     * isIrtTestRunning holds, and otherwise straight from the local pool via irtServerFailure.
     */
    private void moveToNextScreen() {


        StaticUtilCommon.printLog("ITR", "total question count " + total_question);
        StaticUtilCommon.printLog("ITR", "current question count " + question_count);

        // Added even for skipped or ungraded types, so updateAllQuestion treats every question
        // moved past as already covered.
        attemptedQuestionId.add(current_question_id);

        // Restarts the stopwatch base now. updatedTime still holds the last tick of the question
        // being left, and that is the value written as time_taken below.
        startTime_que = SystemClock.uptimeMillis();

        // Questions without a service id are neither graded nor recorded, but the test still
        // advances.
        if (dataList.get(current_position).getQuestionData().getQuestionServiceId() != null && !TextUtils.isEmpty(dataList.get(current_position).getQuestionData().getQuestionServiceId())) {
            String selected_answer = "";
            JSONObject right_answer_object = paperJson.getRight_answer_object();

            // Ids are trimmed and then parsed; a non-numeric service or template id throws
            // NumberFormatException out of this click handler.
            int serviceid = Integer.parseInt(dataList.get(current_position).getQuestionData().getQuestionServiceId().trim());
            int templateid = Integer.parseInt(dataList.get(current_position).getQuestionData().getQuestionTemplateId().trim());
            // 34017 multiple choice, 34020 comprehension: not evaluated here
            if (serviceid == 34017 || serviceid == 34020) {
            } else if (serviceid == 34021 || serviceid == 49062 ||
                    templateid == 194) {
                // integer type answer
                if (current_answer_integer != null && !current_answer_integer.isEmpty()) {
                    // Integer branch (the ids setQuestionType labels as integer type): any
                    // non-empty typed text counts as attempted, whether or not it is correct.
                    isNotSkiped = true;
                    question_attempted++;
                    // right_answer_object maps a question id to an object whose "answer" field is
                    // itself a JSON string; key "1" inside it holds the answer as HTML.
                    if (right_answer_object != null && right_answer_object.has(current_question_id)) {
                        try {
                            // selected_answer takes the stored answerid, not the typed text. The
                            // response's answer array therefore carries that id, and the typed
                            // text travels separately as userAnswerText.
                            selected_answer = right_answer_object.optJSONObject(current_question_id).getString("answerid");
                            String correct_answer_integer = right_answer_object.optJSONObject(current_question_id).getString("answerid");
                            String correct_answer_single = right_answer_object.optJSONObject(current_question_id).getString("answer");
                            // Example: an answer of {"1":"<p>12</p>"} gives the key value
                            // "<p>12</p>", which is stripped to "12"; typed "12" sets the result
                            // to 1 and typed "13" sets it to 0, since the comparison ignores case.
                            final JSONObject sub_root_object = new JSONObject(correct_answer_single);
                            if (sub_root_object.has("1")) {
                                String key_value = sub_root_object.getString("1");
                                final String replacedString = key_value.replaceAll("<p>", "").replaceAll("</p>", "").trim();
                                StaticUtilCommon.printLog("IRT", "correct_answer_integer key value " + replacedString);
                                // If key "1" is absent or its stripped value is empty,
                                // current_question_result keeps its previous value; a
                                // JSONException from a missing field or bad inner JSON is logged,
                                // and the answer still counts as attempted.
                                if ((replacedString != null) && !replacedString.isEmpty()) {
                                    if (replacedString.equalsIgnoreCase(current_answer_integer)) {
                                        current_question_result = 1;
                                    } else {
                                        current_question_result = 0;
                                    }
                                }
                            }
                            StaticUtilCommon.printLog("IRT", "correct_answer_integer " + correct_answer_integer);
                            StaticUtilCommon.printLog("IRT", "correct_answer_integer key" + correct_answer_single);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    isNotSkiped = false;
                    skipped_count++;
                }
                try {
                    // Entry shape: question_id, answer (an array holding the answerid, or empty
                    // when skipped), time_taken in whole seconds, plus userAnswerText when text
                    // was typed. Example: 83,400 ms on the stopwatch gives time_taken 83.
                    final JSONObject reponseObject = new JSONObject();
                    final JSONArray attemptedAnsrarray = new JSONArray();
                    reponseObject.put("question_id", current_question_id);
                    if (!(current_answer_integer == null || current_answer_integer.isEmpty())) {
                        attemptedAnsrarray.put(selected_answer);
                        reponseObject.put("userAnswerText", current_answer_integer);
                        reponseObject.put("time_taken", updatedTime / 1000);
                    } else {
                        reponseObject.put("time_taken", "0");
                    }
                    reponseObject.put("answer", attemptedAnsrarray);
                    // put(index, value) replaces slot question_count, and org.json pads any gap
                    // before that index with null.
                    questionAnswerArray.put(question_count, reponseObject);
                    // Both answer holders are cleared so the next question starts unanswered.
                    current_answer_integer = "";
                    current_answer_web = "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (serviceid == 44319) {
            } else if (serviceid == 44303 || serviceid == 34019) {
                // single choice answer
                if (current_answer_web != null && !current_answer_web.isEmpty()) {
                    // Single-choice branch: current_answer_web holds the option index sent by the
                    // page script.
                    isNotSkiped = true;
                    question_attempted++;
                    // The index selects from option, the list loaded for the shown question: "2"
                    // takes option.get(2) and its option id. A non-numeric or out-of-range message
                    // throws out of this handler.
                    selected_answer = option.get(Integer.parseInt(current_answer_web)).getOptionId();
                    if (current_answer_web != null && !current_answer_web.isEmpty()) {
                        if (right_answer_object != null && right_answer_object.has(current_question_id)) {
                            try {
                                String correct_answer_single = right_answer_object.optJSONObject(current_question_id).getString("answerid");
                                StaticUtilCommon.printLog("IRT", "correct_answer_single " + correct_answer_single);
                                if ((correct_answer_single != null) && !correct_answer_single.isEmpty()) {

                                    // Correct when the option id equals the stored answerid,
                                    // ignoring case; a missing answerid leaves the previous result
                                    // in place.
                                    if (correct_answer_single.equalsIgnoreCase(selected_answer)) {
                                        current_question_result = 1;
                                    } else {
                                        current_question_result = 0;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        current_question_result = 0;
                    }
                } else {
                    isNotSkiped = false;
                    skipped_count++;
                }
                try {
                    final JSONObject reponseObject = new JSONObject();
                    final JSONArray attemptedAnsrarray = new JSONArray();
                    reponseObject.put("question_id", current_question_id);
                    if (!(current_answer_web == null || current_answer_web.isEmpty())) {
                        attemptedAnsrarray.put(selected_answer);
                        reponseObject.put("time_taken", updatedTime / 1000);
                    } else {
                        reponseObject.put("time_taken", "0");
                    }
                    reponseObject.put("answer", attemptedAnsrarray);
                    questionAnswerArray.put(question_count, reponseObject);
                    current_answer_integer = "";
                    current_answer_web = "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clears the integer input box; showNextQuestion clears it again when it shows a
                // question.
                answerInteger.setText("");
            }
            StaticUtilCommon.printLog("IRT", "selected_answer " + selected_answer);
            StaticUtilCommon.printLog("IRT", "current_question " + current_question_id);
            StaticUtilCommon.printLog("IRT", "current_web_aswer " + current_answer_web);
            StaticUtilCommon.printLog("IRT", "final_result " + current_question_result);
            StaticUtilCommon.printLog("IRT", "current_test_id " + current_test_id);
            StaticUtilCommon.printLog("IRT", "question_attempted " + question_attempted);
            // Marks the current tab; showNextQuestion later repaints it as attempted when
            // isNotSkiped is true.
            indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabView.STATES.CURRENT);

        }

        // After one IRT failure, every later Next skips the network and takes the next pooled
        // question.
        if (isIrtTestRunning) {
            new GetIrtNextQuestionTask().execute();
        } else {
            irtServerFailure();
        }
    }


    /**
     * Fills state from the parsed paper on the main thread and shows the first question. It copies
     * the assignment id, start time and paper id, sets up the indicator and starts the countdown
     * from the paper duration. It then flattens dataList into the parallel question and option
     * lists and the pool map, and renders the first question (current_position 0), removes it from
     * the pool and starts its stopwatch. When the model has no paper JSON, nothing is shown and
     * the loading layout stays visible.
     */
    private void setQuestionsData(IItJeeAdvanceModel mockTestIItAdvance1) {
        if (mockTestIItAdvance1 != null && mockTestIItAdvance1.getAssignAutoId() != null) {
            mTestAssignId = mockTestIItAdvance1.getAssignAutoId();
        }
        if (mockTestIItAdvance1 != null && mockTestIItAdvance1.getCurrentTime() != null) {
            test_start_time = mockTestIItAdvance1.getCurrentTime();
        }
        if (mockTestIItAdvance1.getPaperId() != null && !mockTestIItAdvance1.getPaperId().isEmpty()) {
            paper_id = mockTestIItAdvance1.getPaperId();
        }

        if (mockTestIItAdvance1 != null && mockTestIItAdvance1.getPaperJson() != null) {
            paperJson = mockTestIItAdvance1.getPaperJson();
            // total_question drives the tab count, the end-of-test check in showNextQuestion and
            // the padding in updateAllQuestion.
            total_question = mockTestIItAdvance1.getPaperJson().getTotal_question();
            indicator.setVisibility(View.VISIBLE);
            indicator.animateView(3000);
            indicator.setCurrentPosition(0);
            indicator.setVisibility(View.VISIBLE);
            total_time = paperJson.getTimeDuration();
            // Shows the duration as minutes plus ":00", for example "180:00", until the first tick
            // replaces it.
            timerText.setText(total_time + ":00");
            // The duration is in minutes: "180" becomes 180 × 60 × 1000 = 10,800,000 ms. A null,
            // empty or "null" duration leaves startTime at 0, and the countdown is started with
            // that value.
            if ((total_time != null) && (total_time.length() > 0) && !total_time.equalsIgnoreCase("null")) {
                startTime = (Long.parseLong(total_time)) * 60 * 1000;
                total_time_duration = (Long.parseLong(total_time));
            }
            startMainTimer(startTime);
            // With total_question at 0, the indicator gets one tab per loaded question instead.
            if (total_question == 0) {
                indicator.setTabCount(questionDataArrayListIITJeeAdvance.size(), false);
            } else {
                indicator.setTabCount(total_question, false);
            }
            paperName = paperJson.getTitle();
            if (paperJson.getCategoryStartPositions() != null) {
                categoryStartPositions = paperJson.getCategoryStartPositions();
            }
            // Maps each sub-category id to its instruction text; a non-numeric sub-category id
            // makes parseInt throw here.
            final HashMap<Integer, String> courseChapterMap = new LinkedHashMap<>();
            final List<String> headings = new ArrayList<>();
            if (paperJson.getQuestioncategories() != null) {
                for (int j = 0; j < paperJson.getQuestioncategories().size(); j++) {
                    Questioncategory questioncategory = paperJson.getQuestioncategories().get(j);
                    if (questioncategory.getSubCategoryDetail() != null) {
                        for (int k = 0; k < questioncategory.getSubCategoryDetail().size(); k++) {
                            SubCategoryDetail subCategoryDetail = questioncategory.getSubCategoryDetail().get(k);
                            courseChapterMap.put(Integer.parseInt(subCategoryDetail.getSubCategoryId()), subCategoryDetail.getSubCategoryInstruction());
                        }
                    }
                }
            }
            // The fresh list is replaced at once by the paper's own list, which the parallel lists
            // below mirror by index.
            dataList = new ArrayList<>();
            dataList = paperJson.getData();

            for (int k = 0; k < dataList.size(); k++) {
                final QuestionData questionData = dataList.get(k).getQuestionData();
                questionDataArrayListIITJeeAdvance.add(questionData);

                OptionData optionData = dataList.get(k).getOptionData();
                optionDataArrayListIITJeeAdvance.add(optionData);
                // Questions whose sub-category id is null, empty or the text "null" are left out
                // of headings.
                if (dataList.get(k).getQuestionData().getQuestionSubCategoryId() != null && !dataList.get(k).getQuestionData().getQuestionSubCategoryId().isEmpty() && !dataList.get(k).getQuestionData().getQuestionSubCategoryId().equals("null")) {
                    headings.add(courseChapterMap.get(Integer.parseInt(dataList.get(k).getQuestionData().getQuestionSubCategoryId())));
                }

            }


            // Every loaded question enters the pool; questions sharing an id collapse into one
            // entry.
            for (int q = 0; q < questionDataArrayListIITJeeAdvance.size(); q++) {
                String questionId = questionDataArrayListIITJeeAdvance.get(q).getQuestionId();
                hashMapArrayList.put(questionId, questionDataArrayListIITJeeAdvance.get(q));
            }

            StaticUtilCommon.printLog("valuere", questionDataArrayListIITJeeAdvance.size() + "");
            if (questionDataArrayListIITJeeAdvance.size() > 0) {
                // current_position is 0 here, so the first question in paper order is shown first.
                current_question_id = questionDataArrayListIITJeeAdvance.get(current_position).getQuestionId();
                // A blank category id gives test_id "0" for the first IRT call.
                if (questionDataArrayListIITJeeAdvance.get(current_position).getStudentCategoryId() != null && !questionDataArrayListIITJeeAdvance.get(current_position).getStudentCategoryId().isEmpty()) {
                    current_test_id = questionDataArrayListIITJeeAdvance.get(current_position).getStudentCategoryId();
                } else {
                    current_test_id = "0";
                }
                setMaxMark(marks_txt, current_position);
                // setWebView runs only here, so its client and script bridge are bound with the
                // first position and reused for every later question.
                setWebView(webViewOption, current_position);
                // question_count is 0 here, the same index as current_position.
                setWebViewOptionIITJeeAdvance(webViewOption, question_count);
                setQuestionType(current_position, dataList);
                // Removing the shown question keeps the fallback pool from serving it again.
                hashMapArrayList.remove(current_question_id);

                startTime_que = SystemClock.uptimeMillis();
                // Starts the per-question stopwatch at once; the runnable reposts itself every
                // second.
                customHandler.postDelayed(updateTimerThread, 0);
            }


            contentLoadingLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Back-button dialog. Leaving submits through SubmitTest with whatever has been recorded so
     * far; continuing only closes the dialog. The countdown keeps running while the dialog is
     * open.
     */
    private void showEndTestDialog() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.dailog_endtest);
            dialog.setCanceledOnTouchOutside(false);
            Button btn_buy = (Button) dialog.findViewById(R.id.btn_buy);
            final TextView textViewTitle = (TextView) dialog.findViewById(R.id.txt_title);
            final TextView txt_title_new = (TextView) dialog.findViewById(R.id.txt_title_new);
            textViewTitle.setText(LanguageConstants.txt_title_seems);
            txt_title_new.setText(LanguageConstants.txt_title_might);
            btn_buy.setText(LanguageConstants.leave_test);
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            btn_cancel.setText(LanguageConstants.txt_continue);
            btn_buy.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (dialog.isShowing() && IrtModelTakeTestActivity.this != null) {
                        dialog.dismiss();
                        new SubmitTest().execute();
                    }
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the submit body. updateAllQuestion runs first, so questionAnswerArray also holds
     * empty entries for questions never shown. A failure while filling the JSON is logged, and the
     * partly filled object is still returned. It is called from SubmitTest's background thread.
     */
    public JSONObject submitTestObject(String generateChecksum) {
        updateAllQuestion();
        final JSONObject json = new JSONObject();

        final List<Object> modelReviewQuestionArrayList = new ArrayList<>();
        modelReviewQuestionArrayList.addAll(Singleton.getInstance().modelReviewQuestionArrayList.values());

        try {
            json.put("assign_auto_id", mTestAssignId);
            json.put("user_id", pref.getString(PPUConstants.USERID, ""));
            // student_type is a string constant parsed to an int; a non-numeric value throws and
            // skips the remaining puts.
            json.put("student_type", Integer.parseInt(PPUConstants.student_type));
            json.put("student_start_test_time", test_start_time);
            json.put("course_flag", courseTypeId);
            json.put("action", "submit_jee_test");
            json.put("checksum", generateChecksum);
            json.put("question_answer", questionAnswerArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Appends an empty answer with time_taken 0 for each question not yet in questionAnswerArray,
     * walking the question list from the start. The count to add is total_question minus the
     * entries present, and each already-passed id met on the way pushes the loop end out by one.
     * Example: with 5 questions and entries for the first two, 3 are missing; both hits extend the
     * end to 5, and questions 3 to 5 are appended. Nothing is added when the array already holds
     * total_question entries or more.
     */
    private void updateAllQuestion() {
        if (total_question > questionAnswerArray.length()) {
            int attemptedQuestion = total_question - (questionAnswerArray.length());
            for (int i = 0; i < attemptedQuestion; i++) {
                String questionId = matchQuestionId(questionDataArrayListIITJeeAdvance.get(i).getQuestionId());
                if (questionId.equalsIgnoreCase("0")) {
                    attemptedQuestion += 1;
                } else {
                    try {
                        final JSONObject reponseObject = new JSONObject();
                        final JSONArray attemptedAnsrarray = new JSONArray();
                        reponseObject.put("question_id", questionId);
                        reponseObject.put("answer", attemptedAnsrarray);
                        reponseObject.put("time_taken", 0);
                        questionAnswerArray.put(reponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        }
    }

    /**
     * Returns "0" as a marker for ids already moved past, and the id unchanged otherwise.
     */
    private String matchQuestionId(String id) {
        if (attemptedQuestionId.contains(id)) {
            return "0";
        }
        return id;

    }

    /**
     * Non-cancelable pause dialog. Resume, from either the circle image or the text, starts a new
     * countdown from timeRemaining and restarts the stopwatch from the time saved for
     * question_count. Abort closes the activity without submitting.
     */
    private void dialogPausedTest(final Context context, final String status) {
        final Dialog dialog;
        if (isTablet(context)) {
            dialog = new Dialog(this, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(this, R.style.Instruction_Dialog);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.iiit_jee_paused_time_layout, null);
        dialog.setContentView(alertLayout);
        dialog.setCancelable(false);
        dialog.show();
        final TextView txt_end_practice = (TextView) alertLayout.findViewById(R.id.txt_end_practice);
        TextView txt_resume = (TextView) alertLayout.findViewById(R.id.resume_layout);
        final ImageView ivCircle = (ImageView) alertLayout.findViewById(R.id.circle_img);
        final TextView txtcreate = (TextView) alertLayout.findViewById(R.id.txtcreate);
        final TextView out_of_time_txt = (TextView) alertLayout.findViewById(R.id.out_of_time_txt);

        txtcreate.setText(LanguageConstants.test_paused);
        txt_end_practice.setText(LanguageConstants.abort);
        txt_resume.setText(LanguageConstants.resume);

        ivCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startMainTimer(timeRemaining);
                    questionTimeListener();
                    dialog.dismiss();
                    pausedImg.setImageResource(R.drawable.ic_test_pause);
                    animateView(pausedImg);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        txt_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startMainTimer(timeRemaining);
                    questionTimeListener();
                    dialog.dismiss();
                    pausedImg.setImageResource(R.drawable.ic_test_pause);
                    animateView(pausedImg);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        txt_end_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        animateView(ivCircle);
        txtcreate.setText(LanguageConstants.test_paused);
        out_of_time_txt.setVisibility(View.GONE);
        txt_resume.setText(LanguageConstants.resume);
        txt_end_practice.setText(LanguageConstants.abort);

        // The listener returns true for every key, so back and any other key are swallowed while
        // the pause dialog is open.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.setCancelable(false);
                }
                return true;
            }
        });
    }

    /**
     * Cancels the countdown whenever the activity leaves the foreground, including behind the
     * review screen, and flags onResume to start a fresh one from timeRemaining. The stopwatch
     * runnable is not removed here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumeTest = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mPauseTime = timeRemaining - (SystemClock.elapsedRealtime());
    }

    /**
     * Plays the zoom animation once on the given view; used on the pause button and the pause
     * dialog's circle.
     */
    private void animateView(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_out_in));
    }

    /**
     * Back never closes the activity directly; it always goes through the leave-test dialog.
     */
    @Override
    public void onBackPressed() {
        showEndTestDialog();
    }


    /**
     * Empties the shared question string so that a later GetTest run cannot parse this paper
     * again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ((GetQuestionsData.questiondata != null) && !GetQuestionsData.questiondata.isEmpty()) {
            GetQuestionsData.questiondata = "";
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        StaticUtilCommon.printLog("value", "before " + s.toString());
    }

    /**
     * Keeps the typed integer answer in current_answer_integer on every edit; setting the box to
     * "" after a question also clears the field through this callback.
     */
    @Override
    public void afterTextChanged(Editable s) {
        StaticUtilCommon.printLog("value", "after " + s.toString());
        current_answer_integer = s.toString();
    }

    public boolean isTablet(Context context) {
        // Both large and extra-large screens count as tablets here.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Sets the question-type label from the service id, matching integer types by service or
     * template id. Only the integer branch changes views: it shows the input box and adds this
     * activity as its text watcher, once more each time an integer question is shown. Unmatched
     * ids leave the previous label in place.
     */
    private void setQuestionType(int position, List<Data> dataList) {
        TextView questionType = (TextView) findViewById(R.id.question_type);
        if (dataList.get(position).getQuestionData().getQuestionServiceId() != null && !TextUtils.isEmpty(dataList.get(position).getQuestionData().getQuestionServiceId())) {
            int serviceid = Integer.parseInt(dataList.get(position).getQuestionData().getQuestionServiceId().trim());
            int templateid = Integer.parseInt(dataList.get(position).getQuestionData().getQuestionTemplateId().trim());
            if (serviceid == 34017) {
                questionType.setText(LanguageConstants.multiple_choice);
            } else if (serviceid == 34020) {
                questionType.setText(LanguageConstants.comprehension_type);
            } else if (serviceid == 34021 || serviceid == 49062 ||
                    templateid == 194) {
                questionType.setText(LanguageConstants.integer_type);
                answerInteger.setVisibility(View.VISIBLE);
                answerInteger.addTextChangedListener(this);
            } else if (serviceid == 34018) {
                questionType.setText(LanguageConstants.paragraph_type);
            } else if (serviceid == 44319) {
                questionType.setText(LanguageConstants.match_the_column_type);
            } else if (serviceid == 44303 || serviceid == 34019) {
                if (questionType != null) {
                    questionType.setText(LanguageConstants.single_choice);
                }
            }
        }
    }


    /**
     * Loads the HTML for the dataList entry at position into the WebView, sets
     * current_question_id, and resets option to that question's choices, which moveToNextScreen
     * later indexes with the script's answer. The base URL is PPUConstants.ServerUrl, so relative
     * references in the HTML resolve against it.
     */
    private void setWebViewOptionIITJeeAdvance(WebView webView, int position) {
        option = new ArrayList<>();
        current_question_id = dataList.get(position).getQuestionData().getQuestionId();
        // Integer questions (template 194 or service 34021 / 49062) get an empty option list, so the page
        // is built with no choices. Every other type takes the options from OptionData.
        if (dataList.get(position).getQuestionData().getQuestionTemplateId().equals("194") || dataList.get(position).getQuestionData().getQuestionServiceId().equals("34021") || dataList.get(position).getQuestionData().getQuestionServiceId().equals("49062")) {
        } else {
            option = dataList.get(position).getOptionData().getOptions();
        }
        // For service id 34020, the question text is followed by a newline and then the parent
        // question text.
        String question = "";
        if (dataList.get(position).getQuestionData().getQuestionServiceId().equals("34020")) {
            question = dataList.get(position).getQuestionData().getQuestion1() + "\n" + dataList.get(position).getQuestionData().getParentQuestion1();
        } else question = dataList.get(position).getQuestionData().getQuestion1();
        // Service id 34017 uses the multiple-selection page builder and every other id uses the
        // plain question builder, each with a tablet variant chosen by Device_info.
        if (dataList.get(position).getQuestionData().getQuestionServiceId().equals("34017")) {
            if (Device_info.isTablet(this)) {
                webView.loadDataWithBaseURL(PPUConstants.ServerUrl, WebViewHtml.getQuestionWithMultipleOptionSelectionForTablet(position, question, this, option, ""), "text/html", "UTF-8", "");
            } else
                webView.loadDataWithBaseURL(PPUConstants.ServerUrl, WebViewHtml.getQuestionWithMultipleOptionSelection(position, question, this, option, ""), "text/html", "UTF-8", "");
        } else {
            if (Device_info.isTablet(this)) {
                webView.loadDataWithBaseURL(PPUConstants.ServerUrl, WebViewHtml.getQuestionDataForTablet(position, question, this, option, ""), "text/html", "UTF-8", "");
            } else {
                webView.loadDataWithBaseURL(PPUConstants.ServerUrl, WebViewHtml.getQuestionData(position, question, this, option, ""), "text/html", "UTF-8", "");
            }
        }
    }

    /**
     * Shows marks with an "MM:" prefix and pads one-character values with a leading zero: "4"
     * shows "MM:04", while "10" or "2.5" show as they are.
     */
    private void setMaxMark(TextView marks_txt, int position) {

        if (questionDataArrayListIITJeeAdvance.get(position).getQuestionMarks().length() > 1) {
            marks_txt.setText(questionDataArrayListIITJeeAdvance.get(position).getQuestionMarks() != null ? "MM:" + questionDataArrayListIITJeeAdvance.get(position).getQuestionMarks() : "");
        } else {
            marks_txt.setText(questionDataArrayListIITJeeAdvance.get(position).getQuestionMarks() != null ? "MM:" + 0 + questionDataArrayListIITJeeAdvance.get(position).getQuestionMarks() : "");
        }
    }

    /**
     * Configures the shared WebView once. JavaScript is enabled for the answer bridge, zoom is
     * allowed without on-screen controls, and the page is fitted to width through overview mode
     * and a wide viewport. A client is set that hides the loading layout. The bridge object is
     * exposed to page script as AndroidMsg, whose getvalue passes the chosen option back.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(WebView webView, int position) {
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new CustomWebViewClient(contentLoadingLayout, position));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.setClickable(true);
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);
        webView.setInitialScale(1);
        webView.setScrollbarFadingEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setBackgroundColor(Color.WHITE);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        // The tag records the first question's position and is not updated when later questions
        // load.
        webView.setTag("web" + position);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webView.addJavascriptInterface(new WebAppInterface(position), "AndroidMsg");
    }


    /**
     * Shows the loading layout on construction only for position 0, the case setQuestionsData
     * creates, and hides it when any page finishes loading.
     */
    class CustomWebViewClient extends WebViewClient {
        private LinearLayout progressBar;

        CustomWebViewClient(LinearLayout progressBar, int position) {
            this.progressBar = progressBar;
            if (position == 0) {
                this.progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Object exposed to page script. getvalue stores the message as the current option index.
     * WebView calls such methods on its own background thread, not on the main thread where
     * moveToNextScreen reads the field.
     */
    public class WebAppInterface {
        int postn;

        public WebAppInterface(int position) {
            postn = position;
        }

        @JavascriptInterface
        public void getvalue(String message) {
            try {
                System.out.println("message " + message);
                current_answer_web = message;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Non-cancelable summary shown before submitting. The title is replaced only for topic live
     * lectures and for mock tests on course type 1. Yes cancels the countdown and opens the
     * thank-you dialog, whose OK submits; No just closes.
     */
    private void showReviewTestSummaryDialog() {
        final Dialog dialog;
        if (isTablet(this)) {
            dialog = new Dialog(this, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(this, R.style.Instruction_Dialog);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.irt_summary_pop_up, null);
        dialog.setContentView(alertLayout);
        dialog.setCancelable(false);
        dialog.show();
        final Button btn_no = (Button) alertLayout.findViewById(R.id.no);
        final Button btn_yes = (Button) alertLayout.findViewById(R.id.yes);
        final TextView reviewTestTitle = (TextView) alertLayout.findViewById(R.id.reviewTestTitle);
        final TextView testName = (TextView) alertLayout.findViewById(R.id.testname);
        final TextView textInformation = (TextView) alertLayout.findViewById(R.id.textInformation);
        final TextView nu_questions = (TextView) alertLayout.findViewById(R.id.nu_questions);
        final TextView nu_answered = (TextView) alertLayout.findViewById(R.id.nu_answered);
        final TextView nu_notAnswered = (TextView) alertLayout.findViewById(R.id.nu_not_answered);
        final TextView nu_notVisited = (TextView) alertLayout.findViewById(R.id.nu_not_visited);
        final TextView no_of_question = (TextView) alertLayout.findViewById(R.id.no_of_question);
        final TextView attempted = (TextView) alertLayout.findViewById(R.id.attempted);
        final TextView skipped = (TextView) alertLayout.findViewById(R.id.skipped);
        final TextView not_visited = (TextView) alertLayout.findViewById(R.id.not_visited);

        no_of_question.setText(LanguageConstants.number_of_question);
        not_visited.setText(LanguageConstants.not_visited);
        attempted.setText(LanguageConstants.attempted);
        skipped.setText(LanguageConstants.skipped);
        textInformation.setText(LanguageConstants.are_you_sure_you_want_to_submit_the_test_no_changes_will_be_allowed_after_submission);
        btn_no.setText(LanguageConstants.no);
        btn_yes.setText(LanguageConstants.yes);

        nu_questions.setText("" + total_question);
        nu_answered.setText("" + question_attempted);
        nu_notAnswered.setText("" + skipped_count);
        // Example: 30 questions with 12 attempted and 5 skipped give 13 not visited. Questions of
        // types that moveToNextScreen does not grade add to neither count, so they appear here; a
        // non-positive result shows as 0.
        int notVisited = total_question - (question_attempted + skipped_count);
        if (notVisited > 0)
            nu_notVisited.setText(String.valueOf(notVisited));
        else nu_notVisited.setText("0");

        if (isTopicLiveLec) {
            reviewTestTitle.setText(LanguageConstants.topic_test_summary);
        } else if (isMockTest && courseTypeId == 1) {
            reviewTestTitle.setText(LanguageConstants.mock_test_main_summary);
        }


        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_no.setBackground(getResources().getDrawable(R.drawable.nd_gray_bg_btn));
                btn_yes.setBackground(getResources().getDrawable(R.drawable.nd_btn_gradient));
                dialog.dismiss();
                // Cancelled before the thank-you dialog, so time-up cannot fire while that dialog
                // waits for OK.
                if (countDownTimer != null)
                    countDownTimer.cancel();
                showThankyouDialog();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shown before anything is sent: submission starts only when OK is tapped, and SubmitTest
     * reports the result. The dialog is non-cancelable, so OK is the only way out.
     */
    private void showThankyouDialog() {
        final Dialog dialog;
        if (isTablet(this)) {
            dialog = new Dialog(this, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(this, R.style.Instruction_Dialog);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.thankyou_test, null);
        final TextView text_thankyou = (TextView) alertLayout.findViewById(R.id.text_thankyou);
        final TextView successfully_submitted_text = (TextView) alertLayout.findViewById(R.id.successfully_submitted_text);
        final TextView txt_all_the_best = (TextView) alertLayout.findViewById(R.id.txt_all_the_best);
        final TextView txt_ok = (TextView) alertLayout.findViewById(R.id.txt_ok);
        dialog.setContentView(alertLayout);
        dialog.setCancelable(false);
        dialog.show();

        text_thankyou.setText(LanguageConstants.thank_you + "!");
        successfully_submitted_text.setText(LanguageConstants.test_submitted_successfully);
        txt_all_the_best.setText(LanguageConstants.all_the_best);
        txt_ok.setText(LanguageConstants.ok_small);

        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SubmitTest().execute();
                dialog.dismiss();
            }
        });
    }


    /**
     * Creates a new TimeCounter from timeMillis with one-second ticks, passing this activity,
     * which implements TimeRemaining and TimeUp. The old timer is not cancelled here; the paths
     * that restart after a pause have already cancelled it in onPause or in the pause button.
     */
    private void startMainTimer(long timeMillis) {
        countDownTimer = new TimeCounter(timeMillis, 1000, timerText, this);
        countDownTimer.start();
    }

    /**
     * The only action when the countdown ends is showing the time-up dialog.
     */
    @Override
    public void TimeUp() {
        showTimesUpDialog();
    }

    /**
     * Stores each tick's remaining time so a pause or background trip can restart from it.
     */
    @Override
    public void TimeRemaining(long millisUntilFinished) {
        timeRemaining = millisUntilFinished;
    }

    /**
     * Time-up dialog kept in dialogpause. Its OK only dismisses it through UtilCommon; no
     * submission starts here.
     */
    private void showTimesUpDialog() {
        if (Device_info.isTablet(this)) {
            dialogpause = new Dialog(this, R.style.Instruction_Dialog_tab2);
        } else {
            dialogpause = new Dialog(this, R.style.Instruction_Dialog);
        }
        if (dialogpause.getWindow() != null) {
            dialogpause.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View pop = LayoutInflater.from(this).inflate(R.layout.iiit_jee_paused_time_up_layout, null);
        dialogpause.setContentView(pop);
        dialogpause.setCanceledOnTouchOutside(false);
        dialogpause.setCancelable(false);
        Button btn_cancel = (Button) dialogpause.findViewById(R.id.resume_layout);
        TextView txtcreate = (TextView) dialogpause.findViewById(R.id.txtcreate);
        TextView out_of_time_txt = (TextView) dialogpause.findViewById(R.id.out_of_time_txt);
        TextView out_of_time_txt_automatically = (TextView) dialogpause.findViewById(R.id.out_of_time_txt_automatically);
        btn_cancel.setText(LanguageConstants.ok_small);
        txtcreate.setText(LanguageConstants.txt_oops);
        out_of_time_txt.setText(LanguageConstants.duration_over);
        out_of_time_txt_automatically.setText(LanguageConstants.automatically_submitted);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (IrtModelTakeTestActivity.this != null && getWindow().getDecorView().getRootView().isShown()) {
                    utilCommon.dismissDialog(dialogpause);
                }
            }
        });

        // Shown only when the window's decor view is visible, so a time-up while the activity is
        // hidden shows nothing.
        if (getWindow().getDecorView().getRootView().isShown()) {
            utilCommon.showDialog(dialogpause);
        }
    }

    /**
     * Stopwatch tick on the main thread: elapsed = now − startTime_que, shown as minutes and
     * zero-padded seconds and saved under the current question_count. Example: 125,000 ms is 125
     * s, or 2 minutes and 5 seconds, shown as "2:05".
     */
    private Runnable updateTimerThread = new Runnable() {

        public void run() {

            long timeInMilliseconds = SystemClock.uptimeMillis() - startTime_que;

            updatedTime = 0L + timeInMilliseconds;

            // Integer division drops the milliseconds before the minutes and seconds are split.
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;

            timer_quest_txt.setText(String.format(Locale.getDefault(), "%d:%s", mins,
                    String.format(Locale.getDefault(), "%02d", secs)));

            if (timer_taken_per_qstn != null) {
                timer_taken_per_qstn.put(question_count, "" + updatedTime);
            }
            // The runnable reposts itself every second until removeCallbacks is called on
            // customHandler. Pausing the test is the place that stops it.
            customHandler.postDelayed(this, 1000);
        }

    };

    /**
     * Restarts the stopwatch after a pause. If question_count has a saved reading, the base is
     * moved back by that amount so the display continues: a saved "45000" sets startTime_que to
     * now − 45,000 and the next tick shows 0:45. With no reading, it starts from zero.
     * Integer.valueOf limits saved readings to the int range.
     */
    private void questionTimeListener() {
        if (timer_taken_per_qstn.containsKey(question_count)) {
            String diff = timer_taken_per_qstn.get(question_count);

            startTime_que = SystemClock.uptimeMillis() - Long.valueOf(Integer.valueOf(diff));
            customHandler.postDelayed(updateTimerThread, 0);
        } else {
            startTime_que = SystemClock.uptimeMillis();
            customHandler.postDelayed(updateTimerThread, 0);
        }
    }

    /**
     * Adapter callback when a reason is tapped. It stores the reason for the submit check and
     * changes the background of the submit button from the most recently opened report dialog.
     */
    @Override
    public void getUserQuestionareText(String selectedText) {
        reportQuestionareSelectedText = selectedText;
        if ((reportQuestionareSelectedText != null) && (reportQuestionareSelectedText != ""))
            btn_submit.setBackgroundResource(R.drawable.subject_wise_analysis_btn_bgnew);
    }

    /**
     * Advances question_count, then either ends the run or shows the question with the given id.
     * While the count is below total_question, the list is scanned for the id, ignoring case. On a
     * match, the indicator moves to tab question_count, the previous tab is painted attempted if
     * isNotSkiped, and marks, HTML, type label and input box are refreshed. An id not in the list
     * still advances the count but leaves the old question on screen.
     */
    private void showNextQuestion(String next_questionId) {
        Log.e("NEXT_IRT_QUESTION", next_questionId);
        question_count++;
        // Example: with 10 questions, the tenth Next makes question_count 10, which hides Next and
        // opens the summary.
        if (total_question > question_count) {
            if (questionDataArrayListIITJeeAdvance.size() > 0) {
                for (int k = 0; k < questionDataArrayListIITJeeAdvance.size(); k++) {
                    if (questionDataArrayListIITJeeAdvance.get(k).getQuestionId().equalsIgnoreCase(next_questionId)) {
                        indicator.setCurrentPosition(question_count);
                        if (isNotSkiped)
                            indicator.nvTabs.get(indicator.getCurrentPosition() - 1).setStates(SITabView.STATES.ATTEMPTED_BLUE);
                        indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabView.STATES.CURRENT);
                        current_position = k;
                        current_question_id = questionDataArrayListIITJeeAdvance.get(current_position).getQuestionId();
                        // Unlike setQuestionsData, this copies a null or empty category id as it
                        // is rather than using "0".
                        current_test_id = questionDataArrayListIITJeeAdvance.get(current_position).getStudentCategoryId();
                        setMaxMark(marks_txt, current_position);
                        setWebViewOptionIITJeeAdvance(webViewOption, current_position);
                        setQuestionType(current_position, dataList);
                        answerInteger.setText("");
                    }
                }
            }

        } else {
            mNextButton.setVisibility(View.GONE);
            showReviewTestSummaryDialog();
        }
    }


    /**
     * Asks the IRT service for the question after the one just graded. The body holds the user,
     * platform, app code, test id, current question id, the 0/1 result and a checksum. A reply
     * whose status array does not start with "fail" and whose next_question_id array has a
     * non-empty first entry shows that question. An empty reply, a "fail" status or a missing id
     * falls back to irtServerFailure.
     */
    private class GetIrtNextQuestionTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            get_next_progress = UtilCommon.showProgressLoader(IrtModelTakeTestActivity.this);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            // The digest input is the user id, device type, app base code, test id, question id
            // and result joined by colons, with a salt last; unlike the submit and status
            // checksums, it is not uppercased.
            final String checksum = WebUtils.getMD5EncryptedString(pref.getString(PPUConstants.USERID, "") + ":" + PPUConstants.DEVICE_TYPE + ":" + PPUConstants.IIT_APP_BASE_CODE +
                    ":" + current_test_id + ":" + current_question_id + ":" + current_question_result + ":" + "YOUR_IRT_SALT");
            Log.e("checksum_Adaptive ", checksum);
            JSONObject json = new JSONObject();
            try {
                json.put("user_id", pref.getString(PPUConstants.USERID, ""));
                json.put("platform", PPUConstants.DEVICE_TYPE);
                json.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                json.put("test_id", current_test_id);
                json.put("current_question", current_question_id);
                json.put("user_response", current_question_result);
                json.put("checksum", checksum);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return WebUtils.getPostResponce(json.toString(), PPUConstants.IRTURL);
        }

        @Override
        protected void onPostExecute(String s) {
            UtilCommon.hideProgressLoader(get_next_progress);
            if ((s != null) && !s.isEmpty()) {
                try {
                    final JSONObject jobj = new JSONObject(s);
                    // A reply without "status" does nothing beyond hiding the loader, and an
                    // unparsable one is only logged; in both cases the same question stays shown
                    // and isIrtTestRunning stays true.
                    if (jobj.has("status")) {
                        JSONArray statusArray = jobj.optJSONArray("status");
                        JSONArray next_question = jobj.optJSONArray("next_question_id");
                        JSONArray theta_Array = jobj.optJSONArray("theta");
                        JSONArray current_question_difficulty_Array = jobj.optJSONArray("current_question_difficulty");
                        String status = statusArray.getString(0);
                        String next_question_id = next_question != null ? next_question.getString(0) : "";
                        StaticUtilCommon.printLog("ITR", "Next Question " + next_question_id);
                        if (!StringHandler.isStringEmptyOrNull(next_question_id) && !"fail".equalsIgnoreCase(status)) {
                            showNextQuestion(next_question_id);
                        } else {
                            irtServerFailure();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                irtServerFailure();
            }
            super.onPostExecute(s);
        }
    }

    /**
     * Switches the run to local mode for good, then shows one question from the pool and removes
     * it. The entry is the first that the HashMap iterator returns, so the order is the map's, not
     * the paper's. With an empty pool nothing is shown and question_count does not change, so Next
     * leaves the same question on screen.
     */
    private void irtServerFailure() {
        Log.e("NEXT_IRT_QUESTION", "NO IRT ");
        isIrtTestRunning = false;
        if ((hashMapArrayList != null) && !hashMapArrayList.isEmpty() && hashMapArrayList.entrySet().iterator().hasNext()) {
            Map.Entry<String, QuestionData> queId = hashMapArrayList.entrySet().iterator().next();
            showNextQuestion(queId.getKey());
            hashMapArrayList.remove(queId.getKey());
        }
    }

    /**
     * The gesture callbacks return false, so no touch event is consumed here.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Category selection is ignored in this activity.
     */
    @Override
    public void onCategorySelected(String category) {

    }

    /**
     * Parses the paper JSON from GetQuestionsData.questiondata in the background. Then, on the
     * main thread, it fills the screen through setQuestionsData and only after that starts
     * TestStatusUpdate, which needs the assignment id set there. The model assigned first is
     * overwritten at once by the parser's result.
     */
    private class GetTest extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            mockTestIItAdvance = new IItJeeAdvanceModel();
            mockTestIItAdvance = WebUtils.getMockTestIITJEEAdvance(GetQuestionsData.questiondata);
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            setQuestionsData(mockTestIItAdvance);
            new TestStatusUpdate().execute();

        }
    }

    /**
     * Posts update_attempt_status for this assignment, with an uppercased digest over the
     * assignment id, user id, student type, action, salt and key. The response is printed and
     * otherwise ignored, and any failure is logged.
     */
    private class TestStatusUpdate extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            String serverResponce = "";
            final String checksum = WebUtils.getMD5EncryptedString((mTestAssignId + ":" + pref.getString(PPUConstants.USERID, "") + ":" + PPUConstants.student_type + ":update_attempt_status:" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC).toUpperCase());
            Log.e("checksum", checksum);
            JSONObject json = new JSONObject();
            try {
                json.put("assign_auto_id", mTestAssignId);
                json.put("user_id", pref.getString(PPUConstants.USERID, ""));
                json.put("student_type", Integer.parseInt(PPUConstants.student_type));
                json.put("action", "update_attempt_status");
                json.put("checksum", checksum);
                serverResponce = WebUtils.getPostResponce(json.toString(), PPUConstants.DASHBOARD_IIT_JEE_ADVANCE);
                System.out.println("Mock result " + serverResponce);
                System.out.println("Mock result " + json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return serverResponce;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /**
     * Loader dialog for the IRT request in progress, shown in onPreExecute and hidden in
     * onPostExecute.
     */
    private Dialog get_next_progress;

    /**
     * Submits all answers and routes to a report. The background step builds an uppercased digest
     * over the assignment id, user id, student type, start time, action, course type, salt and
     * key, then pads and posts the answers through submitTestObject. On the main thread, an empty
     * reply shows a generic error, a reply without status "1" shows the could-not-submit message,
     * and status "1" opens a report chosen by the weekly, topic live lecture and mock flags,
     * checked in that order. If none of the three flags is set, nothing follows a successful
     * submit.
     */
    private class SubmitTest extends AsyncTask<Void, Void, Void> {
        private Dialog progressDialog;
        private String result;
        private String checkSum;
        private String services_test;

        public SubmitTest() {
            result = "";
            checkSum = "";
            services_test = "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = UtilCommon.showProgressLoader(IrtModelTakeTestActivity.this);
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (getIntent().getStringExtra(PPUConstants.TEST_SERVICE_TYPE) != null) {
                services_test = getIntent().getStringExtra(PPUConstants.TEST_SERVICE_TYPE);
            }

            checkSum = WebUtils.getMD5EncryptedString((mTestAssignId + ":" + pref.getString(PPUConstants.USERID, "") + ":" + PPUConstants.student_type + ":" + test_start_time + ":submit_jee_test" + ":" + courseTypeId + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC).toUpperCase());
            // submitTestObject runs here, off the main thread, and appends its padding entries to
            // questionAnswerArray.
            JSONObject jsonObject = submitTestObject(checkSum);
            try {
                result = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.DASHBOARD_IIT_JEE_ADVANCE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("Mock result " + result);
            System.out.println("ITR" + jsonObject);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            UtilCommon.hideProgressLoader(progressDialog);
            if ((result != null) && !result.isEmpty()) {
                JSONObject responseObject = null;
                try {
                    responseObject = new JSONObject(result);
                    if (responseObject.has("res_auto_id")) {
                        final String res_auto_id = responseObject.optString("res_auto_id");
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
                if ((responseObject != null) && responseObject.has("status")) {
                    if (responseObject.optString("status").equals("1")) {
                        if (IsWeeklyTest) {
                            language = "";
                            // Language is the first paper language id, or empty when the paper,
                            // its language list, the first entry or its id is null.
                            if (mockTestIItAdvance.getPaperJson() != null && mockTestIItAdvance.getPaperJson().getPaperLanguage() != null && mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0) != null && mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0).getLanguageId() != null)
                                language = String.valueOf(mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0).getLanguageId());
                            // With the adaptive-report switch on, the two chapter counters are
                            // reset and the assignment and paper ids are parsed to ints for the
                            // adaptive report screen; non-numeric ids throw here.
                            if (PPUConstants.IS_ADAPTIVE_REPORT) {
                                PPUConstants.selectedEfficiencyChaptersCount = 0;
                                PPUConstants.selectedPerformanceChaptersCount = 0;
                                Intent intent = new Intent(IrtModelTakeTestActivity.this, AdaptiveTestReportActivity.class);
                                intent.putExtra("AUTO_ASSIGN_ID", Integer.parseInt(mTestAssignId));
                                intent.putExtra("PAPER_ID", Integer.parseInt(paper_id));
                                startActivity(intent);
                                finish();
                            } else {
                                String auto_assign_id = mTestAssignId;
                                // Otherwise the weekly report data is fetched for paper type "10",
                                // and the report screen opens only when that data comes back with
                                // status 1; on any other result the activity stays open.
                                IfaceReportDataWeeklyAdvance mListener = new IfaceReportDataWeeklyAdvance() {
                                    @Override
                                    public void getReportListWeeklyModel(ReportListWeeklyTestModel mReportListWeeklyTestModel) {
                                        if (mReportListWeeklyTestModel != null && mReportListWeeklyTestModel.getStatus() == 1) {
                                            Intent intent = new Intent(IrtModelTakeTestActivity.this, WeeklyTestReportActivity.class);
                                            intent.putExtra("REPORT_LIST_WEEKLY_REPORT", mReportListWeeklyTestModel);
                                            intent.putExtra("is_weekly_test", true);
                                            intent.putExtra("paper_type_key", "10");
                                            intent.putExtra("Question_Report", "view_analysis_report");
                                            intent.putExtra("crash_course_weekly_test_key", false);
                                            intent.putExtra("language", language);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                };
                                GetMockWeeklyTestReportData mGetMockWeeklyTestReportData = new GetMockWeeklyTestReportData(IrtModelTakeTestActivity.this, "10", auto_assign_id, mListener);
                                mGetMockWeeklyTestReportData.getWeeklyTestReport();
                            }
                        } else if (isTopicLiveLec) {
                            String paperId = "";
                            language = "";
                            if (mockTestIItAdvance.getPaperJson() != null && mockTestIItAdvance.getPaperJson().getPaperLanguage() != null && mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0) != null && mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0).getLanguageId() != null)
                                language = String.valueOf(mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0).getLanguageId());
                            if (mockTestIItAdvance.getPaperId() != null)
                                paperId = String.valueOf(mockTestIItAdvance.getPaperId());
                            // The topic report gets the assignment id, chapter name, language and
                            // paper id; this local paperId shadows the field of the same name and
                            // holds the parsed model's paper id.
                            Intent mPypTopicTestReportIntent = new Intent(IrtModelTakeTestActivity.this, PypTopicTestReportActivity.class);
                            mPypTopicTestReportIntent.putExtra("auto_assign_id", mTestAssignId);
                            if (isTopicLiveLec) {
                                mPypTopicTestReportIntent.putExtra("is_topic_live_lec", true);
                                mPypTopicTestReportIntent.putExtra("chapter_name", chapter_name);
                            }
                            mPypTopicTestReportIntent.putExtra("language", language);
                            mPypTopicTestReportIntent.putExtra("paperId", paperId);
                            startActivity(mPypTopicTestReportIntent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            finish();
                        } else if (isMockTest) {
                            language = "";
                            if (mockTestIItAdvance.getPaperJson() != null && mockTestIItAdvance.getPaperJson().getPaperLanguage() != null && mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0) != null && mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0).getLanguageId() != null)
                                language = String.valueOf(mockTestIItAdvance.getPaperJson().getPaperLanguage().get(0).getLanguageId());
                            String auto_assign_id = mTestAssignId;
                            // Mock tests fetch report data for paper type "13" and open the mock
                            // report only when it comes back with status 1.
                            IfaceReportDataWeeklyAdvance mListener = new IfaceReportDataWeeklyAdvance() {
                                @Override
                                public void getReportListWeeklyModel(ReportListWeeklyTestModel mReportListWeeklyTestModel) {
                                    if (mReportListWeeklyTestModel != null && mReportListWeeklyTestModel.getStatus() == 1) {
                                        Intent mIntent = new Intent(IrtModelTakeTestActivity.this, MockTestReportActivity.class);
                                        mIntent.putExtra("REPORT_MOCK_TEST", mReportListWeeklyTestModel);
                                        mIntent.putExtra("IS_MOCK_TEST_REPORT", isMockTest);
                                        mIntent.putExtra("PAPER_TYPE", "13");
                                        mIntent.putExtra("language", language);
                                        startActivity(mIntent);
                                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                        finish();
                                    }
                                }
                            };
                            GetMockWeeklyTestReportData mGetMockWeeklyTestReportData = new GetMockWeeklyTestReportData(IrtModelTakeTestActivity.this, "13", auto_assign_id, mListener);
                            mGetMockWeeklyTestReportData.getWeeklyTestReport();
                        }
                    } else {
                        // A parsed reply whose status is not "1" shows the could-not-submit
                        // message and the test screen stays open.
                        Custom_Toast.sucess_pop_up(IrtModelTakeTestActivity.this, LanguageConstants.could_not_submit_test_please_try_again, 7, 0);
                    }
                } else {
                    // Reached when the reply has no status or could not be parsed; the same
                    // message is shown.
                    Custom_Toast.sucess_pop_up(IrtModelTakeTestActivity.this, LanguageConstants.could_not_submit_test_please_try_again, 7, 0);
                }
            } else {
                Custom_Toast.sucess_pop_up(IrtModelTakeTestActivity.this, LanguageConstants.something_going_to_wrong, 7, 0);
            }
        }
    }
}
