/*
 * Callback fired with a message when a submitted request succeeds.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.interfaces;

public interface SuccessResponseDialog {
    public void onSuccess(String successMessage);
}
