/*
 * Holds one batch as a serializable bean. It keeps identifiers, language, subjects, schedule
 * figures and messages as strings, a nested timetable list, and two pieces of list state: a
 * selected position and an expanded flag. Numeric-looking values such as sessions per week or
 * minutes per session are stored as text, so parsing falls to the caller. Accessors read and write
 * fields directly with no checks, and the timetable getter hands out the stored list itself, so a
 * caller's edits change this model.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class BatchModelForVirtualClass implements Serializable {
  /**
   * Starts at -1 and keeps that value until the setter is called. The setter accepts any int,
   * negative or beyond a list's end, without checking.
   */
  private int BatchselctedPos = -1;
  public int getBatchselctedPos() {
    return BatchselctedPos;
  }

  public void setBatchselctedPos(int batchselctedPos) {
    BatchselctedPos = batchselctedPos;
  }

  /**
   * False by default until setExpanded_batch is called.
   */
  private boolean expanded_batch;

  /**
   * Reads is_filling_fast, which is declared at the end of the class. Java allows a method to use
   * a field declared below it.
   */
  public String getIs_filling_fast() {
    return is_filling_fast;
  }

  public void setIs_filling_fast(String is_filling_fast) {
    this.is_filling_fast = is_filling_fast;
  }

  private String batch_home_school_id;

  public String getBatch_home_school_id() {
    return this.batch_home_school_id;
  }

  public void setBatch_home_school_id(String batch_home_school_id) {
    this.batch_home_school_id = batch_home_school_id;
  }

  private String batch_home_section_id;

  public String getBatch_home_section_id() {
    return this.batch_home_section_id;
  }

  public void setBatch_home_section_id(String batch_home_section_id) {
    this.batch_home_section_id = batch_home_section_id;
  }

  private String batch_home_section_name;

  public String getBatch_home_section_name() {
    return this.batch_home_section_name;
  }

  public void setBatch_home_section_name(String batch_home_section_name) {
    this.batch_home_section_name = batch_home_section_name;
  }

  private String batch_language;

  public String getBatch_language() {
    return this.batch_language;
  }

  public void setBatch_language(String batch_language) {
    this.batch_language = batch_language;
  }

  private String batch_start_msg;

  public String getBatch_start_msg() {
    return this.batch_start_msg;
  }

  public void setBatch_start_msg(String batch_start_msg) {
    this.batch_start_msg = batch_start_msg;
  }

  private String batch_subjects;

  public String getBatch_subjects() {
    return this.batch_subjects;
  }

  public void setBatch_subjects(String batch_subjects) {
    this.batch_subjects = batch_subjects;
  }

  private String batch_frequency_of_classes;

  public String getBatch_frequency_of_classes() {
    return this.batch_frequency_of_classes;
  }

  public void setBatch_frequency_of_classes(String batch_frequency_of_classes) {
    this.batch_frequency_of_classes = batch_frequency_of_classes;
  }

  private String batch_days;

  public String getBatch_days() {
    return this.batch_days;
  }

  public void setBatch_days(String batch_days) {
    this.batch_days = batch_days;
  }

  private String batch_total_sessions_per_week;

  public String getBatch_total_sessions_per_week() {
    return this.batch_total_sessions_per_week;
  }

  public void setBatch_total_sessions_per_week(String batch_total_sessions_per_week) {
    this.batch_total_sessions_per_week = batch_total_sessions_per_week;
  }

  private String batch_per_session_duration_mins;

  public String getBatch_per_session_duration_mins() {
    return this.batch_per_session_duration_mins;
  }

  public void setBatch_per_session_duration_mins(String batch_per_session_duration_mins) {
    this.batch_per_session_duration_mins = batch_per_session_duration_mins;
  }

  /**
   * Each element is one timetable day carrying its own detail list, so the schedule is two levels
   * deep. The field is null until set.
   */
  private ArrayList<BatchTimeTableModelForVirtualClasses> timeTableModelArrayList;

  /**
   * Returns the stored list, not a copy, so adding or removing entries through it changes this
   * batch.
   */
  public ArrayList<BatchTimeTableModelForVirtualClasses> getTimeTableModelArrayList() {
    return timeTableModelArrayList;
  }

  /**
   * Keeps the caller's list by reference, so later edits to that list show up here too.
   */
  public void setTimeTableModelArrayList(ArrayList<BatchTimeTableModelForVirtualClasses> timeTableModelArrayList) {
    this.timeTableModelArrayList = timeTableModelArrayList;
  }

  private String batch_section_end_date;

  public String getBatch_section_end_date() {
    return this.batch_section_end_date;
  }

  public void setBatch_section_end_date(String batch_section_end_date) {
    this.batch_section_end_date = batch_section_end_date;
  }

  public boolean isExpanded_batch() {
    return expanded_batch;
  }

  public void setExpanded_batch(boolean expanded_batch) {
    this.expanded_batch = expanded_batch;
  }



  private String batchID;

  public String getBatchID() {
    return batchID;
  }

  public void setBatchID(String batchID) {
    this.batchID = batchID;
  }

  private String batch_validation;

  public String getBatch_validation() {
    return batch_validation;
  }

  public void setBatch_validation(String batch_validation) {
    this.batch_validation = batch_validation;
  }

  private String is_filling_fast;
}
