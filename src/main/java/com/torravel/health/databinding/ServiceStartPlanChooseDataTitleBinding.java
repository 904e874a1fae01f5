/*
 * Binds the service_start_plan_choose_data_title layout, which is a FrameLayout root with four
 * TextViews found by id. inflate builds the tree and hands it to bind. bind resolves titleTime,
 * titleWeight, titlefat and titlereport in that order. It returns a binding only when all four
 * exist; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ServiceStartPlanChooseDataTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTime;

  @NonNull
  public final TextView titleWeight;

  @NonNull
  public final TextView titlefat;

  @NonNull
  public final TextView titlereport;

  private ServiceStartPlanChooseDataTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleTime, @NonNull TextView titleWeight, @NonNull TextView titlefat,
      @NonNull TextView titlereport) {
    this.rootView = rootView;
    this.titleTime = titleTime;
    this.titleWeight = titleWeight;
    this.titlefat = titlefat;
    this.titlereport = titlereport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceStartPlanChooseDataTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStartPlanChooseDataTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_start_plan_choose_data_title, parent, false);
    // Setting attachToParent to true requires a non-null parent. Attaching happens here, not in
    // the inflater, so the layout root still reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStartPlanChooseDataTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view.
    // Example: with titleWeight absent, titleTime succeeds, the second check breaks, and the
    // message names titleWeight.
    missingId: {
      id = R.id.titleTime;
      TextView titleTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      id = R.id.titleWeight;
      TextView titleWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleWeight == null) {
        break missingId;
      }

      id = R.id.titlefat;
      TextView titlefat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlefat == null) {
        break missingId;
      }

      id = R.id.titlereport;
      TextView titlereport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlereport == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout, or it throws ClassCastException.
      return new ServiceStartPlanChooseDataTitleBinding((FrameLayout) rootView, titleTime,
          titleWeight, titlefat, titlereport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
