/*
 * Callback that reports which Faculty the user picked in a chooser.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.interfaces;

import com.Mivinex.neetaiimspreparation.database.model.Faculty;

public interface SendFaculty {
    public void selectedFaculty(Faculty faculty);
}
