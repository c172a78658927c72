/*
 * Carries the details of one taken test as a serializable value object. Its getters and setters
 * store and return each field unchanged, with no link between fields.
 */
package com.Mivinex.neetaiimspreparation.overallperformance.models;

import java.io.Serializable;

public class ModelRecentlyTakenTest implements Serializable {
    /**
     * actionType and paperType have no initializer, so they read as null until set, whereas the
     * later String fields start empty.
     */
    private String actionType;
    /**
     * Primitive int, so an unset id reads as 0 and can never be null.
     */
    private int assign_auto_id;
    private String paperType;
    /**
     * Boxed Float defaulting to null; it is separate from test_percentage, and setting one never
     * updates the other.
     */
    private Float testPerc;
    /**
     * These four start as "" so getters avoid null on a fresh object, but a setter given null
     * stores null as is.
     */
    private String test_name = "";
    private String test_percentage = "";
    private String jee_details_id = "";
    private String test_date = "";

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public int getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(int assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public Float getTestPerc() {
        return testPerc;
    }

    public void setTestPerc(Float testPerc) {
        this.testPerc = testPerc;
    }

    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

    public String getTest_percentage() {
        return test_percentage;
    }

    public void setTest_percentage(String test_percentage) {
        this.test_percentage = test_percentage;
    }

    public String getJee_details_id() {
        return jee_details_id;
    }

    public void setJee_details_id(String jee_details_id) {
        this.jee_details_id = jee_details_id;
    }

    public String getTest_date() {
        return test_date;
    }

    public void setTest_date(String test_date) {
        this.test_date = test_date;
    }
}
