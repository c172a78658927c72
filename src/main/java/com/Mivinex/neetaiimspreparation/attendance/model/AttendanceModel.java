/*
 * Plain data holder for one attendance entry, built with the no-argument constructor and filled
 * through setters. Every field is a String stored exactly as given, with no parsing or checks, so
 * the date and status keep whatever text the caller supplied.
 */
package com.Mivinex.neetaiimspreparation.attendance.model;

/**
 * One attendance record: a lecture (subject, faculty, time slot) or a whole batch day, with its
 * status and date.
 */
public class AttendanceModel {

    private String subjectName;
    private String facaltyName;
    private String timeSlot;
    private String attendanceStatus;
    private String attendanceDate;

    /**
     * Leaves every field null until its setter runs, so getters return null for anything not set
     * and callers that display values must handle null.
     */
    public AttendanceModel() {
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getFacaltyName() {
        return facaltyName;
    }

    public void setFacaltyName(String facaltyName) {
        this.facaltyName = facaltyName;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }
}
