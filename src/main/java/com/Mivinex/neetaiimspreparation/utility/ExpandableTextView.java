/*
 * Grows and shrinks a text view's visible lines with a height animation. expand and collapse each
 * work out a start and end height, and animateHeight steps the layout height between them. When
 * the animation ends, it sets the final line limit and hands the height back to WRAP_CONTENT. The
 * expanded flag is flipped before animating, so a repeated call in the same direction returns at
 * once, while a call in the other direction cancels the running animator and starts a new one.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines (the maxLines it is given, 3 if none) and grows to its full
 * height on expand(), and back on collapse(), animating its height.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int DEFAULT_LINES = 3;
    private int collapsedLines;
    private long animationDuration = 750L;
    private boolean expanded = false;
    private ValueAnimator animator;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A maxLines of 5 set in the layout is kept. When no line limit is set, the value falls
        // outside this range and 3 is used instead.
        collapsedLines = getMaxLines() > 0 && getMaxLines() < Integer.MAX_VALUE ? getMaxLines() : DEFAULT_LINES;
        setMaxLines(collapsedLines);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void expand() {
        if (expanded) {
            return;
        }
        expanded = true;
        int from = getHeight();
        // Lifting the line limit and measuring at the current exact width with unbounded height
        // gives the full text height as the target.
        setMaxLines(Integer.MAX_VALUE);
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animateHeight(from, getMeasuredHeight(), Integer.MAX_VALUE);
    }

    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        int from = getHeight();
        // getLineTop(collapsedLines) is the top of the first hidden line, which equals the height
        // of the kept lines. For example, 3 lines of 40 px give 120 plus padding. With no more
        // lines than that, the height does not change.
        int to = getLayout() != null && getLayout().getLineCount() > collapsedLines
                ? getLayout().getLineTop(collapsedLines) + getCompoundPaddingTop() + getCompoundPaddingBottom()
                : from;
        // The line limit is applied only at the end, so the text stays whole while the height
        // shrinks.
        animateHeight(from, to, collapsedLines);
    }

    private void animateHeight(int from, int to, final int linesAtEnd) {
        // Stops an animation still running, so two animators never write the height at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(a -> {
            getLayoutParams().height = (int) a.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                setMaxLines(linesAtEnd);
                // Returning to WRAP_CONTENT lets the view follow later text or width changes
                // instead of keeping the last animated pixel height.
                getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                requestLayout();
            }
        });
        animator.start();
    }
}
