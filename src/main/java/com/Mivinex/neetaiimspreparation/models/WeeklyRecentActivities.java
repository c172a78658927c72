/*
 * Carries a recent weekly test's date and name as plain strings with no parsing, so the date keeps
 * whatever format its source gives.
 */
package com.Mivinex.neetaiimspreparation.models;

/** A recently taken weekly test: its date and name. */
public class WeeklyRecentActivities {

    private String testDate;
    private String testName;

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }
}
