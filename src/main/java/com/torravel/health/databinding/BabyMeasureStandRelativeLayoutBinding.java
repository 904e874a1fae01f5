/*
 * Holds typed references to the children of the baby_measure_stand_relative_layout layout, under a
 * RelativeLayout root: two ImageViews, two BabyMeasureShowValueClass views and a title TextView.
 * inflate builds the layout and delegates to bind. bind finds the five children in order and
 * constructs the object only after all are found; the first missing child ends the search with an
 * exception naming it.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.measure.widget.BabyMeasureShowValueClass;

public final class BabyMeasureStandRelativeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView handleIv;

  @NonNull
  public final ImageView iconIv;

  /**
   * This field has the same class as rightValueClass; the two are told apart only by their ids.
   */
  @NonNull
  public final BabyMeasureShowValueClass leftValueClass;

  @NonNull
  public final BabyMeasureShowValueClass rightValueClass;

  @NonNull
  public final TextView titleTv;

  private BabyMeasureStandRelativeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView handleIv, @NonNull ImageView iconIv,
      @NonNull BabyMeasureShowValueClass leftValueClass,
      @NonNull BabyMeasureShowValueClass rightValueClass, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.handleIv = handleIv;
    this.iconIv = iconIv;
    this.leftValueClass = leftValueClass;
    this.rightValueClass = rightValueClass;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyMeasureStandRelativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyMeasureStandRelativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true the next step adds it, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.baby_measure_stand_relative_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyMeasureStandRelativeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // If leftValueClass is missing, handleIv and iconIv have been found and id is
    // R.id.leftValueClass when the block exits. In that case rightValueClass and titleTv are never
    // searched.
    missingId: {
      id = R.id.handleIv;
      ImageView handleIv = ViewBindings.findChildViewById(rootView, id);
      if (handleIv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.leftValueClass;
      // The result is assigned to the custom view type without a check, so a different view under
      // this id throws ClassCastException here.
      BabyMeasureShowValueClass leftValueClass = ViewBindings.findChildViewById(rootView, id);
      if (leftValueClass == null) {
        break missingId;
      }

      id = R.id.rightValueClass;
      BabyMeasureShowValueClass rightValueClass = ViewBindings.findChildViewById(rootView, id);
      if (rightValueClass == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new BabyMeasureStandRelativeLayoutBinding((RelativeLayout) rootView, handleIv, iconIv,
          leftValueClass, rightValueClass, titleTv);
    }
    // Reached only via a break; it builds the message from the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
