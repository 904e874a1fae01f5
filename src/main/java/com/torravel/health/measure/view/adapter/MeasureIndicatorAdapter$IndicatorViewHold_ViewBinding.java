/*
 * Fills the three view fields of an indicator row holder by looking up their ids in the row's
 * view, and empties them again on unbind.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class MeasureIndicatorAdapter$IndicatorViewHold_ViewBinding implements Unbinder {
  private MeasureIndicatorAdapter.IndicatorViewHold target;

  public MeasureIndicatorAdapter$IndicatorViewHold_ViewBinding(MeasureIndicatorAdapter.IndicatorViewHold target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids throws here rather than
    // leaving a null field.
    target.indexNameTv = Utils.findRequiredViewAsType(source, R.id.indexNameTv, "field 'indexNameTv'", TextView.class);
    target.indexValueTv = Utils.findRequiredViewAsType(source, R.id.indexValueTv, "field 'indexValueTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrowIv, "field 'arrowIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeasureIndicatorAdapter.IndicatorViewHold target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexNameTv = null;
    target.indexValueTv = null;
    target.arrowIv = null;
  }
}
