/*
 * Called after a language change succeeds so the calling screen can reload its data.
 */
package com.Mivinex.neetaiimspreparation.changelanguage.interfaces;

public interface DashboardRefreshListener {
    public void RefreshData();
}
