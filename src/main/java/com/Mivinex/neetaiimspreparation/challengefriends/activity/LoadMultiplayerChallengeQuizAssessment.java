/*
 * Runs a timed live quiz against up to three friends. Each question is HTML in a WebView page of a
 * pager that cannot be swiped, and the player's pick comes back through a JavaScript bridge. A
 * per-question CountDownTimer moves the pager on when time runs out. Each pick, timeout or abort
 * is emitted on a shared socket as "ans_status", and "send_ans" events from opponents are parsed
 * by ScoreUpdateTask and drawn into the opponent slots. Hash maps keyed by 1-based question
 * number, plus the right and attempt counters, gather the answers; SubmitQuiz posts them and opens
 * the result screen.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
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
import com.Mivinex.neetaiimspreparation.challengefriends.model.FriendModel;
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

public class LoadMultiplayerChallengeQuizAssessment extends AppCompatActivity implements View.OnClickListener {
    /**
     * How long, in milliseconds, an opponent's question-number badge stays visible after an update
     * before it is hidden again.
     */
    private final long DELAY_MS = 1000;
    TextView mSubjectTitle, mChapterTitle, mEndQuiz, timerTxtView, mEndButton;
    CustomSwipeViewPager
            mQuestionsViewPager;
    StepIndicatorBar indicator;
    HorizontalScrollView mHorizontalScrollView;
    TextView
            user_name, user_score, friend_name, friend_score;
    TextView
            second_friend_name, second_friend_score;
    TextView
            third_friend_name, third_friend_score;
    CircleImageView mFriendProfilePic, mUserProfilePic, second_mFriendProfilePic, third_mFriendProfilePic;
    ProgressBar mTimeProgressBar;
    ImageView mBackButton;
    Dialog mEndQuizDialog;
    TextView friend_question_number_tv, second_friend_question_number_tv, third_friend_question_number_tv;
    /**
     * Last option id reported by the JavaScript bridge. When the countdown ends, onFinish compares
     * it with the stored correct answer to set answer_status.
     */
    private String mMessage = "";
    /**
     * Option id the player picked, keyed by 1-based question number as a string (for example "3"
     * for the third page). It is sent by SubmitQuiz and forwarded to the result screen.
     */
    private HashMap<String, String> answer_id_hash_map = new HashMap<>();
    /**
     * Correct answer id per 1-based question number, filled as each page is built and read by the
     * bridge and by the timer's onFinish.
     */
    private HashMap<String, String> right_answer_id_hash_map = new HashMap<>();
    private HashMap<String, String> question_id_hash_map = new HashMap<>();
    /**
     * True after the player aborts or after onStop fires mid-question. onResume then submits at
     * once, and the result screen gets status "aborted".
     */
    private boolean userAbort = false;
    /**
     * Copy of the tick counter of the current countdown. Because resetTimer zeroes the counter,
     * this holds the seconds counted on the latest question, not a running total.
     */
    private int time_taken = 0;
    private int total_question;
    /**
     * Seconds allowed per question, taken from the quiz's per-question timer or 60 when that is
     * missing.
     */
    private int total_time_question = 0;
    private Quiz mQuiz;
    private int counter = 0;
    /**
     * 1 when the latest answer matched the correct id, else 0. It is emitted in every "ans_status"
     * and picks the tab and border colours.
     */
    private int answer_status = 0;
    /**
     * Set to 1 only on the abort paths (dialog abort, onStop) just before updateScore, so the
     * emitted payload carries "1". Timer finish and a successful submit set it back to 0.
     */
    private int abort_status = 0;
    private int right_answer_count = 0;
    /**
     * 1-based number of the latest question answered or timed out; updateScore derives wrong_count
     * from it.
     */
    private int attempt_question_count = 0;
    private String total_time_quiz = "";
    private String uId = "";
    private String chapter_id = "";
    private String chapter_title = "";
    /**
     * Comma-joined ids of all selected friends, for example "12,34,56", sent with every score emit
     * and with the final submission.
     */
    private String friend_id = "";
    private String friendName = "";
    private String setId = "0";
    private CountDownTimer countDownTimer;
    /**
     * Id of the most recently built pager page, sent as question_id in updateScore.
     */
    private String current_question_id = "";

    private Socket mSocket;
    private String challenge_id = "";
    private SharedPreferences pref;
    /**
     * JSON text of the last payload emitted by updateScore, handed to the result screen.
     */
    private String answer_json = "";
    private MediaPlayer mPlayer;
    /**
     * Set when a countdown reaches onFinish and cleared by resetTimer. Together with
     * onLastQuestion it marks that the quiz has run out of time.
     */
    private boolean timerFinished = false;
    /**
     * True while the pager is scrolled onto its final page, as set in onPageScrolled.
     */
    private boolean onLastQuestion;
    /**
     * Friends picked on the previous screen, shared through the Singleton. Index 0 fills the main
     * opponent slot, and indexes 1 and 2 fill the second and third slots.
     */
    private ArrayList<FriendModel> friend_list_data = new ArrayList<>();
    private ArrayList<QuizData> quizData_list_data = new ArrayList<>();
    LinearLayout llSecondFriend, llThirdFriend, llfourthFriend;
    UtilCommon utilCommon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_challenge_load_quiz_assessment);
        // Sets the shared loading colour on the singleton before any loader is shown from this
        // screen.
        Singleton.getInstance().loading_color_ = (Color.parseColor("#3F51B5"));
        new PreventScreenCapture(this);
        initView();
    }

    /**
     * Binds views and reads the intent, the friend list and stored prefs. It then joins the
     * socket, builds the pager and wires the listeners; the pager's first page starts the first
     * countdown.
     */
    private void initView() {
        utilCommon=new UtilCommon(this);
        llThirdFriend = (LinearLayout) findViewById(R.id.llThirdFriend);
        llSecondFriend = (LinearLayout) findViewById(R.id.llSecondFriend);
        mSubjectTitle = (TextView) findViewById(R.id.subject_title);
        mChapterTitle = (TextView) findViewById(R.id.chapter_title);
        mEndQuiz = (TextView) findViewById(R.id.end_quiz);
        mBackButton = (ImageView) findViewById(R.id.button_back);
        mEndButton = (TextView) findViewById(R.id.end_button);
        timerTxtView = (TextView) findViewById(R.id.timer);
        mTimeProgressBar = (ProgressBar) findViewById(R.id.time_progress);
        mQuestionsViewPager = (CustomSwipeViewPager) findViewById(R.id.questions_viewpager);
        indicator = (StepIndicatorBar) findViewById(R.id.step_indicator);
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.scrollView);

        user_name = (TextView) findViewById(R.id.user_name);
        user_score = (TextView) findViewById(R.id.user_score);
        friend_name = (TextView) findViewById(R.id.friend_name);
        friend_score = (TextView) findViewById(R.id.friend_score);
        friend_question_number_tv = findViewById(R.id.friend_question_no);
        mFriendProfilePic = (CircleImageView) findViewById(R.id.friend_img);
        mUserProfilePic = (CircleImageView) findViewById(R.id.user_img);

        second_friend_name = (TextView) findViewById(R.id.second_friend_name);

        second_friend_score = (TextView) findViewById(R.id.second_friend_score);
        second_friend_question_number_tv = findViewById(R.id.second_friend_question_no);
        second_mFriendProfilePic = (CircleImageView) findViewById(R.id.second_friend_img);

        third_friend_name = (TextView) findViewById(R.id.third_friend_name);
        third_friend_question_number_tv = findViewById(R.id.third_friend_question_no);
        third_mFriendProfilePic = (CircleImageView) findViewById(R.id.third_friend_img);
        llfourthFriend = findViewById(R.id.llfourthFriend);
        third_friend_score = (TextView) findViewById(R.id.third_friend_score);

        user_name.setText(LanguageConstants.user_name);
        second_friend_name.setText(LanguageConstants.friend);
        friend_name.setText(LanguageConstants.friend);

        // The friend list comes from the Singleton rather than the intent, so it must be set
        // before this screen starts. get(0) below needs at least one entry.
        friend_list_data = Singleton.getInstance().selected_friend_list;
        pref = SharedPrefrences.getPreferences(LoadMultiplayerChallengeQuizAssessment.this);
        uId = pref.getString(PPUConstants.USERID, "");

        try {
            // Background music loops for the whole quiz; onStop stops it and onResume creates a
            // new player.
            mPlayer = MediaPlayer.create(this, R.raw.game_play);
            mPlayer.setLooping(true);
            mPlayer.start();

            if (getIntent() != null) {
                mSubjectTitle.setText(getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE) != null ? getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE) : "");
                chapter_title = getIntent().getStringExtra(PPUConstants.CHAPTER_TITLE) != null ? getIntent().getStringExtra(PPUConstants.CHAPTER_TITLE) : "";
                mChapterTitle.setText(chapter_title);
                if (getIntent().getStringExtra(PPUConstants.CHAPTER_ID) != null) {
                    chapter_id = getIntent().getStringExtra(PPUConstants.CHAPTER_ID);
                }
                FriendModel friendModel;
                // Builds friend_id and fills the second and third slots. Ids "12" then "34" give
                // "12" and then "12,34". A friend with a null id is left out of the string but
                // still fills its slot; index 0 is handled after the loop.
                for (int i = 0; i < friend_list_data.size(); i++) {
                    friendModel = friend_list_data.get(i);
                    if (friend_id.length() > 0) {
                            if (friendModel.getId() != null) {
                                friend_id = String.format("%s,%s", friend_id, friendModel.getId());
                            }
                    } else {
                            if (friendModel.getId() != null) {
                                friend_id = friendModel.getId();
                            }
                    }

                    if (i == 1) {
                        llSecondFriend.setVisibility(View.VISIBLE);
                        second_friend_name.setText(friendModel.getName() != null ? friendModel.getName() : "");
                        if (friendModel.getUser_photo() != null && !friendModel.getUser_photo().isEmpty()) {
                            Picasso.with(this).load(friendModel.getUser_photo()).placeholder(R.drawable.user_place_holder1).into(second_mFriendProfilePic);
                        } else {
                            Picasso.with(this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(second_mFriendProfilePic);
                        }
                    } else if (i == 2) {
                        llThirdFriend.setVisibility(View.VISIBLE);
                        third_friend_name.setText(friendModel.getName() != null ? friendModel.getName() : "");
                        if (friendModel.getUser_photo() != null && !friendModel.getUser_photo().isEmpty()) {
                            Picasso.with(this).load(friendModel.getUser_photo()).placeholder(R.drawable.user_place_holder1).into(third_mFriendProfilePic);
                        } else {
                            Picasso.with(this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(third_mFriendProfilePic);
                        }
                    }
                }

                // The first friend always fills the main opponent slot, whatever the loop did.
                friendModel = friend_list_data.get(0);

                mQuiz = (Quiz) getIntent().getSerializableExtra(PPUConstants.QUIZ);
                friendName = friendModel.getName();
                friend_name.setText(friendName);
                if (friendModel.getUser_photo() != null && !friendModel.getUser_photo().isEmpty()) {
                    Picasso.with(this).load(friendModel.getUser_photo()).placeholder(R.drawable.user_place_holder1).into(mFriendProfilePic);
                } else {
                    Picasso.with(this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(mFriendProfilePic);
                }

                challenge_id = getIntent().getStringExtra(PPUConstants.CHALLENGE_ID) != null ? getIntent().getStringExtra(PPUConstants.CHALLENGE_ID) : "";

                // Shows a starting opponent score only when the score is present, the question
                // list is not empty, and the score is not the literal "[]".
                if (mQuiz.getFriendScore() != null && !mQuiz.getQuizDataList().isEmpty() && !mQuiz.getFriendScore().equals("[]")) {
                    friend_score.setText(mQuiz.getFriendScore());
                }
            }

            friend_name.setText(friendName);
            String user_image = pref.getString(PPUConstants.USER_IMAGE, "");
            if (!user_image.isEmpty()) {
                Picasso.with(this).load(user_image).placeholder(R.drawable.user_place_holder1).into(mUserProfilePic);
            } else {
                Picasso.with(this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(mUserProfilePic);
            }
            ApplicationMain app = (ApplicationMain) getApplication();
            // The socket belongs to the Application and is shared. Listeners are added here and
            // removed in onDestroy, and "login" sends the stored user id.
            mSocket = app.getSocket();
            mSocket.connect();

            mSocket.on("login_status", onLogin);
            mSocket.on("send_ans", onStatusUpdate);

            JSONObject loginData = new JSONObject();
            loginData.put("user_id", uId);
            mSocket.emit("login", loginData);

            // Swiping is off, so the page only changes through moveToNextScreen calling
            // setCurrentItem.
            mQuestionsViewPager.setAllowedSwipeDirection(SwipeDirection.none);
            // No tabs until setUpQuizData sets the count from the question list.
            indicator.setTabCount(0);

            mEndQuiz.setOnClickListener(this);
            mBackButton.setOnClickListener(this);
            mEndButton.setOnClickListener(this);
            // Without a quiz no adapter is set, so no page is built and no countdown starts.
            if (mQuiz != null)
                setUpQuizData(mQuiz);

            // Colours the reached tab and the player's border by answer_status: #f65656 for a
            // wrong answer, #35bd59 for a right one. At position 0 a wrong status leaves the
            // border alone, since nothing has been answered yet.
            indicator.setOnTabSelected(new StepIndicatorBar.OnTabSelected() {
                @Override
                public void onTabSelected(int position, SITab tab, SITab otherTab) {
                    user_score.setText(String.valueOf(right_answer_count));
                    tab.setTextColor(Color.BLACK);
                    if (answer_status == 0) {
                        tab.setBackgroundColor(Color.parseColor("#f65656"));
                        if(position>0)
                            mUserProfilePic.setBorderColor(Color.parseColor("#f65656"));
                    } else {
                        tab.setBackgroundColor(Color.parseColor("#35bd59"));
                        mUserProfilePic.setBorderColor(Color.parseColor("#35bd59"));
                    }
                }
            });

            // onPageScrolled fires many times during one animated change, so the indicator follows
            // the scroll as it happens.
            mQuestionsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    indicator.setCurrentPosition(position);
                    indicator.setIndicatorColor(Color.WHITE);

                    // On the final page the running countdown is cancelled and a new one is
                    // started with the 1-based number. With 10 questions, position 9 starts
                    // resetTimer(10), so onFinish looks up key "10". This repeats on every scroll
                    // callback until the page settles.
                    if (mQuestionsViewPager.getAdapter() != null && position == mQuestionsViewPager.getAdapter().getCount() - 1) {
                        onLastQuestion = true;
                        if (mTimeProgressBar != null) {
                            mTimeProgressBar.setProgress(0);
                        }
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                    } else {
                        onLastQuestion = false;
                    }

                    if (onLastQuestion) {
                        resetTimer(position + 1);
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Coming back after onStop marked an abort submits the result right away. Otherwise a new
     * MediaPlayer is made, because onStop stopped the old one and a stopped player cannot start
     * again without preparing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (userAbort) {
            submitResult();
        } else if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer = MediaPlayer.create(this, R.raw.game_play);
            mPlayer.setLooping(true);
            mPlayer.start();
        }
    }

    private Emitter.Listener onLogin = new Emitter.Listener() {
        @Override
        public void call(Object... args) {

        }
    };
    /**
     * Socket callbacks arrive off the UI thread. The first argument is handed to ScoreUpdateTask,
     * whose onPostExecute updates the opponent views on the main thread.
     */
    private Emitter.Listener onStatusUpdate = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            new ScoreUpdateTask(args[0]).execute();
        }
    };

    @Override
    public void onClick(View v) {
        // Handles both the screen's buttons and the confirm dialog's views, since showConfirmPopUp
        // registers this activity as their listener.
        switch (v.getId()) {
            case R.id.end_quiz:
                showConfirmPopUp();
                break;

            case R.id.end_button:
                // On the last question the end button submits at once; before that it asks for
                // confirmation.
                if (onLastQuestion) {
                    submitResult();
                } else {
                    showConfirmPopUp();
                }
                break;

            case R.id.button_back:
                onBackPressed();
                break;

            case R.id.abort:
                if (mEndQuizDialog != null) {
                    mEndQuizDialog.dismiss();
                }
                // Emits an abort payload first so opponents see it, then submits; onResume and the
                // result screen read userAbort.
                abort_status = 1;
                userAbort = true;
                updateScore();
                submitResult();
                break;
            case R.id.cancel:
                if (mEndQuizDialog != null) {
                    mEndQuizDialog.dismiss();
                }
                break;
            case R.id.close_dialog:
                if (mEndQuizDialog != null) {
                    mEndQuizDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    private void submitResult() {
        // Each call starts a new SubmitQuiz task.
        new SubmitQuiz().execute();
    }

    /**
     * Builds a new dialog on every call. With cancelling and outside touch turned off, only
     * cancel, close or abort closes it.
     */
    private void showConfirmPopUp() {
        if (Device_info.isTablet(LoadMultiplayerChallengeQuizAssessment.this)) {
            mEndQuizDialog = new Dialog(this, R.style.Instruction_Dialog_tab2);
        } else {
            mEndQuizDialog = new Dialog(this, R.style.Instruction_Dialog);
        }

        if (mEndQuizDialog.getWindow() != null) {
            mEndQuizDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mEndQuizDialog.setCanceledOnTouchOutside(false);

        mEndQuizDialog.setCancelable(false);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View logoView = layoutInflater.inflate(R.layout.dialog_end_challenge_layout, null);

        TextView cancel = (TextView) logoView.findViewById(R.id.cancel);
        TextView abort = (TextView) logoView.findViewById(R.id.abort);
        TextView end_challenge = (TextView) logoView.findViewById(R.id.end_challenge);
        TextView abort_challenge_alert_msg_txt = (TextView) logoView.findViewById(R.id.abort_challenge_alert_msg_txt);
        ImageView close_dialog = (ImageView) logoView.findViewById(R.id.close_dialog);

        cancel.setOnClickListener(this);
        abort.setOnClickListener(this);
        close_dialog.setOnClickListener(this);

        end_challenge.setText(LanguageConstants.end_challenge);
        abort_challenge_alert_msg_txt.setText(LanguageConstants.abort_challenge_alert_msg);
        abort.setText(LanguageConstants.abort);
        cancel.setText(LanguageConstants.cancel);

        mEndQuizDialog.setContentView(logoView);

        utilCommon.showDialog(mEndQuizDialog);

    }

    /**
     * Sizes the pager and indicator to the question list and reads the per-question time and set
     * id. Setting the adapter builds the first page, which starts its countdown.
     */
    private void setUpQuizData(Quiz mQuiz) {
        total_question = mQuiz.getQuizDataList() != null ? mQuiz.getQuizDataList().size() : 0;
        quizData_list_data = mQuiz.getQuizDataList();
        QuestionsPagerAdapter questionsPagerAdapter = new QuestionsPagerAdapter(LoadMultiplayerChallengeQuizAssessment.this, mQuiz.getQuizDataList(), Color.YELLOW);
        mQuestionsViewPager.setAdapter(questionsPagerAdapter);
        indicator.setTabCount(total_question);
        indicator.animateView(3000);
        indicator.setCurrentPosition(0);
        indicator.setVisibility(View.VISIBLE);
        total_time_quiz = mQuiz.getTimeDuration();
        if (this.mQuiz != null) {
            // The per-question time arrives as text. Null, empty or "null" falls back to 60
            // seconds; "45" gives 45.
            if (this.mQuiz.getPer_question_timer() != null && this.mQuiz.getPer_question_timer().length() > 0 && !this.mQuiz.getPer_question_timer().equalsIgnoreCase("null")) {
                total_time_question = Integer.parseInt(this.mQuiz.getPer_question_timer());
            } else {
                total_time_question = 60;
            }
        }
        setId = mQuiz.getSetID();
    }

    /**
     * Restarts the countdown for one question. postn is the key that onFinish looks up in
     * right_answer_id_hash_map.
     */
    private void resetTimer(final int postn) {
        counter = 0;
        timerFinished = false;
        mTimeProgressBar.setMax(total_time_question);
        // Shows one more than the limit (61 for 60) until the first tick replaces it.
        timerTxtView.setText(String.valueOf(total_time_question + 1));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once per second for total_time_question seconds. With a 60-second limit and 59,400
        // ms left, seconds is 59 and progress is 60 - 59 + 1 = 2.
        countDownTimer = new CountDownTimer(total_time_question * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                counter++;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                timerTxtView.setText(String.valueOf(seconds));
                mTimeProgressBar.setProgress((int) (total_time_question - seconds) + 1);
                time_taken = counter;

            }

            // Time ran out: the bar is filled and answer_status is set against the last reported
            // pick. A score with abort 0 is emitted, the quiz is submitted on the last question,
            // and the pager moves on.
            public void onFinish() {
                counter = 0;
                mTimeProgressBar.setProgress(total_time_question);
                timerTxtView.setText("0");
                // When postn has no entry, answer_status keeps its previous value.
                if (right_answer_id_hash_map.get(String.valueOf(postn)) != null) {
                    if (mMessage != null && right_answer_id_hash_map.get(String.valueOf(postn)).equals(mMessage)) {
                        answer_status = 1;
                    } else {
                        answer_status = 0;
                    }
                }
                abort_status = 0;
                timerFinished = true;
                attempt_question_count = postn;
                updateScore();
                if (onLastQuestion && timerFinished) {
                    submitResult();
                }
                moveToNextScreen();
            }
        };
        countDownTimer.start();
    }

    /**
     * Emits the player's progress as "ans_status" and keeps the JSON in answer_json. wrong_count
     * is attempts minus rights: 5 attempted with 3 right sends 2.
     */
    private void updateScore() {
        try {
            int wrong_count = (attempt_question_count - right_answer_count);
            JSONObject answer_details = new JSONObject();
            answer_details.put("user_id", uId);
            answer_details.put("friend_id", friend_id);
            answer_details.put("challenge_id", challenge_id);
            answer_details.put("set_id", setId);
            answer_details.put("user_name", pref.getString(PPUConstants.USERNAME, ""));
            answer_details.put("question_id", current_question_id);
            answer_details.put("question_number", attempt_question_count);
            answer_details.put("abort", String.valueOf(abort_status));
            answer_details.put("answer_status", answer_status);
            answer_details.put("right_count", right_answer_count);
            answer_details.put("wrong_count", wrong_count);
            answer_details.put("msg", "");
            answer_json = answer_details.toString();
            mSocket.emit("ans_status", answer_details);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds one WebView page per question and records the question id and the correct answer id
     * for it. The constructor clears question_id_hash_map, so the map holds only pages built by
     * this adapter.
     */
    private class QuestionsPagerAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        ArrayList<QuizData> quizData;
        int icon_color;
        int pos;

        QuestionsPagerAdapter(Context context, ArrayList<QuizData> quizData, int icon_color) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.quizData = quizData;
            this.icon_color = icon_color;
            question_id_hash_map = new HashMap<>();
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

            pos = position;
            View itemView = mLayoutInflater.inflate(R.layout.layout_quiz_question_web_view, container, false);
            final WebView webview;

            // load the question in a webview
            webview = (WebView) itemView.findViewById(R.id.quiz_web_view);
            // JavaScript is turned on so the generated page can call the AndroidMsg bridge.
            webview.setWebChromeClient(new WebChromeClient());
            webview.getSettings().setJavaScriptEnabled(true);
            webview.requestFocus();
            webview.setClickable(true);
            webview.setFocusableInTouchMode(true);
            webview.setFocusable(true);
            webview.setScrollbarFadingEnabled(true);
            webview.setVerticalScrollBarEnabled(false);
            webview.setHorizontalScrollBarEnabled(false);
            webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webview.setBackgroundColor(Color.TRANSPARENT);

            // Script on the page reaches WebAppInterface.getvalue under the name AndroidMsg. The
            // bridge is bound to this page's index and option list.
            webview.addJavascriptInterface(new WebAppInterface(position, quizData.get(position).getQuizOptionList()), "AndroidMsg");
            // Tablet and phone use different HTML builders with the same inputs. Each question
            // needs at least four options and one answer, with option and answer ids that parse as
            // integers.
            if (Device_info.isTablet(LoadMultiplayerChallengeQuizAssessment.this))
                webview.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(LoadMultiplayerChallengeQuizAssessment.this), Quiz_ConvertHtml.setChallengeQuestiontab(position,
                        quizData.get(position).getQuizQuestion().getQuestion(),
                        Integer.parseInt(quizData.get(position).getQuizOptionList().get(0).getOptionid()),
                        Integer.parseInt(quizData.get(position).getQuizOptionList().get(1).getOptionid()),
                        Integer.parseInt(quizData.get(position).getQuizOptionList().get(2).getOptionid()),
                        Integer.parseInt(quizData.get(position).getQuizOptionList().get(3).getOptionid()),
                        Integer.parseInt(quizData.get(position).getQuizAnswerList().get(0).getAnswerid()),
                        quizData.get(position).getQuizOptionList().get(0).getOptiontext(),
                        quizData.get(position).getQuizOptionList().get(1).getOptiontext(),
                        quizData.get(position).getQuizOptionList().get(2).getOptiontext(),
                        quizData.get(position).getQuizOptionList().get(3).getOptiontext()), "text/html", "UTF-8", "");
            else
                webview.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(LoadMultiplayerChallengeQuizAssessment.this), Quiz_ConvertHtml.setChallengeQuestion(position,
                        quizData.get(position).getQuizQuestion().getQuestion(),
                        Integer.parseInt(quizData.get(position).getQuizOptionList().get(0).getOptionid()),
                        Integer.parseInt(quizData.get(position).getQuizOptionList().get(1).getOptionid()),
                        Integer.parseInt(quizData.get(position).getQuizOptionList().get(2).getOptionid()),
                        Integer.parseInt(quizData.get(position).getQuizOptionList().get(3).getOptionid()),
                        Integer.parseInt(quizData.get(position).getQuizAnswerList().get(0).getAnswerid()),
                        quizData.get(position).getQuizOptionList().get(0).getOptiontext(),
                        quizData.get(position).getQuizOptionList().get(1).getOptiontext(),
                        quizData.get(position).getQuizOptionList().get(2).getOptiontext(),
                        quizData.get(position).getQuizOptionList().get(3).getOptiontext()), "text/html", "UTF-8", "");


            // remember the question id and the right answer id for this position
            question_id_hash_map.put(String.valueOf(position + 1), quizData.get(position).getQuizQuestion().getQuestionid());
            // The pager also builds neighbouring pages ahead of time, so this holds the id of the
            // page built most recently.
            current_question_id = quizData.get(position).getQuizQuestion().getQuestionid();
            right_answer_id_hash_map.put(String.valueOf(position + 1), quizData.get(position).getQuizAnswerList().get(0).getAnswerid());

            container.addView(itemView);
            // Every page build restarts the countdown with that page's 0-based index, so the timer
            // that keeps running belongs to the latest page built.
            resetTimer(position);

            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The root view of the question layout is cast to LinearLayout when it is removed.
            container.removeView((LinearLayout) object);
        }
    }


    /**
     * Clears the bar and smooth-scrolls one page forward. Scrolling onto the last page triggers
     * the restart in onPageScrolled.
     */
    private void moveToNextScreen() {
        try {
            if (mTimeProgressBar != null) {
                mTimeProgressBar.setProgress(0);
            }

            int nextQuestionIndex = mQuestionsViewPager.getCurrentItem() + 1;
            mQuestionsViewPager.setCurrentItem(nextQuestionIndex, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the whole attempt to the server, then opens the result screen or shows an error toast.
     */
    private class SubmitQuiz extends AsyncTask<Void, Void, QuizResultResponse> {
        private Dialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stops the countdown so onFinish cannot fire during the upload, and closes the
            // confirm dialog if it is showing.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            utilCommon.dismissDialog(mEndQuizDialog);
            progress = UtilCommon.showProgressLoader(LoadMultiplayerChallengeQuizAssessment.this);
        }

        @Override
        protected QuizResultResponse doInBackground(Void... params) {
            String challenge_quiz_result_url = PPUConstants.fetchPrefixDomainName(LoadMultiplayerChallengeQuizAssessment.this) + "api/v1.1/quizquestionlist";
            HttpConnector connector = new HttpConnector(challenge_quiz_result_url);

            // Total allowed time is seconds per question times question count: 60 × 10 sends
            // "600".
            String total_time = String.valueOf(total_time_question*total_question);
            return connector.postQuiz(LoadMultiplayerChallengeQuizAssessment.this, challenge_quiz_result_url, uId, chapter_title, friend_id, challenge_id, chapter_id, total_time, String.valueOf(time_taken), setId, question_id_hash_map, answer_id_hash_map, right_answer_id_hash_map);
        }

        @Override
        protected void onPostExecute(QuizResultResponse result) {
            super.onPostExecute(result);
            UtilCommon.hideProgressLoader(progress);
            // Without a reply (no network, a server error) postQuiz leaves the result's fields null.
            if (result != null && result.getUser_score() != null) {
                Intent assessment_result = new Intent(LoadMultiplayerChallengeQuizAssessment.this, MultiPlayerChallengeResultActivity.class);
                // The result screen gets "aborted" or "completed", depending on whether an abort
                // path ran.
                if (userAbort) {
                    assessment_result.putExtra(PPUConstants.CHALLENGE_STATUS, "aborted");
                } else {
                    assessment_result.putExtra(PPUConstants.CHALLENGE_STATUS, "completed");
                }
                // Cleared so that an onResume before this screen closes does not submit again.
                userAbort = false;
                abort_status = 0;
                assessment_result.putExtra(PPUConstants.CHALLENGE_RESULT, result);
                assessment_result.putExtra(PPUConstants.TOTAL_QUESTION_CHALLENGE, total_question);

                // The three 1-based maps, the last emitted payload and the challenge id go with
                // the server result.
                assessment_result.putExtra(PPUConstants.RIGHT_ANSWERS, right_answer_id_hash_map);
                assessment_result.putExtra(PPUConstants.SELECTED_ANSWERS, answer_id_hash_map);
                assessment_result.putExtra(PPUConstants.QUESTIONS, question_id_hash_map);
                assessment_result.putExtra(PPUConstants.FRIEND_NAME, friendName);
                assessment_result.putExtra(PPUConstants.ANSWER_JSON, answer_json);
                assessment_result.putExtra(PPUConstants.CHALLENGE_ID,challenge_id);
                startActivity(assessment_result);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                LoadMultiplayerChallengeQuizAssessment.this.finish();
            } else {
                // On failure the screen stays open and only a toast is shown.
                Toast.makeText(LoadMultiplayerChallengeQuizAssessment.this, LanguageConstants.something_went_wrong_text, Toast.LENGTH_LONG).show();
            }

            if (!isCancelled())
                cancel(true);
        }
    }

    /**
     * Back never leaves directly; it opens the same abort confirmation as the end button.
     */
    @Override
    public void onBackPressed() {
        showConfirmPopUp();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Turns one opponent "send_ans" payload into a Score in the background, then updates the
     * matching opponent slot.
     */
    private class ScoreUpdateTask extends AsyncTask<Void, Void, Score> {

        private Dialog progressDialog;
        JSONObject jsonObject;

        ScoreUpdateTask(Object args) {
            // The socket argument must be a JSONObject, or this cast throws on the socket thread.
            jsonObject = (JSONObject) args;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the thread that called execute, here the socket thread, so the
            // loader is posted to the UI thread. It shows only when the last question's time is
            // already up.
            if (onLastQuestion && timerFinished)
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog = UtilCommon.showProgressLoader(LoadMultiplayerChallengeQuizAssessment.this);
                    }
                });
        }

        @Override
        protected Score doInBackground(Void... params) {
            Score score = new Score();
            if (jsonObject != null) {
                // optString gives "" and optInt gives 0 for missing keys, so a payload without
                // answer_status counts as a wrong answer.
                String right_count = jsonObject.optString("right_count");
                int answer_status = jsonObject.optInt("answer_status");
                String set_id = jsonObject.optString("set_id");
                String challenge_id = jsonObject.optString("challenge_id");
                score.setFriendId(jsonObject.optString("user_id"));
                score.setFriendScore(right_count);
                score.setFriendAnswerStatus(answer_status);
                score.setFriendsQuestionNumber("");
                score.setSetId(set_id);
                score.setChallengeId(challenge_id);
                // Abort is compared as the string "1", matching the String.valueOf form that
                // updateScore sends.
                if (jsonObject.optString("abort").equals("1")) {
                    score.setAbortStatus("1");
                } else {
                    score.setAbortStatus("0");
                }
                // The opponent's question number is the 0-based index of the matching question id;
                // an opponent on the third question shows "2". The last match wins, and it stays
                // "" when none matches.
                for (int i = 0; i < quizData_list_data.size(); i++) {
                    if (jsonObject.optString("question_id").equals(quizData_list_data.get(i).getQuizQuestion().getQuestionid())) {
                        score.setFriendsQuestionNumber("" + i);
                    }
                }
            }
            return score;
        }

        @Override
        protected void onPostExecute(Score result) {
            super.onPostExecute(result);
            if (onLastQuestion && timerFinished && progressDialog != null) {
                UtilCommon.hideProgressLoader(progressDialog);
            }
            // The slot is picked by matching the sender's user id against the friend list.
            // Payloads for another challenge id are ignored.
            if (result != null) {
                for (int i = 0; i < friend_list_data.size(); i++) {
                    if (friend_list_data.get(i).getId().equals(result.getFriendId())) {
                        if (i == 0) {
                            if (result.getChallengeId() != null && result.getChallengeId().equals(challenge_id)) {
                                // An abort replaces the score with the aborted label and shows a
                                // toast; the border below is still set from the answer status.
                                if (result.getAbortStatus().equals("1")) {
                                    friend_score.setText(LanguageConstants.aborted);
                                    Toast.makeText(LoadMultiplayerChallengeQuizAssessment.this, "your opponent " + friend_list_data.get(i).getName() + " has aborted the challenge.", Toast.LENGTH_SHORT).show();
                                } else {
                                    friend_score.setText(result.getFriendScore() != null ? result.getFriendScore() : "0");

                                    // The opponent's question number flashes for DELAY_MS and is
                                    // then hidden.
                                    friend_question_number_tv.setText(result.getFriendsQuestionNumber() != null ? result.getFriendsQuestionNumber() : "");
                                    friend_question_number_tv.setVisibility(View.VISIBLE);
                                    friend_question_number_tv.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            friend_question_number_tv.setVisibility(View.GONE);
                                        }
                                    }, DELAY_MS);
                                }
                                // Status 0 gives the wrong-answer colour and 1 the right-answer
                                // colour; any other value leaves the border unchanged.
                                if (result.getFriendAnswerStatus() == 0) {
                                    mFriendProfilePic.setBorderColor(Color.parseColor("#f65656"));
                                } else if (result.getFriendAnswerStatus() == 1) {
                                    mFriendProfilePic.setBorderColor(Color.parseColor("#35bd59"));
                                }
                            }
                        } else if (i == 1) {
                            // The second slot gets the same treatment as the first.
                            if (result.getChallengeId() != null && result.getChallengeId().equals(challenge_id)) {
                                if (result.getAbortStatus().equals("1")) {
                                    second_friend_score.setText(LanguageConstants.aborted);
                                    Toast.makeText(LoadMultiplayerChallengeQuizAssessment.this, "your opponent " + friend_list_data.get(i).getName() + " has aborted the challenge.", Toast.LENGTH_SHORT).show();
                                } else {
                                    second_friend_score.setText(result.getFriendScore() != null ? result.getFriendScore() : "0");
                                    second_friend_question_number_tv.setText(result.getFriendsQuestionNumber() != null ? result.getFriendsQuestionNumber() : "");
                                    second_friend_question_number_tv.setVisibility(View.VISIBLE);
                                    second_friend_question_number_tv.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            second_friend_question_number_tv.setVisibility(View.GONE);
                                        }
                                    }, DELAY_MS);
                                }
                                if (result.getFriendAnswerStatus() == 0) {
                                    second_mFriendProfilePic.setBorderColor(Color.parseColor("#f65656"));
                                } else if (result.getFriendAnswerStatus() == 1) {
                                    second_mFriendProfilePic.setBorderColor(Color.parseColor("#35bd59"));
                                }
                            }
                        } else if (i == 2) {
                            // The third slot gets the same treatment, with a longer toast.
                            if (result.getChallengeId() != null && result.getChallengeId().equals(challenge_id)) {
                                if (result.getAbortStatus().equals("1")) {
                                    Toast.makeText(LoadMultiplayerChallengeQuizAssessment.this, "your opponent " + friend_list_data.get(i).getName() + " has aborted the challenge.", Toast.LENGTH_LONG).show();
                                    third_friend_score.setText(LanguageConstants.aborted);
                                } else {
                                    third_friend_score.setText(result.getFriendScore() != null ? result.getFriendScore() : "0");
                                    third_friend_question_number_tv.setText(result.getFriendsQuestionNumber() != null ? result.getFriendsQuestionNumber() : "");
                                    third_friend_question_number_tv.setVisibility(View.VISIBLE);
                                    third_friend_question_number_tv.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            third_friend_question_number_tv.setVisibility(View.GONE);
                                        }
                                    }, DELAY_MS);
                                }
                                if (result.getFriendAnswerStatus() == 0) {
                                    third_mFriendProfilePic.setBorderColor(Color.parseColor("#f65656"));
                                } else if (result.getFriendAnswerStatus() == 1) {
                                    third_mFriendProfilePic.setBorderColor(Color.parseColor("#35bd59"));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaving the screen mid-question, while not on the last question, with time not up and not
     * finishing, counts as an abort. The countdown stops, an abort is emitted, and onResume
     * submits when the player returns. The music always stops.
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
     * Bridge object for one page, holding that page's 0-based index and option list.
     */
    private class WebAppInterface {
        int postn;
        ArrayList<QuizOption> quizOptionList;

        public WebAppInterface(int position, ArrayList<QuizOption> optionList) {
            postn = position;
            quizOptionList = optionList;
        }

        @JavascriptInterface
        public void getvalue(String value) {
            answer_id_hash_map.put(String.valueOf(postn + 1), value);
            attempt_question_count = postn + 1;
            mMessage = String.valueOf(value);
            if (right_answer_id_hash_map.get(String.valueOf(postn + 1)).equals(value)) {
                answer_status = 1;
                right_answer_count = right_answer_count + 1;
            } else {
                answer_status = 0;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On the last question the result is submitted at once. In either case
                    // moveToNextScreen runs one second later.
                    if (onLastQuestion) submitResult();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            moveToNextScreen();
                        }
                    }, 1000);
                }
            });
            // Emits the new counts right away from the bridge thread; the posted UI work runs
            // afterwards on the main thread.
            updateScore();
        }
    }

}
