/*
 * Fills the ten view fields of a MultipleTypeAdapter.ContentViewHolder from an inflated row and
 * clears them again on unbind. The constructor looks up each view by id under the given source
 * view and writes it straight into the holder's package-private fields. It must therefore run
 * before the holder builds its layouts, names and values arrays from those fields. unbind may run
 * once per binding: it drops its own reference first and then nulls every field.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class MultipleTypeAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private MultipleTypeAdapter.ContentViewHolder target;

  public MultipleTypeAdapter$ContentViewHolder_ViewBinding(MultipleTypeAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with IllegalStateException when the id is absent under source or the view
    // is not of the given class. The quoted field text only feeds that error message.
    target.contentMeasureName1 = Utils.findRequiredViewAsType(source, R.id.content_measure_name1, "field 'contentMeasureName1'", TextView.class);
    target.contentMeasureValue1 = Utils.findRequiredViewAsType(source, R.id.content_measure_value1, "field 'contentMeasureValue1'", TextView.class);
    target.contentMeasureLay1 = Utils.findRequiredViewAsType(source, R.id.content_measure_Lay1, "field 'contentMeasureLay1'", RelativeLayout.class);
    target.contentMeasureName2 = Utils.findRequiredViewAsType(source, R.id.content_measure_name2, "field 'contentMeasureName2'", TextView.class);
    target.contentMeasureValue2 = Utils.findRequiredViewAsType(source, R.id.content_measure_value2, "field 'contentMeasureValue2'", TextView.class);
    target.contentMeasureLay2 = Utils.findRequiredViewAsType(source, R.id.content_measure_Lay2, "field 'contentMeasureLay2'", RelativeLayout.class);
    target.contentMeasureName3 = Utils.findRequiredViewAsType(source, R.id.content_measure_name3, "field 'contentMeasureName3'", TextView.class);
    target.contentMeasureValue3 = Utils.findRequiredViewAsType(source, R.id.content_measure_value3, "field 'contentMeasureValue3'", TextView.class);
    target.contentMeasureLay3 = Utils.findRequiredViewAsType(source, R.id.content_measure_Lay3, "field 'contentMeasureLay3'", RelativeLayout.class);
    // The divider is kept as a plain View, so it is fetched without a type check.
    target.contentMeasureLine = Utils.findRequiredView(source, R.id.content_measure_line, "field 'contentMeasureLine'");
  }

  @Override
  public void unbind() {
    MultipleTypeAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentMeasureName1 = null;
    target.contentMeasureValue1 = null;
    target.contentMeasureLay1 = null;
    target.contentMeasureName2 = null;
    target.contentMeasureValue2 = null;
    target.contentMeasureLay2 = null;
    target.contentMeasureName3 = null;
    target.contentMeasureValue3 = null;
    target.contentMeasureLay3 = null;
    target.contentMeasureLine = null;
  }
}
