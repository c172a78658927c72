package com.Mivinex.neetaiimspreparation.customView;

import android.content.Context;
import android.util.AttributeSet;

/** The circle image of {@link com.Mivinex.neetaiimspreparation.widgets.CircleImageView}, under this package's name. */
public class CircleImageView extends com.Mivinex.neetaiimspreparation.widgets.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
