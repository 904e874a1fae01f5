/*
 * Binds the plan_per_day_detail_data_item layout: a LinearLayout root holding three TextViews, a
 * FrameLayout and an ImageView. Callers inflate a new item or bind an existing root, then read the
 * five public final fields. bind looks the views up in the order infoTv, kcalTv, nameFly, stateIv,
 * titleNameTv and throws a NullPointerException naming the first that is absent.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlanPerDayDetailDataItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView kcalTv;

  @NonNull
  public final FrameLayout nameFly;

  @NonNull
  public final ImageView stateIv;

  @NonNull
  public final TextView titleNameTv;

  private PlanPerDayDetailDataItemBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTv,
      @NonNull TextView kcalTv, @NonNull FrameLayout nameFly, @NonNull ImageView stateIv,
      @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.infoTv = infoTv;
    this.kcalTv = kcalTv;
    this.nameFly = nameFly;
    this.stateIv = stateIv;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanPerDayDetailDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item gets no layout parameters from a list or container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanPerDayDetailDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation instead of being passed through, so the inflater
    // returns root rather than parent and bind sees the item's own root.
    View root = inflater.inflate(R.layout.plan_per_day_detail_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanPerDayDetailDataItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // For example, if kcalTv exists but nameFly does not, the block is left with id equal to
    // R.id.nameFly, and stateIv and titleNameTv are never looked up.
    missingId: {
      id = R.id.infoTv;
      TextView infoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.kcalTv;
      TextView kcalTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kcalTv == null) {
        break missingId;
      }

      id = R.id.nameFly;
      FrameLayout nameFly = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameFly == null) {
        break missingId;
      }

      id = R.id.stateIv;
      ImageView stateIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stateIv == null) {
        break missingId;
      }

      id = R.id.titleNameTv;
      TextView titleNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new PlanPerDayDetailDataItemBinding((LinearLayout) rootView, infoTv, kcalTv, nameFly,
          stateIv, titleNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
