package com.Mivinex.neetaiimspreparation.jeejuvetus.customview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Draws a ring out of arcs of different colours. Each arc is a copy of the given portion layout
 * (a ProgressBar with a ring drawable and max 360), turned to its start angle and filled up to its
 * end angle, centred in the main layout.
 */
public class DifferentColorCircularBorder {
    private final int borderPortionLayoutRes;
    private final RelativeLayout mainLayout;

    public DifferentColorCircularBorder(int borderPortionLayoutRes, RelativeLayout mainLayout) {
        this.borderPortionLayoutRes = borderPortionLayoutRes;
        this.mainLayout = mainLayout;
    }

    public void addBorderPortion(Context context, int color, int startAngleDeg, int endAngleDeg) {
        ProgressBar portion = (ProgressBar) LayoutInflater.from(context)
                .inflate(borderPortionLayoutRes, mainLayout, false);
        portion.setMax(360);
        portion.setRotation(startAngleDeg);
        portion.setProgress(endAngleDeg - startAngleDeg);
        if (portion.getProgressDrawable() != null) {
            portion.getProgressDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) portion.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        portion.setLayoutParams(params);
        mainLayout.addView(portion);
    }
}
