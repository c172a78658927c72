/*
 * Each constructor keeps the typeface family the super constructor applied, including one from
 * layout attributes, and switches it to bold. A later setTypeface call replaces this.
 */
package com.Mivinex.neetaiimspreparation.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view in bold. */
public class CustomTextViewBold extends AppCompatTextView {

    public CustomTextViewBold(Context context) {
        super(context);
        init();
    }

    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setTypeface(Typeface.create(getTypeface(), Typeface.BOLD));
    }
}
