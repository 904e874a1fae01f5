/*
 * Connects MeasureIndicator's view fields to its inflated layout. The constructor finds each id in
 * the source view, checks its type and assigns it to the matching field. unbind nulls those
 * fields. It works only once: a second call throws IllegalStateException.
 */
package com.torravel.health.measure.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class MeasureIndicator_ViewBinding implements Unbinder {
  private MeasureIndicator target;

  public MeasureIndicator_ViewBinding(MeasureIndicator target) {
    // The indicator serves as both target and source, so its ids are searched in its own view
    // tree.
    this(target, target);
  }

  public MeasureIndicator_ViewBinding(MeasureIndicator target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has the wrong type, and the quoted
    // field name appears in the error.
    target.scoreBgIv = Utils.findRequiredViewAsType(source, R.id.scoreBgIv, "field 'scoreBgIv'", ImageView.class);
    target.measureScoreView = Utils.findRequiredViewAsType(source, R.id.scoreValue, "field 'measureScoreView'", MeasureScoreView.class);
    target.waterCircle = Utils.findRequiredViewAsType(source, R.id.waterCircle, "field 'waterCircle'", IndicatorCircleView.class);
    target.weightCircle = Utils.findRequiredViewAsType(source, R.id.weightCircle, "field 'weightCircle'", IndicatorCircleView.class);
    target.fatCircle = Utils.findRequiredViewAsType(source, R.id.fatCircle, "field 'fatCircle'", IndicatorCircleView.class);
    target.bleLogo = Utils.findRequiredViewAsType(source, R.id.bleLogo, "field 'bleLogo'", ImageView.class);
    target.networkLogo = Utils.findRequiredViewAsType(source, R.id.networkLogo, "field 'networkLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeasureIndicator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.scoreBgIv = null;
    target.measureScoreView = null;
    target.waterCircle = null;
    target.weightCircle = null;
    target.fatCircle = null;
    target.bleLogo = null;
    target.networkLogo = null;
  }
}
