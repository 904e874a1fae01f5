/*
 * Binds the system_my_device_activity layout, a LinearLayout root holding a RecyclerView and a
 * TextView. Both inflate overloads build the tree and delegate to bind. bind looks up the two
 * children by id and builds the wrapper only when both exist. Otherwise it throws, naming the
 * missing id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class SystemMyDeviceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout's deviceRv element must be a RecyclerView; bind assigns the found view to this type
   * without a check.
   */
  @NonNull
  public final RecyclerView deviceRv;

  @NonNull
  public final TextView nodataText;

  private SystemMyDeviceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceRv, @NonNull TextView nodataText) {
    this.rootView = rootView;
    this.deviceRv = deviceRv;
    // No other code sets these fields, so they keep the exact views found by bind for the life of
    // the object.
    this.nodataText = nodataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMyDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMyDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attaching, when
    // requested, happens next.
    View root = inflater.inflate(R.layout.system_my_device_activity, parent, false);
    if (attachToParent) {
      // parent must not be null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMyDeviceActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // deviceRv is checked before nodataText, so if both are missing the error names deviceRv.
      id = R.id.deviceRv;
      RecyclerView deviceRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceRv == null) {
        break missingId;
      }

      id = R.id.nodataText;
      TextView nodataText = ViewBindings.findChildViewById(rootView, id);
      if (nodataText == null) {
        break missingId;
      }

      return new SystemMyDeviceActivityBinding((LinearLayout) rootView, deviceRv, nodataText);
    }
    // Reached only through a break; id still holds the missing view's id, and getResourceName
    // turns it into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
