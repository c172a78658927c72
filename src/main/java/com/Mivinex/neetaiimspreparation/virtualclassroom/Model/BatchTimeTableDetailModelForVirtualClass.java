package com.Mivinex.neetaiimspreparation.virtualclassroom.Model;

import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models.BatchTimeTableDetailModel;

/**
 * One class of a virtual-classroom batch's timetable day: the same start time, end time and subject as a crash-course one.
 */
public class BatchTimeTableDetailModelForVirtualClass extends BatchTimeTableDetailModel {
}
