/*
 * Gson-mapped survey record whose fields are each bound by @SerializedName to a snake_case JSON
 * key, with plain getters and setters. Keys absent from the JSON leave their fields null.
 * surveyDisplayStatus is a boxed Integer, so a reply without survey_display_status gives null
 * rather than 0, and it must be null-checked before being compared as an int.
 */
package com.Mivinex.neetaiimspreparation.surveymonkey.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurveyModel {

    @SerializedName("prospected_id")
    @Expose
    private String prospectedId;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("survey_id")
    @Expose
    private String surveyId;
    @SerializedName("survey_display_status")
    @Expose
    private Integer surveyDisplayStatus;

    @SerializedName("survey_base_url")
    @Expose
    private String surveyBaseUrl;

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    @SerializedName("registration_date")
    @Expose
    private String registrationDate;

    public String getProspectedId() {
        return prospectedId;
    }

    public void setProspectedId(String prospectedId) {
        this.prospectedId = prospectedId;
    }

    public String getSurveyBaseUrl() {
        return surveyBaseUrl;
    }

    public void setSurveyBaseUrl(String surveyBaseUrl) {
        this.surveyBaseUrl = surveyBaseUrl;
    }

    /**
     * The Java name keeps the JSON spelling, unlike the camelCase fields; the annotation alone
     * decides the key, so renaming the field is safe.
     */
    @SerializedName("embed_code")
    @Expose
    private String embed_code;

    public String getEmbed_code() {
        return embed_code;
    }

    public void setEmbed_code(String embed_code) {
        this.embed_code = embed_code;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public Integer getSurveyDisplayStatus() {
        return surveyDisplayStatus;
    }

    public void setSurveyDisplayStatus(Integer surveyDisplayStatus) {
        this.surveyDisplayStatus = surveyDisplayStatus;
    }

}
