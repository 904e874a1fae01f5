/*
 * Binds the user_set_permission_activity layout, a LinearLayout root around one RecyclerView.
 * inflate builds the tree and calls bind, which returns a binding once the RecyclerView is found
 * by ID and otherwise throws a NullPointerException with that ID's resource name.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class UserSetPermissionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView userSetPermissionRv;

  private UserSetPermissionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView userSetPermissionRv) {
    this.rootView = rootView;
    this.userSetPermissionRv = userSetPermissionRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSetPermissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSetPermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does so only when asked, and it needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.user_set_permission_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSetPermissionActivityBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early can only mean userSetPermissionRv was not found below the root.
    missingId: {
      id = R.id.userSetPermissionRv;
      RecyclerView userSetPermissionRv = ViewBindings.findChildViewById(rootView, id);
      if (userSetPermissionRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new UserSetPermissionActivityBinding((LinearLayout) rootView, userSetPermissionRv);
    }
    // The name, not the number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
