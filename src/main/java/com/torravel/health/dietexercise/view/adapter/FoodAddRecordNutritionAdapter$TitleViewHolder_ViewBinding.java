/*
 * Connects FoodAddRecordNutritionAdapter.TitleViewHolder to the same three views the plain item
 * holder uses, since both holders inflate one row layout. unbind clears the fields and then the
 * holder reference.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class FoodAddRecordNutritionAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private FoodAddRecordNutritionAdapter.TitleViewHolder target;

  @UiThread
  public FoodAddRecordNutritionAdapter$TitleViewHolder_ViewBinding(
      FoodAddRecordNutritionAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has the wrong type.
    target.nutritionItemFly = Utils.findRequiredViewAsType(source, R.id.nutritionItemFly, "field 'nutritionItemFly'", FrameLayout.class);
    target.nutrtionNameTv = Utils.findRequiredViewAsType(source, R.id.nutrtionNameTv, "field 'nutrtionNameTv'", TextView.class);
    target.nutrtionKcal = Utils.findRequiredViewAsType(source, R.id.nutrtionKcal, "field 'nutrtionKcal'", TextView.class);
  }

  @Override
  public void unbind() {
    FoodAddRecordNutritionAdapter.TitleViewHolder target = this.target;
    // Calling unbind twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nutritionItemFly = null;
    target.nutrtionNameTv = null;
    target.nutrtionKcal = null;
  }
}
