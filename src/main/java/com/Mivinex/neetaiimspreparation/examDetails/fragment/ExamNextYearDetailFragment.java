/*
 * Fragment shown to a user taking the exam in a later year. It fills its title, subtitle, summary
 * and button with fixed text and opens ExamDetailPackage when the button is tapped. Views are
 * looked up in onActivityCreated, after onCreateView has inflated the layout. onResume sets the
 * host's action bar title, so the fragment expects an ExamDetailDashboard host.
 */
package com.Mivinex.neetaiimspreparation.examDetails.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.examDetails.ExamDetailDashboard;
import com.Mivinex.neetaiimspreparation.examDetails.ExamDetailPackage;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

public class ExamNextYearDetailFragment extends Fragment {

    public static ExamNextYearDetailFragment newInstance() {
        return new ExamNextYearDetailFragment();
    }

    private Button btn_start_learning;

    private TextView tv_exam_detail_title;
    private TextView tv_exam_detail_year;
    private TextView tv_exam_detail_summ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_next_details, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // Applies the status bar and navigation styling before the null check, so it runs even if
        // no view exists.
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(getActivity());

        // getView() returns null if onCreateView produced no view, and the lookups below would
        // then fail.
        if (view != null) {

            btn_start_learning = view.findViewById(R.id.btn_start_learning);
            tv_exam_detail_title = view.findViewById(R.id.tv_exam_detail_title);
            tv_exam_detail_year = view.findViewById(R.id.tv_exam_detail_year);
            tv_exam_detail_summ = view.findViewById(R.id.tv_exam_detail_summ);

            tv_exam_detail_title.setText("Next Year?");
            tv_exam_detail_year.setText("We wish you all the luck!");
            tv_exam_detail_summ.setText("To ace NEET 2021, prepare with expert Acme faculty.");
            btn_start_learning.setText("Enroll to Start Preparing");

            btn_start_learning.setOnClickListener(v -> {
                // Starts the package screen as a new activity; this fragment stays underneath it
                // in the back stack.
                startActivity(new Intent(getActivity(), ExamDetailPackage.class));
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        ExamDetailDashboard examDetailDashboard =  (ExamDetailDashboard) getActivity();
        examDetailDashboard.setActionBarTitle(LanguageConstants.txt_jee);
    }
}
