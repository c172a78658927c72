/*
 * Shows one tab of a quiz leaderboard: either a ranked list passed in through the fragment
 * arguments, or a prompt panel whose button opens the quiz screen or the profile screen.
 * newInstance packs the list, the tab name and a rank marker into a Bundle. onCreateView inflates
 * the layout, and inItView reads those values back to decide which views are visible. The prompt
 * button picks its target by reading its own current text, so the label set in inItView or
 * take_quiz also decides where a click goes.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.leaderboard.Adapters.LeaderboardQuizAdapter;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizRankList;
import com.Mivinex.neetaiimspreparation.profile.ProfileActivity;
import com.Mivinex.neetaiimspreparation.quiz.activity.Quiz_Panel;

import java.util.ArrayList;

public class LeaderboardGlobalPagerFragment extends Fragment {
    private View view;
    private RecyclerView recyclerview;
    private LinearLayout take_quiz_layout;
    private TextView msg_txt,quiz_not_taken_txt,quiz_test_btn;
    private LeaderboardQuizAdapter leaderboard_adapter;
    /**
     * Both values are filled from the arguments in inItView. equalsIgnoreCase is called on each of
     * them, so the Bundle must hold non-null values under tabName and rankZero.
     */
    private String tab_name = "",rank_is_zero = "";
    /**
     * Replaced in inItView by the list stored under rank_list, which may be null if the arguments
     * hold none.
     */
    private ArrayList<ModelQuizRankList> quiz_rank_listt = new ArrayList<>();
    private SharedPreferences pref;
    private Context context;

    /**
     * Mandatory Constructor for instantiating the Fragment
     */
    public LeaderboardGlobalPagerFragment() {

    }

    /**
     * The keys written here (rank_list, tabName, rankZero) must match the ones inItView reads. The
     * list is stored as a Serializable and cast back to ArrayList<ModelQuizRankList> on the way
     * out.
     */
    public static LeaderboardGlobalPagerFragment newInstance(ArrayList<ModelQuizRankList> full_rank_list,String tab_name,String rank_is_zero) {
        Bundle args = new Bundle();
        args.putSerializable("rank_list", full_rank_list);
        args.putString("tabName", tab_name);
        args.putString("rankZero", rank_is_zero);

        LeaderboardGlobalPagerFragment fragment = new LeaderboardGlobalPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the host context so the click handler can write to shared preferences.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.global_pager_fragment, container, false);
        Log.e("EM","------>COUNT:::::::LeaderboardFullListFragment ");
        inItView();
        return view;
    }

    private void inItView() {
        context = getActivity();
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        msg_txt = (TextView)view.findViewById(R.id.msg_txt);
        quiz_test_btn = (TextView)view.findViewById(R.id.quiz_test_btn);
        quiz_not_taken_txt = (TextView)view.findViewById(R.id.quiz_not_taken_txt);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        take_quiz_layout = (LinearLayout)view.findViewById(R.id.take_quiz_layout);

        // getArguments is only set when the fragment was built through newInstance.
        tab_name = getArguments().getString("tabName");
        rank_is_zero = getArguments().getString("rankZero");
        quiz_rank_listt = (ArrayList<ModelQuizRankList>) getArguments().getSerializable("rank_list");

        pref = SharedPrefrences.getPreferences(getActivity());

        // A prompt replaces the list only under the global_rank_is_zero marker. On the State tab
        // it always asks the user to update the profile. On the City tab it asks for a profile
        // update only when the stored USER_CITY is empty; a missing key counts as empty because
        // the default is "". Every other tab asks the user to take a quiz. For example, tab "city"
        // with no stored city shows not_city_rank.
        if(rank_is_zero.equalsIgnoreCase("global_rank_is_zero")){

            if(tab_name.equalsIgnoreCase("State")){
                recyclerview.setVisibility(View.GONE);
                msg_txt.setVisibility(View.GONE);
                take_quiz_layout.setVisibility(View.VISIBLE);
                quiz_not_taken_txt.setVisibility(View.VISIBLE);
                quiz_test_btn.setVisibility(View.VISIBLE);

                quiz_not_taken_txt.setText(LanguageConstants.not_state_rank);
                quiz_test_btn.setText(LanguageConstants.update_my_profile);

            }else if(tab_name.equalsIgnoreCase("City")){

                if(pref.getString(PPUConstants.USER_CITY,"").equalsIgnoreCase("")){
                    recyclerview.setVisibility(View.GONE);
                    msg_txt.setVisibility(View.GONE);
                    take_quiz_layout.setVisibility(View.VISIBLE);
                    quiz_not_taken_txt.setVisibility(View.VISIBLE);
                    quiz_test_btn.setVisibility(View.VISIBLE);

                    quiz_not_taken_txt.setText(LanguageConstants.not_city_rank);
                    quiz_test_btn.setText(LanguageConstants.update_my_profile);

                }else{
                    take_quiz();
                }

            }else{
                take_quiz();
            }
        }else{
            // Without the marker, a non-empty list is bound to the adapter, which gets two empty
            // strings as its last arguments. A null or empty list hides the RecyclerView and shows
            // no_quiz_data_available instead.
            if(quiz_rank_listt != null && quiz_rank_listt.size() > 0){
                leaderboard_adapter = new LeaderboardQuizAdapter(getActivity(),quiz_rank_listt,"","");
                recyclerview.setAdapter(leaderboard_adapter);
            }else{
                recyclerview.setVisibility(View.GONE);
                msg_txt.setVisibility(View.VISIBLE);
                msg_txt.setText(LanguageConstants.no_quiz_data_available);
            }
        }

        quiz_test_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact text "Take Quiz" (case ignored) leads to Quiz_Panel. Any other
                // label, such as the update-profile text, opens ProfileActivity.
                if (quiz_test_btn.getText().toString().equalsIgnoreCase("Take Quiz"))
                {
                    // commit writes synchronously, so FROM_QUIZ_LEADERBOARD is stored before
                    // Quiz_Panel starts.
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                    editor.putString(PPUConstants.FROM_QUIZ_LEADERBOARD,"quiz_leaderboard");
                    editor.commit();

                    Intent intent = new Intent(getActivity(), Quiz_Panel.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    // Finishing the host activity takes the leaderboard off the back stack in both
                    // branches.
                    getActivity().finish();
                }
                else
                {
                    Intent intent = new Intent(getActivity(), ProfileActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    getActivity().finish();
                }

            }
        });
    }


    /**
     * Used by the City tab when a city is stored and by every tab other than State and City. It
     * shows the prompt panel with the take-quiz message and button label.
     */
    public void take_quiz(){
        recyclerview.setVisibility(View.GONE);
        msg_txt.setVisibility(View.GONE);
        take_quiz_layout.setVisibility(View.VISIBLE);
        quiz_not_taken_txt.setVisibility(View.VISIBLE);
        quiz_test_btn.setVisibility(View.VISIBLE);

        quiz_not_taken_txt.setText(LanguageConstants.not_taken_quiz);
        quiz_test_btn.setText(LanguageConstants.take_quiz);

    }




}
