package com.Mivinex.neetaiimspreparation.models;

/** A month of the overall report's month picker, and whether it is picked. */
public class MonthsModel {

    private String month;
    private boolean select;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
