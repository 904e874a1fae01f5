/*
 * Draws a goal bar: a bar image, two boundary labels under it, the middle level name, and, when a
 * level is set, the current weight text with a pointer image. init copies the drawables, names,
 * boundaries and level from ReportItemData and calls invalidate. onDraw centres the layout
 * horizontally from the bar's intrinsic size. When no boundaries exist, onDraw builds two labels
 * from the current user's standard weight.
 */
package com.torravel.health.system.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;

public class SetGoalBarView extends View {
    /**
     * These defaults stay in use until init replaces them. Field initializers run after the View
     * constructor, so getContext() is available here.
     */
    BitmapDrawable barDrawable = (BitmapDrawable) getContext().getResources().getDrawable(R.drawable.set_goal_bar).mutate();
    BitmapDrawable pointerDrawable = (BitmapDrawable) getContext().getResources().getDrawable(R.drawable.bar_red).mutate();
    /**
     * onDraw reads only index 1, the middle name, so any replacement array needs at least two
     * entries.
     */
    String[] levelNames = new String[]{getContext().getString(R.string.scale_target_low), getContext().getString(R.string.scale_target_standard), getContext().getString(R.string.scale_target_hight)};
    String[] levelValues;
    /**
     * -1 means no level; onDraw then skips the pointer and the weight text.
     */
    int level = -1;
    String currentWeight;
    String unit;

    private Paint paint = new Paint();

    public SetGoalBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(UIUtils.spToPx(12f));
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public SetGoalBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetGoalBarView(Context context) {
        this(context, null, 0);
    }

    /**
     * Scales the weight and passes it to NumberUtils.getOnePrecision, e.g. 60 × 0.9 = 54.
     */
    public float getShowValue(float weight, float ratio) {
        return NumberUtils.getOnePrecision(weight * ratio);
    }

    public void init(ReportItemData reportItemData, String currentWeight, final String unit) {
        this.currentWeight = currentWeight;
        this.unit = unit;
        barDrawable = (BitmapDrawable) getResources().getDrawable(reportItemData.barResId).mutate();
        pointerDrawable = (BitmapDrawable) getResources().getDrawable(reportItemData.pointerResId).mutate();
        levelNames = reportItemData.levelNames;
        // Each label is the boundary value followed by the unit.
        levelValues = new String[reportItemData.boundaries.length];
        for (int i = 0; i < levelValues.length; i++) {
            String v;
            if (unit.equals(getContext().getString(R.string.system_weight_kg))) {
                v = reportItemData.boundaries[i] + unit;
            } else {
                v = reportItemData.boundaries[i] + unit;
            }
            levelValues[i] = v;
        }
        level = reportItemData.level;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Four pointer heights above the bar leave room for the weight text, whose baseline sits
        // at three pointer heights.
        int marginTop = pointerDrawable.getIntrinsicHeight() * 4;
        int left = (getWidth() - barDrawable.getIntrinsicWidth()) / 2;
        int width = barDrawable.getIntrinsicWidth();
        int heigth = barDrawable.getIntrinsicHeight();
        //画背景
        barDrawable.setBounds(left, marginTop, left + width, marginTop + heigth / 2);
        barDrawable.draw(canvas);

        // Splits the bar into five columns, e.g. width 500 gives 100.
        int tipWidth = width / 5;

        int x;
        Paint.FontMetrics fm = paint.getFontMetrics();
        //没有区间时按当前用户的标准体重计算
        if (levelValues == null || levelValues.length == 0) {
            levelValues = new String[2];
            UserModel curUser = CurUser.INSTANCE.getCurUser();
            float base;
            float ratio;
            if (curUser.gender == 0) {
                // Example for gender 0 with height 160: 160 × 1.37 − 110 = 109.2, × 0.45 gives
                // 49.14, so the labels are about 44.2 and 54.1. For the other branch, height 170
                // gives (170 − 80) × 0.7 = 63.
                base = curUser.height * 1.37f - 110.0f;
                ratio = 0.45f;
            } else {
                base = curUser.height - 80;
                ratio = 0.7f;
            }
            float standardWeight = base * ratio;
            // This overwrites any unit passed to init with the stored preference.
            unit = SpHelper.getInstance().getWeightUnit();
            if (unit.equals(getContext().getString(R.string.system_weight_kg))) {
                levelValues[0] = getShowValue(standardWeight, 0.9f) + unit;
                levelValues[1] = getShowValue(standardWeight, 1.1f) + unit;
            } else {
                //非公斤单位按两倍数值显示
                float doubledWeight = standardWeight * 2.0f;
                levelValues[0] = getShowValue(doubledWeight, 0.9f) + unit;
                levelValues[1] = getShowValue(doubledWeight, 1.1f) + unit;
            }
        }
        //画区间文字
        canvas.drawText(levelValues[0], x = left + tipWidth / 2 + tipWidth / 2, marginTop + heigth / 2 - fm.top, paint);
        canvas.drawText(levelValues[1], x + tipWidth * 3, marginTop + heigth / 2 - fm.top, paint);

        // Centred at left + 2.5 columns, e.g. left + 250.
        canvas.drawText(levelNames[1], left + tipWidth / 2 + 2 * tipWidth, marginTop + heigth / 2 - fm.top, paint);//等级文字

        if (level == -1) return;

        // Levels 0 and 7 pin the pointer half a column in from each end. The weight text moves
        // inward by one pointer width so it stays over the bar.
        if (level == 0) {
            x = left + tipWidth / 2;
            //画数字
            canvas.drawText(currentWeight, x + pointerDrawable.getIntrinsicWidth(), pointerDrawable.getIntrinsicHeight() * 3, paint);
        } else if (level == 7) {
            x = left + tipWidth / 2 + tipWidth * 4;
            canvas.drawText(currentWeight, x - pointerDrawable.getIntrinsicWidth(), pointerDrawable.getIntrinsicHeight() * 3, paint);
        } else {
            // Integer arithmetic, e.g. width 500 and level 3: 100 + 3 × 300 / 7 = 100 + 128 = 228.
            x = left + tipWidth + level * (width - 2 * tipWidth) / 7;
            //画数字
            canvas.drawText(currentWeight, x, pointerDrawable.getIntrinsicHeight() * 3, paint);
        }
        //画指针，居中
        pointerDrawable.setBounds(x - pointerDrawable.getIntrinsicWidth() / 2, marginTop - pointerDrawable.getIntrinsicHeight() / 2, x + pointerDrawable.getIntrinsicWidth() / 2, marginTop + heigth / 2 + pointerDrawable.getIntrinsicHeight() / 2);
        // Bounds are centred on x and reach half a pointer height above the bar and half a pointer
        // height below its drawn bottom.
        pointerDrawable.draw(canvas);
    }
}
