/*
 * Binds the title and three status TextViews of a DeepReportAdapter.NutritionView by id. The
 * holder then sets each status text and, through setTextBg, its background and color. unbind
 * releases all four and may be called only once.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.measure.widget.DeepReportTitleClass;

public class DeepReportAdapter$NutritionView_ViewBinding implements Unbinder {
  private DeepReportAdapter.NutritionView target;

  public DeepReportAdapter$NutritionView_ViewBinding(DeepReportAdapter.NutritionView target,
      View source) {
    this.target = target;

    target.deepReportTitle = Utils.findRequiredViewAsType(source, R.id.deepReportTitle, "field 'deepReportTitle'", DeepReportTitleClass.class);
    target.proteinValTv = Utils.findRequiredViewAsType(source, R.id.proteinValTv, "field 'proteinValTv'", TextView.class);
    // Each lookup also checks that the view is a TextView, and throws IllegalStateException naming
    // the field if it is not.
    target.saltValTv = Utils.findRequiredViewAsType(source, R.id.saltValTv, "field 'saltValTv'", TextView.class);
    target.bodyFatValTv = Utils.findRequiredViewAsType(source, R.id.bodyFatValTv, "field 'bodyFatValTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeepReportAdapter.NutritionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deepReportTitle = null;
    target.proteinValTv = null;
    target.saltValTv = null;
    target.bodyFatValTv = null;
  }
}
