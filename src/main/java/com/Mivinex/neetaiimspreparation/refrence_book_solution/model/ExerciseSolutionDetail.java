/*
 * Gson model for one exercise question: SerializedName maps the JSON keys ques_id, ques_no,
 * page_no and solution onto the fields, and Expose keeps them when Gson is built to include only
 * exposed fields. Every value is kept as a String, so ExerciseQuestionAdapter prints question and
 * page numbers without parsing them.
 */
package com.Mivinex.neetaiimspreparation.refrence_book_solution.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExerciseSolutionDetail {

    @SerializedName("ques_id")
    @Expose
    private String quesId;
    @SerializedName("ques_no")
    @Expose
    private String quesNo;
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("solution")
    @Expose
    private String solution;

    public String getQuesId() {
        return quesId;
    }

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }

    public String getQuesNo() {
        return quesNo;
    }

    public void setQuesNo(String quesNo) {
        this.quesNo = quesNo;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

}
