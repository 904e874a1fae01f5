/*
 * Binds and unbinds the two text views of MultipleTypeTianAdapter.FootViewHolder under
 * ButterKnife's Unbinder contract. Each required lookup throws IllegalStateException if its id is
 * missing or is not a TextView, and unbind() throws when called a second time.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class MultipleTypeTianAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private MultipleTypeTianAdapter.FootViewHolder target;

  public MultipleTypeTianAdapter$FootViewHolder_ViewBinding(
      MultipleTypeTianAdapter.FootViewHolder target, View source) {
    this.target = target;

    target.footMeasureTv = Utils.findRequiredViewAsType(source, R.id.foot_measure_tv, "field 'footMeasureTv'", TextView.class);
    // The delete control is looked up as a TextView, matching its field type, not as a Button.
    target.footDeleteMeasureDataBtn = Utils.findRequiredViewAsType(source, R.id.foot_delete_measureData_Btn, "field 'footDeleteMeasureDataBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleTypeTianAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footMeasureTv = null;
    target.footDeleteMeasureDataBtn = null;
  }
}
