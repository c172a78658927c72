package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One category of the subject-wise split (e.g. correct, incorrect): the text in the ring centre, the total and a value per subject.
 */
public class SubjectWiseAnalysisData {

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    @SerializedName("center_text")
    @Expose
    private String centerText;

    @SerializedName("total")
    @Expose
    private String total;

    @SerializedName("detail")
    @Expose
    private List<Detail> detail;

    private boolean isSelected;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCenterText() {
        return centerText;
    }

    public String getTotal() {
        return total;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
