package com.Mivinex.neetaiimspreparation;

import android.app.Activity;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Shows showcase steps one after another, each once the previous one is dismissed. With a
 * showcase id the sequence is single-use: once all its steps have been dismissed it is not shown
 * again until {@link MaterialShowcaseView#resetSingleUse} is called. Steps may be added while the
 * sequence runs and joined to it with {@link #connectToSubSequence()}.
 */
public class MaterialShowcaseSequence implements MaterialShowcaseView.SequenceListener {

    private final Activity activity;
    private final String showcaseId;
    private final Queue<MaterialShowcaseView> steps = new LinkedList<>();
    private ShowcaseConfig config;
    private MaterialShowcaseView showing;
    private boolean waitingForSubSequence = false;

    public MaterialShowcaseSequence(Activity activity, String showcaseId) {
        this.activity = activity;
        this.showcaseId = showcaseId;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView step) {
        if (config != null) {
            step.setConfig(config);
        }
        steps.add(step);
        return this;
    }

    /** Shows the first step, unless this single-use sequence has been shown to the end before. */
    public void start() {
        if (hasFired()) {
            return;
        }
        showNext();
    }

    /** Joins the steps added since the last one shown: the next one shows now if none is showing. */
    public void connectToSubSequence() {
        waitingForSubSequence = false;
        start();
    }

    public boolean hasFired() {
        return showcaseId != null && MaterialShowcaseView.prefs(activity)
                .getInt(MaterialShowcaseView.STATUS_PREFIX + showcaseId, 0) == MaterialShowcaseView.SEQUENCE_FINISHED;
    }

    private void showNext() {
        if (showing != null || activity.isFinishing()) {
            return;
        }
        MaterialShowcaseView next = steps.poll();
        if (next == null) {
            return;
        }
        showing = next;
        next.setSequenceListener(this);
        next.show(activity);
    }

    @Override
    public void onDismissed(MaterialShowcaseView view) {
        showing = null;
        if (view.hasSubSequence()) {
            waitingForSubSequence = true;
        }
        if (!steps.isEmpty()) {
            showNext();
        } else if (!waitingForSubSequence && showcaseId != null) {
            MaterialShowcaseView.prefs(activity).edit()
                    .putInt(MaterialShowcaseView.STATUS_PREFIX + showcaseId, MaterialShowcaseView.SEQUENCE_FINISHED).apply();
        }
    }
}
