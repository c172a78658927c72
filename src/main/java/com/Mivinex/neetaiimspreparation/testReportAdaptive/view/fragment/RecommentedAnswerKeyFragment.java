/*
 * Shows the recommended-answer list held in the static field
 * CategorizationReportQuestionDetailActivity.recommendedAnswerList as a one-column list, or a "no
 * recommended" message when that list is null or empty. onCreateView inflates the layout, binds
 * the two views and calls setData, which picks one of those two outcomes. onActivityCreated then
 * waits a second and smooth-scrolls to the static questionPosition. It scrolls only while
 * AdaptiveTestReportActivity.scrolltoposition is true, and it clears that flag so the jump happens
 * once.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.CategorizationReportQuestionDetailActivity;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.adapters.CriticalAnswerKeyAdapter;

public class RecommentedAnswerKeyFragment extends Fragment {

    private TextView tvNoQuestionsAnswers;

    RecyclerView recycler_last_seen;
    CriticalAnswerKeyAdapter criticalAnswerKeyAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_critical_recommended_optional, container,false);
        recycler_last_seen=view.findViewById(R.id.recycler_last_seen);
        tvNoQuestionsAnswers=view.findViewById(R.id.tvNoQuestionsAnswers);
        // The message starts hidden so that only the empty path in setData shows it; a recycled
        // layout never keeps it visible next to a filled list.
        tvNoQuestionsAnswers.setVisibility(View.GONE);
        setData();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scroll to the selected question once the list has been laid out
        if (recycler_last_seen != null && CategorizationReportQuestionDetailActivity.recommendedAnswerList != null && CategorizationReportQuestionDetailActivity.recommendedAnswerList.size() > 0 && AdaptiveTestReportActivity.scrolltoposition && CategorizationReportQuestionDetailActivity.questionPosition > 0)
            new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // On the empty path setData never sets a layout manager, so this check quietly
                // skips the scroll in that case.
                if (recycler_last_seen.getLayoutManager() != null) {
                    // The outer condition already requires questionPosition > 0, so position 0
                    // never triggers a scroll because the list already starts there.
                    recycler_last_seen.getLayoutManager().smoothScrollToPosition(recycler_last_seen, new RecyclerView.State(), CategorizationReportQuestionDetailActivity.questionPosition);
                    Log.e(" onActivityCreated ", "run: questionPosition" + "  " + CategorizationReportQuestionDetailActivity.questionPosition);
                    // Clearing the shared flag stops later re-creations of this fragment from
                    // scrolling again until other code sets it true.
                    AdaptiveTestReportActivity.scrolltoposition = false;
                }
            }
        }, 1000);
    }

    /**
     * Reads the static list once per view creation and either attaches the adapter or shows the
     * message, never both.
     */
    private void setData() {
        if (CategorizationReportQuestionDetailActivity.recommendedAnswerList != null && CategorizationReportQuestionDetailActivity.recommendedAnswerList.size()>0) {
             criticalAnswerKeyAdapter = new CriticalAnswerKeyAdapter(getActivity(), CategorizationReportQuestionDetailActivity.recommendedAnswerList);
            // A grid with a span count of 1 lays its rows out as a plain vertical list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
            recycler_last_seen.setLayoutManager(gridLayoutManager);
            recycler_last_seen.setAdapter(criticalAnswerKeyAdapter);
            recycler_last_seen.setNestedScrollingEnabled(false);
        } else {
            tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            // The message text comes from LanguageConstants.no_recommented, not from a string
            // resource.
            tvNoQuestionsAnswers.setText(LanguageConstants.no_recommented);
        }
    }
}
