/*
 * Serializable record of one question in the question-wise analysis: its number, type, id, marks,
 * text, explanation, time taken, status, marks obtained, container and option data. Every value
 * except the options is kept as a string exactly as set, with no parsing or checks.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import java.io.Serializable;

public class QuestionWiseDetailModel implements Serializable {

    private String question_number;

    private String question_type_master_id;

    private String question_id;

    private String question_marks;

    private String question;

    private String explanatation;

    /**
     * Time taken is stored as a string, and no unit is fixed here.
     */
    private String taken_time;

    private String question_status;

    private String mark_obtain;

    private String container_id;

    private String container_name;

    /**
     * Java serialization writes this field too, so OptionDataModel must be Serializable or writing
     * a QuestionWiseDetailModel throws NotSerializableException. A null value is written without
     * trouble.
     */
    private OptionDataModel OptiondataObject;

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

    public String getTaken_time() {
        return taken_time;
    }

    public void setTaken_time(String taken_time) {
        this.taken_time = taken_time;
    }

    public String getQuestion_status() {
        return question_status;
    }

    public void setQuestion_status(String question_status) {
        this.question_status = question_status;
    }

    public String getMark_obtain() {
        return mark_obtain;
    }

    public void setMark_obtain(String mark_obtain) {
        this.mark_obtain = mark_obtain;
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

    public OptionDataModel getOptiondataObject() {
        return OptiondataObject;
    }

    public void setOptiondataObject(OptionDataModel optiondataObject) {
        // No this prefix is needed here because the parameter name differs from the field only in
        // the case of its first letter.
        OptiondataObject = optiondataObject;
    }
}
