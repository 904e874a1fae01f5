/*
 * Binds the four column headers of a title row holder (time, weight, body fat, report) to their
 * views by id on construction and nulls them on unbind. The holder's constructor calls
 * ButterKnife.bind, which builds this binding before the constructor colors the headers.
 */
package com.torravel.health.twentyoneplan.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class StartPlanChooseDataAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private StartPlanChooseDataAdapter.TitleViewHolder target;

  @UiThread
  public StartPlanChooseDataAdapter$TitleViewHolder_ViewBinding(
      StartPlanChooseDataAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // The field names differ from the ids (timeTv comes from titleTime, and so on), so renaming
    // either side must keep this pairing.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.titleTime, "field 'timeTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.titleWeight, "field 'weightTv'", TextView.class);
    target.bodyfatTv = Utils.findRequiredViewAsType(source, R.id.titlefat, "field 'bodyfatTv'", TextView.class);
    target.reportTv = Utils.findRequiredViewAsType(source, R.id.titlereport, "field 'reportTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPlanChooseDataAdapter.TitleViewHolder target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.weightTv = null;
    target.bodyfatTv = null;
    target.reportTv = null;
  }
}
