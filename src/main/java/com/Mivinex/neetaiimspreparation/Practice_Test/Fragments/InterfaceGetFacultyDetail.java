/*
 * Callback that delivers faculty names together with their FacultyDetails list, plus a separate
 * callback that takes no arguments.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Fragments;

import com.Mivinex.neetaiimspreparation.recordedLecture.Model.FacultyDetails;

import java.util.ArrayList;

public interface InterfaceGetFacultyDetail {
    public void getFacultyDetailData(ArrayList<String> facultyNameList, ArrayList<FacultyDetails> facultyDetailsArrayListallzero);
    public void facultyDetailsArrayListSizeGreaterThanZero();
}
