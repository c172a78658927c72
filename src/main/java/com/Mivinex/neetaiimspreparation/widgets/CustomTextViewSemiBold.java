/*
 * Each constructor replaces any typeface from the layout attributes with the system medium
 * sans-serif family in normal style. A font family set in XML is therefore overridden, while a
 * later setTypeface call still wins.
 */
package com.Mivinex.neetaiimspreparation.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view in the medium (semi-bold) weight. */
public class CustomTextViewSemiBold extends AppCompatTextView {

    public CustomTextViewSemiBold(Context context) {
        super(context);
        init();
    }

    public CustomTextViewSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
