package com.Mivinex.neetaiimspreparation.customView;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A placeholder frame that pulses while its row waits for data. The pulse starts when the frame
 * is attached and stops when the row's data is shown.
 */
public class ShimmerLayout extends FrameLayout {

    private ObjectAnimator pulse;

    public ShimmerLayout(Context context) {
        super(context);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startShimmerAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }

    public void startShimmerAnimation() {
        if (pulse != null) {
            return;
        }
        pulse = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.4f);
        pulse.setDuration(800);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.start();
    }

    public void stopShimmerAnimation() {
        if (pulse != null) {
            pulse.cancel();
            pulse = null;
        }
        setAlpha(1f);
    }
}
