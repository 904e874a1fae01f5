/*
 * Binds the title and four TextViews of a DeepReportAdapter.WeightControlHolder by id and detaches
 * them on unbind. The holder fills the four views in the order fatWeightTv, fatConValTv,
 * weightConValTv, muscleConValTv from the first four entries of one string array.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.measure.widget.DeepReportTitleClass;

public class DeepReportAdapter$WeightControlHolder_ViewBinding implements Unbinder {
  private DeepReportAdapter.WeightControlHolder target;

  public DeepReportAdapter$WeightControlHolder_ViewBinding(
      DeepReportAdapter.WeightControlHolder target, View source) {
    this.target = target;

    target.deepReportTitle = Utils.findRequiredViewAsType(source, R.id.deepReportTitle, "field 'deepReportTitle'", DeepReportTitleClass.class);
    // A missing id or a wrong view type throws IllegalStateException at bind time, before the
    // holder writes any text.
    target.fatWeightTv = Utils.findRequiredViewAsType(source, R.id.fatWeightTv, "field 'fatWeightTv'", TextView.class);
    target.fatConValTv = Utils.findRequiredViewAsType(source, R.id.fatConValTv, "field 'fatConValTv'", TextView.class);
    target.weightConValTv = Utils.findRequiredViewAsType(source, R.id.weightConValTv, "field 'weightConValTv'", TextView.class);
    target.muscleConValTv = Utils.findRequiredViewAsType(source, R.id.muscleConValTv, "field 'muscleConValTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeepReportAdapter.WeightControlHolder target = this.target;
    // A null target means unbind already ran, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deepReportTitle = null;
    target.fatWeightTv = null;
    target.fatConValTv = null;
    target.weightConValTv = null;
    target.muscleConValTv = null;
  }
}
