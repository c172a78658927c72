/*
 * Runs the friend-challenge waiting screen: it shows the user and the opponent, plays a looping
 * sound, and fetches a quiz for a shared chapter. initView reads the challenge details either from
 * a JSON payload stored in the challenge preferences or from the launching intent. It then starts
 * SendChallengeTask when there is no click action, or ActionTask when this user is answering a
 * challenge. Both post to the server and, when the status is 1, start LoadQuiz. LoadQuiz fills
 * mQuiz and enables Start, and startQuiz hands the quiz to LoadChallengeQuizAssessment. All steps
 * share the activity's string fields (userId, friendId, chapter_id, challenge_id and the rest),
 * which initView must fill before any task reads them.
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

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
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.BODY;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.CHALLENGE_ID;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.CHAPTER_ID;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.CHAPTER_TITLE;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.CLICK_ACTION;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.FRIEND;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.FRIEND_CLASS_ID;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.FRIEND_ID;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.FRIEND_NAME;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.FRIEND_PIC;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.QUIZ;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.SUBJECT_TITLE;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.USER_TOTAL_POINTS;

/**
 * Screen that pairs the user with a friend for a chapter quiz. It moves through three steps:
 * create or accept the challenge, load the questions, then start the quiz.
 */
public class StartChallengeActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "StartChallenge";
    ImageView mBackButton;
    TextView mWaiTextView, mStartTextView;
    Button mStartButton;
    PlayGifView mGifImageView;
    ProgressBar mLoadingProgressBar;
    /**
     * Labels for the subtitle and for each player's name, city and points. initView fills them
     * from whichever source supplies the challenge.
     */
    TextView mSubTitle, mFriendsPoints, mFriendsCity, mUserPoints, mUserCity, mFriendName, txt_title, user_name;
    CircleImageView mFriendProfilePic, mUserProfilePic;
    private UtilCommon utilCommon;
    /**
     * Most of these strings default to "" so that string concatenation into the URLs and checksums
     * gives empty segments rather than "null". friend_city, friend_point and friend_name have no
     * default and stay null until a source sets them.
     */
    private String subjectTitle = "", chapterTitle = "", friend_city, friend_point, friendId = "", userId = "", friend_name;
    /**
     * challenge_id is first filled by initView and then replaced by SendChallengeTask when the
     * server returns a new id. LoadQuiz reads its current value.
     */
    private String user_points = "", body, click_action, challenge_id = "", friend_pic, friend_data = "", boardId = "", classId = "", chapter_id = "", service_id = "";
    /**
     * Set only in LoadQuiz.onPostExecute when a quiz came back. startQuiz refuses to proceed while
     * it is null or its question list is empty.
     */
    private Quiz mQuiz;
    /**
     * Looping background sound. It is started in initView, stopped in onStop and recreated in
     * onResume.
     */
    private MediaPlayer mPlayer;
    /**
     * Built only when the friend payload holds one friend: a single JSON object, or an array of
     * length 0 or 1.
     */
    FriendModel friendModel = null;
    JSONArray friends_jsonarr = null;
    /**
     * Holds the stored challenge payload and its parsing-case flag. It is cleared at the end of
     * initView.
     */
    SharedPreferences challengepref;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_start_challenge_layout);
        utilCommon = new UtilCommon(this);
        mLoadingProgressBar = (ProgressBar) findViewById(R.id.quiz_progress);
        mGifImageView = (PlayGifView) findViewById(R.id.gif);
        mStartTextView = (TextView) findViewById(R.id.start_text);
        mWaiTextView = (TextView) findViewById(R.id.waiting_txt);
        mFriendsCity = (TextView) findViewById(R.id.friend_city);
        mFriendsPoints = (TextView) findViewById(R.id.friends_points);
        mFriendName = (TextView) findViewById(R.id.friend_name);
        mFriendProfilePic = (CircleImageView) findViewById(R.id.friend_profile_pic);
        mUserCity = (TextView) findViewById(R.id.user_city);
        mUserPoints = (TextView) findViewById(R.id.user_points);
        mUserProfilePic = (CircleImageView) findViewById(R.id.user_profile_pic);
        mBackButton = (ImageView) findViewById(R.id.button_back);
        mSubTitle = (TextView) findViewById(R.id.subtitle);
        mStartButton = (Button) findViewById(R.id.start);
        txt_title = (TextView) findViewById(R.id.txt_title);
        user_name = (TextView) findViewById(R.id.user_name);

        mWaiTextView.setText(LanguageConstants.waiting_for_opponent);
        mStartTextView.setText(LanguageConstants.you_can_start_apponent);
        // Application code 5 uses its own service id. Every other code uses the shared value,
        // which LoadQuiz later puts into both the query and the checksum.
        if (PPUConstants.APPLICATION_CODE == 5) {
            service_id = PPUConstants.SERVICE_ID_VALUE_APP_CODE_5_NEET;
        } else {
            service_id = PPUConstants.SERVICE_ID_VALUE;
        }
        // Runs after every view is bound, because initView writes into those views.
        initView();

    }

    private void initView() {
        txt_title.setText(LanguageConstants.challenge_friend);
        user_name.setText(LanguageConstants.user_name);
        // Must be read before the branch at the end of this method, which uses the stored parsing
        // case.
        challengepref = SharedPrefrences.getpreferences_challenge(this);
        mGifImageView.setImageResource(R.drawable.ripple);
        // The sound starts as soon as the screen opens and repeats until onStop stops it.
        mPlayer = MediaPlayer.create(this, R.raw.start_challng);
        mPlayer.setLooping(true); // Set looping
        mPlayer.start();

        mStartButton.setOnClickListener(this);
        mBackButton.setOnClickListener(this);

        // Start stays disabled until LoadQuiz finishes. This keeps startQuiz from running before a
        // quiz request has completed.
        mStartButton.setEnabled(false);
        mStartButton.setText(LanguageConstants.start_quiz);

        SharedPreferences preferences = SharedPrefrences.getPreferences(this);
        userId = preferences.getString(PPUConstants.USERID, "");
        String picLink = preferences.getString(PPUConstants.USER_IMAGE, "");

        if (!picLink.isEmpty()) {
            Picasso.with(this).load(picLink).placeholder(R.drawable.user_place_holder1).into(mUserProfilePic);
        } else {
            Picasso.with(this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(mUserProfilePic);
        }
        boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");

        String city = preferences.getString(PPUConstants.USER_CITY, "");

        mUserCity.setText(city);
        // A stored parsing case equal to the Firebase value means the challenge came from a saved
        // notification payload. Any other value, including the default "0" when nothing is stored,
        // falls through to reading intent extras.
        if (challengepref.getString(PPUConstants.CHALLANGE_PARSING_CASE, "0").equalsIgnoreCase(PPUConstants.CHALLANGE_PARSING_FIREBASE)) {
            try {

                Map<String, String> challnggeData_obj = new HashMap<>();
                // With no stored payload the default is an empty JSON object. The key loop then
                // never runs, click_action stays null, and SendChallengeTask is started.
                String challenge_details = challengepref.getString(PPUConstants.CHALLANGE_DATA, new JSONObject().toString());
                JSONObject jsonobj = new JSONObject(challenge_details);
                Iterator iterator;
                String key;
                iterator = jsonobj.keys();
                while (iterator.hasNext()) {
                    key = (String) iterator.next();
                    // Every payload value is cast to String. A number or nested object as a value
                    // throws ClassCastException, which is caught at the end so that no task
                    // starts.
                    String value = (String) jsonobj.get(key);
                    challnggeData_obj.put(key, value);
                }

                Set dataKeys = challnggeData_obj.keySet();
                for (Iterator itr = dataKeys.iterator(); itr.hasNext(); ) {
                    String dataKey = (String) itr.next();
                    if (dataKey.equals("chapter_name")) {
                        chapterTitle = challnggeData_obj.get(dataKey);
                    }

                    if (dataKey.equals("subject_name")) {
                        subjectTitle = challnggeData_obj.get(dataKey);
                    }

                    if (dataKey.equals("chapter_id")) {
                        chapter_id = challnggeData_obj.get(dataKey);
                    }

                    if (dataKey.equals("friend_data")) {
                        friend_data = challnggeData_obj.get(dataKey);
                    }
                    // This check sits inside the key loop. Once friend_data has been seen, the
                    // friend JSON is parsed again on every later key, and the fields end up with
                    // the same values each time. A value of one character or fewer is ignored.
                    if (friend_data.length() > 1) {
                        if (friend_data.startsWith("[")) {
                            friends_jsonarr = new JSONArray(friend_data);
                            // With more than one friend, the loop overwrites the fields with each
                            // entry, so the last entry wins and friendModel is not built. An array
                            // of length 0 or 1 goes to the else branch.
                            if (friends_jsonarr != null && friends_jsonarr.length() > 1) {
                                for (int k = 0; k < friends_jsonarr.length(); k++) {
                                    JSONObject friends_obj = friends_jsonarr.getJSONObject(k);
                                    // getString throws JSONException when a key is absent. That
                                    // aborts the whole parse into the catch below, so the != null
                                    // fallbacks on these lines only guard against a null return.
                                    friendId = friends_obj.getString("friend_id");
                                    friend_name = friends_obj.getString("friend_name") != null ? friends_obj.getString("friend_name") : "";
                                    friend_city = friends_obj.getString("friend_city") != null ? friends_obj.getString("friend_city") : "";
                                    friend_point = friends_obj.getString("friend_points") != null ? friends_obj.getString("friend_points") : "0";
                                    friend_pic = friends_obj.getString("friend_photo") != null ? friends_obj.getString("friend_photo") : "";
                                }
                            } else {

                                // Reads index 0 even for an empty array. That throws, and the
                                // outer catch then skips starting either task.
                                JSONObject friends_obj = friends_jsonarr.getJSONObject(0);
                                friendId = friends_obj.getString("friend_id");
                                friend_name = friends_obj.getString("friend_name") != null ? friends_obj.getString("friend_name") : "";
                                friend_city = friends_obj.getString("friend_city") != null ? friends_obj.getString("friend_city") : "";
                                friend_point = friends_obj.getString("friend_points") != null ? friends_obj.getString("friend_points") : "0";
                                friend_pic = friends_obj.getString("friend_photo") != null ? friends_obj.getString("friend_photo") : "";
                                friendModel = new FriendModel();
                                friendModel.setName(friends_obj.getString("friend_name"));
                                friendModel.setId(friends_obj.getString("friend_id"));
                                friendModel.setCity(friends_obj.getString("friend_city"));
                                friendModel.setUser_photo(friends_obj.getString("friend_photo"));
                                friendModel.setTotal_points(friends_obj.getString("friend_points"));
                            }


                        } else if (friend_data.startsWith("{")) {
                            JSONObject friends_jsonobj = new JSONObject(friend_data);
                            friendId = friends_jsonobj.getString("friend_id");
                            friend_name = friends_jsonobj.getString("friend_name") != null ? friends_jsonobj.getString("friend_name") : "";
                            friend_city = friends_jsonobj.getString("friend_city") != null ? friends_jsonobj.getString("friend_city") : "";
                            friend_point = friends_jsonobj.getString("friend_points") != null ? friends_jsonobj.getString("friend_points") : "0";
                            friend_pic = friends_jsonobj.getString("friend_photo") != null ? friends_jsonobj.getString("friend_photo") : "";
                            friendModel = new FriendModel();
                            friendModel.setName(friends_jsonobj.getString("friend_name"));
                            friendModel.setId(friends_jsonobj.getString("friend_id"));
                            friendModel.setCity(friends_jsonobj.getString("friend_city"));
                            friendModel.setUser_photo(friends_jsonobj.getString("friend_photo"));
                            friendModel.setTotal_points(friends_jsonobj.getString("friend_points"));
                        }
                    }

                    if (dataKey.equals("click_action")) {
                        click_action = challnggeData_obj.get(dataKey);
                    }

                    if (dataKey.equals("challenge_id")) {
                        challenge_id = challnggeData_obj.get(dataKey);
                    }

                    if (dataKey.equals("class_id")) {
                        classId = challnggeData_obj.get(dataKey);
                    }
                    if (dataKey.equals("body")) {
                        body = challnggeData_obj.get(dataKey);
                    }
                    if (dataKey.equals("user_points")) {
                        user_points = challnggeData_obj.get(dataKey);
                    }
                }
                mUserPoints.setText(user_points != null ? user_points : "");
                mSubTitle.setText(chapterTitle + " (" + subjectTitle + ")");
                mFriendName.setText(friend_name);
                mFriendsCity.setText(friend_city);
                mFriendsPoints.setText(friend_point);
                if (friend_pic != null && !friend_pic.isEmpty()) {
                    Picasso.with(this).load(friend_pic).placeholder(R.drawable.user_place_holder1).into(mFriendProfilePic);
                } else {
                    Picasso.with(this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(mFriendProfilePic);
                }
                // A click action means this user received or accepted a challenge, so the existing
                // challenge is accepted. Without one, this user is the sender and a new challenge
                // is created.
                if (click_action != null) {
                    if (click_action.equalsIgnoreCase("quiz_challenge_request")) {
                        // Shows the notification body as the waiting text, with the localized
                        // play-now phrase removed.
                        mWaiTextView.setText(body != null ? body.replace(LanguageConstants.play_now, "") : "");
                        mStartTextView.setText(LanguageConstants.start_quiz_txt);

                    } else if (click_action.equalsIgnoreCase("accept_challenge")) {

                        mWaiTextView.setText("");
                        mStartTextView.setText(LanguageConstants.start_quiz_txt);

                    }
                    // The ids are passed by value at this point. ActionTask posts its own copies,
                    // while LoadQuiz later reads the activity fields.
                    new ActionTask(friendId, chapter_id, challenge_id).execute();
                } else {
                    // No click action in the payload means this user is sending the challenge, so
                    // a new one is created on the server first.
                    new SendChallengeTask().execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Intent branch, used when the activity is opened directly from the friend picker
                // or from an intent that carries a notification's extras.
                if (getIntent() != null) {
                    subjectTitle = getIntent().getStringExtra(SUBJECT_TITLE) != null ? getIntent().getStringExtra(SUBJECT_TITLE) : "";
                    chapterTitle = getIntent().getStringExtra(CHAPTER_TITLE) != null ? getIntent().getStringExtra(CHAPTER_TITLE) : "";
                    mSubTitle.setText(chapterTitle + " (" + subjectTitle + ")");
                    if (getIntent().getStringExtra(CHAPTER_ID) != null) {
                        chapter_id = getIntent().getStringExtra(CHAPTER_ID);
                    }

                    // The friend arrives as a Parcelable FriendModel. Only friend_name and
                    // friend_pic are kept in fields, because startQuiz forwards them; city and
                    // points only go to the labels.
                    if (getIntent().getParcelableExtra(FRIEND) != null) {
                        FriendModel friendFromIntent = getIntent().getParcelableExtra(FRIEND);
                        if (friendFromIntent.getId() != null) {
                            friendId = friendFromIntent.getId();
                        }
                        friend_name = friendFromIntent.getName() != null ? friendFromIntent.getName() : "";
                        mFriendName.setText(friend_name);
                        mFriendsCity.setText(friendFromIntent.getCity() != null ? friendFromIntent.getCity() : "");
                        mFriendsPoints.setText(friendFromIntent.getTotal_points() != null ? friendFromIntent.getTotal_points() : "");
                        if (friendFromIntent.getUser_photo() != null && !friendFromIntent.getUser_photo().isEmpty()) {
                            friend_pic = friendFromIntent.getUser_photo();
                            Picasso.with(this).load(friend_pic).placeholder(R.drawable.user_place_holder1).into(mFriendProfilePic);
                        } else {
                            Picasso.with(this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(mFriendProfilePic);
                        }
                    }
                    if (getIntent().getStringExtra(CLICK_ACTION) != null) {
                        if (getIntent().getStringExtra(CLICK_ACTION).equals("quiz_challenge_request")) {
                            // Only a received request supplies the friend's class id. It replaces
                            // the user's own class id from preferences for the quiz request.
                            classId = getIntent().getStringExtra(FRIEND_CLASS_ID) != null ? getIntent().getStringExtra(FRIEND_CLASS_ID) : "";
                            // Strips the literal English "Play now." here, whereas the payload
                            // branch strips the localized LanguageConstants.play_now.
                            mWaiTextView.setText(getIntent().getStringExtra(BODY) != null ? getIntent().getStringExtra(BODY).replace("Play now.", "") : "");
                            mStartTextView.setText(LanguageConstants.start_quiz_txt);

                        } else if (getIntent().getStringExtra(CLICK_ACTION).equals("accept_challenge")) {

                            mWaiTextView.setText("");
                            mStartTextView.setText(LanguageConstants.start_quiz_txt);

                        }
                        // Missing extra becomes "", so ActionTask and LoadQuiz still send an empty
                        // challenge id rather than "null".
                        challenge_id = getIntent().getStringExtra(CHALLENGE_ID) != null ? getIntent().getStringExtra(CHALLENGE_ID) : "";
                        new ActionTask(friendId, chapter_id, challenge_id).execute();
                    } else {
                        new SendChallengeTask().execute();
                    }


                    // User points come from the intent when given, otherwise from the general
                    // preferences, defaulting to "".
                    if (getIntent().getStringExtra(USER_TOTAL_POINTS) != null) {
                        user_points = getIntent().getStringExtra(USER_TOTAL_POINTS);
                    } else {
                        if (preferences.getString(USER_TOTAL_POINTS, "") != null) {
                            user_points = preferences.getString(USER_TOTAL_POINTS, "");
                        }
                    }
                    mUserPoints.setText(user_points != null ? user_points : "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clears the challenge preferences after reading them, so a stored payload is used once.
        // The next open reads the default parsing case and takes the intent branch unless a new
        // payload is saved.
        SharedPreferences.Editor editor = SharedPrefrences.setpreferences__challenge(getApplicationContext());
        editor.clear();
        editor.commit();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // After onStop has stopped the player it is no longer playing, so a fresh player is
        // created and started. If the sound is still playing, nothing changes.
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer = MediaPlayer.create(this, R.raw.start_challng);
            mPlayer.setLooping(true); // Set looping
            mPlayer.start();
        }
    }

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

    private void startQuiz() {
        // Requires a loaded quiz with at least one question. A quiz that came back with an empty
        // list lands in the dialog branch below.
        if (mQuiz != null && mQuiz.getQuizDataList() != null && mQuiz.getQuizDataList().size() > 0) {
            StaticUtilCommon.setFireBaseEvents("play_challenge", "when user clicks on \" Play\" on challenge friend screen", getClass().getSimpleName(),"");
            Intent quizIntent = new Intent(StartChallengeActivity.this, LoadChallengeQuizAssessment.class);
            quizIntent.putExtra(SUBJECT_TITLE, subjectTitle);
            quizIntent.putExtra(CHAPTER_TITLE, chapterTitle);
            quizIntent.putExtra(CHAPTER_ID, chapter_id);
            quizIntent.putExtra(FRIEND_ID, friendId);
            quizIntent.putExtra(FRIEND_NAME, friend_name);
            quizIntent.putExtra(FRIEND_PIC, friend_pic);
            quizIntent.putExtra(CHALLENGE_ID, challenge_id);
            quizIntent.putExtra(QUIZ, mQuiz);
            startActivity(quizIntent);
            // Finishing removes this screen from the back stack, so returning from the quiz does
            // not show the waiting screen again.
            StartChallengeActivity.this.finish();

        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(LanguageConstants.no_quiz);

            // The dialog cannot be cancelled, so OK is the only exit, and it closes the screen.
            builder.setCancelable(false);
            builder.setNeutralButton(LanguageConstants.ok, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    StartChallengeActivity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    StartChallengeActivity.this.finish();
                }
            });
            builder.show();

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * Fetches the challenge questions for the current userId, challenge_id, board, class and
     * chapter. It runs only after the server confirms a send or an accept.
     */
    private class LoadQuiz extends AsyncTask<Void, Integer, Quiz> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Disabled again in case this task is started while Start is already enabled.
            mStartButton.setEnabled(false);

            mLoadingProgressBar.setVisibility(View.VISIBLE);
            mLoadingProgressBar.setProgress(0);
            mLoadingProgressBar.setMax(100);
        }

        @Override
        protected Quiz doInBackground(Void... voids) {
            // The bar has only three positions: 0 from onPreExecute, 40 before the network call,
            // and 100 in onPostExecute.
            publishProgress(40);
            String checkSum;
            String url;

            // 1 marks the request as a challenge quiz. The same value and "single" go into the
            // checksum and into the query.
            int quizType = 1;
            String testType = "single";

            // The checksum is an MD5 of the request values joined by colons, in exactly the order
            // they appear in the query, followed by the API key name and salt. Reordering either
            // side breaks the match.
            checkSum = WebUtils.getMD5EncryptedString(quizType + ":" + userId + ":" + challenge_id + ":" + boardId + ":" + classId + ":" + chapter_id + ":" + service_id + ":" + "1" + ":" + testType + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);


            url = PPUConstants.fetchPrefixDomainName(StartChallengeActivity.this) + "api/v1.1/quizquestionlist?" +
                    "is_challenge_quiz=" + quizType + "" +
                    "&user_id=" + userId +
                    "&challenge_id=" + challenge_id +
                    "&board_id=" + boardId +
                    "&class_id=" + classId +
                    "&container_id=" + chapter_id +
                    "&service_id=" + service_id +
                    "&level=" + "1" +
                    "&test_type=" + testType +
                    "&apikey=" + PPUConstants.API_KEY_NAME +
                    "&checksum=" + checkSum;

            StaticUtilCommon.printLog("Startchallenge ", "LodQuiz url " + url);
            // Returns null on failure. onPostExecute turns a null result into the no-quiz dialog.
            return new HttpConnector(url).fetchQuizData(url);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Log.d(TAG, "progress update value : " + values[0]);
            if (mLoadingProgressBar != null) {
                mLoadingProgressBar.setProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(Quiz parsedQuiz) {
            super.onPostExecute(parsedQuiz);
            try {
                mLoadingProgressBar.setProgress(100);
                mStartButton.setBackgroundResource(R.drawable.gradiant_change_password);
                mStartButton.setTextColor(Color.WHITE);
                // Start is enabled even when no quiz came back. The non-cancelable dialog in that
                // case closes the screen, and startQuiz guards again against a missing quiz.
                mStartButton.setEnabled(true);
                if (parsedQuiz != null) {
                    mQuiz = parsedQuiz;
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(StartChallengeActivity.this);
                    builder.setMessage(LanguageConstants.no_quiz);

                    builder.setCancelable(false);
                    builder.setNeutralButton(LanguageConstants.ok, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            StartChallengeActivity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            StartChallengeActivity.this.finish();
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
     * Creates a new challenge from this user to friendId on the chapter. On success it chains into
     * LoadQuiz.
     */
    private class SendChallengeTask extends AsyncTask<Void, Void, StatusResponse> {
        Dialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Keeps the loader dialog so onPostExecute can hide exactly this instance.
            progress = UtilCommon.showProgressLoader(StartChallengeActivity.this);

        }

        @Override
        protected StatusResponse doInBackground(Void... voids) {

            String url = PPUConstants.fetchPrefixDomainName(StartChallengeActivity.this) + "api/v1.1/quizquestionlist";

            // For example, userId "42" gives "42:send_challenge:" followed by the API key name,
            // ":" and the salt, which is then MD5-hashed.
            String key = userId + ":send_challenge:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;

            String checkSum = WebUtils.getMD5EncryptedString(key);

            JSONObject postData = new JSONObject();
            try {
                postData.put("action", "send_challenge");
                postData.put("user_id", userId);
                postData.put("friend_id", friendId);
                postData.put("chapter_id", chapter_id);
                // Sends the app code along with the challenge. The accept request in ActionTask
                // omits it.
                postData.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                postData.put("apikey", PPUConstants.API_KEY_NAME);
                postData.put("checksum", checkSum);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return new HttpConnector(url).postDataForStatusResponse(url, postData);
        }

        @Override
        protected void onPostExecute(StatusResponse response) {
            super.onPostExecute(response);
            UtilCommon.hideProgressLoader(progress);
            // On a null response or a status other than 1, only the loader is hidden. Start stays
            // disabled and the screen keeps waiting.
            if (response == null) {
                return;
            }

            if (response.getStatus() == 1) {


                if (response.getData() != null && !response.getData().isEmpty()) {
                    // The server's reply carries the new challenge id. It replaces the field so
                    // that LoadQuiz requests questions for this challenge; an empty reply keeps
                    // the previous id.
                    challenge_id = response.getData();
                }
                new LoadQuiz().execute();
            }

        }

    }

    /**
     * Accepts an existing challenge on the server, then loads its quiz. It is used when a click
     * action came with the challenge.
     */
    private class ActionTask extends AsyncTask<Void, Void, StatusResponse> {
        /**
         * These fields shadow the activity's fields of the same names. The post body uses these
         * copies, while LoadQuiz reads the activity's.
         */
        String friendId, chapter_id, challenge_id;
        Dialog progress;

        public ActionTask(String friendId, String chapter_id, String challenge_id) {
            this.friendId = friendId;
            this.chapter_id = chapter_id;
            this.challenge_id = challenge_id;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = UtilCommon.showProgressLoader(StartChallengeActivity.this);
        }

        @Override
        protected StatusResponse doInBackground(Void... voids) {

            StatusResponse reportResponse = new StatusResponse();

            String url = PPUConstants.fetchPrefixDomainName(StartChallengeActivity.this) + "api/v1.1/quizquestionlist";

            // Same checksum scheme as sending a challenge, with the action name "accept_challenge"
            // in the middle.
            String key = userId + ":accept_challenge:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;

            String checkSum = WebUtils.getMD5EncryptedString(key);

            JSONObject postData = new JSONObject();
            try {
                postData.put("action", "accept_challenge");
                postData.put("user_id", userId);
                postData.put("friend_id", friendId);
                postData.put("chapter_id", chapter_id);
                // The challenge id is posted under the key "challange_id", spelled as the server
                // request uses it here.
                postData.put("challange_id", challenge_id);
                postData.put("apikey", PPUConstants.API_KEY_NAME);
                postData.put("checksum", checkSum);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return new HttpConnector(url).postDataForStatusResponse(url, postData);
        }

        @Override
        protected void onPostExecute(StatusResponse response) {
            super.onPostExecute(response);
            UtilCommon.hideProgressLoader(progress);
            // A null response or a status other than 1 leaves Start disabled, and no quiz is
            // requested.
            if (response == null) {
                return;
            }


            if (response.getStatus() == 1) {
                Log.d(TAG, "challenge accepted");
                // LoadQuiz reads the activity's challenge_id, which initView already set to the
                // same value passed to this task.
                new LoadQuiz().execute();
            }

        }
    }


}
