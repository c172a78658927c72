/*
 * Shows the signed-in user's friend-challenge record. initView reads the user, board and class ids
 * from the shared preference store and starts a background task. The task builds a checksum-signed
 * challenge_history request and loads the data from the network when a connection check passes, or
 * from an offline source otherwise. When the task finishes it fills the won, lost and total
 * counters and binds any detail list to the recycler view; if there is no list it shows the
 * empty-state text. The progress dialog is kept in a fragment field so the task's start and finish
 * steps can show and hide it.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.challengefriends.adapter.ChallengeHistoryListAdapter;
import com.Mivinex.neetaiimspreparation.challengefriends.model.ChallengeHistory;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

public class ChallengeHistoryFragment extends Fragment
{
    RecyclerView challengeListRecyclerView;
    private final String TAG="ChallengeHistoryfrag";

    /**
     * mNoChallengeTxt is the empty-state message: it is hidden once a detail list is bound and
     * shown when there is no history or no details.
     */
    TextView mNoChallengeTxt,total_challenges_txt;
    /**
     * Each id defaults to an empty string when the preference is missing. The same values go into
     * both the checksum text and the query string, so the two must stay in step.
     */
    private String boardId = "", classId = "",uId="";

    Dialog dialog;
    SharedPreferences pref;
    TextView mTotalChallengeTxt;
    TextView mWonChallengeTxt;
    TextView mLostChallengeTxt;
    private String user_pic_url;

    public ChallengeHistoryFragment() {
        super();
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_challenge_history_layout,container,false);
        challengeListRecyclerView=v.findViewById(R.id.challenge_list);
        mNoChallengeTxt=v.findViewById(R.id.no_challenge_text);
        mTotalChallengeTxt=v.findViewById(R.id.total_challenges);
        mWonChallengeTxt=v.findViewById(R.id.won_challenges);
        mLostChallengeTxt=v.findViewById(R.id.lost_challenges);
        total_challenges_txt=v.findViewById(R.id.total_challenges_txt);

        total_challenges_txt.setText(LanguageConstants.total_challenges_txt);
        mNoChallengeTxt.setText(LanguageConstants.no_challenge_text);

        // initView must run after the findViewById calls above because it configures
        // challengeListRecyclerView.
        initView();
        return v;
    }

    private void initView() {
        pref=SharedPrefrences.getPreferences(getActivity());
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId=pref.getString(PPUConstants.USERID,"");
        user_pic_url=pref.getString(PPUConstants.USER_IMAGE,"");
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        challengeListRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off, so the list does not handle nested scroll on its own and
        // scrolls with its containing layout.
        challengeListRecyclerView.setNestedScrollingEnabled(false);
        // A new task starts each time the view is created, so recreating the view fetches the
        // history again.
        new FetchHistory().execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private class FetchHistory extends AsyncTask<Void,Void, ChallengeHistory>
    {
        /**
         * Marks where the result came from, 0 for the network and 1 for the offline source.
         * onPostExecute reads it to decide whether to show the stale-data toast.
         */
        int fromData = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
           dialog= UtilCommon.showProgressLoader(getActivity());
        }

        @Override
        protected ChallengeHistory doInBackground(Void... voids) {
            ChallengeHistory challengeHistory=new ChallengeHistory();
            // The MD5 input is the action name, user, board and class ids, API key name and salt
            // joined by colons. For example, user "7", board "2" and class "11" give text that
            // begins "challenge_history:7:2:11:".
            String checkSum=WebUtils.getMD5EncryptedString("challenge_history:"+ uId +":"+boardId+":"+classId + ":" + PPUConstants.API_KEY_NAME + ":"  + PPUConstants.SALT_NAME);
            String url=PPUConstants.fetchPrefixDomainName(getActivity())+"api/v1.1/quizquestionlist?action=challenge_history&user_id="+uId+"&board_id="+boardId+"&class_id="+classId+"&apikey="+PPUConstants.API_KEY_NAME+"&checksum="+checkSum;
            StaticUtilCommon.printLog("ChallengeHistoryFragment", url);
            HttpConnector connector = new HttpConnector(url);
            // The connectivity check alone chooses the source; a failed online fetch does not fall
            // back to the offline call.
            if(CheckConnection.checkingMyNetworkConncetion(getActivity())){
                fromData = 0;
                challengeHistory=connector.fetchChallengeHistory(getActivity(), url);
            } else{
                fromData = 1;
                challengeHistory=connector.fetchChallengeHistoryOffline(getActivity());
            }
            return challengeHistory;
        }

        @Override
        protected void onPostExecute(ChallengeHistory challengeHistory) {
            super.onPostExecute(challengeHistory);

            try {
                // The sync date comes from the separate "permissionStatus" preferences file, not
                // from the store read in initView.
                SharedPreferences prefs = getActivity().getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
                String chalSyncDate = prefs.getString("chalsyncDate", "");

                // The toast appears only when the data came from the offline source and a
                // non-empty sync date was saved.
                if(fromData == 1 && chalSyncDate!=null && chalSyncDate.length()>0){
                    Toast.makeText(getActivity(), "Data available is of last "+chalSyncDate+" date.", Toast.LENGTH_SHORT).show();
                }

                UtilCommon.hideProgressLoader(dialog);

                if(challengeHistory!=null)
                {
                    int wonCount= challengeHistory.getWonChallengesCount();
                    int lostCount= challengeHistory.getLostChallengesCount();
                    // The total is worked out here rather than read from the model. For example, 4
                    // won and 3 lost shows 7.
                    mTotalChallengeTxt.setText(String.valueOf(wonCount+lostCount));
                    mWonChallengeTxt.setText(String.valueOf(wonCount));
                    mLostChallengeTxt.setText(String.valueOf(lostCount));

                    // The counters above are set even when the details are null; only the list and
                    // the empty text depend on this check.
                    if(challengeHistory.getDetails()!=null)
                    {
                        ChallengeHistoryListAdapter adapter=new ChallengeHistoryListAdapter(challengeHistory.getDetails(),user_pic_url,getActivity());
                        challengeListRecyclerView.setAdapter(adapter);
                        mNoChallengeTxt.setVisibility(View.GONE);
                    } else {
                        mNoChallengeTxt.setVisibility(View.VISIBLE);
                    }
                } else {
                    mNoChallengeTxt.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
