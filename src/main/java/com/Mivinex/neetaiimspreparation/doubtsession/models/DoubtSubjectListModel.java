package com.Mivinex.neetaiimspreparation.doubtsession.models;

import java.util.List;

/**
 * A subject of the get_all_session reply: the subject fields of SubjectListModel plus the
 * user's doubts (or live-lecture requests) in that subject.
 */
public class DoubtSubjectListModel extends SubjectListModel {
    private List<DoubtListModel> doubts;

    public List<DoubtListModel> getDoubts() {
        return doubts;
    }

    public void setDoubts(List<DoubtListModel> doubts) {
        this.doubts = doubts;
    }
}
