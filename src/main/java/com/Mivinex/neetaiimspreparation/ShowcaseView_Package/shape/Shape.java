package com.Mivinex.neetaiimspreparation.ShowcaseView_Package.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Mivinex.neetaiimspreparation.ShowcaseView_Package.target.Target;

/**
 * The visual shape to be used when drawing attention to a target.
 *
 */
public interface Shape {

    /**
     * Draw the shape on the given canvas
     *
     * @param canvas  the canvas
     * @param paint   the paint
     * @param cx      the center x position to draw
     * @param cy      the center y position to draw
     * @param padding the padding around the shape
     */
    void draw(Canvas canvas, Paint paint, int cx, int cy, int padding);

    /**
     * Update the location and information of the target.
     *
     * @param target the target
     */
    void updateTarget(Target target);

    /**
     * @return the height of the shape
     */
    int getHeight();

    /**
     * @return the width of the shape
     */
    int getWidth();
}
