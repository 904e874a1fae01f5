/*
 * A list item that inflates food_level_item into itself and binds its arrow, its round category
 * image and its info text. initData fills the image and the name from a category model, and
 * initThemeColor paints the arrow's background.
 */
package com.torravel.health.dietexercise.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.widget.imageview.CircleImageView;

public class FoodLevelItemView extends FrameLayout {
    @BindView(R.id.food_level_arrow)
    ImageView ivArrow;
    @BindView(R.id.food_level_Iv)
    CircleImageView ivCategory;
    @BindView(R.id.food_level_info)
    TextView tvInfo;

    public FoodLevelItemView(Context context) {
        super(context);
        // The inflated layout is attached to this frame and ButterKnife binds the annotated fields
        // from it; the Unbinder it returns is not kept.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.food_level_item, this, true));
    }

    /**
     * remoteUrl must not be null. An empty URL picks a local icon by foodType: 0 for food, 1 for
     * cooking, and anything else for sport.
     */
    public void initData(FoodCategoryDataModel model, int foodType) {
        if (model.remoteUrl.equals("")) {
            if (foodType == FoodQueryConstant.FOOD_TYPE_FOOD) {
                this.ivCategory.setImageResource(R.drawable.food_food_nomral);
            } else if (foodType == FoodQueryConstant.FOOD_TYPE_DISH) {
                this.ivCategory.setImageResource(R.drawable.food_cook_nomral);
            } else {
                this.ivCategory.setImageResource(R.drawable.food_sport_nomral);
            }
        } else {
            // A non-empty URL is handed to ImageUtils together with the food_loading drawable, and
            // foodType plays no part in this case.
            ImageUtils.displayImage(model.remoteUrl, this.ivCategory, R.drawable.food_loading);
        }
        // The name is set whichever image branch ran.
        this.tvInfo.setText(model.name);
    }

    public void initThemeColor(int color) {
        this.ivArrow.setBackgroundColor(color);
    }
}
