/*
 * Serializable summary of a user's test performance: totals, average percentage and average time
 * are kept as strings, alongside a per-subject list and one dashboard component. The constructor
 * fills the list and the component, so those getters return non-null values unless a setter passes
 * null.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class DashboardPerformanceInfoModel implements Serializable {
    /**
     * All string fields start empty, so a caller parsing total_test_attempted or
     * total_Average_percentage with Integer.parseInt gets a NumberFormatException on the default
     * "" rather than zero.
     */
    private String total_test_attempted = "";
    private String user_id = "";
    private String total_Average_percentage = "";
    private String percentage_title = "";
    private String average_time_per_que = "";
    /**
     * Each DashboardSubjectPerformanceInfo carries its own improvement-area list, so this object
     * nests three levels deep when serialized.
     */
    private ArrayList<DashboardSubjectPerformanceInfo> subject_performance_infos_list;
    private ModelDashboardComponent modelDashboardComponent;

    public String getAverage_time_per_que() {
        return average_time_per_que;
    }

    public void setAverage_time_per_que(String average_time_per_que) {
        this.average_time_per_que = average_time_per_que;
    }

    public DashboardPerformanceInfoModel() {
        this.subject_performance_infos_list = new ArrayList<>();
        this.modelDashboardComponent = new ModelDashboardComponent();
    }

    public ModelDashboardComponent getModelDashboardComponent() {
        return modelDashboardComponent;
    }

    public void setModelDashboardComponent(ModelDashboardComponent modelDashboardComponent) {
        this.modelDashboardComponent = modelDashboardComponent;
    }

    public String getTotal_test_attempted() {
        return total_test_attempted;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTotal_test_attempted(String total_test_attempted) {
        this.total_test_attempted = total_test_attempted;
    }

    public String getTotal_Average_percentage() {
        return total_Average_percentage;
    }

    public void setTotal_Average_percentage(String total_Average_percentage) {
        this.total_Average_percentage = total_Average_percentage;
    }

    public String getPercentage_title() {
        return percentage_title;
    }

    public void setPercentage_title(String percentage_title) {
        this.percentage_title = percentage_title;
    }

    public ArrayList<DashboardSubjectPerformanceInfo> getSubject_performance_infos_list() {
        return subject_performance_infos_list;
    }

    public void setSubject_performance_infos_list(ArrayList<DashboardSubjectPerformanceInfo> subject_performance_infos_list) {
        // The setter stores the caller's list reference directly, so later changes to that list
        // show through this model.
        this.subject_performance_infos_list = subject_performance_infos_list;
    }
}
