package com.Mivinex.neetaiimspreparation.customView.CustomPieChart;

import java.text.DecimalFormat;

/** Writes a slice's share as a percentage with one decimal, e.g. 12.5 %. */
public class PercentFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float percent) {
        return format.format(percent) + " %";
    }
}
