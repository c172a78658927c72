/*
 * Uses only the survey id, user id, event and name among its arguments.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ServeyAnytimeAnywhereModel;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.surveymonkey.DisplaySurveyActivity;

/**
 * Dialogs shown from anywhere in the app. surveyAnytimeAnywhere invites the user to the survey
 * that the app-event log reply listed under the given survey event; accepting opens its page.
 */
public class GlobalDialog {

    public void surveyAnytimeAnywhere(final Context context, final String surveyId, String sessionId, final String userId,
                                      String leadId, String registeredDate, String surveyEvent, String displayStatus,
                                      String surveyName) {
        // Looks the survey up in the shared static map filled elsewhere, keyed by event name.
        final ServeyAnytimeAnywhereModel model = PPUConstants.surveyAnytimeAnywhereListHashMap != null
                ? PPUConstants.surveyAnytimeAnywhereListHashMap.get(surveyEvent) : null;
        // Returns silently when there is no context, no map entry or no survey URL.
        if (context == null || model == null || TextUtils.isEmpty(model.getSurvey_url())) {
            return;
        }
        // Needs a context that can host a dialog and start an activity, such as an activity.
        new AlertDialog.Builder(context)
                .setTitle(surveyName)
                .setMessage(model.getSurveyDesc())
                .setPositiveButton(TextUtils.isEmpty(model.getSurvey_positive_button_text())
                        ? context.getString(android.R.string.ok) : model.getSurvey_positive_button_text(), (dialog, which) -> {
                    Intent intent = new Intent(context, DisplaySurveyActivity.class);
                    // The user id and platform are appended as a query. For user 42 the URL ends
                    // "?User_id=42&Platform=testprep_android".
                    intent.putExtra("serveyModelURL", model.getSurvey_url() + "?User_id=" + userId + "&Platform=testprep_android");
                    intent.putExtra("survey_id", surveyId);
                    context.startActivity(intent);
                })
                .setNegativeButton(TextUtils.isEmpty(model.getSurvey_negative_button_text())
                        ? context.getString(android.R.string.cancel) : model.getSurvey_negative_button_text(), (dialog, which) -> dialog.dismiss())
                .show();
    }
}
