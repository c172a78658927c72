/*
 * Callback that passes a faculty filter change with a boolean status, faculty id and position.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.task;

public interface FacultyNameFilterCallback {
    void facultyNameFilter(boolean status, String faculty_id, int pos);
}
