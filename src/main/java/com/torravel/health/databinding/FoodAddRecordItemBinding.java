/*
 * Binds the food_add_record_item layout, a FrameLayout root with a CheckBox, three TextViews and
 * an inner FrameLayout. inflate builds the tree and bind finds each child by ID and passes them to
 * the private constructor. Callers then read the five views from public final fields.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class FoodAddRecordItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The CheckBox's checked state lives in the view itself; the binding copies none of it.
   */
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView foodCaloriesTv;

  /**
   * foodInfoLy is a FrameLayout nested below the FrameLayout root. The two are distinct views, and
   * only the inner one is found by ID.
   */
  @NonNull
  public final FrameLayout foodInfoLy;

  @NonNull
  public final TextView foodNameTv;

  @NonNull
  public final TextView upLoadStatusTv;

  private FoodAddRecordItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cb,
      @NonNull TextView foodCaloriesTv, @NonNull FrameLayout foodInfoLy, @NonNull TextView foodNameTv,
      @NonNull TextView upLoadStatusTv) {
    this.rootView = rootView;
    this.cb = cb;
    this.foodCaloriesTv = foodCaloriesTv;
    this.foodInfoLy = foodInfoLy;
    this.foodNameTv = foodNameTv;
    this.upLoadStatusTv = upLoadStatusTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not applied for lack of a container.
   */
  @NonNull
  public static FoodAddRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodAddRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets the layout's root. parent, when given, only shapes
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.food_add_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodAddRecordItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // The CheckBox is looked up first, so when several children are missing the message names
      // cb.
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.foodCaloriesTv;
      TextView foodCaloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (foodCaloriesTv == null) {
        break missingId;
      }

      id = R.id.foodInfoLy;
      FrameLayout foodInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (foodInfoLy == null) {
        break missingId;
      }

      id = R.id.foodNameTv;
      TextView foodNameTv = ViewBindings.findChildViewById(rootView, id);
      if (foodNameTv == null) {
        break missingId;
      }

      id = R.id.upLoadStatusTv;
      TextView upLoadStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (upLoadStatusTv == null) {
        break missingId;
      }

      // Needs a FrameLayout root; any other root type makes this cast throw ClassCastException.
      return new FoodAddRecordItemBinding((FrameLayout) rootView, cb, foodCaloriesTv, foodInfoLy,
          foodNameTv, upLoadStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
