/*
 * Pairs one exam date with its list of slot models through plain accessors; nothing is checked, so
 * both fields stay null until set.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import java.io.Serializable;
import java.util.ArrayList;

public class AvailableSlotsModel implements Serializable {

    private String exam_date;

    public String getExam_date() {
        return exam_date;
    }

    public void setExam_date(String exam_date) {
        this.exam_date = exam_date;
    }

    public ArrayList<SlotModel> getSlotModels() {
        return slotModels;
    }

    public void setSlotModels(ArrayList<SlotModel> slotModels) {
        this.slotModels = slotModels;
    }

    /**
     * Java serialisation walks into this list, so each SlotModel must itself be Serializable or
     * writing this object fails.
     */
    private ArrayList<SlotModel> slotModels;
}
