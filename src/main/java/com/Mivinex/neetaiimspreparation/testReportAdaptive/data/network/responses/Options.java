/*
 * Describes one answer option: its id, text, label, a peer percentage and an efficiency category
 * id, as Gson reads them from JSON.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

public class Options {
    @SerializedName("option_id")
    private String optionId;

    @SerializedName("option_text")
    private String option_text;

    /**
     * A boxed Double, so a missing peer_percentage gives null rather than 0 and must be checked
     * before unboxing.
     */
    @SerializedName("peer_percentage")
    private Double peerPercentage;

    @SerializedName("option")
    private String option;

    /**
     * Read from the key efficiency_category_id, and left at 0 when that key is absent.
     * QuestionEfficiency reads its category id from a differently spelled key, so the two key
     * strings are not interchangeable.
     */
    @SerializedName("efficiency_category_id")
    private int efficiencyCategoryId;





    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOption_text() {
        return option_text;
    }

    public void setOption_text(String option_text) {
        this.option_text = option_text;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public Double getPeerPercentage() {
        return peerPercentage;
    }

    public void setPeerPercentage(Double peerPercentage) {
        this.peerPercentage = peerPercentage;
    }

    public int getEfficiencyCategoryId() {
        return efficiencyCategoryId;
    }

    public void setEfficiencyCategoryId(int efficiencyCategoryId) {
        this.efficiencyCategoryId = efficiencyCategoryId;
    }
}
