/*
 * Builds its row in code: a 50 dp icon, a weighted column with the name and energy text, and a
 * collect label, all with 15 dp padding. initData fills the row from one FoodModel and keeps that
 * model for the click handler. The collected state lives in a single boolean, which the label
 * reflects.
 */
package com.torravel.health.dietexercise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravel.health.R;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.ui.UIUtils;

/**
 * Header of the record screen: the picture, name and energy of a food or sport, and a favourite
 * toggle. Tapping the toggle asks the listener to change the favourite; the star itself changes
 * only through setCollection, once the server agreed.
 */
public class FoodOrSportTitleView extends LinearLayout {

    /**
     * Receives the wanted state, the opposite of the current one, and the model it concerns.
     */
    public interface OnCollectionFoodListener {
        void onCollection(boolean collection, FoodModel foodModel);
    }

    private final ImageView iconIv;
    private final TextView nameTv;
    private final TextView infoTv;
    private final TextView collectTv;
    private FoodModel foodModel;
    /**
     * The last state passed to setCollection; a tap asks the listener for its opposite.
     */
    private boolean collection;
    private OnCollectionFoodListener onCollectionListener;

    public FoodOrSportTitleView(Context context) {
        // Delegates with null attrs, so an instance made in code has no XML attributes.
        this(context, null);
    }

    public FoodOrSportTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = UIUtils.dpToPx(15f);
        setPadding(padding, padding, padding, padding);

        iconIv = new ImageView(context);
        int size = UIUtils.dpToPx(50f);
        addView(iconIv, new LayoutParams(size, size));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        nameTv = new TextView(context);
        nameTv.setTextColor(0xFF333333);
        nameTv.setTextSize(17);
        infoTv = new TextView(context);
        infoTv.setTextColor(0xFF999999);
        texts.addView(nameTv);
        texts.addView(infoTv);
        // Width 0 with weight 1 gives the text column whatever width the icon and label leave, so
        // the label keeps its place beside a long name.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        collectTv = new TextView(context);
        collectTv.setTextColor(0xFF666666);
        addView(collectTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        collectTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap needs both a listener and a model, so before initData it is ignored. The
                // label text is not changed here.
                if (onCollectionListener != null && foodModel != null) {
                    onCollectionListener.onCollection(!collection, foodModel);
                }
            }
        });
    }

    public void initData(FoodModel foodModel) {
        this.foodModel = foodModel;
        nameTv.setText(foodModel.name);
        if (foodModel.isSport()) {
            // Sports show energy per 60 minutes, so perCalorie 300 reads 300kcal followed by the
            // per-60-minutes suffix.
            infoTv.setText(foodModel.perCalorie + "kcal/60分钟");
            iconIv.setImageResource(R.drawable.food_sport_nomral);
        } else {
            // Foods show energy per serving weight, so perCalorie 52 and perIntake 100 read
            // 52kcal/100 followed by the gram suffix.
            infoTv.setText(foodModel.perCalorie + "kcal/" + foodModel.perIntake + "克");
            // Dishes get the cooking icon and every other food gets the plain food icon.
            iconIv.setImageResource(foodModel.foodType == FoodQueryConstant.FOOD_TYPE_DISH ? R.drawable.food_cook_nomral : R.drawable.food_food_nomral);
        }
        if (StringUtils.isNotEmpty(foodModel.remoteImage)) {
            // The remote picture takes the icon's place; food_loading is passed to ImageUtils with
            // it.
            ImageUtils.displayImage(foodModel.remoteImage, iconIv, R.drawable.food_loading);
        }
        // Goes through setCollection so the field and the label text stay in step.
        setCollection(FoodQueryConstant.getCollect(foodModel));
        // Quick-add items of the user's own have no server id and cannot be collected.
        collectTv.setVisibility(foodModel.serverId == 0 ? GONE : VISIBLE);
    }

    /**
     * Sets both the state the next tap negates and the label text. It never calls the listener, so
     * it cannot loop back into onCollection.
     */
    public void setCollection(boolean collection) {
        this.collection = collection;
        collectTv.setText(collection ? "★ 已收藏" : "☆ 收藏");
    }

    public void setOnCollectionListener(OnCollectionFoodListener onCollectionListener) {
        this.onCollectionListener = onCollectionListener;
    }
}
