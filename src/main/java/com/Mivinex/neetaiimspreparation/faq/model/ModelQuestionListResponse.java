/*
 * Holds one question's id, text and answer, set once by the constructor and exposed only through
 * getters; since it is Serializable with String and int fields, it can be put into an Intent extra
 * whole.
 */
package com.Mivinex.neetaiimspreparation.faq.model;

import java.io.Serializable;

/**
 * One FAQ question with its answer ("question_list" entry); travels in Intent extras.
 */
public class ModelQuestionListResponse implements Serializable {

    private int question_id;
    private String question;
    private String answer;

    public ModelQuestionListResponse(int question_id, String question, String answer) {
        this.question_id = question_id;
        this.question = question;
        this.answer = answer;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
