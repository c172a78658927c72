/*
 * Per-subject entry holding a name and a list of PeerData, plus a selection flag set through
 * setSelected.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectWiseAnalysisPeer {
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    /**
     * Gson fills this list from either peer_data or performance, so both reply shapes parse into
     * the same field; when serialized, the list is written under peer_data.
     */
    @SerializedName(value = "peer_data", alternate = "performance")
    @Expose
    private List<PeerData> peerData = null;
    private boolean isSelected;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public List<PeerData> getPeerData() {
        return peerData;
    }

    public void setPeerData(List<PeerData> peerData) {
        this.peerData = peerData;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
