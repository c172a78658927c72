package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models;

import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.Suggestions;

/**
 * A suggestion of an efficiency category; the same "suggestion" entry as the report's Suggestions.
 */
public class Suggestion extends Suggestions {
}
