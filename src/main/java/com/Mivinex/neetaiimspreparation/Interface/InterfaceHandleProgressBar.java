/*
 * Two no-argument callbacks, one for a progress bar and one for a forced update.
 */
package com.Mivinex.neetaiimspreparation.Interface;

public interface InterfaceHandleProgressBar {
     void handleProgressBar();
     void handleForceUpdate();
}
