/*
 * Holds one answer option: its id, its text in two languages and its answer order, all kept as
 * strings with no checks.
 */
package com.Mivinex.neetaiimspreparation.TakeTest.models;

public class OptionData {
     private String optionId;
     private String optionText_lang1;
     private String optionText_lang2;
     /**
      * Kept as a string, so sorting by it compares text: "10" sorts before "2" unless the caller
      * parses it.
      */
     private String answerOrder;

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionText_lang1() {
        return optionText_lang1;
    }

    public void setOptionText_lang1(String optionText_lang1) {
        this.optionText_lang1 = optionText_lang1;
    }

    public String getOptionText_lang2() {
        return optionText_lang2;
    }

    public void setOptionText_lang2(String optionText_lang2) {
        this.optionText_lang2 = optionText_lang2;
    }

    public String getAnswerOrder() {
        return answerOrder;
    }

    public void setAnswerOrder(String answerOrder) {
        this.answerOrder = answerOrder;
    }
}
