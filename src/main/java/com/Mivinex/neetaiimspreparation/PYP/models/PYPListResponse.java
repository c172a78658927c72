/*
 * Holds a parsed response made of a status string plus the previous-paper groups, each a
 * PreviousPaperListItem that carries its own papers.
 */
package com.Mivinex.neetaiimspreparation.PYP.models;

import java.util.List;

public class PYPListResponse {
    private List<PreviousPaperListItem> previousPaperList;
    private String status;

    public void setPreviousPaperList(List<PreviousPaperListItem> previousPaperList) {
        this.previousPaperList = previousPaperList;
    }

    public List<PreviousPaperListItem> getPreviousPaperList() {
        return previousPaperList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
