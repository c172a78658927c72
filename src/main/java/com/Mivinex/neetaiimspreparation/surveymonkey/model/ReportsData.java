package com.Mivinex.neetaiimspreparation.surveymonkey.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "reports_data" object of a survey request: the device mode ("Tab" or "Mobile").
 */
public class ReportsData {

    @SerializedName("mode")
    @Expose
    private String mode;

    public void setMode(String mode) {
        this.mode = mode;
    }
}
