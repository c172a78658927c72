/*
 * Gives every RecyclerView item the same spacing on its outer edges and between neighbours,
 * without doubling the gaps. Each item gets spacing on its leading sides, and only the last item
 * in the scroll direction also gets it on the trailing side, so adjacent items share a single gap.
 * When constructed with mode -1, the mode is resolved on the first getItemOffsets call from the
 * layout manager and stored, so a manager swapped in later does not change it. In grid mode the
 * span count supplies the column count.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same spacing around and between the items of a list: mode 0 a horizontal row, 1 a
 * vertical column, 2 a grid; -1 (the one-argument form) takes the mode from the layout manager.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int GRID = 2;

    private final int spacing;
    private int displayMode;

    /**
     * Passes -1, which getItemOffsets replaces with GRID, HORIZONTAL or VERTICAL the first time it
     * runs.
     */
    public EqualSpacingItemDecoration(int spacing) {
        this(spacing, -1);
    }

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The resolved value overwrites displayMode, so this detection runs once per decoration
        // instance.
        if (displayMode == -1) {
            if (layoutManager instanceof GridLayoutManager) {
                displayMode = GRID;
            } else if (layoutManager != null && layoutManager.canScrollHorizontally()) {
                displayMode = HORIZONTAL;
            } else {
                displayMode = VERTICAL;
            }
        }
        if (displayMode == HORIZONTAL) {
            outRect.left = spacing;
            // Only the last item gets a right gap; each other item's right edge is covered by the
            // next item's left spacing.
            outRect.right = position == itemCount - 1 ? spacing : 0;
            outRect.top = spacing;
            outRect.bottom = spacing;
        } else if (displayMode == VERTICAL) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.top = spacing;
            // For example, with 5 items only position 4 gets bottom spacing, and every other gap
            // comes from the next item's top.
            outRect.bottom = position == itemCount - 1 ? spacing : 0;
        } else if (layoutManager instanceof GridLayoutManager) {
            int cols = ((GridLayoutManager) layoutManager).getSpanCount();
            // Ceiling of itemCount over cols: with 7 items and 3 columns, (7+2)/3 gives 3 rows.
            int rows = (itemCount + cols - 1) / cols;
            outRect.left = spacing;
            // With 7 items and 3 columns, position 5 has 5%3 = 2, which is the last column, so it
            // gets right spacing. Position 6 has 6/3 = 2, which is the last row, so it gets bottom
            // spacing.
            outRect.right = position % cols == cols - 1 ? spacing : 0;
            outRect.top = spacing;
            outRect.bottom = position / cols == rows - 1 ? spacing : 0;
        }
    }
}
