/*
 * Lets a TopicDetailsModel be filled after it is made: each setter writes one inherited field
 * directly instead of passing it through the constructor.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Models;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.TopicDetailsModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.TopicVideoModel;

import java.util.ArrayList;

/**
 * A TopicDetailsModel filled field by field.
 */
public class Model_Topic_Detail extends TopicDetailsModel {

    public Model_Topic_Detail() {
        // Passes null for all five constructor arguments; the setters below then fill the fields
        // one at a time.
        super(null, null, null, null, null);
    }

    public void setTopic_id(String topic_id) {
        topicId = topic_id;
    }

    public void setTopic_name(String topic_name) {
        topicName = topic_name;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setYour_score(String your_score) {
        yourScore = your_score;
    }

    /**
     * Despite its name, this sets the topic's list of video models.
     */
    public void setModel_topic_details(ArrayList<TopicVideoModel> videos) {
        topicVideoModels = videos;
    }
}
