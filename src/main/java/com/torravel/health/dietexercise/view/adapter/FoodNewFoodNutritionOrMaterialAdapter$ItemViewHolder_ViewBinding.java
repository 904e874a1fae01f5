/*
 * Binds the name and weight TextViews of the combined adapter's ItemViewHolder by id at
 * construction and nulls them on unbind.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class FoodNewFoodNutritionOrMaterialAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private FoodNewFoodNutritionOrMaterialAdapter.ItemViewHolder target;

    public FoodNewFoodNutritionOrMaterialAdapter$ItemViewHolder_ViewBinding(FoodNewFoodNutritionOrMaterialAdapter.ItemViewHolder itemViewHolder, View view) {
        this.target = itemViewHolder;
        // Each lookup is required and typed, so an inflated layout lacking nameTv or
        // rawMaterialWeightTv fails when the holder is created.
        itemViewHolder.nameTv = Utils.findRequiredViewAsType(view, R.id.nameTv, "field 'nameTv'", TextView.class);
        itemViewHolder.rawMaterialWeightTv = Utils.findRequiredViewAsType(view, R.id.rawMaterialWeightTv, "field 'rawMaterialWeightTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FoodNewFoodNutritionOrMaterialAdapter.ItemViewHolder itemViewHolder = this.target;
        if (itemViewHolder != null) {
            this.target = null;
            itemViewHolder.nameTv = null;
            itemViewHolder.rawMaterialWeightTv = null;
            return;
        }
        // A second unbind call reaches here because target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
