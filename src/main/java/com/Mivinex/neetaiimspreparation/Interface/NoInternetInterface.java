/*
 * Single no-argument callback fired to signal that no internet connection is available.
 */
package com.Mivinex.neetaiimspreparation.Interface;

public interface NoInternetInterface {
    void noInternet();
}
