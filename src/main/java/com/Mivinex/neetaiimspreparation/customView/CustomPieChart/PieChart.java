/*
 * Draws a pie, or a ring when the hole is on, from the PieData set through setData. Each redraw
 * sums the absolute slice values and turns each value into a sweep angle. Slices are drawn
 * clockwise from rotationAngle, and each one gives up the slice space to a gap. animateY scales
 * every sweep through phaseY, so the slices grow together. Several setters only store a value that
 * onDraw reads later. Apart from setData and highlightValues, none of them redraw, so changes made
 * after the first draw only show on the next redraw.
 */
package com.Mivinex.neetaiimspreparation.customView.CustomPieChart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * A pie (or, with a hole, a ring) drawn from a {@link PieData}: each slice takes its share of the
 * circle in its colour, starting at the rotation angle and going clockwise, with the slice space
 * left between slices. The hole radius is a percentage of the radius.
 */
public class PieChart extends View {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final ChartComponent description = new ChartComponent();
    private final ChartComponent legend = new ChartComponent();
    private PieData data;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    /**
     * Arc angles run clockwise from the 3 o'clock position, so 270 starts the first slice at 12
     * o'clock.
     */
    private float rotationAngle = 270f;
    /**
     * Multiplies every sweep. It starts at 1, so a chart drawn without animateY is full, and after
     * an animation it stays at its last value.
     */
    private float phaseY = 1f;
    private float extraLeft, extraTop, extraRight, extraBottom;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        holePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public ChartComponent getDescription() {
        return description;
    }

    public ChartComponent getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        // Offsets are turned into pixels when set, so later density changes do not affect them.
        extraLeft = dp(left);
        extraTop = dp(top);
        extraRight = dp(right);
        extraBottom = dp(bottom);
    }

    // The chart shows no centre text, entry labels or highlights and does not turn by touch, so
    // the next settings change nothing.
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawCenterText(boolean drawCenterText) {
    }

    public void setDrawHoleEnabled(boolean drawHole) {
        this.drawHole = drawHole;
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean draw) {
    }

    public void setEntryLabelColor(int color) {
        // textPaint draws the slice values; entry labels themselves are never drawn.
        textPaint.setColor(color);
    }

    public void setEntryLabelTextSize(float sizeDp) {
        textPaint.setTextSize(dp(sizeDp));
    }

    /** Clears the highlighted slices; none are ever highlighted, so this only redraws. */
    public void highlightValues(Object highlights) {
        invalidate();
    }

    /** Grows the slices from nothing to their full share over the given time. */
    public void animateY(int durationMs, Easing easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            // The value goes from 0 to 1 along the easing curve, and each step triggers a redraw
            // with the slices scaled by it.
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            // Absolute values are summed so a negative entry still takes a positive share.
            total += Math.abs(entry.getValue());
        }
        // An empty list, or all zero values, would make every share divide by zero, so nothing is
        // drawn.
        if (total <= 0f) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - extraLeft - extraRight;
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - extraTop - extraBottom;
        // For example, a 400x300 view with no padding or offsets gives radius 150, cx 200 and cy
        // 150.
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + extraLeft + width / 2f;
        float cy = getPaddingTop() + extraTop + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        if (drawHole) {
            // A ring: each slice is an arc as thick as the space between hole and edge.
            float thickness = radius - holeRadius;
            slicePaint.setStyle(Paint.Style.STROKE);
            slicePaint.setStrokeWidth(thickness);
            // A stroke is centred on the oval's edge, so the oval is shrunk by half the thickness.
            // With radius 150 and a 50 % hole, the 75 px ring then runs from 75 px to 150 px out.
            oval.inset(thickness / 2f, thickness / 2f);
        } else {
            slicePaint.setStyle(Paint.Style.FILL);
        }
        // The gap length in pixels divided by the radius gives radians. For example, 2 dp at
        // density 2 is 4 px, and 4/150 rad is about 1.53 degrees. A single slice gets no gap.
        float sliceSpaceDeg = entries.size() > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            // For values 30 and 10 with phaseY 1, the sweeps are 270 and 90 degrees.
            float sweep = 360f * Math.abs(entry.getValue()) / total * phaseY;
            // A slice smaller than the gap is clamped to zero rather than drawn backwards.
            float drawn = Math.max(0f, sweep - sliceSpaceDeg);
            slicePaint.setColor(set.getColor(i));
            // The arc starts half a gap late, so each gap is split evenly between neighbouring
            // slices. Using the centre only when there is no hole gives solid wedges in fill mode.
            canvas.drawArc(oval, angle + sliceSpaceDeg / 2f, drawn, !drawHole, slicePaint);
            if (data.isDrawValues()) {
                float mid = (float) Math.toRadians(angle + sweep / 2f);
                // Value text sits midway across the ring, or at 60 % of the radius on a full pie.
                float r = drawHole ? (radius + holeRadius) / 2f : radius * 0.6f;
                // With percent values, 30 out of a total of 40 becomes 75, which the formatter
                // writes as "75.0 %".
                float value = usePercentValues ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
                canvas.drawText(data.getValueFormatter().getFormattedValue(value),
                        cx + r * (float) Math.cos(mid), cy + r * (float) Math.sin(mid), textPaint);
            }
            // The angle moves on by the full sweep, gap included, so every slice keeps its exact
            // share of the circle.
            angle += sweep;
        }
        if (drawHole) {
            // The translucent circle is drawn before the hole, so only the band between the two
            // radii shows. At 50 % and 55 % of a 150 px radius, that band runs from 75 px to 82.5
            // px.
            if (transparentCircleRadiusPercent > holeRadiusPercent && Color.alpha(transparentCircleColor) > 0) {
                Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
                ring.setColor(transparentCircleColor);
                // setAlpha after setColor replaces the colour's own alpha with
                // transparentCircleAlpha.
                ring.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, ring);
            }
            canvas.drawCircle(cx, cy, holeRadius, holePaint);
        }
    }

    private float dp(float value) {
        // Uses this view's resources, so the result follows the density of the screen it is shown
        // on.
        return value * getResources().getDisplayMetrics().density;
    }
}
