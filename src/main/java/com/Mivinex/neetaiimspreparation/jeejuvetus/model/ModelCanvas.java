/*
 * Plain in-memory holder for one drawn item: a score, a subject name, a color code string and
 * three angles, with no JSON or Parcel mapping. All fields start at zero or an empty string, so
 * the string getters return non-null values until a setter passes null.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

public class ModelCanvas {

    private float score = 0.0f;
    /**
     * The three angles are stored independently, and no setter derives one from another, so
     * callers must keep start, sweep and previous angle consistent themselves.
     */
    private float score_start_angle = 0.0f;
    private float score_sweep_angle = 0.0f;
    private String subject_name = "";
    private float score_previous_angle = 0.0f;
    private String color_code = "";

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public float getScore_previous_angle() {
        return score_previous_angle;
    }

    public void setScore_previous_angle(float score_previous_angle) {
        this.score_previous_angle = score_previous_angle;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getScore_start_angle() {
        return score_start_angle;
    }

    public void setScore_start_angle(float score_start_angle) {
        this.score_start_angle = score_start_angle;
    }

    public float getScore_sweep_angle() {
        return score_sweep_angle;
    }

    public void setScore_sweep_angle(float score_sweep_angle) {
        this.score_sweep_angle = score_sweep_angle;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }
}
