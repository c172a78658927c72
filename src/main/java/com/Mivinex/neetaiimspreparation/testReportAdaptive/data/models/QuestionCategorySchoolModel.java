/*
 * A read-only Gson target. The list is null when the reply has no "efficiency_analysis" key.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The efficiency_question_details reply: one entry per efficiency category.
 */
public class QuestionCategorySchoolModel {
    @SerializedName("efficiency_analysis")
    @Expose
    private List<EfficiencyAnalysi> efficiencyAnalysis;

    /**
     * Returns the deserialised list itself, not a copy.
     */
    public List<EfficiencyAnalysi> getEfficiencyAnalysis() {
        return efficiencyAnalysis;
    }
}
