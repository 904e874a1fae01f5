/*
 * Connects FoodAddRecordNutritionAdapter.MoreViewHolder to its toggle container by id, and clears
 * that single field and the holder reference on unbind.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class FoodAddRecordNutritionAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private FoodAddRecordNutritionAdapter.MoreViewHolder target;

  @UiThread
  public FoodAddRecordNutritionAdapter$MoreViewHolder_ViewBinding(
      FoodAddRecordNutritionAdapter.MoreViewHolder target, View source) {
    this.target = target;

    // Throws, naming food_linear, if the row lacks this id or the view is not a LinearLayout.
    target.food_linear = Utils.findRequiredViewAsType(source, R.id.food_linear, "field 'food_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FoodAddRecordNutritionAdapter.MoreViewHolder target = this.target;
    // Calling unbind twice throws, because the first call dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.food_linear = null;
  }
}
