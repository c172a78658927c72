/*
 * The topic name is fixed at construction. Only the selection flag can change later, through
 * setSelected, so one object carries a topic's checked state.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Model;

/**
 * Topic name plus a selection flag for filtering recorded sessions.
 */
public class TopicFilterModel {

    private String topicName;
    private boolean isSelected;

    public TopicFilterModel(String topicName, boolean isSelected) {
        this.topicName = topicName;
        this.isSelected = isSelected;
    }

    public String getTopicName() {
        return topicName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
