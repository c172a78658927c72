/*
 * Forms the top level of a subject-wise report: paper and user identifiers, a status string,
 * display text for a graph title, info text and sub-heading. It also holds a list of
 * SubjectWiseReportModel entries that carry the per-subject figures. All state is set through the
 * single constructor and then read or replaced through getters and setters. Nothing here validates
 * or derives a value.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing this object also writes every SubjectWiseReportModel in the list, so it succeeds
 * only if those entries and all objects they reach are serializable too.
 */
public class SubjectWiseReportMainModel implements Serializable {

    private String status;
    private String user_id;
    private String assign_auto_id;
    private String paper_id;
    private String paper_name;
    private String paper_type;

    private String graph_title;
    private String info_text;
    private String sub_heading;

    /**
     * The list reference is stored and returned as is, not copied. Adding to or removing from the
     * list a caller passed in, or from one obtained through the getter, changes this report; a
     * null passed in stays null.
     */
    private ArrayList<SubjectWiseReportModel> subjectWiseReportModels;

    public SubjectWiseReportMainModel(String status, String user_id, String assign_auto_id, String paper_id, String paper_name, String paper_type, String graph_title, String info_text, String sub_heading, ArrayList<SubjectWiseReportModel> subjectWiseReportModels) {
        this.status = status;
        this.user_id = user_id;
        this.assign_auto_id = assign_auto_id;
        this.paper_id = paper_id;
        this.paper_name = paper_name;
        this.paper_type = paper_type;
        this.graph_title = graph_title;
        this.info_text = info_text;
        this.sub_heading = sub_heading;
        this.subjectWiseReportModels = subjectWiseReportModels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(String assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getGraph_title() {
        return graph_title;
    }

    public void setGraph_title(String graph_title) {
        this.graph_title = graph_title;
    }

    public String getInfo_text() {
        return info_text;
    }

    public void setInfo_text(String info_text) {
        this.info_text = info_text;
    }

    public String getSub_heading() {
        return sub_heading;
    }

    public void setSub_heading(String sub_heading) {
        this.sub_heading = sub_heading;
    }

    public ArrayList<SubjectWiseReportModel> getSubjectWiseReportModels() {
        return subjectWiseReportModels;
    }

    public void setSubjectWiseReportModels(ArrayList<SubjectWiseReportModel> subjectWiseReportModels) {
        this.subjectWiseReportModels = subjectWiseReportModels;
    }
}
