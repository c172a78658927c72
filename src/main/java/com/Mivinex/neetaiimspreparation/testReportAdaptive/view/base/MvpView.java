/*
 * Callbacks for progress, for success and error results keyed by request code, and for a network
 * prompt.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.base;

public interface MvpView {
    void showProgress();

    void hideProgress();

    void onError(Object message, Integer requestCode);

    void onSuccess(Object message, Integer requestCode);

    void showNetworkDialog(Integer requestCode);
}
