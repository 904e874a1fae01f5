/*
 * Connects the five views of one detail row to their fields in
 * PlanPerDayDetailAdapter.ItemViewHolder. The ItemViewHolder constructor triggers it through
 * ButterKnife.bind, which finds this class by the holder's class name. Every lookup is required,
 * so the row layout must contain each ID with the matching type. unbind sets the fields to null
 * and throws if it is called a second time.
 */
package com.torravel.health.twentyoneplan.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class PlanPerDayDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PlanPerDayDetailAdapter.ItemViewHolder target;

  public PlanPerDayDetailAdapter$ItemViewHolder_ViewBinding(
      PlanPerDayDetailAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // nameFly is the tap target that shows or hides infoTv; stateIv shows which state the row is
    // in.
    target.nameFly = Utils.findRequiredViewAsType(source, R.id.nameFly, "field 'nameFly'", FrameLayout.class);
    target.stateIv = Utils.findRequiredViewAsType(source, R.id.stateIv, "field 'stateIv'", ImageView.class);
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.titleNameTv, "field 'titleNameTv'", TextView.class);
    target.kcalTv = Utils.findRequiredViewAsType(source, R.id.kcalTv, "field 'kcalTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanPerDayDetailAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameFly = null;
    target.stateIv = null;
    target.titleNameTv = null;
    target.kcalTv = null;
    target.infoTv = null;
  }
}
