/*
 * Binds PlanPerDayDetailActivity's healthLv from a root view, or from the window's decor view when
 * no root is given, and unbind clears it. The lookup throws if the id is missing or the view is
 * not a RecyclerView, and a second unbind throws IllegalStateException.
 */
package com.torravel.health.twentyoneplan.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class PlanPerDayDetailActivity_ViewBinding implements Unbinder {
  private PlanPerDayDetailActivity target;

  public PlanPerDayDetailActivity_ViewBinding(PlanPerDayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanPerDayDetailActivity_ViewBinding(PlanPerDayDetailActivity target, View source) {
    this.target = target;

    target.healthLv = Utils.findRequiredViewAsType(source, R.id.healthLv, "field 'healthLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlanPerDayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthLv = null;
  }
}
