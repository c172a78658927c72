package com.Mivinex.neetaiimspreparation.challengefriends.model;

import java.io.Serializable;

/**
 * A right answer of a quiz question; answerid is the id of the right option.
 */
public class QuizAnswer implements Serializable
{
    private String answer;
    private String answerid;
    private String order;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerid() {
        return answerid;
    }

    public void setAnswerid(String answerid) {
        this.answerid = answerid;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
