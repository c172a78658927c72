package com.Mivinex.neetaiimspreparation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** Waiting for work that runs on background threads (AsyncTask) and posts to the main looper. */
public final class TestServer {

    private static final ExecutorService tasks = Executors.newSingleThreadExecutor(run -> {
        Thread thread = new Thread(run, "test tasks");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicInteger running = new AtomicInteger();

    private TestServer() {
    }

    /** Runs the test's AsyncTasks one after another on a thread of their own, counted, so finishTasks can wait for them. */
    public static void trackTasks() {
        ShadowPausedAsyncTask.overrideExecutor(command -> {
            running.incrementAndGet();
            tasks.execute(() -> {
                try {
                    command.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        });
    }

    /**
     * Lets every tracked task and the results it posts to the main looper run (including tasks those results start),
     * so nothing of the test reaches the next one (30 s at most).
     */
    public static void finishTasks() throws Exception {
        long until = System.currentTimeMillis() + 30000;
        do {
            while (running.get() > 0) {
                if (System.currentTimeMillis() > until) throw new AssertionError(running.get() + " background tasks still running");
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (running.get() > 0);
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

    /** The stand-in server's requests for the path so far, once the given seconds have passed on the main looper. */
    public static int loadsAfter(int seconds, String path) throws Exception {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        int loads = 0;
        synchronized (StubServer.get().calls) {
            for (StubServer.Request call : StubServer.get().calls) if (call.path.equals(path)) loads++;
        }
        return loads;
    }

    /** Marks the stand-in server's attempts of the paper submitted, so it has no open attempt to serve. */
    public static void closeAttemptsOf(String paperId) throws Exception {
        JSONObject attempts = StubServer.get().data("papers").getJSONObject("attempts");
        for (java.util.Iterator<String> it = attempts.keys(); it.hasNext(); ) {
            JSONObject attempt = attempts.getJSONObject(it.next());
            if (attempt.getString("paper_id").equals(paperId)) attempt.put("submitted", true);
        }
    }

    /** A finger put down and lifted at the middle of the view, on the screen that shows it. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.getRootView().dispatchTouchEvent(down);
        view.getRootView().dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
