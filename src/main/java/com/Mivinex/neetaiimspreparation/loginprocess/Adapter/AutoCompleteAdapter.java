/*
 * Fills an AutoCompleteTextView dropdown with Places autocomplete predictions for the typed text.
 * Filtering runs on the Filter's worker thread and blocks there on the Places request for up to 60
 * seconds. publishResults then copies the results into the predictions list on the main thread.
 * getCount, getItem and getView read only that list, never the ArrayAdapter's own item storage. A
 * failed or timed-out request gives an empty dropdown instead of an error.
 */
package com.Mivinex.neetaiimspreparation.loginprocess.Adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * City suggestions from the Places client for an AutoCompleteTextView; each row shows the
 * prediction's full text.
 */
public class AutoCompleteAdapter extends ArrayAdapter<AutocompletePrediction> {
    private final PlacesClient placesClient;
    /**
     * Source for every read. It changes only in publishResults, which runs on the main thread, so
     * the adapter never sees a list that is still being filled.
     */
    private final List<AutocompletePrediction> predictions = new ArrayList<>();

    public AutoCompleteAdapter(Activity activity, PlacesClient placesClient) {
        super(activity, android.R.layout.simple_dropdown_item_1line, android.R.id.text1);
        this.placesClient = placesClient;
    }

    @Override
    public int getCount() {
        return predictions.size();
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        return predictions.get(position);
    }

    @Override
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        // The superclass inflates or reuses the row and sets its text from getItem's toString.
        // That text is then replaced with the prediction's full text; passing null as the style
        // keeps it unstyled.
        android.view.View row = super.getView(position, convertView, parent);
        ((android.widget.TextView) row.findViewById(android.R.id.text1)).setText(predictions.get(position).getFullText(null));
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<AutocompletePrediction> found = new ArrayList<>();
                // A null constraint skips the request and publishes an empty list.
                if (constraint != null) {
                    FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                            .setQuery(constraint.toString()).build();
                    try {
                        FindAutocompletePredictionsResponse response =
                                Tasks.await(placesClient.findAutocompletePredictions(request), 60, TimeUnit.SECONDS);
                        found.addAll(response.getAutocompletePredictions());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                predictions.clear();
                if (results.values != null) predictions.addAll((List<AutocompletePrediction>) results.values);
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // When a row is picked, this puts the prediction's full text into the field
                // instead of the object's toString.
                return resultValue instanceof AutocompletePrediction
                        ? ((AutocompletePrediction) resultValue).getFullText(null) : super.convertResultToString(resultValue);
            }
        };
    }
}
