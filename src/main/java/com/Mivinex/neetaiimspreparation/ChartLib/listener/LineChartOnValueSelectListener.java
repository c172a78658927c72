package com.Mivinex.neetaiimspreparation.ChartLib.listener;

import com.Mivinex.neetaiimspreparation.ChartLib.model.PointValue;

/** Told when a point of a line chart is tapped, and when a tap selects none. */
public interface LineChartOnValueSelectListener {

    void onValueSelected(int lineIndex, int pointIndex, PointValue value);

    void onValueDeselected();
}
