package com.Mivinex.neetaiimspreparation;

import com.Mivinex.neetaiimspreparation.Interface.NoInternetInterface;

/**
 * Forwards listenerMethod calls to the given NoInternetInterface, which must be non-null.
 */
public class NoInternetListenerClass
{
    NoInternetInterface obj;
    public NoInternetListenerClass(NoInternetInterface Obj){
        super();
        obj=Obj;
    }
    public void listenerMethod(){
        obj.noInternet();
    }

}
