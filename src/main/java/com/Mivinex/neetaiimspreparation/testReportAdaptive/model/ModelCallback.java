/*
 * Receives a model request's start, its tagged result, or its error with a code.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.model;

public interface ModelCallback {

    void onSuccess(final Object object, final Integer tagId);

    void onError(final Object object, final Integer errorCode);

    void onStart();
}
