/*
 * Binds a layout whose root is a FrameLayout and exposes that root twice: getRoot returns the
 * private rootView_, and the public rootView field holds the same object. bind looks up no
 * children, so it fails only on a null or wrongly typed root.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;

public final class MaskActivityBinding implements ViewBinding {
  private final FrameLayout rootView_;

  public final FrameLayout rootView;

  private MaskActivityBinding(FrameLayout rootView_, FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView_;
  }

  public static MaskActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MaskActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mask_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MaskActivityBinding bind(View rootView) {
    // The only check here is for null, since no id lookup can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a FrameLayout; both fields then receive this
    // same reference.
    FrameLayout rootView1 = (FrameLayout) rootView;

    return new MaskActivityBinding((FrameLayout) rootView, rootView1);
  }
}
