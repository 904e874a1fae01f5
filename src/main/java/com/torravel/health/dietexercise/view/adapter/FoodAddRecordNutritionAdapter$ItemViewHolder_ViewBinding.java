/*
 * Connects FoodAddRecordNutritionAdapter.ItemViewHolder to its row's container and two text views
 * by id, and clears them on unbind. After unbind the holder's three fields are null, and this
 * object no longer refers to the holder.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class FoodAddRecordNutritionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FoodAddRecordNutritionAdapter.ItemViewHolder target;

  @UiThread
  public FoodAddRecordNutritionAdapter$ItemViewHolder_ViewBinding(
      FoodAddRecordNutritionAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view has a
    // different type.
    target.nutritionItemFly = Utils.findRequiredViewAsType(source, R.id.nutritionItemFly, "field 'nutritionItemFly'", FrameLayout.class);
    target.nutrtionNameTv = Utils.findRequiredViewAsType(source, R.id.nutrtionNameTv, "field 'nutrtionNameTv'", TextView.class);
    target.nutrtionKcal = Utils.findRequiredViewAsType(source, R.id.nutrtionKcal, "field 'nutrtionKcal'", TextView.class);
  }

  @Override
  public void unbind() {
    FoodAddRecordNutritionAdapter.ItemViewHolder target = this.target;
    // Calling unbind twice throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nutritionItemFly = null;
    target.nutrtionNameTv = null;
    target.nutrtionKcal = null;
  }
}
