/*
 * Fills each row of the second-level food list from a FoodModel: the name, a remote image or a
 * fallback drawable, a calorie-per-amount line and, for non-sport entries, a health-grade icon.
 * The overrides give the row layout, build the holder and bind one model into it. The holder's
 * fields are filled by ButterKnife.bind, which uses the matching ViewBinding class.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.widget.imageview.CircleImageView;

/**
 * 快速录 食物二级查询
 */
public class FoodSecondQueryAdapter extends SimpleAdapter<FoodModel,FoodSecondQueryAdapter.FoodSecondQueryViewHolder>{

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected FoodSecondQueryViewHolder buildHolder(View v) {
        // Every row built here sends its clicks to the adapter itself, so the adapter is the row's
        // click listener.
        v.setOnClickListener(this);
        return new FoodSecondQueryViewHolder(v);
    }

    @Override
    protected void init(FoodSecondQueryViewHolder holder, FoodModel model) {
        holder.foodName.setText(model.name);

        // A null or empty URL falls back to the food_no_pic drawable, so a reused row never keeps
        // the previous item's image.
        if (model.remoteImage!=null&&!model.remoteImage.equals("")){
            ImageUtils.displayImage(model.remoteImage,holder.foodIv);
        }else{
            holder.foodIv.setImageResource(R.drawable.food_no_pic);
        }

        String kcalString = "";
        String intakeUnit = "";
        // foodType 2 是运动，按分钟计量
        if(model.foodType != FoodQueryConstant.FOOD_TYPE_SPORT){
            // For perCalorie 120 and perIntake 100 this gives "120kcal/100g".
            kcalString = model.perCalorie+"kcal/"+model.perIntake+"g";
            holder.foodkcalG.setText(kcalString);

            holder.foodGrade.setImageResource(FoodQueryConstant.getFoodGradeResId(model.healthType));
            holder.foodGrade.setVisibility(View.VISIBLE);
        }else {
            intakeUnit="分钟";
            kcalString = model.perCalorie+"kcal/"+model.perIntake+intakeUnit;
            holder.foodkcalG.setText(kcalString);

            holder.foodGrade.setVisibility(View.GONE);
        }
        //为热量和克数设置文本颜色
        int color_666666 = Color.parseColor("#666666");
        holder.foodkcalG.setTextColor(color_666666);
        holder.foodName.setTextColor(color_666666);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(kcalString);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
        // The span covers only the digits of perCalorie. With 120 the length is 3, so "120" turns
        // red and "kcal/100g" stays grey #666666.
        spannableString.setSpan(foregroundColorSpan,0, (model.perCalorie+"").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.foodkcalG.setText(spannableString);
    }

    @Override
    protected int getResId() {
        return R.layout.food_secondary_item;
    }

    /**
     * Its field names and ids match the ones that the ViewBinding class assigns and clears.
     */
    class FoodSecondQueryViewHolder extends SimpleViewHolder{

        @BindView(R.id.foodIv)
        CircleImageView foodIv;
        @BindView(R.id.foodName)
        TextView foodName;
        @BindView(R.id.foodkcal_g)
        TextView foodkcalG;
        @BindView(R.id.foodGrade)
        ImageView foodGrade;
        @BindView(R.id.secondFramlayout)
        FrameLayout secondFramlayout;

        public FoodSecondQueryViewHolder(View itemView) {
            super(itemView);
            // The views are bound once, when the holder is created, so init can use them for every
            // model it binds.
            ButterKnife.bind(this, itemView);
        }
    }
}
