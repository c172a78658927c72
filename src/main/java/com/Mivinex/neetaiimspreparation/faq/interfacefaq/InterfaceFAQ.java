/*
 * Callback that switches FAQ list data by position and screen type.
 */
package com.Mivinex.neetaiimspreparation.faq.interfacefaq;

public interface InterfaceFAQ {
    
    void changeAdapterData(int position, boolean isFirstScreenFaq);
}
