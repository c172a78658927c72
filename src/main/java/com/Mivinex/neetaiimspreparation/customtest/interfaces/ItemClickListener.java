/*
 * Single no-argument callback fired when an item is clicked.
 */
package com.Mivinex.neetaiimspreparation.customtest.interfaces;

public interface ItemClickListener {
    void onItemClick();
}
