/*
 * Describes one difficulty category inside a subject's overall report, bound by Gson from JSON
 * keys such as category_name and total_correct. All seven values, including the counts and the
 * percentage, are held as strings exactly as received. Any arithmetic or comparison needs the
 * caller to parse them first.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverallReportDifficultyWiseAnalysis {

    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("difficulty_master_id")
    @Expose
    private String difficultyMasterId;
    /**
     * Kept as text, so a value like "62.5" must go through Double.parseDouble before it is
     * compared or charted. A missing key leaves null, which that parse rejects with
     * NullPointerException.
     */
    @SerializedName("performance_percentage")
    @Expose
    private String performancePercentage;
    /**
     * The total, correct, incorrect and skipped counts arrive separately, and nothing here checks
     * that the last three add up to the first.
     */
    @SerializedName("total_questions")
    @Expose
    private String totalQuestions;
    @SerializedName("total_correct")
    @Expose
    private String totalCorrect;
    @SerializedName("total_incorrect")
    @Expose
    private String totalIncorrect;
    @SerializedName("total_skipped")
    @Expose
    private String totalSkipped;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDifficultyMasterId() {
        return difficultyMasterId;
    }

    public void setDifficultyMasterId(String difficultyMasterId) {
        this.difficultyMasterId = difficultyMasterId;
    }

    public String getPerformancePercentage() {
        return performancePercentage;
    }

    public void setPerformancePercentage(String performancePercentage) {
        this.performancePercentage = performancePercentage;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String getTotalCorrect() {
        return totalCorrect;
    }

    public void setTotalCorrect(String totalCorrect) {
        this.totalCorrect = totalCorrect;
    }

    public String getTotalIncorrect() {
        return totalIncorrect;
    }

    public void setTotalIncorrect(String totalIncorrect) {
        this.totalIncorrect = totalIncorrect;
    }

    public String getTotalSkipped() {
        return totalSkipped;
    }

    public void setTotalSkipped(String totalSkipped) {
        this.totalSkipped = totalSkipped;
    }

}
