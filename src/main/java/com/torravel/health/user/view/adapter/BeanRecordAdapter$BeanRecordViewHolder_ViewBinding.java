/*
 * Connects a bean-record row holder to its layout. The constructor looks up the name, time and
 * bean text views by id in the row view and stores them in the holder's fields. unbind clears
 * those fields again.
 */
package com.torravel.health.user.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class BeanRecordAdapter$BeanRecordViewHolder_ViewBinding implements Unbinder {
  private BeanRecordAdapter.BeanRecordViewHolder target;

  public BeanRecordAdapter$BeanRecordViewHolder_ViewBinding(BeanRecordAdapter.BeanRecordViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes the constructor
    // fail.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.beanTv = Utils.findRequiredViewAsType(source, R.id.beanTv, "field 'beanTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BeanRecordAdapter.BeanRecordViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.beanTv = null;
  }
}
