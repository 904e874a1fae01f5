/*
 * Binds the rn_linear_layout layout, a LinearLayout root holding two FrameLayout children,
 * containerView and reactContainerView. inflate creates the tree and bind checks both ids before
 * building the object, throwing with the missing id's resource name when either is absent.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

/**
 * Can be obtained only through bind. Its two child fields are final and set once.
 */
public final class RnLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final FrameLayout reactContainerView;

  private RnLinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerView, @NonNull FrameLayout reactContainerView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.reactContainerView = reactContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RnLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added to it directly.
   */
  @NonNull
  public static RnLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rn_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks containerView first, so if both children are missing, the error names containerView.
   */
  @NonNull
  public static RnLinearLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerView;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.reactContainerView;
      FrameLayout reactContainerView = ViewBindings.findChildViewById(rootView, id);
      if (reactContainerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after both lookups have passed.
      return new RnLinearLayoutBinding((LinearLayout) rootView, containerView, reactContainerView);
    }
    // id still holds the value from the lookup that broke out of the block, so this resolves the
    // name of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
