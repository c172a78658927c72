/*
 * Shows one batch's schedule summary in a bottom sheet that opens fully expanded over a
 * transparent window. The schedule comes in as a Parcelable under the "BatchSchedule" argument
 * key. Once the view exists, the fragment binds its widgets, makes the close icon dismiss the
 * sheet, reads the argument, then copies each usable schedule field into its matching value view.
 * A show listener, registered when the dialog is built, clears the window background and expands
 * the sheet once the dialog is displayed.
 */
package com.Mivinex.neetaiimspreparation.calendar.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.calendar.model.BatchSchedule;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class CalendarBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private ImageView ivCancelScheduleSummary;
    private TextView tvBatchScheduleSummary;
    private TextView tvSubjectsLabel;
    private TextView tvSubjectsData;
    private TextView tvFrequencyOfClassLabel;
    private TextView tvFrequencyOfClassText;
    private TextView tvDaysLabel;
    private TextView tvDaysData;
    private TextView tvTotalSessionPerWeekLabel;
    private TextView tvTotalSessionPerWeekValue;
    private TextView tvDurationOfSessionLabel;
    private TextView tvDurationOfSessionValue;

    /**
     * Stays null when there are no arguments or no "BatchSchedule" entry, in which case
     * setComponentsData changes nothing and every value view keeps its layout text.
     */
    private BatchSchedule batchSchedule;

    /**
     * Android recreates fragments through this no-argument constructor, so the schedule must be
     * passed through arguments rather than constructor parameters.
     */
    public CalendarBottomSheetDialogFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.school_at_home_calendar_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the view fields must be bound before the listener and text setters use
        // them, and the argument must be read before setComponentsData checks batchSchedule.
        initializeViews(view);
        setTextsAndListeners();
        getArgumentsData();
        setComponentsData();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Captured so that the lambda below can call the private setupFullHeight on this fragment.
        CalendarBottomSheetDialogFragment bottomSheetFragment = this;
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This work waits until the dialog is shown, when its window and sheet container exist, so
        // they can be styled and expanded.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            // requireNonNull throws at once if the shown dialog has no window.
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            bottomSheetFragment.setupFullHeight(d);
        });
        return dialog;
    }

    private void initializeViews(View view){
        ivCancelScheduleSummary = view.findViewById(R.id.ivCancelScheduleSummary);
        tvBatchScheduleSummary = view.findViewById(R.id.tvBatchScheduleSummary);
        tvSubjectsLabel = view.findViewById(R.id.tvSubjectsLabel);
        tvSubjectsData = view.findViewById(R.id.tvSubjectsData);
        tvFrequencyOfClassLabel = view.findViewById(R.id.tvFrequencyOfClassLabel);
        tvFrequencyOfClassText = view.findViewById(R.id.tvFrequencyOfClassText);
        tvDaysLabel = view.findViewById(R.id.tvDaysLabel);
        tvDaysData = view.findViewById(R.id.tvDaysData);
        tvTotalSessionPerWeekLabel = view.findViewById(R.id.tvTotalSessionPerWeekLabel);
        tvTotalSessionPerWeekValue = view.findViewById(R.id.tvTotalSessionPerWeekValue);
        tvDurationOfSessionLabel = view.findViewById(R.id.tvDurationOfSessionLabel);
        tvDurationOfSessionValue = view.findViewById(R.id.tvDurationOfSessionValue);
    }

    private void setTextsAndListeners(){
        // Tapping the close icon dismisses the sheet.
        ivCancelScheduleSummary.setOnClickListener(view -> dismiss());
    }

    private void getArgumentsData(){
        Bundle fetchedBundle = getArguments();
        if (fetchedBundle != null) {
            batchSchedule = fetchedBundle.getParcelable("BatchSchedule");
        }
    }

    /**
     * Each field is applied on its own. A value that StringHandler.doesStringContainData rejects
     * leaves that view's current text in place. For example, a schedule with days but no subjects
     * updates only tvDaysData.
     */
    private void setComponentsData(){
        if (batchSchedule != null) {
            if (StringHandler.doesStringContainData(batchSchedule.getSubjects())) {
                tvSubjectsData.setText(batchSchedule.getSubjects());
            }
            if (StringHandler.doesStringContainData(batchSchedule.getFrequencyOfClasses())) {
                tvFrequencyOfClassText.setText(batchSchedule.getFrequencyOfClasses());
            }
            if (StringHandler.doesStringContainData(batchSchedule.getDays())) {
                tvDaysData.setText(batchSchedule.getDays());
            }
            if (StringHandler.doesStringContainData(batchSchedule.getTotalSessionsPerWeek())) {
                tvTotalSessionPerWeekValue.setText(batchSchedule.getTotalSessionsPerWeek());
            }
            if (StringHandler.doesStringContainData(batchSchedule.getPerSessionDurationMins())) {
                tvDurationOfSessionValue.setText(batchSchedule.getPerSessionDurationMins());
            }
        }
    }

    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        // design_bottom_sheet is the id of the container that the Material BottomSheetDialog wraps
        // the content in, and BottomSheetBehavior.from needs that view.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        if (bottomSheetDialog.getWindow() != null) {
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        bottomSheet.setLayoutParams(layoutParams);
        // Opens the sheet to its full content height instead of stopping at the collapsed peek
        // height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

}
