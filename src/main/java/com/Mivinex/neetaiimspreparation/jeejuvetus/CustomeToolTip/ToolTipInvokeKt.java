/*
 * A final class with a private constructor, used only through its static method, which builds a
 * TextView and shows it in a PopupWindow.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.CustomeToolTip;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.MockTestReportsActivity;

/**
 * Tool tips of the report screens.
 */
public final class ToolTipInvokeKt {

    private ToolTipInvokeKt() {
    }

    /** Shows the text in a small pop-up below the anchor; a tap outside closes it. */
    public static void area(MockTestReportsActivity activity, ImageView anchor, String text) {
        TextView tip = new TextView(activity);
        tip.setText(text);
        // 8dp in pixels: at density 2.0 the padding is 16px.
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        tip.setPadding(pad, pad, pad, pad);
        tip.setTextColor(Color.WHITE);
        // The last argument makes the window focusable, so it takes input until dismissed.
        PopupWindow popup = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Dark grey at alpha 0xE0, about 88% opaque.
        popup.setBackgroundDrawable(new ColorDrawable(0xE0333333));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
    }
}
