package com.Mivinex.neetaiimspreparation.attendance;

import android.view.View;

/**
 * Reports a tap on a year of the year picker: the row view (holding R.id.year1) and its position.
 */
public interface YearInterface {
    void onPositionSelect(View view, int position);
}
