/*
 * A SwipeRefreshLayout subclass exposing the two standard view constructors, so it can be created
 * in code or inflated from layout XML with attributes.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container for screens whose content scrolls sideways.
 */
public class HorizontalSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Separate from SwipeRefreshLayout.OnRefreshListener even though it has the same shape, so an
     * implementation of this interface cannot be passed to the inherited setOnRefreshListener.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    public HorizontalSwipeRefreshLayout(Context context) {
        super(context);
    }

    public HorizontalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
