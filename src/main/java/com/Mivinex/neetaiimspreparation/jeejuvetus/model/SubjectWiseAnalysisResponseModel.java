/*
 * Wrapper that Gson fills from a JSON object whose subject_wise_analysis key holds an
 * OverallReportSubjectWiseAnalysis; the getter returns null when that key is absent.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectWiseAnalysisResponseModel {
    @SerializedName("subject_wise_analysis")
    @Expose
    private OverallReportSubjectWiseAnalysis subjectWiseAnalysis;

    public OverallReportSubjectWiseAnalysis getSubjectWiseAnalysis() {
        return subjectWiseAnalysis;
    }

    public void setSubjectWiseAnalysis(OverallReportSubjectWiseAnalysis subjectWiseAnalysis) {
        this.subjectWiseAnalysis = subjectWiseAnalysis;
    }
}
