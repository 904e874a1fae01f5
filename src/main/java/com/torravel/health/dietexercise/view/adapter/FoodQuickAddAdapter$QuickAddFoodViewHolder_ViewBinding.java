/*
 * Binds the five views of a QuickAddFoodViewHolder by id when constructed and nulls every one on
 * unbind, so the holder no longer references them. The holder constructor relies on these fields
 * being set, since it recolors upLoadStatusTv right after ButterKnife.bind.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class FoodQuickAddAdapter$QuickAddFoodViewHolder_ViewBinding implements Unbinder {
    private FoodQuickAddAdapter.QuickAddFoodViewHolder target;

    public FoodQuickAddAdapter$QuickAddFoodViewHolder_ViewBinding(FoodQuickAddAdapter.QuickAddFoodViewHolder quickAddFoodViewHolder, View view) {
        this.target = quickAddFoodViewHolder;
        // All lookups are required and typed: foodInfoLy must be a FrameLayout and cb a CheckBox,
        // or construction fails and names the field in the error.
        quickAddFoodViewHolder.foodInfoLy = Utils.findRequiredViewAsType(view, R.id.foodInfoLy, "field 'foodInfoLy'", FrameLayout.class);
        quickAddFoodViewHolder.cb = Utils.findRequiredViewAsType(view, R.id.cb, "field 'cb'", CheckBox.class);
        quickAddFoodViewHolder.foodNameTv = Utils.findRequiredViewAsType(view, R.id.foodNameTv, "field 'foodNameTv'", TextView.class);
        quickAddFoodViewHolder.foodCaloriesTv = Utils.findRequiredViewAsType(view, R.id.foodCaloriesTv, "field 'foodCaloriesTv'", TextView.class);
        quickAddFoodViewHolder.upLoadStatusTv = Utils.findRequiredViewAsType(view, R.id.upLoadStatusTv, "field 'upLoadStatusTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FoodQuickAddAdapter.QuickAddFoodViewHolder quickAddFoodViewHolder = this.target;
        if (quickAddFoodViewHolder != null) {
            // Clearing target first marks the binding as used, so a repeated unbind skips this
            // branch and throws below.
            this.target = null;
            quickAddFoodViewHolder.foodInfoLy = null;
            quickAddFoodViewHolder.cb = null;
            quickAddFoodViewHolder.foodNameTv = null;
            quickAddFoodViewHolder.foodCaloriesTv = null;
            quickAddFoodViewHolder.upLoadStatusTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
