package com.Mivinex.neetaiimspreparation.weeklytestseries.models;

import java.util.ArrayList;

/**
 * The overallrank object of the previous paper list: rank, message and percentile per paper.
 */
public class OverallrankModel {
    private String rank;
    private String message;
    private ArrayList<RankpercentileObjectModel> rankpercentileObjectModels;

    public OverallrankModel() {
    }

    public OverallrankModel(String rank, String message, ArrayList<RankpercentileObjectModel> rankpercentileObjectModels) {
        this.rank = rank;
        this.message = message;
        this.rankpercentileObjectModels = rankpercentileObjectModels;
    }
}
