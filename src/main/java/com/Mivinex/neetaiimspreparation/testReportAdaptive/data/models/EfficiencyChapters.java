package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models;

/**
 * A chapter chosen in the efficiency level chart and the colour of its series.
 */
public class EfficiencyChapters {
    private int colorCode;
    private String chapterName;

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
