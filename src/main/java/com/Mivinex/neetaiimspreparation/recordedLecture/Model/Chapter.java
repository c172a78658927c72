/*
 * Keeps a chapter's id, name, icon and topic list. Because the class is Serializable, a chapter
 * can be passed between screens, and serializing it also writes its Topic list.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture.Model;

import java.io.Serializable;
import java.util.ArrayList;

/** One chapter of a subject's recorded lectures, with its topics when the reply holds them. */
public class Chapter implements Serializable {
    private String chapterId;
    private String chapterName;
    private String icon;
    /**
     * Null when nothing has set topics, since no list is created here; callers must check before
     * looping.
     */
    private ArrayList<Topic> topic;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public ArrayList<Topic> getTopic() {
        return topic;
    }

    public void setTopic(ArrayList<Topic> topic) {
        this.topic = topic;
    }
}
