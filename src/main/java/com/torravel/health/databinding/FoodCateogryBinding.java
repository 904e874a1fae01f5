/*
 * Binds the food_cateogry layout, a FrameLayout root holding a CircleImageView, an ImageView and
 * three TextViews. inflate creates the view tree and bind looks each child up by ID, so callers
 * get all five as non-null public fields. A layout lacking any of them fails at bind time.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public final class FoodCateogryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding only holds this CircleImageView and sets nothing on it.
   */
  @NonNull
  public final CircleImageView foodCategoryIv;

  @NonNull
  public final ImageView foodGrade;

  @NonNull
  public final TextView foodKcalG;

  @NonNull
  public final TextView foodName;

  @NonNull
  public final TextView uploadTv;

  private FoodCateogryBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView foodCategoryIv, @NonNull ImageView foodGrade,
      @NonNull TextView foodKcalG, @NonNull TextView foodName, @NonNull TextView uploadTv) {
    this.rootView = rootView;
    this.foodCategoryIv = foodCategoryIv;
    this.foodGrade = foodGrade;
    this.foodKcalG = foodKcalG;
    this.foodName = foodName;
    this.uploadTv = uploadTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attaching, so the root carries no layout
   * params from a container.
   */
  @NonNull
  public static FoodCateogryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodCateogryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is inflated detached and added
    // below, which keeps root as the layout's own view for bind.
    View root = inflater.inflate(R.layout.food_cateogry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodCateogryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // The IDs mix naming styles, and the failure message uses the ID spelling, for example
      // food_kcal_g rather than foodKcalG.
      id = R.id.food_categoryIv;
      CircleImageView foodCategoryIv = ViewBindings.findChildViewById(rootView, id);
      if (foodCategoryIv == null) {
        break missingId;
      }

      id = R.id.food_grade;
      ImageView foodGrade = ViewBindings.findChildViewById(rootView, id);
      if (foodGrade == null) {
        break missingId;
      }

      id = R.id.food_kcal_g;
      TextView foodKcalG = ViewBindings.findChildViewById(rootView, id);
      if (foodKcalG == null) {
        break missingId;
      }

      id = R.id.food_Name;
      TextView foodName = ViewBindings.findChildViewById(rootView, id);
      if (foodName == null) {
        break missingId;
      }

      id = R.id.uploadTv;
      TextView uploadTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadTv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, else it throws ClassCastException.
      return new FoodCateogryBinding((FrameLayout) rootView, foodCategoryIv, foodGrade, foodKcalG,
          foodName, uploadTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
