/*
 * Binds the title, the DeepReportFatty gauge and the description text of a
 * DeepReportAdapter.FattyLiverView by id, and releases them in unbind. The holder positions the
 * gauge and fills the text right after this binding runs.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.measure.widget.DeepReportFatty;
import com.torravel.health.measure.widget.DeepReportTitleClass;

public class DeepReportAdapter$FattyLiverView_ViewBinding implements Unbinder {
  private DeepReportAdapter.FattyLiverView target;

  public DeepReportAdapter$FattyLiverView_ViewBinding(DeepReportAdapter.FattyLiverView target,
      View source) {
    this.target = target;

    target.deepReportTitle = Utils.findRequiredViewAsType(source, R.id.deepReportTitle, "field 'deepReportTitle'", DeepReportTitleClass.class);
    // fattyView must be a DeepReportFatty in the layout, or the cast check throws
    // IllegalStateException.
    target.fattyView = Utils.findRequiredViewAsType(source, R.id.fattyView, "field 'fattyView'", DeepReportFatty.class);
    target.liverTv = Utils.findRequiredViewAsType(source, R.id.liverTv, "field 'liverTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeepReportAdapter.FattyLiverView target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deepReportTitle = null;
    target.fattyView = null;
    target.liverTv = null;
  }
}
