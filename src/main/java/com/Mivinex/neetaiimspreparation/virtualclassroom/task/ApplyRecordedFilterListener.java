/*
 * Callback that applies recorded-class filters from subject and faculty lists and a date range, or
 * resets them.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.task;

import java.util.ArrayList;

public interface ApplyRecordedFilterListener {
    void apply_filter(ArrayList<String> subject_filter, ArrayList<String> faculty_filter, String fromDate, String toDate);
    void reset_filter();
}
