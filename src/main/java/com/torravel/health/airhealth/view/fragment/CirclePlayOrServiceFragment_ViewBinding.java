/*
 * Binds the fragment's title bar and list fields to views in its inflated layout, then releases
 * them. The constructor finds each view by id under source and casts it to the field's type. If
 * the id is missing or the type is wrong, ButterKnife throws there. unbind nulls both fields.
 */
package com.torravel.health.airhealth.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.other.widget.titlebar.TitleBar;
import com.dravanex.tian.R;

public class CirclePlayOrServiceFragment_ViewBinding implements Unbinder {
  private CirclePlayOrServiceFragment target;

  public CirclePlayOrServiceFragment_ViewBinding(CirclePlayOrServiceFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CirclePlayOrServiceFragment target = this.target;
    // Unbinding twice throws instead of doing nothing, so a second release is caught at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
