/*
 * Gson-filled pair of a subject name and the value plotted for it in one category of the
 * subject-wise graph.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subject's value in a subject-wise analysis graph.
 */
public class Detail {

    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    /**
     * Kept as a String, so a chart must parse it into a number before plotting.
     */
    @SerializedName("value")
    @Expose
    private String value;

    public String getSubjectName() {
        return subjectName;
    }

    public String getValue() {
        return value;
    }
}
