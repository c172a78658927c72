package com.Mivinex.neetaiimspreparation.homework.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "response" object of the homework remark detail call: the teacher's homework, the student's
 * submission with the teacher's remark, and the student's picture.
 */
public class StudentHomeworkAll {
    @Expose
    @SerializedName("teacher_homework_detail")
    private TeacherHomeworkDetail teacherHomeworkDetail;
    @Expose
    @SerializedName("submit_remark_detail")
    private SubmitRemarkDetail submitRemarkDetail;
    @Expose
    @SerializedName("student_image")
    private String student_image;

    public TeacherHomeworkDetail getTeacherHomeworkDetail() {
        return this.teacherHomeworkDetail;
    }

    public SubmitRemarkDetail getSubmitRemarkDetail() {
        return this.submitRemarkDetail;
    }

    public String getStudent_image() {
        return this.student_image;
    }
}
