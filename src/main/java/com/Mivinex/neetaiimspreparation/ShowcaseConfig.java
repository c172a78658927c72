package com.Mivinex.neetaiimspreparation;

import android.graphics.Color;
import android.graphics.Typeface;

import com.Mivinex.neetaiimspreparation.ShowcaseView_Package.shape.Shape;

/** Settings shared by every step of a {@link MaterialShowcaseSequence}. */
public class ShowcaseConfig {

    public static final int DEFAULT_MASK_COLOUR = Color.parseColor("#dd335075");

    private int maskColor = DEFAULT_MASK_COLOUR;
    private Typeface typeface;
    private float contentTextSize = 16f;
    private float buttonTextSize = 18f;
    private Shape shape;

    public int getMaskColor() {
        return maskColor;
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public float getContentTextSize() {
        return contentTextSize;
    }

    /** Text size of the explanation, in sp. */
    public void setContentTextSize(float contentTextSize) {
        this.contentTextSize = contentTextSize;
    }

    public float getButtonTextSize() {
        return buttonTextSize;
    }

    /** Text size of the dismiss button, in sp. */
    public void setButtonTextSize(float buttonTextSize) {
        this.buttonTextSize = buttonTextSize;
    }

    public Shape getShape() {
        return shape;
    }

    /** The outline cut around the target; a circle when none is set. */
    public void setShape(Shape shape) {
        this.shape = shape;
    }
}
