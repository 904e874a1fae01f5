/*
 * Looks up two views in the given root while it is being constructed and stores them in the
 * fragment's fields. It fails with the quoted field name when either id is missing or has another
 * type. unbind clears both fields and may run only once.
 */
package com.torravel.health.main.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

/**
 * The service grid's bindings on the ButterKnife 8+ runtime (from its ButterKnife 7 $$ViewBinder):
 * the list and the title bar, both required.
 */
public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    target.mServiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.serviceRecyclerView, "field 'mServiceRecyclerView'", androidx.recyclerview.widget.RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", com.torravel.health.other.widget.titlebar.TitleBar.class);
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceRecyclerView = null;
    target.titleBar = null;
  }
}
