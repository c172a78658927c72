/*
 * Callback that reports a batch being selected or deselected, together with that batch's ids,
 * section name and language name.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks;

public interface BatchSelectedListener {
    void batchItemListener(boolean isSelected, String batch_id, String batch_home_school_id, String batch_home_section_id, String batch_home_section_name, String batch_language_name);
}
