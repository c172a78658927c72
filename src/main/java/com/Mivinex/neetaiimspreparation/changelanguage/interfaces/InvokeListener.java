/*
 * Reports whether a background task finished successfully, so the caller can decide what to show
 * next.
 */
package com.Mivinex.neetaiimspreparation.changelanguage.interfaces;

public interface InvokeListener {
    void completeTask(boolean status);

}
