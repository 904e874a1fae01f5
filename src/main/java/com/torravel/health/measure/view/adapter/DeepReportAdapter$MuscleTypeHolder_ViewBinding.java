/*
 * Binds the title, the type label and image, and three value TextViews of a
 * DeepReportAdapter.MuscleTypeHolder by id, and clears all six on unbind. muscleRatioValueTv
 * shares its id with the avatar item; this works because each lookup searches only its own source
 * view.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.measure.widget.DeepReportTitleClass;

public class DeepReportAdapter$MuscleTypeHolder_ViewBinding implements Unbinder {
  private DeepReportAdapter.MuscleTypeHolder target;

  public DeepReportAdapter$MuscleTypeHolder_ViewBinding(DeepReportAdapter.MuscleTypeHolder target,
      View source) {
    this.target = target;

    // source is the holder's item view, so every id must be present in that item's layout, not
    // anywhere else in the list.
    target.deepReportTitle = Utils.findRequiredViewAsType(source, R.id.deepReportTitle, "field 'deepReportTitle'", DeepReportTitleClass.class);
    target.muscleTypeTv = Utils.findRequiredViewAsType(source, R.id.muscleTypeTv, "field 'muscleTypeTv'", TextView.class);
    target.muscleTypeIv = Utils.findRequiredViewAsType(source, R.id.muscleTypeIv, "field 'muscleTypeIv'", ImageView.class);
    target.weightValTv = Utils.findRequiredViewAsType(source, R.id.weightValTv, "field 'weightValTv'", TextView.class);
    target.muscleValueTv = Utils.findRequiredViewAsType(source, R.id.muscleValueTv, "field 'muscleValueTv'", TextView.class);
    target.muscleRatioValueTv = Utils.findRequiredViewAsType(source, R.id.muscleRatioValueTv, "field 'muscleRatioValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeepReportAdapter.MuscleTypeHolder target = this.target;
    // Once target is null, calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deepReportTitle = null;
    target.muscleTypeTv = null;
    target.muscleTypeIv = null;
    target.weightValTv = null;
    target.muscleValueTv = null;
    target.muscleRatioValueTv = null;
  }
}
