/*
 * Holds one mock test trend entry as a serializable value object. Each field is read and written
 * only through its plain getter and setter, with no checks or conversion between fields.
 */
package com.Mivinex.neetaiimspreparation.overallperformance.models;

import java.io.Serializable;

public class ModelMockTestTrends implements Serializable {
    private int assign_auto_id;
    /**
     * Boxed Float, so it reads as null until set, unlike the text fields below that start empty;
     * nothing here keeps it in step with user_performance.
     */
    private Float usrPrf;

    public int getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(int assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public Float getUsrPrf() {
        return usrPrf;
    }

    public void setUsrPrf(Float usrPrf) {
        this.usrPrf = usrPrf;
    }

    /**
     * Text fields start as empty strings, so a fresh object returns "" rather than null; a setter
     * given null still stores null.
     */
    private String test_name = "";
    private String user_performance = "";
    private String peer_average_performance = "";
    private String test_date = "";

    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

    public String getUser_performance() {
        return user_performance;
    }

    public void setUser_performance(String user_performance) {
        this.user_performance = user_performance;
    }

    public String getPeer_average_performance() {
        return peer_average_performance;
    }

    public void setPeer_average_performance(String peer_average_performance) {
        this.peer_average_performance = peer_average_performance;
    }

    public String getTest_date() {
        return test_date;
    }

    public void setTest_date(String test_date) {
        this.test_date = test_date;
    }

}
