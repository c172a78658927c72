// Stand-in for Google Places' PlacesClient: the location service can't be had here, so it finds no predictions.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.Collections;

public class PlacesClient {

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.forResult(new FindAutocompletePredictionsResponse(Collections.<AutocompletePrediction>emptyList()));
    }
}
