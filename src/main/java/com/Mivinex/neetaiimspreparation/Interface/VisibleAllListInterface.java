/*
 * Single no-argument callback asking the implementer to make every list visible.
 */
package com.Mivinex.neetaiimspreparation.Interface;

public interface VisibleAllListInterface {
    void visibleAllList();
}
