/*
 * Wires the thirteen annotated fields of MultipleTypeTianAdapter.HeadProgressViewHolder to views
 * in a head_type_progress_item view, and nulls them on unbind(), under ButterKnife's Unbinder
 * contract. The constructor is reached through ButterKnife.bind in the holder's constructor, which
 * the adapter creates for VIEW_TYPE_HEAD rows. Unlike the empty-state binding, there are no
 * firstTv, secondTv, textView or emptyLay lookups here.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.progress.RoundProgressBar;

public class MultipleTypeTianAdapter$HeadProgressViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder receiving the views. Null marks that unbind() has already run.
   */
  private MultipleTypeTianAdapter.HeadProgressViewHolder target;

  /**
   * Each findRequiredViewAsType call throws IllegalStateException if source lacks the id or the
   * view's class differs from the one passed.
   */
  public MultipleTypeTianAdapter$HeadProgressViewHolder_ViewBinding(
      MultipleTypeTianAdapter.HeadProgressViewHolder target, View source) {
    this.target = target;

    target.headMeasureDate = Utils.findRequiredViewAsType(source, R.id.head_measure_date, "field 'headMeasureDate'", TextView.class);
    target.headMeasureName = Utils.findRequiredViewAsType(source, R.id.head_measure_name, "field 'headMeasureName'", TextView.class);
    target.headMeasureValue = Utils.findRequiredViewAsType(source, R.id.head_measure_value, "field 'headMeasureValue'", TextView.class);
    target.headMeasureTarget = Utils.findRequiredViewAsType(source, R.id.head_measure_target, "field 'headMeasureTarget'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    // The lookup casts to the app's RoundProgressBar class, so the layout must declare that class
    // at this id.
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", RoundProgressBar.class);
    target.progressValueTv = Utils.findRequiredViewAsType(source, R.id.progressValueTv, "field 'progressValueTv'", TextView.class);
    target.headMeasureValueLay = Utils.findRequiredViewAsType(source, R.id.head_measure_valueLay, "field 'headMeasureValueLay'", LinearLayout.class);
    target.inputTv = Utils.findRequiredViewAsType(source, R.id.inputTv, "field 'inputTv'", TextView.class);
    target.historyTv = Utils.findRequiredViewAsType(source, R.id.historyTv, "field 'historyTv'", TextView.class);
    target.chartTv = Utils.findRequiredViewAsType(source, R.id.chartTv, "field 'chartTv'", TextView.class);
    target.otherOperationLay = Utils.findRequiredViewAsType(source, R.id.other_operation_lay, "field 'otherOperationLay'", LinearLayout.class);
    // Taken as a RelativeLayout, which is also the field's type in HeadProgressViewHolder.
    target.headItemLay = Utils.findRequiredViewAsType(source, R.id.head_itemLay, "field 'headItemLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MultipleTypeTianAdapter.HeadProgressViewHolder target = this.target;
    // A double unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same thirteen fields the constructor fills.
    target.headMeasureDate = null;
    target.headMeasureName = null;
    target.headMeasureValue = null;
    target.headMeasureTarget = null;
    target.progressTv = null;
    target.roundProgressBar = null;
    target.progressValueTv = null;
    target.headMeasureValueLay = null;
    target.inputTv = null;
    target.historyTv = null;
    target.chartTv = null;
    target.otherOperationLay = null;
    target.headItemLay = null;
  }
}
