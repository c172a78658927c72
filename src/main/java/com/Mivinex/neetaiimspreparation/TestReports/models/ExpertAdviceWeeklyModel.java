/*
 * Holds one expert-advice entry for a weekly test report as plain strings: a title, the comment
 * text, the subject it concerns with its id and colour code, and optionally a score and a target.
 * The two constructors differ only in whether the score and target are filled. Everything else is
 * plain get/set access with no checks or conversion.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

import java.io.Serializable;

/**
 * Serializable, and all fields are Strings; adding a field of a non-serializable type would make
 * Java serialization of an instance fail.
 */
public class ExpertAdviceWeeklyModel implements Serializable {
    private String title;
    private String expert_comment;
    private String subject_name;
    private String subject_id;
    private String color_code;
    private String your_score;
    private String target;

    /**
     * Leaves your_score and target null, so anything reading them from an object built here must
     * handle null.
     */
    public ExpertAdviceWeeklyModel(String title, String expert_comment, String subject_name, String subject_id, String color_code) {
        this.title = title;
        this.expert_comment = expert_comment;
        this.subject_name = subject_name;
        this.subject_id = subject_id;
        this.color_code = color_code;
    }

    /**
     * The parameter Target is stored in the field target. Every value is kept exactly as passed,
     * with no parsing of the score or target text.
     */
    public ExpertAdviceWeeklyModel(String title, String expert_comment, String subject_name, String subject_id, String color_code, String your_score, String Target) {
        this.title = title;
        this.expert_comment = expert_comment;
        this.subject_name = subject_name;
        this.subject_id = subject_id;
        this.color_code = color_code;
        this.your_score = your_score;
        this.target = Target;
    }

    public String getYour_score() {
        return your_score;
    }

    public void setYour_score(String your_score) {
        this.your_score = your_score;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpert_comment() {
        return expert_comment;
    }

    public void setExpert_comment(String expert_comment) {
        this.expert_comment = expert_comment;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }
}
