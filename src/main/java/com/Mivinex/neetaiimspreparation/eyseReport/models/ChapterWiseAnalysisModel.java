/*
 * Holds one chapter row of the subject-wise report: its name and id, counts of correct, incorrect
 * and skipped questions, accuracy, average time and marks, with every figure kept as a String,
 * plus a selected flag. All state is set and read through plain setters and getters with no
 * checks, so any field may be null until it is set, and a caller must parse the text before doing
 * arithmetic.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

/**
 * One chapter of a subject in the EYSE subject-wise report, all figures as text.
 */
public class ChapterWiseAnalysisModel {
    private String chapter_name;
    private String chapter_id;
    private String correct_answers;
    private String incorrect_answers;
    private String skipped_questions;
    /**
     * Kept as text, so a value like "75.5" must be parsed before it can be compared or charted.
     */
    private String accuracy_percentage;
    private String average_time_sec;
    /**
     * Marks are text too; obtained_marks is not checked against total_marks here.
     */
    private String total_marks;
    private String obtained_marks;
    /**
     * Not one of the chapter figures: a view-state flag that starts false and changes only through
     * setSelected.
     */
    private boolean selected;

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getCorrect_answers() {
        return correct_answers;
    }

    public void setCorrect_answers(String correct_answers) {
        this.correct_answers = correct_answers;
    }

    public String getIncorrect_answers() {
        return incorrect_answers;
    }

    public void setIncorrect_answers(String incorrect_answers) {
        this.incorrect_answers = incorrect_answers;
    }

    public String getSkipped_questions() {
        return skipped_questions;
    }

    public void setSkipped_questions(String skipped_questions) {
        this.skipped_questions = skipped_questions;
    }

    public String getAccuracy_percentage() {
        return accuracy_percentage;
    }

    public void setAccuracy_percentage(String accuracy_percentage) {
        this.accuracy_percentage = accuracy_percentage;
    }

    public String getAverage_time_sec() {
        return average_time_sec;
    }

    public void setAverage_time_sec(String average_time_sec) {
        this.average_time_sec = average_time_sec;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getObtained_marks() {
        return obtained_marks;
    }

    public void setObtained_marks(String obtained_marks) {
        this.obtained_marks = obtained_marks;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
