/*
 * Finds the name and weight inputs, the save button and the list of FoodNewFoodMaterialActivity
 * inside a root view and stores them in the activity's fields. Clicks on the save button go
 * through a debouncing listener to onSaveRawMaterialItemClick. unbind undoes all of this, nulling
 * the fields and detaching the listener.
 */
package com.torravel.health.dietexercise.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

public class FoodNewFoodMaterialActivity_ViewBinding implements Unbinder {
  private FoodNewFoodMaterialActivity target;

  /**
   * Holds the save button itself, so unbind can remove its click listener after the activity's
   * fields have already been nulled.
   */
  private View view7f09041a;

  public FoodNewFoodMaterialActivity_ViewBinding(FoodNewFoodMaterialActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public FoodNewFoodMaterialActivity_ViewBinding(final FoodNewFoodMaterialActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.rawMaterialNameEt, "field 'name'", EditText.class);
    target.kg = Utils.findRequiredViewAsType(source, R.id.rawWeightEt, "field 'kg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rawBtn, "field 'rawBtn' and method 'onSaveRawMaterialItemClick'");
    target.rawBtn = Utils.castView(view, R.id.rawBtn, "field 'rawBtn'", SolidBgBtnTextView.class);
    view7f09041a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveRawMaterialItemClick();
      }
    });
    target.rawLv = Utils.findRequiredViewAsType(source, R.id.rawLv, "field 'rawLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FoodNewFoodMaterialActivity target = this.target;
    // A second unbind call fails here, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.kg = null;
    target.rawBtn = null;
    target.rawLv = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
  }
}
