/*
 * Gson fills status and message from the reply JSON. Both stay null when the key is absent, and
 * there are no setters, so only deserialisation sets them.
 */
package com.Mivinex.neetaiimspreparation.surveymonkey.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a survey submission.
 */
public class SurveyResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
