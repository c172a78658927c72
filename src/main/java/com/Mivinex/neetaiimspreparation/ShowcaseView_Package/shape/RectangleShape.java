/*
 * Keeps a rectangle centred on the origin and draws it shifted to a given centre, grown by the
 * padding on each side. Its size comes from fixed dimensions or a Rect, and updateTarget resizes
 * it to a target's bounds unless adjustToTarget is false; fullWidth stretches the width to
 * Integer.MAX_VALUE.
 */
package com.Mivinex.neetaiimspreparation.ShowcaseView_Package.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.Mivinex.neetaiimspreparation.ShowcaseView_Package.target.Target;

/**
 * A rectangle.
 */
public class RectangleShape implements Shape {

    private Rect rect;
    private boolean fullWidth = false;
    private int width = 0;
    private int height = 0;
    private boolean adjustToTarget = true;

    public RectangleShape(int width, int height) {
        this.width = width;
        this.height = height;
        init();
    }

    public RectangleShape(Rect rect, boolean fullWidth) {
        this.fullWidth = fullWidth;
        this.height = rect.height();
        if (fullWidth) {
            this.width = Integer.MAX_VALUE;
        } else {
            this.width = rect.width();
        }
        init();
    }

    public RectangleShape(Rect rect) {
        this(rect, false);
    }

    public boolean isAdjustToTarget() {
        return adjustToTarget;
    }

    public void setAdjustToTarget(boolean adjustToTarget) {
        this.adjustToTarget = adjustToTarget;
    }

    private void init() {
        // Halves are taken with integer division, so an odd size loses a pixel: width 101 gives
        // left -50 and right 50, 100 wide. Must run after every width or height change or draw
        // uses stale bounds.
        rect = new Rect(-width / 2, -height / 2, width / 2, height / 2);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int x, int y, int padding) {
        // Skips drawing when the width or height is zero.
        if (!rect.isEmpty()) {
            canvas.drawRect(rect.left + x - padding,
                    rect.top + y - padding,
                    rect.right + x + padding,
                    rect.bottom + y + padding,
                    paint);
        }
    }

    @Override
    public void updateTarget(Target target) {
        if (adjustToTarget) {
            Rect bounds = target.getBounds();
            height = bounds.height();
            if (fullWidth) {
                width = Integer.MAX_VALUE;
            } else {
                width = bounds.width();
            }
            init();
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
