/*
 * Butter Knife binding for MaskActivity: it finds the rootView container in the source view,
 * assigns it to the activity's field, and clears that field again on unbind.
 */
package com.torravel.health.main.view.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class MaskActivity_ViewBinding implements Unbinder {
  private MaskActivity target;

  public MaskActivity_ViewBinding(MaskActivity target) {
    // The window's decor view is used as the source, so the activity's layout must already be set
    // or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MaskActivity_ViewBinding(MaskActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MaskActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
  }
}
