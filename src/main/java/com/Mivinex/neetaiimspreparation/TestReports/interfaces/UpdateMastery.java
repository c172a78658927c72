/*
 * Callback passing one boolean, isLoaded, to the implementer's updateUi method.
 */
package com.Mivinex.neetaiimspreparation.TestReports.interfaces;

public interface UpdateMastery {
    public void updateUi(boolean isLoaded);
}
