package com.Mivinex.neetaiimspreparation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Waiting for work that runs on background threads (AsyncTask) and posts to the main looper. */
public final class TestServer {

    private TestServer() {
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        long until = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.call();
    }
}
