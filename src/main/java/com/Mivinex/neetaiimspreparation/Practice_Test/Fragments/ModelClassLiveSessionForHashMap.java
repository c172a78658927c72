/*
 * Serializable holder that pairs one OnlineClasses entry with a countdown value, a card position
 * and a duration window, kept as plain fields with getters and setters and no logic linking them.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Fragments;

import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;

import java.io.Serializable;

public class ModelClassLiveSessionForHashMap implements Serializable {
    private OnlineClasses online_classes;
    /**
     * Starts at 0, as does cardIndexForLiveSession, until a setter assigns it.
     */
    private long timeLeftForRecent;
    private int cardIndexForLiveSession;
    /**
     * Defaults to 3,600,000, which is one hour if read as milliseconds; the 1000L factor makes the
     * product a long, and a setter can replace it.
     */
    private long tillDuration = 60 * 60 * 1000L;

    public OnlineClasses getOnline_classes() {
        return online_classes;
    }

    public void setOnline_classes(OnlineClasses online_classes_) {
        this.online_classes = online_classes_;
    }

    public long getTimeLeftForRecent() {
        return timeLeftForRecent;
    }

    public void setTimeLeftForRecent(long timeLeftForRecent) {
        this.timeLeftForRecent = timeLeftForRecent;
    }

    public int getCardIndexForLiveSession() {
        return cardIndexForLiveSession;
    }

    public void setCardIndexForLiveSession(int cardIndexForLiveSession) {
        this.cardIndexForLiveSession = cardIndexForLiveSession;
    }

    public long getTillDuration() {
        return tillDuration;
    }

    public void setTillDuration(long tillDuration) {
        this.tillDuration = tillDuration;
    }
}
