/*
 * Holds one answer option of a question: an id, its text, an order value kept as a string and a
 * section-wise flag.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

import java.io.Serializable;

public class ModelOption implements Serializable {
    /**
     * All three start as empty strings, so an option with nothing set reads as "" rather than
     * null.
     */
    private String  optionid ="",optiontext = "",order="";
    /**
     * Stays false until setSectionWise is called.
     */
    private boolean isSectionWise = false;

    public boolean isSectionWise() {
        return isSectionWise;
    }

    public void setSectionWise(boolean sectionWise) {
        isSectionWise = sectionWise;
    }

    public String getOptionid() {
        return optionid;
    }

    public String getOptiontext() {
        return optiontext;
    }

    public void setOptiontext(String optiontext) {
        this.optiontext = optiontext;
    }

    public void setOptionid(String optionid) {
        this.optionid = optionid;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
