/*
 * Shows the questions in the static QuestionCategorySchoolActivity.fastInCorrect list, plus
 * suggestions from fastInCorrectSuggestion. All setup runs inside onCreateView. It binds the two
 * RecyclerViews and the empty-state text from the inflated layout, hides that text, then calls
 * initialpageSetup for the question list and initSuggestionRecyclerView for the suggestions.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.adapters.QuestionCategorySchoolAdapter;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.adapters.SchoolSuggestionAdapter;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schooltests.QuestionCategorySchoolActivity;
import com.facebook.all.All;

import java.util.ArrayList;
import java.util.List;

public class FastIncorrectFragment extends Fragment {
  RecyclerView recycler_last_seen, rv_suggation;
    QuestionCategorySchoolAdapter questionCategorySchoolAdapter;
    public static List<All> jawabdanBeanListRight = new ArrayList<>();
    private TextView tvNoQuestionsAnswers;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_question_category_school, container, false);

        rv_suggation = (RecyclerView) root.findViewById(R.id.rv_suggation);
        recycler_last_seen = (RecyclerView) root.findViewById(R.id.recycler_last_seen);
        tvNoQuestionsAnswers = (TextView) root.findViewById(R.id.tvNoQuestionsAnswers);
        // Starts hidden, so it shows only if initialpageSetup finds fastInCorrect null or empty.
        tvNoQuestionsAnswers.setVisibility(View.GONE);
        initialpageSetup();
        initSuggestionRecyclerView();

        return root;
    }

    private void initialpageSetup() {
        // For a non-empty list, a single-span GridLayoutManager gives one question per row. Nested
        // scrolling is disabled so the list moves with an enclosing scrolling parent rather than
        // on its own.
        if(null != QuestionCategorySchoolActivity.fastInCorrect && QuestionCategorySchoolActivity.fastInCorrect.size()>0){
            questionCategorySchoolAdapter = new QuestionCategorySchoolAdapter(getActivity(),QuestionCategorySchoolActivity.fastInCorrect);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            recycler_last_seen.setLayoutManager(layoutManager);
            recycler_last_seen.setAdapter(questionCategorySchoolAdapter);
            recycler_last_seen.setNestedScrollingEnabled(false);
        }else{
            // No text is set here, so the message is the one defined for tvNoQuestionsAnswers in
            // the layout.
            tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
        }

    }

    private void initSuggestionRecyclerView() {
        // When fastInCorrectSuggestion is null or empty, this list is left without a layout
        // manager or adapter and shows nothing, with no fallback message.
        if(null != QuestionCategorySchoolActivity.fastInCorrectSuggestion && QuestionCategorySchoolActivity.fastInCorrectSuggestion.size()>0){
            SchoolSuggestionAdapter schoolSuggestionAdapter = new SchoolSuggestionAdapter(getActivity(),QuestionCategorySchoolActivity.fastInCorrectSuggestion);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rv_suggation.setLayoutManager(manager);
            rv_suggation.setAdapter(schoolSuggestionAdapter);
        }

    }
}
