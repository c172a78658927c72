/*
 * Holds one set of rank figures as plain serializable state. The overall group is total_rank,
 * get_rank, percentile and accuracy, and there are batch-wise and class-wise groups of total rank,
 * get rank and percentile. Values go in through either constructor and come back unchanged through
 * the getters, and setters replace single fields afterwards. No method computes, derives or checks
 * any value, so every rank and percentile must arrive already worked out.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class shape.
 * Adding, removing or retyping a field makes forms serialized earlier fail to read back.
 */
public class RankInfoModel implements Serializable {

    private int total_rank;
    private int get_rank;
    private double percentile;
    private double accuracy;

    private int batchWiseTotalRank;
    private int batchWiseGetRank;
    /**
     * The batch-wise and class-wise percentiles are int while the overall percentile is double, so
     * a caller holding 87.5 must narrow it first; a cast such as (int) 87.5 yields 87.
     */
    private int batchWisePercentile;

    private int classWiseTotalRank;
    private int classWiseGetRank;
    private int classWisePercentile;

    public RankInfoModel(int total_rank, int get_rank, double percentile, double accuracy, int batchWiseTotalRank, int batchWiseGetRank, int batchWisePercentile, int classWiseTotalRank, int classWiseGetRank, int classWisePercentile) {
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

    /**
     * Leaves all six batch-wise and class-wise fields at Java's default of 0. A reader cannot tell
     * a real rank or percentile of 0 from one that was never supplied unless it knows which
     * constructor built the object.
     */
    public RankInfoModel(int total_rank, int get_rank, double percentile, double accuracy) {
        this.total_rank = total_rank;
        this.get_rank = get_rank;
        this.percentile = percentile;
        this.accuracy = accuracy;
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
