/*
 * Lays out a vertical column aligned to the end and bottom, whose last child is a menu button
 * built in code; that button's click flips the opened flag, and showItems then sets every other
 * child VISIBLE or GONE. The menu button is added only in onFinishInflate, after the declared
 * children, so the menu must come from an inflated layout for the button to appear.
 */
package com.Mivinex.neetaiimspreparation.customView.FloatButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A column of action buttons under a menu button. The buttons declared inside it show while the
 * menu is open; the menu button itself is added last and always shows.
 */
public class FloatingActionMenu extends LinearLayout {

    private final FloatingActionButton menuButton;
    private boolean opened = false;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        menuButton = new FloatingActionButton(context);
        menuButton.setImageResource(android.R.drawable.ic_input_add);
        menuButton.setOnClickListener(v -> toggle());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 56 dp converted to pixels and truncated: density 1.5 gives 84, density 2 gives 112.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        addView(menuButton, new LayoutParams(size, size));
        // Starts closed, matching the initial false of opened.
        showItems(false);
    }

    public void setOnMenuButtonClickListener(View.OnClickListener listener) {
        // Replaces the toggle listener, so after this call clicks no longer open or close the menu
        // unless the new listener does so itself.
        menuButton.setOnClickListener(listener);
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animate) {
        opened = true;
        showItems(true);
    }

    public void close(boolean animate) {
        opened = false;
        showItems(false);
    }

    private void toggle() {
        if (opened) {
            close(true);
        } else {
            open(true);
        }
    }

    private void showItems(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuButton) {
                child.setVisibility(show ? VISIBLE : GONE);
            }
        }
    }
}
