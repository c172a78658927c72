/*
 * Links one efficiency category id to a String of question ids, as Gson reads them from JSON.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

public class QuestionEfficiency {
    /**
     * Read from the key efficiency_catogery_id as spelled, and left at 0 when that key is absent.
     * The question ids stay one String and are not split here.
     */
    @SerializedName("efficiency_catogery_id")
    private int efficiencyCategoryId;

    @SerializedName("question_ids")
    private String questionsId;

    public int getEfficiencyCategoryId() {
        return efficiencyCategoryId;
    }

    public void setEfficiencyCategoryId(int efficiencyCategoryId) {
        this.efficiencyCategoryId = efficiencyCategoryId;
    }

    public String getQuestionsId() {
        return questionsId;
    }

    public void setQuestionsId(String questionsId) {
        this.questionsId = questionsId;
    }
}
