package com.Mivinex.neetaiimspreparation.homework.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitRemarkDetail {
    @Expose
    @SerializedName("remark_content")
    private String remarkContent;
    @Expose
    @SerializedName("remark_date")
    private String remarkDate;
    @Expose
    @SerializedName("submitted_attachment")
    private List<String> submittedAttachment = null;
    @Expose
    @SerializedName("submitted_content")
    private String submittedContent;
    @Expose
    @SerializedName("submitted_date")
    private String submittedDate;

    public String getSubmittedDate() {
        return this.submittedDate;
    }

    public void setSubmittedDate(String str) {
        this.submittedDate = str;
    }

    public String getSubmittedContent() {
        return this.submittedContent;
    }

    public void setSubmittedContent(String str) {
        this.submittedContent = str;
    }

    public List<String> getSubmittedAttachment() {
        return this.submittedAttachment;
    }

    public void setSubmittedAttachment(List<String> list) {
        this.submittedAttachment = list;
    }

    public String getRemarkContent() {
        return this.remarkContent;
    }

    public void setRemarkContent(String str) {
        this.remarkContent = str;
    }

    public String getRemarkDate() {
        return this.remarkDate;
    }

    public void setRemarkDate(String str) {
        this.remarkDate = str;
    }
}
