/*
 * Binds the activity's lockPwdView field to the view with that id and clears it on unbind. Utils
 * fails when the view is missing or has another type.
 */
package com.torravel.health.system.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.lockpwdview.LockPwdView;

public class DevicePassWordSetActivity_ViewBinding implements Unbinder {
  private DevicePassWordSetActivity target;

  public DevicePassWordSetActivity_ViewBinding(DevicePassWordSetActivity target) {
    // Uses the window's decor view as the root in which the view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DevicePassWordSetActivity_ViewBinding(DevicePassWordSetActivity target, View source) {
    this.target = target;

    target.lockPwdView = Utils.findRequiredViewAsType(source, R.id.lockPwdView, "field 'lockPwdView'", LockPwdView.class);
  }

  @Override
  public void unbind() {
    DevicePassWordSetActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockPwdView = null;
  }
}
