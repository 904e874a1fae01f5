/*
 * Binds the twenty_one_plan_per_day_detail layout, whose LinearLayout root must contain one
 * RecyclerView with id healthLv. inflate produces the root and bind looks the list up. If the list
 * is absent, bind throws a NullPointerException naming the id instead of returning a binding.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class TwentyOnePlanPerDayDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView healthLv;

  private TwentyOnePlanPerDayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView healthLv) {
    this.rootView = rootView;
    this.healthLv = healthLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwentyOnePlanPerDayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwentyOnePlanPerDayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. With false the call returns the inflated root,
    // which bind needs, and any attaching happens on the next line.
    View root = inflater.inflate(R.layout.twenty_one_plan_per_day_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwentyOnePlanPerDayDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.healthLv;
      RecyclerView healthLv = ViewBindings.findChildViewById(rootView, id);
      if (healthLv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here rather than the missing-view error.
      return new TwentyOnePlanPerDayDetailBinding((LinearLayout) rootView, healthLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
