/*
 * Binds the device_lock_activity layout, whose root view is itself the single LockPwdView. bind
 * does no child lookups and only casts the root. rootView and lockPwdView therefore refer to the
 * same object.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.other.widget.lockpwdview.LockPwdView;

import androidx.viewbinding.ViewBinding;

public final class DeviceLockActivityBinding implements ViewBinding {
  @NonNull
  private final LockPwdView rootView;

  @NonNull
  public final LockPwdView lockPwdView;

  private DeviceLockActivityBinding(@NonNull LockPwdView rootView,
      @NonNull LockPwdView lockPwdView) {
    this.rootView = rootView;
    this.lockPwdView = lockPwdView;
  }

  @Override
  @NonNull
  public LockPwdView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the LockPwdView root itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.device_lock_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLockActivityBinding bind(@NonNull View rootView) {
    // No lookup here dereferences rootView, and a cast of null succeeds. This check is therefore
    // what rejects a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LockPwdView.
    LockPwdView lockPwdView = (LockPwdView) rootView;

    // The same view fills both constructor arguments.
    return new DeviceLockActivityBinding((LockPwdView) rootView, lockPwdView);
  }
}
