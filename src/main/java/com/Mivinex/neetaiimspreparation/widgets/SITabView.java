/*
 * Numbered circular question tab whose fill and text colour follow one of five states, or a
 * not-visited grey while no state is set. Every change to the state or to the current-state colour
 * goes through applyColors, which recomputes both colours from scratch on the shared oval
 * drawable.
 */
package com.Mivinex.neetaiimspreparation.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One numbered tab of a {@link StepIndicatorTabView}. Its state (current, attempted, marked for
 * review, skipped) decides its colours; a tab not yet visited is grey.
 */
public class SITabView extends AppCompatTextView {

    public enum STATES {
        CURRENT, ATTEMPTED_BLUE, ATTEMPTED_MARKREVIEW, SKIPPED, SKIPPED_MARKREVEIEW
    }

    static final int COLOR_NOT_VISITED = Color.parseColor("#E0E0E0");
    static final int COLOR_ATTEMPTED = Color.parseColor("#1E88E5");
    static final int COLOR_ATTEMPTED_MARK_REVIEW = Color.parseColor("#8E24AA");
    static final int COLOR_SKIPPED = Color.parseColor("#E53935");
    static final int COLOR_SKIPPED_MARK_REVIEW = Color.parseColor("#FB8C00");

    private final GradientDrawable background = new GradientDrawable();
    private STATES state;
    /**
     * Fill used for the CURRENT state; the owning tab row may replace it through setCurrentColor.
     */
    private int currentColor = Color.parseColor("#FDD835");

    public SITabView(Context context, int number) {
        super(context);
        setText(String.valueOf(number));
        setGravity(Gravity.CENTER);
        background.setShape(GradientDrawable.OVAL);
        setBackground(background);
        // Runs before any state is set, so a new tab starts grey with black text.
        applyColors();
    }

    public void setStates(STATES state) {
        this.state = state;
        applyColors();
    }

    public STATES getStates() {
        return state;
    }

    void setCurrentColor(int color) {
        currentColor = color;
        applyColors();
    }

    private void applyColors() {
        int fill;
        if (state == null) {
            fill = COLOR_NOT_VISITED;
        } else {
            switch (state) {
                case CURRENT:
                    fill = currentColor;
                    break;
                case ATTEMPTED_BLUE:
                    fill = COLOR_ATTEMPTED;
                    break;
                case ATTEMPTED_MARKREVIEW:
                    fill = COLOR_ATTEMPTED_MARK_REVIEW;
                    break;
                case SKIPPED:
                    fill = COLOR_SKIPPED;
                    break;
                // Only SKIPPED_MARKREVEIEW reaches this branch, as it is the one state not listed
                // above.
                default:
                    fill = COLOR_SKIPPED_MARK_REVIEW;
                    break;
            }
        }
        background.setColor(fill);
        // Black text for the not-visited and current states, white for the other four.
        setTextColor(state == null || state == STATES.CURRENT ? Color.BLACK : Color.WHITE);
    }
}
