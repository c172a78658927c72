/*
 * A plain mutable data holder with ten text fields and one list of ExamDetailYearModel entries,
 * each reached through its own getter and setter. Nothing is validated or converted, so every
 * getter returns exactly what its setter last stored, or null if it was never set.
 */
package com.Mivinex.neetaiimspreparation.examDetails.models;

import java.util.List;

public class ExamDetailModel {

    /**
     * Every value is kept as a String, including ones such as icon_position and display_status, so
     * any parsing into numbers or flags is left to the code that reads them.
     */
    private String bg_color;
    private String top_icon;
    private String tile_icon;
    private String title;
    private String message;
    private String positive_button;
    private String negative_button;
    private String icon_position;
    private String display_status;
    private String questionnaire_screen_data_1;

    /**
     * Returns the stored list reference itself, so a caller that adds or removes entries changes
     * this model's contents directly.
     */
    public List<ExamDetailYearModel> getExamDetailYearInfoModel() {
        return examDetailYearInfoModel;
    }

    /**
     * Stores the given reference without copying; passing null makes the getter return null.
     */
    public void setExamDetailYearInfoModel(List<ExamDetailYearModel> examDetailYearInfoModel) {
        this.examDetailYearInfoModel = examDetailYearInfoModel;
    }

    /**
     * Declared after its accessors, which Java permits; it is still null until the setter is
     * called.
     */
    private List<ExamDetailYearModel> examDetailYearInfoModel;

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getTop_icon() {
        return top_icon;
    }

    public void setTop_icon(String top_icon) {
        this.top_icon = top_icon;
    }

    public String getTile_icon() {
        return tile_icon;
    }

    public void setTile_icon(String tile_icon) {
        this.tile_icon = tile_icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPositive_button() {
        return positive_button;
    }

    public void setPositive_button(String positive_button) {
        this.positive_button = positive_button;
    }

    public String getNegative_button() {
        return negative_button;
    }

    public void setNegative_button(String negative_button) {
        this.negative_button = negative_button;
    }

    public String getIcon_position() {
        return icon_position;
    }

    public void setIcon_position(String icon_position) {
        this.icon_position = icon_position;
    }

    public String getDisplay_status() {
        return display_status;
    }

    public void setDisplay_status(String display_status) {
        this.display_status = display_status;
    }

    public String getQuestionnaire_screen_data_1() {
        return questionnaire_screen_data_1;
    }

    public void setQuestionnaire_screen_data_1(String questionnaire_screen_data_1) {
        this.questionnaire_screen_data_1 = questionnaire_screen_data_1;
    }
}
