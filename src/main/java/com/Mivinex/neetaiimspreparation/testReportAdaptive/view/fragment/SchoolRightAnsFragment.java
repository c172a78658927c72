/*
 * Lists the correct answers held in SchoolAnswerDetailActivity.rightAns through
 * SchoolAnsDetailAdapter in a single-column list, or shows "No Question found" when that list is
 * null or empty. onCreateView inflates the shared layout, hides the message and then calls
 * setData. setData makes the choice between the list and the message once each time the view is
 * created.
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
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.adapters.SchoolAnsDetailAdapter;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schooltests.SchoolAnswerDetailActivity;
import com.facebook.all.All;

import java.util.ArrayList;
import java.util.List;

public class SchoolRightAnsFragment extends Fragment {

    private TextView tvNoQuestionsAnswers;

    RecyclerView recycler_last_seen;
    SchoolAnsDetailAdapter schoolAnsDetailAdapter;
    public static List<All> jawabdanBeanListRight = new ArrayList<>();
    public static ArrayList<String> position_list = new ArrayList<String>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_critical_recommended_optional, container,false);
        recycler_last_seen=view.findViewById(R.id.recycler_last_seen);
        tvNoQuestionsAnswers=view.findViewById(R.id.tvNoQuestionsAnswers);
        // The message is hidden first so that only the empty branch of setData can make it
        // visible.
        tvNoQuestionsAnswers.setVisibility(View.GONE);
        setData();
        return view;
    }


    private void setData() {
       // Both null and size 0 lead to the message branch, so the adapter is never built on an
       // empty list.
       if (SchoolAnswerDetailActivity.rightAns != null && SchoolAnswerDetailActivity.rightAns.size() > 0) {
             schoolAnsDetailAdapter = new SchoolAnsDetailAdapter(getActivity(), SchoolAnswerDetailActivity.rightAns);
            // A span count of 1 makes the grid behave as a vertical list with one row per answer.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
            recycler_last_seen.setLayoutManager(gridLayoutManager);
            recycler_last_seen.setAdapter(schoolAnsDetailAdapter);
            // With nested scrolling turned off, the list does not dispatch nested scroll events to
            // an enclosing scrolling parent.
            recycler_last_seen.setNestedScrollingEnabled(false);
        } else {
            tvNoQuestionsAnswers.setVisibility(View.VISIBLE);
            tvNoQuestionsAnswers.setText("No Question found");
        }
    }
}
