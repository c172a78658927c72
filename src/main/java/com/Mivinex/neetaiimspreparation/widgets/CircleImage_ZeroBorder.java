package com.Mivinex.neetaiimspreparation.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** A circle image without a ring: the border stays at zero width. */
public class CircleImage_ZeroBorder extends CircleImageView {

    public CircleImage_ZeroBorder(Context context) {
        super(context);
    }

    public CircleImage_ZeroBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
