package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A chapter (topic) of the proficiency analysis of a mock-test report.
 */
public class Chapter {

    @SerializedName("topic_name")
    @Expose
    private String topicName;

    public String getTopicName() {
        return topicName;
    }
}
