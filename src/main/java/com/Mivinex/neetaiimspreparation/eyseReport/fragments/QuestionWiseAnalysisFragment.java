/*
 * Unpacks a Serializable QuestionWiseAnalysisModel from its arguments and builds a three-page
 * pager whose pages are nested QuestionListFragments, each given the same model and a status code.
 * QuestionPagerAdapter supplies both the titles and the custom tab views, and highLightCurrentTab
 * sets the selected or plain view on every tab at each page change. Each page picks its question
 * list by status and shows either the list or the lay_progress view.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.eyseReport.adapters.QuestionPagerAdapter;
import com.Mivinex.neetaiimspreparation.eyseReport.adapters.QuestionWiseAdapter;
import com.Mivinex.neetaiimspreparation.eyseReport.models.QuestionWiseAnalysisModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.QuestionWiseDetailModel;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Question-wise analysis of the EYSE paper: one tab each for the correct, incorrect and skipped
 * questions, with their counts from the report.
 */
public class QuestionWiseAnalysisFragment extends Fragment {

    /**
     * Argument key shared by this fragment and its pages, both of which store the model under it.
     */
    private static final String MODEL_KEY = "question_wise_model";
    private QuestionWiseAnalysisModel questionWiseAnalysisModel;
    private QuestionPagerAdapter adapter;
    private TabLayout tabLayout;

    public static Fragment newInstance(QuestionWiseAnalysisModel questionWiseAnalysisModel) {
        QuestionWiseAnalysisFragment fragment = new QuestionWiseAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MODEL_KEY, questionWiseAnalysisModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_eyse_question_wise_analysis, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must come from newInstance; a missing bundle throws here.
        questionWiseAnalysisModel = (QuestionWiseAnalysisModel) getArguments().getSerializable(MODEL_KEY);
        ViewPager viewPager = view.findViewById(R.id.pager);
        tabLayout = view.findViewById(R.id.tabs_layout);

        // Child fragment manager, since the pages live inside this fragment rather than directly
        // in the activity.
        adapter = new QuestionPagerAdapter(getChildFragmentManager(), getContext(), questionWiseAnalysisModel);
        // The add order sets the tab order, and each status argument must match the title of its
        // tab.
        adapter.addFragment(QuestionListFragment.newInstance(questionWiseAnalysisModel, 0), "Correct");
        adapter.addFragment(QuestionListFragment.newInstance(questionWiseAnalysisModel, 1), "Incorrect");
        adapter.addFragment(QuestionListFragment.newInstance(questionWiseAnalysisModel, 2), "Skipped");
        viewPager.setAdapter(adapter);
        // Called after setAdapter, it rebuilds the tabs from the adapter's titles, so custom tab
        // views can be set only after it.
        tabLayout.setupWithViewPager(viewPager);
        // The listener below fires only on later changes, so the first tab is highlighted by hand.
        highLightCurrentTab(0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highLightCurrentTab(position);
            }
        });
    }

    /**
     * Resets every tab, not just the old and new one: for position 1, tab 1 gets
     * getSelectedTabView(1) while tabs 0 and 2 get getTabView.
     */
    private void highLightCurrentTab(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(null);
                tab.setCustomView(i == position ? adapter.getSelectedTabView(i) : adapter.getTabView(i));
            }
        }
    }

    /**
     * One tab: the questions of one status (0 correct, 1 incorrect, 2 skipped).
     */
    public static class QuestionListFragment extends Fragment {

        /**
         * Package-private factory used by the outer fragment; the status picks which list of the
         * model the page shows.
         */
        static QuestionListFragment newInstance(QuestionWiseAnalysisModel model, int status) {
            QuestionListFragment fragment = new QuestionListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(MODEL_KEY, model);
            bundle.putInt("status", status);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_question_analysis, container, false);
            // Model and status are read in onCreateView, so a page rebuilt by the pager rereads
            // its own arguments.
            QuestionWiseAnalysisModel model = (QuestionWiseAnalysisModel) getArguments().getSerializable(MODEL_KEY);
            int status = getArguments().getInt("status");
            // Any status other than 0 or 1 falls to the skipped list; status 2 reaches
            // getSkippedQuestions this way.
            List<QuestionWiseDetailModel> questions = status == 0 ? model.getRightQuestions()
                    : status == 1 ? model.getWrongQuestions() : model.getSkippedQuestions();
            RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
            LinearLayout lay_progress = view.findViewById(R.id.lay_progress);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // A null or empty list leaves the RecyclerView without an adapter and shows
            // lay_progress instead.
            if (questions != null && questions.size() > 0) {
                lay_progress.setVisibility(View.GONE);
                recyclerView.setAdapter(new QuestionWiseAdapter(getContext(), questions));
            } else {
                lay_progress.setVisibility(View.VISIBLE);
            }
            return view;
        }
    }
}
