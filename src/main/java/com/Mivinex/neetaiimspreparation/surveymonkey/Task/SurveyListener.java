/*
 * Callback receiving a show-or-hide decision and, when showing, the survey address.
 */
package com.Mivinex.neetaiimspreparation.surveymonkey.Task;

public interface SurveyListener {
    void itemListener(boolean display_status, String embed_code);
}
