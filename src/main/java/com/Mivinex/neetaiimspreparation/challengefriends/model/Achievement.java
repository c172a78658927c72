/*
 * Holds points and name as Strings exactly as set, with no parsing, so a caller that needs a
 * number must convert achievement_points itself and handle null or non-numeric text.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.model;

/**
 * The user's quiz achievement: points and the criteria (badge) name.
 */
public class Achievement
{
    private String achievement_points;
    private String achievement_name;

    public String getAchievement_points() {
        return achievement_points;
    }

    public void setAchievement_points(String achievement_points) {
        this.achievement_points = achievement_points;
    }

    public String getAchievement_name() {
        return achievement_name;
    }

    public void setAchievement_name(String achievement_name) {
        this.achievement_name = achievement_name;
    }
}
