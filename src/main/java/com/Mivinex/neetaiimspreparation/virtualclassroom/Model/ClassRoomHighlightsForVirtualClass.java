/*
 * A plain holder whose every field starts null after the no-arg constructor and is set one at a
 * time through setters. Nothing in it checks, converts or derives any value.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Model;

/**
 * One classroom_highlights entry of the long-term batch detail: title, icon and subtitle.
 */
public class ClassRoomHighlightsForVirtualClass {

    private String title;
    private String icon;
    private String subtitle;

    public ClassRoomHighlightsForVirtualClass() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
