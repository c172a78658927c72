/*
 * Callback that passes a recorded-name filter change with a status, id and position.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.task;

public interface RecordedNameFilterCallback {
    void recordedNameFilter(boolean status, String faculty_id, int pos);
}
