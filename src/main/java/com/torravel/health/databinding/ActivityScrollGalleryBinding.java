/*
 * Binds the activity_scroll_gallery layout, whose LinearLayout root is the only view this binding
 * exposes. bind therefore does no child lookups and only checks and casts the root it is given.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torravel.health.R;

public final class ActivityScrollGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityScrollGalleryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrollGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrollGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scroll_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrollGalleryBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null check is the only validation before the binding is
    // constructed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a LinearLayout, for example a
    // root taken from a different layout.
    return new ActivityScrollGalleryBinding((LinearLayout) rootView);
  }
}
