/*
 * Callback whose single method delivers a slot id, a schedule id, three live-test strings and a
 * Context in one call.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.interfaces;

import android.content.Context;

public interface FragmentCommunicator {

    void passDataToFragment(String slotId , String scheduleID,String getLiveTestRegCapacity,
                            String getliveFlag, String getLiveTestFlag, Context context);

}
