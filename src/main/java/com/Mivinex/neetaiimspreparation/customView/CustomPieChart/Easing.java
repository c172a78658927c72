/*
 * A quadratic ease-in-out curve: slow start, fast middle, slow end. An input of 0.25 gives 0.125
 * and 0.75 gives 0.875.
 */
package com.Mivinex.neetaiimspreparation.customView.CustomPieChart;

import android.animation.TimeInterpolator;

/** Easing curves for chart animations. */
public enum Easing implements TimeInterpolator {
    EaseInOutQuad;

    @Override
    public float getInterpolation(float input) {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    }
}
