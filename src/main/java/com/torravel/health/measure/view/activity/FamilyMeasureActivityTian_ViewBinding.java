/*
 * Binds the one required view, bodyRecyclerView, into FamilyMeasureActivityTian and clears it on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. A second unbind throws IllegalStateException.
 */
package com.torravel.health.measure.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class FamilyMeasureActivityTian_ViewBinding implements Unbinder {
  private FamilyMeasureActivityTian target;

  public FamilyMeasureActivityTian_ViewBinding(FamilyMeasureActivityTian target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyMeasureActivityTian_ViewBinding(FamilyMeasureActivityTian target, View source) {
    this.target = target;

    target.bodyRecyclerView = Utils.findRequiredViewAsType(source, R.id.bodyRecyclerView, "field 'bodyRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FamilyMeasureActivityTian target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyRecyclerView = null;
  }
}
