/*
 * One proficiency category as Gson reads it: name, score, weightage and its chapter list, plus a
 * selection flag held by the UI.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One proficiency category (e.g. strong, weak) with its score, weightage and chapters.
 */
public class ProficiencyData {

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    @SerializedName("score")
    @Expose
    private String score;

    /**
     * The key "weitage" is spelled as the reply sends it, and the field must keep that key for
     * Gson to fill it.
     */
    @SerializedName("weitage")
    @Expose
    private String weitage;

    @SerializedName("chapters")
    @Expose
    private List<Chapter> chapters;

    /**
     * Not part of the JSON. It defaults to false and is toggled only through setSelected.
     */
    private boolean isSelected;

    public String getCategoryName() {
        return categoryName;
    }

    public String getScore() {
        return score;
    }

    public String getWeitage() {
        return weitage;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
