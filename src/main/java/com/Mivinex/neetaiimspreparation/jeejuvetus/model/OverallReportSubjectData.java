/*
 * Holds one subject's entry in the overall report: its name, ids, overall and accuracy
 * percentages, average seconds per question, and a nested list of per-difficulty breakdowns, all
 * bound by Gson. It also carries a selection flag that has no JSON annotation and is toggled
 * through setSelected.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OverallReportSubjectData {
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("subject_ids")
    @Expose
    private String subjectIds;
    @SerializedName("rack_name_id")
    @Expose
    private String rackNameId;
    /**
     * Unlike the string values in OverallReportDifficultyWiseAnalysis, these three are Double, so
     * Gson parses them as numbers. A missing key leaves null, and unboxing that null into a double
     * throws.
     */
    @SerializedName("overall_percentage")
    @Expose
    private Double overallPercentage;
    @SerializedName("av_time_per_ques_sec")
    @Expose
    private Double avTimePerQuesSec;
    @SerializedName("accuracy_percentage")
    @Expose
    private Double accuracyPercentage;
    /**
     * Starts null and stays null when the key is absent, so callers should iterate only after a
     * null check.
     */
    @SerializedName("difficulty_wise_analysis")
    @Expose
    private List<OverallReportDifficultyWiseAnalysis> difficultyWiseAnalysis = null;

    /**
     * Defaults to false, both on construction and when Gson finds no matching key. isSelected and
     * setSelected follow the boolean property naming pattern.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectIds() {
        return subjectIds;
    }

    public void setSubjectIds(String subjectIds) {
        this.subjectIds = subjectIds;
    }

    public String getRackNameId() {
        return rackNameId;
    }

    public void setRackNameId(String rackNameId) {
        this.rackNameId = rackNameId;
    }

    public Double getOverallPercentage() {
        return overallPercentage;
    }

    public void setOverallPercentage(Double overallPercentage) {
        this.overallPercentage = overallPercentage;
    }

    public Double getAvTimePerQuesSec() {
        return avTimePerQuesSec;
    }

    public void setAvTimePerQuesSec(Double avTimePerQuesSec) {
        this.avTimePerQuesSec = avTimePerQuesSec;
    }

    public Double getAccuracyPercentage() {
        return accuracyPercentage;
    }

    public void setAccuracyPercentage(Double accuracyPercentage) {
        this.accuracyPercentage = accuracyPercentage;
    }

    public List<OverallReportDifficultyWiseAnalysis> getDifficultyWiseAnalysis() {
        return difficultyWiseAnalysis;
    }

    public void setDifficultyWiseAnalysis(List<OverallReportDifficultyWiseAnalysis> difficultyWiseAnalysis) {
        this.difficultyWiseAnalysis = difficultyWiseAnalysis;
    }

}
