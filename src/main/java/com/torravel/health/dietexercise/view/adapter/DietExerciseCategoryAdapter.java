/*
 * Shows a fixed ten-row list in two sections: a title row at positions 0 and 7, six category rows
 * after the first title and two after the second. Category rows read itemModelList through a
 * position offset. A click reports the list index, not the adapter position, to the
 * ItemClickListener. The owner must set itemModelList, the listener and the theme color before
 * rows are bound or clicked, and the list needs at least eight entries.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.dietexercise.model.DietExerciseItemModel;
import com.torravel.health.dietexercise.widget.FoodCategoryItemView;
import com.torravel.health.other.ui.UIUtils;

import java.util.List;

public class DietExerciseCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public interface ItemClickListener {
        void onClickItem(int position);
    }

    /**
     * View-type codes compared in onCreateViewHolder. They only need to differ from each other.
     */
    private int TITLE_VIEW = 0;
    private int ITEM_VIEW = 1;

    private List<DietExerciseItemModel> itemModelList;

    private ItemClickListener listener;

    private int themeColor;
    private int type;

    // Positions 0 and 7 hold the diet and exercise section titles
    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == 7) {
            return TITLE_VIEW;
        } else {
            return ITEM_VIEW;
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on itemModelList's size: positions 1–6 read
        // entries 0–5, and positions 8–9 read entries 6–7.
        return 10;
    }

    /**
     * Replaces the list reference and redraws all ten rows.
     */
    public void itemModelList(List<DietExerciseItemModel> list) {
        itemModelList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            // Position 0 gets the first section title. Position 7 is the only other title
            // position, so it gets the second.
            if (position == 0) {
                ((TitleViewHolder) holder).textView.setText("饮食摄入热量");
            } else {
                ((TitleViewHolder) holder).textView.setText("运动消耗热量");
            }
        } else {
            ((CategoryItemViewHolder) holder).foodCategoryItemView.initThemeColor(themeColor);
            // Subtract one title row before position 7 and two after it. For example, position 3
            // reads entry 2 and position 9 reads entry 7.
            if (position < 7) {
                ((CategoryItemViewHolder) holder).foodCategoryItemView.initData(itemModelList.get(position - 1));
            } else {
                ((CategoryItemViewHolder) holder).foodCategoryItemView.initData(itemModelList.get(position - 2));
            }

            ((CategoryItemViewHolder) holder).foodCategoryItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same offset as the bind, so the callback gets the index of the
                    // entry the row shows. The listener must already be set.
                    if (position < 7) {
                        listener.onClickItem(position - 1);
                    } else {
                        listener.onClickItem(position - 2);
                    }
                }
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Title rows are plain TextViews styled in TitleViewHolder. All other positions get a
        // FoodCategoryItemView.
        if (viewType == TITLE_VIEW) {
            TextView textView = new TextView(parent.getContext());
            return new TitleViewHolder(textView);
        } else {
            FoodCategoryItemView foodCategoryItemView = new FoodCategoryItemView(parent.getContext());
            return new CategoryItemViewHolder(foodCategoryItemView);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void themeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            // The title row is full width and a fixed 34dp high.
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            UIUtils.dpToPx(34));
            textView.setLayoutParams(layoutParams);
            textView.setBackgroundColor(itemView.getResources().getColor(R.color.color_gray_e6e6e6));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // Only the start side is padded, by 20dp, so the text lines up under item content.
            textView.setPaddingRelative(UIUtils.dpToPx(20), 0, 0, 0);

            textView.setTextColor(itemView.getResources().getColor(R.color.color_gray_666666));
        }
    }

    class CategoryItemViewHolder extends RecyclerView.ViewHolder {

        FoodCategoryItemView foodCategoryItemView;

        public CategoryItemViewHolder(@NonNull FoodCategoryItemView itemView) {
            super(itemView);
            this.foodCategoryItemView = itemView;
        }
    }
}
