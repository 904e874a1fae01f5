/*
 * Binds the title, two texts and the image of a DeepReportAdapter.BodyTypeView to views in source
 * by id, and detaches them in unbind. Binding has to finish before the holder's constructor reads
 * these fields, and the ButterKnife.bind call at the start of that constructor makes sure it does.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.measure.widget.DeepReportTitleClass;

public class DeepReportAdapter$BodyTypeView_ViewBinding implements Unbinder {
  private DeepReportAdapter.BodyTypeView target;

  public DeepReportAdapter$BodyTypeView_ViewBinding(DeepReportAdapter.BodyTypeView target,
      View source) {
    this.target = target;

    target.deepReportTitle = Utils.findRequiredViewAsType(source, R.id.deepReportTitle, "field 'deepReportTitle'", DeepReportTitleClass.class);
    target.bodyDescriptionTv = Utils.findRequiredViewAsType(source, R.id.bodyDescriptionTv, "field 'bodyDescriptionTv'", TextView.class);
    target.bodyTypeTv = Utils.findRequiredViewAsType(source, R.id.bodyTypeTv, "field 'bodyTypeTv'", TextView.class);
    // If the view found under bodyTypeIv is not an ImageView, this throws IllegalStateException
    // here instead of failing later.
    target.bodyTypeIv = Utils.findRequiredViewAsType(source, R.id.bodyTypeIv, "field 'bodyTypeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeepReportAdapter.BodyTypeView target = this.target;
    // Clearing target first makes any second call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deepReportTitle = null;
    target.bodyDescriptionTv = null;
    target.bodyTypeTv = null;
    target.bodyTypeIv = null;
  }
}
