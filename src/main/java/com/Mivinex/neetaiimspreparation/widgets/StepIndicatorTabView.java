package com.Mivinex.neetaiimspreparation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable row of numbered question tabs for the test players. The players set each tab's
 * state through {@link #nvTabs}; tapping a tab moves to it and tells the {@link OnTabClick}
 * listener, if one is set.
 */
public class StepIndicatorTabView extends HorizontalScrollView {

    public interface OnTabClick {
        void onTabClick(int position, View tabView, SITabView siTabView);
    }

    public List<SITabView> nvTabs = new ArrayList<>();
    private final LinearLayout row;
    private int currentPosition = 0;
    private int indicatorColor;
    private OnTabClick onTabClick;

    public StepIndicatorTabView(Context context) {
        this(context, null);
    }

    public StepIndicatorTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    /**
     * Builds one tab per question, numbered from 1. {@code resumed} says the tabs are laid out for
     * a test taken up again; the caller then sets the states of the questions already answered.
     */
    public void setTabCount(int count, boolean resumed) {
        row.removeAllViews();
        nvTabs.clear();
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        int margin = size / 6;
        for (int i = 0; i < count; i++) {
            final int position = i;
            final SITabView tab = new SITabView(getContext(), i + 1);
            if (indicatorColor != 0) {
                tab.setCurrentColor(indicatorColor);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            tab.setOnClickListener(v -> {
                if (onTabClick != null) {
                    setCurrentPosition(position);
                    onTabClick.onTabClick(position, v, tab);
                }
            });
            row.addView(tab, params);
            nvTabs.add(tab);
        }
        currentPosition = 0;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        if (position < 0 || position >= nvTabs.size()) {
            return;
        }
        currentPosition = position;
        scrollToTab(position, false);
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        for (SITabView tab : nvTabs) {
            tab.setCurrentColor(color);
        }
    }

    /** Scrolls the current tab smoothly into view. */
    public void animateView(int durationMs) {
        scrollToTab(currentPosition, true);
    }

    public void setOnTabClick(OnTabClick onTabClick) {
        this.onTabClick = onTabClick;
    }

    private void scrollToTab(int position, boolean smooth) {
        if (position >= row.getChildCount()) {
            return;
        }
        View tab = row.getChildAt(position);
        int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
        if (smooth) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }
}
