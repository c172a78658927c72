package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks;

import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models.SmaSubject;

import java.util.ArrayList;

/**
 * This interface returns the arraylist of subject items.
 *
 */


public interface GetsubjectlistListener {
    /**
     * Receives the parsed subjects. The list can be empty but is never null when called from
     * GetSubject.
     */
    void subjectItemListener(ArrayList<SmaSubject> subjectArrayList);
}
