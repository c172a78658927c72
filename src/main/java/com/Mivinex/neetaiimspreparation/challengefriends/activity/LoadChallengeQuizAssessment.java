/*
 * Runs a timed head-to-head quiz against a friend. Each question is an HTML page in a WebView
 * inside a pager that cannot be swiped, and a per-question countdown moves the pager on when it
 * runs out or about a second after the page reports an answer. Every answer, timeout and abort is
 * emitted as an "ans_status" message on the application's socket. Incoming "send_ans" messages are
 * parsed and shown as the friend's score, answer colour and question number. The answer counters,
 * status flags and three maps keyed by 1-based question number are shared by the JavaScript
 * bridge, the timer and SubmitQuiz, which posts them and opens ChallengeResultActivity once the
 * last question ends or the user aborts.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.CustomSwipeViewPager;
import com.Mivinex.neetaiimspreparation.challengefriends.model.Quiz;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizAnswer;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizData;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizOption;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizResultResponse;
import com.Mivinex.neetaiimspreparation.challengefriends.model.Score;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CircleImageView;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.quiz.Quiz_ConvertHtml;
import com.Mivinex.neetaiimspreparation.utility.ApplicationMain;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.SwipeDirection;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.widgets.SITab;
import com.Mivinex.neetaiimspreparation.widgets.StepIndicatorBar;
import com.squareup.picasso.Picasso;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that one onClick serves both the header buttons and the buttons
 * inflated into the end-challenge dialog.
 */
public class LoadChallengeQuizAssessment extends AppCompatActivity implements View.OnClickListener {

    TextView friend_name, timerTxtView, friend_question_number_tv, user_score, friend_score, user_name;
    TextView mChapterTitle;
    TextView mSubjectTitle;
    StepIndicatorBar indicator;
    CustomSwipeViewPager mQuestionsViewPager;
    ProgressBar mTimeProgressBar;
    TextView mEndButton;
    ImageView mBackButton;
    TextView mEndQuiz;
    CircleImageView mUserProfilePic, mFriendProfilePic;
    Dialog mEndQuizDialog;
    /**
     * All three maps are keyed by the question number as a 1-based string, so page 0 is "1". The
     * bridge fills answer_id_hash_map. instantiateItem fills the other two, and the adapter's
     * constructor replaces question_id_hash_map with an empty map.
     */
    HashMap<String, String> answer_id_hash_map = new HashMap<>(), right_answer_id_hash_map = new HashMap<>(), question_id_hash_map = new HashMap<>();

    private UtilCommon utilCommon;
    /**
     * Holds the tick count of whichever countdown ran last, so it is the value sent as time taken
     * when the quiz is submitted.
     */
    int time_taken = 0;
    /**
     * Seconds allowed per question. setUpQuizData sets it from the quiz, with 60 as the fallback,
     * and resetTimer uses it for both the countdown length and the progress bar maximum.
     */
    int total_time_question = 0;
    int mCurrentPage = 0;
    private Quiz mQuiz;
    private CountDownTimer countDownTimer;
    /**
     * counter counts the ticks since the last reset. count only grows, once per automatic switch,
     * and is only logged.
     */
    int counter = 0, count = 0;
    int total_question;

    private String total_time_quiz = "";
    /**
     * resetTimer clears timerFinished and autoSwitchtoNextQuestion sets it. onLastQuestion follows
     * the page-scroll callback. Together they decide whether to submit, whether onStop counts as
     * an abort, and whether ScoreUpdateTask shows a loader.
     */
    private boolean timerFinished = false, onLastQuestion;
    private MediaPlayer mPlayer;
    /**
     * setId stays "0" until setUpQuizData copies the quiz's set id. current_question_id is the
     * question of the page the adapter built most recently, which is not necessarily the page on
     * screen.
     */
    private String uId = "", chapter_id = "", chapter_title = "", friend_id = "", friendName = "", setId = "0", current_question_id = "";
    int right_answer_count = 0;
    /**
     * mMessage keeps the last option id the page sent and is not cleared between questions.
     * answer_json keeps the last payload emitted, so the result screen receives it.
     */
    private String mMessage = "", challenge_id = "", answer_json = "";
    private Socket mSocket;
    int wrong_answer_count;
    int attempt_question_count = 0;
    SharedPreferences pref;
    /**
     * answer_status is 1 when the latest judged answer was right and 0 otherwise. abort_status
     * goes into the emitted JSON as the string "1" or "0".
     */
    private int answer_status = 0, abort_status = 0;
    /**
     * Set when the user aborts from the dialog or leaves the screen mid-question in onStop.
     * onResume then submits instead of resuming, and a successful submit clears it.
     */
    private boolean userAbort = false;
    private String friend_pic;
    private static final String TAG = "LoadQuiz";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_load_quiz_assessment);
        // The loading colour is stored in the shared singleton before any loader can be shown from
        // this screen.
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
        new PreventScreenCapture(LoadChallengeQuizAssessment.this);
        pref = SharedPrefrences.getPreferences(LoadChallengeQuizAssessment.this);
        initView();
    }

    /**
     * Binds the views, starts the looping music and reads the intent. It then registers the socket
     * listeners and logs in, builds the pager from the quiz, and installs the indicator and page
     * listeners.
     */
    private void initView() {
        utilCommon = new UtilCommon(this);
        mUserProfilePic = (CircleImageView) findViewById(R.id.user_img);
        mFriendProfilePic = (CircleImageView) findViewById(R.id.friend_img);
        friend_question_number_tv = (TextView) findViewById(R.id.friend_question_no);
        friend_score = (TextView) findViewById(R.id.friend_score);
        friend_name = (TextView) findViewById(R.id.friend_name);
        user_score = (TextView) findViewById(R.id.user_score);
        user_name = (TextView) findViewById(R.id.user_name);
        indicator = (StepIndicatorBar) findViewById(R.id.step_indicator);
        mQuestionsViewPager = (CustomSwipeViewPager) findViewById(R.id.questions_viewpager);
        mTimeProgressBar = (ProgressBar) findViewById(R.id.time_progress);
        timerTxtView = (TextView) findViewById(R.id.timer);
        mEndButton = (TextView) findViewById(R.id.end_button);
        mBackButton = (ImageView) findViewById(R.id.button_back);
        mEndQuiz = (TextView) findViewById(R.id.end_quiz);
        mChapterTitle = (TextView) findViewById(R.id.chapter_title);
        mSubjectTitle = (TextView) findViewById(R.id.subject_title);
        user_name.setText(LanguageConstants.user_name);
        friend_score.setText(LanguageConstants.waiting);
        // The music is stopped in onStop and recreated in onResume.
        mPlayer = MediaPlayer.create(LoadChallengeQuizAssessment.this, R.raw.game_play);
        mPlayer.setLooping(true);
        mPlayer.start();

        if (getIntent() != null) {

            // Each optional string extra falls back to "" so that setText and later concatenation
            // never receive null.
            mSubjectTitle.setText(getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE) != null ? getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE) : "");
            chapter_title = getIntent().getStringExtra(PPUConstants.CHAPTER_TITLE) != null ? getIntent().getStringExtra(PPUConstants.CHAPTER_TITLE) : "";
            mChapterTitle.setText(chapter_title);

            if (getIntent().getStringExtra(PPUConstants.CHAPTER_ID) != null)
                chapter_id = getIntent().getStringExtra(PPUConstants.CHAPTER_ID);

            mQuiz = (Quiz) getIntent().getSerializableExtra(PPUConstants.QUIZ);
            friend_id = getIntent().getStringExtra(PPUConstants.FRIEND_ID);
            friendName = getIntent().getStringExtra(PPUConstants.FRIEND_NAME);
            friend_name.setText(friendName);
            // A non-empty picture URL is loaded with a placeholder. Otherwise the placeholder
            // drawable is shown and friend_pic becomes "", which is the value forwarded to the
            // result screen.
            if (getIntent().getStringExtra(PPUConstants.FRIEND_PIC) != null && !getIntent().getStringExtra(PPUConstants.FRIEND_PIC).isEmpty()) {
                friend_pic = getIntent().getStringExtra(PPUConstants.FRIEND_PIC);
                Picasso.with(LoadChallengeQuizAssessment.this).load(getIntent().getStringExtra(PPUConstants.FRIEND_PIC)).placeholder(R.drawable.user_place_holder1).into(mFriendProfilePic);
            } else {
                friend_pic = "";
                Picasso.with(LoadChallengeQuizAssessment.this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(mFriendProfilePic);
            }

            challenge_id = getIntent().getStringExtra(PPUConstants.CHALLENGE_ID) != null ? getIntent().getStringExtra(PPUConstants.CHALLENGE_ID) : "";

            // The friend's score replaces the "waiting" text only when it exists, the quiz has
            // questions, and the value is not the literal "[]".
            if (mQuiz.getFriendScore() != null && !mQuiz.getQuizDataList().isEmpty() && !mQuiz.getFriendScore().equals("[]"))
                friend_score.setText(mQuiz.getFriendScore());

        }

        // An empty id is used when the preference is missing. Every login and "ans_status" payload
        // carries this value.
        uId = pref.getString(PPUConstants.USERID, "");

        friend_name.setText(friendName);
        String userImage = pref.getString(PPUConstants.USER_IMAGE, "");
        if (!userImage.isEmpty())
            Picasso.with(LoadChallengeQuizAssessment.this).load(userImage).placeholder(R.drawable.user_place_holder1).into(mUserProfilePic);
        else
            Picasso.with(LoadChallengeQuizAssessment.this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(mUserProfilePic);


        //init socket
        ApplicationMain app = (ApplicationMain) getApplication();
        // The socket belongs to the application object and is shared. The listeners are attached
        // before the login emit, so a reply to the login already finds its handler.
        mSocket = app.getSocket();
        mSocket.connect();
        mSocket.on("login_status", onLogin);
        mSocket.on("send_ans", onStatusUpdate);
        JSONObject loginJson = new JSONObject();
        try {
            loginJson.put("user_id", uId);
            mSocket.emit("login", loginJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mQuestionsViewPager.setAllowedSwipeDirection(SwipeDirection.none); // To disable swiping
        // The indicator has no tabs until setUpQuizData sets one tab per question.
        indicator.setTabCount(0);
        mEndQuiz.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        mEndButton.setOnClickListener(this);

        // The pager, question timer length and set id are only set up when the intent carried a
        // quiz.
        if (mQuiz != null) {
            setUpQuizData(mQuiz);

        }

        // Colours the selected tab from answer_status as it stands when the callback runs: red
        // (#f65656) for 0 and green (#35bd59) for 1. The user's own border turns red only from the
        // second tab onward, but turns green on any tab.
        indicator.setOnTabSelected(new StepIndicatorBar.OnTabSelected() {
            @Override
            public void onTabSelected(int position, SITab currentSITab, SITab previousSITab) {
                user_score.setText(String.valueOf(right_answer_count));
                currentSITab.setTextColor(Color.BLACK);
                if (answer_status == 0) {
                    currentSITab.setBackgroundColor(Color.parseColor("#f65656"));
                    if (position > 0)
                        mUserProfilePic.setBorderColor(Color.parseColor("#f65656"));
                } else {
                    currentSITab.setBackgroundColor(Color.parseColor("#35bd59"));
                    mUserProfilePic.setBorderColor(Color.parseColor("#35bd59"));

                }
            }
        });

        // Page changes are tracked in onPageScrolled rather than onPageSelected. It fires
        // repeatedly during each animated move, and every call syncs the indicator to the current
        // position.
        mQuestionsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(TAG, "current view pager position scrolled " + position);
                try {
                    indicator.setCurrentPosition(position);
                    indicator.setIndicatorColor(Color.WHITE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On the last index the old countdown is cancelled and, through resetTimer, a
                // fresh full one is started with position + 1. For example, with 10 questions the
                // last position is 9, so resetTimer(10) runs. Its onFinish judges key "10", and
                // because onLastQuestion and timerFinished are both true, it submits. Each further
                // scroll callback on that page restarts this countdown.
                if (position == mQuestionsViewPager.getAdapter().getCount() - 1) {
                    onLastQuestion = true;
                    if (mTimeProgressBar != null)
                        mTimeProgressBar.setProgress(0);
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                } else {
                    onLastQuestion = false;
                }

                if (onLastQuestion) {
                    resetTimer(position + 1);
                }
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
     * A stopped MediaPlayer cannot simply be started again, so a new one is created. When
     * userAbort was set by onStop, or by a failed submit after an abort, returning to the screen
     * submits the result instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (userAbort) {
            submitResult();
        } else {
            if (mPlayer != null && !mPlayer.isPlaying()) {
                mPlayer = MediaPlayer.create(LoadChallengeQuizAssessment.this, R.raw.game_play);
                mPlayer.setLooping(true);
                mPlayer.start();
            }
        }
    }

    /**
     * Only logs the server's reply to the login emit.
     */
    private Emitter.Listener onLogin = new Emitter.Listener() {
        @Override
        public void call(Object... argts) {
            try {
                Log.d(TAG, "server_res login " + argts[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Hands the friend's payload to ScoreUpdateTask, whose onPostExecute updates the friend views
     * on the UI thread. A payload that is not a JSONObject fails the cast in the task's
     * constructor and is caught and logged here.
     */
    private Emitter.Listener onStatusUpdate = new Emitter.Listener() {
        @Override
        public void call(Object... argts) {
            try {
                Log.d(TAG, "server_res_ans_update " + argts[0]);
                new ScoreUpdateTask(argts[0]).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The dialog's cancel, close and abort views route back here because showConfirmPopUp
     * registers this activity as their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                onBackPressed();
                break;
            case R.id.end_button:
                // On the last question, End submits at once. Earlier, it asks for confirmation
                // first.
                if (onLastQuestion) {
                    submitResult();
                } else {
                    showConfirmPopUp();
                }
                break;
            case R.id.end_quiz:
                showConfirmPopUp();
                break;
            case R.id.cancel:
            case R.id.close_dialog: {
                if (mEndQuizDialog != null)
                    mEndQuizDialog.dismiss();
                break;
            }
            // An abort emits the abort status to the friend before SubmitQuiz posts the result, so
            // the friend is told even if the post fails.
            case R.id.abort: {
                if (mEndQuizDialog != null)
                    mEndQuizDialog.dismiss();
                abort_status = 1;
                userAbort = true;
                updateScore();
                submitResult();
            }

            default:
                break;
        }
    }

    /**
     * Each call starts a new SubmitQuiz task.
     */
    private void submitResult() {
        new SubmitQuiz().execute();
    }

    /**
     * A new dialog is built on every call and stored in mEndQuizDialog, so later dismiss calls
     * affect only the latest one. The tablet check picks the style. end_challenge only gets a
     * title and no click listener.
     */
    private void showConfirmPopUp() {
        if (Device_info.isTablet(LoadChallengeQuizAssessment.this)) {
            mEndQuizDialog = new Dialog(LoadChallengeQuizAssessment.this, R.style.Instruction_Dialog_tab2);
        } else {
            mEndQuizDialog = new Dialog(LoadChallengeQuizAssessment.this, R.style.Instruction_Dialog);
        }

        if (mEndQuizDialog.getWindow() != null)
            mEndQuizDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mEndQuizDialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(LoadChallengeQuizAssessment.this);
        View mDialogView = inflater.inflate(R.layout.dialog_end_challenge_layout, null);
        TextView cancel = (TextView) mDialogView.findViewById(R.id.cancel);
        TextView abort = (TextView) mDialogView.findViewById(R.id.abort);
        TextView end_challenge = (TextView) mDialogView.findViewById(R.id.end_challenge);
        TextView alert_msg = (TextView) mDialogView.findViewById(R.id.abort_challenge_alert_msg_txt);
        ImageView close_dialog = (ImageView) mDialogView.findViewById(R.id.close_dialog);
        cancel.setOnClickListener(this);
        abort.setOnClickListener(this);
        close_dialog.setOnClickListener(this);

        end_challenge.setText(LanguageConstants.end_challenge);
        alert_msg.setText(LanguageConstants.abort_challenge_alert_msg);
        abort.setText(LanguageConstants.abort);
        cancel.setText(LanguageConstants.cancel);
        mEndQuizDialog.setContentView(mDialogView);
        mEndQuizDialog.show();
    }


    /**
     * total_question is 0 when the list is null. The per-question timer falls back to 60 seconds
     * when the value is null, empty or the text "null". A non-numeric value makes Integer.parseInt
     * throw, and nothing here catches it.
     */
    private void setUpQuizData(Quiz quiz) {
        total_question = quiz.getQuizDataList() != null ? quiz.getQuizDataList().size() : 0;
        QuestionsPagerAdapter questionsPagerAdapter = new QuestionsPagerAdapter(LoadChallengeQuizAssessment.this, quiz.getQuizDataList(), Color.YELLOW);
        mQuestionsViewPager.setAdapter(questionsPagerAdapter);
        indicator.setTabCount(total_question);
        indicator.animateView(3000);
        indicator.setCurrentPosition(0);
        indicator.setVisibility(View.VISIBLE);
        if (mQuiz != null) {
            if ((mQuiz.getPer_question_timer() != null && mQuiz.getPer_question_timer().length() > 0) && !mQuiz.getPer_question_timer().equalsIgnoreCase("null")) {
                total_time_question = Integer.parseInt(mQuiz.getPer_question_timer());
            } else {
                total_time_question = 60;
            }
        }
        setId = quiz.getSetID();
    }


    /**
     * Builds one WebView page per question and records that question's id and correct answer id as
     * each page is built.
     */
    private class QuestionsPagerAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        int pos;
        ArrayList<QuizData> quizData;
        int icon_color;


        private QuestionsPagerAdapter(Context context, ArrayList<QuizData> mQuizData, int mIcon_color) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            quizData = mQuizData;
            icon_color = mIcon_color;
            question_id_hash_map = new HashMap<>();
        }

        @Override
        public int getCount() {
            return quizData != null ? quizData.size() : 0;
        }

        /**
         * instantiateItem returns the inflated root view itself as the page key, so identity
         * comparison is enough. The cast assumes that root is a LinearLayout.
         */
        @Override
        public boolean isViewFromObject(@NonNull View view, Object o) {
            return view == ((LinearLayout) o);
        }

        /**
         * Each page's script can call back through the "AndroidMsg" bridge, which is bound to this
         * page's position and options. The HTML is built from the question, four option ids and
         * the first answer id, all parsed as ints. A question with fewer than four options, no
         * answer or a non-numeric id throws. That exception is caught, so the page is returned
         * without being added to the container and without its map entries or timer.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // pos is adapter-wide state, overwritten for every page built. Each bridge captures
            // its own value when it is constructed.
            pos = position;
            mCurrentPage = position;
            View itemView = mLayoutInflater.inflate(R.layout.layout_quiz_question_web_view, container, false);
            try {
                WebView mQuizWebView = (WebView) itemView.findViewById(R.id.quiz_web_view);
                mQuizWebView.setWebChromeClient(new WebChromeClient());
                mQuizWebView.getSettings().setJavaScriptEnabled(true);
                mQuizWebView.requestFocus();
                mQuizWebView.setClickable(true);
                mQuizWebView.setFocusableInTouchMode(true);
                mQuizWebView.setFocusable(true);
                mQuizWebView.setScrollbarFadingEnabled(true);
                mQuizWebView.setVerticalScrollBarEnabled(false);
                mQuizWebView.setHorizontalScrollBarEnabled(false);
                mQuizWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                mQuizWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                mQuizWebView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                mQuizWebView.addJavascriptInterface(new WebAppInterface(pos, quizData.get(pos).getQuizOptionList()), "AndroidMsg");

                if (Device_info.isTablet(LoadChallengeQuizAssessment.this)) {
                    mQuizWebView.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(LoadChallengeQuizAssessment.this), Quiz_ConvertHtml.setChallengeQuestiontab(pos,
                            quizData.get(pos).getQuizQuestion().getQuestion(),
                            Integer.parseInt(quizData.get(pos).getQuizOptionList().get(0).getOptionid()),
                            Integer.parseInt(quizData.get(pos).getQuizOptionList().get(1).getOptionid()),
                            Integer.parseInt(quizData.get(pos).getQuizOptionList().get(2).getOptionid()),
                            Integer.parseInt(quizData.get(pos).getQuizOptionList().get(3).getOptionid()),
                            Integer.parseInt(quizData.get(pos).getQuizAnswerList().get(0).getAnswerid()),
                            quizData.get(pos).getQuizOptionList().get(0).getOptiontext(),
                            quizData.get(pos).getQuizOptionList().get(1).getOptiontext(),
                            quizData.get(pos).getQuizOptionList().get(2).getOptiontext(),
                            quizData.get(pos).getQuizOptionList().get(3).getOptiontext()), "text/html", "UTF-8", "");

                } else {
                    mQuizWebView.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(LoadChallengeQuizAssessment.this), Quiz_ConvertHtml.setChallengeQuestion(pos,
                            quizData.get(pos).getQuizQuestion().getQuestion(),
                            Integer.parseInt(quizData.get(pos).getQuizOptionList().get(0).getOptionid()),
                            Integer.parseInt(quizData.get(pos).getQuizOptionList().get(1).getOptionid()),
                            Integer.parseInt(quizData.get(pos).getQuizOptionList().get(2).getOptionid()),
                            Integer.parseInt(quizData.get(pos).getQuizOptionList().get(3).getOptionid()),
                            Integer.parseInt(quizData.get(pos).getQuizAnswerList().get(0).getAnswerid()),
                            quizData.get(pos).getQuizOptionList().get(0).getOptiontext(),
                            quizData.get(pos).getQuizOptionList().get(1).getOptiontext(),
                            quizData.get(pos).getQuizOptionList().get(2).getOptiontext(),
                            quizData.get(pos).getQuizOptionList().get(3).getOptiontext()), "text/html", "UTF-8", "");
                }
                // The entries use pos + 1, so page 0 is stored under "1". autoSwitchtoNextQuestion
                // and the bridge look up this same key.
                question_id_hash_map.put(String.valueOf(pos + 1), quizData.get(pos).getQuizQuestion().getQuestionid());
                current_question_id = quizData.get(pos).getQuizQuestion().getQuestionid();
                right_answer_id_hash_map.put(String.valueOf(pos + 1), quizData.get(pos).getQuizAnswerList().get(0).getAnswerid());
                container.addView(itemView);
                // Building any page restarts the single countdown with that page's index.
                resetTimer(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return itemView;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Cancels any running countdown so that only one timer drives the progress bar. The text shows
     * total + 1 until the first tick. Each tick shows the whole seconds left and sets progress to
     * total − seconds left + 1. With 60 seconds and 59,400 ms left, the text shows 59 and progress
     * is 60 − 59 + 1 = 2.
     */
    private void resetTimer(final int position) {
        counter = 0;
        timerFinished = false;
        mTimeProgressBar.setMax(total_time_question);
        timerTxtView.setText(String.valueOf((total_time_question + 1)));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(total_time_question * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                counter++;
                long millis = millisUntilFinished;
                long timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(millis);
                timerTxtView.setText(String.valueOf(timeInSeconds));
                mTimeProgressBar.setProgress((int) (total_time_question - timeInSeconds) + 1);
                time_taken = counter;
            }

            @Override
            public void onFinish() {
                autoSwitchtoNextQuestion(position);
            }
        }.start();
    }

    /**
     * position is a 1-based question number used as the map key. A timeout judges the question by
     * comparing the last option id received (mMessage) with that key's right answer. When the key
     * is missing, answer_status keeps its previous value. attempt_question_count becomes position
     * before the status is emitted. On the last question the result is also submitted, and the
     * pager is then asked to move one page on.
     */
    private void autoSwitchtoNextQuestion(int position) {
        count += 1;
        counter = 0;
        mTimeProgressBar.setProgress(total_time_question);
        timerTxtView.setText("0");
        if (right_answer_id_hash_map.get(String.valueOf(position)) != null) {
            if (mMessage != null && right_answer_id_hash_map.get(String.valueOf(position)).equals(mMessage)) {
                answer_status = 1;
            } else {
                answer_status = 0;
            }
        }
        Log.d(TAG, "answer status : " + answer_status + "position " + position + "count " + count);
        abort_status = 0;
        timerFinished = true;
        attempt_question_count = position;
        updateScore();
        if (onLastQuestion && timerFinished) {
            submitResult();
        }
        moveToNextScreen();

    }

    /**
     * Wrong answers are derived as attempted minus right, so question number 5 with 3 right sends
     * a wrong count of 2. abort is sent as the string "1" or "0", the same form ScoreUpdateTask
     * checks on incoming messages. The payload is also kept in answer_json for the result screen.
     */
    private void updateScore() {
        try {
            Log.d(TAG, "attempted : " + attempt_question_count + " right " + right_answer_count);
            wrong_answer_count = attempt_question_count - right_answer_count;

            JSONObject answerStatusJson = new JSONObject();
            answerStatusJson.put("user_id", uId);
            answerStatusJson.put("friend_id", friend_id);
            answerStatusJson.put("challenge_id", challenge_id);
            answerStatusJson.put("set_id", setId);
            answerStatusJson.put("user_name", pref.getString(PPUConstants.USERNAME, ""));
            answerStatusJson.put("question_id", current_question_id);
            answerStatusJson.put("question_number", attempt_question_count);
            answerStatusJson.put("abort", String.valueOf(abort_status));
            answerStatusJson.put("answer_status", answer_status);
            answerStatusJson.put("right_count", right_answer_count);
            answerStatusJson.put("wrong_count", wrong_answer_count);
            answerStatusJson.put("msg", "");
            Log.d(TAG, "server_post_json_emit " + current_question_id + " " + answerStatusJson);
            answer_json = answerStatusJson.toString();
            mSocket.emit("ans_status", answerStatusJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back never leaves the quiz directly. It always opens the end-challenge dialog.
     */
    @Override
    public void onBackPressed() {
        showConfirmPopUp();
    }

    /**
     * Receives answers from the page's script through the "AndroidMsg" bridge. Each instance is
     * tied to one page position and that page's option list.
     */
    private class WebAppInterface {
        int postn;
        ArrayList<QuizOption> quizOptionList;

        WebAppInterface(int position, ArrayList<QuizOption> quizOptionList) {
            postn = position;
            this.quizOptionList = quizOptionList;
        }

        /**
         * Stores the chosen option under postn + 1 and adds one right answer when it matches. It
         * emits the new status at once, then schedules the move to the next question for one
         * second later. If this page's answer key is missing, get returns null, and the resulting
         * exception is caught before anything is scheduled or emitted.
         */
        @JavascriptInterface
        public void getvalue(String Str) {
            try {
                Log.d(TAG, "message" + Str);
                answer_id_hash_map.put(String.valueOf(postn + 1), Str);
                mMessage = String.valueOf(Str);
                if (right_answer_id_hash_map.get(String.valueOf(postn + 1)).equals(Str)) {
                    answer_status = 1;
                    right_answer_count += 1;
                } else {
                    answer_status = 0;
                }
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The move happens on the UI thread, and only while more than one
                                // second is left on the countdown. An answer in the final second
                                // is left to the countdown's own onFinish, so the question is not
                                // switched twice. For example, an answer on page 0 calls
                                // autoSwitchtoNextQuestion(1), which judges key "1".
                                if (Integer.parseInt(timerTxtView.getText().toString()) > 1) {
                                    autoSwitchtoNextQuestion(postn + 1);
                                }
                            }
                        });
                    }
                }, 1000);
                Log.d(TAG, "answer status : " + answer_status);
                updateScore();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties the progress bar and animates to the next item. The scroll callbacks of that move
     * then update the indicator and onLastQuestion.
     */
    private void moveToNextScreen() {
        if (mTimeProgressBar != null)
            mTimeProgressBar.setProgress(0);
        int position = mQuestionsViewPager.getCurrentItem();
        mQuestionsViewPager.setCurrentItem(position + 1, true);
    }

    /**
     * Every way out of this screen, including the finish after a successful submit, uses the slide
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Posts the whole attempt and, when the server returns a user score, opens the result screen.
     * Otherwise it shows a toast and leaves the quiz screen as it is.
     */
    private class SubmitQuiz extends AsyncTask<Void, Void, QuizResultResponse> {
        private Dialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            utilCommon.dismissDialog(mEndQuizDialog);
            progress = UtilCommon.showProgressLoader(LoadChallengeQuizAssessment.this);
        }

        @Override
        protected QuizResultResponse doInBackground(Void... voids) {
            QuizResultResponse mQuizResult = null;
            try {
                String URL = PPUConstants.fetchPrefixDomainName(LoadChallengeQuizAssessment.this) + "api/v1.1/quizquestionlist";
                HttpConnector connector = new HttpConnector(URL);
                // The total quiz time is the per-question seconds times the number of questions,
                // so 60 seconds and 10 questions send "600".
                String quiz_total_time = String.valueOf(total_time_question * total_question);
                mQuizResult = connector.postQuiz(LoadChallengeQuizAssessment.this, URL, uId, chapter_title, friend_id, challenge_id, chapter_id, quiz_total_time, String.valueOf(time_taken), setId, question_id_hash_map, answer_id_hash_map, right_answer_id_hash_map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mQuizResult;
        }

        @Override
        protected void onPostExecute(QuizResultResponse quizResultResponse) {
            super.onPostExecute(quizResultResponse);
            try {
                UtilCommon.hideProgressLoader(progress);
                // Without a reply (no network, a server error) postQuiz leaves the result's fields null.
                if (quizResultResponse != null && quizResultResponse.getUser_score() != null) {
                    Intent mQuizResult = new Intent(LoadChallengeQuizAssessment.this, ChallengeResultActivity.class);
                    if (userAbort)
                        mQuizResult.putExtra(PPUConstants.CHALLENGE_STATUS, "aborted");
                    else
                        mQuizResult.putExtra(PPUConstants.CHALLENGE_STATUS, "completed");

                    // On failure these flags are not reset. An aborted challenge therefore submits
                    // again the next time the screen resumes.
                    userAbort = false;
                    abort_status = 0;
                    mQuizResult.putExtra(PPUConstants.CHALLENGE_RESULT, quizResultResponse);
                    mQuizResult.putExtra(PPUConstants.TOTAL_QUESTION_CHALLENGE, total_question);
                    mQuizResult.putExtra(PPUConstants.RIGHT_ANSWERS, right_answer_id_hash_map);
                    mQuizResult.putExtra(PPUConstants.SELECTED_ANSWERS, answer_id_hash_map);
                    mQuizResult.putExtra(PPUConstants.QUESTIONS, question_id_hash_map);
                    mQuizResult.putExtra(PPUConstants.FRIEND_NAME, friendName);
                    mQuizResult.putExtra(PPUConstants.ANSWER_JSON, answer_json);
                    mQuizResult.putExtra(PPUConstants.CHALLENGE_ID, challenge_id);
                    mQuizResult.putExtra(PPUConstants.FRIEND_PIC, friend_pic);
                    startActivity(mQuizResult);
                    finish();
                } else {
                    Toast.makeText(LoadChallengeQuizAssessment.this, LanguageConstants.something_went_wrong_text, Toast.LENGTH_LONG).show();
                }
                if (!isCancelled()) {
                    cancel(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Leaving the screen while a question is still running counts as an abort. The timer stops and
     * the abort status is emitted now, and the submission waits for onResume. The last question,
     * an expired timer or a finishing activity are excluded. The music stops in every case.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!onLastQuestion && !timerFinished && !isFinishing()) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            userAbort = true;
            abort_status = 1;
            updateScore();
        }
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The socket is the application's: the listeners of this screen go with it.
        mSocket.off("login_status", onLogin);
        mSocket.off("send_ans", onStatusUpdate);
    }


    /**
     * Turns a friend's "send_ans" payload into a Score and shows it, ignoring payloads that belong
     * to another challenge.
     */
    private class ScoreUpdateTask extends AsyncTask<Void, Void, Score> {
        private Dialog progressDialog;
        JSONObject jsonObject;

        private ScoreUpdateTask(Object args) {
            jsonObject = (JSONObject) args;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader is shown only when the user has finished the last question and is waiting
            // on the friend.
            if (onLastQuestion && timerFinished) {
                progressDialog = UtilCommon.showProgressLoader(LoadChallengeQuizAssessment.this);
            }
        }

        @Override
        protected Score doInBackground(Void... voids) {
            Score score = new Score();
            if (jsonObject != null) {
                // The opt getters return "" for missing string keys and 0 for a missing
                // answer_status, so a partial payload still yields a Score. Any abort value other
                // than "1" becomes "0".
                score.setFriendScore(jsonObject.optString("right_count"));
                score.setFriendAnswerStatus(jsonObject.optInt("answer_status"));
                score.setFriendsQuestionNumber(jsonObject.optString("question_number"));
                score.setSetId(jsonObject.optString("set_id"));
                score.setChallengeId(jsonObject.optString("challenge_id"));
                if (jsonObject.optString("abort").equals("1")) {
                    score.setAbortStatus("1");
                } else {
                    score.setAbortStatus("0");
                }

            }
            Log.d(TAG, "score : " + score);
            return score;
        }

        @Override
        protected void onPostExecute(Score score) {
            super.onPostExecute(score);
            if (onLastQuestion && timerFinished) {
                UtilCommon.hideProgressLoader(progressDialog);
            }

            // A payload with a missing or different challenge id is dropped without touching the
            // views.
            if (score != null && score.getChallengeId() != null && score.getChallengeId().equals(challenge_id)) {

                if (score.getAbortStatus().equals("1")) {
                    friend_score.setText(LanguageConstants.aborted);
                    Toast.makeText(LoadChallengeQuizAssessment.this, friendName + " aborted the challenge ", Toast.LENGTH_LONG).show();
                } else {
                    friend_score.setText(score.getFriendScore() != null ? score.getFriendScore() : "0");
                }

                // The friend's border turns red for status 0 and green for 1. Any other value
                // leaves it unchanged.
                if (score.getFriendAnswerStatus() == 0) {
                    mFriendProfilePic.setBorderColor(Color.parseColor("#f65656"));
                } else if (score.getFriendAnswerStatus() == 1) {
                    mFriendProfilePic.setBorderColor(Color.parseColor("#35bd59"));
                }
                friend_question_number_tv.setText(score.getFriendsQuestionNumber() != null ? score.getFriendsQuestionNumber() : "");
                friend_question_number_tv.setVisibility(View.VISIBLE);
                // The friend's question number is shown for one second and then hidden again.
                friend_question_number_tv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        friend_question_number_tv.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        }
    }

}
