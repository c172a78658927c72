/*
 * Groups a subtitle string with the list of per-subject report entries, mapped by Gson from the
 * keys subtitle and subject_data. subjectData stays null when that key is missing.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OverallReportSubjectWiseAnalysis {

    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("subject_data")
    @Expose
    private List<OverallReportSubjectData> subjectData = null;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<OverallReportSubjectData> getSubjectData() {
        return subjectData;
    }

    public void setSubjectData(List<OverallReportSubjectData> subjectData) {
        this.subjectData = subjectData;
    }

}
