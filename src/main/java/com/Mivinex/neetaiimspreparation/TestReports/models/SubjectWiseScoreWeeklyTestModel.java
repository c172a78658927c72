/*
 * Holds one subject's score line: id, obtained and total score, name, color code and icon string,
 * set through either constructor or the setters with no checks or derived values.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

import java.io.Serializable;

public class SubjectWiseScoreWeeklyTestModel implements Serializable {
    /**
     * Only primitives and Strings are stored, so Java serialization needs no other Serializable
     * types.
     */
    private int subject_id;
    private int total_score;
    private int score_obtained;
    private String subject_name;
    /**
     * color_code is stored as the raw string passed in; no format is parsed or checked here.
     */
    private String color_code;
    private String subject_icon;

    /**
     * Leaves subject_icon null; callers that show an icon must handle that case.
     */
    public SubjectWiseScoreWeeklyTestModel(int subject_id, int total_score, int score_obtained, String subject_name, String color_code) {
        this.subject_id = subject_id;
        this.total_score = total_score;
        this.score_obtained = score_obtained;
        this.subject_name = subject_name;
        this.color_code = color_code;
    }

    /**
     * Same as the five-argument constructor plus subject_icon.
     */
    public SubjectWiseScoreWeeklyTestModel(int subject_id, int total_score, int score_obtained, String subject_name, String color_code, String subject_icon) {
        this.subject_id = subject_id;
        this.total_score = total_score;
        this.score_obtained = score_obtained;
        this.subject_name = subject_name;
        this.color_code = color_code;
        this.subject_icon = subject_icon;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    /**
     * No ratio is computed here: with 30 obtained out of a total of 40, this returns 30, and a
     * percentage such as 75 must be derived by the caller.
     */
    public int getScore_obtained() {
        return score_obtained;
    }

    public void setScore_obtained(int score_obtained) {
        this.score_obtained = score_obtained;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public String getSubject_icon() {
        return subject_icon;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }
}
