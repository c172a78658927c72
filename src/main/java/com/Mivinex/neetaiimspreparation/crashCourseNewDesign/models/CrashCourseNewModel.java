/*
 * Gathers the pieces of a crash-course dashboard: lists of live and motivational live sessions, a
 * weekly test, subject lists for sessions and for recorded content, and performance info. It only
 * stores and returns the references that callers set and does no parsing.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models;

import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardPerformanceInfoModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because this class is Serializable, the runtime object in every non-transient field must also be
 * serializable when it is written. CrashCourseChapterTestModel is, but the lists and imported
 * types must be too, or writing throws NotSerializableException.
 */
public class CrashCourseNewModel implements Serializable {
    /**
     * Declared as List, whereas the subject lists are ArrayList, so the session setters accept any
     * List implementation.
     */
    private List<OnlineClasses> live_sessions;
    private List<OnlineClasses> motivational_live_sessions;
    private CrashCourseChapterTestModel weekly_test_info;
    /**
     * Session and recorded subject lists share a type but are set and read independently of each
     * other.
     */
    private ArrayList<SubjectListModel> session_subject_list;
    private ArrayList<SubjectListModel> recorded_subject_list;
    private DashboardPerformanceInfoModel dashboardPerformanceInfoModel;

    public List<OnlineClasses> getLive_sessions() {
        return live_sessions;
    }

    public void setLive_sessions(List<OnlineClasses> live_sessions) {
        this.live_sessions = live_sessions;
    }

    public CrashCourseChapterTestModel getWeekly_test_info() {
        return weekly_test_info;
    }

    public List<OnlineClasses> getMotivational_live_sessions() {
        return motivational_live_sessions;
    }

    public void setMotivational_live_sessions(List<OnlineClasses> motivational_live_sessions) {
        this.motivational_live_sessions = motivational_live_sessions;
    }

    public ArrayList<SubjectListModel> getSession_subject_list() {
        return session_subject_list;
    }

    public void setSession_subject_list(ArrayList<SubjectListModel> session_subject_list) {
        this.session_subject_list = session_subject_list;
    }

    public void setWeekly_test_info(CrashCourseChapterTestModel weekly_test_info) {
        this.weekly_test_info = weekly_test_info;
    }

    public ArrayList<SubjectListModel> getRecorded_subject_list() {
        return recorded_subject_list;
    }

    public void setRecorded_subject_list(ArrayList<SubjectListModel> recorded_subject_list) {
        this.recorded_subject_list = recorded_subject_list;
    }

    public DashboardPerformanceInfoModel getDashboardPerformanceInfoModel() {
        return dashboardPerformanceInfoModel;
    }

    public void setDashboardPerformanceInfoModel(DashboardPerformanceInfoModel dashboardPerformanceInfoModel) {
        this.dashboardPerformanceInfoModel = dashboardPerformanceInfoModel;
    }
}
