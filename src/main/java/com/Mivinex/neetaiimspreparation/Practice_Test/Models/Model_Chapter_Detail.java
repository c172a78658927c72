package com.Mivinex.neetaiimspreparation.Practice_Test.Models;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.ChapterDetailsModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.TopicDetailsModel;

import java.util.ArrayList;

/**
 * The expert-advice chapter row of the subject-wise report screen: the parsed ChapterDetailsModel
 * under the names the screen uses.
 */
public class Model_Chapter_Detail extends ChapterDetailsModel {

    public Model_Chapter_Detail() {
        super(null, null, null, null);
    }

    public void setModel_topic_details(ArrayList<TopicDetailsModel> model_topic_details) {
        setTopicDetailsModels(model_topic_details);
    }

    public ArrayList<TopicDetailsModel> getModel_topic_details() {
        return getTopicDetailsModels();
    }
}
