/*
 * Callback that passes one string value, last_val, to its implementer.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.Interface;

public interface GetFreemiumResponse {
    void getFreemiumStatus(String last_val);
}
