package com.Mivinex.neetaiimspreparation.ChartLib.animation;

import java.util.EventListener;

/**
 * Interface for classes that listen to animation start/stop events in chart.
 *
 */
public interface ChartAnimationListener extends EventListener {

    public void onAnimationStarted();

    /**
     * Implementations needing only one callback can extend DummyChartAnimationListener.
     */
    public void onAnimationFinished();

}
