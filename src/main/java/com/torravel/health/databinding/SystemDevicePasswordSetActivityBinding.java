/*
 * Binds the system_device_password_set_activity layout, a LinearLayout root holding one
 * LockPwdView. The inflate methods create the tree and call bind, which finds lockPwdView or
 * throws a NullPointerException with its resource name.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.lockpwdview.LockPwdView;

public final class SystemDevicePasswordSetActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LockPwdView lockPwdView;

  private SystemDevicePasswordSetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LockPwdView lockPwdView) {
    this.rootView = rootView;
    this.lockPwdView = lockPwdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemDevicePasswordSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and its layout_ attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemDevicePasswordSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root view is returned. Attaching is a separate step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.system_device_password_set_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemDevicePasswordSetActivityBinding bind(@NonNull View rootView) {
    // A view with this id that is not a LockPwdView throws ClassCastException at this assignment,
    // before the null check runs.
    int id = R.id.lockPwdView;
    LockPwdView lockPwdView = ViewBindings.findChildViewById(rootView, id);
    if (lockPwdView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // Reached only when lockPwdView is found. The cast requires rootView to be a LinearLayout.
    return new SystemDevicePasswordSetActivityBinding((LinearLayout) rootView, lockPwdView);
  }
}
