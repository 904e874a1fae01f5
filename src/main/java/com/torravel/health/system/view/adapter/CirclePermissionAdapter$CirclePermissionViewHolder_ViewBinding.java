/*
 * Binds the two fields of CirclePermissionViewHolder from its row view, resolving ids against
 * com.dravanex.tian.R. findRequiredViewAsType throws if an id is missing or its view has another
 * type. unbind nulls both fields and may run only once, since a second call throws
 * IllegalStateException.
 */
package com.torravel.health.system.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

/**
 * ButterKnife 8 binding of the holder, from its ButterKnife 7 $$ViewBinder.
 */
public class CirclePermissionAdapter$CirclePermissionViewHolder_ViewBinding implements Unbinder {
  private CirclePermissionAdapter.CirclePermissionViewHolder target;

  public CirclePermissionAdapter$CirclePermissionViewHolder_ViewBinding(CirclePermissionAdapter.CirclePermissionViewHolder target, View source) {
    this.target = target;

    target.voiceNameTv = Utils.findRequiredViewAsType(source, R.id.voiceNameTv, "field 'voiceNameTv'", TextView.class);
    target.selectViewIv = Utils.findRequiredViewAsType(source, R.id.selectViewIv, "field 'selectViewIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CirclePermissionAdapter.CirclePermissionViewHolder target = this.target;
    // target is cleared first, so a repeated unbind is reported instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceNameTv = null;
    target.selectViewIv = null;
  }
}
