/*
 * Holds at most one partial wake lock in a static field, shared by every caller.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.content.Context;
import android.os.PowerManager;

/** One wake lock, held while an alarm's notification is posted. */
public class MyWakeLock {

    private static final long TIMEOUT_MS = 10_000;
    /**
     * Starts null; acquire replaces it and release clears it again.
     */
    private static PowerManager.WakeLock wakeLock;

    public static void acquire(Context context) {
        // Frees any earlier lock first, so only one is held.
        release();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "app:alarm");
        // The timeout frees the lock after 10 s even if release is never called.
        wakeLock.acquire(TIMEOUT_MS);
    }

    public static void release() {
        // Calling release again, or on a lock the timeout already freed, does nothing.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
    }
}
