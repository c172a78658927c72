package com.Mivinex.neetaiimspreparation.ChartLib.animation;

/**
 * DummyChartAnimationListener implements ChartAnimationListener and can be used as superclass when only
 * few methods of ChartAnimationListener require custom implementation.
 *
 */
public class DummyChartAnimationListener implements ChartAnimationListener {

    /**
     * Both callbacks are empty, so a subclass overrides only the event it needs.
     */
    @Override
    public void onAnimationStarted() {
        // do nothing
    }

    @Override
    public void onAnimationFinished() {
        // do nothing
    }

}
