/*
 * Fills the view fields of MultipleTypeTianAdapter.ContentViewHolder from an inflated item view,
 * and later clears them, under ButterKnife's Unbinder contract. The constructor looks up each of
 * the seventeen annotated fields by resource id in the source view. unbind() nulls the same
 * seventeen fields and may run only once. ButterKnife.bind in ContentViewHolder's constructor runs
 * this constructor, so the fields are set before that constructor builds its layouts, names,
 * values and states arrays.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.measure.widget.report.ReportBarView;

public class MultipleTypeTianAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind() sets it to null, and that null is how a second unbind() call
   * is detected.
   */
  private MultipleTypeTianAdapter.ContentViewHolder target;

  /**
   * source must contain every id looked up below. Utils.findRequiredViewAsType throws
   * IllegalStateException when an id is missing or its view is not of the requested class, and the
   * quoted field name goes into that message.
   */
  public MultipleTypeTianAdapter$ContentViewHolder_ViewBinding(
      MultipleTypeTianAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.contentMeasureName1 = Utils.findRequiredViewAsType(source, R.id.content_measure_name1, "field 'contentMeasureName1'", TextView.class);
    target.contentMeasureValue1 = Utils.findRequiredViewAsType(source, R.id.content_measure_value1, "field 'contentMeasureValue1'", TextView.class);
    target.contentMeasureState1 = Utils.findRequiredViewAsType(source, R.id.content_measure_state1, "field 'contentMeasureState1'", TextView.class);
    target.contentMeasureLay1 = Utils.findRequiredViewAsType(source, R.id.content_measure_Lay1, "field 'contentMeasureLay1'", RelativeLayout.class);
    target.contentMeasureName2 = Utils.findRequiredViewAsType(source, R.id.content_measure_name2, "field 'contentMeasureName2'", TextView.class);
    target.contentMeasureValue2 = Utils.findRequiredViewAsType(source, R.id.content_measure_value2, "field 'contentMeasureValue2'", TextView.class);
    target.contentMeasureState2 = Utils.findRequiredViewAsType(source, R.id.content_measure_state2, "field 'contentMeasureState2'", TextView.class);
    target.contentMeasureLay2 = Utils.findRequiredViewAsType(source, R.id.content_measure_Lay2, "field 'contentMeasureLay2'", RelativeLayout.class);
    target.contentMeasureName3 = Utils.findRequiredViewAsType(source, R.id.content_measure_name3, "field 'contentMeasureName3'", TextView.class);
    target.contentMeasureValue3 = Utils.findRequiredViewAsType(source, R.id.content_measure_value3, "field 'contentMeasureValue3'", TextView.class);
    target.contentMeasureState3 = Utils.findRequiredViewAsType(source, R.id.content_measure_state3, "field 'contentMeasureState3'", TextView.class);
    target.contentMeasureLay3 = Utils.findRequiredViewAsType(source, R.id.content_measure_Lay3, "field 'contentMeasureLay3'", RelativeLayout.class);
    // The holder declares the divider as a plain View, so it is looked up without a type check or
    // cast.
    target.contentMeasureLine = Utils.findRequiredView(source, R.id.content_measure_line, "field 'contentMeasureLine'");
    target.contentMeasureBarView = Utils.findRequiredViewAsType(source, R.id.content_measure_barView, "field 'contentMeasureBarView'", ReportBarView.class);
    target.contentMeasureIv = Utils.findRequiredViewAsType(source, R.id.content_measure_Iv, "field 'contentMeasureIv'", ImageView.class);
    target.contentMeasureDec = Utils.findRequiredViewAsType(source, R.id.content_measure_dec, "field 'contentMeasureDec'", TextView.class);
    target.contentMeasureBottomLay = Utils.findRequiredViewAsType(source, R.id.content_measure_bottomLay, "field 'contentMeasureBottomLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before the field is cleared, so the nulling below still has a
    // reference.
    MultipleTypeTianAdapter.ContentViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seventeen annotated view fields are nulled. The holder's layouts, names, values and
    // states arrays still reference the same views after unbind.
    target.contentMeasureName1 = null;
    target.contentMeasureValue1 = null;
    target.contentMeasureState1 = null;
    target.contentMeasureLay1 = null;
    target.contentMeasureName2 = null;
    target.contentMeasureValue2 = null;
    target.contentMeasureState2 = null;
    target.contentMeasureLay2 = null;
    target.contentMeasureName3 = null;
    target.contentMeasureValue3 = null;
    target.contentMeasureState3 = null;
    target.contentMeasureLay3 = null;
    target.contentMeasureLine = null;
    target.contentMeasureBarView = null;
    target.contentMeasureIv = null;
    target.contentMeasureDec = null;
    target.contentMeasureBottomLay = null;
  }
}
