/*
 * Groups three independent lists of ModelQuizRankList entries, for global, state and city scope,
 * so that one object can carry all three rankings for a single period. Each list starts empty, not
 * null, until a setter replaces it.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelGlobalStateWise implements Serializable {
    private ArrayList<ModelQuizRankList> globalRankDetailList = new ArrayList<>();

    private ArrayList<ModelQuizRankList> stateRankDetailList = new ArrayList<>();

    private ArrayList<ModelQuizRankList> cityRankDetailList = new ArrayList<>();

    // set,get method according with the given list name//////////

    public ArrayList<ModelQuizRankList> getGlobalRankDetailList() {
        return globalRankDetailList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through the
     * getter; passing null makes the getter return null.
     */
    public void setGlobalRankDetailList(ArrayList<ModelQuizRankList> modelQuizRankLists) {
        this.globalRankDetailList = modelQuizRankLists;
    }

    public ArrayList<ModelQuizRankList> getStateRankDetailList() {
        return stateRankDetailList;
    }

    public void setStateRankDetailList(ArrayList<ModelQuizRankList> stateRankDetailList) {
        this.stateRankDetailList = stateRankDetailList;
    }

    public ArrayList<ModelQuizRankList> getCityRankDetailList() {
        return cityRankDetailList;
    }

    public void setCityRankDetailList(ArrayList<ModelQuizRankList> cityRankDetailList) {
        this.cityRankDetailList = cityRankDetailList;
    }
}
