/*
 * Draws the image view's normal content inside a circular clip centred in the view, then strokes
 * an optional ring on top. Border width and colour live in fields, and each setter calls
 * invalidate so the next onDraw uses them. The clip path and paint are reused on every draw
 * instead of being allocated there.
 */
package com.Mivinex.neetaiimspreparation.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image clipped to a circle, with an optional ring around it. The picture (set by Picasso,
 * Glide, setImageResource or setImageBitmap) is drawn inside the circle, and the ring is drawn
 * over its edge when the border width is above zero.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private int borderWidth = 0;
    private int borderColor = Color.WHITE;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Centre-crop scales the picture to fill the whole view, so the circle cut from it has no
        // empty edges.
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius fits the shorter side: a 200x120 view gives centre (100, 60) and radius 60.
        float radius = Math.min(cx, cy);
        // Before layout the size is zero, so nothing is drawn at all.
        if (radius <= 0) {
            return;
        }
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // Save and restore limit the clip to the picture, so the ring drawn afterwards is not cut
        // by it.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the ring inside the view: width 4 on radius 60 strokes at 58, covering 56 to 60.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
