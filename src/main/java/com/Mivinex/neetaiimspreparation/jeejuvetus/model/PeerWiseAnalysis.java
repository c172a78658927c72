/*
 * Pairs a subtitle with the list of SubjectWiseAnalysisPeer entries that Gson binds from the keys
 * subtitle and subject_wise_analysis_peers, exposed through plain getters and setters.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PeerWiseAnalysis {

    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    /**
     * Left null rather than empty when the key is absent, so callers should guard before
     * iterating.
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
