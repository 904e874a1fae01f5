/*
 * Wraps the include_title_bar layout, whose root is itself a TitleBar, so there are no child
 * lookups. bind checks for null and stores the root twice: once as rootView and once as the public
 * titleBar field.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torravel.health.R;
import com.torravel.health.other.widget.titlebar.TitleBar;

public final class IncludeTitleBarBinding implements ViewBinding {
  @NonNull
  private final TitleBar rootView;

  @NonNull
  public final TitleBar titleBar;

  private IncludeTitleBarBinding(@NonNull TitleBar rootView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBarBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at runtime. This check gives a named
    // NullPointerException up front instead of a failure at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TitleBar.
    TitleBar titleBar = (TitleBar) rootView;

    return new IncludeTitleBarBinding((TitleBar) rootView, titleBar);
  }
}
