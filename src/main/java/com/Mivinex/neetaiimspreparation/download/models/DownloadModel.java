/*
 * Serializable holder that groups a subject's id and name with its list of downloaded topic
 * videos, so the group can be put into a Bundle or Intent.
 */
package com.Mivinex.neetaiimspreparation.download.models;

import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;

import java.io.Serializable;
import java.util.ArrayList;

public class DownloadModel implements Serializable {
    private String SubjectId;
    private String SubjectName;
    /**
     * Null until setDownload_list is called; the getter returns this same field rather than a
     * copy.
     */
    private ArrayList<TopicVideo> download_list;

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public ArrayList<TopicVideo> getDownload_list() {
        return download_list;
    }

    public void setDownload_list(ArrayList<TopicVideo> download_list) {
        this.download_list = download_list;
    }
}
