package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One suggestion line of a report section.
 */
public class SuggestionsData {

    @SerializedName("suggestion")
    @Expose
    private String suggestion;

    public String getSuggestion() {
        return suggestion;
    }
}
