package com.Mivinex.neetaiimspreparation.eyseReport.models;

import java.io.Serializable;

/**
 * One exam slot of an available EYSE exam date.
 */
public class SlotModel implements Serializable {
    private String slot;

    public SlotModel(String slot) {
        this.slot = slot;
    }

    public String getSlot() {
        return slot;
    }
}
