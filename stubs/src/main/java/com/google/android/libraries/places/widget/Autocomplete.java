// Stand-in for Places' Autocomplete (com.google.android.libraries.places.widget), which the served places
// version no longer has. It reads the picked place, or the error status, from the result intent.
package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public final class Autocomplete {

    static final String EXTRA_PLACE = "places/selected_place";
    static final String EXTRA_STATUS = "places/status";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent.getParcelableExtra(EXTRA_STATUS);
        return status != null ? status : Status.RESULT_INTERNAL_ERROR;
    }
}
