/*
 * Pairs a class display name with its id; both are set through the constructor, can be changed
 * later with setters, and are never checked for null.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

public class ClassListModel {
   private String classtName;
   private String classID;

    public ClassListModel(String classtName, String classID) {
        this.classtName = classtName;
        this.classID = classID;
    }

    public String getClasstName() {
        return classtName;
    }

    public void setClasstName(String classtName) {
        this.classtName = classtName;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }
}
