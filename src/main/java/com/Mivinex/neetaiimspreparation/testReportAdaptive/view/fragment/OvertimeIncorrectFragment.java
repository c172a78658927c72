/*
 * Shows two lists from a school test report: the questions answered incorrectly and over time, and
 * the suggestions for that group. Both come from static fields of QuestionCategorySchoolActivity.
 * They are read once, when onCreateView runs, so the activity has to fill them first. The
 * suggestion list is set up before the question list, but each step writes only to its own view,
 * so swapping them changes nothing.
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

public class OvertimeIncorrectFragment extends Fragment {
    public static List<All> jawabdanBeanListRight = new ArrayList<>();
    QuestionCategorySchoolAdapter questionCategorySchoolAdapter;
    RecyclerView recycler_last_seen,rv_suggation;
    private TextView tvNoQuestionsAnswers;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_category_school,container,false);
        rv_suggation  = view.findViewById(R.id.rv_suggation);
        recycler_last_seen = view.findViewById(R.id.recycler_last_seen);
        tvNoQuestionsAnswers = view.findViewById(R.id.tvNoQuestionsAnswers);
        // Starts hidden; only the empty branch of initialpageSetup turns it on.
        tvNoQuestionsAnswers.setVisibility(View.GONE);

        // Fills the lower list independently of the question list, so either can be empty on its
        // own.
        initSuggestionRecyclerView();

        initialpageSetup();
        return view;
    }
    private void initialpageSetup() {
          // Both a null list and a size of 0 lead to the empty-state branch instead of an adapter
          // with no rows.
          if(QuestionCategorySchoolActivity.overtimeInCorrect!=null &&  QuestionCategorySchoolActivity.overtimeInCorrect.size()>0){
              questionCategorySchoolAdapter = new QuestionCategorySchoolAdapter(getActivity(), QuestionCategorySchoolActivity.overtimeInCorrect);
              // One span makes the grid act as a plain single-column list.
              GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),1);
              recycler_last_seen.setLayoutManager(layoutManager);
              recycler_last_seen.setAdapter(questionCategorySchoolAdapter);
              // Disables this list's nested scrolling with its parent.
              recycler_last_seen.setNestedScrollingEnabled(false);
          }else {
              tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
              // Sets the message text from the no_ques_found string resource in place of the
              // layout's own text.
              tvNoQuestionsAnswers.setText(getResources().getString(R.string.no_ques_found));
          }
    }

    private void initSuggestionRecyclerView() {
        // If the suggestion list is null or empty, the recycler gets neither a layout manager nor
        // an adapter and draws nothing.
        if(QuestionCategorySchoolActivity.overtimeInCorrectSuggestion!=null && QuestionCategorySchoolActivity.overtimeInCorrectSuggestion.size()>0){
            SchoolSuggestionAdapter suggestionAdapter = new SchoolSuggestionAdapter(getActivity(), QuestionCategorySchoolActivity.overtimeInCorrectSuggestion);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rv_suggation.setLayoutManager(linearLayoutManager);
            rv_suggation.setAdapter(suggestionAdapter);
        }
    }
}
