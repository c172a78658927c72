/*
 * Per-category counts parsed by Gson from quickness_category_id, quickness_category_name,
 * correct_ques and incorrect_ques, all held as strings.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeWiseAnalysisData {

    @SerializedName("quickness_category_id")
    @Expose
    private String quicknessCategoryId;
    @SerializedName("quickness_category_name")
    @Expose
    private String quicknessCategoryName;
    /**
     * These counts are text here, while TimeWiseAnalysisOverAllReportData maps the same keys to
     * Integer. Code summing correct and incorrect, say "7" and "3" into 10, must therefore parse
     * them and handle null or non-numeric values first.
     */
    @SerializedName("correct_ques")
    @Expose
    private String correctQues;
    @SerializedName("incorrect_ques")
    @Expose
    private String incorrectQues;

    public String getQuicknessCategoryId() {
        return quicknessCategoryId;
    }

    public void setQuicknessCategoryId(String quicknessCategoryId) {
        this.quicknessCategoryId = quicknessCategoryId;
    }

    public String getQuicknessCategoryName() {
        return quicknessCategoryName;
    }

    public void setQuicknessCategoryName(String quicknessCategoryName) {
        this.quicknessCategoryName = quicknessCategoryName;
    }

    public String getCorrectQues() {
        return correctQues;
    }

    public void setCorrectQues(String correctQues) {
        this.correctQues = correctQues;
    }

    public String getIncorrectQues() {
        return incorrectQues;
    }

    public void setIncorrectQues(String incorrectQues) {
        this.incorrectQues = incorrectQues;
    }
}
