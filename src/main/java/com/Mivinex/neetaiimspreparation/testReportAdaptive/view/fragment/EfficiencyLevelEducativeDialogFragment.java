/*
 * A dialog fragment that inflates its layout, sets the title and adds one numbered text row per
 * efficiency level to a LinearLayout. The close icon dismisses it. All text comes from
 * LanguageConstants each time the view is created.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

/**
 * Explains the efficiency levels of the adaptive report: the eight speed and correctness
 * categories a question can fall into.
 */
public class EfficiencyLevelEducativeDialogFragment extends DialogFragment {

    /**
     * The framework needs this no-argument constructor to recreate the fragment.
     */
    public EfficiencyLevelEducativeDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_efficiency_level_educative_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_title)).setText(LanguageConstants.efficiency_level_heading);
        LinearLayout levels = view.findViewById(R.id.levels_layout);
        // Levels are listed from fast to overtime, with correct before incorrect at each speed;
        // this order sets the numbers shown.
        String[] names = {LanguageConstants.txt_fast_speed_correct, LanguageConstants.txt_fast_speed_incorrect,
                LanguageConstants.txt_perfect_speed_correct, LanguageConstants.txt_perfect_speed_incorrect,
                LanguageConstants.txt_moderate_speed_correct, LanguageConstants.txt_moderate_speed_incorrect,
                LanguageConstants.txt_overtime_correct, LanguageConstants.txt_overtime_incorrect};
        // Numbering starts at 1: i = 0 gives "1. " plus the fast-correct text, and i = 7 gives "8.
        // " plus the overtime-incorrect text.
        for (int i = 0; i < names.length; i++) {
            // The rows are built in code with the default TextView style, not taken from the
            // layout.
            TextView level = new TextView(getContext());
            level.setText((i + 1) + ". " + names[i]);
            // The layout is freshly inflated each time the view is created, so the eight rows are
            // added only once per view.
            levels.addView(level);
        }
        ImageView cancel = view.findViewById(R.id.iv_cancel);
        cancel.setOnClickListener(v -> dismiss());
    }
}
