/*
 * Lists the critical answer keys held in the static
 * CategorizationReportQuestionDetailActivity.criticalSecAnswerList, or shows a "no critical"
 * message when that list is null or empty. onCreateView only inflates the layout.
 * onActivityCreated then finds the views through getView, fills them in setData, and may scroll
 * once to a question chosen elsewhere. That scroll is driven by two other static values:
 * AdaptiveTestReportActivity.scrolltoposition and
 * CategorizationReportQuestionDetailActivity.questionPosition.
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

import java.util.ArrayList;

public class CriticalAnswerKeyFragment extends Fragment {
    RecyclerView recycler_last_seen;
    CriticalAnswerKeyAdapter criticalAnswerKeyAdapter;
    public static ArrayList<String> position_list = new ArrayList<>();

    private TextView tvNoQuestionsAnswers;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("hgffhf", "onCreateView: ");
        View root = inflater.inflate(R.layout.fragment_critical_recommended_optional, container, false);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View rootView = getView();
        // getView returns the view built in onCreateView, so these lookups depend on that
        // inflation having happened.
        recycler_last_seen = (RecyclerView) rootView.findViewById(R.id.recycler_last_seen);
        tvNoQuestionsAnswers = (TextView) rootView.findViewById(R.id.tvNoQuestionsAnswers);
        // Hidden first, so it appears only if setData finds no answers.
        tvNoQuestionsAnswers.setVisibility(View.GONE);
        setData();
        if (recycler_last_seen != null) {
            // The scroll is requested only when the list has rows, the flag is still set, and
            // questionPosition is past the first row, since row 0 is already at the top.
            if (null != CategorizationReportQuestionDetailActivity.criticalSecAnswerList &&
                    CategorizationReportQuestionDetailActivity.criticalSecAnswerList.size() > 0 &&
                    AdaptiveTestReportActivity.scrolltoposition && CategorizationReportQuestionDetailActivity.questionPosition > 0) {
                // The 1000 ms delay means the list has been laid out before scrolling. For
                // example, questionPosition 5 makes the list glide to row 5 one second after
                // creation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recycler_last_seen.getLayoutManager() != null) {
                            recycler_last_seen.getLayoutManager().smoothScrollToPosition(recycler_last_seen, new RecyclerView.State(), CategorizationReportQuestionDetailActivity.questionPosition);
                            Log.e(" onActivityCreated ", "run: questionPosition  " + CategorizationReportQuestionDetailActivity.questionPosition);
                            // Clearing the flag means later recreations of this fragment stay at
                            // the top instead of scrolling again. The flag stays set if there was
                            // no layout manager.
                            AdaptiveTestReportActivity.scrolltoposition = false;
                        }
                    }
                }, 1000);
            }
        }
    }
    private void setData() {
        if (null != CategorizationReportQuestionDetailActivity.criticalSecAnswerList&&
                CategorizationReportQuestionDetailActivity.criticalSecAnswerList.size()>0) {
            criticalAnswerKeyAdapter = new CriticalAnswerKeyAdapter(getActivity(), CategorizationReportQuestionDetailActivity.criticalSecAnswerList);
            // A one-column grid lays the answers out as a single vertical list.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            recycler_last_seen.setLayoutManager(layoutManager);
            recycler_last_seen.setAdapter(criticalAnswerKeyAdapter);
            recycler_last_seen.setNestedScrollingEnabled(false);
        } else {
            // The message text comes from LanguageConstants.no_critical, not from the layout.
            tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            tvNoQuestionsAnswers.setText(LanguageConstants.no_critical);
        }
    }

}
