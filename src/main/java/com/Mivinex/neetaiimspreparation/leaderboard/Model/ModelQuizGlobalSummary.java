/*
 * Carries one user's quiz leaderboard summary alongside nested rankings. Three
 * ModelGlobalStateWise objects, one each for today, this week and last week, each split their
 * ranking into global, state and city lists, giving nine lists in all. Every field holds a
 * non-null default until a setter replaces it by reference, and Java serialization writes the
 * nested objects along with the strings.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Model;

import java.io.Serializable;

public class ModelQuizGlobalSummary implements Serializable {
    // Global, state, city wise rank details list

    ////////////Global summary/////////
    private String user_idd = "", user_rank = "", user_name = "";
    /**
     * Points and totals are stored as strings, so a caller must parse them before doing any
     * arithmetic or numeric sorting.
     */
    private String points_gained = "", total_marks = "";
    private String user_profile_pic = "";

    /**
     * Each period starts as an empty ModelGlobalStateWise, so
     * getTodayRankList().getGlobalRankDetailList() on a fresh object returns an empty list instead
     * of failing on null.
     */
    private ModelGlobalStateWise todayRankList = new ModelGlobalStateWise();

    private ModelGlobalStateWise thisWeekRankList = new ModelGlobalStateWise();

    private ModelGlobalStateWise lastWeekRankList = new ModelGlobalStateWise();

    public String getUser_idd() {
        return user_idd;
    }

    public void setUser_idd(String user_idd) {
        this.user_idd = user_idd;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public void setUser_rank(String user_rank) {
        this.user_rank = user_rank;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPoints_gained() {
        return points_gained;
    }

    public void setPoints_gained(String points_gained) {
        this.points_gained = points_gained;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getUser_profile_pic() {
        return user_profile_pic;
    }

    public void setUser_profile_pic(String user_profile_pic) {
        this.user_profile_pic = user_profile_pic;
    }

    public ModelGlobalStateWise getTodayRankList() {
        return todayRankList;
    }

    public void setTodayRankList(ModelGlobalStateWise todayRankList1) {
        this.todayRankList = todayRankList1;
    }

    public ModelGlobalStateWise getThisWeekRankList() {
        return thisWeekRankList;
    }

    public void setThisWeekRankList(ModelGlobalStateWise thisWeekRankList) {
        this.thisWeekRankList = thisWeekRankList;
    }

    public ModelGlobalStateWise getLastWeekRankList() {
        return lastWeekRankList;
    }

    public void setLastWeekRankList(ModelGlobalStateWise lastWeekRankList) {
        this.lastWeekRankList = lastWeekRankList;
    }
}
