/*
 * Gson target for a peer comparison block: a subtitle string and a list of per-subject peer
 * analyses, each taken from the JSON key named in its @SerializedName.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComparisionWithPeers {

    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    /**
     * Stays null when the JSON key is missing, so callers should check it before iterating.
     */
    @SerializedName("subject_wise_analysis_peers")
    @Expose
    private List<SubjectWiseAnalysisPeer> subjectWiseAnalysisPeers = null;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<SubjectWiseAnalysisPeer> getSubjectWiseAnalysisPeers() {
        return subjectWiseAnalysisPeers;
    }

    public void setSubjectWiseAnalysisPeers(List<SubjectWiseAnalysisPeer> subjectWiseAnalysisPeers) {
        this.subjectWiseAnalysisPeers = subjectWiseAnalysisPeers;
    }

}
