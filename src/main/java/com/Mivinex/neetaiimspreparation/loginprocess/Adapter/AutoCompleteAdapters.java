/*
 * Filters a private copy of the given city names and shows the matches; a name matches when it
 * starts with the trimmed typed text, ignoring case. publishResults refreshes both the matched
 * list behind Wordcout and the adapter's displayed items, and stores the first match for Wordname.
 * Both methods therefore reflect only the most recent published filtering. Before any filtering,
 * Wordcout returns 0 and Wordname returns the constructor's text, or "" if that was null.
 */
package com.Mivinex.neetaiimspreparation.loginprocess.Adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * City names for an AutoCompleteTextView, matched by prefix (ignoring case). Wordcout() and
 * Wordname() tell how many names the last filtering matched and the first of them.
 */
public class AutoCompleteAdapters extends ArrayAdapter<String> {
    private final List<String> all;
    private final List<String> matched = new ArrayList<>();
    private String firstMatch;

    public AutoCompleteAdapters(Activity activity, int layout, int textViewId, ArrayList<String> names, String text) {
        super(activity, layout, textViewId, new ArrayList<String>());
        // Copied, so later changes to the caller's list do not change the suggestions.
        this.all = new ArrayList<>(names);
        this.firstMatch = text;
    }

    public int Wordcout() {
        return matched.size();
    }

    public String Wordname() {
        return firstMatch == null ? "" : firstMatch;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> found = new ArrayList<>();
                if (constraint != null) {
                    // Example: " Pu" becomes "pu" and matches "Pune" and "PUDUCHERRY" but not
                    // "Kanpur". Text that is empty after trimming becomes "", which matches every
                    // non-null name.
                    String prefix = constraint.toString().trim().toLowerCase();
                    for (String name : all) {
                        if (name != null && name.toLowerCase().startsWith(prefix)) found.add(name);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                matched.clear();
                if (results.values != null) matched.addAll((List<String>) results.values);
                // An empty result stores "", so Wordname then returns "" rather than the
                // constructor's text.
                firstMatch = matched.isEmpty() ? "" : matched.get(0);
                // The dropdown shows the ArrayAdapter's own item list, so that list is replaced
                // here with the matches as well.
                clear();
                addAll(matched);
                notifyDataSetChanged();
            }
        };
    }
}
