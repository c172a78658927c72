/*
 * Converts a part count and a total into a percentage as a float.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

public class GetPercentage {


    public float getPercentage(double icount, double totalCount) {
        return (float) ((icount *100f)/(totalCount));
    }

    /**
     * In both overloads the 100f forces floating-point division, so 1 of 4 gives 25.0. A zero
     * total gives Infinity or NaN rather than an exception.
     */
    public float getPercentage(int icount, int totalCount) {
        return (icount *100f)/totalCount;
    }
}
