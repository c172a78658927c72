/*
 * Holds five faculty detail strings: faculty_user_id, faculty_name, faculty_profile_pic,
 * teaching_experience and highest_qualification, each with a plain getter and setter. Only the
 * default constructor exists, so every field is null until set. Unlike the other models here, it
 * implements neither Serializable nor Parcelable.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Model;

public class VirtualClassfoFacultyDetailsModel {
  private String faculty_user_id;
  private String faculty_name;

  public String getFaculty_user_id() {
    return faculty_user_id;
  }

  public void setFaculty_user_id(String faculty_user_id) {
    this.faculty_user_id = faculty_user_id;
  }
  public String getFaculty_name() {
    return faculty_name;
  }

  public void setFaculty_name(String faculty_name) {
    this.faculty_name = faculty_name;
  }

  public String getFaculty_profile_pic() {
    return faculty_profile_pic;
  }

  public void setFaculty_profile_pic(String faculty_profile_pic) {
    this.faculty_profile_pic = faculty_profile_pic;
  }

  public String getTeaching_experience() {
    return teaching_experience;
  }

  public void setTeaching_experience(String teaching_experience) {
    this.teaching_experience = teaching_experience;
  }

  public String getHighest_qualification() {
    return highest_qualification;
  }

  public void setHighest_qualification(String highest_qualification) {
    this.highest_qualification = highest_qualification;
  }

  /**
   * Declared after the accessors that use them, which Java permits.
   */
  private String faculty_profile_pic;
  private String teaching_experience;
  private String highest_qualification;


}
