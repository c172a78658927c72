/*
 * Serializable pair of chapter name and chapter ID, both strings defaulting to empty, so the
 * getters return "" rather than null until set.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Models;

import java.io.Serializable;

public class DashboardImprovementArea implements Serializable {
    private String Chapter_Name = "";
    private String Chapter_id = "";

    public DashboardImprovementArea() {

    }

    public String getChapter_Name() {
        return Chapter_Name;
    }

    public void setChapter_Name(String chapter_Name) {
        Chapter_Name = chapter_Name;
    }

    public String getChapter_id() {
        return Chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        Chapter_id = chapter_id;
    }
}
