/*
 * Binds main_activity, whose LinearLayout root contains a FrameLayout and a MainTabHost found by
 * id. The inflate overloads build the tree and delegate to bind, which returns a binding only if
 * both views are present and throws otherwise.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.main.widget.MainTabHost;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Typed as MainTabHost, so bind's cast fails with ClassCastException if the layout puts any
   * other view class under this id.
   */
  @NonNull
  public final MainTabHost mainTabHost;

  private MainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull MainTabHost mainTabHost) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.mainTabHost = mainTabHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The attaching is done by hand below so that bind
    // gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.mainTabHost;
      MainTabHost mainTabHost = (MainTabHost) ViewBindings.findChildViewById(rootView, id);
      if (mainTabHost == null) {
        break missingId;
      }

      return new MainActivityBinding((LinearLayout) rootView, fragmentContainer, mainTabHost);
    }
    // Reached only after a break, when id names the missing view. For example, it holds
    // R.id.mainTabHost when fragmentContainer was found but the tab host was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
