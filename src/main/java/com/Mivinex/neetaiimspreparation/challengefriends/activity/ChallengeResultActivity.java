/*
 * Shows the outcome of a quiz challenge between the user and one friend, with both score panels, a
 * verdict image and text, and a sound. initvalue reads the answer maps, the result response and
 * the friend details from the Intent, counts the user's right answers, and picks a verdict from
 * the first friend entry in the stored server response: the friend aborted, is still waiting, or
 * has finished. It also logs in on the application's socket, emits the answer JSON, and listens
 * for "send_ans" updates. ScoreUpdateTask parses each update off the main thread and, when it
 * belongs to this challenge, redraws the friend panel and the verdict. Both the first pass and
 * each matching update start UnlockAchievement, which fetches achievement data over HTTP and may
 * show a badge dialog. One MediaPlayer field is shared by all these paths and by onResume and
 * onStop.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.challengefriends.model.Achievement;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizResultResponse;
import com.Mivinex.neetaiimspreparation.challengefriends.model.Score;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CircleImageView;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.ApplicationMain;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.squareup.picasso.Picasso;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.ANSWER_JSON;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.API_KEY_NAME;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.APPLICATION_CODE;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.CHALLENGE_ID;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.CHALLENGE_RESULT;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.CHALLENGE_STATUS;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.FRIEND_NAME;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.FRIEND_PIC;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.QUESTIONS;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.RIGHT_ANSWERS;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.SALT_NAME;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.SELECTED_ANSWERS;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.TOTAL_QUESTION_CHALLENGE;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.USERID;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.USERNAME;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.USER_BOARD_ID;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.USER_CLASS_ID;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.USER_IMAGE;

/**
 * Implements View.OnClickListener so the back and info buttons share one onClick; every other
 * listener in the class is an anonymous object or a field.
 */
public class ChallengeResultActivity extends AppCompatActivity implements View.OnClickListener {

    TextView mUserName;
    TextView mFriendName;
    ProgressBar mYourProgressBar;
    ProgressBar mFriendsProgressBar;
    TextView mRightAnswers;
    TextView mWrongAnswers;
    TextView mFriendsRightAnswers;
    TextView mFriendsWrongAnswers;
    TextView mStatus;
    ImageView mBackButton;
    ImageView mInfoBtn;
    TextView txt_title;
    CircleImageView mUserProfilePic;
    CircleImageView mFriendProfilePic;
    TextView point_gained;
    /**
     * Single player slot used by the verdict sounds, the waiting sound, onResume and
     * ScoreUpdateTask; each new clip replaces the reference, and onStop stops whichever one it
     * holds at that moment.
     */
    private MediaPlayer mPlayer;
    /**
     * Result passed in by the caller; its point value and its raw server JSON
     * (getOriginal_rsponse) drive the user's points and the friend panel. It stays null if the
     * extra is missing, and then its first use throws and the outer catch in initvalue ends setup.
     */
    QuizResultResponse quizResultResponse;
    /**
     * Info dialog, kept in a field so the ok and share listeners dismiss the instance made by the
     * latest showInfoDialog call.
     */
    Dialog dialog;
    private UtilCommon utilCommon;
    ImageView image_result_acc;
    LinearLayout linearvs, linearsecondfriend;
    TextView slash_right, slash_left;
    TextView friend_result_display;
    LinearLayout linear_friend_number, linear_user_number;
    TextView result_display;
    TextView points_gain;
    final String TAG = "ChallengeResult";
    /**
     * These three maps are keyed by position strings "1", "2", ..., because the counting loops
     * look entries up with String.valueOf(index); entries under other keys are never read. Each
     * starts empty and is replaced wholesale by its Intent extra when that extra is present.
     */
    HashMap<String, String> answer_id = new HashMap<>();
    HashMap<String, String> right_answer_id = new HashMap<>();
    /**
     * Only the size of this map is read: it sets the user progress bar maximum and bounds the
     * outer counting loop.
     */
    HashMap<String, String> question_id = new HashMap<>();
    /**
     * Question count from the Intent, 0 when absent; shown as the second number in both panels,
     * used as the friend progress maximum, and compared as text with the friend's question_number
     * to decide whether the friend has finished.
     */
    int total_question;
    /**
     * User's right-answer tally, computed once in initvalue; the friend's right count is later
     * compared with it to pick won, lost or tie.
     */
    int count = 0;
    JSONObject jsonObject = null;
    SharedPreferences pref;
    private String user_point;
    /**
     * True only when the CHALLENGE_STATUS extra is exactly "aborted"; it switches several display
     * branches in initvalue and is read again by ScoreUpdateTask.
     */
    boolean userAborted = false;
    /**
     * First element of the friend_details array in the server response.
     */
    JSONObject jsonObjectFriend;
    /**
     * Obtained from the application object; this activity adds its two listeners in initvalue and
     * removes them in onDestroy.
     */
    Socket mSocket;
    /**
     * Read from shared preferences in initvalue, empty strings when unset; uId goes into the
     * socket login, and all three go into the achievement request and its checksum.
     */
    private String boardId = "", classId = "", uId = "";
    /**
     * Challenge shown on this screen; ScoreUpdateTask ignores socket updates whose challenge_id
     * differs. Empty when the extra is missing.
     */
    private String challenge_id = "";


    /**
     * Window helpers run before setContentView, and initvalue runs after it because each
     * findViewById there returns null until the layout is set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.nd_activity_challenge_result_layout);
        initvalue();
    }

    /**
     * Binds views, joins the socket, then builds the whole result from the Intent inside one try
     * block. Any exception there, such as a missing status extra, a null result, malformed JSON or
     * an absent friend_details array, is printed and stops the remaining steps, so views set
     * earlier keep their values and later ones keep the layout defaults.
     */
    private void initvalue() {

        utilCommon = new UtilCommon(this);
        mBackButton = findViewById(R.id.img_btn_back);
        mYourProgressBar = findViewById(R.id.user_progress);
        mFriendsProgressBar = findViewById(R.id.first_friend_progress);
        point_gained = findViewById(R.id.point_gained);
        mRightAnswers = findViewById(R.id.right_count);
        mWrongAnswers = findViewById(R.id.wrong_count);
        mFriendsRightAnswers = findViewById(R.id.friend_right_count);
        mFriendsWrongAnswers = findViewById(R.id.friend_wrong_count);
        mFriendName = findViewById(R.id.friend_name);
        mUserName = findViewById(R.id.user_name);
        mStatus = findViewById(R.id.status);
        mInfoBtn = findViewById(R.id.img_btn_info);
        mUserProfilePic = findViewById(R.id.user_img);
        mFriendProfilePic = findViewById(R.id.mFriendProfilePic);
        image_result_acc = findViewById(R.id.image_result_acc);
        linearvs = findViewById(R.id.linearvs);
        linearsecondfriend = findViewById(R.id.linearsecondfriend);
        slash_right = findViewById(R.id.slash_right);
        slash_left = findViewById(R.id.slash_left);
        friend_result_display = findViewById(R.id.friend_result_display);
        linear_friend_number = findViewById(R.id.linear_friend_number);
        linear_user_number = findViewById(R.id.linear_user_number);
        result_display = findViewById(R.id.result_display);
        txt_title = findViewById(R.id.txt_title);
        txt_title.setText(LanguageConstants.result);
        points_gain = findViewById(R.id.points_gain);
        points_gain.setText(LanguageConstants.point_gained_txt);
        mBackButton.setOnClickListener(this);
        mInfoBtn.setOnClickListener(this);

        // Board, class and user ids come from stored preferences, not from the Intent, so they
        // reflect the logged-in user.
        pref = SharedPrefrences.getPreferences(this);
        boardId = pref.getString(USER_BOARD_ID, "");
        classId = pref.getString(USER_CLASS_ID, "");
        uId = pref.getString(USERID, "");

        mSocket = ((ApplicationMain) getApplication()).getSocket();
        mSocket.connect();
        // Listeners are attached before the login emit so a login_status reply finds onLogin
        // registered; send_ans updates go to onStatusUpdate for the life of the activity.
        mSocket.on("login_status", onLogin);
        mSocket.on("send_ans", onStatusUpdate);
        JSONObject loginJson = new JSONObject();
        try {
            // Login payload carries only the user id; a JSONException from put is printed and the
            // emit is skipped.
            loginJson.put("user_id", uId);
            mSocket.emit("login", loginJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // An empty stored name falls back to the localized word for "you".
            mUserName.setText(!pref.getString(USERNAME, "").isEmpty() ? pref.getString(USERNAME, "") : LanguageConstants.you);
            if (getIntent() != null) {
                // getStringExtra returns null when the extra is absent, so a caller that omits
                // CHALLENGE_STATUS makes this call throw, and the outer catch skips everything
                // below.
                if (getIntent().getStringExtra(CHALLENGE_STATUS).equals("aborted")) {
                    userAborted = true;
                }
                total_question = getIntent().getIntExtra(TOTAL_QUESTION_CHALLENGE, 0);
                // Serializable extras are cast without a type check; a value of another type
                // throws ClassCastException into the outer catch.
                if (getIntent().getSerializableExtra(CHALLENGE_RESULT) != null) {
                    quizResultResponse = (QuizResultResponse) getIntent().getSerializableExtra(CHALLENGE_RESULT);
                }

                if (getIntent().getSerializableExtra(RIGHT_ANSWERS) != null) {
                    right_answer_id = (HashMap<String, String>) getIntent().getSerializableExtra(RIGHT_ANSWERS);
                }

                if (getIntent().getSerializableExtra(SELECTED_ANSWERS) != null) {
                    answer_id = (HashMap<String, String>) getIntent().getSerializableExtra(SELECTED_ANSWERS);
                }

                if (getIntent().getSerializableExtra(QUESTIONS) != null) {
                    question_id = (HashMap<String, String>) getIntent().getSerializableExtra(QUESTIONS);
                }

                mFriendName.setText(getIntent().getStringExtra(FRIEND_NAME) != null ? getIntent().getStringExtra(FRIEND_NAME) : LanguageConstants.friend);
                // Missing challenge id becomes an empty string, which ScoreUpdateTask then matches
                // only against an update whose own challenge_id is empty.
                challenge_id = (getIntent().getStringExtra(CHALLENGE_ID) != null ? getIntent().getStringExtra(CHALLENGE_ID) : "");

                // The answer JSON arrives as a string and is parsed so it can be emitted as an
                // object on ans_status; a parse failure only skips the emit and setup continues.
                if (getIntent().getStringExtra(ANSWER_JSON) != null) {
                    String jsonString = getIntent().getStringExtra(ANSWER_JSON);
                    JSONObject answerJson = null;
                    try {
                        answerJson = new JSONObject(jsonString);
                        Log.d(TAG, "server_post_json_emit " + answerJson);
                        mSocket.emit("ans_status", answerJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A missing or empty friend picture URL loads the placeholder drawable itself, so the
            // view always receives an explicit image request.
            if (getIntent().getStringExtra(FRIEND_PIC) != null && !getIntent().getStringExtra(FRIEND_PIC).isEmpty()) {
                Picasso.with(this)
                        .load(getIntent().getStringExtra(FRIEND_PIC))
                        .placeholder(R.drawable.user_place_holder1)
                        .into(mFriendProfilePic);
            } else {
                Picasso.with(this)
                        .load(R.drawable.user_place_holder1)
                        .placeholder(R.drawable.user_place_holder1)
                        .into(mFriendProfilePic);
            }

            // Same rule for the user's own picture, read from preferences instead of the Intent.
            String uImg = pref.getString(USER_IMAGE, "");

            if (!uImg.isEmpty()) {
                Picasso.with(this)
                        .load(uImg)
                        .placeholder(R.drawable.user_place_holder1)
                        .into(mUserProfilePic);
            } else {
                Picasso.with(this)
                        .load(R.drawable.user_place_holder1)
                        .placeholder(R.drawable.user_place_holder1)
                        .into(mUserProfilePic);
            }
            // Reset before counting so the tally starts from zero each time setup runs.
            count = 0;

            if (question_id != null) {
                // User bar maximum is the number of questions, while the friend bar later uses
                // total_question.
                mYourProgressBar.setMax(question_id.size());
                // Both branches count the same way: for each question index i and each answer
                // index j, count rises when right_answer_id[i] equals answer_id[j], and pairs with
                // a missing key are skipped. For example right {"1":"a","2":"b"} and answers
                // {"1":"b","2":"c"} give count 1, from i=2, j=1. The aborted branch also hides the
                // versus row and second friend panel and leaves the user progress bar unset.
                if (userAborted) {

                    // count selected answers that match any right answer
                    for (int i = 1; i <= question_id.size(); i++) {
                        for (int j = 1; j <= answer_id.size(); j++) {
                            if (right_answer_id.get(String.valueOf(i)) != null && answer_id.get(String.valueOf(j)) != null) {
                                if (right_answer_id.get(String.valueOf(i)).equals(answer_id.get(String.valueOf(j)))) {
                                    count++;
                                }
                            }
                        }
                    }
                    mRightAnswers.setText(String.valueOf(count));
                    // Second field shows total_question, so the panel reads right count against
                    // the question total.
                    mWrongAnswers.setText("" + total_question);
                    mStatus.setText(LanguageConstants.challenge_aborted);
                    image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.abort));
                    linearvs.setVisibility(View.GONE);
                    linearsecondfriend.setVisibility(View.GONE);
                } else {
                    for (int i = 1; i <= question_id.size(); i++) {
                        for (int j = 1; j <= answer_id.size(); j++) {
                            if (right_answer_id.get(String.valueOf(i)) != null && answer_id.get(String.valueOf(j)) != null) {
                                if (right_answer_id.get(String.valueOf(i)).equals(answer_id.get(String.valueOf(j)))) {
                                    count++;
                                }
                            }
                        }
                    }
                    mRightAnswers.setText(String.valueOf(count));
                    mWrongAnswers.setText("" + total_question);
                    // Only the non-aborted path puts the tally on the user progress bar.
                    mYourProgressBar.setProgress(count);
                }

                // Point value comes from the result response; a null response throws here and ends
                // setup through the outer catch.
                user_point = quizResultResponse.getPoint_gained();

                // Any value other than null or "0" (compared ignoring case) counts as points
                // gained: it is shown in the fixed accent colour and a leaderboard toast appears;
                // otherwise the label reads "0" in black.
                if (user_point != null && !user_point.equalsIgnoreCase("0")) {
                    point_gained.setText(user_point);
                    point_gained.setTextColor(Color.parseColor("#5e9e93"));
                    Toast.makeText(this, LanguageConstants.point_gained_add_leader, Toast.LENGTH_LONG).show();
                } else {
                    point_gained.setText("0");
                    point_gained.setTextColor(Color.parseColor("#000000"));
                }

                // getJSONArray throws JSONException when friend_details is absent, which ends
                // setup through the outer catch; only the friend at index 0 is read.
                jsonObject = new JSONObject(quizResultResponse.getOriginal_rsponse());
                jsonObjectFriend = jsonObject.getJSONArray("friend_details").getJSONObject(0);
                mFriendsProgressBar.setMax(total_question);
                // getString throws when the key is missing, so both friend_points_gained and
                // abort_status must be present for any verdict to be drawn.
                String friend_point_gainedResult = jsonObjectFriend.getString("friend_points_gained");
                String friend_abort_status = jsonObjectFriend.getString("abort_status");

                // Three cases from the friend entry: abort_status "1" means the friend quit;
                // friend_points_gained "waiting" means the friend has no final result yet; any
                // other value is treated as a finished friend.
                if (friend_abort_status.equals("1")) {
                    // Both sides aborted: the user's right count and slash are hidden, the aborted
                    // word replaces the user total, and the friend panel shows 0 against the
                    // total.
                    if (userAborted) {
                        mRightAnswers.setVisibility(View.GONE);
                        slash_left.setVisibility(View.GONE);
                        mWrongAnswers.setText(LanguageConstants.aborted);
                        mFriendsWrongAnswers.setText("" + total_question);
                        mFriendsRightAnswers.setText("0");
                        mFriendsProgressBar.setProgress(0);
                        mStatus.setText(LanguageConstants.challenge_aborted);
                        image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.abort));
                        linearvs.setVisibility(View.GONE);
                        linearsecondfriend.setVisibility(View.GONE);

                    } else {
                        // Friend quit while the user finished: the friend panel shows the aborted
                        // text, the user wins, and the won clip loops until stopped.
                        friend_result_display.setText(LanguageConstants.challenge_aborted);
                        friend_result_display.setVisibility(View.VISIBLE);
                        linear_friend_number.setVisibility(View.GONE);
                        mStatus.setText(LanguageConstants.challenge_won);
                        image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.won));
                        mPlayer = MediaPlayer.create(this, R.raw.game_won);
                        mPlayer.setLooping(true);
                        mPlayer.start();
                    }
                } else if (friend_point_gainedResult.equals("waiting")) {
                    // parseInt throws NumberFormatException if friend_right_answer is not an
                    // integer string, ending setup through the outer catch.
                    int friend_right_answer = Integer.parseInt(jsonObjectFriend.getString("friend_right_answer"));
                    mFriendsProgressBar.setProgress(friend_right_answer);

                    // For an aborted user the pending status and sound are skipped, so the aborted
                    // display set earlier stays.
                    if (!userAborted) {
                        mStatus.setText(LanguageConstants.result_pending);
                        image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.result_pending));
                        mFriendsWrongAnswers.setText(LanguageConstants.waiting);
                        mFriendsRightAnswers.setVisibility(View.GONE);
                        slash_right.setVisibility(View.GONE);
                        mPlayer = MediaPlayer.create(this, R.raw.start_challng);
                        mPlayer.setLooping(true);
                        mPlayer.start();
                    }
                } else {
                    // Friend finished but the user aborted: when the response has a challenge
                    // status the verdict is always lost, with no score comparison.
                    if (userAborted) {
                        mFriendsRightAnswers.setVisibility(View.VISIBLE);
                        mFriendsRightAnswers.setText(jsonObjectFriend.getString("friend_right_answer"));
                        mFriendsWrongAnswers.setText("" + total_question);
                        mFriendsRightAnswers.setVisibility(View.VISIBLE);
                        slash_right.setVisibility(View.VISIBLE);
                        if (quizResultResponse.getChallenge_status() != null) {
                            mStatus.setText(LanguageConstants.challenge_lose);
                            image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.lose));
                            mPlayer = MediaPlayer.create(this, R.raw.user_lost_game);
                            mPlayer.start();
                            int friend_right_answer = Integer.parseInt(jsonObjectFriend.getString("friend_right_answer"));
                            mFriendsProgressBar.setProgress(friend_right_answer);
                        }
                    } else {
                        mFriendsRightAnswers.setText(jsonObjectFriend.getString("friend_right_answer"));
                        mFriendsWrongAnswers.setText("" + total_question);
                        mFriendsRightAnswers.setVisibility(View.VISIBLE);
                        slash_right.setVisibility(View.VISIBLE);

                        // Finished on both sides: count is compared with the friend's right
                        // answers read by optInt, which gives 0 when the key is missing or not
                        // numeric. For example count 7 against 5 gives won with the looping won
                        // clip, 4 against 5 gives lost and 5 against 5 gives tie; the lose and tie
                        // clips play once because looping is not set.
                        if (quizResultResponse.getChallenge_status() != null) {
                            JSONObject object = new JSONObject(quizResultResponse.getOriginal_rsponse());
                            if (object.has("friend_details")) {
                                if (object.optJSONArray("friend_details").length() > 0) {
                                    JSONObject friendSide = object.optJSONArray("friend_details").optJSONObject(0);

                                    if (count > friendSide.optInt("friend_right_answer")) {
                                        mStatus.setText(LanguageConstants.challenge_won);
                                        image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.won));
                                        mPlayer = MediaPlayer.create(this, R.raw.game_won);
                                        mPlayer.setLooping(true);
                                        mPlayer.start();
                                    } else if (count < friendSide.optInt("friend_right_answer")) {
                                        mStatus.setText(LanguageConstants.challenge_lose);
                                        image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.lose));
                                        mPlayer = MediaPlayer.create(this, R.raw.user_lost_game);
                                        mPlayer.start();
                                    } else {
                                        mStatus.setText(LanguageConstants.challenge_tie);
                                        image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.tie));
                                        mPlayer = MediaPlayer.create(this, R.raw.user_lost_game);
                                        mPlayer.start();
                                    }
                                }
                            }

                            // Friend bar shows the friend's right answers against the
                            // total_question maximum set above.
                            int friend_right_answer = Integer.parseInt(jsonObjectFriend.getString("friend_right_answer"));
                            mFriendsProgressBar.setProgress(friend_right_answer);
                        }
                    }
                }

                // Achievement fetch starts only when setup reaches this point without an
                // exception; the else branch below never starts it.
                new UnlockAchievement().execute();

            } else {

                // Reached only when question_id is null; shows the aborted state and hides the
                // friend comparison.
                mStatus.setText(LanguageConstants.challenge_aborted);
                image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.abort));
                linearvs.setVisibility(View.GONE);
                linearsecondfriend.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches by view id; clicks from any other view fall through and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_back:
                onBackPressed();
                break;
            case R.id.img_btn_info:
                showInfoDialog();
                break;
        }
    }

    /**
     * Builds and shows the badge dialog for a fetched achievement; called only from
     * UnlockAchievement.onPostExecute after the points string was checked non-empty.
     */
    private void showAchievementDialog(Achievement achievement) {

        // Share text is assembled from localized fragments with the app name inserted twice; the
        // share button passes it to share().
        final String share_message = LanguageConstants.share_txt + " " + StaticUtilCommon.GetAppName(this, APPLICATION_CODE)
                + " " + LanguageConstants.share_2_txt + " " + StaticUtilCommon.GetAppName(this, APPLICATION_CODE) +
                " " + LanguageConstants.share_3_txt;

        Dialog dialog;
        // Tablets get a separate dialog style; both styles use the same layout below.
        if (Device_info.isTablet(getApplication())) {
            dialog = new Dialog(this, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(this, R.style.Instruction_Dialog);
        }

        // Transparent window background so only the inflated layout's own background shows.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.dialog_achievement_unlocked, null);
        dialog.setContentView(view);

        TextView ok = view.findViewById(R.id.ok);
        TextView share = view.findViewById(R.id.share);
        TextView ach_pont = view.findViewById(R.id.achievement_points);
        TextView ach_name = view.findViewById(R.id.achievement_name);
        ImageView ach_img = view.findViewById(R.id.img_achievement_image);

        // parseInt throws NumberFormatException on non-numeric points, which reaches the catch in
        // UnlockAchievement.onPostExecute, so no dialog appears. Ranges include their upper bound:
        // 1–100, 101–500, 501–1000, 1001–2500 and 2501–5000; zero, negatives and anything above
        // 5000 get the final drawable. For example 750 falls in the third range.
        int achievement_point = Integer.parseInt(achievement.getAchievement_points());

        // badge image by point range
        if (achievement_point > 0 && achievement_point <= 100) {
            ach_img.setImageDrawable(getResources().getDrawable(R.drawable.nd_ic_proficienti));
        } else if (achievement_point > 100 && achievement_point <= 500) {
            ach_img.setImageDrawable(getResources().getDrawable(R.drawable.enthusiasti));
        } else if (achievement_point > 500 && achievement_point <= 1000) {
            ach_img.setImageDrawable(getResources().getDrawable(R.drawable.geeki));
        } else if (achievement_point > 1000 && achievement_point <= 2500) {
            ach_img.setImageDrawable(getResources().getDrawable(R.drawable.nd_img_knowi));
        } else if (achievement_point > 2500 && achievement_point <= 5000) {
            ach_img.setImageDrawable(getResources().getDrawable(R.drawable.experti));
        } else {
            ach_img.setImageDrawable(getResources().getDrawable(R.drawable.nd_ic_novice));
        }

        ach_pont.setText(LanguageConstants.total_points + (achievement.getAchievement_points()
                != null ? achievement.getAchievement_points() : "0"));
        ach_name.setText(achievement.getAchievement_name() != null ? achievement.getAchievement_name() : "");

        // Both buttons close the dialog through this reference; share then opens the system
        // chooser with the message built above.
        Dialog finalDialog = dialog;
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                share(share_message);
            }
        });

        dialog.show();
    }

    /**
     * Sends plain text through ACTION_SEND wrapped in a chooser; any exception from starting it is
     * printed and the screen stays as it is.
     */
    private void share(String message) {
        try {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the reply's first argument only; the login result does not change the screen.
     */
    private Emitter.Listener onLogin = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.d("ChallengeResult", "server_res login " + args[0]);
        }
    };

    /**
     * Socket callbacks run on the socket library's thread, not the UI thread, so the payload goes
     * to ScoreUpdateTask, whose onPostExecute touches the views. A payload that is not a
     * JSONObject fails the constructor's cast and is caught here.
     */
    private Emitter.Listener onStatusUpdate = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                Log.d("ChallengeResult", "server_res ans update " + args[0]);
                new ScoreUpdateTask(args[0]).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * When a player exists and is not playing, for example after onStop stopped it or after a
     * one-shot lose clip ended, a new looping start_challng player replaces it, whatever clip was
     * there before. On the first resume after onCreate a verdict clip is usually still playing, so
     * nothing changes; a null player plays nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayer != null) {
            if (!mPlayer.isPlaying()) {
                mPlayer = MediaPlayer.create(this, R.raw.start_challng);
                mPlayer.setLooping(true);
                mPlayer.start();
            }
        }
    }

    /**
     * Stops without releasing the current player; onResume's isPlaying check then sees it stopped
     * and creates a fresh one.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (mPlayer != null) {
            mPlayer.stop();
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
        // off needs the same listener instances that were given to on, which is why both are held
        // in fields rather than created inline.
        mSocket.off("send_ans", onStatusUpdate);
    }

    /**
     * Builds the points and badge rules dialog from LanguageConstants text. It cannot be closed by
     * back or an outside touch, so the ok and share buttons, which both only dismiss it through
     * utilCommon, are the way out.
     */
    private void showInfoDialog() {

        if (Device_info.isTablet(this)) {
            dialog = new Dialog(this, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(this, R.style.Instruction_Dialog);
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_info_quiz, null);

        TextView ok = view.findViewById(R.id.okay);
        TextView share = view.findViewById(R.id.share);
        TextView earn_badges_info = view.findViewById(R.id.earn_badges_info);
        // Sentences are joined with single spaces from separate localized fragments, so word order
        // follows the fragment order here.
        earn_badges_info.setText(LanguageConstants.you_can_earn + " " + LanguageConstants.badges + " " + LanguageConstants.as_per_below_mentioned + " " + LanguageConstants.criteria_for_quiz);
        ok.setText(LanguageConstants.ok);
        TextView earn_points_info = view.findViewById(R.id.earn_points_info);
        TextView points = view.findViewById(R.id.points);
        TextView points2 = view.findViewById(R.id.points2);
        TextView points1 = view.findViewById(R.id.points1);
        earn_points_info.setText(LanguageConstants.for_every_quiz_you_take_you_will_earn + " " + LanguageConstants.points_cap + " " + LanguageConstants.on_below + LanguageConstants.on_below_mentiobed_criteria);
        TextView points3 = view.findViewById(R.id.points3);
        TextView points4 = view.findViewById(R.id.points4);
        TextView points5 = view.findViewById(R.id.points5);
        TextView information = view.findViewById(R.id.textInformation);
        points.setText(LanguageConstants.points_cap);
        points2.setText(LanguageConstants.on_below_mentiobed_criteria);
        points1.setText(LanguageConstants.on_below_mentiobed_criteria);
        information.setText(LanguageConstants.information);
        points.setText(LanguageConstants.points_cap);
        points1.setText(LanguageConstants.on_below);
        points2.setText(LanguageConstants.on_below_mentiobed_criteria);
        points3.setText(LanguageConstants.badges);
        points4.setText(LanguageConstants.as_per_below_mentioned);
        points5.setText(LanguageConstants.criteria_for_quiz);
        TextView five_points_percentage_txt = view.findViewById(R.id.five_points_percentage);
        TextView five_points = view.findViewById(R.id.five_points);
        TextView four_points_percentage_txt = view.findViewById(R.id.four_points_percentage);
        TextView four_points = view.findViewById(R.id.four_points);
        TextView three_points_percentage_txt = view.findViewById(R.id.three_points_percentage);
        TextView three_points = view.findViewById(R.id.three_points);
        TextView two_points_percentage_txt = view.findViewById(R.id.two_points_percentage);
        TextView two_points = view.findViewById(R.id.two_points);
        TextView one_points_percentage_txt = view.findViewById(R.id.one_points_percentage);
        TextView one_points = view.findViewById(R.id.one_points);
        TextView zero_points_percentage_txt = view.findViewById(R.id.zero_points_percentage);
        TextView zero_points = view.findViewById(R.id.zero_points);
        TextView default_txt = view.findViewById(R.id.default_txt);
        TextView novice_txt = view.findViewById(R.id.novice_txt);
        TextView proficient_point_txt = view.findViewById(R.id.proficient_point);
        TextView proficient_txt = view.findViewById(R.id.proficient_txt);
        TextView enthusiast_point_txt = view.findViewById(R.id.enthusiast_point);
        TextView enthusiast_txt = view.findViewById(R.id.enthusiast_txt);
        TextView geek_point_txt = view.findViewById(R.id.geek_points);
        TextView geek_txt = view.findViewById(R.id.geek_points_txt);
        TextView know_it_all_point_txt = view.findViewById(R.id.know_it_all_points);
        TextView know_it_all_txt = view.findViewById(R.id.know_it_all_txt);
        TextView expert_point_txt = view.findViewById(R.id.expert_point);
        TextView expert_txt = view.findViewById(R.id.expert_txt);

        five_points_percentage_txt.setText(LanguageConstants.five_points_percentage);
        five_points.setText(LanguageConstants.five_points + " " + LanguageConstants.points_cap);
        four_points_percentage_txt.setText(LanguageConstants.four_points_percentage);
        four_points.setText(LanguageConstants.four_points + " " + LanguageConstants.points_cap);
        three_points_percentage_txt.setText(LanguageConstants.three_points_percentage);
        three_points.setText(LanguageConstants.three_points + " " + LanguageConstants.points_cap);
        two_points_percentage_txt.setText(LanguageConstants.two_points_percentage);
        two_points.setText(LanguageConstants.two_points + " " + LanguageConstants.points_cap);
        one_points_percentage_txt.setText(LanguageConstants.one_points_percentage);
        one_points.setText(LanguageConstants.one_points + " " + LanguageConstants.points_cap);
        zero_points_percentage_txt.setText(LanguageConstants.zero_points_percentage);
        zero_points.setText(LanguageConstants.zero_points + " " + LanguageConstants.points_cap);
        expert_txt.setText(LanguageConstants.expert_txt);
        expert_point_txt.setText(LanguageConstants.expert_point + " " + LanguageConstants.points_cap);
        default_txt.setText(LanguageConstants.default_txt);
        know_it_all_txt.setText(LanguageConstants.know_it_all_txt);
        novice_txt.setText(LanguageConstants.novice);
        proficient_point_txt.setText(LanguageConstants.proficient_point + " " + LanguageConstants.points_cap);
        proficient_txt.setText(LanguageConstants.proficient_txt);
        know_it_all_point_txt.setText(LanguageConstants.know_it_all_points + " " + LanguageConstants.points_cap);
        enthusiast_point_txt.setText(LanguageConstants.enthusiast_point + " " + LanguageConstants.points_cap);
        enthusiast_txt.setText(LanguageConstants.enthusiast_txt);
        geek_point_txt.setText("1000" + " " + LanguageConstants.points_cap);
        geek_txt.setText(LanguageConstants.geek_points_txt);

        // Both flags are set before showing so neither back nor a touch outside closes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utilCommon.dismissDialog(dialog);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utilCommon.dismissDialog(dialog);
            }
        });
        utilCommon.showDialog(dialog);
    }

    /**
     * finish is called before the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }


    /**
     * Turns one send_ans payload into a Score in the background, then on the UI thread updates the
     * friend panel and verdict when the update belongs to this challenge.
     */
    private class ScoreUpdateTask extends AsyncTask<Void, Void, Score> {

        JSONObject jsonObject;

        /**
         * The payload is cast here, on the socket thread, so a wrong type fails before the task is
         * started.
         */
        private ScoreUpdateTask(Object jsonObject) {
            this.jsonObject = (JSONObject) jsonObject;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Score doInBackground(Void... voids) {

            Score score = new Score();
            try {
                StaticUtilCommon.printLog("score_json", "" + jsonObject);
                if (jsonObject != null) {
                    score.setFriendScore(jsonObject.optString("right_count"));
                    score.setFriendAnswerStatus(jsonObject.optInt("answer_status"));
                    score.setFriendsQuestionNumber(jsonObject.optString("question_number"));
                    score.setSetId(jsonObject.optString("set_id"));
                    score.setChallengeId(jsonObject.optString("challenge_id"));

                    // Only the exact string "1" marks an abort; anything else, including a missing
                    // key, becomes "0".
                    if (jsonObject.optString("abort").equals("1")) {
                        score.setAbortStatus("1");
                    } else {
                        score.setAbortStatus("0");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return score;
        }

        /**
         * Runs on the UI thread. Updates whose challenge_id differs from this screen's are ignored
         * completely, including the achievement refresh, and any exception is printed by the catch
         * at the end.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        protected void onPostExecute(Score score) {
            super.onPostExecute(score);
            if (score != null) {
                try {
                    if (score.getChallengeId() != null && score.getChallengeId().equals(challenge_id)) {

                        // An aborted update with an aborted user shows the user's own aborted
                        // text; otherwise the friend is the one who quit, the user wins, the
                        // hidden comparison rows are shown again and the won clip loops.
                        if (score.getAbortStatus().equals("1")) {
                            if (userAborted) {
                                result_display.setText(LanguageConstants.aborted);
                                result_display.setVisibility(View.VISIBLE);
                                linear_user_number.setVisibility(View.GONE);
                                mStatus.setText(LanguageConstants.challenge_aborted);
                                image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.abort));

                            } else {
                                friend_result_display.setText(LanguageConstants.challenge_aborted);
                                friend_result_display.setVisibility(View.VISIBLE);
                                linear_friend_number.setVisibility(View.GONE);
                                mStatus.setText(LanguageConstants.challenge_won);
                                image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.won));
                                linearvs.setVisibility(View.VISIBLE);
                                linearsecondfriend.setVisibility(View.VISIBLE);
                                mPlayer = MediaPlayer.create(ChallengeResultActivity.this, R.raw.game_won);
                                mPlayer.setLooping(true);
                                mPlayer.start();
                            }
                        } else {
                            // The friend counts as finished only when question_number equals
                            // total_question as text, for example "10" with 10 questions; "7"
                            // takes the partial branch below.
                            if (score.getFriendsQuestionNumber() != null && score.getFriendsQuestionNumber().equals("" + total_question)) {
                                // Missing counts fall back to "0" so the text views and parsing
                                // below receive a number string.
                                String friend_right_answer = score.getFriendScore() != null ? score.getFriendScore() : "0";
                                String friend_wrong_answer = score.getWrongCount() != null ? score.getWrongCount() : "0";

                                mFriendsRightAnswers.setText(friend_right_answer);
                                mFriendsWrongAnswers.setText("" + total_question);
                                mFriendsRightAnswers.setVisibility(View.VISIBLE);
                                slash_right.setVisibility(View.VISIBLE);
                                int fRight = 0, fWrong = 0;

                                // fRight is compared with count, while the friend bar takes
                                // fWrong, which is 0 whenever getWrongCount is null. parseInt
                                // throws on non-numeric text, and the catch below then skips the
                                // verdict and the achievement refresh.
                                fRight = friend_right_answer != null ? Integer.parseInt(friend_right_answer) : 0;
                                fWrong = friend_wrong_answer != null ? Integer.parseInt(friend_wrong_answer) : 0;
                                mFriendsProgressBar.setProgress(fWrong);

                                // Stops the current clip so the verdict clip does not play over
                                // it.
                                if (mPlayer != null) {
                                    mPlayer.stop();
                                }

                                // fRight 6 against count 4 gives lost with a one-shot clip; 3
                                // against 4 gives won; 4 against 4 gives tie, which plays the
                                // looping won clip. In each case the versus row and second panel
                                // are shown again, and for an aborted user the friend panel also
                                // shows the aborted text.
                                if (fRight > count) {
                                    mStatus.setText(LanguageConstants.challenge_lose);
                                    image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.lose));
                                    linearvs.setVisibility(View.VISIBLE);
                                    linearsecondfriend.setVisibility(View.VISIBLE);
                                    mPlayer = MediaPlayer.create(ChallengeResultActivity.this, R.raw.user_lost_game);
                                    mPlayer.start();
                                    if (userAborted) {
                                        friend_result_display.setText(LanguageConstants.challenge_aborted);
                                        friend_result_display.setVisibility(View.VISIBLE);
                                    }

                                } else if (fRight < count) {
                                    mStatus.setText(LanguageConstants.challenge_won);
                                    image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.won));
                                    linearvs.setVisibility(View.VISIBLE);
                                    linearsecondfriend.setVisibility(View.VISIBLE);
                                    mPlayer = MediaPlayer.create(ChallengeResultActivity.this, R.raw.game_won);
                                    mPlayer.setLooping(true);
                                    mPlayer.start();
                                    if (userAborted) {
                                        friend_result_display.setText(LanguageConstants.challenge_aborted);
                                        friend_result_display.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mStatus.setText(LanguageConstants.challenge_tie);
                                    image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.tie));
                                    linearvs.setVisibility(View.VISIBLE);
                                    linearsecondfriend.setVisibility(View.VISIBLE);
                                    mPlayer = MediaPlayer.create(ChallengeResultActivity.this, R.raw.game_won);
                                    mPlayer.setLooping(true);
                                    mPlayer.start();
                                    if (userAborted) {
                                        friend_result_display.setText(LanguageConstants.challenge_aborted);
                                        friend_result_display.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // Friend still answering: shows the running right count against
                                // the total and sets the friend bar from the wrong-count string
                                // parsed into fRight, without changing the verdict.
                                String friend_right_answer = score.getFriendScore() != null ? score.getFriendScore() : "0";
                                String friend_wrong_answer = score.getWrongCount() != null ? score.getWrongCount() : "0";

                                mFriendsRightAnswers.setText(friend_right_answer);
                                mFriendsWrongAnswers.setText("" + total_question);
                                mFriendsRightAnswers.setVisibility(View.VISIBLE);
                                slash_right.setVisibility(View.VISIBLE);

                                int fRight = Integer.parseInt(friend_wrong_answer);
                                mFriendsProgressBar.setProgress(fRight);
                            }
                        }

                        // Each matching update, final or partial, starts another achievement fetch
                        // with its own loader.
                        new UnlockAchievement().execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fetches the user's achievement with a checksum-signed GET and shows the badge dialog when
     * points come back non-empty.
     */
    private class UnlockAchievement extends AsyncTask<Void, Void, Achievement> {

        Dialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Loader is shown on the UI thread before the request and hidden in onPostExecute.
            progress = UtilCommon.showProgressLoader(ChallengeResultActivity.this);
        }

        @Override
        protected Achievement doInBackground(Void... voids) {
            // Created first so a failed request still returns an object; onPostExecute then skips
            // the dialog unless its points string is non-empty.
            Achievement achievement = new Achievement();
            try {
                // The same method string feeds both the checksum input and the action query
                // parameter, so the two stay in step.
                String method = "achievement";
                // MD5 checksum over request params, api key and salt
                String params = method + ":" + uId + ":" + boardId + ":" + classId + ":" + API_KEY_NAME + ":" + SALT_NAME;
                String checksum = WebUtils.getMD5EncryptedString(params);

                // Domain prefix comes from PPUConstants at run time; the query repeats the ids and
                // key in the same order as the checksum input.
                String url = PPUConstants.fetchPrefixDomainName(ChallengeResultActivity.this) + "api/v1.1/" + "quizquestionlist?action=" + method +
                        "&user_id=" + uId +
                        "&board_id=" + boardId +
                        "&class_id=" + classId +
                        "&apikey=" + API_KEY_NAME +
                        "&checksum=" + checksum;

                // The api key is replaced with asterisks before logging so the logged URL does not
                // show it.
                Log.d(TAG, "url " + url.replace("&apikey=" + API_KEY_NAME, "&apikey=***"));

                HttpConnector httpConnector = new HttpConnector(url);
                achievement = httpConnector.fetchUserAchievement(url);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return achievement;
        }

        @Override
        protected void onPostExecute(Achievement achievement) {
            super.onPostExecute(achievement);
            try {
                Log.e("achievement", "" + achievement.getAchievement_points());
                UtilCommon.hideProgressLoader(progress);
                if (achievement != null && achievement.getAchievement_points() != null && !achievement.getAchievement_points().isEmpty()) {
                    showAchievementDialog(achievement);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
