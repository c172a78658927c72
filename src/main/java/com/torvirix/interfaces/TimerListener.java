package com.torvirix.interfaces;

/**
 * Callback for a running timer: UpdateTimer is called as time passes, and onFinish when it ends.
 */
public interface TimerListener {
    /**
     * updates timer based according to timer duration
     */
    void UpdateTimer(long timeTaken);

    /**
     * update based on timer finish.
     */
    void onFinish();
}
