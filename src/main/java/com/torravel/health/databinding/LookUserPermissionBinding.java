/*
 * Binds the look_user_permission layout, a LinearLayout root containing one image view and one
 * text view, by the same inflate-then-bind path. inflate builds the tree, and bind finds both
 * children by id and returns a binding only when both exist.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LookUserPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView permissionImageView;

  @NonNull
  public final TextView permissionName;

  private LookUserPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView permissionImageView, @NonNull TextView permissionName) {
    this.rootView = rootView;
    this.permissionImageView = permissionImageView;
    this.permissionName = permissionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookUserPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookUserPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root as the layout's own view, because
    // attaching during inflation would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.look_user_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookUserPermissionBinding bind(@NonNull View rootView) {
    int id;
    // If permissionImageView is missing, id still holds R.id.permissionImageView and
    // permissionName is never looked up, so only the first missing view is reported.
    missingId: {
      id = R.id.permissionImageView;
      ImageView permissionImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (permissionImageView == null) {
        break missingId;
      }

      id = R.id.permissionName;
      TextView permissionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionName == null) {
        break missingId;
      }

      // Both children were checked for null above. The root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new LookUserPermissionBinding((LinearLayout) rootView, permissionImageView,
          permissionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
