/*
 * Callback contract through which a task passes one string result to a listener.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks;

public abstract interface GetResponse {
    public abstract void itemListener(String paramString);
}
