/*
 * A bottom sheet that shows a survey's name and description with two buttons. Each button sends
 * its answer through UpdateSurveyStatus. Only when that task's callback runs does the sheet open
 * the survey page (for "take") and dismiss itself. The activity, model and URL arrive only through
 * the three-argument constructor; if the model is null, the sheet dismisses itself as soon as its
 * view is created.
 */
package com.Mivinex.neetaiimspreparation.surveymonkey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.surveymonkey.Task.UpdateSurveyStatus;
import com.Mivinex.neetaiimspreparation.surveymonkey.model.ServeyModelAction;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Offers an event's survey (e.g. after a live class). Either answer is reported with
 * UpdateSurveyStatus (is_submitted 1 = taken, 0 = declined); taking it opens the survey page.
 */
public class SurveyActionBottomSheet extends BottomSheetDialogFragment {

    /**
     * These fields are not stored in fragment arguments, so a sheet that the framework recreates
     * through the empty constructor has all three null.
     */
    private Activity activity;
    private ServeyModelAction surveyModelAction;
    private String surveyUrl;

    /**
     * Used by the framework when it restores the fragment; it leaves every field null.
     */
    public SurveyActionBottomSheet() {
    }

    public SurveyActionBottomSheet(Activity activity, ServeyModelAction surveyModelAction, String surveyUrl) {
        this.activity = activity;
        this.surveyModelAction = surveyModelAction;
        this.surveyUrl = surveyUrl;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_survey_action, container, false);
        // A null model means there is nothing to offer, so the sheet closes at once, and the
        // state-loss variant allows that even after the host has saved its state. The inflated
        // view is still returned because onCreateView must return one.
        if (surveyModelAction == null) {
            dismissAllowingStateLoss();
            return view;
        }
        ((TextView) view.findViewById(R.id.txt_survey_name)).setText(surveyModelAction.getSurvey_name());
        ((TextView) view.findViewById(R.id.txt_survey_desc)).setText(surveyModelAction.getSurvey_desc());
        Button take = view.findViewById(R.id.btn_take_survey);
        Button notNow = view.findViewById(R.id.btn_not_now);
        // Button labels come from LanguageConstants instead of the layout's own text.
        take.setText(LanguageConstants.start);
        notNow.setText(LanguageConstants.not_now);
        take.setOnClickListener(v -> report(1));
        notNow.setOnClickListener(v -> report(0));
        return view;
    }

    /**
     * isSubmitted 1 marks the survey as taken and 0 as declined. The callback's flag is not read,
     * so both the survey page and the dismissal follow whatever the call reported.
     */
    private void report(final int isSubmitted) {
        new UpdateSurveyStatus(activity, surveyModelAction.getSurvey_event_id(), PPUConstants.SURVEY_MONKEY_SESSION_ID,
                isSubmitted, flag -> {
            if (isSubmitted == 1) {
                Intent intent = new Intent(activity, DisplaySurveyActivity.class);
                intent.putExtra("serveyModelURL", surveyUrl);
                // Starts from the activity given to the constructor, not from the fragment's
                // current host.
                activity.startActivity(intent);
            }
            // Dismisses allowing state loss because the callback can arrive after the host has
            // saved its state, when a plain dismiss would throw.
            dismissAllowingStateLoss();
        }).execute();
    }
}
