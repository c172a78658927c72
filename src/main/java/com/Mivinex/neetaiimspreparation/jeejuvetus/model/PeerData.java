/*
 * One peer-comparison category as Gson reads it, plus a selection flag owned by the screen.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One category of the peer comparison: own, top and average values out of the total.
 */
public class PeerData {

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    @SerializedName("center_text")
    @Expose
    private String centerText;

    /**
     * The student's own value, the top value and the total are Strings, so charts parse them
     * before comparing.
     */
    @SerializedName("me")
    @Expose
    private String me;

    @SerializedName("top")
    @Expose
    private String top;

    @SerializedName("total")
    @Expose
    private String total;

    /**
     * A double, so an absent "average" key reads as 0.0.
     */
    @SerializedName("average")
    @Expose
    private double average;

    /**
     * Not annotated, so Gson never fills it from the reply. It starts false and changes only
     * through setSelected, which lets the UI mark the chosen category.
     */
    private boolean isSelected;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCenterText() {
        return centerText;
    }

    public String getMe() {
        return me;
    }

    public String getTop() {
        return top;
    }

    public String getTotal() {
        return total;
    }

    public double getAverage() {
        return average;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
