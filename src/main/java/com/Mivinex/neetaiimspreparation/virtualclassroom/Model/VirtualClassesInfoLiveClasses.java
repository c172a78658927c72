/*
 * Carries four strings for one live class session: subject_name, session_title, session_date_time
 * and session_faculty_name. Implementing Parcelable lets them travel in a Bundle or Intent.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class VirtualClassesInfoLiveClasses implements Parcelable {

  private String subject_name, session_title;
  private String session_date_time;
  private String session_faculty_name;

  public String getSession_title() {
    return session_title;
  }

  public void setSession_title(String session_title) {
    this.session_title = session_title;
  }

  public VirtualClassesInfoLiveClasses() {
  }


  /**
   * Reads in exactly the order writeToParcel writes. Swapping two lines would put values into the
   * wrong fields without raising any error.
   */
  protected VirtualClassesInfoLiveClasses(Parcel in) {
    subject_name = in.readString();
    session_title = in.readString();
    session_date_time = in.readString();
    session_faculty_name = in.readString();
  }

    /**
     * Used by the platform to unparcel single objects and arrays. getCREATOR below returns this
     * same instance.
     */
    public static final Creator<VirtualClassesInfoLiveClasses> CREATOR = new Creator<VirtualClassesInfoLiveClasses>() {
        @Override
        public VirtualClassesInfoLiveClasses createFromParcel(Parcel in) {
            return new VirtualClassesInfoLiveClasses(in);
        }

        @Override
        public VirtualClassesInfoLiveClasses[] newArray(int size) {
            return new VirtualClassesInfoLiveClasses[size];
        }
    };
  public String getSubject_name() {
    return subject_name;
  }

  public void setSubject_name(String subject_name) {
    this.subject_name = subject_name;
  }
  public String getSession_date_time() {
    return session_date_time;
  }

  public void setSession_date_time(String session_date_time) {
    this.session_date_time = session_date_time;
  }

  public String getSession_faculty_name() {
    return session_faculty_name;
  }

  public void setSession_faculty_name(String session_faculty_name) {
    this.session_faculty_name = session_faculty_name;
  }

  public static Creator<VirtualClassesInfoLiveClasses> getCREATOR() {
    return CREATOR;
  }

  @Override
  public int describeContents() {
    // Zero because the object holds only strings and no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(subject_name);
    dest.writeString(session_title);
    dest.writeString(session_date_time);
    dest.writeString(session_faculty_name);
  }
}
