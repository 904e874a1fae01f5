/*
 * Looks up the single footer TextView of a MultipleTypeAdapter.FootViewHolder by id and assigns it
 * to the holder; unbind nulls it once and throws IllegalStateException if called again after the
 * bindings are cleared.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class MultipleTypeAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private MultipleTypeAdapter.FootViewHolder target;

  public MultipleTypeAdapter$FootViewHolder_ViewBinding(MultipleTypeAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    target.footMeasureTv = Utils.findRequiredViewAsType(source, R.id.foot_measure_tv, "field 'footMeasureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleTypeAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footMeasureTv = null;
  }
}
