/*
 * Numbered circular step built in code. One oval drawable holds both the fill and the ring, so
 * colour changes go to that drawable instead of replacing the background.
 */
package com.Mivinex.neetaiimspreparation.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** One numbered step of a {@link StepIndicatorBar}; the quiz screens colour it by the answer given. */
public class SITab extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public SITab(Context context, int number) {
        super(context);
        setText(String.valueOf(number));
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#E0E0E0"));
        setBackground(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overridden to recolour the shared oval; the inherited version would put a plain colour
        // drawable in its place and lose both the circle and the ring.
        background.setColor(color);
        invalidate();
    }

    void setRing(int color, int width) {
        background.setStroke(width, color);
    }
}
