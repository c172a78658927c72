/*
 * Holds one mutable name string, read and written through a plain getter and setter.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.AttemptCreateTest.Model;

public class ChapterListModel {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
