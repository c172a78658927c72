/*
 * Holds one chart series: its points and the switches that decide how LineChartView draws it. The
 * view reads every getter again on each draw, so a change shows on the next redraw. Each setter
 * returns this, so calls can be chained.
 */
package com.Mivinex.neetaiimspreparation.ChartLib.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** A series of points, joined by straight or smoothed lines, optionally filled down to the base value. */
public class Line {

    /**
     * Kept by reference: the constructor stores the caller's list, not a copy, so later edits to
     * that list show on the next draw. A null argument leaves this empty list in place.
     */
    private List<PointValue> values = new ArrayList<>();
    private int color = Color.parseColor("#33B5E5");
    private ValueShape shape = ValueShape.CIRCLE;
    /**
     * When true, each segment becomes an S-shaped curve whose control points sit halfway between
     * the two points, instead of a straight line.
     */
    private boolean cubic = false;
    private boolean filled = false;
    private boolean hasLabels = false;
    /**
     * Shows a label only on the selected point; if hasLabels is also true, every point is labelled
     * anyway.
     */
    private boolean hasLabelsOnlyForSelected = false;
    /**
     * Turning this off hides only the stroke; a filled line still fills the same path.
     */
    private boolean hasLines = true;
    /**
     * Turning this off hides the dots, but the view still hit-tests the points, so taps still
     * select them.
     */
    private boolean hasPoints = true;
    /**
     * Has effect only when filled is true.
     */
    private boolean hasGradientToTransparent = false;

    public Line(List<PointValue> values) {
        if (values != null) {
            this.values = values;
        }
    }

    public List<PointValue> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }

    public Line setColor(int color) {
        this.color = color;
        return this;
    }

    public ValueShape getShape() {
        return shape;
    }

    public Line setShape(ValueShape shape) {
        this.shape = shape;
        return this;
    }

    public boolean isCubic() {
        return cubic;
    }

    public Line setCubic(boolean cubic) {
        this.cubic = cubic;
        return this;
    }

    public boolean isFilled() {
        return filled;
    }

    public Line setFilled(boolean filled) {
        this.filled = filled;
        return this;
    }

    public boolean hasLabels() {
        return hasLabels;
    }

    public Line setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    public boolean hasLabelsOnlyForSelected() {
        return hasLabelsOnlyForSelected;
    }

    public Line setHasLabelsOnlyForSelected(boolean hasLabelsOnlyForSelected) {
        this.hasLabelsOnlyForSelected = hasLabelsOnlyForSelected;
        return this;
    }

    public boolean hasLines() {
        return hasLines;
    }

    public Line setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public boolean hasPoints() {
        return hasPoints;
    }

    public Line setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
        return this;
    }

    public boolean hasGradientToTransparent() {
        return hasGradientToTransparent;
    }

    public Line setHasGradientToTransparent(boolean hasGradientToTransparent) {
        this.hasGradientToTransparent = hasGradientToTransparent;
        return this;
    }
}
