/*
 * Binds the image and text views of a play-or-service row to the fields of its view holder, and
 * releases them again. The constructor looks up each view by id under source and stores it on the
 * holder. unbind nulls the same fields so the holder stops holding the row's views.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

public class CirclePlayOrServiceAdapter$PlayOrServiceViewHolder_ViewBinding implements Unbinder {
  private CirclePlayOrServiceAdapter.PlayOrServiceViewHolder target;

  public CirclePlayOrServiceAdapter$PlayOrServiceViewHolder_ViewBinding(CirclePlayOrServiceAdapter.PlayOrServiceViewHolder target, View source) {
    this.target = target;

    target.serviceIv = Utils.findRequiredViewAsType(source, R.id.serviceIv, "field 'serviceIv'", ImageView.class);
    target.serviceView = Utils.findRequiredViewAsType(source, R.id.serviceView, "field 'serviceView'", TextView.class);
  }

  @Override
  public void unbind() {
    CirclePlayOrServiceAdapter.PlayOrServiceViewHolder target = this.target;
    // A second unbind finds target already null and throws here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceIv = null;
    target.serviceView = null;
  }
}
