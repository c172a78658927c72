/*
 * Draws a tutorial overlay over an activity's whole window. The mask colour fills an off-screen
 * layer, a clear-mode paint cuts a hole around the target, and a text box with a dismiss text is
 * placed above or below that hole. A Builder fills the private fields, and the sequence class
 * calls setConfig and setSequenceListener before show. show adds the view to the window's decor
 * view after delayMs. hide removes it and tells the IShowcaseListener first, then the sequence
 * listener. Whether a sequence has finished is kept in private shared preferences under
 * STATUS_PREFIX plus the sequence id.
 */
package com.Mivinex.neetaiimspreparation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.ShowcaseView_Package.shape.Shape;
import com.Mivinex.neetaiimspreparation.ShowcaseView_Package.target.Target;
import com.Mivinex.neetaiimspreparation.ShowcaseView_Package.target.ViewTarget;

/**
 * A tutorial overlay: it darkens the screen with the mask colour, leaves a hole around the target
 * view (a circle, or the shape of the config) and explains the target in a text beside it. A tap
 * anywhere, or on the dismiss text ("Got It" unless the caller sets another), removes it and tells the listeners.
 */
public class MaterialShowcaseView extends FrameLayout {

    public enum DismissedType {
        /** The dismiss text was tapped. */
        DISMISS_BUTTON,
        /** The overlay was tapped elsewhere. */
        TOUCH
    }

    /**
     * Lets a running sequence learn that this step was dismissed so it can show the next one.
     */
    interface SequenceListener {
        void onDismissed(MaterialShowcaseView view);
    }

    private static final String PREFS_NAME = "material_showcaseview_prefs";
    static final String STATUS_PREFIX = "status_";
    /**
     * Stored status of a sequence whose steps were all dismissed. A missing key reads as 0, which
     * counts as not finished.
     */
    static final int SEQUENCE_FINISHED = -1;

    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinearLayout contentBox;
    private final TextView contentText;
    private final TextView dismissButton;
    private Target target;
    private Shape shape;
    private int maskColor = ShowcaseConfig.DEFAULT_MASK_COLOUR;
    /**
     * Marks a colour set on the builder, so that setConfig does not replace it with the sequence's
     * colour.
     */
    private boolean maskColorSet = false;
    private boolean useAutoRadius = true;
    private boolean hasSubSequence = false;
    private long delayMs = 0;
    private IShowcaseListener listener;
    private SequenceListener sequenceListener;
    /**
     * Pixels for 10 dp: the gap around the hole and between the target and the text box.
     */
    private final int padding;

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        // A clickable overlay takes every touch, so views under it cannot be tapped while it
        // shows.
        setClickable(true);
        // CLEAR makes whatever this paint covers fully transparent in the mask layer, which forms
        // the hole.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        padding = dp(10);
        contentBox = new LinearLayout(context);
        contentBox.setOrientation(LinearLayout.VERTICAL);
        contentBox.setPadding(dp(24), dp(16), dp(24), dp(16));
        contentBox.setBackgroundColor(Color.parseColor("#1565C0"));
        contentText = new TextView(context);
        contentText.setTextColor(Color.WHITE);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        dismissButton = new TextView(context);
        dismissButton.setTextColor(Color.WHITE);
        dismissButton.setTypeface(Typeface.DEFAULT_BOLD);
        dismissButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        dismissButton.setPadding(0, dp(12), 0, 0);
        dismissButton.setText("Got It"); // a plain default when the caller sets no dismiss text
        dismissButton.setOnClickListener(v -> hide(DismissedType.DISMISS_BUTTON));
        contentBox.addView(contentText);
        contentBox.addView(dismissButton);
        addView(contentBox, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A tap anywhere but the dismiss text, including on the content text, ends here with
        // TOUCH, because the text box itself is not clickable.
        setOnClickListener(v -> hide(DismissedType.TOUCH));
    }

    /** Forgets that the sequence with this id was shown, so it shows again. */
    public static void resetSingleUse(Context context, String showcaseId) {
        // With the key gone, the status reads as 0 again, so the sequence counts as not yet shown.
        prefs(context).edit().remove(STATUS_PREFIX + showcaseId).apply();
    }

    static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Takes the sequence's settings; a mask colour set on the builder is kept. */
    void setConfig(ShowcaseConfig config) {
        // Shape, typeface and text sizes always follow the config, but the mask colour follows it
        // only when the builder set none.
        if (!maskColorSet) {
            maskColor = config.getMaskColor();
        }
        shape = config.getShape();
        if (config.getTypeface() != null) {
            contentText.setTypeface(config.getTypeface());
        }
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getContentTextSize());
        dismissButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getButtonTextSize());
    }

    void setSequenceListener(SequenceListener sequenceListener) {
        this.sequenceListener = sequenceListener;
    }

    /** True when more steps are to be connected to the sequence after this one. */
    boolean hasSubSequence() {
        return hasSubSequence;
    }

    /** Puts the overlay over the activity's window, after the delay. */
    public void show(final Activity activity) {
        // The delay runs on the decor view's handler. The activity can finish while it waits, so
        // that is checked again before the view is added.
        postDelayedOn(activity, () -> {
            if (activity.isFinishing()) {
                return;
            }
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onShowcaseDisplayed(this);
            }
        });
    }

    private void postDelayedOn(Activity activity, Runnable action) {
        activity.getWindow().getDecorView().postDelayed(action, delayMs);
    }

    public void hide(DismissedType type) {
        ViewGroup parent = (ViewGroup) getParent();
        // Not attached means already hidden or never shown. Returning here stops a second tap from
        // telling the listeners twice.
        if (parent == null) {
            return;
        }
        parent.removeView(this);
        if (listener != null) {
            listener.onShowcaseDismissed(this, type);
        }
        // The sequence hears last because it may show the next step at once.
        if (sequenceListener != null) {
            sequenceListener.onDismissed(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Without a target, or before the first measure, there is nothing to place against, so the
        // box stays where the layout put it.
        if (target == null || getHeight() == 0) {
            return;
        }
        // The text goes below the target when the target is in the upper half, else above it.
        Rect bounds = target.getBounds();
        // For example, with a height of 1000 and a target from 100 to 200 (centre 150), y = 200 +
        // padding. With a target from 800 to 900 and a box 300 high, y = 800 - padding - 300.
        int y = bounds.centerY() < getHeight() / 2 ? bounds.bottom + padding : bounds.top - padding - contentBox.getHeight();
        // Clamped to run from 0 to height minus box height, so the box never leaves the screen.
        contentBox.setY(Math.max(0, Math.min(y, getHeight() - contentBox.getHeight())));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The mask and the hole are drawn on their own layer, so CLEAR erases only the mask and
        // not the window under it.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(maskColor);
        if (target != null) {
            Point centre = target.getPoint();
            if (shape != null) {
                // The shape reads the target's bounds each frame, so it follows a target that
                // moves.
                shape.updateTarget(target);
                shape.draw(canvas, eraser, centre.x, centre.y, padding);
            } else {
                canvas.drawCircle(centre.x, centre.y, radius(), eraser);
            }
        }
        // Restoring puts the holed mask on screen; the children are drawn after it so the text box
        // sits on top of the mask.
        canvas.restoreToCount(layer);
        super.dispatchDraw(canvas);
    }

    /** Half the target's longer side plus padding when the radius is automatic, else a fixed 50 dp. */
    private float radius() {
        if (!useAutoRadius) {
            return dp(50);
        }
        Rect bounds = target.getBounds();
        // For example, a 200x80 target at density 2 (padding 20 px) gives a radius of 100 + 20 =
        // 120.
        return Math.max(bounds.width(), bounds.height()) / 2f + padding;
    }

    private int dp(int value) {
        // Truncates to an int: at density 2.625, 10 dp gives 26 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public static class Builder {

        /**
         * One view is made per builder; each setter writes straight into it.
         */
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View view) {
            showcaseView.target = new ViewTarget(view);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.contentText.setText(text);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            showcaseView.dismissButton.setText(text);
            // Null or empty text hides the dismiss text, and only a tap on the overlay then
            // dismisses it.
            showcaseView.dismissButton.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
            return this;
        }

        public Builder setDismissStyle(Typeface typeface) {
            showcaseView.dismissButton.setTypeface(typeface);
            return this;
        }

        public Builder setMaskColour(int colour) {
            showcaseView.maskColor = colour;
            showcaseView.maskColorSet = true;
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            showcaseView.listener = listener;
            return this;
        }

        public Builder setUseAutoRadius(boolean useAutoRadius) {
            showcaseView.useAutoRadius = useAutoRadius;
            return this;
        }

        public Builder setHasSubSequence(boolean hasSubSequence) {
            showcaseView.hasSubSequence = hasSubSequence;
            return this;
        }

        /**
         * In milliseconds, counted from the show call.
         */
        public Builder setDelay(int delayMs) {
            showcaseView.delayMs = delayMs;
            return this;
        }

        /**
         * Returns the same instance on every call.
         */
        public MaterialShowcaseView build() {
            return showcaseView;
        }
    }
}
