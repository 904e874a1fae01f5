/*
 * Shows a fixed layout under a title bar that takes the theme colour. It reads no intent extras
 * and holds no state, so getCallIntent needs only a context.
 */
package com.torravel.health.dietexercise.view.activity;

import android.content.Context;
import android.content.Intent;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;

/**
 * 食物健康等级
 */

public class FoodHealthGradeActivity extends BaseActivity {


    @Override
    protected int getResId() {
        return R.layout.food_grade_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("食物健康等级");
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());

    }

    public static Intent getCallIntent(Context context) {
        return new Intent(context, FoodHealthGradeActivity.class);
    }


}
