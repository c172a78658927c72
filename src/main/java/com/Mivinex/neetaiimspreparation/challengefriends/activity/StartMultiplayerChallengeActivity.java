/*
 * Shows a challenge lobby with the user and up to three selected friends, agrees the challenge
 * with the server, then loads the quiz before the start button works. onCreate binds the views and
 * picks a service id, then initView reads the user from preferences and the chapter and challenge
 * details from either a stored JSON payload in the challenge preferences or the intent extras.
 * When a click action is present it runs ActionTask to accept an existing challenge, otherwise
 * SendChallengeTask to create one. A status of 1 from either task chains into LoadQuiz, which
 * stores the Quiz and enables the start button; startQuiz then passes the quiz and ids on to
 * LoadMultiplayerChallengeQuizAssessment.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.PlayGifView;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.challengefriends.model.FriendModel;
import com.Mivinex.neetaiimspreparation.challengefriends.model.Quiz;
import com.Mivinex.neetaiimspreparation.challengefriends.model.StatusResponse;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CircleImageView;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks: onClick routes the back button to onBackPressed and the start button to
 * startQuiz.
 */
public class StartMultiplayerChallengeActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "StartMultiChllngAct";
    /**
     * Stays null until LoadQuiz receives a non-null result; startQuiz checks it before moving on.
     */
    private Quiz mQuiz;
    /**
     * Set only in the stored-payload branch of initView; if it is still null there, a new
     * challenge is sent instead of an existing one being accepted.
     */
    private String click_action;
    ImageView mBackButton;
    Button mStartButton;
    ProgressBar mLoadingProgressBar;
    TextView mSubTitle, mUserName, mUserPoints, mUserCity, mFriendName, mFriendsPoints, mFriendsCity, mWaiTextView, mStartTextView, txt_title;
    TextView mThirdFriendsPoints, mSecondFriendName, mSecondFriendsCity, mSecondFriendsPoints, mThirdFriendName, mThirdFriendsCity;
    String subjectTitle = "";
    String chapterTitle = "";
    /**
     * friendId holds the selected friends' ids joined by commas in list order, skipping null ids,
     * so ids "7", null, "9" give "7,9". challenge_id stays empty until it is read from the payload
     * or intent, or replaced by the id SendChallengeTask gets back.
     */
    String friendId = "", userId = "", user_city,user_points= "",challenge_id="";
    /**
     * boardId and classId come from the user preferences, though a class_id key in the stored
     * payload overwrites classId; service_id is chosen in onCreate and is sent by LoadQuiz and
     * folded into its checksum.
     */
    private String boardId = "", classId = "", chapter_id = "", service_id;
    CircleImageView mUserProfilePic, mFriendProfilePic, mSecondFriendProfilePic, mThirdFriendProfilePic;
    LinearLayout mThirdRL, mSecondRL;
    Toolbar toolbarnew;
    FriendModel mFriend;
    SharedPreferences pref,challengepref;
    String friend_name, friend_pic;
    /**
     * onCreate replaces this with the list held by the Singleton. Index 0 fills the main friend
     * card and indexes 1 and 2 fill the second and third cards; any further entries only add their
     * ids to friendId.
     */
    ArrayList<FriendModel> friend_list_data = new ArrayList<>();
    private MediaPlayer mPlayer;
    PlayGifView mGifImageView;
    /**
     * Notification text from the stored payload, shown as the waiting message when a challenge
     * request is opened.
     */
    private String body;
    /**
     * Binds every view before initView runs, because initView writes into them and starts the
     * network tasks that read service_id.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);/*to prevent screenshot*/
        setContentView(R.layout.activity_start_multy_player_challenge_layout);

        mStartButton = (Button) findViewById(R.id.start);
        mSubTitle = (TextView) findViewById(R.id.subtitle);
        mBackButton = (ImageView) findViewById(R.id.button_back);
        mUserProfilePic = (CircleImageView) findViewById(R.id.user_profile_pic);
        mUserName = (TextView) findViewById(R.id.user_name);
        mUserPoints = (TextView) findViewById(R.id.user_points);
        mUserCity = (TextView) findViewById(R.id.user_city);
        mFriendProfilePic = (CircleImageView) findViewById(R.id.friend_profile_pic);
        mFriendName = (TextView) findViewById(R.id.friend_name);
        mFriendsPoints = (TextView) findViewById(R.id.friends_points);
        mFriendsCity = (TextView) findViewById(R.id.friend_city);
        mWaiTextView = (TextView) findViewById(R.id.waiting_txt);
        mStartTextView = (TextView) findViewById(R.id.start_text);
        mStartTextView.setText(LanguageConstants.you_can_start_apponent);
        mGifImageView = (PlayGifView)findViewById(R.id.gif);
        mLoadingProgressBar = (ProgressBar) findViewById(R.id.quiz_progress);
        mSecondFriendProfilePic = (CircleImageView) findViewById(R.id.second_friend_profile_pic);
        mSecondFriendName = (TextView) findViewById(R.id.second_friend_name);
        mSecondFriendsPoints = (TextView) findViewById(R.id.second_friend_points);
        mSecondFriendsCity = (TextView) findViewById(R.id.second_friend_city);
        mThirdFriendProfilePic = (CircleImageView) findViewById(R.id.third_friend_profile_pic);
        mThirdFriendName = (TextView) findViewById(R.id.third_friend_name);
        mThirdFriendsPoints = (TextView) findViewById(R.id.third_friend_points);
        mThirdFriendsCity = (TextView) findViewById(R.id.third_friend_city);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText(LanguageConstants.challenge_friend);

        mUserName.setText(LanguageConstants.user_name);
        mThirdRL = (LinearLayout) findViewById(R.id.llThirdFriend);
        mSecondRL = (LinearLayout) findViewById(R.id.llSecondFriend);
        toolbarnew = (Toolbar) findViewById(R.id.toolbar);
        friend_list_data = Singleton.getInstance().selected_friend_list;


        // The application code picks which service id the quiz request uses; the same value must
        // go into the LoadQuiz checksum, which reads this field.
        if(PPUConstants.APPLICATION_CODE==5)
            service_id=PPUConstants.SERVICE_ID_VALUE_APP_CODE_5_NEET;
        else
            service_id=PPUConstants.SERVICE_ID_VALUE;


        initView();
    }
    /**
     * Fills the lobby from one of two sources, starts the matching server task, and then clears
     * the challenge preferences so a stored payload is only used once.
     */
    private void initView() {
        // select way of getting data of user: from firebase data or from intent extras
        challengepref = SharedPrefrences.getpreferences_challenge(StartMultiplayerChallengeActivity.this);
        // The ripple animation and the looping sound run until onStop stops the player; onResume
        // creates a new one when needed.
        mGifImageView.setImageResource(R.drawable.ripple);
        mPlayer = MediaPlayer.create(StartMultiplayerChallengeActivity.this, R.raw.start_challng);
        mPlayer.setLooping(true); // Set looping
        mPlayer.start();
        mStartButton.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        // Start stays disabled until LoadQuiz.onPostExecute enables it, so the user cannot start
        // before the server task and quiz fetch have finished.
        mStartButton.setEnabled(false);
        mStartButton.setText(LanguageConstants.start_quiz);
        pref = SharedPrefrences.getPreferences(StartMultiplayerChallengeActivity.this);
        // An empty default is used when no id is stored; this value goes into every checksum and
        // request below.
        userId = pref.getString(PPUConstants.USERID, "");
        String profile_photo = pref.getString(PPUConstants.USER_IMAGE, "");
        // Without a stored photo URL the placeholder drawable is loaded in its place, so the
        // circle view always gets an image request.
        if (!profile_photo.isEmpty()) {
            Picasso.with(StartMultiplayerChallengeActivity.this).load(profile_photo).placeholder(R.drawable.user_place_holder1).into(mUserProfilePic);
        } else {
            Picasso.with(StartMultiplayerChallengeActivity.this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(mUserProfilePic);
        }
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        user_city=pref.getString(PPUConstants.USER_CITY, "");
        mUserCity.setText(user_city);

        /*---------------------If Firebase --------------------------------------------- */

        if(challengepref.getString(PPUConstants.CHALLANGE_PARSING_CASE,"0").equalsIgnoreCase(PPUConstants.CHALLANGE_PARSING_FIREBASE)){

            // Any exception in this block, such as bad JSON, a non-string value or an empty friend
            // list, is caught below and skips the rest, including the server task.
            try {
                Map<String, String> map = new HashMap<>();
                // The "{}" default turns missing data into an empty object, so no keys are read,
                // click_action stays null and the send-challenge path runs.
                String data =challengepref.getString(PPUConstants.CHALLANGE_DATA, new JSONObject().toString());
                JSONObject jObject = new JSONObject(data);
                Iterator<?> keys = jObject.keys();

                while( keys.hasNext() ){
                    String key = (String) keys.next();
                    // The cast requires every payload value to be a JSON string; a numeric or
                    // nested value throws ClassCastException, which the outer catch handles.
                    String value = (String) jObject.get(key);
                    map.put(key, value);
                }
                Set set = map.keySet();
                // The title, points, friend cards and friendId are rebuilt on every pass, so the
                // screen shows correct values once the last key has been read.
                for (Object aSet : set) {
                    String key = (String) aSet;
                    if(key.equals("chapter_name")){
                        chapterTitle=map.get(key);
                    }
                    if(key.equals("subject_name")){
                        subjectTitle=map.get(key);
                    }

                    if(key.equals("chapter_id")){
                        chapter_id=map.get(key);
                    }
                    if(key.equals("click_action")){
                        click_action =map.get(key);
                    }
                    if(key.equals("challenge_id")){
                        challenge_id = map.get(key);
                    }
                    if(key.equals("class_id")){
                        classId = map.get(key);
                    }
                    if(key.equals("body")){
                        body = map.get(key);
                    }
                    if(key.equals("user_points")){
                        user_points = map.get(key);
                    }

                    // Builds a subtitle such as "Cells (Biology)" from whatever chapter and
                    // subject names have been read so far.
                    mSubTitle.setText(chapterTitle + " (" + subjectTitle + ")");
                    mUserPoints.setText((user_points != null) ? user_points : "");

                    // rebuilt on every key so the friend ids are not repeated
                    friendId = "";
                    // Joins the friend ids and fills the extra cards; the first friend is handled
                    // after the loop because its card is always shown.
                    for (int i = 0; i < friend_list_data.size(); i++) {
                        FriendModel model = friend_list_data.get(i);
                        if (friendId.length() > 0) {
                            if (model.getId() != null) {
                                friendId = friendId + "," + model.getId();
                            }
                        } else {
                            if (model.getId() != null) {
                                friendId = model.getId();
                            }
                        }
                        // The second card appears only when there are at least two friends. With
                        // exactly two on a phone it is moved below the toolbar with a 100 pixel
                        // top margin and centred, because there is no third card.
                        if (i == 1) {
                            mSecondRL.setVisibility(View.VISIBLE);
                            try {
                                if (friend_list_data.size() == 2) {
                                    if (!Device_info.isTablet(StartMultiplayerChallengeActivity.this)) {
                                        // These params assume the parent is a RelativeLayout; if
                                        // that assumption fails, the inner catch just logs it and
                                        // leaves the layout as inflated.
                                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        lp.setMargins(0, 100, 0, 0);
                                        lp.addRule(RelativeLayout.BELOW,R.id.toolbar);
                                        mSecondRL.setLayoutParams(lp);
                                        mSecondRL.setGravity(Gravity.CENTER);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Null name, city or points are shown as empty text rather than
                            // "null".
                            mSecondFriendName.setText((model.getName() != null) ? model.getName() : "");
                            mSecondFriendsCity.setText((model.getCity() != null) ? model.getCity() : "");
                            mSecondFriendsPoints.setText((model.getTotal_points() != null) ? model.getTotal_points() : "");
                            if (model.getUser_photo() != null && !model.getUser_photo().isEmpty()) {
                                Picasso.with(StartMultiplayerChallengeActivity.this).load(model.getUser_photo()).placeholder(R.drawable.user_place_holder1).into(mSecondFriendProfilePic);
                            } else {
                                Picasso.with(StartMultiplayerChallengeActivity.this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(mSecondFriendProfilePic);
                            }
                        } else if (i == 2) {
                            // The third card is shown only when a third friend exists.
                            mThirdRL.setVisibility(View.VISIBLE);
                            mThirdFriendName.setText((model.getName() != null) ? model.getName() : "");
                            mThirdFriendsCity.setText((model.getCity() != null) ? model.getCity() : "");
                            mThirdFriendsPoints.setText((model.getTotal_points() != null) ? model.getTotal_points() : "");
                            if (model.getUser_photo() != null && !model.getUser_photo().isEmpty()) {
                                Picasso.with(StartMultiplayerChallengeActivity.this).load(model.getUser_photo()).placeholder(R.drawable.user_place_holder1).into(mThirdFriendProfilePic);
                            } else {
                                Picasso.with(StartMultiplayerChallengeActivity.this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(mThirdFriendProfilePic);
                            }
                        }
                    }

                    // Fills the main opponent card from the first friend. With an empty list this
                    // throws, the outer catch logs it, and no task starts.
                    mFriend = friend_list_data.get(0);
                    friend_name = (mFriend.getName() != null) ? mFriend.getName() : "";
                    mFriendName.setText(friend_name);
                    mFriendsCity.setText((mFriend.getCity() != null) ? mFriend.getCity() : "");
                    mFriendsPoints.setText((mFriend.getTotal_points() != null) ? mFriend.getTotal_points() : "");
                    // friend_pic is set only when a photo URL exists, so startQuiz may pass a null
                    // picture extra.
                    if (mFriend.getUser_photo() != null && !mFriend.getUser_photo().isEmpty()) {
                        friend_pic = mFriend.getUser_photo();
                        Picasso.with(StartMultiplayerChallengeActivity.this).load(friend_pic).placeholder(R.drawable.user_place_holder1).into(mFriendProfilePic);
                    } else {
                        Picasso.with(StartMultiplayerChallengeActivity.this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(mFriendProfilePic);
                    }

                }
                // A request action shows the payload body with the play-now text removed, and an
                // accept action shows the waiting text. Either value, or any other non-null
                // action, then runs ActionTask to accept the challenge.
                if (click_action != null) {
                    if (click_action.equalsIgnoreCase("quiz_challenge_request")) {
                        mWaiTextView.setText((body != null) ? body.replace(LanguageConstants.play_now, "") : "");
                        mStartTextView.setText(LanguageConstants.start_quiz_txt);

                    } else if (click_action.equalsIgnoreCase("accept_challenge")) {
                        mWaiTextView.setText(LanguageConstants.waiting_for_opponent);
                        mStartTextView.setText(LanguageConstants.start_quiz_txt);
                    }
                    // ActionTask copies these values when it is constructed, so later changes to
                    // the fields do not affect this request.
                    new ActionTask(friendId, chapter_id,challenge_id).execute();
                } else {
                    new SendChallengeTask().execute();// if click action null than its send notification case
                }


            } catch (Exception e) {
                // Covers a failed parse and an empty friend list; the screen stays on its default
                // text with start disabled.
                e.printStackTrace();
            }

        }
        else {
            /*--------------------If intent extras ------------------------------------*/
        try {
            // Intent branch: the same screen filling as the payload branch, but every value is
            // read from extras, with empty-string fallbacks.
            if (getIntent()!=null) {
                subjectTitle = (getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE) != null) ? getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE) : "";
                chapterTitle = (getIntent().getStringExtra(PPUConstants.CHAPTER_TITLE) != null) ? getIntent().getStringExtra(PPUConstants.CHAPTER_TITLE) : "";
                mSubTitle.setText(chapterTitle + " (" + subjectTitle + ")");

                // chapter_id keeps its empty default if no extra is given, and is sent that way to
                // the server.
                if (getIntent().getStringExtra(PPUConstants.CHAPTER_ID) != null) {
                    chapter_id = getIntent().getStringExtra(PPUConstants.CHAPTER_ID);
                }
                // Same id joining and card filling as the payload branch, run once here because
                // there is no key loop.
                for (int i = 0; i < friend_list_data.size(); i++) {
                    FriendModel model = friend_list_data.get(i);
                    if (friendId.length() > 0) {
                        if (model.getId() != null) {
                            friendId = friendId + "," + model.getId();
                        }
                    } else {
                        if (model.getId() != null) {
                            friendId = model.getId();
                        }
                    }
                    if (i == 1) {
                        mSecondRL.setVisibility(View.VISIBLE);
                        try {
                            if (friend_list_data.size() == 2) {
                                if (!Device_info.isTablet(StartMultiplayerChallengeActivity.this)) {
                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    lp.setMargins(0, 100, 0, 0);
                                    lp.addRule(RelativeLayout.BELOW, R.id.toolbar);
                                    mSecondRL.setLayoutParams(lp);
                                    mSecondRL.setGravity(Gravity.CENTER);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mSecondFriendName.setText((model.getName() != null) ? model.getName() : "");
                        mSecondFriendsCity.setText((model.getCity() != null) ? model.getCity() : "");
                        mSecondFriendsPoints.setText((model.getTotal_points() != null) ? model.getTotal_points() : "");
                        if (model.getUser_photo() != null && !model.getUser_photo().isEmpty()) {
                            Picasso.with(StartMultiplayerChallengeActivity.this).load(model.getUser_photo()).placeholder(R.drawable.user_place_holder1).into(mSecondFriendProfilePic);
                        } else {
                            Picasso.with(StartMultiplayerChallengeActivity.this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(mSecondFriendProfilePic);
                        }

                    } else if (i == 2) {
                        mThirdRL.setVisibility(View.VISIBLE);
                        mThirdFriendName.setText((model.getName() != null) ? model.getName() : "");
                        mThirdFriendsCity.setText((model.getCity() != null) ? model.getCity() : "");
                        mThirdFriendsPoints.setText((model.getTotal_points() != null) ? model.getTotal_points() : "");
                        if (model.getUser_photo() != null && !model.getUser_photo().isEmpty()) {
                            Picasso.with(StartMultiplayerChallengeActivity.this).load(model.getUser_photo()).placeholder(R.drawable.user_place_holder1).into(mThirdFriendProfilePic);
                        } else {
                            Picasso.with(StartMultiplayerChallengeActivity.this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(mThirdFriendProfilePic);
                        }
                    }
                }

                // As above, an empty friend list throws here, and the catch below skips both
                // server tasks.
                mFriend = friend_list_data.get(0);
                friend_name = (mFriend.getName() != null) ? mFriend.getName() : "";
                mFriendName.setText(friend_name);
                mFriendsCity.setText((mFriend.getCity() != null) ? mFriend.getCity() : "");
                mFriendsPoints.setText((mFriend.getTotal_points() != null) ? mFriend.getTotal_points() : "");
                if (mFriend.getUser_photo() != null && !mFriend.getUser_photo().isEmpty()) {
                    friend_pic = mFriend.getUser_photo();
                    Picasso.with(StartMultiplayerChallengeActivity.this).load(friend_pic).placeholder(R.drawable.user_place_holder1).into(mFriendProfilePic);
                } else {
                    Picasso.with(StartMultiplayerChallengeActivity.this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(mFriendProfilePic);
                }

                // The click action extra chooses between accepting an existing challenge and
                // sending a new one, as in the payload branch.
                if (getIntent().getStringExtra(PPUConstants.CLICK_ACTION) != null) {
                    if (getIntent().getStringExtra(PPUConstants.CLICK_ACTION).equals("quiz_challenge_request")) {
                        // Here the literal "Play now." is removed from the body, while the payload
                        // branch removes LanguageConstants.play_now.
                        mWaiTextView.setText((getIntent().getStringExtra(PPUConstants.BODY) != null) ? getIntent().getStringExtra(PPUConstants.BODY).replace("Play now.", "") : "");
                        mStartTextView.setText(LanguageConstants.start_quiz_txt);

                    } else if (getIntent().getStringExtra(PPUConstants.CLICK_ACTION).equals("accept_challenge")) {
                        mWaiTextView.setText(LanguageConstants.waiting_for_opponent);
                        mStartTextView.setText(LanguageConstants.start_quiz_txt);
                    }
                    // challenge_id has to be set before ActionTask is built, because the task
                    // copies it in its constructor.
                    challenge_id = (getIntent().getStringExtra(PPUConstants.CHALLENGE_ID) != null) ? getIntent().getStringExtra(PPUConstants.CHALLENGE_ID) : "";
                    new ActionTask(friendId, chapter_id, challenge_id).execute();
                } else {
                    // Set before the send task starts; a non-empty id in the server response later
                    // replaces it.
                    challenge_id = (getIntent().getStringExtra(PPUConstants.CHALLENGE_ID) != null) ? getIntent().getStringExtra(PPUConstants.CHALLENGE_ID) : "";
                    new SendChallengeTask().execute();// if click action null than its send notification case
                }

                // The points extra from the intent takes precedence; otherwise the stored total
                // from preferences is used. This runs after the task has started, which is fine
                // because the tasks do not read user_points.
                if (getIntent().getStringExtra(PPUConstants.USER_TOTAL_POINTS) != null) {
                    user_points = getIntent().getStringExtra(PPUConstants.USER_TOTAL_POINTS);
                }
                else if (pref.getString(PPUConstants.USER_TOTAL_POINTS,"") != null) {
                    user_points = pref.getString(PPUConstants.USER_TOTAL_POINTS,"");
                }
                // Null points are shown as empty text.
                mUserPoints.setText((user_points != null) ? user_points : "");
            }

            } catch(Exception e){
                e.printStackTrace();
            }
      }
        // Clears the challenge preferences after either branch, even after a caught exception, so
        // the next launch without a fresh payload falls back to the intent extras.
        SharedPreferences.Editor editor = SharedPrefrences.setpreferences__challenge(getApplicationContext());
        editor.clear();
        editor.commit();

    }

    /**
     * After onStop has stopped the player, isPlaying is false, so a new looping player is created;
     * on the first resume after onCreate the player is already playing and is kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayer != null) {
            if (!mPlayer.isPlaying()) {
                mPlayer = MediaPlayer.create(StartMultiplayerChallengeActivity.this, R.raw.start_challng);
                mPlayer.setLooping(true); // Set looping
                mPlayer.start();
            }
        }
    }

    /**
     * Routes the back image and the start button; other views are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_back:
                onBackPressed();
                break;
            case R.id.start:
                startQuiz();
                break;

        }
    }

    /**
     * Opens the assessment only when a quiz with at least one question has loaded; otherwise a
     * dialog that cannot be cancelled closes the screen when OK is pressed.
     */
    private void startQuiz() {
        if(mQuiz != null && mQuiz.getQuizDataList() != null && mQuiz.getQuizDataList().size() > 0) {
            // Logs the play event for analytics before the next screen opens.
            StaticUtilCommon.setFireBaseEvents("play_challenge", "when user clicks on \" Play\" on challenge friend screen", getClass().getSimpleName(), "");
            Intent in = new Intent(StartMultiplayerChallengeActivity.this, LoadMultiplayerChallengeQuizAssessment.class);
            in.putExtra(PPUConstants.SUBJECT_TITLE, subjectTitle);
            in.putExtra(PPUConstants.CHAPTER_TITLE, chapterTitle);
            in.putExtra(PPUConstants.CHAPTER_ID, chapter_id);
            in.putExtra(PPUConstants.FRIEND_ID, friendId);
            in.putExtra(PPUConstants.FRIEND_NAME, friend_name);
            in.putExtra(PPUConstants.FRIEND_PIC, friend_pic);
            in.putExtra(PPUConstants.CHALLENGE_ID,challenge_id);
            in.putExtra(PPUConstants.QUIZ,mQuiz);
            startActivity(in);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            // Finishing here means pressing back from the quiz does not return to this lobby.
            finish();
        }
        else
        {
            // An empty or missing question list ends up here, for example when the server returns
            // a quiz with no questions.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(LanguageConstants.no_quiz);
            builder.setCancelable(false);
            builder.setNeutralButton(LanguageConstants.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            finish();
                        }
                    });
            builder.show();
        }
    }

    /**
     * Fetches the challenge quiz questions with a signed GET request and enables the start button
     * when it finishes.
     */
    private class LoadQuiz extends AsyncTask<Void, Integer, Quiz> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mStartButton.setEnabled(false);
            mLoadingProgressBar.setVisibility(View.VISIBLE);
            mLoadingProgressBar.setProgress(0);
            // The bar runs from 0 to 100: 40 is published just before the request and 100 is set
            // once it completes.
            mLoadingProgressBar.setMax(100); // Maximum Progress
        }

        @Override
        protected Quiz doInBackground(Void... params) {
            publishProgress(40);
            // The checksum covers the query values in the same order as the URL below, joined by
            // colons, with fixed values for level 1, type single and challenge flag 1, followed by
            // the API key and salt. Changing any query value means changing it here as well.
            String checksum = WebUtils.getMD5EncryptedString(userId + ":" + boardId
                    + ":" + classId + ":" + chapter_id +
                    ":" + service_id + ":1:single:1:" + challenge_id +
                    ":" + PPUConstants.API_KEY_NAME +
                    ":" + PPUConstants.SALT_NAME);
            // Builds the query from the fields set in initView and, when sending, the challenge id
            // returned by SendChallengeTask.
            String url = PPUConstants.fetchPrefixDomainName(StartMultiplayerChallengeActivity.this) + "api/v1.1/quizquestionlist" + "?user_id=" + userId +
                    "&board_id=" + boardId + "&class_id=" + classId + "&container_id=" + chapter_id + "&service_id=" + service_id +
                    "&level=1&test_type=single&is_challenge_quiz=1&challenge_id="
                    +challenge_id+"&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checksum;
            HttpConnector myConnection = new HttpConnector(url);
            // A null result is handled in onPostExecute with a dialog that closes the screen.
            Quiz quiz = myConnection.fetchQuizData(url);
            StaticUtilCommon.printLog(TAG, "url " + url);
            return quiz;
        }

        /**
         * Runs on the UI thread and moves the bar to each published value, here only 40.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            try {
                Log.d(TAG, "progress update value : " + values[0]);
                mLoadingProgressBar.setProgress(values[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Enables start whether or not a quiz arrived; a null result shows a dialog that cannot be
         * cancelled and finishes the activity.
         */
        @Override
        protected void onPostExecute(Quiz result) {
            super.onPostExecute(result);
            try {
                mLoadingProgressBar.setProgress(100);
                mStartButton.setBackgroundResource(R.drawable.gradiant_change_password);
                mStartButton.setTextColor(Color.WHITE);
                mStartButton.setEnabled(true);
                // mQuiz is set only on success, so startQuiz's null check covers the failure case.
                if(result != null)
                {
                     mQuiz = result;
                }
                else
                {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(StartMultiplayerChallengeActivity.this);
                    builder.setMessage(getResources().getString(R.string.no_quiz_data));
                    builder.setCancelable(false);
                    builder.setNeutralButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                    finish();
                                }
                            });
                    builder.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tells the server the user accepts an existing challenge, then starts LoadQuiz when the reply
     * has status 1.
     */
    private class ActionTask extends AsyncTask<Void, Void, StatusResponse> {
        /**
         * These fields shadow the activity fields of the same names and hold the values passed in
         * when the task was created.
         */
        String friendId, chapter_id,challenge_id;
        /**
         * Loader dialog shown while the request runs; it is hidden in onPostExecute.
         */
        Dialog progress;

        public ActionTask(String friendId, String chapter_id,String challenge_id) {
            this.friendId = friendId;
            this.chapter_id = chapter_id;
            this.challenge_id = challenge_id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = UtilCommon.showProgressLoader(StartMultiplayerChallengeActivity.this);
        }

        /**
         * Posts a JSON body with the accept action, the user and friend ids, chapter, challenge,
         * API key and checksum.
         */
        @Override
        protected StatusResponse doInBackground(Void... params) {
            StatusResponse json = new StatusResponse();

            String targetURL = PPUConstants.fetchPrefixDomainName(StartMultiplayerChallengeActivity.this) + "api/v1.1/quizquestionlist";
            // This checksum covers only the user id, the action name, the API key and the salt,
            // not the friend, chapter or challenge values.
            String checksum = WebUtils.getMD5EncryptedString(userId + ":" + "accept_challenge" + ":" + PPUConstants.API_KEY_NAME +
                    ":" + PPUConstants.SALT_NAME);

            JSONObject jsonCatch = new JSONObject();
            try {
                jsonCatch.put("action", "accept_challenge");
                jsonCatch.put("user_id", userId);
                jsonCatch.put("friend_id", friendId);
                jsonCatch.put("chapter_id", chapter_id);
                jsonCatch.put("challange_id", challenge_id);
                jsonCatch.put("apikey", PPUConstants.API_KEY_NAME);
                jsonCatch.put("checksum", checksum);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpConnector myConnection = new HttpConnector(targetURL);

            // Returns whatever the connector parses; a null response is handled in onPostExecute.
            json = myConnection.postDataForStatusResponse(targetURL, jsonCatch);

            return json;
        }

        /**
         * Only status 1 leads to LoadQuiz; any other result just hides the loader and leaves start
         * disabled without a message.
         */
        @Override
        protected void onPostExecute(StatusResponse status) {
            super.onPostExecute(status);
            UtilCommon.hideProgressLoader(progress);
            if (status != null) {
                if (status.getStatus() == 1) {
                    Log.d(TAG, "challenge accepted");
                    new LoadQuiz().execute();
                }
            }
        }

    }

    /**
     * Stops the sound when the screen is no longer visible; onResume creates a new player on
     * return.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * Finishes the activity and then runs the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Asks the server to create a challenge for the selected friends and keeps any challenge id it
     * returns before loading the quiz.
     */
    private class SendChallengeTask extends AsyncTask<Void, Void, StatusResponse> {
        /**
         * Loader dialog shown from onPreExecute until onPostExecute.
         */
        Dialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = UtilCommon.showProgressLoader(StartMultiplayerChallengeActivity.this);
        }

        /**
         * Unlike ActionTask, this reads the activity's friendId, chapter_id and userId fields
         * directly at the time the request runs.
         */
        @Override
        protected StatusResponse doInBackground(Void... params) {
            StatusResponse json = new StatusResponse();

            String targetURL = PPUConstants.fetchPrefixDomainName(StartMultiplayerChallengeActivity.this) + "api/v1.1/quizquestionlist";
            // Signs the user id and the send action with the API key and salt, in the same pattern
            // as ActionTask.
            String checksum = WebUtils.getMD5EncryptedString(userId + ":" + "send_challenge" + ":" + PPUConstants.API_KEY_NAME +
                    ":" + PPUConstants.SALT_NAME);

            JSONObject jsonCatch = new JSONObject();
            try {
                jsonCatch.put("action", "send_challenge");
                jsonCatch.put("user_id", userId);
                jsonCatch.put("friend_id", friendId);
                jsonCatch.put("chapter_id", chapter_id);
                // The app name is optional: if looking it up fails, the key is left out and the
                // request is still sent.
                try {
                    jsonCatch.put("app_name", StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonCatch.put("apikey", PPUConstants.API_KEY_NAME);
                jsonCatch.put("checksum", checksum);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpConnector myConnection = new HttpConnector(targetURL);

            json = myConnection.postDataForStatusResponse(targetURL, jsonCatch);

            return json;
        }

        /**
         * A status of 1 leads to LoadQuiz; any other reply leaves the lobby with start disabled.
         */
        @Override
        protected void onPostExecute(StatusResponse status) {
            super.onPostExecute(status);
            UtilCommon.hideProgressLoader(progress);
            if (status != null) {
                if (status.getStatus() == 1) {
                    // The returned data replaces challenge_id only when it is non-empty; otherwise
                    // the id from the intent, or the empty default, stays in place.
                    if(status.getData() != null && !status.getData().isEmpty())
                    {
                        challenge_id = status.getData();
                    }
                    // LoadQuiz is created after challenge_id is updated, so its checksum and query
                    // use the id the server just returned.
                    new LoadQuiz().execute();
                }
            }
        }

    }
}
