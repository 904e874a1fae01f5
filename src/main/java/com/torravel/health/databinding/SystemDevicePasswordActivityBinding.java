/*
 * Binds the system_device_password_activity layout, a LinearLayout root holding one SwitchButton.
 * inflate builds the tree and passes it to bind, which finds switchButton or throws a
 * NullPointerException naming its id.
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
import com.torravel.health.other.widget.switchbutton.SwitchButton;

public final class SystemDevicePasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton switchButton;

  private SystemDevicePasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemDevicePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemDevicePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root. The parent is added to only on request,
    // and it must then be non-null.
    View root = inflater.inflate(R.layout.system_device_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemDevicePasswordActivityBinding bind(@NonNull View rootView) {
    // Only one view is required, so a failed lookup throws at once with no labeled block.
    int id = R.id.switchButton;
    SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
    if (switchButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new SystemDevicePasswordActivityBinding((LinearLayout) rootView, switchButton);
  }
}
