/*
 * Mutable, Serializable record holding identity and rack-type strings plus per-topic choice state:
 * a selected flag, a chosen mode id and a question count. A new instance starts unselected, with
 * zero questions and with null strings and a null mode list.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A topic (rack_id, rack_name, rack type) with its selection, the difficulty mode chosen for it,
 * its question count and the difficulty modes it offers.
 */
public class TopicListModel implements Serializable {

    private String topicId;
    private String topicName;
    private String rackTypeId;
    private String rackTypeName;
    private boolean isSelected;
    /**
     * Nothing here ties modeId to an entry of available_modes; callers keep the two consistent.
     */
    private String modeId;
    /**
     * Primitive int, so an unset count reads 0, never null.
     */
    private int questionCount;
    private ArrayList<TopicAvailableMode> available_modes;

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

    public String getRackTypeId() {
        return rackTypeId;
    }

    public void setRackTypeId(String rackTypeId) {
        this.rackTypeId = rackTypeId;
    }

    public String getRackTypeName() {
        return rackTypeName;
    }

    public void setRackTypeName(String rackTypeName) {
        this.rackTypeName = rackTypeName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this model;
     * null until set.
     */
    public ArrayList<TopicAvailableMode> getAvailable_modes() {
        return available_modes;
    }

    /**
     * Keeps the caller's list by reference.
     */
    public void setAvailable_modes(ArrayList<TopicAvailableMode> available_modes) {
        this.available_modes = available_modes;
    }
}
