/*
 * Immutable row holder: the constructor sets all three final fields once, and the getters return
 * the subject id and name as stored.
 */
package com.Mivinex.neetaiimspreparation.database.model;

/** A subject with downloaded videos, from the download_subject_tbl table. */
public class ModelSubject {

    private final String subjectId;
    private final int courseType;
    private final String subjectName;

    public ModelSubject(String subjectId, int courseType, String subjectName) {
        this.subjectId = subjectId;
        this.courseType = courseType;
        this.subjectName = subjectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
