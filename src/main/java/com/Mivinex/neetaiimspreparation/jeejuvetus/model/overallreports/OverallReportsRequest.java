package com.Mivinex.neetaiimspreparation.jeejuvetus.model.overallreports;

/**
 * Body of the Retrofit overall-report call; nothing builds one.
 */
public class OverallReportsRequest {
}
