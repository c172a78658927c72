/*
 * Holds one chapter's focus-area figures: its id and name, a performance percentage, marks,
 * question counts and time values. Every value is a String, so no arithmetic or formatting happens
 * here. Any parsing, for example turning performance_percentage into a number, is the reader's
 * job, and a non-numeric value will only fail at that point.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance;

import java.io.Serializable;

public class KeyFocusAreaModel implements Serializable {

    /**
     * Numbers are kept as text, as they were received. Their units, such as how ideal_time and
     * time_taken are measured, are not stated anywhere in this class.
     */
    private String chapter_id, chapter_name, performance_percentage, marks_obtained, total_marks, total_question, correct_questions, ideal_time, time_taken;

    /**
     * Takes nine String arguments by position, with ideal_time before time_taken. A swapped pair
     * still compiles and stores values in the wrong fields. Because there is no no-arg
     * constructor, every instance must supply all nine values.
     */
    public KeyFocusAreaModel(String chapter_id, String chapter_name, String performance_percentage, String marks_obtained, String total_marks, String total_question, String correct_questions, String ideal_time, String time_taken) {
        this.chapter_id = chapter_id;
        this.chapter_name = chapter_name;
        this.performance_percentage = performance_percentage;
        this.marks_obtained = marks_obtained;
        this.total_marks = total_marks;
        this.total_question = total_question;
        this.correct_questions = correct_questions;
        this.ideal_time = ideal_time;
        this.time_taken = time_taken;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getPerformance_percentage() {
        return performance_percentage;
    }

    public void setPerformance_percentage(String performance_percentage) {
        this.performance_percentage = performance_percentage;
    }

    public String getMarks_obtained() {
        return marks_obtained;
    }

    public void setMarks_obtained(String marks_obtained) {
        this.marks_obtained = marks_obtained;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getTotal_question() {
        return total_question;
    }

    public void setTotal_question(String total_question) {
        this.total_question = total_question;
    }

    public String getCorrect_questions() {
        return correct_questions;
    }

    public void setCorrect_questions(String correct_questions) {
        this.correct_questions = correct_questions;
    }

    public String getIdeal_time() {
        return ideal_time;
    }

    public void setIdeal_time(String ideal_time) {
        this.ideal_time = ideal_time;
    }

    public String getTime_taken() {
        return time_taken;
    }

    public void setTime_taken(String time_taken) {
        this.time_taken = time_taken;
    }
}
