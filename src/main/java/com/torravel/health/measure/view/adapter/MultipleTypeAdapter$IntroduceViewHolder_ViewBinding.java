/*
 * Binds the four views of a MultipleTypeAdapter.IntroduceViewHolder: the custom ReportBarView, an
 * image, a description text and a bottom layout. The constructor assigns each found view to the
 * holder's fields. unbind nulls them once and throws IllegalStateException on a repeated call.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.measure.widget.report.ReportBarView;

public class MultipleTypeAdapter$IntroduceViewHolder_ViewBinding implements Unbinder {
  private MultipleTypeAdapter.IntroduceViewHolder target;

  public MultipleTypeAdapter$IntroduceViewHolder_ViewBinding(
      MultipleTypeAdapter.IntroduceViewHolder target, View source) {
    this.target = target;

    // The bar view is checked against this app's ReportBarView class, so a layout declaring
    // another widget type under this id fails here with IllegalStateException.
    target.contentMeasureBarView = Utils.findRequiredViewAsType(source, R.id.content_measure_barView, "field 'contentMeasureBarView'", ReportBarView.class);
    target.contentMeasureIv = Utils.findRequiredViewAsType(source, R.id.content_measure_Iv, "field 'contentMeasureIv'", ImageView.class);
    target.contentMeasureDec = Utils.findRequiredViewAsType(source, R.id.content_measure_dec, "field 'contentMeasureDec'", TextView.class);
    target.contentMeasureBottomLay = Utils.findRequiredViewAsType(source, R.id.content_measure_bottomLay, "field 'contentMeasureBottomLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MultipleTypeAdapter.IntroduceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentMeasureBarView = null;
    target.contentMeasureIv = null;
    target.contentMeasureDec = null;
    target.contentMeasureBottomLay = null;
  }
}
