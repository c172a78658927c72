/*
 * Plain data holder for one difficulty level: an id, a mode name and an integer count.
 */
package com.Mivinex.neetaiimspreparation.customtest.models;

public class DifficultyLevelModel {
    private String difficulty_master_id;
    private String mode_name;
    /**
     * Defaults to 0 when never set, unlike the two String fields, which default to null.
     */
    private int total_count;


    public String getDifficulty_master_id() {
        return difficulty_master_id;
    }

    public void setDifficulty_master_id(String difficulty_master_id) {
        this.difficulty_master_id = difficulty_master_id;
    }

    public String getMode_name() {
        return mode_name;
    }

    public void setMode_name(String mode_name) {
        this.mode_name = mode_name;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
