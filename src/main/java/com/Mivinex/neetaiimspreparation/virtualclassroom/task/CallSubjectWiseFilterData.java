/*
 * Single-method callback asking the implementer to load subject-wise filter data.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.task;

public interface CallSubjectWiseFilterData {
    void callSubjectWiseData();
}
