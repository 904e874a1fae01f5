/*
 * Wraps the food_nutrition_item_more layout, whose LinearLayout root is exposed both through
 * getRoot and as the foodLinear field; no child views are looked up.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;

public final class FoodNutritionItemMoreBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout foodLinear;

  private FoodNutritionItemMoreBinding(LinearLayout rootView,
      LinearLayout foodLinear) {
    this.rootView = rootView;
    this.foodLinear = foodLinear;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FoodNutritionItemMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FoodNutritionItemMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_nutrition_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FoodNutritionItemMoreBinding bind(View rootView) {
    // bind searches no children, so this explicit check is where a null root is rejected. After
    // it, foodLinear is simply the root cast, and that cast throws ClassCastException for a root
    // that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout foodLinear = (LinearLayout) rootView;

    return new FoodNutritionItemMoreBinding((LinearLayout) rootView, foodLinear);
  }
}
