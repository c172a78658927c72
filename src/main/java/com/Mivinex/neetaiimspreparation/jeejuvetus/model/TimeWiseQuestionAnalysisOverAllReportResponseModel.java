/*
 * Single-field wrapper that Gson fills from the time_wise_analysis key with a
 * TimeWiseAnalysisOverAllReport; the getter returns null when the reply lacks that key.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeWiseQuestionAnalysisOverAllReportResponseModel {
    @SerializedName("time_wise_analysis")
    @Expose
    private TimeWiseAnalysisOverAllReport timeWiseAnalysis;

    public TimeWiseAnalysisOverAllReport getTimeWiseAnalysis() {
        return timeWiseAnalysis;
    }

    public void setTimeWiseAnalysis(TimeWiseAnalysisOverAllReport timeWiseAnalysis) {
        this.timeWiseAnalysis = timeWiseAnalysis;
    }
}
