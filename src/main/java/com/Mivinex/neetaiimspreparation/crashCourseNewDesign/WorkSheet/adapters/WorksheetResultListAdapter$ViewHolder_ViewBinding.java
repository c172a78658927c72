/*
 * Binds the eight view fields of a WorksheetResultListAdapter.ViewHolder to views found in a row
 * view, and nulls them again on unbind. The constructor does all lookups at once, so it must run
 * on the UI thread after the row is inflated. Unbind may be called only once per binding.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.neetaiimspreparation.R;

public class WorksheetResultListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so unbind knows which holder to clear; null means the bindings are already cleared.
     */
    private WorksheetResultListAdapter.ViewHolder target;

    @UiThread
    public WorksheetResultListAdapter$ViewHolder_ViewBinding(WorksheetResultListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field in the given string when the id is
        // absent from source or its view is not of the stated class.
        target.tvWorksheetTitle = Utils.findRequiredViewAsType(source, R.id.tvWorksheetTitle, "field 'tvWorksheetTitle'", TextView.class);
        target.tvWorksheetDate = Utils.findRequiredViewAsType(source, R.id.tvWorksheetDate, "field 'tvWorksheetDate'", TextView.class);
        target.tvWorksheetSubmitDate = Utils.findRequiredViewAsType(source, R.id.tvWorksheetSubmitDate, "field 'tvWorksheetSubmitDate'", TextView.class);
        target.llSmaStripLayout = Utils.findRequiredViewAsType(source, R.id.llSmaStripLayout, "field 'llSmaStripLayout'", LinearLayout.class);
        target.tv_answerSheet = Utils.findRequiredViewAsType(source, R.id.tv_answerSheet, "field 'tv_answerSheet'", TextView.class);
        target.iv_feedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'iv_feedback'", TextView.class);
        target.iv_view = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'iv_view'", TextView.class);
        target.tvWorksheetAuto = Utils.findRequiredViewAsType(source, R.id.tvWorksheetAuto, "field 'tvWorksheetAuto'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorksheetResultListAdapter.ViewHolder target = this.target;
        // A second unbind call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the row's views be freed independently of the holder.
        target.tvWorksheetTitle = null;
        target.tvWorksheetDate = null;
        target.tvWorksheetSubmitDate = null;
        target.llSmaStripLayout = null;
        target.tv_answerSheet = null;
        target.iv_feedback = null;
        target.iv_view = null;
        target.tvWorksheetAuto = null;
    }
}
