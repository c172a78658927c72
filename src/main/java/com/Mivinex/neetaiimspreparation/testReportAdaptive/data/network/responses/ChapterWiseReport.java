/*
 * Holds one chapter's row in a test-history comparison, as Gson fills it from JSON. It carries the
 * chapter's name and id, then four parallel slots: the current test and three earlier ones. Each
 * slot has a test name, a per-chapter value and an overall score. Every value, scores included, is
 * kept as a String, so any numeric use needs parsing by the caller, and any key the server omits
 * reads back as null. The getters and setters only read and write the fields and do no checking or
 * conversion.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

public class ChapterWiseReport {

    /**
     * The JSON key in each SerializedName decides the mapping, not the Java field name. Fields can
     * be renamed freely, but the key strings must stay exactly as the server sends them.
     */
    @SerializedName("chapter_name")
    private String chapterName;

    @SerializedName("chapter_id")
    private String chapterId;

    /**
     * The current test is read from the key current_test but kept under the name todayTest. Its
     * overall score below uses the same pairing.
     */
    @SerializedName("current_test")
    private String todayTest;

    /**
     * Slots 1 to 3 for earlier tests line up by number across the value, overall score and name
     * fields. Keep the suffixes in step when adding or reading a slot.
     */
    @SerializedName("previous_test_1")
    private String previousTest1;

    @SerializedName("previous_test_2")
    private String previousTest2;

    @SerializedName("previous_test_3")
    private String previousTest3;

    @SerializedName("current_test_overall_score")
    private String todayTestOverallScore;

    @SerializedName("previous_test_overall_score_1")
    private String previousTestOverallScore1;

    @SerializedName("previous_test_overall_score_2")
    private String previousTestOverallScore2;

    @SerializedName("previous_test_overall_score_3")
    private String previousTestOverallScore3;

    /**
     * Test names keep snake_case in both field and accessor names, unlike the camelCase fields
     * above, so callers use getPrevious_test_name1 and the like.
     */
    @SerializedName("previous_test_name1")
    private String previous_test_name1;

    @SerializedName("previous_test_name2")
    private String previous_test_name2;

    @SerializedName("previous_test_name3")
    private String previous_test_name3;

    @SerializedName("current_test_name")
    private String current_test_name;

    /**
     * Accessors are plain pass-throughs and return null whenever the key was absent from the JSON.
     */
    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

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

    public String getTodayTestOverallScore() {
        return todayTestOverallScore;
    }

    public void setTodayTestOverallScore(String todayTestOverallScore) {
        this.todayTestOverallScore = todayTestOverallScore;
    }

    public String getPreviousTestOverallScore1() {
        return previousTestOverallScore1;
    }

    public void setPreviousTestOverallScore1(String previousTestOverallScore1) {
        this.previousTestOverallScore1 = previousTestOverallScore1;
    }

    public String getPreviousTestOverallScore2() {
        return previousTestOverallScore2;
    }

    public void setPreviousTestOverallScore2(String previousTestOverallScore2) {
        this.previousTestOverallScore2 = previousTestOverallScore2;
    }

    public String getPreviousTestOverallScore3() {
        return previousTestOverallScore3;
    }

    public void setPreviousTestOverallScore3(String previousTestOverallScore3) {
        this.previousTestOverallScore3 = previousTestOverallScore3;
    }

    public String getPrevious_test_name1() {
        return previous_test_name1;
    }

    public void setPrevious_test_name1(String previous_test_name1) {
        this.previous_test_name1 = previous_test_name1;
    }

    public String getPrevious_test_name2() {
        return previous_test_name2;
    }

    public void setPrevious_test_name2(String previous_test_name2) {
        this.previous_test_name2 = previous_test_name2;
    }

    public String getPrevious_test_name3() {
        return previous_test_name3;
    }

    public void setPrevious_test_name3(String previous_test_name3) {
        this.previous_test_name3 = previous_test_name3;
    }

    public String getCurrent_test_name() {
        return current_test_name;
    }

    public void setCurrent_test_name(String current_test_name) {
        this.current_test_name = current_test_name;
    }
}
