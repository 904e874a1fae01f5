/*
 * Binds the food_secondary_item layout, whose LinearLayout root holds an ImageView, a
 * CircleImageView, two TextViews and a FrameLayout, to typed public fields. inflate creates the
 * view tree and hands its root to bind. bind looks up the five children by id, in ASCII order of
 * the ids, and calls the private constructor only when all are present. A missing child ends in a
 * NullPointerException that names its resource id, so callers never get a binding with a null
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public final class FoodSecondaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView foodGrade;

  @NonNull
  public final CircleImageView foodIv;

  @NonNull
  public final TextView foodName;

  /**
   * Holds the TextView whose id is foodkcal_g; the underscore is dropped and the next letter
   * capitalised in the field name.
   */
  @NonNull
  public final TextView foodkcalG;

  @NonNull
  public final FrameLayout secondFramlayout;

  /**
   * Private; bind is the only caller, and it passes the views in the same order as these
   * parameters.
   */
  private FoodSecondaryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView foodGrade,
      @NonNull CircleImageView foodIv, @NonNull TextView foodName, @NonNull TextView foodkcalG,
      @NonNull FrameLayout secondFramlayout) {
    this.rootView = rootView;
    this.foodGrade = foodGrade;
    this.foodIv = foodIv;
    this.foodName = foodName;
    this.foodkcalG = foodkcalG;
    this.secondFramlayout = secondFramlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodSecondaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are ignored and the caller must attach the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodSecondaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own root for bind; a true attachToParent
    // requires a non-null parent, since parent.addView is then called.
    View root = inflater.inflate(R.layout.food_secondary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodSecondaryItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that failed.
    missingId: {
      id = R.id.foodGrade;
      ImageView foodGrade = ViewBindings.findChildViewById(rootView, id);
      if (foodGrade == null) {
        break missingId;
      }

      id = R.id.foodIv;
      CircleImageView foodIv = ViewBindings.findChildViewById(rootView, id);
      if (foodIv == null) {
        break missingId;
      }

      id = R.id.foodName;
      TextView foodName = ViewBindings.findChildViewById(rootView, id);
      if (foodName == null) {
        break missingId;
      }

      id = R.id.foodkcal_g;
      TextView foodkcalG = ViewBindings.findChildViewById(rootView, id);
      if (foodkcalG == null) {
        break missingId;
      }

      id = R.id.secondFramlayout;
      FrameLayout secondFramlayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFramlayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FoodSecondaryItemBinding((LinearLayout) rootView, foodGrade, foodIv, foodName,
          foodkcalG, secondFramlayout);
    }
    // Example: foodGrade and foodIv found but foodName absent leaves id at R.id.foodName, so
    // foodkcal_g and secondFramlayout are never searched and the message names foodName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
