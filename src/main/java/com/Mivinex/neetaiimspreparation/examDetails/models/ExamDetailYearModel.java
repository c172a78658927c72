package com.Mivinex.neetaiimspreparation.examDetails.models;

/**
 * One "exam_detail" entry of the dashboard's get_student_data: a year and the answer text shown
 * for it.
 */
public class ExamDetailYearModel {

    private String year;
    private String message;

    public void setYear(String year) {
        this.year = year;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
