/*
 * Binds the two TextViews of a MaterialViewHolder by id when constructed and clears them on
 * unbind, in the ButterKnife Unbinder style.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class FoodNewFoodMaterialAdapter$MaterialViewHolder_ViewBinding implements Unbinder {
    private FoodNewFoodMaterialAdapter.MaterialViewHolder target;

    public FoodNewFoodMaterialAdapter$MaterialViewHolder_ViewBinding(FoodNewFoodMaterialAdapter.MaterialViewHolder materialViewHolder, View view) {
        this.target = materialViewHolder;
        // Each lookup is required and typed, so a missing id or a view of another type fails at
        // construction, with the quoted field name in the error.
        materialViewHolder.nameTv = Utils.findRequiredViewAsType(view, R.id.nameTv, "field 'nameTv'", TextView.class);
        materialViewHolder.rawMaterialWeightTv = Utils.findRequiredViewAsType(view, R.id.rawMaterialWeightTv, "field 'rawMaterialWeightTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FoodNewFoodMaterialAdapter.MaterialViewHolder materialViewHolder = this.target;
        if (materialViewHolder != null) {
            this.target = null;
            materialViewHolder.nameTv = null;
            materialViewHolder.rawMaterialWeightTv = null;
            return;
        }
        // Reached only on a second unbind, after target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
