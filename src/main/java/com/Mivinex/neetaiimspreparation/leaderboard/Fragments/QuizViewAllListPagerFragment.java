/*
 * Shows one tab of a subject's quiz leaderboard as a vertical list. newInstance stores the subject
 * rank list and the tab name in the arguments. On view creation, inItView reads them back and
 * passes the list to setDataOnAdapter, which builds a LeaderboardQuizAdapter from the first
 * entry's rank list, or shows a no-quiz-data message.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.leaderboard.Adapters.LeaderboardQuizAdapter;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizSubjectRank;

import java.util.ArrayList;

public class QuizViewAllListPagerFragment extends Fragment {
    private View view;
    private RecyclerView recyclerview;
    private TextView msg_txt;
    private LeaderboardQuizAdapter leaderboardQuizAdapter;
    private String tab_name = "";
    private ArrayList<ModelQuizSubjectRank> modelQuizSubjectRank_list = new ArrayList<>();

    /**
     * The only way shown to set the arguments; inItView reads them without a null check, so a
     * fragment created any other way fails on view creation.
     */
    public static QuizViewAllListPagerFragment newInstance(ArrayList<ModelQuizSubjectRank> subjectRankModelQuizs, String tab_name) {
        Bundle args = new Bundle();
        args.putSerializable("Rank_Data", subjectRankModelQuizs);
        args.putString("tabName", tab_name);
        QuizViewAllListPagerFragment fragment = new QuizViewAllListPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.leader_board_pager_fragment, container, false);
        Log.e("EM", "------>COUNT:::::::LeaderboardFullListFragment ");
        inItView();
        return view;
    }



    private void inItView() {
        recyclerview = view.findViewById(R.id.recyclerview);
        msg_txt = view.findViewById(R.id.msg_txt);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        modelQuizSubjectRank_list = (ArrayList<ModelQuizSubjectRank>) getArguments().getSerializable("Rank_Data");
        tab_name = getArguments().getString("tabName");
        // A non-empty list needs a non-null "tabName", or equalsIgnoreCase throws. All three
        // branches make the same call, so the tab name doesn't change what is shown.
        if (modelQuizSubjectRank_list != null && modelQuizSubjectRank_list.size() > 0) {
            if (tab_name.equalsIgnoreCase("Today")) {
                setDataOnAdapter(modelQuizSubjectRank_list);
            } else if (tab_name.equalsIgnoreCase("This Week")) {
                setDataOnAdapter(modelQuizSubjectRank_list);
            } else {
                setDataOnAdapter(modelQuizSubjectRank_list);
            }
        } else {
            // A null or empty list hides the list and sets the message text, but unlike
            // setDataOnAdapter it leaves msg_txt's visibility as the layout set it.
            recyclerview.setVisibility(View.GONE);
            msg_txt.setText(LanguageConstants.no_quiz_data_available);
        }
    }

    /**
     * Public, but it uses recyclerview and msg_txt, so it needs inItView to have run first.
     */
    public void setDataOnAdapter(ArrayList<ModelQuizSubjectRank> modelQuizSubjectRank_list) {
        if (modelQuizSubjectRank_list != null && modelQuizSubjectRank_list.size() > 0) {
            // Only index 0 is used. For a list of three subject entries, only the first entry's
            // rank list is shown; if that rank list is null or empty, the message is shown even
            // when later entries hold ranks.
            if (modelQuizSubjectRank_list.get(0).getQuizRankList() != null && modelQuizSubjectRank_list.get(0).getQuizRankList().size() > 0) {
                // Passes empty strings for the adapter's last two arguments, where the other quiz
                // pager passes from_Which and "quiz_pager".
                leaderboardQuizAdapter = new LeaderboardQuizAdapter(getActivity(), modelQuizSubjectRank_list.get(0).getQuizRankList(), "","");
                recyclerview.setAdapter(leaderboardQuizAdapter);
            } else {
                recyclerview.setVisibility(View.GONE);
                msg_txt.setVisibility(View.VISIBLE);
                msg_txt.setText(LanguageConstants.no_quiz_data_available);
            }
        } else {
            recyclerview.setVisibility(View.GONE);
            msg_txt.setVisibility(View.VISIBLE);
            msg_txt.setText(LanguageConstants.no_quiz_data_available);
        }
    }
}
