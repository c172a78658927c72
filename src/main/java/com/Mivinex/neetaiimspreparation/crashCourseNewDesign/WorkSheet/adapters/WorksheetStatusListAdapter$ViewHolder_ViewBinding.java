/*
 * Connects each TextView field of the adapter's row holder to its view in an inflated row, and
 * later clears those references. The constructor looks up every id under the given source view and
 * stores the holder so that unbind can null the same eight fields. A binding can be unbound only
 * once.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.neetaiimspreparation.R;

public class WorksheetStatusListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it stays set until unbind, and null means the bindings
   * were already cleared.
   */
  private WorksheetStatusListAdapter.ViewHolder target;

  @UiThread
  public WorksheetStatusListAdapter$ViewHolder_ViewBinding(WorksheetStatusListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view there is not a TextView, so
    // a row layout lacking any of these ids fails at holder creation.
    target.tvWorksheetTitle = Utils.findRequiredViewAsType(source, R.id.tvWorksheetTitle, "field 'tvWorksheetTitle'", TextView.class);
    target.tvWorksheetStartDate = Utils.findRequiredViewAsType(source, R.id.tvWorksheetStartDate, "field 'tvWorksheetStartDate'", TextView.class);
    target.tvWorksheetEndDate = Utils.findRequiredViewAsType(source, R.id.tvWorksheetEndDate, "field 'tvWorksheetEndDate'", TextView.class);
    target.tvWorksheetAttemptedDate = Utils.findRequiredViewAsType(source, R.id.tvWorksheetAttemptedDate, "field 'tvWorksheetAttemptedDate'", TextView.class);
    target.tvWorksheetStatus = Utils.findRequiredViewAsType(source, R.id.tvWorksheetStatus, "field 'tvWorksheetStatus'", TextView.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tvEvaluation, "field 'tvEvaluation'", TextView.class);
    target.iv_reupload = Utils.findRequiredViewAsType(source, R.id.iv_reupload, "field 'iv_reupload'", TextView.class);
    target.iv_answerkey = Utils.findRequiredViewAsType(source, R.id.iv_answerkey, "field 'iv_answerkey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksheetStatusListAdapter.ViewHolder target = this.target;
    // A second unbind call lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorksheetTitle = null;
    target.tvWorksheetStartDate = null;
    target.tvWorksheetEndDate = null;
    target.tvWorksheetAttemptedDate = null;
    target.tvWorksheetStatus = null;
    target.tvEvaluation = null;
    target.iv_reupload = null;
    target.iv_answerkey = null;
  }
}
