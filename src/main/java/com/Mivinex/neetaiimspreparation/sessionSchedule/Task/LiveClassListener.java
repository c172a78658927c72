/*
 * Callback that receives the attendee URL fetched by the live-class tasks.
 */
package com.Mivinex.neetaiimspreparation.sessionSchedule.Task;

public interface LiveClassListener {

    public void impartusItemlistener(boolean impartusItemlistener, String impartusUrl);
}
