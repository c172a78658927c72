package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model;

import java.io.Serializable;

/**
 * One option of a question: its id, its text in the paper's first and second language and its
 * place in the answer order. Filled by hand from the paper JSON.
 */
public class Option implements Serializable {

    private String optionId;
    private String optionText1;
    private String optionText2;
    private String answerOrder;

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionText1() {
        return optionText1;
    }

    public void setOptionText1(String optionText1) {
        this.optionText1 = optionText1;
    }

    public String getOptionText2() {
        return optionText2;
    }

    public void setOptionText2(String optionText2) {
        this.optionText2 = optionText2;
    }

    public void setAnswerOrder(String answerOrder) {
        this.answerOrder = answerOrder;
    }
}
