/*
 * Binds the eight view fields of a MultipleTypeAdapter.EmptyViewHolder, the head-style row with a
 * weight chart but no measured values, and clears them on unbind. The constructor resolves each id
 * under source and assigns the holder's fields directly. unbind can run once: it nulls its own
 * reference before the fields, so a second call throws instead of touching the holder again.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.torravel.health.R;

public class MultipleTypeAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private MultipleTypeAdapter.EmptyViewHolder target;

  public MultipleTypeAdapter$EmptyViewHolder_ViewBinding(MultipleTypeAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, raises IllegalStateException here, naming the
    // field from the quoted text.
    target.headMeasureDate = Utils.findRequiredViewAsType(source, R.id.head_measure_date, "field 'headMeasureDate'", TextView.class);
    target.headMeasureName = Utils.findRequiredViewAsType(source, R.id.head_measure_name, "field 'headMeasureName'", TextView.class);
    target.headMeasureValue = Utils.findRequiredViewAsType(source, R.id.head_measure_value, "field 'headMeasureValue'", TextView.class);
    // The chart is looked up as the MPAndroidChart LineChart class, so the layout must declare
    // that widget type, or a subclass of it, under this id.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.headMeasureValueLay = Utils.findRequiredViewAsType(source, R.id.head_measure_valueLay, "field 'headMeasureValueLay'", LinearLayout.class);
    target.headMeasureTarget = Utils.findRequiredViewAsType(source, R.id.head_measure_target, "field 'headMeasureTarget'", TextView.class);
    target.headMeasureGoal = Utils.findRequiredViewAsType(source, R.id.head_measure_goal, "field 'headMeasureGoal'", TextView.class);
    target.headItemLay = Utils.findRequiredViewAsType(source, R.id.head_itemLay, "field 'headItemLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MultipleTypeAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headMeasureDate = null;
    target.headMeasureName = null;
    target.headMeasureValue = null;
    target.lineChart = null;
    target.headMeasureValueLay = null;
    target.headMeasureTarget = null;
    target.headMeasureGoal = null;
    target.headItemLay = null;
  }
}
