/*
 * Binds a screen whose root is a LinearLayout holding a FrameLayout container and a MainTabHost,
 * and gives typed access to both. inflate creates the layout, optionally adds it to a parent, and
 * passes the new root to bind, which looks up the two children and throws naming the first id it
 * cannot find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torravel.health.R;
import com.torravel.health.main.widget.MainTabHost;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainTianActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout fragmentContainer;

  public final MainTabHost mainTabHost;

  private MainTianActivityBinding(LinearLayout rootView, FrameLayout fragmentContainer,
      MainTabHost mainTabHost) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.mainTabHost = mainTabHost;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MainTianActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainTianActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so parent only supplies layout
    // parameters and the view is added by the next step.
    View root = inflater.inflate(R.layout.main_tian_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainTianActivityBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Same labelled-block scheme as the other binders: id holds the last id tried, which the code
    // after the block reports.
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

      // The root is cast only after both children are found; a root that is not a LinearLayout
      // fails with a ClassCastException rather than the missing-view message.
      return new MainTianActivityBinding((LinearLayout) rootView, fragmentContainer, mainTabHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
