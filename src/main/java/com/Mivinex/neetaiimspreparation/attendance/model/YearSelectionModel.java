package com.Mivinex.neetaiimspreparation.attendance.model;

/**
 * One year of the year picker; statusSelection 1 marks the picked year.
 */
public class YearSelectionModel {

    private int year1;
    private int statusSelection;

    public YearSelectionModel() {
    }

    public int getYear1() {
        return year1;
    }

    public void setYear1(int year1) {
        this.year1 = year1;
    }

    public int getStatusSelection() {
        return statusSelection;
    }

    public void setStatusSelection(int statusSelection) {
        this.statusSelection = statusSelection;
    }
}
