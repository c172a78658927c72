/*
 * Contract for animating chart data over a given duration, with cancellation and start and finish
 * callbacks.
 */
package com.Mivinex.neetaiimspreparation.ChartLib.animation;

/**
 * Interface definitions for data animator.
 *
 */
public interface ChartDataAnimator {

    public static final long DEFAULT_ANIMATION_DURATION = 500;

    public void startAnimation(long duration);

    public void cancelAnimation();

    public void setChartAnimationListener(ChartAnimationListener animationListener);
}
