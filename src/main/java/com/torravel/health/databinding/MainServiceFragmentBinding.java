/*
 * Binds main_service_fragment, a LinearLayout root holding one RecyclerView. bind requires that
 * RecyclerView by id and exposes the root a second time as systemFly, so the only missing-view
 * error it can report concerns serviceRecyclerView.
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

public final class MainServiceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView serviceRecyclerView;

  /**
   * Same object as the root, because bind passes rootView for both. Hiding or padding systemFly
   * therefore affects the whole fragment view.
   */
  @NonNull
  public final LinearLayout systemFly;

  private MainServiceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView serviceRecyclerView, @NonNull LinearLayout systemFly) {
    this.rootView = rootView;
    this.serviceRecyclerView = serviceRecyclerView;
    this.systemFly = systemFly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind receives the layout root and not parent. A given
    // parent only lends its layout params.
    View root = inflater.inflate(R.layout.main_service_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainServiceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.serviceRecyclerView;
      RecyclerView serviceRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (serviceRecyclerView == null) {
        break missingId;
      }

      // No lookup or null check: the root is reused directly, and the cast throws
      // ClassCastException if it is not a LinearLayout.
      LinearLayout systemFly = (LinearLayout) rootView;

      return new MainServiceFragmentBinding((LinearLayout) rootView, serviceRecyclerView,
          systemFly);
    }
    // Only R.id.serviceRecyclerView can be held in id at this point, since that is the single
    // lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
