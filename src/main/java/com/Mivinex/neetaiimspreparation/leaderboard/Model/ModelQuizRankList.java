/*
 * Holds one leaderboard row as plain strings, with no checks or conversions. Rank, marks and
 * points all stay text, so any caller that sorts or adds them must parse them first. Being
 * Serializable lets a row be serialized together with the ModelQuizSubjectRank list that holds it.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Model;

import java.io.Serializable;

/**
 * One user's row in a quiz leaderboard (subject-wise, global, state or city list).
 */
public class ModelQuizRankList implements Serializable {

    private String user_id;
    private String user_name;
    /**
     * The rank is stored as text, so comparing two rows by this string puts "10" before "9"; parse
     * it before ordering rows.
     */
    private String user_rank;
    private String city;
    private String country_name;
    private String total_marks;
    private String total_points;
    /**
     * Stores whatever value the setter received; nothing here checks its form.
     */
    private String user_profile_pic;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public void setUser_rank(String user_rank) {
        this.user_rank = user_rank;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getTotal_points() {
        return total_points;
    }

    public void setTotal_points(String total_points) {
        this.total_points = total_points;
    }

    public String getUser_profile_pic() {
        return user_profile_pic;
    }

    public void setUser_profile_pic(String user_profile_pic) {
        this.user_profile_pic = user_profile_pic;
    }
}
