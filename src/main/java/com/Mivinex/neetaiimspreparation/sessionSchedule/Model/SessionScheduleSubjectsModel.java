/*
 * Holds one subject, filled through setters. Only the class list can be read back here, so colour,
 * id and name can be set but not read through this class.
 */
package com.Mivinex.neetaiimspreparation.sessionSchedule.Model;

import java.util.ArrayList;

/**
 * One subject of the schedule reply with its online classes.
 */
public class SessionScheduleSubjectsModel {
    private String color;
    private String subject_id;
    private String subject_name;
    private ArrayList<OnlineClasses> onlineClassesArrayList;

    public void setColor(String color) {
        this.color = color;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public ArrayList<OnlineClasses> getOnlineClassesArrayList() {
        return onlineClassesArrayList;
    }

    /**
     * The getter returns this same list object, so a caller's later changes to it show up here; it
     * stays null until this is called.
     */
    public void setOnlineClassesArrayList(ArrayList<OnlineClasses> onlineClassesArrayList) {
        this.onlineClassesArrayList = onlineClassesArrayList;
    }
}
