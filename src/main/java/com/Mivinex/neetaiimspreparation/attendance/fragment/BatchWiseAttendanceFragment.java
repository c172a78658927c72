package com.Mivinex.neetaiimspreparation.attendance.fragment;

import com.Mivinex.neetaiimspreparation.attendance.model.AttendanceModel;

import java.util.ArrayList;

/**
 * Batch-wise attendance: date and status of each batch day. A null or empty list shows "no record found".
 */
public class BatchWiseAttendanceFragment extends LectureWiseAttendanceFragment {

    public BatchWiseAttendanceFragment() {
    }

    public BatchWiseAttendanceFragment(ArrayList<AttendanceModel> attendanceList) {
        super(attendanceList);
    }

    @Override
    boolean showsLecture() {
        return false;
    }
}
