/*
 * Shows an image through an image matrix that first fits it to the view, then is scaled by pinches
 * and moved by drags. zoom tracks the scale relative to the fitted size, and the scale listener
 * and drag handling both update it and post their changes to the same matrix. fit resets both
 * whenever the view size or the drawable changes.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image (a rendered PDF page) that fits the view and can be pinched to zoom, between 1x and the
 * maximum zoom, and dragged while zoomed.
 */
public class TouchImageView extends AppCompatImageView {

    private final Matrix matrix = new Matrix();
    /**
     * The previous pointer position, used to turn each move event into a drag delta.
     */
    private final PointF last = new PointF();
    private float maxZoom = 3f;
    /**
     * The scale on top of the fitted size, where 1 means the whole image fits.
     */
    private float zoom = 1f;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the scale and applies only the part that fits. At zoom 2.5 with factor
                // 1.5 the result would be 3.75, which is capped at 3, so a factor of 1.2 is
                // applied.
                float next = Math.max(1f, Math.min(maxZoom, zoom * factor));
                factor = next / zoom;
                zoom = next;
                // Scaling about the focus point keeps the spot between the fingers in place.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        // The current zoom is not re-clamped here. A lower limit takes effect on the next pinch.
        this.maxZoom = maxZoom;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size refits the image and drops any zoom.
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    /** Shows the whole image centred in the view, at zoom 1. */
    private void fit() {
        Drawable d = getDrawable();
        // The image set from the layout arrives while the view is still being built.
        if (matrix == null || d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // Picks the smaller axis scale so the whole page fits. For a 1080×1920 view and a 612×792
        // page the scale is about 1.765, giving 1080×1398, centred with a vertical offset of about
        // 261.
        float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f, (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so a pinch is tracked even while drags are handled
        // below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging moves the image only when zoomed and no pinch is in progress.
                if (zoom > 1f && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(matrix);
                }
                // The position is updated on every move, so a drag after a pinch starts from where
                // the fingers are.
                last.set(event.getX(), event.getY());
                break;
            default:
                break;
        }
        // Returning true keeps the whole gesture coming to this view.
        return true;
    }
}
