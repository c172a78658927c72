/*
 * Holds a topic's id, name, icon, colour code, videos and subject fields. The expanded flag is UI
 * state kept on the model itself, so it is written along with the other fields when the object is
 * serialized.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture.Model;

import java.io.Serializable;
import java.util.ArrayList;

/** One topic of a chapter with its videos; expanded tells whether its row shows the videos. */
public class Topic implements Serializable {
    private String topicId;
    private String topicName;
    private String icon;
    private String colorCode;
    private ArrayList<TopicVideo> topicVideo;
    /**
     * Defaults to false, so each new topic starts collapsed until setExpanded(true) is called.
     */
    private boolean expanded;
    /**
     * subject_id and subject_name have getters but no setters here, while icon and colorCode have
     * setters but no getters.
     */
    private String subject_id;
    private String subject_name;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public ArrayList<TopicVideo> getTopicVideo() {
        return topicVideo;
    }

    public void setTopicVideo(ArrayList<TopicVideo> topicVideo) {
        this.topicVideo = topicVideo;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }
}
