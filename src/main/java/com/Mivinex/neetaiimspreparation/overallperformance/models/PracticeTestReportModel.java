/*
 * Bundles a status string, a write-only user id and two lists for one report. As a Serializable
 * object it can be serialized whole only if ModelMockTestTrends and ModelRecentlyTakenTest are
 * Serializable too.
 */
package com.Mivinex.neetaiimspreparation.overallperformance.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The practice-test part of the overall performance analysis: its trend and the recently taken
 * tests. Lists start empty, as in WeeklyTestReportModel.
 */
public class PracticeTestReportModel implements Serializable {
    private String user_id;
    private String status;
    /**
     * Both lists are created empty, so readers can loop over them before any setter runs. A setter
     * replaces the list object itself, and passing null there makes the getter return null.
     */
    private ArrayList<ModelMockTestTrends> model_mock_test_trends_list = new ArrayList<>();
    private ArrayList<ModelRecentlyTakenTest> model_recently_taken_tests_list = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public ArrayList<ModelMockTestTrends> getModel_mock_test_trends_list() {
        return model_mock_test_trends_list;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show here.
     */
    public void setModel_mock_test_trends_list(ArrayList<ModelMockTestTrends> model_mock_test_trends_list) {
        this.model_mock_test_trends_list = model_mock_test_trends_list;
    }

    public ArrayList<ModelRecentlyTakenTest> getModel_recently_taken_tests_list() {
        return model_recently_taken_tests_list;
    }

    public void setModel_recently_taken_tests_list(ArrayList<ModelRecentlyTakenTest> model_recently_taken_tests_list) {
        this.model_recently_taken_tests_list = model_recently_taken_tests_list;
    }
}
