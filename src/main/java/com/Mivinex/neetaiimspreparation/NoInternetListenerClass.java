/*
 * Wraps a NoInternetInterface so that calling listenerMethod fires the listener's noInternet
 * callback; the listener is fixed at construction.
 */
package com.Mivinex.neetaiimspreparation;

import com.Mivinex.neetaiimspreparation.Interface.NoInternetInterface;

public class NoInternetListenerClass
{
    NoInternetInterface noInternetListener;
    public NoInternetListenerClass(NoInternetInterface listener){
        super();
        noInternetListener=listener;
    }
    public void listenerMethod(){
        noInternetListener.noInternet();
    }

}
