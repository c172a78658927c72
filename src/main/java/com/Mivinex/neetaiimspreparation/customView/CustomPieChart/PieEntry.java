package com.Mivinex.neetaiimspreparation.customView.CustomPieChart;

/** One slice: its value, its label and a free data text. */
public class PieEntry {

    private final float value;
    private final String label;
    private final String data;

    public PieEntry(float value, String label, String data) {
        this.value = value;
        this.label = label;
        this.data = data;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getData() {
        return data;
    }
}
