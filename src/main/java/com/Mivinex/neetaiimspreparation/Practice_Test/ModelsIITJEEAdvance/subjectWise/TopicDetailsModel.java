/*
 * Holds one topic's name, id, score and target as text, together with its video list. All are set
 * once through the constructor and read through getters. No value is parsed or checked, so nulls
 * pass through as given.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One topic of an expert-advice chapter: the user's score against the target and the videos
 * suggested for it.
 */
public class TopicDetailsModel implements Serializable {
    protected String topicName, topicId, yourScore, target;
    protected ArrayList<TopicVideoModel> topicVideoModels;

    public TopicDetailsModel(String topicName, String topicId, String yourScore, String target, ArrayList<TopicVideoModel> topicVideoModels) {
        this.topicName = topicName;
        this.topicId = topicId;
        this.yourScore = yourScore;
        this.target = target;
        // The list is stored and later returned as the same reference, so changes a caller makes
        // to it show in this model.
        this.topicVideoModels = topicVideoModels;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getYourScore() {
        return yourScore;
    }

    public String getTarget() {
        return target;
    }

    public ArrayList<TopicVideoModel> getTopicVideoModels() {
        return topicVideoModels;
    }
}
