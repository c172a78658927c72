package com.Mivinex.neetaiimspreparation.bitmapcache;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Class containing some SDK version dependent code.
 */
@TargetApi(11)
class SDK11 {

    /**
     * Added in {@link android.os.Build.VERSION_CODES#HONEYCOMB}.
     */
    static void addInBitmapOption(BitmapFactory.Options options, Bitmap inBitmap) {
        // The inBitmap field exists only from API 11, hence the TargetApi annotation on this
        // class.
        options.inBitmap = inBitmap;
    }
}
