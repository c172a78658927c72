/*
 * Shows one page of a leaderboard: a RecyclerView of rank entries for the global, state or city
 * scope, or a message when there is nothing to show. newInstance packs the rank data, scope name
 * and tab name into the arguments. inItView reads them back when the view is created.
 * setData_on_Adapter then picks the list for the scope and hands it to a LeaderboardQuizAdapter.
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
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelGlobalStateWise;

public class GlobalViewAllListPagerFragment extends Fragment {
    private View view;
    private LeaderboardQuizAdapter leaderboard_quiz_adapter;
    private TextView msg_txt;
    private RecyclerView recyclerview;
    /**
     * Scope name read from the arguments and compared case-insensitively in setData_on_Adapter.
     */
    private String global_sttus = "";
    private String tab_name = "";
    /**
     * Replaced in inItView by the argument value, which may be null.
     */
    private ModelGlobalStateWise modelGlobalStateWise = new ModelGlobalStateWise();

    /**
     * The values go into the arguments Bundle so they survive fragment recreation. scopeName is the
     * scope name checked in setData_on_Adapter, and tabName is the tab name.
     */
    public static GlobalViewAllListPagerFragment newInstance(ModelGlobalStateWise modelGlobalStateWise, String scopeName, String tabName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("Global_Rank_Data", modelGlobalStateWise);
        bundle.putString("global_Name", scopeName);
        bundle.putString("tabName", tabName);
        GlobalViewAllListPagerFragment globalViewAllListPagerFragment = new GlobalViewAllListPagerFragment();
        globalViewAllListPagerFragment.setArguments(bundle);
        return globalViewAllListPagerFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.view = layoutInflater.inflate(R.layout.leader_board_pager_fragment, viewGroup, false);
        Log.e("EM", "------>COUNT:::::::LeaderboardFullListFragment ");
        inItView();
        return this.view;
    }

    private void inItView() {
        this.recyclerview = (RecyclerView) this.view.findViewById(R.id.recyclerview);
        this.msg_txt = (TextView) this.view.findViewById(R.id.msg_txt);
        this.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Expects arguments set through newInstance: getArguments() is used without a check, and
        // tab_name must be non-null for the equalsIgnoreCase calls below.
        this.modelGlobalStateWise = (ModelGlobalStateWise) getArguments().getSerializable("Global_Rank_Data");
        this.tab_name = getArguments().getString("tabName");
        this.global_sttus = getArguments().getString("global_Name");
        // With no data the list is hidden and the no-quiz text set, but msg_txt's visibility is
        // left as the layout has it, unlike the empty-list path in setData_on_Adapter, which makes
        // it visible.
        if (this.modelGlobalStateWise == null) {
            this.recyclerview.setVisibility(View.GONE);
            this.msg_txt.setText(LanguageConstants.no_quiz_data_available);
        } else if (this.tab_name.equalsIgnoreCase("Today")) {
            setData_on_Adapter(this.global_sttus, this.modelGlobalStateWise);
        } else if (this.tab_name.equalsIgnoreCase("This Week")) {
            setData_on_Adapter(this.global_sttus, this.modelGlobalStateWise);
        } else {
            setData_on_Adapter(this.global_sttus, this.modelGlobalStateWise);
        }
    }

    /**
     * Chooses the list by scope, ignoring case: "global" picks the global list, "state" the state
     * list, and any other name the city list. A null or empty list hides the RecyclerView and
     * shows the no-data message. Otherwise a new LeaderboardQuizAdapter with two empty extra
     * strings is attached. scopeName must be non-null.
     */
    public void setData_on_Adapter(String scopeName, ModelGlobalStateWise modelGlobalStateWise) {
        if (scopeName.equalsIgnoreCase("global")) {
            if (modelGlobalStateWise.getGlobalRankDetailList() == null || modelGlobalStateWise.getGlobalRankDetailList().size() <= 0) {
                this.recyclerview.setVisibility(View.GONE);
                this.msg_txt.setVisibility(View.VISIBLE);
                this.msg_txt.setText(LanguageConstants.no_data_available);
                return;
            }
            this.leaderboard_quiz_adapter = new LeaderboardQuizAdapter(getActivity(), modelGlobalStateWise.getGlobalRankDetailList(), "", "");
            this.recyclerview.setAdapter(this.leaderboard_quiz_adapter);
        } else if (scopeName.equalsIgnoreCase("state")) {
            if (modelGlobalStateWise.getStateRankDetailList() == null || modelGlobalStateWise.getStateRankDetailList().size() <= 0) {
                this.recyclerview.setVisibility(View.GONE);
                this.msg_txt.setVisibility(View.VISIBLE);
                this.msg_txt.setText(LanguageConstants.no_data_available);
                return;
            }
            this.leaderboard_quiz_adapter = new LeaderboardQuizAdapter(getActivity(), modelGlobalStateWise.getStateRankDetailList(), "", "");
            this.recyclerview.setAdapter(this.leaderboard_quiz_adapter);
        } else if (modelGlobalStateWise.getCityRankDetailList() == null || modelGlobalStateWise.getCityRankDetailList().size() <= 0) {
            this.recyclerview.setVisibility(View.GONE);
            this.msg_txt.setVisibility(View.VISIBLE);
            this.msg_txt.setText(LanguageConstants.no_data_available);
        } else {
            this.leaderboard_quiz_adapter = new LeaderboardQuizAdapter(getActivity(), modelGlobalStateWise.getCityRankDetailList(), "", "");
            this.recyclerview.setAdapter(this.leaderboard_quiz_adapter);
        }
    }
}
