/*
 * Holds one batch's schedule details as text: id, start and end date, language, subjects, class
 * frequency, session count, duration and days. Plain getters and setters read and write each
 * field.
 */
package com.Mivinex.neetaiimspreparation.buymodel.models;

import java.io.Serializable;

/**
 * Being Serializable lets it travel in an Intent or Bundle. No serialVersionUID is declared, so
 * Java computes a default one from the class shape.
 */
public class PackageSummary implements Serializable {
    /**
     * Every field starts as an empty string, so a getter returns "" rather than null until its
     * setter is called. A setter given null stores null.
     */
    private String batch_id="";
    private String batch_start_date="";
    private String batch_language="";
    private String batch_end_date="";
    private String subjects="";
    private String frequency_class="";
    private String total_session="";
    private String duration_speech="";
    private String days="";

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getBatch_start_date() {
        return batch_start_date;
    }

    public void setBatch_start_date(String batch_start_date) {
        this.batch_start_date = batch_start_date;
    }

    public String getBatch_language() {
        return batch_language;
    }

    public void setBatch_language(String batch_language) {
        this.batch_language = batch_language;
    }

    public String getBatch_end_date() {
        return batch_end_date;
    }

    public void setBatch_end_date(String batch_end_date) {
        this.batch_end_date = batch_end_date;
    }

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public String getFrequency_class() {
        return frequency_class;
    }

    public void setFrequency_class(String frequency_class) {
        this.frequency_class = frequency_class;
    }

    public String getTotal_session() {
        return total_session;
    }

    public void setTotal_session(String total_session) {
        this.total_session = total_session;
    }

    public String getDuration_speech() {
        return duration_speech;
    }

    public void setDuration_speech(String duration_speech) {
        this.duration_speech = duration_speech;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
