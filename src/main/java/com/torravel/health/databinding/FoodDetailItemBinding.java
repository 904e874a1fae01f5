/*
 * Binds the food_detail_item layout, a FrameLayout root with two TextViews and an inner
 * FrameLayout. inflate builds the tree and bind resolves the three children by ID into public
 * final fields, throwing with the first missing ID.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class FoodDetailItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView caloryTv;

  @NonNull
  public final FrameLayout foodItemFly;

  @NonNull
  public final TextView nameTv;

  /**
   * Private constructor: instances exist only after bind has found all three views.
   */
  private FoodDetailItemBinding(@NonNull FrameLayout rootView, @NonNull TextView caloryTv,
      @NonNull FrameLayout foodItemFly, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.caloryTv = caloryTv;
    this.foodItemFly = foodItemFly;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is inflated unattached
   * and added with addView.
   */
  @NonNull
  public static FoodDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: caloryTv, then foodItemFly, then
      // nameTv.
      id = R.id.caloryTv;
      TextView caloryTv = ViewBindings.findChildViewById(rootView, id);
      if (caloryTv == null) {
        break missingId;
      }

      id = R.id.foodItemFly;
      FrameLayout foodItemFly = ViewBindings.findChildViewById(rootView, id);
      if (foodItemFly == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FoodDetailItemBinding((FrameLayout) rootView, caloryTv, foodItemFly, nameTv);
    }
    // Example: caloryTv and foodItemFly are found and nameTv is absent, so id equals R.id.nameTv
    // and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
