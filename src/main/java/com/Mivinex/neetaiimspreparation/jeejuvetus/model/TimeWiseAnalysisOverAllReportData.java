/*
 * Gson-mapped row with the same four keys as TimeWiseAnalysisData, but with the id and both counts
 * held as boxed Integer values.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeWiseAnalysisOverAllReportData {

    /**
     * Boxed types let a missing key stay null. Unboxing such a value, for example adding
     * correctQues to incorrectQues while either is null, throws NullPointerException, so check
     * both before any arithmetic.
     */
    @SerializedName("quickness_category_id")
    @Expose
    private Integer quicknessCategoryId;
    @SerializedName("quickness_category_name")
    @Expose
    private String quicknessCategoryName;
    @SerializedName("correct_ques")
    @Expose
    private Integer correctQues;
    @SerializedName("incorrect_ques")
    @Expose
    private Integer incorrectQues;

    public Integer getQuicknessCategoryId() {
        return quicknessCategoryId;
    }

    public void setQuicknessCategoryId(Integer quicknessCategoryId) {
        this.quicknessCategoryId = quicknessCategoryId;
    }

    public String getQuicknessCategoryName() {
        return quicknessCategoryName;
    }

    public void setQuicknessCategoryName(String quicknessCategoryName) {
        this.quicknessCategoryName = quicknessCategoryName;
    }

    public Integer getCorrectQues() {
        return correctQues;
    }

    public void setCorrectQues(Integer correctQues) {
        this.correctQues = correctQues;
    }

    public Integer getIncorrectQues() {
        return incorrectQues;
    }

    public void setIncorrectQues(Integer incorrectQues) {
        this.incorrectQues = incorrectQues;
    }
}
