/*
 * Binds the dialog_permission_item layout. bind finds a TextView and an ImageView by id under a
 * RelativeLayout root. The ids match DialogPermissionBinding, but here the root must be a
 * RelativeLayout, so bind throws ClassCastException on a LinearLayout root. A missing child throws
 * NullPointerException instead.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPermissionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView permissionTv;

  @NonNull
  public final ImageView selectIv;

  private DialogPermissionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView permissionTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.permissionTv = permissionTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root unplaced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root instead of parent, so the RelativeLayout cast in bind
    // applies to it.
    View root = inflater.inflate(R.layout.dialog_permission_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first. If both views are missing, only permissionTv is named.
      id = R.id.permissionTv;
      TextView permissionTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // Reached only when both children exist, and then casts the root to RelativeLayout.
      return new DialogPermissionItemBinding((RelativeLayout) rootView, permissionTv, selectIv);
    }
    // getResourceName converts the failed id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
