/*
 * Makes an image button round by default: when attributes and style supply no background, the
 * constructor installs an oval GradientDrawable in a fixed color, so a background given in XML
 * wins.
 */
package com.Mivinex.neetaiimspreparation.customView.FloatButton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** A round action button; inside a {@link FloatingActionMenu} it shows only while the menu is open. */
public class FloatingActionButton extends AppCompatImageButton {

    public FloatingActionButton(Context context) {
        // Passes null attributes, so a button built in code always gets the oval background.
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#1E88E5"));
            setBackground(circle);
        }
    }
}
