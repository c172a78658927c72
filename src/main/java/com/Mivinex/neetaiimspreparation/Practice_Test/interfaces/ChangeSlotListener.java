/*
 * Callback type whose one method, changeSlot, takes no arguments and returns nothing.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.interfaces;

public interface ChangeSlotListener {
    void changeSlot();
}
