// Stand-in for Google Places' AutocompletePrediction: a place id and its full text.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public class AutocompletePrediction {

    private final String placeId;
    private final String fullText;

    public AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return new SpannableString(fullText);
    }

    /** The place's own name: the full text up to its first comma. */
    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        int comma = fullText.indexOf(',');
        return new SpannableString(comma < 0 ? fullText : fullText.substring(0, comma));
    }

    /** What locates the place: the full text after its first comma. */
    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        int comma = fullText.indexOf(',');
        return new SpannableString(comma < 0 ? "" : fullText.substring(comma + 1).trim());
    }
}
