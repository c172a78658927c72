/*
 * Built by setters one field at a time, and this class exposes no getters. status stays 0 and the
 * other fields stay null until their setters are called.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.models;

import java.util.ArrayList;

/**
 * The previous_paper_list reply: status, server time, the previous tests and the overall rank.
 */
public class PreviousPaperListModel {
    private int status;
    private String currentTime;
    private ArrayList<PreviousTestModel> previousTestModels;
    private OverallrankModel overallrank;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setPreviousTestModels(ArrayList<PreviousTestModel> previousTestModels) {
        this.previousTestModels = previousTestModels;
    }

    public void setOverallrank(OverallrankModel overallrank) {
        this.overallrank = overallrank;
    }
}
