/*
 * Binds calendar entries to FoodCalendarItemView rows that are built in code rather than inflated
 * from a layout. One shared theme color is applied to each row before its entry's data. The
 * adapter passes itself as each row's click listener, so clicks are handled by the SimpleAdapter
 * base.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.view.View;

import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.dietexercise.model.DietExerciseCalendarDataModel;
import com.torravel.health.dietexercise.widget.FoodCalendarItemView;

public class DietExerciseCalendarAdapter extends SimpleAdapter<DietExerciseCalendarDataModel, DietExerciseCalendarAdapter.DietExerciseCalendarViewHolder> {

    /**
     * Set through initThemeColor and pushed to every row in init. Rows bound before it is set get
     * 0.
     */
    private int themeColor;

    public void initThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    @Override
    protected int getResId() {
        return 0;
    }

    @Override
    protected DietExerciseCalendarViewHolder buildHolder(View view) {
        // getResId returns 0, so the row is created here from the passed view's context, and that
        // view is not used as the row.
        FoodCalendarItemView foodCalendarItemView = new FoodCalendarItemView(view.getContext());
        foodCalendarItemView.setOnClickListener(this);
        return new DietExerciseCalendarViewHolder(foodCalendarItemView);
    }

    @Override
    protected void init(DietExerciseCalendarViewHolder holder, DietExerciseCalendarDataModel dataModel) {

        // The theme color is reapplied on every bind, so a recycled row never keeps the color from
        // an earlier bind.
        holder.foodCalendarItemView.initThemeColor(themeColor);
        holder.foodCalendarItemView.initData(dataModel);

    }
    class DietExerciseCalendarViewHolder extends SimpleViewHolder {

        FoodCalendarItemView foodCalendarItemView;
        public DietExerciseCalendarViewHolder(View itemView) {
            super(itemView);
            // The cast holds because buildHolder always passes a FoodCalendarItemView.
            foodCalendarItemView= (FoodCalendarItemView) itemView;
        }
    }

}
