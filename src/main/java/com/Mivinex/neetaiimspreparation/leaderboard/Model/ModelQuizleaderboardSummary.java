/*
 * Carries one user's quiz leaderboard summary together with three flat lists of
 * ModelQuizSubjectRank, for today, this week and last week. It holds the same summary strings as
 * ModelQuizGlobalSummary, but each period is a single list rather than being split into global,
 * state and city scopes. Fields start empty, and the setters replace them by reference.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelQuizleaderboardSummary implements Serializable {

    // Subjectwise, modules wise rank details list

    private ArrayList<ModelQuizSubjectRank> todayRankList = new ArrayList<>();

    /**
     * This list is serialized with the object, so each ModelQuizSubjectRank it holds must itself
     * be serializable for writing to succeed.
     */
    private ArrayList<ModelQuizSubjectRank> thisWeekRankList = new ArrayList<>();

    private ArrayList<ModelQuizSubjectRank> lastWeekRankList = new ArrayList<>();
// get,set method according to values////

    public ArrayList<ModelQuizSubjectRank> getTodayRankList() {
        return todayRankList;
    }

    /**
     * Stores the given reference, so a later change to that list by the caller also shows up here.
     */
    public void setTodayRankList(ArrayList<ModelQuizSubjectRank> todayRankList) {
        this.todayRankList = todayRankList;
    }

    public ArrayList<ModelQuizSubjectRank> getThisWeekRankList() {
        return thisWeekRankList;
    }

    public void setThisWeekRankList(ArrayList<ModelQuizSubjectRank> thisWeekRankList) {
        this.thisWeekRankList = thisWeekRankList;
    }



/// get,set value summary

    private String user_idd = "",user_rank = "",user_name = "";
    /**
     * These fields are declared after some methods but are still set to "" when an instance is
     * created, because field initializers run in declaration order before the constructor body,
     * wherever the methods sit.
     */
    private String points_gained = "",total_marks = "";
    private String user_profile_pic = "";


    public ArrayList<ModelQuizSubjectRank> getLastWeekRankList() {
        return lastWeekRankList;
    }

    public void setLastWeekRankList(ArrayList<ModelQuizSubjectRank> lastWeekRankList) {
        this.lastWeekRankList = lastWeekRankList;
    }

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
}
