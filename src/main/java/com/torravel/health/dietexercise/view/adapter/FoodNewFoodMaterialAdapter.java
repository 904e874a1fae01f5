/*
 * Lists a food's raw materials in a SimpleAdapter, inflating food_quick_raw_material_item for each
 * row and writing each model's name and value into its two TextViews. The holder's fields are
 * filled by ButterKnife.bind in its constructor, so they exist before init runs.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.dietexercise.model.FoodMaterialModel;

public class FoodNewFoodMaterialAdapter extends SimpleAdapter<FoodMaterialModel, FoodNewFoodMaterialAdapter.MaterialViewHolder> {
    @Override
    protected MaterialViewHolder buildHolder(View view) {
        // Clicks on the whole row go to the adapter, which implements View.OnClickListener.
        view.setOnClickListener(this);
        return new MaterialViewHolder(view);
    }

    @Override
    protected void init(MaterialViewHolder materialViewHolder, FoodMaterialModel foodMaterialModel) {
        materialViewHolder.nameTv.setText(foodMaterialModel.name);
        // value is set as text directly, so it is shown as stored, with no unit or formatting
        // added.
        materialViewHolder.rawMaterialWeightTv.setText(foodMaterialModel.value);
    }

    @Override
    protected int getResId() {
        return R.layout.food_quick_raw_material_item;
    }

    class MaterialViewHolder extends SimpleAdapter.SimpleViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.rawMaterialWeightTv)
        TextView rawMaterialWeightTv;

        public MaterialViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
