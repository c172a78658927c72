/*
 * Serializable record of one chapter: its ids, name, look and order as strings, its topics, and a
 * selection flag. It holds no logic, so every setter stores the value as given, with no checks.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.models;

import java.io.Serializable;
import java.util.ArrayList;

public class ChapterListModel implements Serializable {
    private String chapterId;
    private String rackTypeId;
    private String rackTypeName;
    private String chapterName;
    private String colorCode;
    private String chapterIcon;
    /**
     * Kept as a string, so sorting by it directly compares text: "10" sorts before "9".
     */
    private String chapterOrder;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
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

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getChapterIcon() {
        return chapterIcon;
    }

    public void setChapterIcon(String chapterIcon) {
        this.chapterIcon = chapterIcon;
    }

    public String getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(String chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    /**
     * Null until setTopicList is called. The getter returns the stored list itself, so changes
     * made through it change this chapter.
     */
    private ArrayList<TopicListModel> topicList;

    public ArrayList<TopicListModel> getTopicList() {
        return topicList;
    }

    public void setTopicList(ArrayList<TopicListModel> topicList) {
        this.topicList = topicList;
    }

    /**
     * Defaults to false. It is exposed as isSelected/setSelected so that list code can mark a
     * chapter as chosen.
     */
    private boolean isSelected;


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
