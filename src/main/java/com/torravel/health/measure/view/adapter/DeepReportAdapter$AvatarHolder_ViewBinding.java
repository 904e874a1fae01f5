/*
 * Looks up the three value TextViews of a DeepReportAdapter.AvatarHolder by id, stores them in its
 * fields, and nulls them again on unbind. ButterKnife.bind finds this class by the holder's binary
 * class name plus _ViewBinding, so the two names must stay in step.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class DeepReportAdapter$AvatarHolder_ViewBinding implements Unbinder {
  private DeepReportAdapter.AvatarHolder target;

  public DeepReportAdapter$AvatarHolder_ViewBinding(DeepReportAdapter.AvatarHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException when the id is absent or the view is not a TextView, and puts
    // the quoted field name in that message.
    target.weightValueTv = Utils.findRequiredViewAsType(source, R.id.weightValueTv, "field 'weightValueTv'", TextView.class);
    target.fatRateValueTv = Utils.findRequiredViewAsType(source, R.id.fatRateValueTv, "field 'fatRateValueTv'", TextView.class);
    target.muscleRatioValueTv = Utils.findRequiredViewAsType(source, R.id.muscleRatioValueTv, "field 'muscleRatioValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeepReportAdapter.AvatarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weightValueTv = null;
    target.fatRateValueTv = null;
    target.muscleRatioValueTv = null;
  }
}
