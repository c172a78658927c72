/*
 * Shows the message it was built with and ends the whole host activity from its button; the
 * message travels in the arguments, so it survives re-creation of the fragment.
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

import com.Mivinex.neetaiimspreparation.R;

/**
 * Shown once the exam details are saved; back (or the button) closes the exam-details screen.
 */
public class ExamYearSucessFragment extends Fragment {

    private static final String MESSAGE = "message";

    /**
     * A null message is stored as-is and later shows as empty text.
     */
    public static ExamYearSucessFragment newInstance(String message) {
        ExamYearSucessFragment fragment = new ExamYearSucessFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_year_success, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_exam_detail_summ)).setText(requireArguments().getString(MESSAGE));
        Button done = view.findViewById(R.id.btn_done);
        // finish() closes the activity that hosts every exam-details step, not just this fragment.
        done.setOnClickListener(v -> requireActivity().finish());
    }
}
