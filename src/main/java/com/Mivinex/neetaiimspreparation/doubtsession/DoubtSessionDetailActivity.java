/*
 * Shows one raised doubt request, handed in through intent extras, and lets the student act on its
 * answer or its scheduled session. onCreate reads a DoubtListModel, the subject name and the
 * request type, binds the views and fills the header through initView. The model's live status
 * then selects one of two panels. menterReply shows the mentor's answer with thumbs feedback.
 * liveSession shows a session card whose countdown timers rewrite the status label, and a tap on
 * the card reads that label to decide whether to open the session through a server task and a
 * player chosen by the video source.
 */
package com.Mivinex.neetaiimspreparation.doubtsession;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.ConvertTimeLeft;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.doubtsession.adapters.DoubtTopicVideoAdapter;
import com.Mivinex.neetaiimspreparation.doubtsession.fragments.RaisedRequestFragment;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.doubtsession.models.DoubtListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SessionInfoModel;
import com.Mivinex.neetaiimspreparation.doubtsession.tasks.DoubtSubmitFeedback;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.AsyncTaskGetFacultyDetailTopicVideo;
import com.Mivinex.neetaiimspreparation.sessionSchedule.InHouseSessionPlayerActivity;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Task.AddScheduleAttendeeTask;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Task.GetImpartusDataTask;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Task.LiveClassListener;
import com.Mivinex.neetaiimspreparation.sessionSchedule.YoutubeSessionPlayerActivity;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Owns every view reference and the session timing values; all clicks are handled by the single
 * onClickListener, which switches on the clicked view's id.
 */
public class DoubtSessionDetailActivity extends AppCompatActivity {

    /**
     * tv_going_to_live works as shared state as well as a label: the timers write its text and the
     * click handler compares that text to decide what a tap on the session card does.
     */
    private TextView txt_date, txt_question, tv_going_to_live, txt_title, live_session_header_text, live_session_subject_name,
            live_session_chapter_name, live_session_faculty_text, menter_message, thanks_feedback, send_request_btn, live_session_title_name;
    /**
     * like_image and unlike_image act as a two-button toggle; their drawables mirror
     * feedbackStatus.
     */
    private ImageView like_image, unlike_image, question_image, session_icon;
    private LinearLayout suggested_answer_layout, helpful_content_layout;
    private RelativeLayout live_session_item, session_item_layout;

    /**
     * Holds the related topic videos; it is filled only when the model has any.
     */
    private RecyclerView recycler_layout_child;
    /**
     * The launching intent must carry this model under DOUBT_MODEL_KEY, because onCreate reads its
     * live status right after the views are bound, and every later method reads from it.
     */
    private DoubtListModel doubtModel;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Constructed with this activity before the layout is set.
        new PreventScreenCapture(this);
        // Tablets are locked to landscape and phones to portrait.
        if (Device_info.isTablet(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_doubt_session_detail);
        // Subject name and request type come from the same intent; initView reads both, so they
        // are expected whenever the model is present.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            doubtModel = (DoubtListModel) extras.getSerializable(RaisedRequestFragment.DOUBT_MODEL_KEY);
            subjectName = getIntent().getStringExtra(RaisedRequestFragment.SUBJECT_NAME_KEY);
            requestType = getIntent().getStringExtra(RaisedRequestFragment.REQUEST_TYPE_KEY);
        }
        // All views must be found before initView, menterReply or liveSession run, since those
        // methods write to them directly.
        LinearLayout img_btn_back = findViewById(R.id.img_btn_back);
        txt_question = findViewById(R.id.txt_question);
        txt_date = findViewById(R.id.txt_date);
        live_session_item = findViewById(R.id.live_session_item);
        suggested_answer_layout = findViewById(R.id.suggested_answer_layout);
        helpful_content_layout = findViewById(R.id.helpful_content_layout);
        question_image = findViewById(R.id.question_image);
        wv_suggested_answer = findViewById(R.id.wv_suggested_answer);
        menter_message = findViewById(R.id.menter_message);
        txt_title = findViewById(R.id.txt_title);
        live_session_header_text = findViewById(R.id.live_session_header_text);
        thanks_feedback = findViewById(R.id.thanks_feedback);
        session_icon = findViewById(R.id.session_icon);
        // The icon and the whole card share the listener with the status label, so a tap on any of
        // the three runs the same live, expired or waiting check.
        session_icon.setOnClickListener(onClickListener);
        session_item_layout = findViewById(R.id.session_item_layout);
        session_item_layout.setOnClickListener(onClickListener);
        recycler_layout_child = findViewById(R.id.recycler_layout_child);
        like_image = findViewById(R.id.like_image);
        unlike_image = findViewById(R.id.unlike_image);
        comment_edit_text = findViewById(R.id.comment_edit_text);
        send_request_btn = findViewById(R.id.send_request_btn);
        live_session_title_name = findViewById(R.id.live_session_title_name);
        live_session_subject_name = findViewById(R.id.live_session_subject_name);
        live_session_chapter_name = findViewById(R.id.live_session_chapter_name);
        live_session_faculty_text = findViewById(R.id.live_session_faculty_text);
        tv_going_to_live = findViewById(R.id.tv_going_to_live);
        helpful_border = findViewById(R.id.helpful_border);
        // initView fills only the parts common to every status; the panel chosen below then adds
        // the status-specific content.
        initView();
        String currentLiveStatus = doubtModel.getLiveStatus();
        // Statuses "1" and "3" both show the mentor reply, and menterReply hides the feedback
        // controls for "3"; status "2" shows the session card. Any other value leaves both panels
        // in their layout defaults.
        if (currentLiveStatus.equalsIgnoreCase("1")) {
            menterReply(currentLiveStatus);
        } else if (currentLiveStatus.equalsIgnoreCase("2")) {
            // A static flag on RaisedRequestActivity, set here and again after a feedback
            // submission succeeds.
            RaisedRequestActivity.isHelpfulFeedback = true;
            liveSession();
        } else if (currentLiveStatus.equalsIgnoreCase("3")) {
            menterReply(currentLiveStatus);
        }
        img_btn_back.setOnClickListener(onClickListener);
        tv_going_to_live.setOnClickListener(onClickListener);

        // These settings let the answer markup run scripts and be pinch-zoomed; the content itself
        // was already queued by menterReply or liveSession above.
        wv_suggested_answer.setWebChromeClient(new WebChromeClient());
        wv_suggested_answer.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        wv_suggested_answer.getSettings().setJavaScriptEnabled(true);
        wv_suggested_answer.getSettings().setBuiltInZoomControls(true);
    }

    /**
     * Milliseconds from the server's current time until the session start; it turns negative once
     * the session has started, and it stays 0 when liveSession takes the expired branch.
     */
    private long remainingTime;

    //Initialize Views...
    private void initView() {
        // Question text prefers the typed query; otherwise it uses topic and chapter on two lines,
        // and when both are empty the view is hidden.
        if (!doubtModel.getQueryText().equalsIgnoreCase("")) {
            txt_question.setText(doubtModel.getQueryText());
        } else if (!doubtModel.getTopicName().equalsIgnoreCase("")) {
            txt_question.setText(doubtModel.getTopicName() + "\n" + doubtModel.getChapterName());
        } else {
            txt_question.setVisibility(View.GONE);
        }
        // If the request date cannot be parsed, the date view keeps whatever text the layout gave
        // it.
        try {
            txt_date.setText(DateUtility.parseDateToddMMyyyy(doubtModel.getRequestDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The zoom listener is attached only when an image URL exists, so a hidden image never
        // opens the viewer.
        if (doubtModel.getQuestionImage() != null && !doubtModel.getQuestionImage().equalsIgnoreCase("")) {
            try {
                Picasso.with(this)
                        .load(doubtModel.getQuestionImage())
                        .placeholder(R.drawable.doubt_default_iamge)
                        .into(question_image);
                question_image.setOnClickListener(onClickListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else question_image.setVisibility(View.GONE);

        // Request type "02" titles the screen as doubt resolution and every other value as a live
        // session, each followed by the subject in parentheses.
        if (requestType.equalsIgnoreCase("02")) {
            txt_title.setText(LanguageConstants.doubt_resolution + " " + "(" + subjectName + ")");
        } else {
            txt_title.setText(LanguageConstants.live_session + " " + "(" + subjectName + ")");
        }
    }

    /**
     * Enables the feedback controls, loads the suggested answer and optionally replaces it with a
     * horizontal list of related videos. Also hides the session card, so only the answer panel is
     * visible.
     */
    private void menterReply(String currentLiveStatus) {
        like_image.setOnClickListener(onClickListener);
        unlike_image.setOnClickListener(onClickListener);
        send_request_btn.setOnClickListener(onClickListener);

        // The server URL is used as the base so relative links inside the answer markup resolve
        // against it; the text is inserted as page markup, not fetched.
        wv_suggested_answer.loadDataWithBaseURL(PPUConstants.ServerUrl, setMetorData(doubtModel.getSuggestedAnswerUrl()), "text/html", "UTF-8", "");
        // When related videos exist they take the answer's place: the web view is hidden and the
        // list is shown instead.
        if (doubtModel.getRelatedTopicVideoList() != null && doubtModel.getRelatedTopicVideoList().size() > 0) {
            DoubtTopicVideoAdapter topicVideoAdapter = new DoubtTopicVideoAdapter(this,
                    doubtModel.getRelatedTopicVideoList());
            recycler_layout_child.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            wv_suggested_answer.setVisibility(View.GONE);
            recycler_layout_child.setAdapter(topicVideoAdapter);
        }
        menter_message.setText(doubtModel.getMentorMessage());
        live_session_item.setVisibility(View.GONE);
        suggested_answer_layout.setVisibility(View.VISIBLE);
        // Status "3" shows the answer without the helpful section or its divider.
        if (currentLiveStatus.equalsIgnoreCase("3")) {
            helpful_content_layout.setVisibility(View.GONE);
            helpful_border.setVisibility(View.GONE);
        } else {
            // The comment box and thank-you text start hidden; the thumbs handlers reveal them.
            helpful_content_layout.setVisibility(View.VISIBLE);
            helpful_border.setVisibility(View.VISIBLE);
            comment_edit_text.setVisibility(View.GONE);
            thanks_feedback.setVisibility(View.GONE);
        }
    }

    /**
     * Epoch milliseconds parsed from server strings, except timeDuration, which is the session
     * length in milliseconds (for example "45" minutes gives 2,700,000).
     */
    private long currentTime, timeDuration, sessionTime;
    /**
     * requestType is compared with "02" in initView and with "01" in liveSession.
     */
    private String requestType, subjectName;
    private EditText comment_edit_text;
    /**
     * Dispatches by view id. Thumbs taps update feedbackStatus, the send button submits it, and
     * taps on the session card, icon or label are decided by the label's current text.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_btn_back:
                    onBackPressed();
                    break;
                // Thumbs up clears any thumbs-down state first, since only one choice can be
                // active at a time.
                case R.id.like_image:
                    StaticUtilCommon.setFireBaseEvents("doubt_thumbs_up_feedback",
                            "when user gives positive feedback (thumbs up)", DoubtSessionDetailActivity.this.getClass().getSimpleName(), "");
                    unlike_image.setImageDrawable(getResources().getDrawable(R.drawable.unlike_unselected));
                    comment_edit_text.setVisibility(View.GONE);
                    // A second tap on an active thumbs up returns to no choice (-1) and hides the
                    // thank-you text; otherwise it selects 1 and shows it.
                    if (feedbackStatus == 1) {
                        feedbackStatus = -1;
                        like_image.setImageDrawable(getResources().getDrawable(R.drawable.like_unselected));
                        thanks_feedback.setVisibility(View.GONE);

                    } else {
                        feedbackStatus = 1;
                        thanks_feedback.setVisibility(View.VISIBLE);
                        like_image.setImageDrawable(getResources().getDrawable(R.drawable.like_selected));
                    }

                    break;
                // Thumbs down mirrors thumbs up: it clears the like state and toggles between 0,
                // with the comment box shown, and -1.
                case R.id.unlike_image:
                    thanks_feedback.setVisibility(View.GONE);
                   StaticUtilCommon.setFireBaseEvents("doubt_thumbs_down_feedback",
                            "when user gives negative feedback (thumbs down)", DoubtSessionDetailActivity.this.getClass().getSimpleName(), "");
                    like_image.setImageDrawable(getResources().getDrawable(R.drawable.like_unselected));
                    // Hiding the comment box on deselect keeps it visible only while
                    // feedbackStatus is 0.
                    if (feedbackStatus == 0) {
                        feedbackStatus = -1;
                        comment_edit_text.setVisibility(View.GONE);
                        unlike_image.setImageDrawable(getResources().getDrawable(R.drawable.unlike_unselected));

                    } else {
                        feedbackStatus = 0;
                        comment_edit_text.setVisibility(View.VISIBLE);
                        unlike_image.setImageDrawable(getResources().getDrawable(R.drawable.unlike_selected));
                    }

                    break;
                // Sends the current choice together with the comment box text; the text is passed
                // even for a thumbs up, when the box is hidden.
                case R.id.send_request_btn:
                    // With no choice made (-1) a toast asks for feedback and nothing is submitted.
                    if (feedbackStatus == -1) {
                        Toast.makeText(DoubtSessionDetailActivity.this, LanguageConstants.please_enter_valuable_suggestion, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The callback runs with the server message, sets the shared helpful-feedback
                    // flag and shows it in a popup.
                    new DoubtSubmitFeedback(DoubtSessionDetailActivity.this, doubtModel.getDoubtId(), comment_edit_text.getText()
                            .toString(), feedbackStatus, new SuccessResponseDialog() {
                        @Override
                        public void onSuccess(String msg) {
                            RaisedRequestActivity.isHelpfulFeedback = true;
                            Custom_Toast.sucess_pop_up(DoubtSessionDetailActivity.this, msg, 111, 1);
                        }
                    });

                    break;
                // Opens the full question image; this listener exists only when initView loaded an
                // image.
                case R.id.question_image:
                    Custom_Toast.showImage(DoubtSessionDetailActivity.this, doubtModel.getQuestionImage());
                    break;

                // The faculty line gets this listener only in liveSession, so it loads the
                // faculty's details only on the session card.
                case R.id.live_session_faculty_text:
                   new AsyncTaskGetFacultyDetailTopicVideo(doubtModel.getSessionDetailList().getFaculty_code(),
                            DoubtSessionDetailActivity.this).execute();
                    break;
                // These three ids share one branch so the card, its icon and its label behave the
                // same.
                case R.id.tv_going_to_live:
                case R.id.session_item_layout:
                case R.id.session_icon:
                    // The label equals the live text only after a countdown has finished, or
                    // immediately for a session already running, so only then does a tap open the
                    // session.
                    if (tv_going_to_live.getText().toString().trim().equalsIgnoreCase(LanguageConstants.live_cap)) {
                        redirectosession();
                    } else if (tv_going_to_live.getText().toString().trim().contains("Expired")) {
                        Custom_Toast.sucess_pop_up(DoubtSessionDetailActivity.this, LanguageConstants.your_session_has_expired, 1, 0);
                    } else {
                        Custom_Toast.sucess_pop_up(DoubtSessionDetailActivity.this,
                                LanguageConstants.mivinex_session_will_go + " " + tv_going_to_live.getText()
                                        .toString(), 1, 0);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Tri-state feedback: -1 none, 1 thumbs up, 0 thumbs down; read by the send button.
     */
    private int feedbackStatus = -1;
    private View helpful_border;
    /**
     * Formatted session start, passed to ConvertTimeLeft with each countdown value.
     */
    private String dateTime;

    /**
     * Converts the server's current time, the session start and the duration into milliseconds,
     * then either marks the session expired or starts the countdown through showLiveIn. Afterwards
     * it fills the card text, icon and header, and shows the mentor message and answer when one
     * exists.
     */
    private void liveSession() {
        currentTime = dateToMillis(doubtModel.getSessionDetailList().getCurrent_server_time());
        // Duration is given in minutes as a string; for example "30" becomes 1,800,000 ms.
        timeDuration = (Integer.parseInt(doubtModel.getSessionDetailList().getDuration())) * 60 * 1000;
        sessionTime = dateToMillis(doubtModel.getSessionDetailList().getDate_time());
        // The session counts as expired once the current time reaches start plus duration. For
        // example, a 10:00 start with 60 minutes is expired at 11:00 or later.
        if ((this.currentTime - (sessionTime + timeDuration)) >= 0) {
            Log.d("SESSION_TIMER_DEBUG2", currentTime + "\n" + timeDuration + "\n" + sessionTime);
            Log.d("SESSION_TIMER_DEBUG1", "" + (this.currentTime - (this.sessionTime + tillDuration)));
            tv_going_to_live.setText(LanguageConstants.session_expired);
        } else {
            Log.d("SESSION_TIMER_DEBUG1", currentTime + "\n" + timeDuration + "\n" + sessionTime);
            Log.d("SESSION_TIMER_DEBUG1", "" + (this.currentTime - (this.sessionTime + tillDuration)));

            // In this branch the session has not ended, so remainingTime becomes start minus now:
            // 600,000 at 09:50 for a 10:00 start, and -1,200,000 at 10:20.
            if ((sessionTime + timeDuration) > currentTime) {
                remainingTime = sessionTime - currentTime;
            } else {
                Log.d("debug Session Expire", "Session Expire");
            }

            // dateTime must be set before showLiveIn, because every countdown tick formats its
            // text with it.
            dateTime = parseDateToddMMyyyy(doubtModel.getSessionDetailList().getDate_time());
            showLiveIn(remainingTime);
        }
        // Only the date part is bold: the span runs from the end of the fixed prefix to the end of
        // the string.
        try {
            final String DOUBT_RESOLUTION_MESSAGE = LanguageConstants.doubt_clearing_txt + " ";
            String dateFormate = DateUtility.parseDateTime(doubtModel.getSessionDetailList().getDate_time());
            String decription = DOUBT_RESOLUTION_MESSAGE + dateFormate;
            final Spannable s = new SpannableStringBuilder(decription);
            s.setSpan(new StyleSpan(Typeface.BOLD), DOUBT_RESOLUTION_MESSAGE.length(), decription.length(), 33);
            live_session_title_name.setText(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The session icon loads with a play-thumbnail placeholder.
        Picasso.with(this)
                .load(doubtModel.getSessionDetailList().getIcon())
                .placeholder(R.drawable.deafult_video_thum_withplay)
                .into(session_icon);
        // Request type "01" labels the card as a live session and every other value as a doubt
        // session.
        if (requestType.equalsIgnoreCase("01")) {
            live_session_header_text.setText(LanguageConstants.live_session_scheduled);
        } else live_session_header_text.setText(LanguageConstants.doubt_session_scheduled);
        live_session_subject_name.setText(doubtModel.getSessionDetailList().getSubject_name());
        live_session_chapter_name.setText(doubtModel.getSessionDetailList().getTitle());
        live_session_faculty_text.setText(LanguageConstants.by + " : " + doubtModel.getSessionDetailList()
                .getFaculty_name());
        // The helpful section is hidden on the session card, which is why this panel never offers
        // thumbs feedback.
        live_session_faculty_text.setOnClickListener(onClickListener);
        live_session_item.setVisibility(View.VISIBLE);
        helpful_content_layout.setVisibility(View.GONE);
        helpful_border.setVisibility(View.GONE);
        // The answer section appears only when there is a mentor message; the answer markup is
        // loaded alongside it.
        if (doubtModel.getMentorMessage() != null && !doubtModel.getMentorMessage().equalsIgnoreCase("")) {
            suggested_answer_layout.setVisibility(View.VISIBLE);
            menter_message.setText(doubtModel.getMentorMessage());
            wv_suggested_answer.loadDataWithBaseURL(PPUConstants.ServerUrl,
                    setMetorData(doubtModel.getSuggestedAnswerUrl()), "text/html", "UTF-8", "");
        } else suggested_answer_layout.setVisibility(View.GONE);

    }


    /**
     * Tick period in milliseconds; showLiveIn sets it to 0 only when the countdown text has no h,
     * m or s unit.
     */
    private long intervalTimer = 1000;
    private WebView wv_suggested_answer;
    /**
     * Extra time added to a non-positive countdown; it starts at 0.
     */
    private long tillDuration = 0;

    /**
     * Decides what the label shows from the milliseconds until start. A positive value starts a
     * countdown that ticks the label and switches to the live text when it ends. A value of zero
     * or less starts the after-start timer instead.
     */
    private void showLiveIn(long timeUntilFinish) {

        // With tillDuration at 0 the condition below is false for any value of zero or less, so
        // the after-start timer is started. Its negative or zero length makes it finish at once
        // and set the live text. For example, -1,200,000 leads straight to the live label.
        if (0 >= timeUntilFinish) {

            if (tillDuration + timeUntilFinish > 0) {
                tv_going_to_live.setText(LanguageConstants.session_expired);
            } else {

                // Returning here skips the countdown setup below, which only applies to sessions
                // that have not started.
                MyCountDownTimerSessionAfterTime myCountDownTimerSessionAfterTime = new MyCountDownTimerSessionAfterTime(tillDuration +
                        timeUntilFinish);
                myCountDownTimerSessionAfterTime.start();
                return;
            }
        } else {
            // value is the count in the largest whole unit; for 600,000 ms it is 10 minutes, and
            // for 45,000 ms it is 45 seconds.
            long value = timeLeftValue(timeUntilFinish);
            String timeLeftForRecentString = timeLeftString(timeUntilFinish, dateTime);
            Log.d("TIMER_DEBUG", "timeLeftForRecentString   " + timeLeftForRecentString);
            // The unit letters come from the text ConvertTimeLeft builds; the interval chosen here
            // matters only as zero or nonzero below.
            if (timeLeftForRecentString.contains("h")) {
                if (2 < value) {
                    intervalTimer = 60 * 60 * 1000;
                }
                if (1 == value) {
                    intervalTimer = 60 * 1000;
                }
            } else if (timeLeftForRecentString.contains("m")) {
                if (2 < value) {
                    intervalTimer = 60 * 1000;
                }
                if (1 == value) {
                    intervalTimer = 1000;
                }
            } else if (timeLeftForRecentString.contains("s")) {
                intervalTimer = 1000;
            } else {
                intervalTimer = 0;
                tv_going_to_live.setText(timeLeftString(timeUntilFinish, dateTime));
            }
            // Any nonzero choice is replaced by one second before the timer is built, so a running
            // countdown always ticks every second. A zero choice leaves the static text set above
            // with no timer.
            if (0 != intervalTimer) {
                intervalTimer = 1000;
                MyCountDownTimerSession myCountDownTimerSession = new MyCountDownTimerSession(timeUntilFinish, intervalTimer);
                myCountDownTimerSession.start();
            }
        }

    }

    /**
     * Counts down to the session start, writing the formatted remaining time into the label on
     * each tick.
     */
    private class MyCountDownTimerSession extends CountDownTimer {
        private MyCountDownTimerSession(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_going_to_live.setText(timeLeftString(millisUntilFinished, dateTime));
            Log.d("TIMER_DEBUG", timeLeftString(millisUntilFinished, dateTime));
        }

        @Override
        public void onFinish() {
            tv_going_to_live.setText(LanguageConstants.live_cap);
            MyCountDownTimerSessionAfterTime countDownTimer = new MyCountDownTimerSessionAfterTime(tillDuration);
            countDownTimer.start();
        }
    }

    /**
     * Timer used once a session has started; it does nothing per tick and sets the live label when
     * it ends, immediately if its length is zero or less.
     */
    private class MyCountDownTimerSessionAfterTime extends CountDownTimer {
        MyCountDownTimerSessionAfterTime(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            tv_going_to_live.setText(LanguageConstants.live_cap);
        }


    }

    /**
     * Parses a server timestamp into epoch milliseconds in the device's default zone; null or
     * empty input returns 0.
     */
    private long dateToMillis(String dateTime) {
        long res = 0;

        if (dateTime != null && !dateTime.isEmpty()) {
            // Both the current time and the start time use this pattern and zone, so their
            // difference is consistent.
            SimpleDateFormat converter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date parseDate = null;
            try {
                parseDate = converter.parse(dateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            res = parseDate.getTime();
        }
        return res;
    }

    /**
     * Delegates to ConvertTimeLeft, which formats the remaining milliseconds together with the
     * session start text.
     */
    private String timeLeftString(long recentTime, String sessionTime) {
        String timeLeftForRecent = ConvertTimeLeft.changeTimeLeft(recentTime, sessionTime);
        return timeLeftForRecent;
    }

    /**
     * Returns the remaining time in its largest whole unit: seconds under a minute, minutes under
     * an hour, otherwise hours.
     */
    private long timeLeftValue(long recentTime) {
        long res = -1;
        long second = (recentTime / 1000);
        long minute = second / 60;
        long hour = minute / 60;

        // Traced: 5,400,000 ms is 5400 s and 90 min, so both checks fail and the result is 1 hour.
        if (60 > second) {
            res = second;
        } else if (60 > minute) {
            res = minute;
        } else {
            res = hour;
        }
        return res;
    }

    /**
     * Formats a server timestamp as day, short month, year and 12-hour time; for example a
     * 14:05:00 time becomes (02:05 PM) in the output. Unparsable text returns an empty string.
     */
    private String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd MMM yyyy (hh:mm a)";
        DateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date date = null;
        String formattedDate = null;

        try {
            date = inputFormat.parse(time);
            formattedDate = outputFormat.format(date);
        } catch (ParseException e) {
            return "";
        }

        return formattedDate;
    }

    //wraps the suggested answer in an HTML page
    public String setMetorData(String suggested_answer) {
        // Wraps the given string as the body of a minimal HTML page; the empty prefix adds
        // nothing, and the string is inserted as markup as-is.
        StaticUtilCommon.printLog("suggested_answer_url", suggested_answer);
        String styleCss = "";
        String css = styleCss +
                "<!DOCTYPE html> \n" +
                "<html> \n" +
                "<body> \n" +
                suggested_answer +
                "</body> \n" +
                "\n" +
                "</html>\n";
        return css;
    }

    /**
     * Opens the session according to its video source code. Sources 1 and 5 end in the browser, 2
     * in the YouTube player, 3 in the in-house player after a permission check, and 6 in the video
     * player as recorded-as-live. A null source shows an error toast, and other codes do nothing.
     */
    private void redirectosession() {


        StaticUtilCommon.printLoge("EM", "redirectosession calledVideo source " + doubtModel.getSessionDetailList()
                .getVideo_source());
        StaticUtilCommon.setFireBaseEvents("start_live_doubt_Session",
                "When user clicks on live session card to start live or doubt session", getClass().getSimpleName(), "");
        if (doubtModel.getSessionDetailList().getVideo_source() != null) {
            if (doubtModel.getSessionDetailList().getVideo_source().equalsIgnoreCase("1")) {
                // Source "1" registers the attendee first; that task's listener supplies the URL
                // that is opened in the browser.
                hitAddScheduleAttendee(doubtModel.getSessionDetailList().getMaster_class_id());

            } else if (doubtModel.getSessionDetailList().getVideo_source().equalsIgnoreCase("2")) {
                // Source "2" needs a video id before any server call; without one a toast reports
                // the missing URL.
                if (doubtModel.getSessionDetailList().getVideo_id() != null && !doubtModel.getSessionDetailList()
                        .getVideo_id().isEmpty()) {
                    hitImpartus(doubtModel.getSessionDetailList().getMaster_class_id(),
                            doubtModel.getSessionDetailList().getPresenter_url(), "3",
                            doubtModel.getSessionDetailList().getVideo_source(), doubtModel.getSessionDetailList());
                } else {
                    Toast.makeText(this, LanguageConstants.no_youtube_url, Toast.LENGTH_LONG).show();
                }

            } else if (doubtModel.getSessionDetailList().getVideo_source().equalsIgnoreCase("3")) {
                // Source "3" asks for camera, storage and audio permissions before contacting the
                // server.
                checkRunTimePermission(doubtModel.getSessionDetailList());


            } else if (doubtModel.getSessionDetailList().getVideo_source().equalsIgnoreCase("5")) {
                // Source "5" differs from the others by passing session type "1"; its callback
                // opens the returned redirect URL.
                hitImpartus(doubtModel.getSessionDetailList().getMaster_class_id(),
                        doubtModel.getSessionDetailList().getPresenter_url(), "1",
                        doubtModel.getSessionDetailList().getVideo_source(), doubtModel.getSessionDetailList());

            } else if (doubtModel.getSessionDetailList().getVideo_source().equalsIgnoreCase("6")) {
                // Source "6" fetches the session data, then plays the recorded lecture from the
                // offset computed for a live start.
                hitImpartus(doubtModel.getSessionDetailList().getMaster_class_id(),
                        doubtModel.getSessionDetailList().getPresenter_url(), "3",
                        doubtModel.getSessionDetailList().getVideo_source(), doubtModel.getSessionDetailList());

            }

        } else {
            // Shown only when the video source is null.
            Toast.makeText(this, LanguageConstants.something_went_wrong_text, Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Registers this student for the class and opens the returned URL; the listener's success flag
     * is not read.
     */
    private void hitAddScheduleAttendee(String master_class_id) {
        new AddScheduleAttendeeTask(this, master_class_id, "", "", new LiveClassListener() {
            @Override
            public void impartusItemlistener(boolean success, String impartusRedirectUrl) {
                DoubtSessionDetailActivity.this.callActivitySessionsLive(impartusRedirectUrl);
            }
        });

    }

    /**
     * Opens a URL in Chrome when installed. getPackageInfo throws NameNotFoundException when
     * Chrome is absent, which leads to the install-Chrome popup; an empty or null URL shows an
     * error toast instead.
     */
    private void callActivitySessionsLive(String impartusRedirectUrl) {
        try {
            if (impartusRedirectUrl != null && !impartusRedirectUrl.isEmpty()) {
                String browserPackage = "com.android.chrome";
                //check if chrome is installed or not
                PackageInfo info = getPackageManager().getPackageInfo(browserPackage, 0);
                // The googlechrome scheme forces the URL into Chrome; if no activity handles that
                // intent, the plain URL is used so any browser can open it.
                if (info != null) {
                    StaticUtilCommon.printLog("session", "url dash" + impartusRedirectUrl);
                    Uri uri = Uri.parse("googlechrome://navigate?url=" + impartusRedirectUrl);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    if (i.resolveActivity(getPackageManager()) == null) {
                        //if chrome is not available set default browser.
                        i.setData(Uri.parse(impartusRedirectUrl));
                    }
                    startActivity(i);
                }
            } else Toast.makeText(DoubtSessionDetailActivity.this,
                    LanguageConstants.something_went_wrong_text, Toast.LENGTH_LONG).show();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // This popup is the only path for a device without Chrome.
            Custom_Toast.sucess_pop_up(DoubtSessionDetailActivity.this,
                    LanguageConstants.please_install_google_chrome, 4, 0);
        } catch (Exception e) {
            // Any other failure, such as no activity to start, is only logged.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the live class data, then opens the player matching the video source.
     */
    private void hitImpartus(String master_class_id, String mentor_code, String session_type, String Video_source,
                             SessionInfoModel onlineClasses) {
        // Calls the server with the class id, presenter URL and session type, then routes by
        // Video_source inside the callback. The success flag is not consulted.
        StaticUtilCommon.printLoge("EM", "hitImpartus calledVideo source " + Video_source);
        new GetImpartusDataTask(this, master_class_id, mentor_code, session_type, "", "", new LiveClassListener() {
            @Override
            public void impartusItemlistener(boolean success, String impartusRedirectUrl) {

                // Source "2" checks the video id again at callback time before opening the YouTube
                // player with title, subject, colour and id.
                if (Video_source.equalsIgnoreCase("2")) {
                    if (onlineClasses.getVideo_id() != null && !onlineClasses.getVideo_id().isEmpty()) {
                        Intent intent = new Intent(DoubtSessionDetailActivity.this, YoutubeSessionPlayerActivity.class);
                        intent.putExtra(PPUConstants.Session_title, onlineClasses.getTitle());
                        intent.putExtra(PPUConstants.Session_subject, onlineClasses.getSubject_name());
                        intent.putExtra(PPUConstants.Session_subject_color, onlineClasses.getColor());
                        intent.putExtra(PPUConstants.Session_video_id, onlineClasses.getVideo_id());

                        startActivity(intent);
                    } else {
                        Toast.makeText(DoubtSessionDetailActivity.this, LanguageConstants.no_youtube_url, Toast.LENGTH_LONG).show();
                    }
                } else if (Video_source.equalsIgnoreCase("3")) {

                    // Source "3" opens the in-house player with the student URL from the session
                    // model.
                    showInHouseVideoLac(onlineClasses);
                } else if (Video_source.equalsIgnoreCase("5")) {

                    // Source "5" uses the URL returned by the task rather than one from the model.
                    DoubtSessionDetailActivity.this.callActivitySessionsLive(impartusRedirectUrl);
                } else if (Video_source.equalsIgnoreCase("6")) {

                    // Source "6" plays the stored lecture path.
                    startRecordedLec_AsLive(onlineClasses.getTitle(), onlineClasses.getLecture_path(),
                            onlineClasses.getDate_time(), onlineClasses.getDuration());
                }
            }
        });
    }

    /**
     * Passes the in-house student URL under the "web_url_key" extra along with title and subject.
     */
    private void showInHouseVideoLac(final SessionInfoModel onlineClasses) {
        Intent intent = new Intent(DoubtSessionDetailActivity.this, InHouseSessionPlayerActivity.class);
        intent.putExtra(PPUConstants.Session_title, onlineClasses.getTitle());
        intent.putExtra(PPUConstants.Session_subject, onlineClasses.getSubject_name());
        intent.putExtra("web_url_key", onlineClasses.getInhouse_student_url());
        startActivity(intent);

    }

    /**
     * Plays a recorded lecture as if it were live: the offset from the scheduled start and
     * duration is sent as video_millis so playback can join mid-stream.
     */
    private void startRecordedLec_AsLive(String title, String lecture_path, String date_time, String duration) {

        // Without a lecture path nothing is opened.
        if (lecture_path == null)
            return;

        //playback offset of the recorded lecture played as live
        String timeRemaining = DateUtility.getTimeDiffRecordedAsLive(date_time, duration);

            // The extras tell the player this is recorded-live content and which screen launched
            // it.
            Uri uri = Uri.parse(lecture_path);
            Intent intent = new Intent(DoubtSessionDetailActivity.this, VideoPlayerActivity.class);
            intent.setData(uri);
            intent.putExtra("content_type", 3);
            intent.putExtra("IS_RECORDED_LIVE", true);
            intent.putExtra("video_millis", timeRemaining);
            intent.putExtra("video_title", title);
            intent.putExtra("from_screen_to_player", "DoubtSessionDetailActivity");
            startActivity(intent);
    }

    /**
     * On Android 6.0 and above, runtime permission checks apply. If all four are granted the
     * session opens; otherwise all four are requested under IN_HOUSE_VIDEO_PERMISSSION_REQUEST.
     * Below 6.0 the session opens directly.
     */
    private void checkRunTimePermission(SessionInfoModel onlineClasses) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // All four permissions must be granted together; one missing permission sends the
            // whole set to the request.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // checkPermission tests the same four permissions, so within this branch it
                    // returns true.
                    if (checkPermission()) {
                        hitImpartus(onlineClasses.getMaster_class_id(), onlineClasses.getPresenter_url(),
                                "3", onlineClasses.getVideo_source(), onlineClasses);

                    } else {
                        requestPermission();
                    }
                } else {
                    hitImpartus(onlineClasses.getMaster_class_id(), onlineClasses.getPresenter_url(),
                            "3", onlineClasses.getVideo_source(), onlineClasses);

                }
            } else {
                // This call only starts the system dialog; the session is not opened here.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO}, IN_HOUSE_VIDEO_PERMISSSION_REQUEST);
            }
        } else {
            // Before runtime permissions, install-time grants apply, so the server call proceeds
            // directly.
            hitImpartus(onlineClasses.getMaster_class_id(), onlineClasses.getPresenter_url(), "3",
                    onlineClasses.getVideo_source(), onlineClasses);

        }


    }

    /**
     * True only when camera, both storage permissions and audio recording are all granted.
     */
    private boolean checkPermission() {
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int storage_read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int storage_write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int record_audio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);

        return camera == PackageManager.PERMISSION_GRANTED && storage_read == PackageManager.PERMISSION_GRANTED &&
                storage_write == PackageManager.PERMISSION_GRANTED && record_audio == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code identifying these permission requests in the result callback; 255 fits within
     * the 16-bit range request codes must stay in.
     */
    private final int IN_HOUSE_VIDEO_PERMISSSION_REQUEST = 255;

    /**
     * Requests the camera, storage and audio permissions needed for in-house sessions.
     */
    private void requestPermission() {

        // Requests the same four permissions that checkPermission tests, under the same request
        // code.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO}, IN_HOUSE_VIDEO_PERMISSSION_REQUEST);


    }

}
