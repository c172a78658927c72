/*
 * Callback receiving a package code string when a payment back action is handled.
 */
package com.Mivinex.neetaiimspreparation.Interface;

public interface ManagePaymentBackInterface {
    void managePaymentBackDialog(String requesetPackageCode);
}
