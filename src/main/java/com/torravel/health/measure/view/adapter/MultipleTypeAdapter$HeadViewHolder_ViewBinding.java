/*
 * Binds the eight view fields of a MultipleTypeAdapter.HeadViewHolder, the summary row with score,
 * goal and weight chart, and releases them on unbind. It resolves the same ids as the empty-row
 * binding, so both row layouts must contain all of them. Each lookup writes straight into the
 * holder's fields. unbind drops its own reference before nulling them, so it works only once.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.torravel.health.R;

public class MultipleTypeAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private MultipleTypeAdapter.HeadViewHolder target;

  public MultipleTypeAdapter$HeadViewHolder_ViewBinding(MultipleTypeAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws IllegalStateException when the id is missing or the view has another class;
    // the quoted text names the field in that message.
    target.headMeasureDate = Utils.findRequiredViewAsType(source, R.id.head_measure_date, "field 'headMeasureDate'", TextView.class);
    target.headMeasureName = Utils.findRequiredViewAsType(source, R.id.head_measure_name, "field 'headMeasureName'", TextView.class);
    target.headMeasureValue = Utils.findRequiredViewAsType(source, R.id.head_measure_value, "field 'headMeasureValue'", TextView.class);
    target.headMeasureValueLay = Utils.findRequiredViewAsType(source, R.id.head_measure_valueLay, "field 'headMeasureValueLay'", LinearLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.headMeasureTarget = Utils.findRequiredViewAsType(source, R.id.head_measure_target, "field 'headMeasureTarget'", TextView.class);
    target.headMeasureGoal = Utils.findRequiredViewAsType(source, R.id.head_measure_goal, "field 'headMeasureGoal'", TextView.class);
    target.headItemLay = Utils.findRequiredViewAsType(source, R.id.head_itemLay, "field 'headItemLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MultipleTypeAdapter.HeadViewHolder target = this.target;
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
