package com.Mivinex.neetaiimspreparation.eyseReport.models;

/**
 * One guideline shown before the EYSE exam slot is changed.
 */
public class ChangeSlotModel {
    private String guideline;

    public ChangeSlotModel(String guideline) {
        this.guideline = guideline;
    }

    public String getGuideline() {
        return guideline;
    }
}
