package com.Mivinex.neetaiimspreparation.ChartLib.model;

import java.util.ArrayList;
import java.util.List;

/** What a line chart shows: its lines, its left and bottom axes, and the value fills reach down to. */
public class LineChartData {

    private List<Line> lines = new ArrayList<>();
    private Axis axisXBottom;
    private Axis axisYLeft;
    private float baseValue = 0f;

    public LineChartData() {
    }

    public LineChartData(List<Line> lines) {
        setLines(lines);
    }

    public List<Line> getLines() {
        return lines;
    }

    public LineChartData setLines(List<Line> lines) {
        this.lines = lines != null ? lines : new ArrayList<Line>();
        return this;
    }

    public Axis getAxisXBottom() {
        return axisXBottom;
    }

    public void setAxisXBottom(Axis axisXBottom) {
        this.axisXBottom = axisXBottom;
    }

    public Axis getAxisYLeft() {
        return axisYLeft;
    }

    public void setAxisYLeft(Axis axisYLeft) {
        this.axisYLeft = axisYLeft;
    }

    public float getBaseValue() {
        return baseValue;
    }

    /** Fills reach down to this value; negative infinity means the bottom of the chart. */
    public LineChartData setBaseValue(float baseValue) {
        this.baseValue = baseValue;
        return this;
    }
}
