/*
 * Holds one user's row in a leaderboard ranking: id, rank, name, score, time taken and picture,
 * all kept as strings exactly as given, with no conversion or validation.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Model;

public class ModelLeaderboardUser {
    /**
     * Every field starts as an empty string, so an unfilled row reads as "" rather than null.
     * ModelLeaderboardList fills marks from either a marks key or a marks_obtained key.
     */
    private String user_idd = "", user_rank = "", user_name = "", marks = "", time_taken = "";
    private String user_profile_pic = "";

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

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getTime_taken() {
        return time_taken;
    }

    public void setTime_taken(String time_taken) {
        this.time_taken = time_taken;
    }

    public String getUser_profile_pic() {
        return user_profile_pic;
    }

    public void setUser_profile_pic(String user_profile_pic) {
        this.user_profile_pic = user_profile_pic;
    }
}
