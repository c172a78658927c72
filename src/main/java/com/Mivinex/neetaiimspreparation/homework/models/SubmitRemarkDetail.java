/*
 * Carries a submitted answer and the remark on it, mapped from JSON by Gson through the serialized
 * names.
 */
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
    /**
     * Stays null when the response omits submitted_attachment, so callers must check before
     * iterating.
     */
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

    public void setSubmittedDate(String submittedDate) {
        this.submittedDate = submittedDate;
    }

    public String getSubmittedContent() {
        return this.submittedContent;
    }

    public void setSubmittedContent(String submittedContent) {
        this.submittedContent = submittedContent;
    }

    public List<String> getSubmittedAttachment() {
        return this.submittedAttachment;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the getter.
     */
    public void setSubmittedAttachment(List<String> submittedAttachment) {
        this.submittedAttachment = submittedAttachment;
    }

    public String getRemarkContent() {
        return this.remarkContent;
    }

    public void setRemarkContent(String remarkContent) {
        this.remarkContent = remarkContent;
    }

    public String getRemarkDate() {
        return this.remarkDate;
    }

    public void setRemarkDate(String remarkDate) {
        this.remarkDate = remarkDate;
    }
}
