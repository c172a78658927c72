package com.Mivinex.neetaiimspreparation.buymodel.models;

import java.io.Serializable;

/**
 * One frequently asked question of a package category, with its answer.
 */
public class PackageFaq implements Serializable {

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
