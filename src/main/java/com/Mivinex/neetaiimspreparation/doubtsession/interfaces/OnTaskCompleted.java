/*
 * Callback through which a finished task hands back its Faculty list; the topic fragment opens the
 * faculty chooser from it.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.interfaces;

import com.Mivinex.neetaiimspreparation.database.model.Faculty;

import java.util.ArrayList;

public interface OnTaskCompleted {
    /**
     * The list is passed straight into the faculty chooser.
     */
    void onTaskCompleted(ArrayList<Faculty> facultyArrayList);
}
