/*
 * Binds the eight annotated fields of MultipleTypeTianAdapter.HeadViewHolder, including a
 * LineChart from com.github.mikephil.charting, to views in the given item view. unbind() clears
 * them again under ButterKnife's Unbinder contract.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.torravel.health.R;

public class MultipleTypeTianAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is what its guard checks.
   */
  private MultipleTypeTianAdapter.HeadViewHolder target;

  /**
   * Every lookup is required: a missing id or a wrong class raises IllegalStateException from
   * Utils.findRequiredViewAsType, with the quoted field name in the message.
   */
  public MultipleTypeTianAdapter$HeadViewHolder_ViewBinding(
      MultipleTypeTianAdapter.HeadViewHolder target, View source) {
    this.target = target;

    target.headMeasureDate = Utils.findRequiredViewAsType(source, R.id.head_measure_date, "field 'headMeasureDate'", TextView.class);
    target.headMeasureName = Utils.findRequiredViewAsType(source, R.id.head_measure_name, "field 'headMeasureName'", TextView.class);
    target.headMeasureValue = Utils.findRequiredViewAsType(source, R.id.head_measure_value, "field 'headMeasureValue'", TextView.class);
    target.headMeasureValueLay = Utils.findRequiredViewAsType(source, R.id.head_measure_valueLay, "field 'headMeasureValueLay'", LinearLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.headMeasureTarget = Utils.findRequiredViewAsType(source, R.id.head_measure_target, "field 'headMeasureTarget'", TextView.class);
    target.headMeasureGoal = Utils.findRequiredViewAsType(source, R.id.head_measure_goal, "field 'headMeasureGoal'", TextView.class);
    // Here head_itemLay is cast to LinearLayout, while the progress and empty holders take the
    // same id as a RelativeLayout. A single layout therefore cannot serve both kinds of holder.
    target.headItemLay = Utils.findRequiredViewAsType(source, R.id.head_itemLay, "field 'headItemLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MultipleTypeTianAdapter.HeadViewHolder target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headMeasureDate = null;
    target.headMeasureName = null;
    target.headMeasureValue = null;
    target.headMeasureValueLay = null;
    target.lineChart = null;
    target.headMeasureTarget = null;
    target.headMeasureGoal = null;
    target.headItemLay = null;
  }
}
