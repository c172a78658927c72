/*
 * Shows one page of a quiz leaderboard as a vertical list. newInstance packs the rank list and
 * labels into the fragment's arguments; onCreateView inflates the page layout and hands off to
 * inItView, which reads the list back and either attaches a LeaderboardQuizAdapter or shows a
 * no-data message in its place.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.leaderboard.Adapters.LeaderboardQuizAdapter;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizRankList;

import java.util.ArrayList;

public class LeaderboardQuizPagerFragment extends Fragment {

    private View view;


    /**
     * Keeps every input in the arguments bundle instead of fields, so a fragment the system
     * recreates gets them back. Of the four keys, this class reads back only "from_Which" and
     * "List".
     */
    public static LeaderboardQuizPagerFragment newInstance(int position, ArrayList<ModelQuizRankList> quizRankLists, String tab_name,String from_whichh) {
        Bundle args = new Bundle();
        args.putInt("page", position);
        args.putString("tabName", tab_name);
        args.putString("from_Which", from_whichh);
        args.putSerializable("List", quizRankLists);
        LeaderboardQuizPagerFragment fragment = new LeaderboardQuizPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.leader_board_pager_fragment, container, false);
        Log.e("EM", "------>COUNT:::::::LeaderboardFullListFragment ");
        inItView();
        return view;
    }



    private void inItView() {
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        TextView msg_txt = view.findViewById(R.id.msg_txt);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // With no arguments at all, the list keeps its layout manager but gets no adapter, and the
        // message view stays as the layout left it.
        if (getArguments() != null) {
            String from_whichh = getArguments().getString("from_Which");
            ArrayList<ModelQuizRankList> quizRankLists = (ArrayList<ModelQuizRankList>) getArguments().getSerializable("List");
            // A null list or one of size 0 takes the else branch, which hides the list and shows
            // the no-data text. Otherwise the adapter gets the list, the caller's from_Which value
            // and the fixed tag "quiz_pager".
            if (quizRankLists != null && quizRankLists.size() > 0) {
                recyclerview.setAdapter(new LeaderboardQuizAdapter(getActivity(), quizRankLists, from_whichh,"quiz_pager"));
            } else {
                recyclerview.setVisibility(View.GONE);
                msg_txt.setVisibility(View.VISIBLE);
                msg_txt.setText(LanguageConstants.no_data_available);
            }
        }


    }
}
