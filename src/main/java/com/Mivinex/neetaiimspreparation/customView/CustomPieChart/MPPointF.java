package com.Mivinex.neetaiimspreparation.customView.CustomPieChart;

/** A point (x, y), used as an offset. */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
