/*
 * Aggregate for the main dashboard: the user ID, schedule and enrolled-paper info, the list of
 * dashboard components, practice-test services, a performance summary, exam details, and long- and
 * short-term batch lists. The constructor creates the component and service lists and a
 * DashboardPerformanceInfoModel, which in turn creates its own subject list and component. Those
 * three getters return non-null until a setter replaces them. The schedule, enrolled-paper,
 * exam-detail and batch fields stay null until set.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Models;

import com.Mivinex.neetaiimspreparation.Dashboard.models.CrashCourseModel;
import com.Mivinex.neetaiimspreparation.Dashboard.models.EnrolledPaperInfoModel;
import com.Mivinex.neetaiimspreparation.Dashboard.models.EyseScheduleModel;
import com.Mivinex.neetaiimspreparation.examDetails.models.ExamDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Does not implement Serializable, so unlike the models it holds, an instance can't go through
 * Java object serialization as a whole.
 */
public class ModelMainDashboard {
    private String user_id = "";
    private EyseScheduleModel eyseScheduleModel;
    private EnrolledPaperInfoModel enrolledPaperInfoModel;
    private ArrayList<ModelDashboardComponent> modelDashboardComponent_list;
    private ArrayList<ModelPracticeTestServices> modelPracticeTestServices_list;
    private DashboardPerformanceInfoModel dashBoard_performance_infoModel;
    private ExamDetailModel examDetailInfoModel;
    /**
     * Both batch lists hold CrashCourseModel, not this package's LongTermCrashCourseModel or
     * ShortTermCrashCourseModel. Those component-level crash-course models live inside each
     * ModelDashboardComponent instead.
     */
    private List<CrashCourseModel> longTermBatches;
    private List<CrashCourseModel> shortTermBatches;

    public ExamDetailModel getExamDetailInfoModel() {
        return examDetailInfoModel;
    }

    public void setExamDetailInfoModel(ExamDetailModel examDetailInfoModel) {
        this.examDetailInfoModel = examDetailInfoModel;
    }

    public ModelMainDashboard() {
        this.modelDashboardComponent_list = new ArrayList<>();
        this.modelPracticeTestServices_list = new ArrayList<>();
        this.dashBoard_performance_infoModel = new DashboardPerformanceInfoModel();
    }

    public DashboardPerformanceInfoModel getDashBoard_performance_infoModel() {
        return dashBoard_performance_infoModel;
    }

    public void setDashBoard_performance_infoModel(DashboardPerformanceInfoModel dashBoard_performance_infoModel) {
        this.dashBoard_performance_infoModel = dashBoard_performance_infoModel;
    }

    public ArrayList<ModelDashboardComponent> getModelDashboardComponent_list() {
        return modelDashboardComponent_list;
    }

    public void setModelDashboardComponent_list(ArrayList<ModelDashboardComponent> modelDashboardComponent_list) {
        // The setters store the given list reference. Passing null replaces the constructor's
        // empty list, so the matching getter can return null afterwards.
        this.modelDashboardComponent_list = modelDashboardComponent_list;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public ArrayList<ModelPracticeTestServices> getModelPracticeTestServices_list() {
        return modelPracticeTestServices_list;
    }

    public void setModelPracticeTestServices_list(ArrayList<ModelPracticeTestServices> modelPracticeTestServices_list) {
        this.modelPracticeTestServices_list = modelPracticeTestServices_list;
    }

    public List<CrashCourseModel> getLongTermBatches() {
        return longTermBatches;
    }

    public void setLongTermBatches(List<CrashCourseModel> longTermBatches) {
        this.longTermBatches = longTermBatches;
    }

    public List<CrashCourseModel> getShortTermBatches() {
        return shortTermBatches;
    }

    public void setShortTermBatches(List<CrashCourseModel> shortTermBatches) {
        this.shortTermBatches = shortTermBatches;
    }

    public EyseScheduleModel getEyseScheduleModel() {
        return eyseScheduleModel;
    }

    public void setEyseScheduleModel(EyseScheduleModel eyseScheduleModel) {
        this.eyseScheduleModel = eyseScheduleModel;
    }

    public EnrolledPaperInfoModel getEnrolledPaperInfoModel() {
        return enrolledPaperInfoModel;
    }

    public void setEnrolledPaperInfoModel(EnrolledPaperInfoModel enrolledPaperInfoModel) {
        this.enrolledPaperInfoModel = enrolledPaperInfoModel;
    }
}
