/*
 * Pairs a course id with its name. The id defaults to 0 and the name to null until their setters
 * run.
 */
package com.Mivinex.neetaiimspreparation.models;

/** A course type (exam) from the course_type_info table. */
public class ExamTypeModel {

    private int courseId;
    private String courseName;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
