/*
 * Draws a text view's layout turned a quarter to the left. onMeasure lays the text out as if
 * horizontal and then swaps the measured width and height, and onDraw rotates the canvas to match.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text turned a quarter to the left, read from bottom to top (the y-axis title of a chart). */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Swapping the specs measures the text as if horizontal. Text 200 px wide and 40 px tall
        // then gives a view 40 wide and 200 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // The drawable state lets state-based text colours apply.
        paint.drawableState = getDrawableState();
        canvas.save();
        // Moving to the bottom-left corner and rotating by -90° makes the text run upward.
        // super.onDraw is not called, so the layout is drawn here instead.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        if (getLayout() != null) {
            getLayout().draw(canvas);
        }
        canvas.restore();
    }
}
