/*
 * Marker view type for school reports; it adds nothing to MvpView.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports;

import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.base.MvpView;

public interface SchoolReportsMvpView extends MvpView {
}
