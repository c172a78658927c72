/*
 * Single callback taking a boolean that enables or disables a drawer.
 */
package com.Mivinex.neetaiimspreparation.Interface;

public interface DrawerLocker {
    void setDrawerEnabled(boolean enabled);
}
