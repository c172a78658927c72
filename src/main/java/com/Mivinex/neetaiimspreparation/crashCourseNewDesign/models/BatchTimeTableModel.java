/*
 * Holds one day of a batch timetable: a day_index string and the list of BatchTimeTableDetailModel
 * entries for that day. It has an empty constructor and one that sets only the day.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models;

import java.util.ArrayList;

public class BatchTimeTableModel {
    private String day_index;
    private ArrayList<BatchTimeTableDetailModel> tableDetailModelArrayList;

    public BatchTimeTableModel() {
    }

    /**
     * Leaves the detail list null, so call setTableDetailModelArrayList before reading it.
     */
    public BatchTimeTableModel(String day_index) {
        this.day_index = day_index;
    }

    public String getDay_index() {
        return day_index;
    }

    public void setDay_index(String day_index) {
        this.day_index = day_index;
    }

    public ArrayList<BatchTimeTableDetailModel> getTableDetailModelArrayList() {
        return tableDetailModelArrayList;
    }

    public void setTableDetailModelArrayList(ArrayList<BatchTimeTableDetailModel> tableDetailModelArrayList) {
        this.tableDetailModelArrayList = tableDetailModelArrayList;
    }
}
