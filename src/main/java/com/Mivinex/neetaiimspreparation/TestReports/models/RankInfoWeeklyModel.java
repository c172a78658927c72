/*
 * Holds a weekly test's rank figures as numbers. The overall total and obtained ranks are ints,
 * the overall percentile and accuracy are doubles, and the batch-wise and class-wise ranks and
 * percentiles are ints. An instance is created through one of the two constructors, and plain
 * setters can change any field afterwards.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

import java.io.Serializable;

/**
 * Only argument-taking constructors are declared, so Java supplies no no-argument one and every
 * instance starts from explicit overall rank values.
 */
public class RankInfoWeeklyModel implements Serializable {
    private int total_rank;
    private int get_rank;
    private double percentile;
    private double accuracy;

    private int batchWiseTotalRank;
    private int batchWiseGetRank;
    /**
     * The batch-wise and class-wise percentiles are ints, unlike the double overall percentile. A
     * fractional value must be cast before it is passed in, and the cast drops its fraction.
     */
    private int batchWisePercentile;
    private int classWiseTotalRank;
    private int classWiseGetRank;
    private int classWisePercentile;

    /**
     * Sets only the four overall values; the six batch-wise and class-wise fields stay at their
     * default of 0.
     */
    public RankInfoWeeklyModel(int total_rank, int get_rank, double percentile, double accuracy) {
        this.total_rank = total_rank;
        this.get_rank = get_rank;
        this.percentile = percentile;
        this.accuracy = accuracy;
    }

    /**
     * Copies all ten arguments in order: total rank and obtained rank first, then percentile and
     * accuracy, then the batch values and then the class values. Swapping two int arguments still
     * compiles but stores the wrong ranks.
     */
    public RankInfoWeeklyModel(int total_rank, int get_rank, double percentile, double accuracy, int batchWiseTotalRank, int batchWiseGetRank, int batchWisePercentile, int classWiseTotalRank, int classWiseGetRank, int classWisePercentile) {
        this.total_rank = total_rank;
        this.get_rank = get_rank;
        this.percentile = percentile;
        this.accuracy = accuracy;

        this.batchWiseTotalRank = batchWiseTotalRank;
        this.batchWiseGetRank = batchWiseGetRank;
        this.batchWisePercentile = batchWisePercentile;
        this.classWiseTotalRank = classWiseTotalRank;
        this.classWiseGetRank = classWiseGetRank;
        this.classWisePercentile = classWisePercentile;
    }

    public int getBatchWiseTotalRank() {
        return batchWiseTotalRank;
    }

    public void setBatchWiseTotalRank(int batchWiseTotalRank) {
        this.batchWiseTotalRank = batchWiseTotalRank;
    }

    public int getBatchWiseGetRank() {
        return batchWiseGetRank;
    }

    public void setBatchWiseGetRank(int batchWiseGetRank) {
        this.batchWiseGetRank = batchWiseGetRank;
    }

    public int getBatchWisePercentile() {
        return batchWisePercentile;
    }

    public void setBatchWisePercentile(int batchWisePercentile) {
        this.batchWisePercentile = batchWisePercentile;
    }

    public int getClassWiseTotalRank() {
        return classWiseTotalRank;
    }

    public void setClassWiseTotalRank(int classWiseTotalRank) {
        this.classWiseTotalRank = classWiseTotalRank;
    }

    public int getClassWiseGetRank() {
        return classWiseGetRank;
    }

    public void setClassWiseGetRank(int classWiseGetRank) {
        this.classWiseGetRank = classWiseGetRank;
    }

    public int getClassWisePercentile() {
        return classWisePercentile;
    }

    public void setClassWisePercentile(int classWisePercentile) {
        this.classWisePercentile = classWisePercentile;
    }

    public int getTotal_rank() {
        return total_rank;
    }

    public void setTotal_rank(int total_rank) {
        this.total_rank = total_rank;
    }

    public int getGet_rank() {
        return get_rank;
    }

    public void setGet_rank(int get_rank) {
        this.get_rank = get_rank;
    }

    public double getPercentile() {
        return percentile;
    }

    public void setPercentile(double percentile) {
        this.percentile = percentile;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }
}
