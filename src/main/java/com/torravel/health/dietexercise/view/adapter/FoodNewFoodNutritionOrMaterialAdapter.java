/*
 * Shows either a nutrient list or a raw-material list, chosen by categoryType, with an
 * expand/collapse row after the data rows. The full lists are kept apart from the operation lists,
 * which hold either the whole list or its first five entries. Only the operation lists are read
 * when counting and binding rows. Tapping the toggle flips isExtend, swaps the operation list and
 * refreshes every row. categoryType and isExtend must be set before either list setter, since the
 * setters read both to choose the visible slice.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.model.FoodNutritionModel;
import com.torravel.health.other.ui.UIUtils;

import java.util.List;

public class FoodNewFoodNutritionOrMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int categoryType;
    private boolean isExtend;
    /**
     * Full lists as given by the caller; this adapter only reads them.
     */
    private List<FoodMaterialModel> materialModelList;
    private List<FoodNutritionModel> nutritionModels;
    /**
     * Visible slices: the full list itself when expanded, otherwise subList(0, 5), which is a view
     * backed by the full list rather than a copy.
     */
    private List<FoodMaterialModel> operationMaterialModels;
    private List<FoodNutritionModel> operationNutriModels;
    /**
     * View type 0 is a data row and 1 is the toggle row.
     */
    private final int ITEM_VIEW = 0;
    private final int EXTAND_CLOSE_VIEW = 1;
    /**
     * Any categoryType other than 0 is treated as material, since every branch tests only for
     * CATEGORY_NUTRITION.
     */
    private final int CATEGORY_NUTRITION = 0;
    private final int CATEGORY_MATERIAL = 1;

    /**
     * Runs after isExtend has been flipped: it relabels the tapped toggle, replaces the active
     * category's operation list and refreshes every row, which also rebinds the toggle through
     * onBindViewHolder.
     */
    private void setExtendOrClose(TextView textView) {
        if (this.isExtend) {
            textView.setText("收起");
            if (this.categoryType == CATEGORY_NUTRITION) {
                this.operationNutriModels = this.nutritionModels;
            } else {
                this.operationMaterialModels = this.materialModelList;
            }
        } else {
            textView.setText("展开");
            if (this.categoryType == CATEGORY_NUTRITION) {
                this.operationNutriModels = this.nutritionModels.subList(0, 5);
            } else {
                this.operationMaterialModels = this.materialModelList.subList(0, 5);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the type; it does not rebuild the operation lists, so it belongs before the list
     * setters.
     */
    public FoodNewFoodNutritionOrMaterialAdapter categoryType(int categoryType) {
        this.categoryType = categoryType;
        return this;
    }

    // The extra row is the expand/collapse toggle
    @Override
    public int getItemCount() {
        // Nutrition always adds a toggle row once its list is set. Material adds one only when
        // the full list has more than five entries: for example, 8 entries give 6 rows collapsed
        // and 9 expanded, while 5 or fewer entries give no toggle.
        if (this.categoryType == CATEGORY_NUTRITION) {
            if (this.operationNutriModels != null) {
                return this.operationNutriModels.size() + 1;
            }
            return 0;
        }
        if (this.operationMaterialModels != null) {
            return this.materialModelList.size() > 5 ? this.operationMaterialModels.size() + 1 : this.operationMaterialModels.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        // Positions at or past the visible slice are the toggle; collapsed with five entries
        // shown, position 5 is the toggle row.
        if (this.categoryType == CATEGORY_NUTRITION) {
            if (i >= this.operationNutriModels.size()) {
                return EXTAND_CLOSE_VIEW;
            }
            return ITEM_VIEW;
        } else if (i >= this.operationMaterialModels.size()) {
            return EXTAND_CLOSE_VIEW;
        } else {
            return ITEM_VIEW;
        }
    }

    /**
     * Chooses the visible slice from isExtend and categoryType. Collapsed material lists of five
     * or fewer entries are shown whole, so 3 entries stay 3 rows, while longer ones are cut to
     * their first five.
     */
    public void initOperationData() {
        if (this.isExtend) {
            if (this.categoryType == CATEGORY_NUTRITION) {
                this.operationNutriModels = this.nutritionModels;
                return;
            } else {
                this.operationMaterialModels = this.materialModelList;
                return;
            }
        }
        if (this.categoryType == CATEGORY_NUTRITION) {
            this.operationNutriModels = this.nutritionModels.subList(0, 5);
        } else if (this.materialModelList.size() > 5) {
            this.operationMaterialModels = this.materialModelList.subList(0, 5);
        } else {
            this.operationMaterialModels = this.materialModelList;
        }
    }

    /**
     * Stores the flag only; the slices follow it after the next list setter call.
     */
    public FoodNewFoodNutritionOrMaterialAdapter isExtend(boolean isExtend) {
        this.isExtend = isExtend;
        return this;
    }

    /**
     * Replaces the material list and recomputes its slice at once, so categoryType and isExtend
     * must already be set.
     */
    public FoodNewFoodNutritionOrMaterialAdapter materialModelList(List<FoodMaterialModel> list) {
        this.materialModelList = list;
        initOperationData();
        notifyDataSetChanged();
        return this;
    }

    /**
     * Same as the material setter, for the nutrient list.
     */
    public FoodNewFoodNutritionOrMaterialAdapter nutritionModels(List<FoodNutritionModel> list) {
        this.nutritionModels = list;
        initOperationData();
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Toggle rows are labelled here from the current isExtend state.
        if (viewHolder instanceof ExtendOrCloseViewHolder) {
            ((ExtendOrCloseViewHolder) viewHolder).textView.setText(this.isExtend ? "收起" : "展开");
            return;
        }
        if (viewHolder instanceof ItemViewHolder) {
            // Both categories fill the same two views; for nutrients the value goes into
            // rawMaterialWeightTv.
            if (this.categoryType == CATEGORY_NUTRITION) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                itemViewHolder.nameTv.setText(this.operationNutriModels.get(i).name);
                itemViewHolder.rawMaterialWeightTv.setText(this.operationNutriModels.get(i).value);
                return;
            }
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            itemViewHolder.nameTv.setText(this.operationMaterialModels.get(i).name);
            itemViewHolder.rawMaterialWeightTv.setText(this.operationMaterialModels.get(i).value);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type other than ITEM_VIEW gets a toggle row built in code as a bare TextView;
        // data rows reuse the raw material item layout for both categories.
        if (viewType == ITEM_VIEW) {
            return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.food_quick_raw_material_item, viewGroup, false));
        }
        return new ExtendOrCloseViewHolder(new TextView(viewGroup.getContext()));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.rawMaterialWeightTv)
        TextView rawMaterialWeightTv;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ExtendOrCloseViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ExtendOrCloseViewHolder(View view) {
            super(view);
            TextView textView = (TextView) view;
            this.textView = textView;
            // The toggle spans the full width at 40dp high.
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(40.0f)));
            // The 70dp end padding shifts the centered text toward the start.
            this.textView.setGravity(Gravity.CENTER);
            this.textView.setPaddingRelative(0, 0, UIUtils.dpToPx(70.0f), 0);
            this.textView.setTextSize(16.0f);
            this.textView.setTextColor(Color.rgb(15, 191, 239));
            this.textView.setText("展开");
            this.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flip first, since setExtendOrClose reads the new isExtend to pick the label
                    // and slice.
                    FoodNewFoodNutritionOrMaterialAdapter.this.isExtend = !FoodNewFoodNutritionOrMaterialAdapter.this.isExtend;
                    FoodNewFoodNutritionOrMaterialAdapter.this.setExtendOrClose(ExtendOrCloseViewHolder.this.textView);
                }
            });
        }
    }
}
