/*
 * Binds the nutrient list and add button of FoodNewFoodNutrientsActivity from a root view into the
 * activity's fields. Clicks on the add button are sent, debounced, to onAddNutrientsClick. unbind
 * clears the fields and the listener, and it may run only once.
 */
package com.torravel.health.dietexercise.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

public class FoodNewFoodNutrientsActivity_ViewBinding implements Unbinder {
  private FoodNewFoodNutrientsActivity target;

  /**
   * Kept after binding so unbind can detach the click listener from the add button.
   */
  private View view7f09004d;

  public FoodNewFoodNutrientsActivity_ViewBinding(FoodNewFoodNutrientsActivity target) {
    // Defaults the root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FoodNewFoodNutrientsActivity_ViewBinding(final FoodNewFoodNutrientsActivity target,
      View source) {
    this.target = target;

    View view;
    target.inputLv = Utils.findRequiredViewAsType(source, R.id.inputLv, "field 'inputLv'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onAddNutrientsClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", SolidBgBtnTextView.class);
    view7f09004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNutrientsClick();
      }
    });
  }

  @Override
  public void unbind() {
    FoodNewFoodNutrientsActivity target = this.target;
    // Guards against a second unbind; target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLv = null;
    target.addBtn = null;

    view7f09004d.setOnClickListener(null);
    view7f09004d = null;
  }
}
