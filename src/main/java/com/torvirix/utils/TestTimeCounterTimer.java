package com.torvirix.utils;

import android.os.CountDownTimer;

import com.torvirix.interfaces.TimerListener;

/**
 * The test's main countdown. It keeps running while the screen is away; ticks and the end go to
 * the listener set at the moment (none while it is null).
 */
public class TestTimeCounterTimer extends CountDownTimer {

    private TimerListener timerListener;

    public TestTimeCounterTimer(long millisInFuture, long countDownInterval, TimerListener timerListener) {
        super(millisInFuture, countDownInterval);
        this.timerListener = timerListener;
    }

    public void updateListener(TimerListener timerListener) {
        this.timerListener = timerListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (timerListener != null) {
            timerListener.UpdateTimer(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (timerListener != null) {
            timerListener.UpdateTimer(0);
            timerListener.onFinish();
        }
    }
}
