/*
 * Runs a timed chapter quiz: it fetches a question set from the server, shows each question as
 * generated HTML in a WebView page of a pager, collects the chosen option for each question, posts
 * the answers and shows a score dialog. Control runs from initView, through an optional first-time
 * overlay, to loadQuiz and LoadQuiz; that shows either a rules dialog or calls setUpQuizData,
 * whose adapter builds the pages. Each page reports its choice through WebAppInterface, which
 * advances the pager or submits through SubmitQuiz, and showResultPopUp then offers a retake or
 * close. The state shared across these steps is three maps keyed by the 1-based question number as
 * a string, filled by the adapter and the JavaScript bridge and read at submission and scoring. A
 * single per-question CountDownTimer is restarted when a page is created or the last page is
 * scrolled to, paused by the confirm dialog and rebuilt from timeRemaining.
 */
package com.Mivinex.neetaiimspreparation.quiz.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.CustomSwipeViewPager;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.challengefriends.model.Quiz;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizAnswer;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizData;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizOption;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizResultResponse;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.quiz.Quiz_ConvertHtml;
import com.Mivinex.neetaiimspreparation.utility.ApplicationMain;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.SwipeDirection;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.widgets.SITab;
import com.Mivinex.neetaiimspreparation.widgets.StepIndicatorBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own click listener: onClick dispatches on view id for the toolbar buttons and for
 * the buttons inside the confirm and result dialogs, which register this activity when those
 * dialogs are built.
 */
public class Load_Quiz_Assessment extends AppCompatActivity implements View.OnClickListener {

    /**
     * Milliseconds getvalue waits after an option is chosen before it moves the pager to the next
     * question.
     */
    private final long DELAY_MS = 500;
    private final String TAG = "LoadQuizAssessment";
    ImageView mBackButton;
    TextView mEndButton, mEndQuiz, mChapterTitle, mSubjectTitle;
    CustomSwipeViewPager mQuestionsViewPager;
    ProgressBar mTimeProgressBar;
    int mCurrentPage = 0;
    /**
     * counter counts ticks since the last timer restart and is reset by resetTimer, onFinish and
     * LoadQuiz; count is the number of correct answers worked out in showResultPopUp, kept as a
     * field so the Runnable posted there can read it after the loop.
     */
    int counter = 0, count = 0;
    TextView timerTxtView, time_remaining_txt;
    Dialog mEndQuizDialog, mResultDialog;
    UtilCommon utilCommon;
    StepIndicatorBar indicator;
    String subject;
    /**
     * Selected option id per question, keyed "1" for the first page, "2" for the second and so on,
     * written by the JavaScript bridge; a question with no entry was never answered.
     */
    private HashMap<String, String> answer_id = new HashMap<>();
    /**
     * First answer id of each question under the same 1-based keys, filled as each page is
     * created.
     */
    private HashMap<String, String> right_answer_id = new HashMap<>();
    /**
     * Server question id per 1-based key; each new QuestionsPagerAdapter replaces this map, so ids
     * from an earlier load are dropped on a retake.
     */
    private HashMap<String, String> question_id = new HashMap<>();
    /**
     * Quiz duration exactly as the server returned it; it is only passed back in the submission.
     */
    private String total_time_quiz = "";
    private int total_question;
    /**
     * Seconds allowed per question; it sets each countdown's length and the time bar's maximum.
     */
    private int total_time_question;
    private String boardId = "", classId = "", uId = "", chapter_id = "", chapter_title = "";
    private String service_id = "", board_name = "";
    /**
     * Incremented once per timer tick across all questions, so it approximates the seconds spent
     * in the whole quiz; it is reset only by a retake and is sent as a string.
     */
    private int time_taken = 0;
    private String setId = "";
    /**
     * Option id from the most recent choice on any page; it is not cleared on a page change, so
     * onFinish and onPageScrolled compare whatever was chosen last against the current page's
     * answer.
     */
    private String mMessage = "";
    /**
     * 1 when the latest comparison matched the right answer, otherwise 0; the step indicator's tab
     * callback reads it to pick a tab colour.
     */
    private int answer_status = 0;
    /**
     * Set by the scroll listener; it decides whether an answer, a timeout or the end button
     * submits the quiz instead of moving on.
     */
    private boolean onLastQuestion;
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left at the latest tick, used to rebuild the countdown when the confirm dialog
     * is closed without ending the quiz.
     */
    private long timeRemaining;
    /**
     * Loader dialog shown while LoadQuiz fetches questions.
     */
    private Dialog dialog1;
    LinearLayout linear_first_time_show, linear_data_main_content, lineargotit;
    TextView txt_instruction, txt_ok, btn_got_it;
    /**
     * Rules dialog built by showRulesDialog; onBackPressed dismisses it before finishing.
     */
    Dialog dialog;
    CardView cardviewblue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);
        setContentView(R.layout.activity_load_quiz_assessment);
        PreventScreenCapture preventScreenCapture= new PreventScreenCapture(this);
        // Sets a shared loading colour on the singleton before any loader in this screen is shown.
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
        // Fixed service id for this screen; it goes into both the request checksum and the query
        // string in LoadQuiz.
        service_id = PPUConstants.SERVICE_ID_VALUE_APP_CODE_5_NEET;
        // initView can start loading at once, so it must run after setContentView has made the
        // views findable.
        initView();
        RelativeLayout relative=(RelativeLayout)findViewById(R.id.rel);
        preventScreenCapture= new PreventScreenCapture(this,relative);
    }

    private void initView() {
        cardviewblue = (CardView) findViewById(R.id.cardviewblue);
        lineargotit = (LinearLayout) findViewById(R.id.lineargotit);
        btn_got_it = (TextView) findViewById(R.id.btn_got_it);
        linear_first_time_show = (LinearLayout) findViewById(R.id.linear_first_time_show);
        linear_data_main_content = (LinearLayout) findViewById(R.id.linear_data_main_content);
        txt_instruction = (TextView) findViewById(R.id.txt_instruction);
        txt_instruction.setText(LanguageConstants.txt_instruction);
        txt_ok = (TextView) findViewById(R.id.txt_ok);
        indicator = (StepIndicatorBar) findViewById(R.id.step_indicator);
        mQuestionsViewPager = (CustomSwipeViewPager) findViewById(R.id.questions_viewpager);
        mTimeProgressBar = (ProgressBar) findViewById(R.id.time_progress);
        time_remaining_txt = (TextView) findViewById(R.id.time_remaining_txt);
        timerTxtView = (TextView) findViewById(R.id.timer);
        mEndButton = (TextView) findViewById(R.id.end_button);
        mBackButton = (ImageView) findViewById(R.id.button_back);
        mEndQuiz = (TextView) findViewById(R.id.end_quiz);
        mChapterTitle = (TextView) findViewById(R.id.chapter_title);
        mSubjectTitle = (TextView) findViewById(R.id.subject_title);
        utilCommon = new UtilCommon(this);
        txt_ok.setText(LanguageConstants.swipe);
        btn_got_it.setText(LanguageConstants.got_it);
        // The subject title shown on screen falls back to an empty string, while the subject sent
        // on submission falls back to "quiz".
        if (getIntent() != null) {
            mSubjectTitle.setText(getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE) != null ? getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE) : "");
            subject = getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE) != null ? getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE) : "quiz";
            chapter_title = getIntent().getStringExtra(PPUConstants.CHAPTER_TITLE) != null ? getIntent().getStringExtra(PPUConstants.CHAPTER_TITLE) : "";
            mChapterTitle.setText(chapter_title);
            if (getIntent().getStringExtra(PPUConstants.CHAPTER_ID) != null)
                chapter_id = getIntent().getStringExtra(PPUConstants.CHAPTER_ID);
        }
        // Board, class and user ids come from saved preferences and default to an empty string,
        // which is sent as is.
        SharedPreferences prefs = SharedPrefrences.getPreferences(this);
        boardId = prefs.getString(PPUConstants.USER_BOARD_ID, "");
        board_name = prefs.getString(PPUConstants.USER_BOARD_NAME, "");
        classId = prefs.getString(PPUConstants.USER_CLASS_ID, "");
        uId = prefs.getString(PPUConstants.USERID, "");
        // Limits manual swiping to the one direction given to the custom pager.
        mQuestionsViewPager.setAllowedSwipeDirection(SwipeDirection.right);
        mEndQuiz.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        btn_got_it.setOnClickListener(this);
        mEndButton.setOnClickListener(this);
        // 0 means the intro overlay has never been shown; the flag is written as 1 before the
        // overlay appears, so the overlay shows only once, and the first load then waits for
        // btn_got_it.
        int isfirsttimeshow = prefs.getInt(PPUConstants.IS_FIRST_TIME_QUIZ, 0);
        if (isfirsttimeshow == 0) {
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(Load_Quiz_Assessment.this);
            editor.putInt(PPUConstants.IS_FIRST_TIME_QUIZ, 1);
            editor.commit();
            linear_first_time_show.setVisibility(View.VISIBLE);
            txt_instruction.setVisibility(View.VISIBLE);
            cardviewblue.setVisibility(View.VISIBLE);
            lineargotit.setVisibility(View.VISIBLE);
        } else {
            lineargotit.setVisibility(View.GONE);
            linear_first_time_show.setVisibility(View.GONE);
            txt_instruction.setVisibility(View.GONE);
            cardviewblue.setVisibility(View.GONE);
            linear_data_main_content.setVisibility(View.VISIBLE);
            loadQuiz();
        }
        mQuestionsViewPager.setAllowedSwipeDirection(SwipeDirection.right);
        // No tabs exist until setUpQuizData sets the count to the number of questions.
        indicator.setTabCount(0);
        // Each newly selected tab gets white text and a background chosen by answer_status: one
        // colour for 0 and another for 1.
        indicator.setOnTabSelected(new StepIndicatorBar.OnTabSelected() {
            @Override
            public void onTabSelected(int i, SITab siTab, SITab siTab1) {
                siTab.setTextColor(Color.WHITE);
                if (answer_status == 0) {
                    siTab.setBackgroundColor(Color.parseColor("#aa0000"));
                } else if (answer_status == 1) {
                    siTab.setBackgroundColor(Color.parseColor("#5b60f8"));
                }
            }
        });
        mQuestionsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(TAG, "current view pager position scrolled " + position);
                try {
                    indicator.setCurrentPosition(position);
                    indicator.setIndicatorColor(Color.parseColor("#f79548"));
                    // Keys are 1-based, so page 0 reads "1"; a missing entry gives null, equals
                    // throws, the catch absorbs it and answer_status keeps its previous value.
                    String right_answer = right_answer_id.get(String.valueOf(position + 1));
                    if (right_answer.equals(mMessage)) {
                        answer_status = 1;
                    } else {
                        answer_status = 0;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // On the last page the bar is cleared and the running timer cancelled, and
                // resetTimer then starts a fresh full countdown for that question; on any other
                // page only the flag is cleared.
                if (position == mQuestionsViewPager.getAdapter().getCount() - 1) {
                    onLastQuestion = true;
                    if (mTimeProgressBar != null)
                        mTimeProgressBar.setProgress(0);
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                } else
                    onLastQuestion = false;

                if (onLastQuestion)
                    resetTimer(position);
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "current view pager position selected " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Every load path, including the first-time overlay and a retake, goes through here to start a
     * new fetch.
     */
    private void loadQuiz() {
        txt_instruction.setVisibility(View.GONE);
        new LoadQuiz().execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.end_quiz:
                showConfirmPopUp();
                break;
            // Ends the quiz from the confirm dialog; the countdown stays stopped because
            // showConfirmPopUp cancelled it before the dialog opened.
            case R.id.end:
                if (mEndQuizDialog != null) {
                    utilCommon.dismissDialog(mEndQuizDialog);
                }
                StaticUtilCommon.setFireBaseEvents("end_quiz", "when a user \" end quiz\"", getClass().getSimpleName(), "");
                submitResult();
                break;
            case R.id.abort_quiz:
                if (mEndQuizDialog != null) {
                    utilCommon.dismissDialog(mEndQuizDialog);
                }
                // Resume the countdown paused by the confirm dialog
                if (countDownTimer != null) {
                    // A new timer is built from timeRemaining because start() on the old
                    // CountDownTimer would begin again from its full original duration; paused at
                    // 7300 ms, the question resumes with about 7 seconds left. The null check
                    // passes after a cancel because the old object is still referenced.
                    countDownTimer = new MyCountDownTimer(timeRemaining, 1000L);
                    countDownTimer.start();
                }
                break;
            // A retake clears the chosen and right answers and time_taken; question_id is replaced
            // when the new adapter is built, and total_time_question keeps its old value until the
            // new load sets it.
            case R.id.retake_quiz:
                if (mResultDialog != null) {
                    utilCommon.dismissDialog(mResultDialog);
                }
                mQuestionsViewPager.removeAllViews();
                answer_id.clear();
                right_answer_id.clear();
                time_taken = 0;
                indicator.resetItems();
                indicator.setVisibility(View.GONE);
                loadQuiz();
                break;
            case R.id.close_result_dialog:
                if (mResultDialog != null) {
                    utilCommon.dismissDialog(mResultDialog);
                }
                finish();
                break;
            case R.id.close_dialog:
                if (mEndQuizDialog != null) {
                    utilCommon.dismissDialog(mEndQuizDialog);
                }
                // Resume the countdown paused by the confirm dialog
                if (countDownTimer != null) {
                    // Same resume as the abort button: the close icon also leaves the quiz running
                    // with the time that was left.
                    countDownTimer = new MyCountDownTimer(timeRemaining, 1000L);
                    countDownTimer.start();
                }
                break;
            case R.id.button_back:
                // Routes the toolbar back button through onBackPressed so the same confirmation
                // rules apply.
                onBackPressed();

                break;
            case R.id.end_button:
                // On the last page the end button submits at once; on any other page it asks for
                // confirmation first.
                if (onLastQuestion) {
                    submitResult();
                } else
                    showConfirmPopUp();

                break;
            case R.id.btn_got_it:
                // Hides the first-time overlay, shows the quiz area and starts the first load.
                txt_ok.setVisibility(View.GONE);
                btn_got_it.setVisibility(View.GONE);
                lineargotit.setVisibility(View.GONE);
                linear_first_time_show.setVisibility(View.GONE);
                txt_instruction.setVisibility(View.GONE);
                cardviewblue.setVisibility(View.GONE);
                linear_data_main_content.setVisibility(View.VISIBLE);
                loadQuiz();
                break;
            default:
                break;
        }
    }

    /**
     * Each call starts a new SubmitQuiz task; it is reached from the confirm dialog's end button,
     * the end button on the last page, an answer on the last page, and a timeout on the last page.
     */
    private void submitResult() {
        new SubmitQuiz().execute();
    }

    private void showResultPopUp(QuizResultResponse response) {
        // Reset so the tally of a retake does not add to the previous result.
        count = 0;
        if (Device_info.isTablet(this)) {
            mResultDialog = new Dialog(this, R.style.Instruction_Dialog_tab2);
        } else {
            mResultDialog = new Dialog(this, R.style.Instruction_Dialog);
        }

        if (mResultDialog.getWindow() != null) {
            mResultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mResultDialog.setContentView(R.layout.dialog_quiz_result_layout);
        mResultDialog.setCanceledOnTouchOutside(false);
        TextView retakeQuizTxt = mResultDialog.findViewById(R.id.retake_quiz);
        TextView quizResultTxt = mResultDialog.findViewById(R.id.quiz_result);
        final TextView scoreTxt = mResultDialog.findViewById(R.id.score);
        TextView pointGainedTxt = mResultDialog.findViewById(R.id.point_gained);
        TextView pointGainedLabelTxt = mResultDialog.findViewById(R.id.point_gained_txt);
        final TextView score_diff_Txt = mResultDialog.findViewById(R.id.score_difference);
        ImageView closeResultButton = mResultDialog.findViewById(R.id.close_result_dialog);
        quizResultTxt.setText(LanguageConstants.result);
        pointGainedLabelTxt.setText(LanguageConstants.point_gained_txt);
        retakeQuizTxt.setText(LanguageConstants.retake_quiz);
        final ProgressBar progressBar = mResultDialog.findViewById(R.id.progress);
        // A missing point value from the server shows as "0".
        pointGainedTxt.setText(response.getPoint_gained() != null ? response.getPoint_gained() : "0");
        try {
            if (question_id != null) {
                progressBar.setMax(total_question);
                // Walks keys "1" to the size of question_id; an unanswered question has no
                // answer_id entry, so equals(null) is false and it counts as incorrect. A missing
                // right answer throws, and the catch below skips the rest, including the posted
                // label update.
                for (int i = 1; i <= question_id.size(); i++) {
                    StaticUtilCommon.printLog(TAG, "right ans " + right_answer_id.get(String.valueOf(i)) + "selected ans " + answer_id.get(String.valueOf(i)));
                    if (right_answer_id.get(String.valueOf(i)).equals(answer_id.get(String.valueOf(i)))) {
                        count++;
                    }
                }
                // Position the score label once the progress bar has been laid out
                scoreTxt.post(new Runnable() {
                    @Override
                    public void run() {
                        // With exactly ten correct, the score label above the bar is hidden and
                        // the tally appears in the difference label instead.
                        if (count == 10) {
                            scoreTxt.setVisibility(View.GONE);
                            score_diff_Txt.setText(count + " " + LanguageConstants.correct);

                        } else {
                            scoreTxt.setText(count + " " + LanguageConstants.correct);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            int adj = 0;
                            try {
                                // Moves the score label along the bar in proportion to the score:
                                // with a 600 px bar and 4 of 10 correct, adj is 240 and the left
                                // margin is 240 - (4 + 10 + 45) = 181 px. A question count of 0
                                // throws, the catch absorbs it and adj stays 0.
                                adj = (progressBar.getWidth() * count / total_question);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // With adj 0, because none are correct or the bar has no width yet,
                            // the label keeps its default layout.
                            if (adj > 0) {
                                int newmargin = adj - (count + total_question + 45);
                                layoutParams.setMargins(newmargin, 0, 0, 0);
                                scoreTxt.setLayoutParams(layoutParams);
                            }
                            // With 4 of 10 correct this shows 6 incorrect.
                            score_diff_Txt.setText((total_question - count) + " " + LanguageConstants.incorrect);
                        }
                    }
                });
                // The maximum is the question count, so the bar fills with the share of correct
                // answers.
                progressBar.setProgress(count);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        closeResultButton.setOnClickListener(this);
        retakeQuizTxt.setOnClickListener(this);
        closeResultButton.setOnClickListener(this);
        if (mResultDialog != null) {
            utilCommon.showDialog(mResultDialog);
        }
    }

    /**
     * Cancels the countdown first to pause the question; only the abort and close buttons rebuild
     * it from timeRemaining, while the end button leaves it stopped and submits.
     */
    private void showConfirmPopUp() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Tablets get a separate dialog style; the result and rules dialogs make the same choice.
        if (Device_info.isTablet(this)) {
            mEndQuizDialog = new Dialog(this, R.style.Instruction_Dialog_tab2);
        } else {
            mEndQuizDialog = new Dialog(this, R.style.Instruction_Dialog);
        }
        if (mEndQuizDialog.getWindow() != null) {
            mEndQuizDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mEndQuizDialog.setContentView(R.layout.dialog_end_quiz_layout);
        // A touch outside the dialog does not close it, so the choice is made through its buttons.
        mEndQuizDialog.setCanceledOnTouchOutside(false);
        TextView endBtn = mEndQuizDialog.findViewById(R.id.end);
        TextView abortBtn = mEndQuizDialog.findViewById(R.id.abort_quiz);
        TextView endQuizTxt = mEndQuizDialog.findViewById(R.id.end_dialog_end_quiz);
        TextView endMessageTxt = mEndQuizDialog.findViewById(R.id.end_dialog_message);
        ImageView closeBtn = mEndQuizDialog.findViewById(R.id.close_dialog);

        endQuizTxt.setText(LanguageConstants.end_quiz);
        endMessageTxt.setText(LanguageConstants.end_dialog_message);
        abortBtn.setText(LanguageConstants.cancel);
        endBtn.setText(LanguageConstants.end);

        endBtn.setOnClickListener(this);
        abortBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        utilCommon.showDialog(mEndQuizDialog);
    }

    /**
     * exit is true only after Start in the rules dialog, and back then asks for confirmation; if
     * the quiz was cancelled, or started directly because there were no instructions, back cancels
     * the timer and closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (exit) {
            showConfirmPopUp();
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (dialog != null) {
                utilCommon.dismissDialog(dialog);
                finish();
            } else {
                exit = false;
                utilCommon.dismissDialog(dialog);
                finish();
            }

        }
    }

    /**
     * Every finish, including those triggered from dialogs, closes the screen with the slide
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen view to analytics each time the screen comes to the front.
        ApplicationMain.getInstance().trackScreenView("Quiz Question Screen");
    }

    /**
     * The dialog cannot be cancelled, so only its OK button closes it, and that also finishes the
     * activity.
     */
    private void setNoDataAvail() {
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
        alertdialog.setMessage(getResources().getString(R.string.no_quiz_data));
        alertdialog.setMessage(LanguageConstants.no_quiz_data_available);
        alertdialog.setCancelable(false);
        alertdialog.setNeutralButton(LanguageConstants.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();
            }
        });
        AlertDialog alert = alertdialog.create();
        alert.show();
    }

    private void setUpQuizData(Quiz quiz) {
        // A null question list counts as 0 questions; the size sets the indicator tabs and the
        // scoring range.
        total_question = quiz.getQuizDataList() != null ? quiz.getQuizDataList().size() : 0;
        QuestionsPagerAdapter adapter = new QuestionsPagerAdapter(this, quiz.getQuizDataList(), Color.YELLOW);
        // Setting the adapter makes the pager create pages, and each one records its keys and
        // restarts the countdown.
        mQuestionsViewPager.setAdapter(adapter);
        indicator.setTabCount(total_question);
        indicator.animateView(3000);
        indicator.setCurrentPosition(0);
        // Duration and set id are stored here only to be sent back by SubmitQuiz.
        total_time_quiz = quiz.getTimeDuration();
        setId = quiz.getSetID();
    }

    /**
     * Set true by the rules dialog's Start button and false by its Cancel button; onBackPressed
     * reads it to decide between confirming and closing.
     */
    boolean exit;

    /**
     * Shows the server's instructions before the quiz begins; nothing is built until Start is
     * pressed.
     */
    private void showRulesDialog(final Quiz quiz) {
        if (Device_info.isTablet(this)) {
            dialog = new Dialog(this, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(this, R.style.Instruction_Dialog);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_start_quiz);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Reacting only on a key release that was not cancelled means one back press
                // closes both the dialog and the activity once.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP
                        && !event.isCanceled()) {
                    dialogInterface.cancel();
                    finish();
                    return true;
                }
                return false;
            }
        });
        TextView rulesTxt = dialog.findViewById(R.id.quiz_rules);
        TextView cancelBtn = dialog.findViewById(R.id.cancel);
        TextView startBtn = dialog.findViewById(R.id.start_quiz);
        TextView startQuizHeader = dialog.findViewById(R.id.start_quiz_header);
        startQuizHeader.setText(LanguageConstants.start_quiz);
        cancelBtn.setText(LanguageConstants.cancel);
        startBtn.setText(LanguageConstants.start);
        // The instructions are wrapped in a left-aligned HTML body and rendered as styled text by
        // Html.fromHtml, not in a WebView.
        String rules = "<html><body  style=\"text-align:left;\">" + quiz.getInstructions();
        rulesTxt.setText(Html.fromHtml(rules + "</body></html>"));


        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit = false;
                utilCommon.dismissDialog(dialog);
                finish();
            }
        });
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the quiz as started so back asks for confirmation, then shows the
                // indicator and builds the pages.
                exit = true;
                utilCommon.dismissDialog(dialog);
                StaticUtilCommon.setFireBaseEvents("start_quiz", "when a user \"Starts quiz\"", Load_Quiz_Assessment.this.getClass().getSimpleName(), "");
                indicator.setVisibility(View.VISIBLE);
                setUpQuizData(quiz);
            }
        });
        utilCommon.showDialog(dialog);
    }

    /**
     * The position argument is not read; every call restarts the countdown at the full
     * per-question time, for example 15 seconds as 15000 ms with 1 second ticks.
     */
    private void resetTimer(int position) {
        counter = 0;
        mTimeProgressBar.setMax(total_time_question);
        timerTxtView.setText(total_time_question + " " + LanguageConstants.seconds_txt);
        time_remaining_txt.setVisibility(View.VISIBLE);
        // The old countdown is cancelled so only one timer drives the bar and the text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        int time = total_time_question * 1000;
        countDownTimer = new MyCountDownTimer(time, 1000L);
        countDownTimer.start();
    }

    /**
     * Clears the bar and animates to the next page; ViewPager clamps the index, so on the last
     * page the call stays there.
     */
    private void moveToNextScreen() {
        if (mTimeProgressBar != null)
            mTimeProgressBar.setProgress(0);
        int nextItem = (mQuestionsViewPager.getCurrentItem() + 1);
        mQuestionsViewPager.setCurrentItem(nextItem, true);
    }


    /**
     * Builds one WebView page per question and records that question's keys as each page is
     * created.
     */
    private class QuestionsPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        ArrayList<QuizData> quizData;
        int pos, icon_color;

        QuestionsPagerAdapter(Context context, ArrayList<QuizData> quizData, int icon_color) {
            this.mContext = context;
            this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.quizData = quizData;
            this.icon_color = icon_color;
            // The map is replaced for each new adapter, so question ids from an earlier load do
            // not carry into the next one.
            question_id = new HashMap<>();
        }

        @Override
        public int getCount() {
            return quizData != null ? quizData.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // pos and mCurrentPage hold the most recently created page, which can be ahead of the
            // visible one.
            pos = position;
            mCurrentPage = position;
            View itemView = mLayoutInflater.inflate(R.layout.layout_quiz_question_web_view, container, false);
            WebView mTextView = (WebView) itemView.findViewById(R.id.quiz_web_view);

            mTextView.setWebChromeClient(new WebChromeClient());
            // JavaScript is enabled because the generated question page reports the chosen option
            // through the AndroidMsg bridge.
            mTextView.getSettings().setJavaScriptEnabled(true);
            mTextView.requestFocus();
            mTextView.setClickable(true);
            mTextView.setFocusableInTouchMode(true);
            mTextView.setFocusable(true);
            mTextView.setScrollbarFadingEnabled(true);
            mTextView.setVerticalScrollBarEnabled(false);
            mTextView.setHorizontalScrollBarEnabled(false);
            mTextView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            mTextView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            mTextView.setBackgroundColor(Color.TRANSPARENT);
            // Each page gets its own bridge bound to its index, so an answer is stored under that
            // page's key whichever page is visible.
            mTextView.addJavascriptInterface(new WebAppInterface(pos, quizData.get(pos).getQuizOptionList()), "AndroidMsg");
            // The first four options and the first answer are read, and their ids are parsed as
            // integers; fewer options, no answer or a non-numeric id throws out of
            // instantiateItem. The tablet and phone HTML builders take the same arguments.
            if (Device_info.isTablet(Load_Quiz_Assessment.this)) {
                mTextView.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(Load_Quiz_Assessment.this), (Quiz_ConvertHtml.setQuizQuestiontab(position, quizData.get(position).getQuizQuestion().getQuestion(), Integer.parseInt(quizData.get(position).getQuizOptionList().get(0).getOptionid()), Integer.parseInt(quizData.get(position).getQuizOptionList().get(1).getOptionid()), Integer.parseInt(quizData.get(position).getQuizOptionList().get(2).getOptionid()), Integer.parseInt(quizData.get(position).getQuizOptionList().get(3).getOptionid()), Integer.parseInt(quizData.get(position).getQuizAnswerList().get(0).getAnswerid()), quizData.get(position).getQuizOptionList().get(0).getOptiontext(), quizData.get(position).getQuizOptionList().get(1).getOptiontext(), quizData.get(position).getQuizOptionList().get(2).getOptiontext(), quizData.get(position).getQuizOptionList().get(3).getOptiontext())), "text/html", "UTF-8", "");
            } else {
                mTextView.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(Load_Quiz_Assessment.this), (Quiz_ConvertHtml.setQuizQuestion(position, quizData.get(position).getQuizQuestion().getQuestion(), Integer.parseInt(quizData.get(position).getQuizOptionList().get(0).getOptionid()), Integer.parseInt(quizData.get(position).getQuizOptionList().get(1).getOptionid()), Integer.parseInt(quizData.get(position).getQuizOptionList().get(2).getOptionid()), Integer.parseInt(quizData.get(position).getQuizOptionList().get(3).getOptionid()), Integer.parseInt(quizData.get(position).getQuizAnswerList().get(0).getAnswerid()), quizData.get(position).getQuizOptionList().get(0).getOptiontext(), quizData.get(position).getQuizOptionList().get(1).getOptiontext(), quizData.get(position).getQuizOptionList().get(2).getOptiontext(), quizData.get(position).getQuizOptionList().get(3).getOptiontext())), "text/html", "UTF-8", "");
            }
            // Stored under the 1-based key, so page index 2 is saved as "3".
            question_id.put(String.valueOf(position + 1), quizData.get(position).getQuizQuestion().getQuestionid());
            right_answer_id.put(String.valueOf(position + 1), quizData.get(position).getQuizAnswerList().get(0).getAnswerid());
            container.addView(itemView);
            // The countdown restarts every time a page is created; ViewPager also creates the page
            // after the visible one ahead of time, and that creation restarts it as well.
            resetTimer(position);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Bridge object exposed to a page's JavaScript; it carries the page index and that page's
     * option list.
     */
    private class WebAppInterface {
        ArrayList<QuizOption> quizOptionList;
        int postn;

        WebAppInterface(int position, ArrayList<QuizOption> quizOptionList) {
            postn = position;
            this.quizOptionList = quizOptionList;
        }

        // Called from the question page's JavaScript with the chosen option id
        @JavascriptInterface
        public void getvalue(final String msg) {
            // Bridge calls do not arrive on the UI thread, so every pager and timer action below
            // is posted with runOnUiThread.
            try {
                // A second tap on the same question overwrites the earlier choice.
                answer_id.put(String.valueOf(postn + 1), msg);
                mMessage = String.valueOf(msg);
                String right_answer = right_answer_id.get(String.valueOf(postn + 1));
                if (right_answer.equals(msg)) {
                    answer_status = 1;
                } else {
                    answer_status = 0;
                }
                // On the last question the timer is cancelled and the quiz submitted at once;
                // otherwise the pager moves on after DELAY_MS. The Handler is created inside the
                // UI runnable, so it posts to the main looper.
                if (onLastQuestion) {
                    Load_Quiz_Assessment.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            submitResult();
                        }
                    });
                } else {
                    Load_Quiz_Assessment.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    moveToNextScreen();
                                }
                            }, DELAY_MS);
                        }
                    });
                }
            } catch (Exception ex) {
                // Exceptions are swallowed, for example when the question has no right answer
                // stored, and in that case the page does not advance.
                ex.printStackTrace();
            }
        }
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // On timeout the bar is shown full, the time-up text replaces the countdown, and the
            // last choice is checked against the current page's answer before the quiz submits or
            // moves on.
            counter = 0;
            mTimeProgressBar.setProgress(total_time_question);
            timerTxtView.setText(getResources().getString(R.string.time_up));
            time_remaining_txt.setVisibility(View.GONE);
            if (right_answer_id.get(String.valueOf(mQuestionsViewPager.getCurrentItem() + 1)) != null) {
                if (mMessage != null && !mMessage.isEmpty() && right_answer_id.get(String.valueOf(mQuestionsViewPager.getCurrentItem() + 1)).equals(mMessage)) {
                    answer_status = 1;
                } else {
                    answer_status = 0;
                }
            }
            // On the last question a timeout submits the quiz; on any other page it moves to the
            // next one.
            if (onLastQuestion) {
                submitResult();
            } else
                moveToNextScreen();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            counter = counter + 1;
            // The value is in seconds despite the name: 12400 ms gives 12, and with 15 seconds per
            // question the bar shows 15 - 12 = 3.
            long min = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            timerTxtView.setText(min + " " + LanguageConstants.seconds_txt);
            mTimeProgressBar.setProgress((int) (total_time_question - min));
            // This counts ticks from every countdown, including resumed ones, and is not reset per
            // question.
            time_taken = time_taken + 1;
            // Saved on every tick so the confirm dialog can resume from here.
            timeRemaining = millisUntilFinished;
        }
    }

    /**
     * Fetches the question set in the background and decides in onPostExecute whether to show the
     * rules dialog or build the pages at once.
     */
    private class LoadQuiz extends AsyncTask<Void, Void, Quiz> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears the timer display and counters before each load, a retake included.
            mTimeProgressBar.setProgress(0);
            timerTxtView.setText("");
            dialog1 = UtilCommon.showProgressLoader(Load_Quiz_Assessment.this);
            mCurrentPage = 0;
            counter = 0;
            time_remaining_txt.setVisibility(View.INVISIBLE);
        }

        @Override
        protected Quiz doInBackground(Void... voids) {
            Quiz quiz = null;
            String quiz_url = "";
            try {
                // The checksum is the MD5 of user, board, class, chapter and service ids, level 1,
                // the test type, the API key and the salt joined by colons, in the same order as
                // the query values below.
                String checkSum = WebUtils.getMD5EncryptedString(uId + ":" + boardId + ":" + classId + ":" + chapter_id + ":" + service_id + ":1:single:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                quiz_url = PPUConstants.fetchPrefixDomainName(Load_Quiz_Assessment.this) + "api/v1.1/quizquestionlist?user_id=" + uId + "&board_id=" + boardId + "&class_id=" + classId + "&container_id=" + chapter_id + "&service_id=" + service_id + "&level=1&test_type=single&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checkSum;

                StaticUtilCommon.printLog(TAG, "quiz_url " + quiz_url);
                HttpConnector httpConnector = new HttpConnector(quiz_url);
                // Any exception leaves quiz null, which onPostExecute treats as no data.
                quiz = httpConnector.fetchQuizData(quiz_url);
                return quiz;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return quiz;
        }

        @Override
        protected void onPostExecute(Quiz quiz) {
            super.onPostExecute(quiz);
            UtilCommon.hideProgressLoader(dialog1);
            try {
                // At least one question is required; otherwise the end button is hidden and the
                // no-data dialog closes the screen.
                if (quiz != null && quiz.getQuizDataList() != null && quiz.getQuizDataList().size() > 0) {
                    // With instructions, the pages wait for Start in the rules dialog; without
                    // them the pages are built at once and exit stays false.
                    if (quiz.getInstructions() != null && !quiz.getInstructions().isEmpty()) {
                        showRulesDialog(quiz);
                    } else {
                        setUpQuizData(quiz);
                    }
                    // The literal text "null" counts as a missing timer. Without a timer, 10
                    // seconds is used when the saved board name matches the board checked here,
                    // ignoring case, and 15 seconds otherwise.
                    if (quiz.getPer_question_timer() != null && quiz.getPer_question_timer().length() > 0 && !quiz.getPer_question_timer().equalsIgnoreCase("null")) {
                        total_time_question = Integer.parseInt(quiz.getPer_question_timer());
                    } else {
                        if (board_name.toLowerCase().equalsIgnoreCase("cbse")) {
                            total_time_question = 10;
                        } else {
                            total_time_question = 15;
                        }
                    }
                    mEndQuiz.setText(LanguageConstants.end_quiz);
                    mEndQuiz.setVisibility(View.VISIBLE);
                    time_remaining_txt.setText(LanguageConstants.time_remaining + ":");
                    time_remaining_txt.setVisibility(View.VISIBLE);
                    mTimeProgressBar.setVisibility(View.VISIBLE);
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    mEndQuiz.setVisibility(View.GONE);
                    setNoDataAvail();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Posts the collected answers and, when the server returns a score, shows the result dialog.
     */
    private class SubmitQuiz extends AsyncTask<Void, Void, QuizResultResponse> {

        Dialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = UtilCommon.showProgressLoader(Load_Quiz_Assessment.this);
        }

        @Override
        protected QuizResultResponse doInBackground(Void... voids) {
            String quiz_url = PPUConstants.fetchPrefixDomainName(Load_Quiz_Assessment.this) + "api/v1.1/quizquestionlist";
            StaticUtilCommon.printLog(TAG, " Submit quiz request " + quiz_url);
            HttpConnector httpConnector = new HttpConnector(quiz_url);
            // Sends the user id, subject, two empty strings, chapter id, quiz duration,
            // time_taken, set id and the three per-question maps.
            QuizResultResponse resultResponse = httpConnector.postQuiz(Load_Quiz_Assessment.this, quiz_url, uId, subject, "", "", chapter_id, total_time_quiz, String.valueOf(time_taken), setId, question_id, answer_id, right_answer_id);
            return resultResponse;
        }

        @Override
        protected void onPostExecute(QuizResultResponse quizResultResponse) {
            super.onPostExecute(quizResultResponse);
            // The loader is hidden only while the activity is still running.
            if (new UtilCommon().isActivityRunning(Load_Quiz_Assessment.this) && progress.isShowing()) {
                if(null!=progress){
                    UtilCommon.hideProgressLoader(progress);
                }

            }
            // The result dialog appears only when the response has a user score; otherwise nothing
            // is shown and the screen stays as it was. Errors while showing the dialog are logged.
            if (quizResultResponse != null && quizResultResponse.getUser_score() != null) {
                StaticUtilCommon.printLog(TAG, "result response : " + quizResultResponse.getUser_score());
                try {
                    showResultPopUp(quizResultResponse);
                } catch (Exception e) {
                    Log.e("WindowManagerBad ", e.toString());
                }
            }
            // Cancelling after submission stops any pending onFinish from moving the pager or
            // submitting again.
            if (countDownTimer != null)
                countDownTimer.cancel();
        }
    }

}
