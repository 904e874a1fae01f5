/*
 * Binds the title and four TextViews of a DeepReportAdapter.EnergyView by id. The holder's
 * constructor then shows one text of each pair and hides the other. unbind drops the holder's
 * references to these views and can run only once per binding.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.measure.widget.DeepReportTitleClass;

public class DeepReportAdapter$EnergyView_ViewBinding implements Unbinder {
  private DeepReportAdapter.EnergyView target;

  public DeepReportAdapter$EnergyView_ViewBinding(DeepReportAdapter.EnergyView target,
      View source) {
    this.target = target;

    target.deepReportTitle = Utils.findRequiredViewAsType(source, R.id.deepReportTitle, "field 'deepReportTitle'", DeepReportTitleClass.class);
    target.basalValTv = Utils.findRequiredViewAsType(source, R.id.basalValTv, "field 'basalValTv'", TextView.class);
    // basalValLowTv and basalValTv are both bound even though only one of them is visible at a
    // time, so both ids must exist in the item layout.
    target.basalValLowTv = Utils.findRequiredViewAsType(source, R.id.basalValLowTv, "field 'basalValLowTv'", TextView.class);
    target.bodyAgeValTv = Utils.findRequiredViewAsType(source, R.id.bodyAgeValTv, "field 'bodyAgeValTv'", TextView.class);
    target.bodyAgeValStandardTv = Utils.findRequiredViewAsType(source, R.id.bodyAgeValStandardTv, "field 'bodyAgeValStandardTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeepReportAdapter.EnergyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deepReportTitle = null;
    target.basalValTv = null;
    target.basalValLowTv = null;
    target.bodyAgeValTv = null;
    target.bodyAgeValStandardTv = null;
  }
}
