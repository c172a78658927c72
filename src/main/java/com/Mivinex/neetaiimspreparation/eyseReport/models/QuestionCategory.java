package com.Mivinex.neetaiimspreparation.eyseReport.models;

/**
 * A question category of the EYSE report's subject chart (1 correct, 2 incorrect, 3 skipped,
 * 4 accuracy, 5 time).
 */
public class QuestionCategory {
    private String questionCategoryId;
    private String questionCategoryName;

    public QuestionCategory(String questionCategoryId, String questionCategoryName) {
        this.questionCategoryId = questionCategoryId;
        this.questionCategoryName = questionCategoryName;
    }

    public String getQuestionCategoryId() {
        return questionCategoryId;
    }

    public String getQuestionCategoryName() {
        return questionCategoryName;
    }
}
