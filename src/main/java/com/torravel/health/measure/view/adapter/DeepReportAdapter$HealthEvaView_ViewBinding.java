/*
 * Binds the title, the DeepReportScoreView and the grade image of a
 * DeepReportAdapter.HealthEvaView by id. unbind nulls them and marks this binding as used up. The
 * holder reads all three in its constructor right after binding.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.measure.widget.DeepReportScoreView;
import com.torravel.health.measure.widget.DeepReportTitleClass;

public class DeepReportAdapter$HealthEvaView_ViewBinding implements Unbinder {
  private DeepReportAdapter.HealthEvaView target;

  public DeepReportAdapter$HealthEvaView_ViewBinding(DeepReportAdapter.HealthEvaView target,
      View source) {
    this.target = target;

    target.deepReportTitle = Utils.findRequiredViewAsType(source, R.id.deepReportTitle, "field 'deepReportTitle'", DeepReportTitleClass.class);
    // If scoreValueView is not a DeepReportScoreView, this throws IllegalStateException and names
    // the field in the message.
    target.scoreValueView = Utils.findRequiredViewAsType(source, R.id.scoreValueView, "field 'scoreValueView'", DeepReportScoreView.class);
    target.scoreIv = Utils.findRequiredViewAsType(source, R.id.scoreIv, "field 'scoreIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeepReportAdapter.HealthEvaView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deepReportTitle = null;
    target.scoreValueView = null;
    target.scoreIv = null;
  }
}
