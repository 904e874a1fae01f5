/*
 * Binds the five view fields of a FoodSecondQueryViewHolder to child views of a row and clears
 * them again. The constructor looks each view up by id and casts it to the field's type, and
 * unbind later nulls the same fields. The target reference is the only state, so unbind can run
 * once per binding and must follow the constructor.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public class FoodSecondQueryAdapter$FoodSecondQueryViewHolder_ViewBinding implements Unbinder {
  private FoodSecondQueryAdapter.FoodSecondQueryViewHolder target;

  public FoodSecondQueryAdapter$FoodSecondQueryViewHolder_ViewBinding(
      FoodSecondQueryAdapter.FoodSecondQueryViewHolder target, View source) {
    this.target = target;

    // A required lookup fails at once if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.foodGrade = Utils.findRequiredViewAsType(source, R.id.foodGrade, "field 'foodGrade'", ImageView.class);
    target.foodIv = Utils.findRequiredViewAsType(source, R.id.foodIv, "field 'foodIv'", CircleImageView.class);
    target.foodName = Utils.findRequiredViewAsType(source, R.id.foodName, "field 'foodName'", TextView.class);
    target.foodkcalG = Utils.findRequiredViewAsType(source, R.id.foodkcal_g, "field 'foodkcalG'", TextView.class);
    target.secondFramlayout = Utils.findRequiredViewAsType(source, R.id.secondFramlayout, "field 'secondFramlayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FoodSecondQueryAdapter.FoodSecondQueryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated unbind fails at the null
    // check above.
    this.target = null;

    target.foodGrade = null;
    target.foodIv = null;
    target.foodName = null;
    target.foodkcalG = null;
    target.secondFramlayout = null;
  }
}
