package com.Mivinex.neetaiimspreparation.ChartLib.model;

/** A labelled tick of an axis, at a value. */
public class AxisValue {

    private float value;
    private String label;

    public AxisValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public AxisValue setValue(float value) {
        this.value = value;
        return this;
    }

    /** The text at the tick; the value itself when no label is set. */
    public String getLabel() {
        if (label != null) {
            return label;
        }
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    public AxisValue setLabel(String label) {
        this.label = label;
        return this;
    }
}
