/*
 * Looks up the five views of the ingredients-and-method view by id and stores them in its fields.
 * Binding fails if any view is missing or has the wrong type. unbind nulls the fields again and
 * can run only once.
 */
package com.torravel.health.dietexercise.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class FoodMakeAndMaterialView_ViewBinding implements Unbinder {
    private FoodMakeAndMaterialView target;

    /**
     * Uses the view as both target and source, so the ids are looked up among its own children.
     */
    public FoodMakeAndMaterialView_ViewBinding(FoodMakeAndMaterialView target) {
        this(target, target);
    }

    public FoodMakeAndMaterialView_ViewBinding(FoodMakeAndMaterialView target, View source) {
        this.target = target;
        // Field names differ from the ids; for example, materialGridView comes from
        // R.id.materialLv and must be a RecyclerView.
        target.materialGridView = Utils.findRequiredViewAsType(source, R.id.materialLv, "field 'materialGridView'", RecyclerView.class);
        target.FoodmakeInfoTv = Utils.findRequiredViewAsType(source, R.id.make_food_info, "field 'FoodmakeInfoTv'", TextView.class);
        target.foodMake = Utils.findRequiredViewAsType(source, R.id.food_make, "field 'foodMake'", TextView.class);
        target.foodMaterial = Utils.findRequiredViewAsType(source, R.id.food_material, "field 'foodMaterial'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.food_make_title, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FoodMakeAndMaterialView target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind stop at the check above.
        this.target = null;
        target.materialGridView = null;
        target.FoodmakeInfoTv = null;
        target.foodMake = null;
        target.foodMaterial = null;
        target.titleTv = null;
    }
}
