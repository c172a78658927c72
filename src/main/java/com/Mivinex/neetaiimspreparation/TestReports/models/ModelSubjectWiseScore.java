/*
 * Carries one subject's colour, obtained score, id, name, total score and icon URL as strings.
 * They are set and read through plain accessors with no parsing or checks.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

import java.io.Serializable;

/**
 * One subject's score row of a full test report, all values as text.
 */
public class ModelSubjectWiseScore implements Serializable {
    /**
     * SubjectWiseAdapter passes a non-empty value to Color.parseColor, so it must be a colour
     * string that method accepts.
     */
    private String color_code;
    /**
     * SubjectWiseAdapter parses this and total_score as doubles for the progress bar. Text that
     * does not parse counts as 0 there.
     */
    private String get_score;
    private String subject_id;
    private String subject_name;
    private String total_score;
    /**
     * An empty value or the text "null" means no icon is loaded.
     */
    private String imageUrl;

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public String getGet_score() {
        return get_score;
    }

    public void setGet_score(String get_score) {
        this.get_score = get_score;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
