package com.Mivinex.neetaiimspreparation.customView;

import android.content.Context;
import android.util.AttributeSet;

/** The circle image of {@link com.Mivinex.neetaiimspreparation.widgets.CircleImageView}, under this package's name. */
public class CircularImage extends com.Mivinex.neetaiimspreparation.widgets.CircleImageView {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
