/*
 * Binds the food_level_item layout, a FrameLayout root with an arrow ImageView, an info TextView
 * and a CircleImageView, to a holder of those three views. The single-argument inflate builds the
 * layout detached with a null parent. The three-argument inflate inflates against a given parent
 * and optionally adds the view to it. Both hand the result to bind, which either fills every field
 * or throws.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodLevelItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView foodLevelArrow;

  public final TextView foodLevelInfo;

  public final CircleImageView foodLevelIv;

  private FoodLevelItemBinding(FrameLayout rootView, ImageView foodLevelArrow,
      TextView foodLevelInfo, CircleImageView foodLevelIv) {
    this.rootView = rootView;
    this.foodLevelArrow = foodLevelArrow;
    this.foodLevelInfo = foodLevelInfo;
    this.foodLevelIv = foodLevelIv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FoodLevelItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FoodLevelItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the parent-derived layout params while adding
    // the view exactly once.
    View root = inflater.inflate(R.layout.food_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FoodLevelItemBinding bind(View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when break leaves the block, the resource
    // name resolved below is that of the first view that could not be found.
    missingId: {
      id = R.id.food_level_arrow;
      ImageView foodLevelArrow = ViewBindings.findChildViewById(rootView, id);
      if (foodLevelArrow == null) {
        break missingId;
      }

      id = R.id.food_level_info;
      TextView foodLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (foodLevelInfo == null) {
        break missingId;
      }

      id = R.id.food_level_Iv;
      CircleImageView foodLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (foodLevelIv == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. The cast still requires the root to
      // be a FrameLayout.
      return new FoodLevelItemBinding((FrameLayout) rootView, foodLevelArrow, foodLevelInfo,
          foodLevelIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
