/*
 * Fills the question screen from PPUConstants strings when the view is created, and routes each
 * answer button through show(), which swaps the next step into container_exam_detail and pushes a
 * named back-stack entry. The constants are read only in onViewCreated, so later changes to them
 * appear only when the view is rebuilt.
 */
package com.Mivinex.neetaiimspreparation.examDetails.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;

/**
 * First exam-details screen: the dashboard's question with its two answers (exam_detail messages).
 * Appearing this year leads to the application-number form, otherwise to next year's preparation.
 */
public class ExamYearDetailFragment extends Fragment {

    public static ExamYearDetailFragment newInstance() {
        return new ExamYearDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_year_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = view.findViewById(R.id.tv_exam_detail_title);
        TextView summary = view.findViewById(R.id.tv_exam_detail_summ);
        Button appearing = view.findViewById(R.id.btn_appearing);
        Button notAppearing = view.findViewById(R.id.btn_not_appearing);

        // Falls back to EXAM_DETAIL_MESSAGE when the questionnaire title is empty.
        title.setText(PPUConstants.EXAM_DETAIL_QUESTIONARE_TITLE.isEmpty()
                ? PPUConstants.EXAM_DETAIL_MESSAGE : PPUConstants.EXAM_DETAIL_QUESTIONARE_TITLE);
        summary.setText(PPUConstants.EXAM_DETAIL_QUESTIONARE_MSG);
        appearing.setText(PPUConstants.MESSAGE_APPEAR_IN_EXAM);
        notAppearing.setText(PPUConstants.NO_MESSAGE_APPEAR_IN_EXAM);

        appearing.setOnClickListener(v -> show(ExamNumberDetailFragment.newInstance(), "ExamNumber"));
        notAppearing.setOnClickListener(v -> show(ExamNextYearDetailFragment.newInstance(), "ExamNextYear"));
    }

    /**
     * Replaces rather than adds, so only one step shows at a time; addToBackStack lets Back pop to
     * this screen, and the name labels that entry.
     */
    private void show(Fragment fragment, String name) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.container_exam_detail, fragment);
        transaction.addToBackStack(name);
        // Plain commit, unlike commitAllowingStateLoss, throws if called after the activity has
        // saved its state.
        transaction.commit();
    }
}
