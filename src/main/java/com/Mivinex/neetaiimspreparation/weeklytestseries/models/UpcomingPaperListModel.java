/*
 * Plain data holder for one parsed reply. Each setter stores its argument as given, with no
 * checks, so the list field refers to the caller's own list rather than a copy.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.models;

import java.util.ArrayList;

/**
 * The upcoming_paper_list reply: status, server time and the upcoming tests.
 */
public class UpcomingPaperListModel {
    private int status;
    private String currentTime;
    private ArrayList<UpcomingTestModel> upcomingTestModels;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setUpcomingTestModels(ArrayList<UpcomingTestModel> upcomingTestModels) {
        this.upcomingTestModels = upcomingTestModels;
    }
}
