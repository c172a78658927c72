/*
 * Shows a bitmap fitted to the view and draws a centred square or circle frame over it. It cuts
 * the largest centred square out of the held bitmap, masking it to a circle in circle mode.
 * setImageBitmap keeps its own reference to the bitmap, and both rotateImage and getCroppedBitmap
 * work on that reference, so a rotation changes what is later cropped. The frame drawn on screen
 * is sized from the view, while the crop is sized from the bitmap's own pixels.
 */
package com.Mivinex.neetaiimspreparation.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture with a centred crop frame and gives back the part inside the frame. In circle
 * mode the frame is the largest centred square and the result is masked to a circle. The picture
 * can be turned in quarter steps before cropping.
 */
public class CropImageView extends AppCompatImageView {

    public enum CropMode { CIRCLE, SQUARE }

    public enum ShowMode { SHOW_ALWAYS, SHOW_ON_TOUCH, NOT_SHOW }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_360D(360);

        private final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }

        public int getValue() {
            return degrees;
        }
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private CropMode cropMode = CropMode.SQUARE;
    private ShowMode handleShowMode = ShowMode.SHOW_ALWAYS;
    private ShowMode guideShowMode = ShowMode.SHOW_ALWAYS;
    /**
     * Stays 0 until setMinFrameSizeInDp is called, so by default the frame just follows the view's
     * shorter side.
     */
    private int minFrameSizePx;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        // Two dp in pixels, so the frame line looks equally thick on every screen density.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCropMode(CropMode cropMode) {
        this.cropMode = cropMode;
        invalidate();
    }

    public void setMinFrameSizeInDp(int dp) {
        // The cast truncates: 50 dp at density 2.75 gives 137.5, stored as 137 px.
        minFrameSizePx = (int) (dp * getResources().getDisplayMetrics().density);
    }

    public void setHandleShowMode(ShowMode mode) {
        handleShowMode = mode;
    }

    public void setGuideShowMode(ShowMode mode) {
        guideShowMode = mode;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The reference is kept because rotation and cropping read the bitmap from here, not from
        // the drawable.
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public void rotateImage(RotateDegrees degrees) {
        // A turn of ROTATE_360D ends where it started, so no copy is made.
        if (bitmap == null || degrees.getValue() % 360 == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.getValue());
        // The rotated copy goes back through setImageBitmap, so each later turn stacks on this
        // one. For example, two 90-degree turns give 180 degrees.
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The picture inside the frame: the largest centred square, masked to a circle in circle mode. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        // A 400x300 bitmap gives side 300, left 50 and top 0, which cuts out the middle 300x300.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int left = (bitmap.getWidth() - side) / 2;
        int top = (bitmap.getHeight() - side) / 2;
        Bitmap square = Bitmap.createBitmap(bitmap, left, top, side, side);
        if (cropMode != CropMode.CIRCLE) {
            return square;
        }
        // ARGB_8888 is used so the corners outside the circle can stay transparent.
        Bitmap circle = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
        // SRC_IN keeps the square's pixels only where the opaque circle was just painted, so the
        // circle must be drawn first.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(square, new Rect(0, 0, side, side), new Rect(0, 0, side, side), paint);
        return circle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame is drawn only in SHOW_ALWAYS mode; for the other modes only the image is
        // shown.
        if (handleShowMode != ShowMode.SHOW_ALWAYS) {
            return;
        }
        // The frame side is the view's shorter side, or minFrameSizePx if that is larger, in which
        // case the frame can reach past the view's edges.
        float side = Math.max(Math.min(getWidth(), getHeight()), minFrameSizePx);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (cropMode == CropMode.CIRCLE) {
            canvas.drawCircle(cx, cy, side / 2f, framePaint);
        } else {
            canvas.drawRect(cx - side / 2f, cy - side / 2f, cx + side / 2f, cy + side / 2f, framePaint);
        }
    }
}
