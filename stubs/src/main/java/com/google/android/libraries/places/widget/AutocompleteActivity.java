// Stand-in for Places' AutocompleteActivity (com.google.android.libraries.places.widget), which the served
// places version no longer has. Only its result code is used.
package com.google.android.libraries.places.widget;

import android.app.Activity;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;
}
