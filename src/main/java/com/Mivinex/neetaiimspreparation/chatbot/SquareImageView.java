/*
 * An image view that clips its drawing to a rectangle with rounded corners. Each onDraw resets a
 * reused path, sets it to the view's full bounds with corner radius 18 on both axes, clips the
 * canvas to it, and only then lets the base view draw.
 */
package com.Mivinex.neetaiimspreparation.chatbot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    private Path path;

    public SquareImageView(Context context) {
        super(context);
        init();
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so path is set before onDraw runs.
     */
    private void init() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clip the image to rounded corners
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(rect, 18, 18, Path.Direction.CW);
        // Clipping must come before super.onDraw; if the image were drawn first, its corners would
        // stay square.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
