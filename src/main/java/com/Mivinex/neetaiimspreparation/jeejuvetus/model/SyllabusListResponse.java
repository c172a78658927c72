/*
 * Gson-filled syllabus reply of a paper: a status code and the list of subjects below it.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Syllabus of a paper: subjects with their chapters and topics.
 */
public class SyllabusListResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("subject")
    @Expose
    private List<Subject> subject;

    public int getStatus() {
        return status;
    }

    /**
     * Returns null when the reply has no "subject" key.
     */
    public List<Subject> getSubject() {
        return subject;
    }
}
