/*
 * Contract for animating a chart from one viewport to another, optionally over a given duration,
 * with cancellation, a running check and callbacks.
 */
package com.Mivinex.neetaiimspreparation.ChartLib.animation;

import com.Mivinex.neetaiimspreparation.ChartLib.model.Viewport;

/**
 * Interface definition for viewport animator.
 *
 */
public interface ChartViewportAnimator {

    public static final int FAST_ANIMATION_DURATION = 300;

    /**
     * This overload does not take a duration; choosing one is left to the implementation.
     */
    public void startAnimation(Viewport startViewport, Viewport targetViewport);

    public void startAnimation(Viewport startViewport, Viewport targetViewport, long duration);

    public void cancelAnimation();

    public boolean isAnimationStarted();

    public void setChartAnimationListener(ChartAnimationListener animationListener);

}
