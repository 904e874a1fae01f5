/*
 * Binds a DeepReportAdapter.FatAnalysisView's title, its two DeepReportBar widgets, the waist-hip
 * group with its image and label, and the fallback text by id. The holder's constructor needs all
 * seven, because it toggles the group and the fallback text against each other. unbind nulls each
 * field and forbids a second call.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.measure.widget.DeepReportBar;
import com.torravel.health.measure.widget.DeepReportTitleClass;

public class DeepReportAdapter$FatAnalysisView_ViewBinding implements Unbinder {
  private DeepReportAdapter.FatAnalysisView target;

  public DeepReportAdapter$FatAnalysisView_ViewBinding(DeepReportAdapter.FatAnalysisView target,
      View source) {
    this.target = target;

    target.deepReportTitle = Utils.findRequiredViewAsType(source, R.id.deepReportTitle, "field 'deepReportTitle'", DeepReportTitleClass.class);
    target.bmiTypeBar = Utils.findRequiredViewAsType(source, R.id.bmiTypeBar, "field 'bmiTypeBar'", DeepReportBar.class);
    target.shapeTypeBar = Utils.findRequiredViewAsType(source, R.id.shapeTypeBar, "field 'shapeTypeBar'", DeepReportBar.class);
    // waistHipFly is looked up as a plain ViewGroup, so any container type in the layout passes
    // the cast.
    target.waistHipFly = Utils.findRequiredViewAsType(source, R.id.waistHipFly, "field 'waistHipFly'", ViewGroup.class);
    target.shapeTypeIv = Utils.findRequiredViewAsType(source, R.id.shapeTypeIv, "field 'shapeTypeIv'", ImageView.class);
    target.shapeTypeTv = Utils.findRequiredViewAsType(source, R.id.shapeTypeTv, "field 'shapeTypeTv'", TextView.class);
    // The fallback text is required too, even when waist-hip data exists and the text stays
    // hidden.
    target.notInputWaiHipTv = Utils.findRequiredViewAsType(source, R.id.notInputWaiHipTv, "field 'notInputWaiHipTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeepReportAdapter.FatAnalysisView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deepReportTitle = null;
    target.bmiTypeBar = null;
    target.shapeTypeBar = null;
    target.waistHipFly = null;
    target.shapeTypeIv = null;
    target.shapeTypeTv = null;
    target.notInputWaiHipTv = null;
  }
}
