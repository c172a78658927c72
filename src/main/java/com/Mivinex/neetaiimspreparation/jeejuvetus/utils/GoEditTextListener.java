/*
 * Single no-argument callback that implementers receive when notified.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.utils;

public interface GoEditTextListener {
    void onUpdate();
}
