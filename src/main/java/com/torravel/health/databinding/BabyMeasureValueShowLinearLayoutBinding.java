/*
 * Holds typed references to the titleTv and valueTv text views of the
 * baby_measure_value_show_linear_layout layout and to its LinearLayout root. inflate builds the
 * layout and passes its root to bind, which finds the two text views and constructs the object
 * only when both exist.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class BabyMeasureValueShowLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  /**
   * This is the same object as rootView: bind fills it from the root itself, so getRoot and
   * valueFly return one view.
   */
  @NonNull
  public final LinearLayout valueFly;

  @NonNull
  public final TextView valueTv;

  private BabyMeasureValueShowLinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTv, @NonNull LinearLayout valueFly, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.valueFly = valueFly;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyMeasureValueShowLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyMeasureValueShowLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The attaching is done through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.baby_measure_value_show_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyMeasureValueShowLinearLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Taken from the root instead of being looked up, so it can never be missing. A root that is
      // not a LinearLayout throws ClassCastException here, before valueTv is searched.
      LinearLayout valueFly = (LinearLayout) rootView;

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new BabyMeasureValueShowLinearLayoutBinding((LinearLayout) rootView, titleTv, valueFly,
          valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
