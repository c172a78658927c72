/*
 * Callback receiving an integer position and the RelativeLayout associated with it.
 */
package com.Mivinex.neetaiimspreparation.Interface;

import android.widget.RelativeLayout;

public interface OnPositionListenerForShowCase {

    void onPositionGet(int i, RelativeLayout relativeLayout);

}
