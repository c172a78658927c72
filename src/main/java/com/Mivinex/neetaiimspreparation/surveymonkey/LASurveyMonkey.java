/*
 * A lazily created singleton whose one action builds the survey page address from the first cached
 * survey model and the stored user id. It then starts DisplaySurveyActivity with that address and
 * the survey id. Nothing happens when no survey list is cached.
 */
package com.Mivinex.neetaiimspreparation.surveymonkey;

import android.app.Activity;
import android.content.Intent;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.surveymonkey.model.SurveyModel;

/**
 * Shows the app's current survey (the first of PPUConstants.surveyModels, sent with the app-event
 * log reply): its page is survey_base_url + embed_code, opened in DisplaySurveyActivity.
 */
public class LASurveyMonkey {

    private static LASurveyMonkey surveyMonkey;

    /**
     * The instance holds no fields, so it makes no difference which instance a caller gets.
     */
    public static LASurveyMonkey getSurveyMonkeyInstance() {
        if (surveyMonkey == null) {
            surveyMonkey = new LASurveyMonkey();
        }
        return surveyMonkey;
    }

    public void takeSurvey(Activity activity) {
        // A null or empty list means there is no survey to show, so nothing is started.
        if (PPUConstants.surveyModels == null || PPUConstants.surveyModels.isEmpty()) {
            return;
        }
        SurveyModel model = PPUConstants.surveyModels.get(0);
        // If no user id is saved, the empty default leaves the query as "User_id=&Platform=...".
        String userId = SharedPrefrences.getPreferences(activity).getString(PPUConstants.USERID, "");
        Intent intent = new Intent(activity, DisplaySurveyActivity.class);
        // Example: base B, embed code E and user 42 give B + E +
        // "?User_id=42&Platform=testprep_android".
        intent.putExtra("serveyModelURL", model.getSurveyBaseUrl() + model.getEmbed_code()
                + "?User_id=" + userId + "&Platform=testprep_android");
        // No IS_EYSE_TEST_SURVEY extra is set, so DisplaySurveyActivity treats this as an app
        // survey and reports this id once the page leaves the form.
        intent.putExtra(DisplaySurveyActivity.SURVEY_ID, model.getSurveyId());
        activity.startActivity(intent);
    }
}
