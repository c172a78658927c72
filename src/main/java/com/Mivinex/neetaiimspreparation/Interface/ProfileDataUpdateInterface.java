/*
 * Callback receiving the response string after a profile data update succeeds.
 */
package com.Mivinex.neetaiimspreparation.Interface;

public interface ProfileDataUpdateInterface {
    void updateDataSuccess(String response);
}
