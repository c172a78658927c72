/*
 * Pairs one QuestionData with one OptionData, each null until its setter runs. It also keeps a map
 * of extra named values, which getAdditionalProperties returns uncopied.
 */
package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Data implements Serializable {

    private QuestionData questionData;
    private OptionData optionData;

    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public QuestionData getQuestionData() {
        return questionData;
    }

    public void setQuestionData(QuestionData questionData) {
        this.questionData = questionData;
    }

    public OptionData getOptionData() {
        return optionData;
    }

    public void setOptionData(OptionData optionData) {
        this.optionData = optionData;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * HashMap put: a repeated name replaces its earlier value, and a null name is accepted as an
     * ordinary key.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
