/*
 * Groups a day index string with that day's list of timetable detail entries. Both are null until
 * set, except that the one-argument constructor supplies the index.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class BatchTimeTableModelForVirtualClasses implements Serializable {
  private String day_index;

  public BatchTimeTableModelForVirtualClasses(String dayindex) {
    this.day_index = dayindex;
  }

  public BatchTimeTableModelForVirtualClasses() {
  }

  public String getDay_index() {
    return day_index;
  }

  public void setDay_index(String day_index) {
    this.day_index = day_index;
  }

  /**
   * Stored and returned by reference, not copied.
   */
  private ArrayList<BatchTimeTableDetailModelForVirtualClass> tableDetailModelArrayList;

  public ArrayList<BatchTimeTableDetailModelForVirtualClass> getTableDetailModelArrayList() {
    return tableDetailModelArrayList;
  }

  public void setTableDetailModelArrayList(ArrayList<BatchTimeTableDetailModelForVirtualClass> tableDetailModelArrayList) {
    this.tableDetailModelArrayList = tableDetailModelArrayList;
  }

}
