/*
 * Shows editable nutrient rows in a SimpleAdapter and writes each edit straight back into the
 * model list. buildHolder keeps a reference to the inherited models list. Every bound row installs
 * a TextWatcher that, on each change, stores the EditText's text into the model at the position
 * held in the row's tag. Edits therefore land in the same model objects the adapter was given.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.dietexercise.model.FoodNutritionModel;

import java.util.List;

public class FoodNewFoodNutritionAdapter extends SimpleAdapter<FoodNutritionModel, FoodNewFoodNutritionAdapter.NutritionViewHolder> {
    /**
     * Set from models in buildHolder, so it is null until the first holder is built; the watchers
     * only read it after that point.
     */
    List<FoodNutritionModel> foodNutritionModelList;

    @Override
    protected NutritionViewHolder buildHolder(View view) {
        NutritionViewHolder nutritionViewHolder = new NutritionViewHolder(view);
        this.foodNutritionModelList = this.models;
        return nutritionViewHolder;
    }

    @Override
    protected void init(NutritionViewHolder nutritionViewHolder, FoodNutritionModel foodNutritionModel) {
        nutritionViewHolder.initView(foodNutritionModel);
    }

    @Override
    protected int getResId() {
        return R.layout.food_input_nutrient_item;
    }

    class NutritionViewHolder extends SimpleAdapter.SimpleViewHolder {
        @BindView(R.id.inputEt)
        EditText inputEt;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.unitTv)
        TextView unitTv;
        View itemView;
        TextWatcher textWatcher;

        public NutritionViewHolder(View view) {
            super(view);
            this.itemView = view;
            ButterKnife.bind(this, view);
        }

        public void initView(FoodNutritionModel foodNutritionModel) {
            this.nameTv.setText(foodNutritionModel.name);
            this.unitTv.setText(foodNutritionModel.unit);
            // Dropping the previous watcher before setText keeps the new value from triggering a
            // write-back and stops a recycled view from collecting one watcher per bind.
            if (this.textWatcher != null) {
                this.inputEt.removeTextChangedListener(this.textWatcher);
            }
            this.inputEt.setText(foodNutritionModel.value);
            this.textWatcher = new TextWatcher() {
                // Writes the typed value back into the model at the position stored in the item's tag
                @Override
                public void afterTextChanged(Editable editable) {
                    // The row's tag must hold an Integer position into foodNutritionModelList for
                    // this write to reach the right model.
                    FoodNewFoodNutritionAdapter.this.foodNutritionModelList.get(((Integer) NutritionViewHolder.this.itemView.getTag()).intValue()).value = NutritionViewHolder.this.inputEt.getEditableText().toString();
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }
            };
            this.inputEt.addTextChangedListener(this.textWatcher);
        }
    }
}
