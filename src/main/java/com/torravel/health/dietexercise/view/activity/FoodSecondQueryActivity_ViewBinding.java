/*
 * Ties FoodSecondQueryActivity's annotated fields to its layout. The one-argument constructor
 * searches the window's decor view. The two-argument one looks up foodSearch and foodLevelLv by
 * id, fails if a view is missing or of the wrong type, and resolves divideColor.
 */
package com.torravel.health.dietexercise.view.activity;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.searchview.SearchView;

public class FoodSecondQueryActivity_ViewBinding implements Unbinder {
  private FoodSecondQueryActivity target;

  public FoodSecondQueryActivity_ViewBinding(FoodSecondQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodSecondQueryActivity_ViewBinding(FoodSecondQueryActivity target, View source) {
    this.target = target;

    target.foodSearch = Utils.findRequiredViewAsType(source, R.id.foodSearch, "field 'foodSearch'", SearchView.class);
    target.foodLevelLv = Utils.findRequiredViewAsType(source, R.id.food_levelLv, "field 'foodLevelLv'", RecyclerView.class);

    Context context = source.getContext();
    // The color comes from the source view's context, so theme and configuration follow that view.
    target.divideColor = ContextCompat.getColor(context, R.color.list_divider_color);
  }

  @Override
  public void unbind() {
    FoodSecondQueryActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodSearch = null;
    target.foodLevelLv = null;
  }
}
