/*
 * Maps chart values onto a plot area inset from the view's edges to leave room for axis labels.
 * Each draw paints the axes and grid first, then clips to a slightly padded plot area and draws
 * each line as a stroked path with an optional fill, then its dots and labels. setLineChartData
 * rebuilds the maximum viewport from the points and resets the current viewport to match, unless
 * calculation is off. A completed tap hit-tests the points, stores the selection that onDraw
 * enlarges, and calls the listener. The viewport animator interpolates between two copies of the
 * viewport and redraws on each frame.
 */
package com.Mivinex.neetaiimspreparation.ChartLib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.Mivinex.neetaiimspreparation.ChartLib.animation.ChartAnimationListener;
import com.Mivinex.neetaiimspreparation.ChartLib.animation.ChartViewportAnimator;
import com.Mivinex.neetaiimspreparation.ChartLib.listener.LineChartOnValueSelectListener;
import com.Mivinex.neetaiimspreparation.ChartLib.model.Axis;
import com.Mivinex.neetaiimspreparation.ChartLib.model.AxisValue;
import com.Mivinex.neetaiimspreparation.ChartLib.model.Line;
import com.Mivinex.neetaiimspreparation.ChartLib.model.LineChartData;
import com.Mivinex.neetaiimspreparation.ChartLib.model.PointValue;
import com.Mivinex.neetaiimspreparation.ChartLib.model.ValueShape;
import com.Mivinex.neetaiimspreparation.ChartLib.model.Viewport;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the lines of a {@link LineChartData} over its axes, within the current viewport. The
 * maximum viewport spans all points unless viewport calculation is turned off, when it is what the
 * caller sets. A tap on a point selects it (when selection is on) and tells the listener.
 */
public class LineChartView extends View {

    /**
     * Counts intervals, not ticks: an auto axis gets six ticks, one at each viewport edge and four
     * evenly between.
     */
    private static final int AUTO_TICKS = 5;

    /**
     * These paints are shared and reconfigured on every use, so each draw step sets the colour,
     * size and alignment it needs before drawing.
     */
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    /**
     * A single path is reused for every line; drawLine resets it first.
     */
    private final Path path = new Path();
    private LineChartData data = new LineChartData();
    /**
     * Arguments are in the order left, top, right, bottom, so both defaults span 0 to 1 on each
     * axis; this keeps the mapping defined before any data arrives.
     */
    private Viewport maximumViewport = new Viewport(0, 1, 1, 0);
    private Viewport currentViewport = new Viewport(0, 1, 1, 0);
    private boolean viewportCalculationEnabled = true;
    private boolean valueSelectionEnabled = false;
    private LineChartOnValueSelectListener onValueTouchListener;
    private ChartAnimationListener viewportAnimationListener;
    private ValueAnimator viewportAnimator;
    /**
     * -1 means nothing is selected; selectedLine and selectedPoint are always set and cleared
     * together.
     */
    private int selectedLine = -1;
    private int selectedPoint = -1;
    private final float density;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once; every inset, radius and text size below is multiplied by it to turn
        // density-independent units into pixels.
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * density);
        gridPaint.setStrokeWidth(1);
    }

    public void setLineChartData(LineChartData data) {
        this.data = data != null ? data : new LineChartData();
        // The old indices would point into the previous data, so the selection is cleared.
        selectedLine = -1;
        selectedPoint = -1;
        // With calculation on, both viewports are replaced, so any viewport set before this call
        // is lost. To keep viewports set by the caller, turn calculation off before setting the
        // data.
        if (viewportCalculationEnabled) {
            calculateMaximumViewport();
            currentViewport = new Viewport(maximumViewport);
        }
        invalidate();
    }

    public LineChartData getLineChartData() {
        return data;
    }

    public void setOnValueTouchListener(LineChartOnValueSelectListener listener) {
        this.onValueTouchListener = listener;
    }

    public void setViewportCalculationEnabled(boolean enabled) {
        this.viewportCalculationEnabled = enabled;
    }

    public void setValueSelectionEnabled(boolean enabled) {
        this.valueSelectionEnabled = enabled;
    }

    /** The chart does not zoom by gestures, so this changes nothing. */
    public void setZoomEnabled(boolean enabled) {
    }

    public Viewport getMaximumViewport() {
        // Returns the field itself, so changing the returned object changes the view's state
        // without a redraw.
        return maximumViewport;
    }

    public void setMaximumViewport(Viewport viewport) {
        // Copied, so later changes to the argument have no effect. A null argument gives an
        // all-zero viewport.
        maximumViewport = new Viewport(viewport);
        invalidate();
    }

    public Viewport getCurrentViewport() {
        return currentViewport;
    }

    public void setCurrentViewport(Viewport viewport) {
        // Cancel runs the animator's onAnimationEnd, which snaps to the old target. It must come
        // before the assignment below, or that snap would overwrite the viewport being set.
        if (viewportAnimator != null) {
            viewportAnimator.cancel();
        }
        currentViewport = new Viewport(viewport);
        invalidate();
    }

    /** Moves the current viewport to the target over a short time, telling the animation listener. */
    public void setCurrentViewportWithAnimation(Viewport target) {
        if (viewportAnimator != null) {
            viewportAnimator.cancel();
        }
        // Because the cancel above has already snapped to any earlier target, a new animation
        // started midway begins from that old target, not from where the last frame stopped.
        final Viewport start = new Viewport(currentViewport);
        final Viewport end = new Viewport(target);
        viewportAnimator = ValueAnimator.ofFloat(0f, 1f);
        viewportAnimator.setDuration(ChartViewportAnimator.FAST_ANIMATION_DURATION);
        // Each frame moves every edge in a straight line. For example, left going from 0 to 10 at
        // fraction 0.3 gives 3.
        viewportAnimator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            currentViewport = new Viewport(start.left + (end.left - start.left) * f, start.top + (end.top - start.top) * f,
                    start.right + (end.right - start.right) * f, start.bottom + (end.bottom - start.bottom) * f);
            invalidate();
        });
        viewportAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (viewportAnimationListener != null) {
                    viewportAnimationListener.onAnimationStarted();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets the exact target so the final frame's rounding does not leave the viewport
                // short. This also runs when the animation is cancelled, which reports finished to
                // the listener as well.
                currentViewport = new Viewport(end);
                invalidate();
                if (viewportAnimationListener != null) {
                    viewportAnimationListener.onAnimationFinished();
                }
            }
        });
        viewportAnimator.start();
    }

    public void setViewportAnimationListener(ChartAnimationListener listener) {
        this.viewportAnimationListener = listener;
    }

    /**
     * Finds the bounds of every point in every line. The sentinels start inverted, so with no
     * points at all left stays greater than right and the unit viewport is used.
     */
    private void calculateMaximumViewport() {
        float left = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = Float.MAX_VALUE, top = -Float.MAX_VALUE;
        for (Line line : data.getLines()) {
            for (PointValue p : line.getValues()) {
                left = Math.min(left, p.getX());
                right = Math.max(right, p.getX());
                bottom = Math.min(bottom, p.getY());
                top = Math.max(top, p.getY());
            }
        }
        if (left > right) {
            maximumViewport = new Viewport(0, 1, 1, 0);
        } else {
            // A span of zero is widened by one so width and height are never zero. For example,
            // all points at (2,5) give left 2, right 3, bottom 5, top 6.
            maximumViewport = new Viewport(left, top == bottom ? top + 1 : top, right == left ? right + 1 : right, bottom);
        }
    }

    // ---- geometry: the plot area leaves room for the left and bottom axis labels ----

    private float areaLeft() {
        // A left axis reserves 32 density units for its right-aligned labels, and a bottom axis
        // reserves 24; without an axis only an 8-unit margin remains.
        return getPaddingLeft() + (data.getAxisYLeft() != null ? 32 * density : 8 * density);
    }

    private float areaBottom() {
        return getHeight() - getPaddingBottom() - (data.getAxisXBottom() != null ? 24 * density : 8 * density);
    }

    private float areaRight() {
        return getWidth() - getPaddingRight() - 8 * density;
    }

    private float areaTop() {
        return getPaddingTop() + 8 * density;
    }

    private float toX(float x) {
        float w = currentViewport.width();
        // Linear map from the viewport onto the plot area. With left 0, width 10 and an area from
        // 40 to 240 px, x = 5 gives 40 + 0.5 × 200 = 140. A zero width puts every x at the left
        // edge instead of dividing by zero.
        return areaLeft() + (w == 0 ? 0 : (x - currentViewport.left) / w * (areaRight() - areaLeft()));
    }

    private float toY(float y) {
        float h = currentViewport.height();
        // Inverted because screen y grows downward: the viewport's bottom maps to areaBottom and
        // its top to areaTop.
        return areaBottom() - (h == 0 ? 0 : (y - currentViewport.bottom) / h * (areaBottom() - areaTop()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout the size is zero and the geometry would be meaningless.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The axes are drawn before the clip, so their labels can sit outside the plot area.
        drawAxisY(canvas, data.getAxisYLeft());
        drawAxisX(canvas, data.getAxisXBottom());
        canvas.save();
        // The 8-unit padding keeps dots and strokes at the edge from being cut in half; anything
        // further outside the viewport is hidden.
        canvas.clipRect(areaLeft() - 8 * density, areaTop() - 8 * density, areaRight() + 8 * density, areaBottom() + 8 * density);
        List<Line> lines = data.getLines();
        for (int i = 0; i < lines.size(); i++) {
            drawLine(canvas, lines.get(i), i);
        }
        canvas.restore();
    }

    private List<AxisValue> ticks(Axis axis, float from, float to) {
        // A manual axis returns its own values, which may fall outside the viewport; the draw
        // loops skip those.
        if (!axis.isAutoGenerated()) {
            return axis.getValues();
        }
        List<AxisValue> values = new ArrayList<>();
        for (int i = 0; i <= AUTO_TICKS; i++) {
            // Evenly spaced: from 0 to 100 gives 0, 20, 40, 60, 80, 100.
            values.add(new AxisValue(from + (to - from) * i / AUTO_TICKS));
        }
        return values;
    }

    private void drawAxisY(Canvas canvas, Axis axis) {
        if (axis == null) {
            return;
        }
        axisPaint.setColor(axis.getTextColor());
        axisPaint.setTextSize(axis.getTextSize() * density);
        axisPaint.setTextAlign(Paint.Align.RIGHT);
        gridPaint.setColor(axis.getLineColor());
        for (AxisValue value : ticks(axis, currentViewport.bottom, currentViewport.top)) {
            float y = toY(value.getValue());
            // Allows one pixel of tolerance so float rounding does not drop the ticks at the
            // edges.
            if (y < areaTop() - 1 || y > areaBottom() + 1) {
                continue;
            }
            // Moving the baseline down a third of the text size roughly centres the label on the
            // tick.
            canvas.drawText(value.getLabel(), areaLeft() - 4 * density, y + axisPaint.getTextSize() / 3f, axisPaint);
            if (axis.hasLines()) {
                canvas.drawLine(areaLeft(), y, areaRight(), y, gridPaint);
            }
        }
        // The axis line itself uses the grid colour.
        canvas.drawLine(areaLeft(), areaTop(), areaLeft(), areaBottom(), gridPaint);
    }

    private void drawAxisX(Canvas canvas, Axis axis) {
        if (axis == null) {
            return;
        }
        axisPaint.setColor(axis.getTextColor());
        axisPaint.setTextSize(axis.getTextSize() * density);
        axisPaint.setTextAlign(Paint.Align.CENTER);
        gridPaint.setColor(axis.getLineColor());
        // Labels hang below the plot area: 6 density units of gap plus one text height to the
        // baseline.
        float baseline = areaBottom() + 6 * density + axisPaint.getTextSize();
        for (AxisValue value : ticks(axis, currentViewport.left, currentViewport.right)) {
            float x = toX(value.getValue());
            if (x < areaLeft() - 1 || x > areaRight() + 1) {
                continue;
            }
            if (axis.hasTiltedLabels()) {
                canvas.save();
                // Rotating about the label's own anchor turns each label in place; the restore
                // undoes it before the next one.
                canvas.rotate(-45, x, baseline);
                canvas.drawText(value.getLabel(), x, baseline, axisPaint);
                canvas.restore();
            } else {
                canvas.drawText(value.getLabel(), x, baseline, axisPaint);
            }
            if (axis.hasLines()) {
                canvas.drawLine(x, areaTop(), x, areaBottom(), gridPaint);
            }
        }
        canvas.drawLine(areaLeft(), areaBottom(), areaRight(), areaBottom(), gridPaint);
        if (axis.getName() != null) {
            // The axis name goes one more text line below the tick labels, centred on the plot
            // area.
            canvas.drawText(axis.getName(), (areaLeft() + areaRight()) / 2f, baseline + axisPaint.getTextSize() + 2 * density, axisPaint);
        }
    }

    private void drawLine(Canvas canvas, Line line, int lineIndex) {
        List<PointValue> values = line.getValues();
        if (values.isEmpty()) {
            return;
        }
        // The same path is stroked first and then extended for the fill. That order matters:
        // stroking after the fill segments are added would also draw the closing edges.
        path.reset();
        for (int i = 0; i < values.size(); i++) {
            float x = toX(values.get(i).getX());
            float y = toY(values.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (line.isCubic()) {
                float px = toX(values.get(i - 1).getX());
                float py = toY(values.get(i - 1).getY());
                float mx = (px + x) / 2f;
                // Both control points sit at the horizontal midpoint, one at the previous point's
                // height and one at this point's, so the curve leaves and meets each point flat.
                // From (0,100) to (100,0), the controls are (50,100) and (50,0).
                path.cubicTo(mx, py, mx, y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        if (line.hasLines()) {
            linePaint.setColor(line.getColor());
            canvas.drawPath(path, linePaint);
        }
        if (line.isFilled()) {
            // Either infinity puts the fill's floor at the bottom of the plot area; any finite
            // base value is mapped like a point.
            float base = Float.isInfinite(data.getBaseValue()) ? areaBottom() : toY(data.getBaseValue());
            // Drops from the last point down to the base, runs back under the first point, and
            // closes the shape.
            path.lineTo(toX(values.get(values.size() - 1).getX()), base);
            path.lineTo(toX(values.get(0).getX()), base);
            path.close();
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            fill.setStyle(Paint.Style.FILL);
            // Alpha 64 of 255 gives the line's colour at about a quarter opacity.
            int translucent = Color.argb(64, Color.red(line.getColor()), Color.green(line.getColor()), Color.blue(line.getColor()));
            if (line.hasGradientToTransparent()) {
                // A vertical gradient from the plot top down to the base; CLAMP keeps the colours
                // solid beyond its ends.
                fill.setShader(new LinearGradient(0, areaTop(), 0, base, translucent, Color.TRANSPARENT, Shader.TileMode.CLAMP));
            } else {
                fill.setColor(translucent);
            }
            canvas.drawPath(path, fill);
        }
        // A selected point is drawn at 1.5 times this, 7.5 density units.
        float radius = 5 * density;
        for (int i = 0; i < values.size(); i++) {
            PointValue p = values.get(i);
            float x = toX(p.getX());
            float y = toY(p.getY());
            boolean selected = lineIndex == selectedLine && i == selectedPoint;
            if (line.hasPoints()) {
                float r = selected ? radius * 1.5f : radius;
                pointPaint.setStyle(Paint.Style.FILL);
                pointPaint.setColor(line.getColor());
                canvas.drawCircle(x, y, r, pointPaint);
                if (line.getShape() == ValueShape.STROKE_CIRCLE) {
                    pointPaint.setColor(Color.WHITE);
                    // A white disc of half the radius drawn over the coloured one leaves a ring.
                    canvas.drawCircle(x, y, r / 2f, pointPaint);
                }
            }
            if (line.hasLabels() || (line.hasLabelsOnlyForSelected() && selected)) {
                axisPaint.setColor(line.getColor());
                axisPaint.setTextAlign(Paint.Align.CENTER);
                // axisPaint is shared with the axes, which run earlier in onDraw and reset it
                // before each use.
                axisPaint.setTextSize(12 * density);
                float label = p.getY();
                // Whole values print without a decimal: 7.0 shows as "7", 7.5 as "7.5".
                canvas.drawText(label == (int) label ? String.valueOf((int) label) : String.valueOf(label),
                        x, y - radius - 4 * density, axisPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Claiming the down event is what makes the rest of the gesture arrive. Only the up
            // event acts, and movement is not checked, so a drag that ends on a point counts as a
            // tap.
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        // Squared distances avoid a square root. The first point within 16 units wins, scanning
        // lines and then points in order; it is not necessarily the nearest.
        float touchRadius = 16 * density;
        List<Line> lines = data.getLines();
        for (int l = 0; l < lines.size(); l++) {
            List<PointValue> values = lines.get(l).getValues();
            for (int i = 0; i < values.size(); i++) {
                float dx = toX(values.get(i).getX()) - event.getX();
                float dy = toY(values.get(i).getY()) - event.getY();
                if (dx * dx + dy * dy <= touchRadius * touchRadius) {
                    if (valueSelectionEnabled) {
                        selectedLine = l;
                        selectedPoint = i;
                        invalidate();
                    }
                    // The listener is told even when selection is off; the selection setting only
                    // affects drawing.
                    if (onValueTouchListener != null) {
                        onValueTouchListener.onValueSelected(l, i, values.get(i));
                    }
                    // Going through performClick lets click listeners and accessibility see the
                    // tap as a normal click.
                    performClick();
                    return true;
                }
            }
        }
        // A tap that misses clears any selection and calls onValueDeselected every time, even when
        // nothing was selected.
        if (selectedLine >= 0) {
            selectedLine = -1;
            selectedPoint = -1;
            invalidate();
        }
        if (onValueTouchListener != null) {
            onValueTouchListener.onValueDeselected();
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
