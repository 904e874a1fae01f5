/*
 * Connects a task row's holder to its views. The constructor looks up five views by id inside the
 * inflated row and stores them in the holder's fields, and unbind later sets every one of those
 * fields back to null. One binding serves one holder, and unbind may run only once.
 */
package com.torravel.health.user.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class BeanTaskClass$BeanTaskViewHolder_ViewBinding implements Unbinder {
  private BeanTaskClass.BeanTaskViewHolder target;

  public BeanTaskClass$BeanTaskViewHolder_ViewBinding(BeanTaskClass.BeanTaskViewHolder target,
      View source) {
    this.target = target;

    // This is a required lookup: if the row lacks this id, or the view has another type,
    // ButterKnife throws rather than leaving the field null.
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    target.dayMeasureTv = Utils.findRequiredViewAsType(source, R.id.dayMeasureTv, "field 'dayMeasureTv'", TextView.class);
    target.dayMeasureBeanTv = Utils.findRequiredViewAsType(source, R.id.dayMeasureBeanTv, "field 'dayMeasureBeanTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
    target.verticalView = Utils.findRequiredView(source, R.id.verticalView, "field 'verticalView'");
  }

  @Override
  public void unbind() {
    BeanTaskClass.BeanTaskViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.dayMeasureTv = null;
    target.dayMeasureBeanTv = null;
    target.stateTv = null;
    target.verticalView = null;
  }
}
