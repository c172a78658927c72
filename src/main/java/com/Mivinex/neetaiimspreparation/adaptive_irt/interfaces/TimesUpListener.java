package com.Mivinex.neetaiimspreparation.adaptive_irt.interfaces;

/**
 * Told by TimeCounter: the time left on every tick, and once when the time is up.
 */
public interface TimesUpListener {

    void TimeRemaining(long millisUntilFinished);

    void TimeUp();
}
