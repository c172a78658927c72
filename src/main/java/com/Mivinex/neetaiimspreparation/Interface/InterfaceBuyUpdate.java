/*
 * Callback that hands a URL string to an implementer for a page update.
 */
package com.Mivinex.neetaiimspreparation.Interface;

public interface InterfaceBuyUpdate {

    void onPageUpdate(String url);
}
