/*
 * Shows the outcome of a multi-player quiz challenge for the signed-in user and up to three
 * friends, and keeps that outcome current while friends are still playing. On creation it reads
 * the user's answers and the server's result from the launching Intent, fills the friend rows, and
 * decides between won, lost, aborted and pending from the server's friend_details. It logs into
 * the application's Socket.IO socket and emits the user's answer JSON; each later "send_ans" event
 * runs ScoreUpdateTask, which updates the shared player_list_data and then re-ranks the user and
 * redraws the rows. UnlockAchievement fetches achievement data once at start and may show a
 * dialog, and onStop detaches the socket listeners and disconnects.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.activity;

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
import com.Mivinex.neetaiimspreparation.challengefriends.model.FriendModel;
import com.Mivinex.neetaiimspreparation.challengefriends.model.PlayerModel;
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
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.squareup.picasso.Picasso;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own back and info buttons through onClick, so both views register this activity as
 * their listener.
 */
public class MultiPlayerChallengeResultActivity extends AppCompatActivity implements View.OnClickListener {

    final String TAG="ChallengeResult";
    ImageView mBackButton,mInfoButton,image_result_acc;
    CircleImageView mFriendProfilePic,mUserProfilePic;
    CircleImageView second_mFriendProfilePic, third_mFriendProfilePic;
    ProgressBar mFriendsProgressBar,second_friend_progress,third_friend_progress;
    TextView mFriendName,mPointsGained,second_friend_points;
    TextView mRightScore,mFriendsScore,second_friend_score,second_friend_name,mFriendsPoints,mStatus,txt_title,points_gained;

    TextView third_friend_name,third_friend_score,third_friend_points,mUserName;


    /**
     * Answer, right-answer and question maps from the launching Intent; they stay empty when the
     * matching extra is absent.
     */
    HashMap<String,String> answer_id=new HashMap<>();
    HashMap<String,String> right_answer_id=new HashMap<>();
    HashMap<String,String> question_id=new HashMap<>();
    /**
     * Parsed ANSWER_JSON extra; it is emitted as "ans_status" and later read for the user's
     * "right_count", so it stays null when that extra is missing.
     */
    JSONObject jsonObject;
    /**
     * Server result passed in the Intent; its raw response string supplies challenge_status and
     * friend_details, and it also supplies the user's points.
     */
    QuizResultResponse quizResultResponse;
    SharedPreferences pref;
    /**
     * Number of questions in the challenge, from the Intent (0 when absent); used as each progress
     * bar's max and as the denominator of every "right/total" label.
     */
    int total_question;
    /**
     * User's own right-answer count, compared against friends' counts when ScoreUpdateTask ranks
     * the finished challenge; 0 when the user aborted.
     */
    int myRightCount;
    /**
     * Replaced in onCreate by the Singleton's selected friends; list position picks the row, index
     * 0 the main friend row, 1 the second and 2 the third.
     */
    ArrayList<FriendModel> friend_list_data=new ArrayList<>();
    /**
     * One PlayerModel per friend matched in friend_details, built in initView and then changed by
     * ScoreUpdateTask's background thread and read in its onPostExecute.
     */
    ArrayList<PlayerModel> player_list_data=new ArrayList<>();
    /**
     * True only when every player is completed or aborted; reset and recomputed from
     * player_list_data before each ranking in ScoreUpdateTask.
     */
    boolean showResult=true;
    /**
     * Starts true and is cleared as soon as any player is not aborted, so an empty player list
     * counts as all friends aborted.
     */
    boolean allFriendAborted=true;
    /**
     * Set once in initView when the Intent's CHALLENGE_STATUS is "aborted"; it blocks a win and
     * selects the aborted or lost outcome.
     */
    boolean userAborted=false;
    LinearLayout llThirdFriend;

    /**
     * Comma-joined ids of the selected friends, built in initView; for example ids "7" and "9"
     * give "7,9".
     */
    private String boardId="",classId="",uId="",friend_id="";

    /**
     * Shared socket from ApplicationMain; connected in initView and disconnected in onStop.
     */
    private Socket mSocket;
    /**
     * Current sound; each outcome creates a new player into this field, and onResume and onStop
     * act on whichever was created last.
     */
    private MediaPlayer mPlayer;


    private UtilCommon utilCommon;

    /**
     * Shared by the achievement loader in UnlockAchievement and the info dialog, so the most
     * recent one assigned is the one held here.
     */
    Dialog dialog;

    /**
     * Sets the layout, takes the selected friends from the Singleton, and then does all result
     * work in initView before styling the status bar.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new PreventScreenCapture(MultiPlayerChallengeResultActivity.this);

        setContentView(R.layout.activity_multi_player_challenge_result_layout);

        // Singleton.selected_friend_list must be filled before this screen opens; when it is
        // empty, initView's read of element 0 throws and its catch skips every step after it.
        friend_list_data = Singleton.getInstance().selected_friend_list;

        initView();

        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(MultiPlayerChallengeResultActivity.this);


    }


    /**
     * Binds the views, starts the socket session, reads the Intent and the server's result, fills
     * the rows, and chooses the first outcome. Every step from the profile picture onward sits in
     * one try block, so the first exception (a missing extra, a non-numeric count, absent JSON
     * keys) silently skips all later steps, including the achievement fetch.
     */
    private void initView() {
        utilCommon = new UtilCommon(MultiPlayerChallengeResultActivity.this);

        mUserName = findViewById(R.id.user_name_txt);
        mBackButton = findViewById(R.id.img_btn_back);
        mInfoButton = findViewById(R.id.img_btn_info);
        mFriendsProgressBar = findViewById(R.id.friend_progress);
        mPointsGained = findViewById(R.id.multi_point_gained);
        mRightScore = findViewById(R.id.user_score);
        mFriendsScore = findViewById(R.id.friend_score);

        mFriendsPoints = findViewById(R.id.friend_points);
        mFriendName = findViewById(R.id.friend_name);

        mStatus = findViewById(R.id.result);

        mUserProfilePic = findViewById(R.id.user_img);

        mFriendProfilePic = findViewById(R.id.mFriendProfilePic);

        // multi layer
        second_friend_name=findViewById(R.id.second_friend_name);
        second_friend_score=findViewById(R.id.second_friend_score);
        second_friend_points=findViewById(R.id.second_friend_points);
        second_friend_progress=findViewById(R.id.second_friend_progress);
        second_mFriendProfilePic=findViewById(R.id.second_friend_img);

        third_friend_name=findViewById(R.id.third_friend_name);
        third_friend_score=findViewById(R.id.third_friend_score);
        third_friend_progress=findViewById(R.id.third_friend_progress);
        third_mFriendProfilePic=findViewById(R.id.third_friend_img);
        third_friend_points=findViewById(R.id.third_friend_points);
        llThirdFriend=findViewById(R.id.llThirdFriend);

        image_result_acc=findViewById(R.id.multi_image_result_acc);

        points_gained = findViewById(R.id.points_gained);
        points_gained.setText(LanguageConstants.point_gained_txt);

        txt_title = findViewById(R.id.txt_title);
        txt_title.setText(LanguageConstants.result);

        mBackButton.setOnClickListener(MultiPlayerChallengeResultActivity.this);
        mInfoButton.setOnClickListener(MultiPlayerChallengeResultActivity.this);

        pref = SharedPrefrences.getPreferences(MultiPlayerChallengeResultActivity.this);

        // Board, class and user ids fall back to "" when not stored; uId is also the numeric id
        // compared in ScoreUpdateTask and part of the achievement checksum.
        boardId = pref.getString(PPUConstants.USER_BOARD_ID,"");
        classId = pref.getString(PPUConstants.USER_CLASS_ID,"");
        uId = pref.getString(PPUConstants.USERID,"");

        // Connects before registering and emitting; Socket.IO buffers emits made while the
        // connection is still opening.
        mSocket = ((ApplicationMain)getApplication()).getSocket();
        mSocket.connect();

        // Listeners go on before the "login" emit, so the server's login_status reply and answer
        // updates reach this screen.
        mSocket.on("login_status", onLogin);
        mSocket.on("send_ans", onStatusUpdate);

        // Identifies this user to the server; a JSONException only skips the emit.
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("user_id",uId);
            mSocket.emit("login", sendJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {

            // Loads the stored profile image, or the placeholder drawable when no image URL is
            // saved.
            String user_image = pref.getString(PPUConstants.USER_IMAGE, "");
            if (!user_image.isEmpty()) {
                Picasso.with(MultiPlayerChallengeResultActivity.this).load(user_image).placeholder(R.drawable.user_place_holder1).into(mUserProfilePic);
            } else {
                Picasso.with(MultiPlayerChallengeResultActivity.this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(mUserProfilePic);
            }

            // Uses the stored user name, or the localized "you" text when it is empty.
            mUserName.setText(pref.getString(PPUConstants.USERNAME, "").isEmpty()? LanguageConstants.you :pref.getString(PPUConstants.USERNAME, ""));

            if (getIntent() != null) {

                // The extra is compared without a null check, so a missing CHALLENGE_STATUS throws
                // and lands in the outer catch.
                if (getIntent().getStringExtra(PPUConstants.CHALLENGE_STATUS).equals("aborted")) {
                    userAborted=true;
                }

                // Defaults to 0 questions when the extra is absent, which also gives the progress
                // bars a max of 0.
                total_question = getIntent().getIntExtra(PPUConstants.TOTAL_QUESTION_CHALLENGE, 0);
                getIntent().getSerializableExtra(PPUConstants.CHALLENGE_RESULT);
                // The deserialized result is used without a null check; when the user did not
                // abort, its point_gained and raw response are read below.
                quizResultResponse  = (QuizResultResponse) getIntent().getSerializableExtra(PPUConstants.CHALLENGE_RESULT);

                // Each map is replaced only when its extra exists, so the empty maps built at
                // declaration remain otherwise.
                if(getIntent().getSerializableExtra(PPUConstants.RIGHT_ANSWERS)!=null){
                    right_answer_id = (HashMap<String, String>) getIntent().getSerializableExtra(PPUConstants.RIGHT_ANSWERS);
                }
                if(getIntent().getSerializableExtra(PPUConstants.SELECTED_ANSWERS)!=null){
                    answer_id = (HashMap<String, String>) getIntent().getSerializableExtra(PPUConstants.SELECTED_ANSWERS);
                }

                if(getIntent().getSerializableExtra(PPUConstants.QUESTIONS)!=null){
                    question_id = (HashMap<String, String>) getIntent().getSerializableExtra(PPUConstants.QUESTIONS);
                }


                // Shows FRIEND_NAME or a generic label first; the first selected friend's name
                // replaces it a few lines later.
                mFriendName.setText(getIntent().getStringExtra(PPUConstants.FRIEND_NAME) != null ?
                        getIntent().getStringExtra(PPUConstants.FRIEND_NAME) : LanguageConstants.friend);

                // The user's answer JSON is parsed, then sent to the server as "ans_status" so
                // friends receive this user's result.
                if (getIntent().getStringExtra(PPUConstants.ANSWER_JSON) != null) {
                    String answer_json_string = getIntent().getStringExtra(PPUConstants.ANSWER_JSON);
                    try {
                         jsonObject = new JSONObject(answer_json_string);

                        Log.d(TAG,"server_post_json_emit "+jsonObject);
                        mSocket.emit("ans_status", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            // Element 0 always feeds the main friend row; an empty list throws here.
            FriendModel friendModel = friend_list_data.get(0);

            String friendName = friendModel.getName();
            mFriendName.setText(friendName);
            if (friendModel.getUser_photo()!=null && !friendModel.getUser_photo().isEmpty()) {

                Picasso.with(MultiPlayerChallengeResultActivity.this).load(friendModel.getUser_photo()).placeholder(R.drawable.user_place_holder1).into(mFriendProfilePic);
            } else {
                Picasso.with(MultiPlayerChallengeResultActivity.this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(mFriendProfilePic);
            }


           // Builds friend_id and fills rows for indexes 1 and 2; friends past index 2 only add
           // their id to friend_id.
           for(int i=0;i<friend_list_data.size();i++){
                FriendModel friend = friend_list_data.get(i);

                // A null id is skipped in both branches, so it never adds an empty slot or a
                // "null" text to the joined string.
                if(friend_id.length()>0){
                    if(friend.getId()!=null){
                        friend_id = friend_id+","+friend.getId();
                    }
                }else{
                    if(friend.getId()!=null){
                        friend_id = friend.getId();
                    }
                }

               // Index 1 fills the second row; its name falls back to "" and its picture to the
               // placeholder.
               if (i == 1) {
                   second_friend_name.setText(friend.getName()!=null?(friend.getName()):"");
                   if (friend.getUser_photo()!=null && !friend.getUser_photo().isEmpty()) {
                       Picasso.with(MultiPlayerChallengeResultActivity.this).load(friend.getUser_photo()).placeholder(R.drawable.user_place_holder1).into(second_mFriendProfilePic);
                   } else {
                       Picasso.with(MultiPlayerChallengeResultActivity.this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(second_mFriendProfilePic);
                   }

               } else if (i == 2) {
                   // The third row is made visible only when a third friend exists.
                   llThirdFriend.setVisibility(View.VISIBLE);
                   third_friend_name.setText(friend.getName()!=null?(friend.getName()):"");
                   if (friend.getUser_photo()!=null && !friend.getUser_photo().isEmpty()) {
                       Picasso.with(MultiPlayerChallengeResultActivity.this).load(friend.getUser_photo()).placeholder(R.drawable.user_place_holder1).into(third_mFriendProfilePic);
                   } else {
                       Picasso.with(MultiPlayerChallengeResultActivity.this).load(R.drawable.user_place_holder1).placeholder(R.drawable.user_place_holder1).into(third_mFriendProfilePic);

                   }

               }

            }

            // An aborted user gets the abort image and 0 points whatever the server sent.
            if (userAborted) {

                image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.abort));
                mPointsGained.setText("0");
            } else {

                // Non-null, non-"0" points are shown in the highlight colour with a leaderboard
                // toast; null or "0" shows a black "0".
                String pointGained = quizResultResponse.getPoint_gained();

                if (pointGained != null && !pointGained.equalsIgnoreCase("0")) {
                    mPointsGained.setText(pointGained);
                    mPointsGained.setTextColor(Color.parseColor("#5e9e93"));
                    Toast.makeText(MultiPlayerChallengeResultActivity.this, LanguageConstants.point_gained_add_leader, Toast.LENGTH_LONG).show();

                } else {
                    mPointsGained.setText("0");
                    mPointsGained.setTextColor(Color.parseColor("#000000"));
                }
            }

            // Each bar's max equals the question count, so a friend's progress value is that
            // friend's right-answer count out of the total.
            mFriendsProgressBar.setMax(total_question);

            second_friend_progress.setMax(total_question);
            third_friend_progress.setMax(total_question);

            // The count arrives as a string in the answer JSON; for example "7" with 10 questions
            // shows "7/10" and sets myRightCount to 7.
            if (!userAborted) {
                mRightScore.setText(jsonObject.getString("right_count") +"/"+ total_question);
                myRightCount = Integer.parseInt(jsonObject.getString("right_count"));
            } else {
                mRightScore.setText(LanguageConstants.aborted);
                myRightCount = 0;
            }
            // Re-parses the raw server response kept in the result object to reach
            // challenge_status and the per-friend entries.
            JSONObject resultResponseJson = new JSONObject(quizResultResponse.getOriginal_rsponse());

            new JSONArray();
            String challengeStatus = resultResponseJson.getString("challenge_status");

            JSONArray friend_details = resultResponseJson.getJSONArray("friend_details");

            // Becomes false when any non-aborted friend's points are still "waiting", which means
            // the result cannot be decided yet.
            boolean notPendingResult = true;

            // For each selected friend, scans every friend_details entry and builds that friend's
            // PlayerModel from the entry with the same id. A friend with no matching entry gets no
            // PlayerModel, and two entries with one id add two. The waiting check runs for every
            // entry on every outer pass; the repeats do not change its outcome.
            for (int l = 0; l < friend_list_data.size(); l++) {

                for (int k = 0; k < friend_details.length(); k++) {
                    JSONObject player_data = new JSONObject();

                    player_data = friend_details.getJSONObject(k);


                    // Aborted entries are left out of the waiting check, so a friend who quit
                    // never holds the result in pending.
                    if (!player_data.getString("abort_status").equals("1")) {
                        if (player_data.getString("friend_points_gained").equals("waiting")) {
                            notPendingResult = false;
                        }
                    }


                    // Ids are compared as strings, so the selected friend's id and the server's
                    // friend_id must match exactly.
                    if (friend_list_data.get(l).getId().equals(player_data.getString("friend_id"))) {
                        // The outer index l selects the row, matching the order used in the row
                        // loop above.
                        if (l == 0) {
                            PlayerModel playerModel = new PlayerModel();
                            // An aborted friend is marked completed with zero counts and points,
                            // so ScoreUpdateTask can rank once the others finish.
                            if (player_data.getString("abort_status").equals("1")) {

                                playerModel.setIsAborted("1");
                                playerModel.setPlayerId(friend_list_data.get(l).getId());
                                playerModel.setIsCompleted("1");
                                playerModel.setPointsgained("0");

                                mFriendsProgressBar.setProgress(0);
                                mFriendsPoints.setText("");
                                mFriendsScore.setText(LanguageConstants.aborted);
                                playerModel.setRightCount(0+"");
                                playerModel.setWrongCount(0+"");
                                mFriendsProgressBar.setProgress(0);

                            } else {
                                playerModel.setIsAborted("0");
                                playerModel.setPlayerId(friend_list_data.get(l).getId());
                                // "waiting" is shown as the points text itself and marks the
                                // friend not completed with 0 points; any other value is shown
                                // with the points label and marks completion.
                                if (player_data.getString("friend_points_gained").equals("waiting")) {

                                    mFriendsPoints.setText("" + player_data.getString("friend_points_gained"));

                                    playerModel.setIsCompleted("0");
                                    playerModel.setPointsgained("0");
                                } else {
                                    mFriendsPoints.setText(player_data.getString("friend_points_gained") + " " + LanguageConstants.point_gained);
                                    playerModel.setIsCompleted("1");
                                    playerModel.setPointsgained(player_data.getString("friend_points_gained"));
                                }

                                // friend_right_answer must be a numeric string; a non-number
                                // throws here and the outer catch skips the rest of initView.
                                mFriendsProgressBar.setProgress(Integer.parseInt(player_data.getString("friend_right_answer")));
                                mFriendsScore.setText(player_data.getString("friend_right_answer") +"/"+ total_question);
                                playerModel.setRightCount(player_data.getString("friend_right_answer"));
                                playerModel.setWrongCount(player_data.getString("friend_wrong_answer"));
                                mFriendsProgressBar.setProgress(Integer.parseInt(player_data.getString("friend_right_answer")));
                            }
                            // Added once per matching entry; ScoreUpdateTask later finds these
                            // models by player id.
                            player_list_data.add(playerModel);


                        } else if (l == 1) {

                            // Same rules as the first row, applied to the second row's views.
                            PlayerModel playerModel = new PlayerModel();

                            if (player_data.getString("abort_status").equals("1")) {

                                playerModel.setIsAborted("1");
                                playerModel.setPlayerId(friend_list_data.get(l).getId());
                                second_friend_points.setText("");
                                playerModel.setIsCompleted("1");
                                playerModel.setPointsgained("0");
                                second_friend_progress.setProgress(0);
                                second_friend_score.setText(LanguageConstants.aborted);
                                playerModel.setRightCount(0+"");
                                playerModel.setWrongCount(0+"");
                                second_friend_progress.setProgress(0);
                            } else {
                                playerModel.setIsAborted("0");
                                playerModel.setPlayerId(friend_list_data.get(l).getId());
                                if (player_data.getString("friend_points_gained").equals("waiting")) {
                                    second_friend_points.setText("" + player_data.getString("friend_points_gained"));
                                    playerModel.setIsCompleted("0");
                                    playerModel.setPointsgained("0");

                                } else {
                                    second_friend_points.setText(player_data.getString("friend_points_gained") + " " + LanguageConstants.point_gained);
                                    playerModel.setIsCompleted("1");
                                    playerModel.setPointsgained(player_data.getString("friend_points_gained"));
                                }

                                second_friend_progress.setProgress(Integer.parseInt(player_data.getString("friend_right_answer")));
                                second_friend_score.setText(player_data.getString("friend_right_answer") +"/"+ total_question);
                                playerModel.setRightCount(player_data.getString("friend_right_answer"));
                                playerModel.setWrongCount(player_data.getString("friend_wrong_answer"));
                                second_friend_progress.setProgress(Integer.parseInt(player_data.getString("friend_right_answer")));
                            }
                            player_list_data.add(playerModel);

                        } else if (l == 2) {
                            // Same rules again for the third row, whose layout was made visible in
                            // the row loop.
                            PlayerModel playerModel = new PlayerModel();

                            if (player_data.getString("abort_status").equals("1")) {

                                playerModel.setIsAborted("1");
                                playerModel.setPlayerId(friend_list_data.get(l).getId());
                                third_friend_points.setText("");
                                playerModel.setIsCompleted("1");
                                playerModel.setPointsgained("0");
                                third_friend_progress.setProgress(0);
                                third_friend_score.setText(LanguageConstants.aborted);
                                playerModel.setRightCount(0 + "");
                                playerModel.setWrongCount(0 + "");
                                third_friend_progress.setProgress(0);
                            } else {
                                playerModel.setIsAborted("0");
                                playerModel.setPlayerId(friend_list_data.get(l).getId());
                                if (player_data.getString("friend_points_gained").equals("waiting")) {
                                    third_friend_points.setText("" + player_data.getString("friend_points_gained"));
                                    playerModel.setIsCompleted("0");
                                    playerModel.setPointsgained("0");
                                } else {
                                    third_friend_points.setText(player_data.getString("friend_points_gained") + " " + LanguageConstants.point_gained);
                                    playerModel.setIsCompleted("1");
                                    playerModel.setPointsgained(player_data.getString("friend_points_gained"));
                                }

                                third_friend_score.setText(player_data.getString("friend_right_answer") +"/"+ total_question);
                                third_friend_progress.setProgress(Integer.parseInt(player_data.getString("friend_right_answer")));
                                playerModel.setRightCount(player_data.getString("friend_right_answer"));
                                playerModel.setWrongCount(player_data.getString("friend_wrong_answer"));
                                third_friend_progress.setProgress(Integer.parseInt(player_data.getString("friend_right_answer")));

                            }
                            player_list_data.add(playerModel);

                        }

                    }

                }
            }

            // Derives the two flags from the models just built; any non-aborted player clears
            // allFriendAborted and any not-completed player clears showResult.
            for (int i = 0; i < player_list_data.size(); i++) {

                if (player_list_data.get(i).getIsAborted().equals("0")) {
                    allFriendAborted = false;
                }

                // ScoreUpdateTask resets and recomputes this flag before ranking, so its value
                // here is overwritten there.
                if (player_list_data.get(i).getIsCompleted().equals("0")) {
                    showResult = false;
                }
            }
            // A pending result shows the pending image. Otherwise the checks run in order:
            // everyone aborted, only the friends aborted (a win), server challenge_status "1" with
            // the user still in (a win), and any other case is a loss.
            if (notPendingResult) {
                // Both flags true means no one completed the quiz, so the aborted status is shown
                // with no sound.
                if (allFriendAborted && userAborted) {
                    mStatus.setText(LanguageConstants.aborted);
                    image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.abort));

                } else if (allFriendAborted) {
                    // With every friend aborted and the user still in, the user wins by default;
                    // an empty player list also reaches this branch.
                    mStatus.setText(LanguageConstants.challenge_won);
                    image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.won));
                    image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.won));
                    mPlayer = MediaPlayer.create(MultiPlayerChallengeResultActivity.this, R.raw.game_won);
                    mPlayer.setLooping(true);
                    mPlayer.start();
                } else if (!userAborted && challengeStatus.equals("1")) {
                    // challenge_status "1" from the server counts as a win here, without comparing
                    // scores locally.
                    mStatus.setText(LanguageConstants.challenge_won);
                    image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.won));

                    mPlayer = MediaPlayer.create(MultiPlayerChallengeResultActivity.this, R.raw.game_won);
                    mPlayer.setLooping(true);
                    mPlayer.start();
                } else {

                    // Covers a non-"1" challenge_status with the result no longer pending, and an
                    // aborted user facing at least one friend who did not abort.
                    userLost();
                }
            } else {
                // Used while any non-aborted friend's points are still "waiting"; live socket
                // updates may settle the result later.
                mStatus.setText(LanguageConstants.result_pending);
                image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.result_pending));
            }


            // Started only when every step above succeeded, since any earlier exception jumps to
            // the catch.
            UnlockAchievement unlockAchievement = new UnlockAchievement();
            unlockAchievement.execute();


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Back runs the normal back navigation; info opens the points and badges dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_btn_back: {
                onBackPressed();
                break;
            }
            case R.id.img_btn_info: {
                showInfoDialog();
                break;
            }
        }
    }


    /**
     * Builds and shows the achievement dialog, picking a badge image from the point total and
     * offering a text share.
     */
    private void showAchievementDialog(final Achievement achievement) {
        // The app name is looked up twice through StaticUtilCommon to fill both places in the
        // share text.
        final String share_message = "Hey there! I am using Quizwise " + StaticUtilCommon.GetAppName(MultiPlayerChallengeResultActivity.this, PPUConstants.APPLICATION_CODE) +
                " to take quiz and check my preparation for Exams. Download “" + StaticUtilCommon.GetAppName(MultiPlayerChallengeResultActivity.this,
                PPUConstants.APPLICATION_CODE) + "” to take quiz and assess your preparation level against your peers";
        // Uses a local Dialog, separate from the activity's dialog field, so it does not replace
        // the info or loader dialog.
        final Dialog dialog = new Dialog(MultiPlayerChallengeResultActivity.this, R.style.Instruction_Dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setContentView(LayoutInflater.from(MultiPlayerChallengeResultActivity.this).inflate(R.layout.dialog_achievement_unlocked, null));

        TextView ok = dialog.findViewById(R.id.ok);
        TextView share = dialog.findViewById(R.id.share);
        TextView achievement_points = dialog.findViewById(R.id.achievement_points);
        TextView achievement_name = dialog.findViewById(R.id.achievement_name);
        ImageView achievement_image = dialog.findViewById(R.id.img_achievement_image);

         // getAchievement_points must be numeric; a non-number throws, and UnlockAchievement's
         // catch then drops the dialog.
         int points=Integer.parseInt(achievement.getAchievement_points());

        // Bands are 1-100, 101-500, 501-1000, 1001-2500 and 2501-5000; for example 750 falls in
        // 501-1000. Zero, negative and anything above 5000 all use the final image.
        if(points>0 && points<=100){
            achievement_image.setImageDrawable(getResources().getDrawable(R.drawable.nd_ic_proficienti));
        }
        else if(points>100 && points<=500)
        {
            achievement_image.setImageDrawable(getResources().getDrawable(R.drawable.enthusiasti));
        }
        else if(points>500 && points<=1000)
        {
            achievement_image.setImageDrawable(getResources().getDrawable(R.drawable.geeki));
        }
        else if(points>1000 && points<=2500)
        {
            achievement_image.setImageDrawable(getResources().getDrawable(R.drawable.nd_img_knowi));
        }
        else if(points>2500 && points<=5000)
        {
            achievement_image.setImageDrawable(getResources().getDrawable(R.drawable.experti));
        }
        else

        {
            achievement_image.setImageDrawable(getResources().getDrawable(R.drawable.nd_ic_novice));
        }




        achievement_points.setText(LanguageConstants.total_points + achievement.getAchievement_points() != null ? achievement.getAchievement_points() : "0");
        // A null achievement name shows as "".
        achievement_name.setText(achievement.getAchievement_name() != null ? achievement.getAchievement_name() : "");


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The dialog is dismissed before the share chooser opens.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                share(share_message);
            }
        });

        dialog.show();
    }

    /**
     * Opens a plain-text ACTION_SEND chooser; a failure to start it is caught and logged.
     */
    private void share(String share_message) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, share_message);
            startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only logs the server's login reply; nothing on this screen depends on it.
     */
    private Emitter.Listener onLogin = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.d(TAG,"server_res login "+ args[0]);

        }
    };

    /**
     * Receives a friend's answer update and hands its first argument to ScoreUpdateTask, which
     * expects a JSONObject; a cast failure in the task's constructor is caught here.
     */
    private Emitter.Listener onStatusUpdate = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {

                Log.d(TAG,"server_res ans update "+ args[0]);
                // Each event starts a new task, so several updates can be in flight when friends
                // answer quickly.
                new ScoreUpdateTask(args[0]).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Applies one friend's live update to player_list_data in the background, then re-ranks the
     * user and redraws the friend rows.
     */
    private class ScoreUpdateTask extends AsyncTask<Void, Void, Score> {
        JSONObject jsonObject;

        /**
         * The cast to JSONObject happens here, on the socket's calling thread, before the task
         * runs.
         */
        private ScoreUpdateTask(Object updatedScoreString) {
            this.jsonObject = (JSONObject) updatedScoreString;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Records the payload into a Score and updates the PlayerModel whose id equals the
         * payload's user_id. A missing "abort" key, or a non-numeric right or wrong count, throws
         * and is caught, so the model is then left as it was; the Score is still returned and is
         * never null.
         */
        @Override
        protected Score doInBackground(Void... voids) {
            Score score = new Score();
            try {


                JSONObject jsonObj = jsonObject;
                if (jsonObject != null) {
                    // optString and optInt yield "" and 0 for missing keys instead of throwing.
                    String rightScore = jsonObj.optString("right_count");
                    int answerstatus = jsonObj.optInt("answer_status");
                    String setId = jsonObj.optString("set_id");
                    String challengeId = jsonObj.optString("challenge_id");
                    score.setFriendId(jsonObj.optString("user_id"));
                    score.setFriendScore(rightScore);
                    score.setFriendAnswerStatus(answerstatus);
                    score.setFriendsQuestionNumber("");
                    score.setSetId(setId);
                    score.setChallengeId(challengeId);
                    score.setAbortStatus(jsonObj.optString("abort"));

                    // getString here throws when "abort" is missing, unlike the opt reads above.
                    if(jsonObject.getString("abort").equals("1")){

                        // An abort marks the friend completed with zero right answers and every
                        // question counted wrong, for example 0 right and 10 wrong out of 10.
                        for (int l = 0; l < player_list_data.size(); l++) {

                            if (player_list_data.get(l).getPlayerId().equals(jsonObj.optString("user_id"))) {

                                player_list_data.get(l).setIsAborted("1");
                                player_list_data.get(l).setIsCompleted("1");
                                player_list_data.get(l).setWrongCount(total_question+"");
                                player_list_data.get(l).setRightCount(0+"");
                            }
                        }

                    }else{
                        // A friend is complete when right plus wrong equals the question count;
                        // for example 6 right and 4 wrong out of 10 completes, while 6 and 3 does
                        // not.
                        if((Integer.parseInt(jsonObj.optString("right_count"))+Integer.parseInt(jsonObj.optString("wrong_count")))==total_question){
                            for (int l = 0; l < player_list_data.size(); l++) {
                                if (player_list_data.get(l).getPlayerId().equals(jsonObj.optString("user_id"))) {
                                    player_list_data.get(l).setIsCompleted("1");
                                    player_list_data.get(l).setIsAborted("0");
                                    player_list_data.get(l).setWrongCount(jsonObj.optString("wrong_count"));
                                    player_list_data.get(l).setRightCount(jsonObj.optString("right_count"));
                                }
                            }
                        }else{
                            // Not all questions answered yet, so the friend stays in progress with
                            // the latest counts, which keeps showResult false.
                            for (int l = 0; l < player_list_data.size(); l++) {
                                if (player_list_data.get(l).getPlayerId().equals(jsonObj.optString("user_id"))) {
                                    player_list_data.get(l).setIsAborted("0");
                                    player_list_data.get(l).setIsCompleted("0");
                                    player_list_data.get(l).setWrongCount(jsonObj.optString("wrong_count"));
                                    player_list_data.get(l).setRightCount(jsonObj.optString("right_count"));
                                }
                            }
                        }

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always a fresh Score, so onPostExecute's non-null check passes.
            return score;
        }

        /**
         * Recomputes the flags, settles the outcome once every player is completed or aborted, and
         * then redraws every friend row from player_list_data.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        protected void onPostExecute(Score friendScore) {
            super.onPostExecute(friendScore);
            try {
                // Both flags are reset before the loop so they reflect only the current models,
                // not earlier runs.
                showResult = true;
                allFriendAborted = true;
                for (int i = 0; i < player_list_data.size(); i++) {

                    if (player_list_data.get(i).getIsAborted().equals("0")) {
                        allFriendAborted = false;
                    }

                    if (player_list_data.get(i).getIsCompleted().equals("0")) {
                        showResult = false;
                    }
                }


                // When the result is settled, a win needs the user's count to reach the highest
                // count among non-aborted players; ties win. For example the user's 7 against
                // friends' 7 and 5 gives a max of 7 and a win.
                if (showResult) {
                    int maxRequiredScore = 0;
                    ArrayList<Integer> otherFriendsScore = new ArrayList<>();

                    for (PlayerModel player : player_list_data) {

                        // Aborted players take no part in the max or in the rank.
                        if (player.getIsAborted().equals("0")) {

                            // Ids are compared as integers, so a non-numeric player id or uId
                            // throws and the catch skips the rest of the update.
                            if (Integer.parseInt(player.getPlayerId()) != Integer.parseInt(uId)) {

                                otherFriendsScore.add(Integer.parseInt(player.getRightCount()));
                                StaticUtilCommon.printLog("val",player.getRightCount());
                            }

                            // The max starts at 0, so when every friend aborted, the user wins
                            // with any count, zero included.
                            if (Integer.parseInt(player.getRightCount()) > maxRequiredScore) {
                                maxRequiredScore = Integer.parseInt(player.getRightCount());
                            }
                        }

                    }
                    StaticUtilCommon.printLog("max",maxRequiredScore+"    myRC    "+myRightCount);
                    // A new looping win sound is created on each settled update that reaches this
                    // branch.
                    if (myRightCount >= maxRequiredScore && !userAborted) {
                        mStatus.setText(LanguageConstants.challenge_won);
                        image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.won));
                        mPlayer = MediaPlayer.create(MultiPlayerChallengeResultActivity.this, R.raw.game_won);
                        mPlayer.setLooping(true);
                        mPlayer.start();
                    } else if(userAborted && allFriendAborted) {
                        // Every player, the user included, aborted.
                        mStatus.setText(LanguageConstants.all_aborted);
                        image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.abort));
                    }else{
                        // Rank is 1 plus the number of friends with a strictly higher count. For
                        // example the user's 5 against 8, 6 and 3 gives rank 3, which is not last
                        // of four, so third place shows; against only 8 and 6 it gives rank 3 out
                        // of three, which is a loss.
                        if(!userAborted){

                            // rank = 1 + number of friends with a higher right count
                            int myRank=1;

                            for(int l:otherFriendsScore){

                                if(myRightCount<l){
                                    myRank++;
                                }

                            }
                            // Last place is checked first, so with one friend a rank of 2 shows a
                            // loss rather than second place.
                            if(myRank==otherFriendsScore.size()+1){
                                userLost();
                            }else if(myRank==2){
                                mStatus.setText(LanguageConstants.challenge_second_place);
                                image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.lose));
                            }else if(myRank==3){
                                mStatus.setText(LanguageConstants.challenge_third_place);
                                image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.lose));
                            }
                        }else{
                            userLost();
                        }
                    }


                }




                // Redraws each row from the models; points come from the stored points value,
                // which this task does not change.
                if (friendScore != null) {

                    for (int i = 0; i < friend_list_data.size(); i++) {
                        for (int l = 0; l < player_list_data.size(); l++) {



                            // Row i belongs to the friend at position i in friend_list_data,
                            // matched to its model by id.
                            if (friend_list_data.get(i).getId().equals(player_list_data.get(l).getPlayerId())) {

                                if (i == 0) {
                                    PlayerModel playerModel = player_list_data.get(l);

                                    // An aborted friend's row shows blank points, an empty bar and
                                    // the aborted label.
                                    if (playerModel.getIsAborted().equals("1")) {

                                        mFriendsPoints.setText("");
                                        mFriendsProgressBar.setProgress(0);

                                        mFriendsScore.setText(LanguageConstants.aborted);
                                    } else {

                                        // Non-aborted rows show stored points, the bar at the
                                        // right count, and "right/total"; a non-numeric count
                                        // throws into the catch.
                                        mFriendsPoints.setText(playerModel.getPointsgained() + " " + LanguageConstants.point_gained);
                                        mFriendsProgressBar.setProgress(Integer.parseInt(playerModel.getRightCount()));
                                        mFriendsScore.setText(playerModel.getRightCount() +"/"+total_question);

                                    }

                                } else if (i == 1) {

                                    PlayerModel playerModel = player_list_data.get(l);

                                    if (playerModel.getIsAborted().equals("1")) {

                                        second_friend_points.setText("");
                                        second_friend_progress.setProgress(0);

                                        second_friend_score.setText(LanguageConstants.aborted);
                                    } else {

                                        second_friend_points.setText(playerModel.getPointsgained() + " " + LanguageConstants.point_gained);
                                        second_friend_progress.setProgress(Integer.parseInt(playerModel.getRightCount()));
                                        second_friend_score.setText(playerModel.getRightCount()+"/"+total_question);

                                    }

                                } else if (i == 2) {

                                    PlayerModel playerModel = player_list_data.get(l);

                                    if (playerModel.getIsAborted().equals("1")) {

                                        third_friend_points.setText("");
                                        third_friend_progress.setProgress(0);

                                        third_friend_score.setText(LanguageConstants.aborted);
                                    } else {

                                        third_friend_points.setText(playerModel.getPointsgained() + " " + LanguageConstants.point_gained);
                                        third_friend_progress.setProgress(Integer.parseInt(playerModel.getRightCount()));
                                        third_friend_score.setText(playerModel.getRightCount()+"/"+total_question);

                                    }

                                }
                            }


                        }
                    }


                }



            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Fetches the user's achievement once from the server, with a loader shown, and shows the
     * achievement dialog when points come back.
     */
    private class UnlockAchievement extends AsyncTask<Void, Void, Achievement> {
        Dialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader is stored in the activity's dialog field, and onPostExecute hides
            // whatever that field holds.
            dialog = UtilCommon.showProgressLoader(MultiPlayerChallengeResultActivity.this);
        }

        @Override
        protected Achievement doInBackground(Void... param) {
            Achievement achievement = new Achievement();

            try {

                // Colon-joined action, user, board, class, API key and salt values, hashed to form
                // the checksum; the salt goes only into the hash, not the URL.
                String actionString = "achievement" + ":" + uId + ":" + boardId + ":" + classId + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
                String checkSum = WebUtils.getMD5EncryptedString(actionString);
                Log.e(TAG, "checksum " + checkSum);


                // The query repeats the same values as the checksum input, apart from the salt,
                // and adds the checksum itself.
                String url = PPUConstants.fetchPrefixDomainName(MultiPlayerChallengeResultActivity.this) + "api/v1.1/quizquestionlist?action="
                        + "achievement" + "&user_id=" + uId + "&board_id=" + boardId + "&class_id=" + classId + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checkSum;

                Log.d(TAG, "url " + url);


                // A failed request is caught and logged, and the empty Achievement created above
                // is returned.
                achievement = new HttpConnector(url).fetchUserAchievement(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Never null, since the empty Achievement stands in when the request fails.
            return achievement;
        }

        @Override
        protected void onPostExecute(Achievement achievement) {
            super.onPostExecute(achievement);
            try {

                // The loader is hidden before the dialog check, so it closes whether or not an
                // achievement came back.
                UtilCommon.hideProgressLoader(dialog);

                // An empty or missing points value means no achievement, so no dialog appears.
                if (achievement != null && (achievement.getAchievement_points() != null && !achievement.getAchievement_points().isEmpty())) {
                    showAchievementDialog(achievement);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * When a sound player exists but is not playing, it is replaced with the looping challenge
     * sound, for example after onStop stopped a win sound or after the single-play loss sound
     * ended.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // No sound starts when no outcome sound was ever created, because mPlayer is then still
        // null.
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer = MediaPlayer.create(MultiPlayerChallengeResultActivity.this, R.raw.start_challng);
            mPlayer.setLooping(true);
            mPlayer.start();

        }
    }

    /**
     * Stops the current sound, removes both socket listeners and disconnects; failures are caught
     * and logged.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {

            if (mPlayer != null) {
                mPlayer.stop();

            }
            if (mPlayer != null) {
                mPlayer.stop();
            }

            // Listeners are registered only in initView, so once this screen is stopped it
            // receives no further send_ans updates.
            mSocket.off("send_ans", onStatusUpdate);
            mSocket.off("login_status", onLogin);
            mSocket.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the points and badges information dialog, using a tablet style on tablets, with every
     * label filled from LanguageConstants.
     */
    private void showInfoDialog() {

        // The dialog is stored in the shared dialog field, replacing whatever it held.
        if (Device_info.isTablet(MultiPlayerChallengeResultActivity.this)) {
            dialog = new Dialog(MultiPlayerChallengeResultActivity.this, R.style.Instruction_Dialog_tab2);


        } else {
            dialog = new Dialog(MultiPlayerChallengeResultActivity.this, R.style.Instruction_Dialog);
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View v = LayoutInflater.from(MultiPlayerChallengeResultActivity.this).inflate(R.layout.layout_dialog_info_quiz, null);
        dialog.setContentView(v);

        TextView okay = v.findViewById(R.id.okay);
        TextView share = v.findViewById(R.id.share);

        TextView earn_points_info = v.findViewById(R.id.earn_points_info);

        TextView points = v.findViewById(R.id.points);
        TextView points2 = v.findViewById(R.id.points2);
        TextView points1 = v.findViewById(R.id.points1);

        TextView points3 = v.findViewById(R.id.points3);
        TextView points4 = v.findViewById(R.id.points4);
        TextView points5 = v.findViewById(R.id.points5);
        TextView earn_badges_info = v.findViewById(R.id.earn_badges_info);


        TextView textInformation = v.findViewById(R.id.textInformation);

        // The intro sentence joins the same localized pieces that are also set on their own text
        // views.
        earn_points_info.setText(LanguageConstants.for_every_quiz_you_take_you_will_earn + " " + LanguageConstants.points_cap + " " + LanguageConstants.on_below + LanguageConstants.on_below_mentiobed_criteria);
        points.setText(LanguageConstants.points_cap);
        points1.setText(LanguageConstants.on_below);
        points2.setText(LanguageConstants.on_below_mentiobed_criteria);

        earn_badges_info.setText(LanguageConstants.you_can_earn + " " + LanguageConstants.badges + " " + LanguageConstants.as_per_below_mentioned + " " + LanguageConstants.criteria_for_quiz);
        points3.setText(LanguageConstants.badges);
        points4.setText(LanguageConstants.as_per_below_mentioned);
        points5.setText(LanguageConstants.criteria_for_quiz);

        TextView five_points_percentage = v.findViewById(R.id.five_points_percentage);
        TextView five_points = v.findViewById(R.id.five_points);
        TextView four_points_percentage = v.findViewById(R.id.four_points_percentage);
        TextView four_points = v.findViewById(R.id.four_points);

        TextView three_points_percentage = v.findViewById(R.id.three_points_percentage);
        TextView three_points = v.findViewById(R.id.three_points);

        TextView two_points_percentage = v.findViewById(R.id.two_points_percentage);
        TextView two_points = v.findViewById(R.id.two_points);

        TextView one_points_percentage = v.findViewById(R.id.one_points_percentage);
        TextView one_points = v.findViewById(R.id.one_points);

        TextView zero_points_percentage = v.findViewById(R.id.zero_points_percentage);
        TextView zero_points = v.findViewById(R.id.zero_points);
        TextView default_txt = v.findViewById(R.id.default_txt);
        TextView novice_txt = v.findViewById(R.id.novice_txt);

        TextView proficient_point = v.findViewById(R.id.proficient_point);
        TextView proficient_txt = v.findViewById(R.id.proficient_txt);

        TextView enthusiast_point = v.findViewById(R.id.enthusiast_point);
        TextView enthusiast_txt = v.findViewById(R.id.enthusiast_txt);

        TextView geek_points = v.findViewById(R.id.geek_points);
        TextView geek_points_txt = v.findViewById(R.id.geek_points_txt);

        TextView know_it_all_points = v.findViewById(R.id.know_it_all_points);
        TextView know_it_all_txt = v.findViewById(R.id.know_it_all_txt);

        TextView expert_point = v.findViewById(R.id.expert_point);
        TextView expert_txt = v.findViewById(R.id.expert_txt);

        textInformation.setText(LanguageConstants.information);
        five_points_percentage.setText(LanguageConstants.five_points_percentage);
        five_points.setText(LanguageConstants.five_points + " " + LanguageConstants.points_cap);
        four_points_percentage.setText(LanguageConstants.four_points_percentage);
        four_points.setText(LanguageConstants.four_points + " " + LanguageConstants.points_cap);
        three_points_percentage.setText(LanguageConstants.three_points_percentage);
        three_points.setText(LanguageConstants.three_points + " " + LanguageConstants.points_cap);
        two_points_percentage.setText(LanguageConstants.two_points_percentage);
        two_points.setText(LanguageConstants.two_points + " " + LanguageConstants.points_cap);
        one_points_percentage.setText(LanguageConstants.one_points_percentage);
        one_points.setText(LanguageConstants.one_points + " " + LanguageConstants.points_cap);
        zero_points_percentage.setText(LanguageConstants.zero_points_percentage);
        zero_points.setText(LanguageConstants.zero_points + " " + LanguageConstants.points_cap);

        expert_txt.setText(LanguageConstants.expert_txt);
        expert_point.setText(LanguageConstants.expert_point + " " + LanguageConstants.points_cap);

        default_txt.setText(LanguageConstants.default_txt);
        know_it_all_txt.setText(LanguageConstants.know_it_all_txt);

        novice_txt.setText(LanguageConstants.novice);
        proficient_point.setText(LanguageConstants.proficient_point + " " + LanguageConstants.points_cap);
        proficient_txt.setText(LanguageConstants.proficient_txt);

        know_it_all_points.setText(LanguageConstants.know_it_all_points + " " + LanguageConstants.points_cap);
        enthusiast_point.setText(LanguageConstants.enthusiast_point + " " + LanguageConstants.points_cap);
        enthusiast_txt.setText(LanguageConstants.enthusiast_txt);

        // The geek threshold text is built from a literal "1000" rather than a LanguageConstants
        // value.
        geek_points.setText("1000" + " " + LanguageConstants.points_cap);
        geek_points_txt.setText(LanguageConstants.geek_points_txt);

        okay.setText(LanguageConstants.ok);
        // Back presses and outside taps do not close it; only the okay or share buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilCommon.dismissDialog(dialog);
            }
        });
        // The share button here only dismisses the dialog.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilCommon.dismissDialog(dialog);
            }
        });
        // Shown through UtilCommon's helper, which also handles dismissing it from the buttons.
        utilCommon.showDialog(dialog);
    }


    /**
     * Shows the loss text and image and plays the loss sound; it is used by both the first outcome
     * and the live ranking.
     */
    private void userLost() {
        mStatus.setText(LanguageConstants.challenge_lose);
        image_result_acc.setImageDrawable(getResources().getDrawable(R.drawable.lose));
        mPlayer = MediaPlayer.create(MultiPlayerChallengeResultActivity.this, R.raw.user_lost_game);
        // The loss sound is not looped, so onResume may replace it with the looping challenge
        // sound once it ends.
        mPlayer.start();
    }

}
