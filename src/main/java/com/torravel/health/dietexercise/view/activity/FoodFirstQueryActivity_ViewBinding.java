/*
 * Binds the header tabs, search box and list of a FoodFirstQueryActivity to its fields by id, and
 * the required lookups throw if a view is missing or has a different type. No listeners are
 * registered, so unbind only nulls the three fields. It may run once, and a second call throws
 * IllegalStateException.
 */
package com.torravel.health.dietexercise.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.headtab.HeadTabs;
import com.torravel.health.other.widget.searchview.SearchView;

public class FoodFirstQueryActivity_ViewBinding implements Unbinder {
  private FoodFirstQueryActivity target;

  public FoodFirstQueryActivity_ViewBinding(FoodFirstQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodFirstQueryActivity_ViewBinding(FoodFirstQueryActivity target, View source) {
    this.target = target;

    target.headTabs = Utils.findRequiredViewAsType(source, R.id.headTabs, "field 'headTabs'", HeadTabs.class);
    target.foodSearch = Utils.findRequiredViewAsType(source, R.id.foodSearch, "field 'foodSearch'", SearchView.class);
    target.foodLevelLv = Utils.findRequiredViewAsType(source, R.id.food_levelLv, "field 'foodLevelLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FoodFirstQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail the null check.
    this.target = null;

    target.headTabs = null;
    target.foodSearch = null;
    target.foodLevelLv = null;
  }
}
