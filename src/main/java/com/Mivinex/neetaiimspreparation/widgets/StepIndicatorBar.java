/*
 * Horizontal scroller wrapping one LinearLayout row of SITab circles; the tab list mirrors the
 * row's children. setTabCount rebuilds both and rings the first step. setCurrentPosition moves the
 * ring and, only on an actual change, passes the new and old tabs to the listener so it can
 * recolour them. Changing the indicator colour re-rings every tab.
 */
package com.Mivinex.neetaiimspreparation.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of numbered steps for the quiz screens. Moving to another step rings it in the indicator
 * colour and tells the {@link OnTabSelected} listener, which colours the steps by the answers.
 */
public class StepIndicatorBar extends HorizontalScrollView {

    public interface OnTabSelected {
        void onTabSelected(int position, SITab current, SITab previous);
    }

    private final LinearLayout row;
    private final List<SITab> tabs = new ArrayList<>();
    private int currentPosition = 0;
    private int indicatorColor = Color.WHITE;
    private OnTabSelected onTabSelected;

    public StepIndicatorBar(Context context) {
        this(context, null);
    }

    public StepIndicatorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The row is the scroller's single child, since HorizontalScrollView holds only one.
        addView(row);
    }

    public void setTabCount(int count) {
        resetItems();
        // The tab side is 32dp in pixels: at density 2 that is 64 px, with a margin of 64 / 6 = 10
        // px on every side.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        int margin = size / 6;
        for (int i = 0; i < count; i++) {
            SITab tab = new SITab(getContext(), i + 1);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            row.addView(tab, params);
            tabs.add(tab);
        }
        // resetItems set the position back to 0, so the first tab gets the ring.
        markCurrent();
    }

    public void resetItems() {
        row.removeAllViews();
        tabs.clear();
        currentPosition = 0;
    }

    /** Moves to a step; the listener hears of it only when the step changes. */
    public void setCurrentPosition(int position) {
        // Out-of-range indices and the current index are ignored, so the listener never hears of a
        // move that changes nothing.
        if (position < 0 || position >= tabs.size() || position == currentPosition) {
            return;
        }
        int previous = currentPosition;
        currentPosition = position;
        markCurrent();
        if (onTabSelected != null) {
            onTabSelected.onTabSelected(position, tabs.get(position), tabs.get(previous));
        }
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        markCurrent();
    }

    /** Scrolls the current step smoothly into view. */
    public void animateView(int durationMs) {
        if (currentPosition < row.getChildCount()) {
            View tab = row.getChildAt(currentPosition);
            // Centres the tab by subtracting half the spare width from its left edge: a 64 px tab
            // at left 500 in a 300 px bar scrolls to 500 - 118 = 382.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    public void setOnTabSelected(OnTabSelected onTabSelected) {
        this.onTabSelected = onTabSelected;
    }

    private void markCurrent() {
        // Every tab gets the same 2dp stroke width; only the current tab's ring has a visible
        // colour, and the rest are transparent.
        int ring = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setRing(i == currentPosition ? indicatorColor : Color.TRANSPARENT, ring);
        }
    }
}
