/*
 * Custom View that draws everything in onDraw using four Paints and one reused RectF. Setters only
 * store values and call invalidate, so any change is drawn on the next frame. Sizes given in dp
 * are converted to pixels with the display density. The ring sits in the largest centred square of
 * the view, inset so the stroke and the dot are not clipped.
 */
package com.Mivinex.neetaiimspreparation.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top in proportion to current / max progress, with a dot at
 * the end of the filled part (none when the dot width is 0) and the progress written in the middle.
 */
public class CircularProgressIndicator extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private double maxProgress = 100;
    private double currentProgress = 0;
    /**
     * Dot diameter in pixels; 0 turns the dot off.
     */
    private float dotWidthPx;

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#3F51B5"));
        dotPaint.setColor(Color.parseColor("#3F51B5"));
        textPaint.setColor(Color.parseColor("#3F51B5"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(14));
        setProgressStrokeWidthDp(8);
        setDotWidthDp(8);
    }

    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurrentProgress(double currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    public double getProgress() {
        return currentProgress;
    }

    public void setProgressStrokeWidthDp(int widthDp) {
        progressPaint.setStrokeWidth(dp(widthDp));
        backgroundPaint.setStrokeWidth(dp(widthDp));
        invalidate();
    }

    public void setDotWidthDp(int widthDp) {
        dotWidthPx = dp(widthDp);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The inset is half the wider of stroke and dot, because a stroke straddles the oval's
        // edge. For example, 8dp at density 2 is 16px, which gives an 8px inset.
        float inset = Math.max(progressPaint.getStrokeWidth(), dotWidthPx) / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + inset;
        float top = (getHeight() - size) / 2f + inset;
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawOval(oval, backgroundPaint);

        // The share is clamped to 0..1, and a max of 0 or less gives 0, which avoids dividing by
        // zero. For example, 150 of 100 fills the whole ring, and 25 of 100 gives a 90-degree
        // sweep.
        double share = maxProgress > 0 ? Math.max(0, Math.min(1, currentProgress / maxProgress)) : 0;
        float sweep = (float) (360 * share);
        // A start angle of -90 is twelve o'clock, and a positive sweep runs clockwise on the
        // Android canvas.
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
        if (dotWidthPx > 0) {
            // The dot sits at the end of the arc: the angle sweep - 90 is converted to radians and
            // placed on the oval with cos and sin. For a sweep of 90 that is 0 radians, the
            // rightmost point.
            double end = Math.toRadians(sweep - 90);
            canvas.drawCircle(oval.centerX() + oval.width() / 2f * (float) Math.cos(end),
                    oval.centerY() + oval.height() / 2f * (float) Math.sin(end), dotWidthPx / 2f, dotPaint);
        }
        // Shows the rounded raw currentProgress, not a percentage and not clamped. The y position
        // is shifted by half of descent plus ascent so the glyphs are centred vertically.
        canvas.drawText(String.valueOf(Math.round(currentProgress)), oval.centerX(),
                oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }

    /**
     * Multiplies by the display density, so callers pass values in dp and get pixels back.
     */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
