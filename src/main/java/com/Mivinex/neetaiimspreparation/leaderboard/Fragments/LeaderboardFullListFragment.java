/*
 * Shows the complete leaderboard list for one period, opened from the leaderboard screen. The
 * period comes from the pager position stored in the Singleton. An AsyncTask builds a checksummed
 * request from saved user identifiers, fetches it, parses it into rows and fills a RecyclerView,
 * with a progress or message panel shown otherwise. Closing the screen sets the activity's reload
 * flag and pops the back stack, so the leaderboard fragment rebuilds its pager on resume.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Fragments;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Interface.VisibleAllListInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.leaderboard.Activity.LeaderBoardActivity;
import com.Mivinex.neetaiimspreparation.leaderboard.Adapters.LeaderboardAdapter;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelLeaderboardList;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelLeaderboardUser;
import com.Mivinex.neetaiimspreparation.utility.Singleton;

import java.util.ArrayList;

public class LeaderboardFullListFragment extends Fragment {
    private View view;
    private RecyclerView recyclerview;
    private LeaderboardAdapter leaderboard_adapter;
    private VisibleAllListInterface visibleAllList_interface;
    private String board_id, class_id, user_id,period_type;
    private SharedPreferences pref;
    /**
     * Action name sent both in the checksum input and as the action query parameter; set in the
     * constructor.
     */
    private String mock_test_leaderboard_txt ="";
    private String service_id = "";

    private LinearLayout progress_layout;
    private TextView msg_txt;
    private ProgressBar progressBar;
    private ImageView cross_button;
    /**
     * Parsed rows for the chosen period; replaced in the background task and handed to the adapter
     * after the task finishes.
     */
    private ArrayList<ModelLeaderboardUser> period_leaderboard_list;
    /**
     * Kept so the running fetch can be cancelled when the view is destroyed.
     */
    private FetchViewAllListData fetch_task;

    /**
     * Empty constructor defaults. The identifiers are filled from preferences in inItView before
     * any request is made.
     */
    public LeaderboardFullListFragment() {
        board_id = "";
        class_id = "";
        user_id = "";
        period_type = "";
        mock_test_leaderboard_txt = "mock_test_leaderbaord_all";
        service_id = "25864";
        period_leaderboard_list = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PPUConstants.SCREEN_CODE = 10;
        view = inflater.inflate(R.layout.leaderboard_full_list_layout, container, false);
        Log.e("EM", "------>COUNT:::::::"+"LeaderboardFullListFragment ");
        inItView();
        return view;
    }

    private void inItView() {
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        cross_button = (ImageView) view.findViewById(R.id.cross_button);

        msg_txt = (TextView) view.findViewById(R.id.msg_txt);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progress_layout = (LinearLayout) view.findViewById(R.id.progress_layout);
        msg_txt.setText(LanguageConstants.please_wait);

        TextView text = (TextView)view.findViewById(R.id.toolbar_txt);
        text.setText(LanguageConstants.leaderboard);

        // The close callback comes from the activity's static context field, not from
        // getActivity().
        visibleAllList_interface = (VisibleAllListInterface) LeaderBoardActivity.activity_context;
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        pref = SharedPrefrences.getPreferences(getActivity());
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        user_id = pref.getString(PPUConstants.USERID, "");

        // Maps the stored pager position to the API period: 1 gives "this_week"; 0 and -1 give
        // "today"; any other value, such as 2, gives "last_week".
        if(Singleton.getInstance().leaderboard_pager_position != 0){
            if(Singleton.getInstance().leaderboard_pager_position != -1){
                if(Singleton.getInstance().leaderboard_pager_position == 1){
                    period_type = "this_week";
                }
                else{
                   period_type = "last_week";
                }
            }
            else{
                period_type = "today";
            }
        }
        else{
            period_type = "today";
        }

        // The fetch starts only when a connection is available; otherwise the list stays hidden
        // and the message panel shows the internet-problem text without a spinner.
        if (CheckConnection.checkingMyNetworkConncetion(getActivity())) {
            fetch_task = new FetchViewAllListData();
            fetch_task.execute();
        }
        else{
            recyclerview.setVisibility(View.GONE);
            progress_layout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            msg_txt.setVisibility(View.VISIBLE);
            msg_txt.setText(LanguageConstants.internet_problem);
        }

        cross_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only while this screen's code (10) is still current. It asks the activity
                // to restore its views and sets the reload flag read by
                // LeaderBoardFragment.onResume before popping this fragment off the back stack.
                if(PPUConstants.SCREEN_CODE==10){
                    Log.e("EM", "------>COUNT:::::::"+"POPPPPP ff " + PPUConstants.SCREEN_CODE);
                    visibleAllList_interface.visibleAllList();
                    LeaderBoardActivity.load_pager_fragment = true;
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fetch_task != null) {
            // cancel(false) lets a request already in progress finish, but a cancelled AsyncTask
            // skips onPostExecute, so the destroyed views are not touched.
            fetch_task.cancel(false);
        }
    }

    /**
     * Fetches and shows the period list. onPreExecute runs on the main thread, doInBackground does
     * the network call and parsing, and onPostExecute updates the UI from the stored response.
     */
    public class FetchViewAllListData extends AsyncTask<String, Void, String> {
        private String resultt = "";
        private FragmentActivity activity;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Captures the activity on the main thread so the background step can pass it to the
            // domain lookup and the connector without calling getActivity off-thread.
            activity = getActivity();
            recyclerview.setVisibility(View.GONE);
            progress_layout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            msg_txt.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            // service_id is blanked here, so both the checksum input and the URL carry an empty
            // value for it.
            service_id = "";
            period_leaderboard_list = new ArrayList<>();
            // MD5 of the action, period, board, class, service, user, API key and salt joined by
            // colons, in the same order as the query parameters. For example, with period "today"
            // and an empty service id, the input reads "action:today:board:class::user:key:salt".
            String checksum_key =  WebUtils.getMD5EncryptedString(mock_test_leaderboard_txt + ":" +period_type + ":" + board_id + ":" + class_id + ":" + service_id + ":" + user_id + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
            Log.e("Leaderboard checkSum ", checksum_key+" "+period_type+"     "+Singleton.getInstance().leaderboard_pager_position);
            String api_url = PPUConstants.fetchDomainName(activity) + "leaderboard?action=" + mock_test_leaderboard_txt +"&period="+period_type+"&board_id=" + board_id + "&class_id=" + class_id + "&service_id=" + service_id + "&user_id=" + user_id + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checksum_key;
            Log.e("Leaderboard url ", api_url);

            HttpConnector httpConnection = new HttpConnector(api_url.trim());
            String result = httpConnection.fetchData(activity, "");
            // The raw response is parsed into rows here, still on the background thread.
            period_leaderboard_list = new ModelLeaderboardList().getUserLeaderBoardRankDetails_Periodically(activity,result);

            resultt = result;
            // The result travels through the resultt field rather than the return value, so
            // onPostExecute ignores its parameter.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Any non-empty response is treated as data and shown, even if parsing produced no
            // rows. A null or empty response shows the no-data message instead.
            if(resultt!=null && resultt.length()>0){
                recyclerview.setVisibility(View.VISIBLE);
                progress_layout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                msg_txt.setVisibility(View.GONE);

                // The adapter gets the parsed rows, 0 and a tag naming this view-all screen.
                leaderboard_adapter = new LeaderboardAdapter(getActivity(), period_leaderboard_list, 0, "View_All_Fragment");
                recyclerview.setAdapter(leaderboard_adapter);
            }
            else{
                recyclerview.setVisibility(View.GONE);
                progress_layout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                msg_txt.setVisibility(View.VISIBLE);
                msg_txt.setText(LanguageConstants.no_data_found);
            }
        }
    }

}
