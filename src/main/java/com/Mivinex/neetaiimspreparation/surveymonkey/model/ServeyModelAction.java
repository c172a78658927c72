/*
 * Serializable bean describing one survey event, covering its identity, descriptive text,
 * scheduling, base URL, registration and prospect details, with plain getters and setters. Because
 * it implements Serializable, an instance can be written into a Bundle or Intent extra as a whole.
 * No field is validated or defaulted, so strings that were never set stay null.
 */
package com.Mivinex.neetaiimspreparation.surveymonkey.model;

import java.io.Serializable;

public class ServeyModelAction implements Serializable {

    /**
     * A primitive int, so an instance whose id was never set reports 0 rather than null.
     */
    private int survey_event_id;
    private String survey_name;
    private String survey_desc;
    private String survey_event;
    private String survey_frequency;
    private String survey_category;

    private String survey_base_url;

    /**
     * Held as an unparsed string; no date format is enforced on set or get.
     */
    private String registration_date;
    public String getProspected_id() {
        return prospected_id;
    }

    public void setProspected_id(String prospected_id) {
        this.prospected_id = prospected_id;
    }

    /**
     * Declared after its accessors; field order has no effect on behaviour or serialisation.
     */
    private String prospected_id;

    public String getSurvey_base_url() {
        return survey_base_url;
    }

    public void setSurvey_base_url(String survey_base_url) {
        this.survey_base_url = survey_base_url;
    }

    public int getSurvey_event_id() {
        return survey_event_id;
    }

    public void setSurvey_event_id(int survey_event_id) {
        this.survey_event_id = survey_event_id;
    }

    public String getSurvey_name() {
        return survey_name;
    }

    public void setSurvey_name(String survey_name) {
        this.survey_name = survey_name;
    }

    public String getSurvey_desc() {
        return survey_desc;
    }

    public void setSurvey_desc(String survey_desc) {
        this.survey_desc = survey_desc;
    }

    public String getSurvey_event() {
        return survey_event;
    }

    public void setSurvey_event(String survey_event) {
        this.survey_event = survey_event;
    }

    public String getSurvey_frequency() {
        return survey_frequency;
    }

    public void setSurvey_frequency(String survey_frequency) {
        this.survey_frequency = survey_frequency;
    }

    public String getSurvey_category() {
        return survey_category;
    }

    public void setSurvey_category(String survey_category) {
        this.survey_category = survey_category;
    }

    public String getRegistration_date() {
        return registration_date;
    }

    public void setRegistration_date(String registration_date) {
        this.registration_date = registration_date;
    }

}
