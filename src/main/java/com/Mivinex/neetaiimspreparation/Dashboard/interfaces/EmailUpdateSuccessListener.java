/*
 * One no-argument callback; a lambda can implement it, receiving no data.
 */
package com.Mivinex.neetaiimspreparation.Dashboard.interfaces;

public interface EmailUpdateSuccessListener {
    void onSuccess();
}
