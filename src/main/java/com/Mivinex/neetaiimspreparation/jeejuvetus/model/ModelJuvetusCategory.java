/*
 * Gson-filled dashboard reply carrying two lists, service groups and categories, and a flag for
 * question sharing.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of testprep_dashboard_progressive: the service groups, the question categories and
 * whether questions may be shared.
 */
public class ModelJuvetusCategory {

    /**
     * Both lists start as null, so if the reply lacks a key the getter returns null rather than an
     * empty list.
     */
    @SerializedName("service_groups")
    @Expose
    private List<ServiceGroup> serviceGroups = null;
    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;
    /**
     * A primitive field, so an absent "share_question_flag" key reads as false.
     */
    @SerializedName("share_question_flag")
    @Expose
    private boolean share_question_flag;

    public List<ServiceGroup> getServiceGroups() {
        return serviceGroups;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public boolean isShare_question_flag() {
        return share_question_flag;
    }
}
