/*
 * Binds the system_device_add_item layout, a FrameLayout root with one tagTv text view. inflate
 * builds the tree and passes it to bind, which finds tagTv or throws a NullPointerException naming
 * its id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class SystemDeviceAddItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tagTv;

  private SystemDeviceAddItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemDeviceAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemDeviceAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the inflated root comes back. A true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.system_device_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemDeviceAddItemBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block, so a failed lookup goes straight to the throw
    // below.
    int id = R.id.tagTv;
    TextView tagTv = ViewBindings.findChildViewById(rootView, id);
    if (tagTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // The cast requires rootView to be a FrameLayout, or ClassCastException is thrown.
    return new SystemDeviceAddItemBinding((FrameLayout) rootView, tagTv);
  }
}
