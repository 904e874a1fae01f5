/*
 * Binds the user_waisthip_info layout, which exposes only its LinearLayout root and no child
 * views. inflate builds the tree and calls bind, which checks and wraps the root.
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

public final class UserWaisthipInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserWaisthipInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWaisthipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWaisthipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_waisthip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWaisthipInfoBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what stops a null root from becoming a
    // binding whose getRoot returns null; the cast alone would pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserWaisthipInfoBinding((LinearLayout) rootView);
  }
}
