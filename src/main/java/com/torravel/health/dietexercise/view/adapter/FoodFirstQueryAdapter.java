/*
 * Shows food category rows in a SimpleAdapter list, each drawn by a FoodLevelItemView built in
 * code. The theme color is copied into each view once, when its holder is created, so
 * initThemeColor must run before holders are built. The category type is read at every bind, so
 * setType takes effect from the next bind.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.view.View;

import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.dietexercise.widget.FoodLevelItemView;

public class FoodFirstQueryAdapter extends SimpleAdapter<FoodCategoryDataModel, FoodFirstQueryAdapter.FoodFirstQueryViewHolder> {
    private int categoryType;
    private int themeColor;

    public int getType() {
        return this.categoryType;
    }

    public void initThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public void setType(int categoryType) {
        this.categoryType = categoryType;
    }

    @Override
    protected FoodFirstQueryViewHolder buildHolder(View view) {
        // Only the context of the passed view is used; the item view is created here and the
        // adapter itself handles its clicks.
        FoodLevelItemView foodLevelItemView = new FoodLevelItemView(view.getContext());
        foodLevelItemView.setOnClickListener(this);
        return new FoodFirstQueryViewHolder(foodLevelItemView);
    }

    @Override
    protected int getResId() {
        return 0;
    }

    @Override
    protected void init(FoodFirstQueryViewHolder foodFirstQueryViewHolder, FoodCategoryDataModel foodCategoryDataModel) {
        foodFirstQueryViewHolder.foodLevelItemView.initData(foodCategoryDataModel, this.categoryType);
    }

    class FoodFirstQueryViewHolder extends SimpleAdapter.SimpleViewHolder {
        FoodLevelItemView foodLevelItemView;

        public FoodFirstQueryViewHolder(View view) {
            super(view);
            FoodLevelItemView foodLevelItemView = (FoodLevelItemView) view;
            this.foodLevelItemView = foodLevelItemView;
            foodLevelItemView.initThemeColor(FoodFirstQueryAdapter.this.themeColor);
        }
    }
}
