package com.Mivinex.neetaiimspreparation;

import android.graphics.Point;
import android.view.View;

/**
 * IAnimationFactory is used to run tasks with regards to animation
 */
public interface IAnimationFactory {

    /**
     * Animate an existing view into being onscreen
     *
     * @param targetView The newly created view
     */
    public void fadeInView(View targetView, long duration, AnimationStartListener listener);

    /**
     * Animate an existing view out of being onscreen
     *
     * @param targetView The view to remove
     */
    public void fadeOutView(View targetView, long duration, AnimationEndListener listener);

    /**
     * Animate a view to a point
     * @param targetView the shape view which is required to be animated
     * @param point the point where the targetView needs to be animated.
     */
    void animateTargetToPoint(final MaterialShowcaseView targetView, Point point);

    /**
     * Callback passed to fadeInView. It is invoked when the fade-in animation begins.
     */
    public interface AnimationStartListener {
        public void onAnimationStart();
    }

    /**
     * Callback passed to fadeOutView. It is invoked after the fade-out animation finishes.
     */
    public interface AnimationEndListener {
        public void onAnimationEnd();
    }
}
