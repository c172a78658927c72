/*
 * Single no-argument callback named for fetching country data on the UI thread.
 */
package com.Mivinex.neetaiimspreparation.Interface;

public interface InterfaceMoveToSplash {

    void getCountryUiThread();
}
