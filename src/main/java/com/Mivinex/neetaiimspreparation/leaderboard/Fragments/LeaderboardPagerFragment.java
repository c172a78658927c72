/*
 * Shows one time-period tab of the leaderboard, taking its rows from the static
 * modelLeaderboardList on LeaderBoardActivity rather than from its arguments. newInstance records
 * the tab index and the tab name. inItView uses the name to choose the today, this-week or
 * last-week list and passes the index on to the adapter. LeaderBoardActivity.modelLeaderboardList
 * must therefore be filled before this fragment creates its view.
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
import com.Mivinex.neetaiimspreparation.leaderboard.Activity.LeaderBoardActivity;
import com.Mivinex.neetaiimspreparation.leaderboard.Adapters.LeaderboardAdapter;

public class LeaderboardPagerFragment extends Fragment {
    private View view;
    private RecyclerView recyclerview;
    private TextView msg_txt;
    private LeaderboardAdapter leaderboard_adapter;
    /**
     * Holds -1 until inItView replaces it with the page argument.
     */
    private int tab_position = -1;
    private String tab_name = "";

    /**
     * Mandatory Constructor for instantiating the Fragment
     */
    public LeaderboardPagerFragment() {

    }

    /**
     * page becomes the tab index handed to LeaderboardAdapter. tab_name chooses which static list
     * is shown, and inItView reads it with equalsIgnoreCase, so it must not be null.
     */
    public static LeaderboardPagerFragment newInstance(int page, String tab_name) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putString("tabName", tab_name);
        LeaderboardPagerFragment fragment = new LeaderboardPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.leader_board_pager_fragment, container, false);
        Log.e("EM","------>COUNT:::::::LeaderboardFullListFragment ");
        inItView();
        return view;
    }

    private void inItView() {
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        msg_txt = (TextView)view.findViewById(R.id.msg_txt);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        tab_position = getArguments().getInt("page");
        tab_name = getArguments().getString("tabName");

        // The name is matched ignoring case: "today" and "This Week" select their own lists, and
        // every other name falls to the last-week list. For example, "Last Week" and "Monthly"
        // both show getRank_last_week_list.
        if (tab_name.equalsIgnoreCase("Today"))
        {
            // In each branch, a null or empty list hides the RecyclerView and shows
            // no_data_available. Otherwise the list goes to the adapter together with the tab
            // index and the label "Pager_Fragment".
            if (LeaderBoardActivity.modelLeaderboardList.getRank_today_list() != null && LeaderBoardActivity.modelLeaderboardList.getRank_today_list().size() > 0 ){
                leaderboard_adapter = new LeaderboardAdapter(getActivity(),LeaderBoardActivity.modelLeaderboardList.getRank_today_list(),tab_position,"Pager_Fragment");
                recyclerview.setAdapter(leaderboard_adapter);
            }else{
                recyclerview.setVisibility(View.GONE);
                msg_txt.setVisibility(View.VISIBLE);
                msg_txt.setText(LanguageConstants.no_data_available);
            }
        }
        else if (tab_name.equalsIgnoreCase("This Week"))
        {
            if (LeaderBoardActivity.modelLeaderboardList.getRank_this_week_list() != null && LeaderBoardActivity.modelLeaderboardList.getRank_this_week_list().size() > 0 ){
                leaderboard_adapter = new LeaderboardAdapter(getActivity(),LeaderBoardActivity.modelLeaderboardList.getRank_this_week_list(),tab_position,"Pager_Fragment");
                recyclerview.setAdapter(leaderboard_adapter);
            }else{
                recyclerview.setVisibility(View.GONE);
                msg_txt.setVisibility(View.VISIBLE);
                msg_txt.setText(LanguageConstants.no_data_available);
            }
        }
        else
        {
            if (LeaderBoardActivity.modelLeaderboardList.getRank_last_week_list() != null && LeaderBoardActivity.modelLeaderboardList.getRank_last_week_list().size() > 0 ){
                leaderboard_adapter = new LeaderboardAdapter(getActivity(),LeaderBoardActivity.modelLeaderboardList.getRank_last_week_list(),tab_position,"Pager_Fragment");
                recyclerview.setAdapter(leaderboard_adapter);
            }else{
                recyclerview.setVisibility(View.GONE);
                msg_txt.setVisibility(View.VISIBLE);
                msg_txt.setText(LanguageConstants.no_data_available);
            }
        }


    }


}
