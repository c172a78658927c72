/*
 * Serializable per-subject result for the dashboard: ID, name, percentage, colour and icon
 * strings, an improvement message and status, and the chapters listed as improvement areas. Every
 * field starts non-null, with strings empty and the list a fresh ArrayList. Readers can therefore
 * call length or size without null checks until a setter passes null.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class DashboardSubjectPerformanceInfo implements Serializable {
    private String Subject_id = "";
    private String Subject_name = "";
    /**
     * The percentage is held as text, so numeric comparison needs parsing by the caller, and "" is
     * the unset value.
     */
    private String Subject_Percentage = "";
    private String subject_color = "";
    private String subject_icon = "";
    private String Improve_message = "";
    private String Improve_status = "";
    /**
     * Each instance gets its own list. getModelImprovementAreas_list returns that same list, so
     * adding to the returned list changes this object.
     */
    private ArrayList<DashboardImprovementArea> modelImprovementAreas_list = new ArrayList<>();

    public String getSubject_icon() {
        return subject_icon;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }

    public String getSubject_id() {
        return Subject_id;
    }

    public void setSubject_id(String subject_id) {
        Subject_id = subject_id;
    }

    public String getSubject_name() {
        return Subject_name;
    }

    public void setSubject_name(String subject_name) {
        Subject_name = subject_name;
    }

    public String getSubject_Percentage() {
        return Subject_Percentage;
    }

    public void setSubject_Percentage(String subject_Percentage) {
        Subject_Percentage = subject_Percentage;
    }


    public String getSubject_color() {
        return subject_color;
    }

    public void setSubject_color(String subject_color) {
        this.subject_color = subject_color;
    }


    public String getImprove_message() {
        return Improve_message;
    }

    public void setImprove_message(String improve_message) {
        Improve_message = improve_message;
    }

    public String getImprove_status() {
        return Improve_status;
    }

    public void setImprove_status(String improve_status) {
        Improve_status = improve_status;
    }

    public ArrayList<DashboardImprovementArea> getModelImprovementAreas_list() {
        return modelImprovementAreas_list;
    }

    public void setModelImprovementAreas_list(ArrayList<DashboardImprovementArea> modelImprovementAreas_list) {
        this.modelImprovementAreas_list = modelImprovementAreas_list;
    }
}
