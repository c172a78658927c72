package com.Mivinex.neetaiimspreparation.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager of cards whose side pages shrink and fade as they move away from the centre: with
 * animation on, a page one width away is drawn at 85 % size and, with fading on, at
 * (1 - fade factor) opacity.
 */
public class KKViewPager extends ViewPager {

    private static final float MIN_SCALE = 0.85f;
    private boolean animationEnabled = false;
    private boolean fadeEnabled = false;
    private float fadeFactor = 0.5f;

    public KKViewPager(Context context) {
        this(context, null);
    }

    public KKViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, this::transformPage);
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }

    private void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = animationEnabled ? 1f - (1f - MIN_SCALE) * distance : 1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(fadeEnabled ? 1f - fadeFactor * distance : 1f);
    }
}
