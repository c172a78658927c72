/*
 * Callback through which the FAQ title adapter reports a tapped row's position; that adapter
 * always passes false for isWebViewNeed.
 */
package com.Mivinex.neetaiimspreparation.faq_old.interfacefaq;

public interface InterfaceOldFAQ {
    void changeAdapterData(int position, boolean isWebViewNeed);
}
