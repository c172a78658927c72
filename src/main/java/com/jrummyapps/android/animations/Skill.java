package com.jrummyapps.android.animations;

import android.animation.Animator;
import android.animation.TimeInterpolator;

/** Easing curves that can be given to an animator. */
public enum Skill {

    /** Runs a little past the end value and settles back on it. */
    BACK_EASE_OUT {
        @Override
        float ease(float t) {
            float s = 1.70158f;
            float u = t - 1f;
            return u * u * ((s + 1f) * u + s) + 1f;
        }
    };

    abstract float ease(float t);

    /** Gives the animator this curve and the duration, and returns it. */
    public Animator glide(int durationMs, Animator animator) {
        animator.setDuration(durationMs);
        animator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return ease(input);
            }
        });
        return animator;
    }
}
