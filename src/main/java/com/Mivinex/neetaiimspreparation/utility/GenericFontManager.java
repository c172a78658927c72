/*
 * Applies a bundled font to a TextView: family 1 picks the bold name, 2 the semibold name and any
 * other value the regular name, each read from string resources and loaded from assets at
 * font/<name>.ttf. The font is set only when PPUConstants.languageCode_new is "01" or "02", and
 * both codes pick the same resource. Any other code leaves the TextView's typeface unchanged.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;

public class GenericFontManager {

    public static void setFontFamily(Context context, TextView tv, int family) {
        switch (family) {
            case 1:
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(context, tv, context.getResources().getString(R.string.font_bold));
                        break;
                    case "02":
                        setTypeface(context, tv, context.getResources().getString(R.string.font_bold));
                        break;
                }
                break;
            case 2:
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(context, tv, context.getResources().getString(R.string.font_semibold));
                        break;
                    case "02":
                        setTypeface(context, tv, context.getResources().getString(R.string.font_semibold));
                        break;
                }
                break;
            default:
                switch (PPUConstants.languageCode_new) {
                    case "01":
                        setTypeface(context, tv, context.getResources().getString(R.string.font_regular));
                        break;
                    case "02":
                        setTypeface(context, tv, context.getResources().getString(R.string.font_regular));
                        break;
                }
                break;
        }
    }

    /**
     * Builds a new Typeface from the asset on every call, so the resource value must match a .ttf
     * file under the assets font folder.
     */
    private static void setTypeface(Context context, TextView tv, String fontFamilyName) {
        tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + fontFamilyName + ".ttf"));
    }
}
