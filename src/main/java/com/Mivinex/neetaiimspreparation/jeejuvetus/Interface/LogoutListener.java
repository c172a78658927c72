/*
 * Single-method callback that asks its implementer to run reLogin.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.Interface;

public interface LogoutListener {
    void reLogin();
}
