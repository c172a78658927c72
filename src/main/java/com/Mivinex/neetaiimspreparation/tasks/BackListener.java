/*
 * Single callback that ChangeMobileAsyncTask stores and forwards to the follow-up task it starts.
 */
package com.Mivinex.neetaiimspreparation.tasks;

public interface BackListener {
    void onBackListene();
}
