/*
 * Binds the set_theme_activity layout, a LinearLayout root holding one RecyclerView. inflate
 * inflates the layout and calls bind, which finds the RecyclerView by id and returns both in a new
 * instance. If the RecyclerView is absent, bind throws naming that id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetThemeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView setThemeRecView;

  private SetThemeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView setThemeRecView) {
    this.rootView = rootView;
    this.setThemeRecView = setThemeRecView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetThemeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetThemeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so the returned root is the inflated LinearLayout even
    // when it is added to parent.
    View root = inflater.inflate(R.layout.set_theme_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetThemeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, the message shows the resource name of set_theme_recView, not the
      // field name setThemeRecView.
      id = R.id.set_theme_recView;
      RecyclerView setThemeRecView = ViewBindings.findChildViewById(rootView, id);
      if (setThemeRecView == null) {
        break missingId;
      }

      return new SetThemeActivityBinding((LinearLayout) rootView, setThemeRecView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
