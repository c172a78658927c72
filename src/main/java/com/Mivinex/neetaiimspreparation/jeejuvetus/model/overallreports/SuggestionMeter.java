package com.Mivinex.neetaiimspreparation.jeejuvetus.model.overallreports;

/**
 * Suggestion meter of the Retrofit overall-statistics reply; nothing reads its fields.
 */
public class SuggestionMeter {
}
