/*
 * Hands out a lazily created, process-wide instance through getInstance; the class holds no other
 * state or behavior.
 */
package com.Mivinex.neetaiimspreparation;

public class EyseReportsDashboardApiManager {
    private static EyseReportsDashboardApiManager instance;

    public static EyseReportsDashboardApiManager getInstance() {
        if (instance != null)
            return instance;
        synchronized (EyseReportsDashboardApiManager.class) {
            instance = new EyseReportsDashboardApiManager();
            return instance;
        }
    }

}
