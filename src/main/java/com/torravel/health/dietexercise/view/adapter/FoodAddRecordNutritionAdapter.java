/*
 * Shows a food's nutrition entries, collapsed to the first five or expanded to all of them, with a
 * trailing row that toggles between the two. nutritionModels stores the full list, derives the
 * five-entry prefix and picks operateModels from isExtend. Every count, view type and bind reads
 * operateModels. Entry 0 is drawn as a highlighted header row, the other entries as plain rows,
 * and the last adapter position is the toggle row.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.dietexercise.model.FoodNutritionModel;

import java.util.List;

public class FoodAddRecordNutritionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes. Only their difference matters.
     */
    private final int NUTRITION_TITLE = 0;
    private final int NUTRITION_ITEM = 1;
    private final int NUTRITION_MORE = 2;


    private List<FoodNutritionModel> nutritionModels;//得到所有nutrition
    /**
     * A subList view of nutritionModels when that list has more than five entries, so it reflects
     * the list's contents. Otherwise it is the same list.
     */
    private List<FoodNutritionModel> fiveNutritionModels;//得到只有的前五个nutition
    private List<FoodNutritionModel> operateModels;//根据isExtend所得的集合
    private int type;
    private boolean isExtend;// 是否展开




    /**
     * Only swaps the reference. Callers notify the adapter around this call.
     */
    private void setOperateModels() {
        if (isExtend) {
            operateModels = nutritionModels;
        } else {
            operateModels = fiveNutritionModels;
        }
    }

    /**
     * With a null list, the five-entry prefix keeps its previous value.
     */
    public void nutritionModels(List<FoodNutritionModel> list) {
        nutritionModels = list;
        if (nutritionModels != null) {
            if (nutritionModels.size() > 5) {
                fiveNutritionModels = nutritionModels.subList(0, 5);
            } else {
                fiveNutritionModels = nutritionModels;
            }
        }
        notifyDataSetChanged();
        setOperateModels();
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, positions 1 to size−1 are plain entries, and position size is
        // the toggle row. For example, collapsed with eight entries, operateModels holds five, the
        // rows are positions 0–5, and position 5 is the toggle.
        if (position == 0) {
            return NUTRITION_TITLE;
        } else if (position >= operateModels.size()) {
            return NUTRITION_MORE;
        } else {
            return NUTRITION_ITEM;
        }
    }

    @Override
    public int getItemCount() {

        // An empty list gives no rows at all, not even the header or toggle. Otherwise there is
        // one extra row for the toggle.
        if (operateModels.size() == 0) {
            return 0;
        } else {
            return operateModels.size() + 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header shows entry 0 of operateModels, so it displays a real nutrition entry, not
        // fixed text.
        if (holder instanceof FoodAddRecordNutritionAdapter.TitleViewHolder) {

            ((TitleViewHolder) holder).nutrtionNameTv.setText(operateModels.get(position).name);
            ((TitleViewHolder) holder).nutrtionKcal.setText(operateModels.get(position).value);

        }
        // Plain rows read operateModels at their own position, so entry 0 is not repeated.
        if (holder instanceof FoodAddRecordNutritionAdapter.ItemViewHolder) {
            ((ItemViewHolder) holder).nutrtionNameTv.setText(operateModels.get(position).name);
            ((ItemViewHolder) holder).nutrtionKcal.setText(operateModels.get(position).value);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == NUTRITION_TITLE) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_nutrition_item, parent, false);

            return new FoodAddRecordNutritionAdapter.TitleViewHolder(itemView);

        }
        if (viewType == NUTRITION_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_nutrition_item, parent, false);
            return new FoodAddRecordNutritionAdapter.ItemViewHolder(itemView);

        } else {
            // The toggle row uses its own layout, and MoreViewHolder wires its click.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_nutrition_item_more, parent, false);
            return new FoodAddRecordNutritionAdapter.MoreViewHolder(itemView);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.nutritionItemFly)
        FrameLayout nutritionItemFly;
        @BindView(R.id.nutrtionNameTv)
        TextView nutrtionNameTv;
        @BindView(R.id.nutrtionKcal)
        TextView nutrtionKcal;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // A translucent gray rectangle, #808080 at alpha 127 (about half opacity), marks the
            // header. White text is set on top.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.mutate();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            int color = Color.parseColor("#808080");
            int drawColor = Color.argb(127, Color.red(color), Color.green(color), Color.blue(color));
            gradientDrawable.setColor(drawColor);
            nutritionItemFly.setBackground(gradientDrawable);

            nutrtionNameTv.setTextColor(Color.WHITE);
            nutrtionKcal.setTextColor(Color.WHITE);
        }

    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nutritionItemFly)
        FrameLayout nutritionItemFly;
        @BindView(R.id.nutrtionNameTv)
        TextView nutrtionNameTv;
        @BindView(R.id.nutrtionKcal)
        TextView nutrtionKcal;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.food_linear)
        LinearLayout food_linear;

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Flips between the five-entry list and the full list, then redraws all rows. This
            // also moves the toggle row to the new last position.
            food_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isExtend = !isExtend;
                    setOperateModels();
                    notifyDataSetChanged();
                }
            });
        }

    }


}
