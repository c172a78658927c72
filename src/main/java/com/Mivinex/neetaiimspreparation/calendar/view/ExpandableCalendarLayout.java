/*
 * Toggles the visibility of each direct child: collapse sets it to GONE so it takes no space, and
 * expand sets it to VISIBLE. There is no animation and no saved state, so the layout simply
 * remeasures.
 */
package com.Mivinex.neetaiimspreparation.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the month grid of SchoolAtHomeCalendarLayout; collapsing hides the grid, expanding shows it.
 */
public class ExpandableCalendarLayout extends LinearLayout {

    public ExpandableCalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void collapse() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }

    public void expand() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
    }
}
