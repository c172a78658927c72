/*
 * Shows the signed-in user's friend list and lets them challenge selected friends, ask the server
 * for a random online player, or open the invite screen. onCreateView calls initView first, which
 * reads the stored user ids and starts FetchFriendList; that task loads the list online or from
 * offline data and switches between the list and the no-friends layout. After initView, the
 * fragment connects the app's socket and announces the user online. The random-player button emits
 * a request whose reply, handled by onRandomPlayerRecieved, opens ChallengeActivity. onStop
 * removes both socket listeners and disconnects.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.challengefriends.activity.ChallengeActivity;
import com.Mivinex.neetaiimspreparation.challengefriends.adapter.MyFriendsListAdapter;
import com.Mivinex.neetaiimspreparation.challengefriends.model.FriendListResponse;
import com.Mivinex.neetaiimspreparation.challengefriends.model.FriendModel;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.referfriend.ReferFriendActivity;
import com.Mivinex.neetaiimspreparation.utility.ApplicationMain;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the play, random player and invite buttons itself.
 */
public class MyFriendsFragment extends Fragment implements View.OnClickListener {
    RecyclerView friendsListRecyclerView;
    ImageView mInviteFriendButton;

    Button btnRandomPlayer;
    LinearLayout linear_nofriends;
    FrameLayout frame_btnplay;
    Dialog dialog;
    TextView we_reommend,no_friends_text;
    private MyFriendsListAdapter adapter;
    private Context context;
    /**
     * Set only when a non-empty friend list arrives, so it stays "" otherwise; passed to
     * ChallengeActivity by the play button.
     */
    private String user_total_points="";

    public MyFriendsFragment() {
        // Required empty public constructor
    }

    /**
     * Filled from shared preferences in initView, defaulting to "" when a key is missing; used in
     * the checksum, the request URL and both socket payloads.
     */
    private String boardId = "",classId = "",uId = "",userName = "";
    /**
     * Socket held by ApplicationMain; it is reconnected on view creation and on each random-player
     * click, and disconnected in onStop.
     */
    private Socket mSocket;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        // Stored for early use; initView later replaces it with getActivity().
        this.context = context;
        super.onAttach(context);
    }

    Button btnStartPlay;

    /**
     * Last parsed random-player reply. It is set to null on each random-player click and read by
     * the 3-second check in onClick.
     */
    private JSONObject jsonObjectFiend = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mMainView = inflater.inflate(R.layout.nd_fragment_my_friends_layout, container, false);


        friendsListRecyclerView = mMainView.findViewById(R.id.friends_list);
        mInviteFriendButton = (ImageView) mMainView.findViewById(R.id.invite_friend_button);
        btnRandomPlayer = mMainView.findViewById(R.id.btn_random_player);

        linear_nofriends = (LinearLayout) mMainView.findViewById(R.id.linear_nofriends);
        btnStartPlay = mMainView.findViewById(R.id.btn_play);
        frame_btnplay=mMainView.findViewById(R.id.frame_btnplay);
        btnRandomPlayer.setText(LanguageConstants.challenge_random_player);
        btnStartPlay.setText(LanguageConstants.challenge);
        no_friends_text = mMainView.findViewById(R.id.no_friends_text);
        no_friends_text.setText(LanguageConstants.no_friends_text);

        we_reommend=mMainView.findViewById(R.id.we_reommend);
        we_reommend.setText(LanguageConstants.we_reommend);

        // Must run before the socket block below, because it loads uId and userName; running it
        // later would send "" for both in the loginonline payload.
        initView();

        // Without an attached activity, no socket is fetched and mSocket stays null; onStop
        // catches the resulting exception.
        if (getActivity()!=null){
            mSocket = ((ApplicationMain)getActivity().getApplication()).getSocket();
            mSocket.connect();
            mSocket.on("login_online_status", onLogin);
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("user_id",uId);
                jsonObject.put("user_name",userName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSocket.emit("loginonline",jsonObject);
        }


        return mMainView;
    }

    /**
     * Only prints the first argument to standard output; the login status reply drives nothing
     * else.
     */
    private Emitter.Listener onLogin =new Emitter.Listener() {
        @Override
        public void call(Object... args) {
             System.out.print(args[0]);
        }
    };

    /**
     * Parses the first argument's string form as JSON and stores it in jsonObjectFiend before
     * reading any field. The delayed check in onClick therefore sees a status of "1" even when a
     * later field such as user_photo is missing and its JSONException stops the launch.
     */
    private Emitter.Listener onRandomPlayerRecieved = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {
            System.out.print(args[0]);

            try {
                jsonObjectFiend = new JSONObject(args[0].toString());

                // Status is compared as the string "1"; any other value starts nothing and leaves
                // the delayed toast to report it. A missing status key throws and is caught below.
                if (jsonObjectFiend.getString("status").equals("1")) {
                    FriendModel model = new FriendModel();
                    model.setName(jsonObjectFiend.getString("name"));
                    model.setId(jsonObjectFiend.getString("user_id"));

                    model.setTotal_points(jsonObjectFiend.getString("total_points"));

                    model.setUser_photo(jsonObjectFiend.getString("user_photo"));

                    Intent intent = new Intent(context, ChallengeActivity.class);

                    intent.putExtra(PPUConstants.FRIEND, model);
                    // Sends the opponent's total_points under the key that the play button uses
                    // for the user's own points.
                    intent.putExtra(PPUConstants.USER_TOTAL_POINTS,jsonObjectFiend.getString("total_points"));
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    private void initView() {
        // Every read below uses an empty-string default, so a missing id yields "" rather than
        // null.
        context = getActivity();
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        boardId = sharedPreferences.getString(PPUConstants.USER_BOARD_ID,"");
        classId = sharedPreferences.getString(PPUConstants.USER_CLASS_ID,"");
        uId = sharedPreferences.getString(PPUConstants.USERID,"");
        userName = sharedPreferences.getString(PPUConstants.USERNAME,"");


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        friendsListRecyclerView.setLayoutManager(linearLayoutManager);
        // Lets the list scroll together with its parent instead of on its own.
        friendsListRecyclerView.setNestedScrollingEnabled(false);

        mInviteFriendButton.setOnClickListener(this);
        btnRandomPlayer.setOnClickListener(this);
        btnStartPlay.setOnClickListener(this);

        // The friend list is requested again each time the view is created.
        new FetchFriendList().execute();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loads the friend list off the main thread. fromData records the source: 0 for network, 1 for
     * offline. It is set in doInBackground and read in onPostExecute.
     */
    private class FetchFriendList extends AsyncTask<Void, Void, FriendListResponse> {
        int fromData=0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Kept in the fragment field so onPostExecute can hide the same loader.
            dialog = UtilCommon.showProgressLoader(getActivity());
        }

        @Override
        protected FriendListResponse doInBackground(Void... params) {

            FriendListResponse friendList = null;

            // MD5 of the action, uId, boardId, classId, API key and salt joined by colons. With
            // uId "42", boardId "3" and classId "11", the input starts "friend_list:42:3:11:". The
            // salt goes into the hash but not into the URL.
            String checksum = WebUtils.getMD5EncryptedString("friend_list" + ":" + uId + ":" + boardId + ":" + classId + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
            String urlString = PPUConstants.fetchPrefixDomainName(context)+"api/v1.1/quizquestionlist" + "?action=friend_list" + "&user_id=" + uId + "&board_id=" + boardId + "&class_id=" + classId + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checksum;
            HttpConnector httpConnector = new HttpConnector(urlString);
            // Connectivity decides the source: online it calls the friend_list endpoint, offline
            // it reads the local copy through fetchFriendListoffLine.
            if (CheckConnection.checkingMyNetworkConncetion(context)) {
                fromData=0;
                friendList = httpConnector.fetchFriendList(context, urlString);
            } else {
                fromData=1;
                friendList = httpConnector.fetchFriendListoffLine(context);
            }

            // Logs the URL after the fetch in both cases, even though the offline path does not
            // use it.
            StaticUtilCommon.printLog("get_friend_list", urlString);
            return friendList;
        }

        @Override
        protected void onPostExecute(FriendListResponse friendList) {
            super.onPostExecute(friendList);
            SharedPreferences samplePref = context.getSharedPreferences("permissionStatus", Activity.MODE_PRIVATE);
            // Read from the "permissionStatus" preferences, not from SharedPrefrences.
            String syncDate = samplePref.getString("syncDate", "");
            // Shown only for offline data with a stored sync date. With syncDate "12-05", the
            // toast reads the prefix, then "12-05", then the trailing text.
            if(fromData==1 && syncDate!=null && syncDate.length()>0) {
                Toast.makeText(context, LanguageConstants.data_available_is_of_last+syncDate + LanguageConstants.date_dot, Toast.LENGTH_SHORT).show();
            }
            // Hidden before any view changes, whatever the result.
            UtilCommon.hideProgressLoader(dialog);
            if (friendList != null) {
                // Points are saved even when the friend list itself is empty.
                if (friendList.getUser_total_points() != null) {
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                    editor.putString(PPUConstants.USER_TOTAL_POINTS, friendList.getUser_total_points());
                    editor.commit();
                }

                if (friendList.getFriendList() != null && friendList.getFriendList().size() > 0) {
                    user_total_points = friendList.getUser_total_points() != null ? friendList.getUser_total_points() : "";
                    // The adapter exists only when at least one friend was loaded. onClick relies
                    // on this to tell "no friends" apart from "none selected".
                    adapter = new MyFriendsListAdapter(context, friendList.getFriendList());
                    friendsListRecyclerView.setAdapter(adapter);
                    btnStartPlay.setVisibility(View.VISIBLE);
                    linear_nofriends.setVisibility(View.GONE);
                    btnRandomPlayer.setVisibility(View.VISIBLE);
                    frame_btnplay.setVisibility(View.VISIBLE);

                } else {
                    linear_nofriends.setVisibility(View.VISIBLE);
                    btnStartPlay.setVisibility(View.GONE);
                    frame_btnplay.setVisibility(View.GONE);
                }
            } else {
                linear_nofriends.setVisibility(View.VISIBLE);
                btnStartPlay.setVisibility(View.GONE);
                frame_btnplay.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {

            case R.id.btn_play :
                // A null adapter means no non-empty list was loaded, so the "no friends" toast is
                // shown instead.
                if (adapter != null) {
                    if (adapter.getSelectedSubjectList()!=null && adapter.getSelectedSubjectList().size() > 0) {
                        // Starting a challenge needs a live connection; offline, showMessage
                        // explains this.
                        if (CheckConnection.checkingMyNetworkConncetion(context)) {
                            // With exactly one selection, that friend travels in the intent. With
                            // two or more, no FRIEND extra is sent, and ChallengeActivity receives
                            // the list only through the singleton. Both branches use the type
                            // "multiple".
                            if (adapter.getSelectedSubjectList().size() == 1){
                                FriendModel friendModel = adapter.getSelectedSubjectList().get(0);
                                intent = new Intent(context, ChallengeActivity.class);
                                intent.putExtra(PPUConstants.FRIEND, friendModel);
                                intent.putExtra(PPUConstants.CHALLENGE_FRIEND_TYPE,"multiple");
                                intent.putExtra(PPUConstants.USER_TOTAL_POINTS,user_total_points);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            }else{
                                StaticUtilCommon.setFireBaseEvents("multi_player_start_quiz","when user selects more than one friend and clicks on challenge icon",MyFriendsFragment.this.getClass().getSimpleName(),"");
                                intent = new Intent(context, ChallengeActivity.class);
                                intent.putExtra(PPUConstants.CHALLENGE_FRIEND_TYPE,"multiple");
                                intent.putExtra(PPUConstants.USER_TOTAL_POINTS,user_total_points);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            }

                            // Stored after the intent is sent, in both branches, so the shared
                            // singleton holds the current selection.
                            Singleton.getInstance().selected_friend_list = adapter.getSelectedSubjectList();

                        } else {
                            showMessage();
                        }
                    } else {
                        Toast.makeText(context, LanguageConstants.please_select_atleast_one_friend, Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(context, LanguageConstants.you_do_not_have_any_friend, Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.btn_random_player:

                    StaticUtilCommon.setFireBaseEvents("random_player_start_quiz","when a user clicks on challenge random player and clicks on challenge frined",MyFriendsFragment.this.getClass().getSimpleName(),"");
                   try {
                       // Clearing the previous reply stops an old status "1" from hiding the "no
                       // one online" toast for this request.
                       jsonObjectFiend = null;
                       mSocket.connect();
                       // Registers the reply listener before emitting, so an immediate
                       // send_random_player event is handled.
                       mSocket.on("send_random_player",onRandomPlayerRecieved);
                       JSONObject jsonObject = new JSONObject();
                        jsonObject.put("user_id",uId);
                        jsonObject.put("user_name",userName);
                        mSocket.emit("random_player",jsonObject);
                   } catch (JSONException e) {
                       e.printStackTrace();
                   }
                   // No usable reply within 3 seconds means no random player is online
                   Handler handler = new Handler();
                   // Runs 3000 ms after the click on the main thread. Example: a reply with status
                   // "0" at 1 s shows the toast at 3 s; status "1" at 1 s starts ChallengeActivity
                   // with no toast. A reply that arrives after 3 s still starts the activity, but
                   // the toast has already shown.
                   handler.postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           try {
                               if (null == jsonObjectFiend || !jsonObjectFiend.getString("status").equals("1")) {
                                   Toast.makeText(context, LanguageConstants.you_do_not_have_any_friend_online, Toast.LENGTH_SHORT).show();
                               }
                           } catch (JSONException e) {
                               e.printStackTrace();
                           }

                       }
                   }, 3000L);


                break;
            case R.id.invite_friend_button:
                // Opens the invite screen without the slide transition used for challenges.
                context.startActivity(new Intent(context, ReferFriendActivity.class));
                break;
            default:
                break;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
         // Catches failures such as a null mSocket when onCreateView ran without an activity.
         try {
             mSocket.off("login_online_status",onLogin);
             mSocket.off("send_random_player",onRandomPlayerRecieved);
             // Disconnects the app's socket; it is connected again on the next onCreateView or
             // random-player click.
             mSocket.disconnect();
         } catch (Exception e) {
             e.printStackTrace();
         }
    }

    /**
     * Shown when a challenge is started without a connection; the dialog title is the app name,
     * and OK only dismisses it.
     */
    public void showMessage() {
        new AlertDialog.Builder(context)
                .setTitle(StaticUtilCommon.GetAppName(context, PPUConstants.APPLICATION_CODE))
                .setMessage(LanguageConstants.quiz_internet)
                .setPositiveButton(LanguageConstants.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
