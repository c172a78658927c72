// Stand-in for Google Places' FindAutocompletePredictionsResponse: the predictions found.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

public class FindAutocompletePredictionsResponse {

    private final List<AutocompletePrediction> predictions;

    /**
     * Package-private here, whereas the SDK builds responses through the static
     * newInstance(predictions).
     */
    FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions) {
        this.predictions = predictions;
    }

    public List<AutocompletePrediction> getAutocompletePredictions() {
        return predictions;
    }
}
