/*
 * Maps one survey entry from JSON through Gson. Each field's Java name differs from its JSON key,
 * and @SerializedName links the two. Every field carries @Expose, so all of them are included
 * whether or not the Gson instance filters on that annotation. There is no explicit constructor,
 * so Gson fills the fields on a default instance, and any key missing from the JSON leaves its
 * field null.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServeyAnytimeAnywhereModel {
    /**
     * The JSON key here is survey_event_id, not survey_id. Renaming the key on either side breaks
     * the mapping, and the field then stays null without any error.
     */
    @SerializedName("survey_event_id")
    @Expose
    private String surveyId;
    @SerializedName("survey_category")
    @Expose
    private String surveyCategory;
    @SerializedName("survey_name")
    @Expose
    private String surveyName;
    @SerializedName("survey_desc")
    @Expose
    private String surveyDesc;
    /**
     * surveyEvent and surveyId come from separate keys, survey_event and survey_event_id, so they
     * are independent values.
     */
    @SerializedName("survey_event")
    @Expose
    private String surveyEvent;
    /**
     * Frequency arrives as a string. Any numeric or schedule meaning has to be parsed by whoever
     * reads it.
     */
    @SerializedName("survey_frequency")
    @Expose
    private String survey_frequency;
    @SerializedName("survey_icon_path")
    @Expose
    private String survey_icon_path;
    @SerializedName("survey_url")
    @Expose
    private String survey_url;
    /**
     * The display status is kept as raw text. How it decides whether the survey is shown is left
     * to callers.
     */
    @SerializedName("survey_display_status")
    @Expose
    private String survey_display_status;
    /**
     * The two button labels are whatever text the JSON supplies. If a key is missing, its getter
     * returns null, and callers should handle that before using the label.
     */
    @SerializedName("survey_positive_button_text")
    @Expose
    private String survey_positive_button_text;
    @SerializedName("survey_negative_button_text")
    @Expose
    private String survey_negative_button_text;


    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getSurveyCategory() {
        return surveyCategory;
    }

    public void setSurveyCategory(String surveyCategory) {
        this.surveyCategory = surveyCategory;
    }

    public String getSurveyName() {
        return surveyName;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }

    public String getSurveyDesc() {
        return surveyDesc;
    }

    public void setSurveyDesc(String surveyDesc) {
        this.surveyDesc = surveyDesc;
    }

    public String getSurveyEvent() {
        return surveyEvent;
    }

    public void setSurveyEvent(String surveyEvent) {
        this.surveyEvent = surveyEvent;
    }

    public String getSurvey_frequency() {
        return survey_frequency;
    }

    public void setSurvey_frequency(String survey_frequency) {
        this.survey_frequency = survey_frequency;
    }

    public String getSurvey_icon_path() {
        return survey_icon_path;
    }

    public void setSurvey_icon_path(String survey_icon_path) {
        this.survey_icon_path = survey_icon_path;
    }

    public String getSurvey_url() {
        return survey_url;
    }

    public void setSurvey_url(String survey_url) {
        this.survey_url = survey_url;
    }

    public String getSurvey_display_status() {
        return survey_display_status;
    }

    public void setSurvey_display_status(String survey_display_status) {
        this.survey_display_status = survey_display_status;
    }

    public String getSurvey_positive_button_text() {
        return survey_positive_button_text;
    }

    public void setSurvey_positive_button_text(String survey_positive_button_text) {
        this.survey_positive_button_text = survey_positive_button_text;
    }

    public String getSurvey_negative_button_text() {
        return survey_negative_button_text;
    }

    public void setSurvey_negative_button_text(String survey_negative_button_text) {
        this.survey_negative_button_text = survey_negative_button_text;
    }
}
