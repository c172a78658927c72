/*
 * Carries a subject-wise report for one user: five string identifiers (user, student type, board,
 * enrolled schedule and enrolled slot) and a list of SubjectDetailAnalysisModel entries. Every
 * field has a plain getter and setter with no validation, so any value, including null, is
 * accepted and returned unchanged.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import java.util.List;

public class SubjectDetailReportModel {
    
    private String user_id;
    private String student_type;
    private String board_id;
    private String enrolled_schedule_id;
    private String enrolled_slot_id;
    
    /**
     * Starts as null, not as an empty list, so callers of getSubject_wise_analysis must check for
     * null until the setter has run. The setter stores the given list reference without copying
     * it.
     */
    private List<SubjectDetailAnalysisModel> subject_wise_analysis = null;
    
    public String getUser_id() {
        return user_id;
    }
    
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    
    public String getStudent_type() {
        return student_type;
    }
    
    public void setStudent_type(String student_type) {
        this.student_type = student_type;
    }
    
    public String getBoard_id() {
        return board_id;
    }
    
    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }
    
    public String getEnrolled_schedule_id() {
        return enrolled_schedule_id;
    }
    
    public void setEnrolled_schedule_id(String enrolled_schedule_id) {
        this.enrolled_schedule_id = enrolled_schedule_id;
    }
    
    public String getEnrolled_slot_id() {
        return enrolled_slot_id;
    }
    
    public void setEnrolled_slot_id(String enrolled_slot_id) {
        this.enrolled_slot_id = enrolled_slot_id;
    }
    
    public List<SubjectDetailAnalysisModel> getSubject_wise_analysis() {
        return subject_wise_analysis;
    }
    
    public void setSubject_wise_analysis(List<SubjectDetailAnalysisModel> subject_wise_analysis) {
        this.subject_wise_analysis = subject_wise_analysis;
    }
}
