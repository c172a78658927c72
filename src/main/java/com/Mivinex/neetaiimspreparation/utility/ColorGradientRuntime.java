package com.Mivinex.neetaiimspreparation.utility;

import android.graphics.Color;

/** Colours computed at run time for the gradients of the crash-course screens. */
public class ColorGradientRuntime {

    /** The colour with its alpha set to the given share of full opacity (0 to 1). */
    public static int getColorWithAlpha(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }
}
