/*
 * Callback GetBatchCountTask uses to report whether batch switching is allowed and whether it is
 * visible.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks;

public interface BatchSwitchDisplayListener {
    void batchswitchitem(Boolean isDisplaySwitch, Boolean isSwitchVisible);
}
