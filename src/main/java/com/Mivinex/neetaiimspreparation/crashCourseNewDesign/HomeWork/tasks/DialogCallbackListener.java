package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks;

/**
 * Callback for the buy dialog.
 *
 */
public interface DialogCallbackListener {
    /**
     * Boxed Boolean. A null argument throws if an implementer unboxes it.
     */
    void proceedtobuy(Boolean openDialog);
}
