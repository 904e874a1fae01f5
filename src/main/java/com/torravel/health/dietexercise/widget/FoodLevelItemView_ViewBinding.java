/*
 * Binds the three view fields of a FoodLevelItemView by id and clears them again in unbind, which
 * throws if it is called a second time.
 */
package com.torravel.health.dietexercise.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public class FoodLevelItemView_ViewBinding implements Unbinder {
    private FoodLevelItemView target;

    public FoodLevelItemView_ViewBinding(FoodLevelItemView target) {
        // The one-argument form uses the item view itself as the place to search for its children.
        this(target, target);
    }

    public FoodLevelItemView_ViewBinding(FoodLevelItemView target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing or the view has another type, and the message
        // names the field.
        target.ivCategory = Utils.findRequiredViewAsType(source, R.id.food_level_Iv, "field 'ivCategory'", CircleImageView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.food_level_info, "field 'tvInfo'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.food_level_arrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        FoodLevelItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivCategory = null;
        target.tvInfo = null;
        target.ivArrow = null;
    }
}
