/*
 * Binds the name, input and unit views of a NutritionViewHolder by id when constructed and
 * releases them on unbind, following ButterKnife's Unbinder contract.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class FoodNewFoodNutritionAdapter$NutritionViewHolder_ViewBinding implements Unbinder {
    private FoodNewFoodNutritionAdapter.NutritionViewHolder target;

    public FoodNewFoodNutritionAdapter$NutritionViewHolder_ViewBinding(FoodNewFoodNutritionAdapter.NutritionViewHolder nutritionViewHolder, View view) {
        this.target = nutritionViewHolder;
        nutritionViewHolder.nameTv = Utils.findRequiredViewAsType(view, R.id.nameTv, "field 'nameTv'", TextView.class);
        // The input is looked up as an EditText, so a layout whose inputEt is a plain TextView
        // fails here at construction.
        nutritionViewHolder.inputEt = Utils.findRequiredViewAsType(view, R.id.inputEt, "field 'inputEt'", EditText.class);
        nutritionViewHolder.unitTv = Utils.findRequiredViewAsType(view, R.id.unitTv, "field 'unitTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FoodNewFoodNutritionAdapter.NutritionViewHolder nutritionViewHolder = this.target;
        if (nutritionViewHolder != null) {
            this.target = null;
            nutritionViewHolder.nameTv = null;
            nutritionViewHolder.inputEt = null;
            nutritionViewHolder.unitTv = null;
            return;
        }
        // A second unbind finds target already null and throws instead of clearing twice.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
