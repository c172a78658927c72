/*
 * Pairs a chapter name with a selection flag for filtering; the flag starts false and changes only
 * through setSelected.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models;

public class ChapterFilter {

    private String chaterName;
    private boolean isSelected=false;

    public String getChaterName() {
        return chaterName;
    }

    public void setChaterName(String chaterName) {
        this.chaterName = chaterName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
