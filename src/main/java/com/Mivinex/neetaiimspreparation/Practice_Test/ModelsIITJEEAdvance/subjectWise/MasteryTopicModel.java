/*
 * Holds one topic's name, its performance-against-weightage percentage and its weightage figure as
 * three Strings, all set by the single constructor. It is the element type of MasteryModel's topic
 * list.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise;

import java.io.Serializable;

public class MasteryTopicModel implements Serializable {
    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getPerformanceWeightagePercentage() {
        return performanceWeightagePercentage;
    }

    public void setPerformanceWeightagePercentage(String performanceWeightagePercentage) {
        this.performanceWeightagePercentage = performanceWeightagePercentage;
    }

    public String getWeightageJee() {
        return weightageJee;
    }

    public void setWeightageJee(String weightageJee) {
        this.weightageJee = weightageJee;
    }

    /**
     * The percentages are stored as text, so any formatting, such as a percent sign, is whatever
     * the caller supplied. Numeric use requires parsing first.
     */
    private String topicName;
    private String performanceWeightagePercentage;
    private String weightageJee;

    public MasteryTopicModel(String topicName, String performanceWeightagePercentage, String weightageJee) {
        this.topicName = topicName;
        this.performanceWeightagePercentage = performanceWeightagePercentage;
        this.weightageJee = weightageJee;
    }
}
