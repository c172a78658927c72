/*
 * Stores four test values, the current one and three earlier ones, as Strings that Gson reads from
 * today_test and previous_test_1 to previous_test_3.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

public class OverallTestPerformance {

    /**
     * The current test comes from the key today_test here, whereas ChapterWiseReport reads it from
     * current_test. Each value is null when its key is absent and needs parsing for numeric use.
     */
    @SerializedName("today_test")
    private String todayTest;

    @SerializedName("previous_test_1")
    private String previousTest1;

    @SerializedName("previous_test_2")
    private String previousTest2;

    @SerializedName("previous_test_3")
    private String previousTest3;

    public String getTodayTest() {
        return todayTest;
    }

    public void setTodayTest(String todayTest) {
        this.todayTest = todayTest;
    }

    public String getPreviousTest1() {
        return previousTest1;
    }

    public void setPreviousTest1(String previousTest1) {
        this.previousTest1 = previousTest1;
    }

    public String getPreviousTest2() {
        return previousTest2;
    }

    public void setPreviousTest2(String previousTest2) {
        this.previousTest2 = previousTest2;
    }

    public String getPreviousTest3() {
        return previousTest3;
    }

    public void setPreviousTest3(String previousTest3) {
        this.previousTest3 = previousTest3;
    }
}
