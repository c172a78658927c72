/*
 * Pairs a faculty name with a selected flag for filtering. The no-argument constructor leaves the
 * name null and the flag false.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Model;

public class FacultyFilterModel {

  private String facultyName;
  private boolean isSelected;

  public FacultyFilterModel(String facultyName, boolean isSelected) {
    this.facultyName = facultyName;
    this.isSelected = isSelected;
  }

  public FacultyFilterModel() {

  }

  public String getFacultyName() {
    return facultyName;
  }

  public void setFacultyName(String facultyName) {
    this.facultyName = facultyName;
  }

  public boolean isSelected() {
    return isSelected;
  }

  /**
   * Changes only the flag and leaves the name as it is.
   */
  public void setSelected(boolean selected) {
    isSelected = selected;
  }
}
