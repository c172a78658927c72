/*
 * A countdown timer that writes the remaining time to a TextView as minutes and seconds on each
 * tick and passes the remaining milliseconds to a TimesUpListener. When it finishes, it shows
 * 00:00 and calls TimeUp on the listener.
 */
package com.Mivinex.neetaiimspreparation.adaptive_irt;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.adaptive_irt.interfaces.TimesUpListener;

import java.util.concurrent.TimeUnit;

public class TimeCounter extends CountDownTimer
{
    private TextView textView;
    private TimesUpListener timesUp;

    public TimeCounter(long millisInFuture, long countDownInterval, TextView textView, TimesUpListener timesUp) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.timesUp = timesUp;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
        // This is the total number of minutes, not minutes within the hour, so 75 minutes left
        // shows as "75:xx".
        long time = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        // Seconds within the current minute. For example, 125000 ms gives 125 seconds minus 120,
        // which is 5.
        long minute = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
        // Only the seconds are zero-padded, so 125000 ms shows as "2:05".
        textView.setText(String.valueOf(time) + ":" + (minute < 10 ? "0" : "") + String.valueOf(minute));
        timesUp.TimeRemaining(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // The final display is set explicitly because the last tick can arrive with time still
        // left on the clock.
        textView.setText("00:00");
        timesUp.TimeUp();
    }
}
