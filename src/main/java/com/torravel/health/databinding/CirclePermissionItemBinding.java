/*
 * Binds the circle_permission_item layout, whose root is a FrameLayout, to its two children, an
 * ImageView and a TextView. bind resolves both ids in turn and either returns a binding with both
 * set or throws an exception naming the missing one.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class CirclePermissionItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView selectViewIv;

  public final TextView voiceNameTv;

  private CirclePermissionItemBinding(FrameLayout rootView, ImageView selectViewIv,
      TextView voiceNameTv) {
    this.rootView = rootView;
    this.selectViewIv = selectViewIv;
    this.voiceNameTv = voiceNameTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CirclePermissionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CirclePermissionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so root is this layout's FrameLayout, not parent; the manual
    // addView below handles attaching.
    View root = inflater.inflate(R.layout.circle_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CirclePermissionItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.selectViewIv;
      ImageView selectViewIv = ViewBindings.findChildViewById(rootView, id);
      if (selectViewIv == null) {
        break missingId;
      }

      id = R.id.voiceNameTv;
      TextView voiceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceNameTv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; getRoot exposes it with that type.
      return new CirclePermissionItemBinding((FrameLayout) rootView, selectViewIv, voiceNameTv);
    }
    // Example: if selectViewIv is found and voiceNameTv is not, id holds R.id.voiceNameTv and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
