package com.Mivinex.neetaiimspreparation.ChartLib.model;

/** One point of a line, with the chapter it stands for (shown when the point is tapped). */
public class PointValue {

    private float x;
    private float y;
    private String chapterName;

    public PointValue(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
