/*
 * Shows the optional answer-key list held in
 * CategorizationReportQuestionDetailActivity.optionalAnswerList, or an empty-state message, and
 * can scroll to one question a single time. onCreateView inflates the layout and fills the list
 * through setData. The fragment lifecycle then calls onActivityCreated, which reads the shared
 * flag AdaptiveTestReportActivity.scrolltoposition and the index
 * CategorizationReportQuestionDetailActivity.questionPosition to decide whether to scroll. These
 * static fields must be set before this fragment's view is created.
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

public class OptionalAnswerKeyFragment extends Fragment {
    CriticalAnswerKeyAdapter criticalAnswerKeyAdapter;
    RecyclerView recycler_last_seen;
    private TextView tvNoQuestionsAnswers;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_critical_recommended_optional,container,false);
        recycler_last_seen = view.findViewById(R.id.recycler_last_seen);
        tvNoQuestionsAnswers = view.findViewById(R.id.tvNoQuestionsAnswers);
        // Hidden first; setData reveals it, with its own text, only when the list is missing or
        // empty.
        tvNoQuestionsAnswers.setVisibility(View.GONE);
        setData();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The scroll is scheduled only when every check passes: the recycler exists, the list is
        // non-empty, the flag is set and the position is above 0. Position 0 is skipped because
        // the list already starts at the top.
        if (recycler_last_seen != null) {
            if (CategorizationReportQuestionDetailActivity.optionalAnswerList != null
                    && CategorizationReportQuestionDetailActivity.optionalAnswerList.size() > 0) {
                if (AdaptiveTestReportActivity.scrolltoposition) {
                    if (CategorizationReportQuestionDetailActivity.questionPosition > 0) {
                        // The Handler uses the current thread's looper, so the task runs on the
                        // main thread. The 1000 ms delay lets the rows lay out before scrolling.
                        // For example, with questionPosition 4 the list glides after one second
                        // until adapter position 4, the fifth row, is in view.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (recycler_last_seen.getLayoutManager() != null){
                                    recycler_last_seen.getLayoutManager().smoothScrollToPosition(recycler_last_seen, new RecyclerView.State(), CategorizationReportQuestionDetailActivity.questionPosition);
                                    Log.e(" onActivityCreated ", "run: questionPosition  " + CategorizationReportQuestionDetailActivity.questionPosition);
                                    // Clearing the flag only after the scroll makes the request
                                    // one-time. If the layout manager is null the flag stays set,
                                    // so a later onActivityCreated can try again.
                                    AdaptiveTestReportActivity.scrolltoposition = false;
                                }

                            }
                        }, 1000);

                    }
                }
            }

        }
    }

    private void setData() {
        // A null list and an empty list both go to the empty-state branch.
        if(CategorizationReportQuestionDetailActivity.optionalAnswerList!=null &&  CategorizationReportQuestionDetailActivity.optionalAnswerList.size()>0){
            criticalAnswerKeyAdapter = new CriticalAnswerKeyAdapter(getActivity(), CategorizationReportQuestionDetailActivity.optionalAnswerList);
            // One span gives a single-column list.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),1);
            recycler_last_seen.setLayoutManager(layoutManager);
            recycler_last_seen.setAdapter(criticalAnswerKeyAdapter);
            recycler_last_seen.setNestedScrollingEnabled(false);
        }else {
            tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            // Unlike the plain empty state, this branch also sets the message text from
            // LanguageConstants.
            tvNoQuestionsAnswers.setText(LanguageConstants.no_optional_nswer);
        }
    }
}
