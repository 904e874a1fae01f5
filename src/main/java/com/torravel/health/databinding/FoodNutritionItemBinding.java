/*
 * Binds the food_nutrition_item layout, whose FrameLayout root is exposed twice, through getRoot
 * and as nutritionItemFly, together with two TextViews. The inflate overloads inflate the layout
 * and delegate to bind. bind looks up the two text views and throws on the first one that is
 * missing.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodNutritionItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout nutritionItemFly;

  public final TextView nutrtionKcal;

  public final TextView nutrtionNameTv;

  private FoodNutritionItemBinding(FrameLayout rootView,
      FrameLayout nutritionItemFly, TextView nutrtionKcal,
      TextView nutrtionNameTv) {
    this.rootView = rootView;
    this.nutritionItemFly = nutritionItemFly;
    this.nutrtionKcal = nutrtionKcal;
    this.nutrtionNameTv = nutrtionNameTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FoodNutritionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FoodNutritionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_nutrition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FoodNutritionItemBinding bind(View rootView) {
    // The root layout itself is also exposed as nutritionItemFly.
    FrameLayout nutritionItemFly = (FrameLayout) rootView;

    // The root was already cast to FrameLayout above, before any lookup. A root of another type
    // therefore fails with ClassCastException even if both text views exist.
    int id;
    // A break carries the current id to the shared error path. If nutrtionKcal is missing, the
    // message names R.id.nutrtionKcal and nutrtionNameTv is never searched.
    missingId: {
      id = R.id.nutrtionKcal;
      TextView nutrtionKcal = ViewBindings.findChildViewById(rootView, id);
      if (nutrtionKcal == null) {
        break missingId;
      }

      id = R.id.nutrtionNameTv;
      TextView nutrtionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nutrtionNameTv == null) {
        break missingId;
      }

      // rootView and nutritionItemFly refer to the same object, so changes made through either
      // field affect the same view.
      return new FoodNutritionItemBinding((FrameLayout) rootView, nutritionItemFly, nutrtionKcal,
          nutrtionNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
