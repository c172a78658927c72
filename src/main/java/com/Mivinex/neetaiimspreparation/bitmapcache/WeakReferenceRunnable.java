package com.Mivinex.neetaiimspreparation.bitmapcache;

import java.lang.ref.WeakReference;

/**
 * A runnable which will only execute if its target object still exists outside a weak reference. If
 * this runnable object's weak reference to its target object expires before it executes, then run
 * will simply return without executing.
 */
abstract class WeakReferenceRunnable<T> implements Runnable {
    
    private final WeakReference<T> mObjectRef;
 
    public WeakReferenceRunnable(T o) {
        mObjectRef = new WeakReference<T>(o);
    }
 
    @Override
    public final void run() {
        // Read the reference once so the target cannot be collected between the null check and the
        // call.
        T o = mObjectRef.get();
        if (o != null) {
            run(o);
        }
    }
 
    public abstract void run(T o);
}
