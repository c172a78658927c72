/*
 * Holds one question's report data as a serializable bean: question text, explanation, marks,
 * timing, container and correct-response fields as strings, options in a string-keyed map, a
 * service id, a section-wise flag and an advance-option object. Each member is a plain getter or
 * setter that reads or writes one field directly, with no checks or conversion, so callers may
 * fill and read it in any order.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

import com.Mivinex.neetaiimspreparation.Practice_Test.Models.OptiondataAdvance;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Implements Serializable, so every non-null referenced value must itself be serializable or
 * writing the question fails with NotSerializableException. That includes each ModelOption in the
 * map and the OptiondataAdvance object.
 */
public class ModelQuestion implements Serializable {

    private int questionServiceId;

    /**
     * Starts as an empty HashMap, so getOption_list returns a map, not null, until null is set.
     * Putting an option under an existing key replaces the earlier one.
     */
    HashMap<String, ModelOption> option_list = new HashMap<String, ModelOption>();

    boolean isSectionWise;

    String questionType = "";
    /**
     * Has no initializer, so this stays null until it is set. Every string field below starts as
     * "" and reads back empty rather than null.
     */
    OptiondataAdvance optiondataAdvance;

    String question_number = "";
    String question_type_master_id = "";
    String question_id = "";
    String question_marks = "";
    String question = "";
    String explanatation = "";
    String average_time = "";
    String taken_time = "";
    String container_id = "";
    String container_name = "";
    String correct_responses = "";

    public int getQuestionServiceId() {
        return questionServiceId;
    }

    public void setQuestionServiceId(int questionServiceId) {
        this.questionServiceId = questionServiceId;
    }

    public boolean isSectionWise() {
        return isSectionWise;
    }

    public void setSectionWise(boolean sectionWise) {
        isSectionWise = sectionWise;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public OptiondataAdvance getOptiondataAdvance() {
        return optiondataAdvance;
    }

    public void setOptiondataAdvance(OptiondataAdvance optiondataAdvance) {
        this.optiondataAdvance = optiondataAdvance;
    }

    /**
     * getCorrect_responses and getCorrectResponses, with their setters, share the
     * correct_responses field, so a write through either pair shows in both getters.
     */
    public String getCorrect_responses() {
        return correct_responses;
    }

    public void setCorrect_responses(String correct_responses) {
        this.correct_responses = correct_responses;
    }


    public String getQuestion_number() {
        return question_number;
    }

    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
    }

    public String getQuestion_type_master_id() {
        return question_type_master_id;
    }

    public void setQuestion_type_master_id(String question_type_master_id) {
        this.question_type_master_id = question_type_master_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_marks() {
        return question_marks;
    }

    public void setQuestion_marks(String question_marks) {
        this.question_marks = question_marks;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getExplanatation() {
        return explanatation;
    }

    public void setExplanatation(String explanatation) {
        this.explanatation = explanatation;
    }

    public String getAverage_time() {
        return average_time;
    }

    public void setAverage_time(String average_time) {
        this.average_time = average_time;
    }

    public String getTaken_time() {
        return taken_time;
    }

    public void setTaken_time(String taken_time) {
        this.taken_time = taken_time;
    }

    public String getContainer_id() {
        return container_id;
    }

    public void setContainer_id(String container_id) {
        this.container_id = container_id;
    }

    public String getContainer_name() {
        return container_name;
    }

    public void setContainer_name(String container_name) {
        this.container_name = container_name;
    }

    public String getCorrectResponses() {
        return correct_responses;
    }

    public void setCorrectResponses(String correctResponses) {
        this.correct_responses = correctResponses;
    }


    /**
     * Returns the map itself, not a copy, so edits made through it change this question's options.
     */
    public HashMap<String, ModelOption> getOption_list() {
        return option_list;
    }

    /**
     * Keeps the caller's reference, so later edits to that map show up here.
     */
    public void setOption_list(HashMap<String, ModelOption> option_list) {
        this.option_list = option_list;
    }

}
