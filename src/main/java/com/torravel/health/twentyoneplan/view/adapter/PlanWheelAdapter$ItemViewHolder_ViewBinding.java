/*
 * Binds an item row holder's name text, calorie text and clickable frame to their views on
 * construction and nulls them on unbind, using the same three ids as the manual-input row binding.
 */
package com.torravel.health.twentyoneplan.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class PlanWheelAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PlanWheelAdapter.ItemViewHolder target;

  @UiThread
  public PlanWheelAdapter$ItemViewHolder_ViewBinding(PlanWheelAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.caloryTv = Utils.findRequiredViewAsType(source, R.id.caloryTv, "field 'caloryTv'", TextView.class);
    // The foodItemFly id must hold a FrameLayout, or the typed lookup throws.
    target.foodItemFly = Utils.findRequiredViewAsType(source, R.id.foodItemFly, "field 'foodItemFly'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanWheelAdapter.ItemViewHolder target = this.target;
    // A binding can be unbound once; the cleared target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.caloryTv = null;
    target.foodItemFly = null;
  }
}
