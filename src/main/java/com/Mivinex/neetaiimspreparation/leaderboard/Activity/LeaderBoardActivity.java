/*
 * Shows a leaderboard screen. On creation it reads the user's board, class and user ids from
 * shared preferences, then either shows a quiz leaderboard passed in the launching intent or
 * downloads the mock test leaderboard with FetchLeaderboardData. That download runs off the UI
 * thread and stores the parsed list in the static modelLeaderboardList; back on the UI thread it
 * toggles the progress, message, container and menu views and swaps LeaderBoardFragment into
 * containe_frame. Fragments call back through the implemented interfaces to swap fragments,
 * refetch, or show or hide the rank list link. Connection and server failures switch to retry
 * layouts that restart the activity.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.neetaiimspreparation.Interface.FragmentReplaceInterface;
import com.Mivinex.neetaiimspreparation.Interface.NoInternetInterface;
import com.Mivinex.neetaiimspreparation.Interface.ServerNotRespondingInterface;
import com.Mivinex.neetaiimspreparation.Interface.VisibleAllListInterface;
import com.Mivinex.neetaiimspreparation.NoInternetListenerClass;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.customView.FloatButton.FloatingActionButton;
import com.Mivinex.neetaiimspreparation.customView.FloatButton.FloatingActionMenu;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.leaderboard.Fragments.LeaderBoardFragment;
import com.Mivinex.neetaiimspreparation.leaderboard.Fragments.LeaderboardFullListFragment;
import com.Mivinex.neetaiimspreparation.leaderboard.Fragments.LeaderboardQuizFragment;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelLeaderboardList;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizleaderboardSummary;
import com.Mivinex.neetaiimspreparation.tasks.GetQuizViewAllListData;
import com.Mivinex.neetaiimspreparation.tasks.Get_Quiz_Leaderboard_Data;
import com.Mivinex.neetaiimspreparation.utility.ApplicationMain;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

/**
 * Implements its own listener interfaces, so fragments and tasks that hold this activity can drive
 * its views; serverNotRespondingInterface below is this same instance.
 */
public class LeaderBoardActivity extends FragmentActivity implements VisibleAllListInterface, View.OnClickListener, FragmentReplaceInterface, NoInternetInterface, ServerNotRespondingInterface {

    private ProgressBar progressBar;
    private LinearLayout progress_layout;
    private TextView msg_txt;
    private FrameLayout containe_frame;
    private TextView view_all_list_txt;
    private FloatingActionMenu fam_more;
    private FloatingActionButton fab_rankpredictor, fab_collegepredictor;
    private SharedPreferences pref;
    private FrameLayout fl_fam;
    /**
     * Public static flag set true when back pops a fragment and false when the activity finishes
     * from SCREEN_CODE 9; this class only writes it.
     */
    public static boolean load_pager_fragment;
    /**
     * Static reference to the current activity, reassigned in each onCreate and used as the
     * Context for reading and writing preferences.
     */
    public static Context activity_context;
    /**
     * Intent action the broadcastReceiver listens for; a matching broadcast triggers a quiet
     * refetch.
     */
    private final String BROADCAST_ACTION = "Update_Leaderboard";
    private String board_id = "", class_id = "", user_id = "", mock_test_leaderboard_txt = "";
    /**
     * Never sent with this value: doInBackground clears it before building the checksum and URL.
     */
    private String service_id = "25864";
    private String class_name = "";
    /**
     * Public static state read by the rank list click handler: when which_fragment is "Quiz", the
     * quiz subject id and name select the full list to load. Back with SCREEN_CODE 9 clears
     * which_fragment.
     */
    public static String which_fragment = "", quiz_subject_id = "", quiz_subject_name = "";
    private ModelQuizleaderboardSummary modelQuizLeaderboardSummaryy = new ModelQuizleaderboardSummary();
    /**
     * Static so its parsed content outlives a single task; each FetchLeaderboardData run replaces
     * it with a fresh instance before parsing.
     */
    public static ModelLeaderboardList modelLeaderboardList = new ModelLeaderboardList();
    private Button tryAgainNoInternet, tryAgainServer;
    private View gifLayout, serverLayout;
    private ServerNotRespondingInterface serverNotRespondingInterface;
    private Context context = this;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are looked up before any branch below, because both the online and offline paths
        // change their visibility straight away.
        super.onCreate(savedInstanceState);
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(LeaderBoardActivity.this);
        new PreventScreenCapture(this);
        setContentView(R.layout.leaderboard_layout);
        // The cast works because context is this activity, which implements
        // ServerNotRespondingInterface; the background task calls through this field.
        serverNotRespondingInterface = (ServerNotRespondingInterface) context;
        tryAgainNoInternet = findViewById(R.id.tryAgain_button);
        tryAgainServer = findViewById(R.id.tryAgain_buttonServer);
        gifLayout = findViewById(R.id.gifLayout);
        serverLayout = findViewById(R.id.serverLayout);
        containe_frame = findViewById(R.id.containe_frame);
        view_all_list_txt = findViewById(R.id.view_all_list_txt);
        msg_txt = findViewById(R.id.msg_txt);
        progressBar = findViewById(R.id.progressBar);
        progress_layout = findViewById(R.id.progress_layout);
        fam_more = findViewById(R.id.fam_more);
        fab_rankpredictor = findViewById(R.id.fab_rankpredictor);
        fab_collegepredictor = findViewById(R.id.fab_collegepredictor);
        fl_fam = findViewById(R.id.fl_fam);
        fl_fam.setVisibility(View.GONE);
        fam_more.setVisibility(View.GONE);
        fab_rankpredictor.setOnClickListener(this);
        fab_collegepredictor.setOnClickListener(this);
        view_all_list_txt.setText(LanguageConstants.view_rank_list);
        Singleton.getInstance();
        // Resets the shared pager position to the first page each time the screen is created.
        Singleton.leaderboard_pager_position = 0;
        activity_context = LeaderBoardActivity.this;
        pref = SharedPrefrences.getPreferences(activity_context);
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        user_id = pref.getString(PPUConstants.USERID, "");
        class_name = pref.getString(PPUConstants.USER_CLASS_NAME, "");
        // Clears FROM_QUIZ_LEADERBOARD and commits synchronously, so the stored value is empty
        // before any fragment or task starts.
        SharedPreferences.Editor pre_editor = SharedPrefrences.setPreferences(activity_context);
        pre_editor.putString(PPUConstants.FROM_QUIZ_LEADERBOARD, "");
        pre_editor.commit();
        Log.e("EM", "------>COUNT:::::::LeaderBoardActivity ");
        if (CheckConnection.checkingMyNetworkConncetion(this)) {
            // Resets the server failure flag before any fetch, so a failure left over from an
            // earlier screen does not trigger the server layout.
            ModelLeaderboardList.flag=false;
            gifLayout.setVisibility(View.GONE);
            serverLayout.setVisibility(View.GONE);
            // With extras, only a FROM_WHERE of "from_quiz_panel" shows data, using the
            // ModelQuizleaderboardSummary under QUIZ_DATA; any other value shows the no quiz data
            // message. Without extras, the mock test leaderboard is fetched.
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getString("FROM_WHERE").equalsIgnoreCase("from_quiz_panel")) {
                    progress_layout.setVisibility(View.GONE);
                    modelQuizLeaderboardSummaryy = (ModelQuizleaderboardSummary) getIntent().getExtras().get("QUIZ_DATA");
                    // No fragment is passed because quizFragmentReplaceInterface builds its own
                    // LeaderboardQuizFragment from the model.
                    quizFragmentReplaceInterface(null, modelQuizLeaderboardSummaryy, "from_quiz_panel");
                } else {
                    progress_layout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    msg_txt.setVisibility(View.VISIBLE);
                    msg_txt.setText(LanguageConstants.no_quiz_data_available);
                }
            } else {
                new FetchLeaderboardData("").execute();
            }


        } else {

            // From Lollipop onward NoInternetListenerClass is started and any exception it throws
            // is logged and ignored; older versions show both a custom popup and a toast instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    NoInternetListenerClass noInternetListenerClass = new NoInternetListenerClass(this);
                    noInternetListenerClass.listenerMethod();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Custom_Toast.sucess_pop_up(LeaderBoardActivity.this, LanguageConstants.internet_problem, 5, 0);
                Toast.makeText(LeaderBoardActivity.this, LanguageConstants.internet_problem, Toast.LENGTH_SHORT).show();
            }
            // Offline, only the no internet layout stays visible; every content, progress and menu
            // view is hidden.
            gifLayout.setVisibility(View.VISIBLE);
            serverLayout.setVisibility(View.GONE);
            msg_txt.setVisibility(View.GONE);
            progress_layout.setVisibility(View.GONE);
            fam_more.setVisibility(View.GONE);
            view_all_list_txt.setVisibility(View.GONE);
            containe_frame.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }


        view_all_list_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtilCommon.setFireBaseEvents("global_rank", "when user click on global rank'' text on leaderboard screen", LeaderBoardActivity.this.getClass().getSimpleName(), "");
                // In quiz mode the full list comes from GetQuizViewAllListData for the stored
                // subject; otherwise the full list fragment is pushed and the link is hidden until
                // onBackPressed shows it again.
                if (which_fragment.equalsIgnoreCase("Quiz")) {
                    new GetQuizViewAllListData(LeaderBoardActivity.this, quiz_subject_id, quiz_subject_name).execute();
                } else {
                    replaceFragment(new LeaderboardFullListFragment());
                    view_all_list_txt.setVisibility(View.GONE);
                }
            }
        });

        // The menu button toggles between open and closed by asking the menu for its current
        // state; errors from the menu are logged and ignored.
        fam_more.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (fam_more.isOpened()) {
                        FloatingMenuClose();
                    } else {
                        FloatingMenuOpen();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void onBackPressed() {
        Log.e("Em", "screencode " + PPUConstants.SCREEN_CODE);
        // When SCREEN_CODE is 9 the activity finishes at once, skipping the fragment back stack
        // and clearing the static fragment state; in every other case back pops the fragment stack
        // and brings the rank list link back.
        if (PPUConstants.SCREEN_CODE == 9) {
            which_fragment = "";
            load_pager_fragment = false;
            finish();
        } else {
            view_all_list_txt.setVisibility(View.VISIBLE);
            load_pager_fragment = true;
            super.onBackPressed();
            Log.e("Em", "screencode 2 " + PPUConstants.SCREEN_CODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered in onResume and unregistered in onPause, so refetch
        // broadcasts are handled only while the screen is in the foreground; the calls must stay
        // paired or unregisterReceiver throws.
        registerReceiver(broadcastReceiver, new IntentFilter(BROADCAST_ACTION));
        ApplicationMain.getInstance().trackScreenView("Leaderboard Screen");
    }

    @Override
    protected void onPause() {
        unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "Broadcast" mode leaves the current views in place during the fetch and, on
            // success, only swaps in a new LeaderBoardFragment.
            new FetchLeaderboardData("Broadcast").execute();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Each replacement is pushed on the back stack, so onBackPressed returns to the previous
     * fragment. commitAllowingStateLoss lets the swap go through even after the activity state has
     * been saved, as can happen when a task finishes late.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.containe_frame, someFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The model and origin are handed to the new fragment before it is attached. Unlike
     * replaceFragment this uses commit, which throws IllegalStateException if called after the
     * activity state is saved.
     */
    public void replaceQuizFragment(ModelQuizleaderboardSummary modelQuizLeaderboardSummary, String from) {
        LeaderboardQuizFragment leaderboardQuizFragment = new LeaderboardQuizFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        leaderboardQuizFragment.setQuizLeaderboardData(modelQuizLeaderboardSummary, from);
        transaction.replace(R.id.containe_frame, leaderboardQuizFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void visibleAllList() {
        view_all_list_txt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Opens the menu with animation and shows the fl_fam overlay 100 ms later; closing hides it
     * after 200 ms, so the overlay stays up while the menu animates shut.
     */
    void FloatingMenuOpen() {

        fam_more.open(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fl_fam.setVisibility(View.VISIBLE);
            }
        }, 100);

    }

    void FloatingMenuClose() {


        fam_more.close(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fl_fam.setVisibility(View.GONE);
            }
        }, 200);
    }


    /**
     * Fetches the mock test leaderboard. doInBackground stores the raw reply in resultt and
     * returns null, so onPostExecute decides success from resultt, not from its result argument.
     */
    public class FetchLeaderboardData extends AsyncTask<String, Void, String> {
        /**
         * screenn is the mode: "Broadcast" for a quiet refresh, anything else for a full reload
         * with progress views.
         */
        String resultt = "", screenn = "";

        private FetchLeaderboardData(String screenn) {
            this.screenn = screenn;
        }

        @Override
        protected String doInBackground(String... params) {
            service_id = "";
            // The static list is replaced before the request, so during the fetch it holds an
            // empty model and never the previous result.
            modelLeaderboardList = new ModelLeaderboardList();
            mock_test_leaderboard_txt = "mock_test_leaderbaord";
            // checksum over the request parameters, api key and salt
            String checksum = WebUtils.getMD5EncryptedString(mock_test_leaderboard_txt + ":" + board_id + ":" + class_id + ":" + service_id + ":" + user_id + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
            // The URL sends the same action, board, class, service and user values as the
            // checksum, plus the api key; the salt is used only in the checksum.
            String url = PPUConstants.fetchDomainName(LeaderBoardActivity.this) + "leaderboard?action=" + mock_test_leaderboard_txt + "&board_id=" + board_id + "&class_id=" + class_id + "&service_id=" + service_id + "&user_id=" + user_id + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checksum;
            HttpConnector avitcon = new HttpConnector(url.trim());
            String result = avitcon.fetchData(LeaderBoardActivity.this, "Leaderboard");
            modelLeaderboardList = new ModelLeaderboardList().getLeader_board_data_model(LeaderBoardActivity.this, result);
            resultt = result;
            StaticUtilCommon.printLog("Leaderboard_Activ_url", url);
            // If parsing set the flag, the server failure layout is requested from this background
            // thread; serverNotResponding switches to the UI thread itself.
            if (ModelLeaderboardList.flag) {
                serverNotRespondingInterface.serverNotResponding();
            }


            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress views are shown whenever the mode is not "Broadcast", whatever its
            // case; a broadcast refresh changes nothing here.
            if (!screenn.equalsIgnoreCase("Broadcast") || screenn.equalsIgnoreCase("")) {
                fam_more.setVisibility(View.GONE);
                view_all_list_txt.setVisibility(View.GONE);
                containe_frame.setVisibility(View.GONE);
                view_all_list_txt.setVisibility(View.GONE);
                progress_layout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                msg_txt.setVisibility(View.VISIBLE);
            }

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Success means the raw reply contains the text "success" anywhere; parsed content is
            // checked only for null below.
            if (resultt.contains("success")) {

                if (screenn.equalsIgnoreCase("Broadcast") && !screenn.equalsIgnoreCase("")) {
                    replaceFragment(new LeaderBoardFragment());
                } else {
                    if (modelLeaderboardList != null) {

                        // The floating menu is shown only when the stored class name contains
                        // "main", in any case; for example "NEET Main" shows it and "Foundation"
                        // does not.
                        if (class_name.toLowerCase().contains("main")) {
                            fam_more.setVisibility(View.VISIBLE);
                        }
                        containe_frame.setVisibility(View.VISIBLE);
                        view_all_list_txt.setVisibility(View.VISIBLE);
                        progress_layout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        msg_txt.setVisibility(View.GONE);
                        replaceFragment(new LeaderBoardFragment());

                    } else {
                        // A successful reply that parsed to a null model shows the no data message
                        // inside the progress layout, with the spinner hidden.
                        fam_more.setVisibility(View.GONE);
                        containe_frame.setVisibility(View.GONE);
                        view_all_list_txt.setVisibility(View.GONE);
                        progress_layout.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        msg_txt.setVisibility(View.VISIBLE);
                        msg_txt.setText(LanguageConstants.no_data_found);
                    }
                }

            } else {
                // A failed broadcast refresh changes no views, so the last shown leaderboard stays
                // on screen.
                if (!screenn.equalsIgnoreCase("Broadcast") || screenn.equalsIgnoreCase("")) {
                    fam_more.setVisibility(View.GONE);
                    containe_frame.setVisibility(View.GONE);
                    view_all_list_txt.setVisibility(View.GONE);
                    progress_layout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    msg_txt.setVisibility(View.VISIBLE);

                    msg_txt.setText(LanguageConstants.no_data_found);
                }
            }

        }
    }

    @Override
    public void fragmentReplaceInterface(Fragment fragment, String from, TextView all_subject_textview, TextView physics_textview, TextView chemistry_textview) {
        // "from_mock_to_quiz" loads quiz data through Get_Quiz_Leaderboard_Data, passing the
        // subject text views along, and the given fragment is not used; any other origin shows the
        // menu and swaps the given fragment in.
        if (from.equalsIgnoreCase("from_mock_to_quiz")) {
            new Get_Quiz_Leaderboard_Data(LeaderBoardActivity.this, from, all_subject_textview, physics_textview, chemistry_textview).execute();
        } else {
            fam_more.setVisibility(View.VISIBLE);
            replaceFragment(fragment);
        }
    }


    @Override
    public void quizFragmentReplaceInterface(Fragment fragment, ModelQuizleaderboardSummary model, String from) {
        fam_more.setVisibility(View.GONE);
        replaceQuizFragment(model, from);
    }

    /**
     * Returning to mock results always refetches when online; offline, it shows the internet
     * problem text in place of the content.
     */
    @Override
    public void mockFragmentReplaceInterface(Fragment fragment, String from) {
        if (CheckConnection.checkingMyNetworkConncetion(LeaderBoardActivity.this)) {
            new FetchLeaderboardData("").execute();
        } else {
            fam_more.setVisibility(View.GONE);
            view_all_list_txt.setVisibility(View.GONE);
            containe_frame.setVisibility(View.GONE);
            progress_layout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            msg_txt.setVisibility(View.VISIBLE);
            msg_txt.setText(LanguageConstants.internet_problem);
        }
    }


    /**
     * Only the exact value "no_data", in any case, hides the rank list link; every other value
     * shows it.
     */
    @Override
    public void noDataAvailable(String from) {
        if (from.equalsIgnoreCase("no_data")) {
            view_all_list_txt.setVisibility(View.GONE);
        } else {
            view_all_list_txt.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void noInternet() {
        gifLayout.setVisibility(View.VISIBLE);
        serverLayout.setVisibility(View.GONE);
        // Retry finishes this activity and starts it again with its launching intent, so the same
        // extras decide again between quiz data and a fresh fetch.
        tryAgainNoInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = LeaderBoardActivity.this.getIntent();
                LeaderBoardActivity.this.finish();
                startActivity(intent);
            }
        });
    }

    @Override
    public void serverNotResponding() {



        // Called from doInBackground on a worker thread, so the view changes are posted to the UI
        // thread; touching views directly there would throw. The retry button restarts the
        // activity the same way as the no internet retry.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                serverLayout.setVisibility(View.VISIBLE);
                gifLayout.setVisibility(View.GONE);
                msg_txt.setVisibility(View.GONE);
                progress_layout.setVisibility(View.GONE);
                fam_more.setVisibility(View.GONE);
                view_all_list_txt.setVisibility(View.GONE);
                containe_frame.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                tryAgainServer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = LeaderBoardActivity.this.getIntent();
                        LeaderBoardActivity.this.finish();
                        startActivity(intent);
                    }
                });
            }
        });



    }
}
