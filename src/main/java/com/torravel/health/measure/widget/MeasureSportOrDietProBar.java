/*
 * Draws a rounded calorie progress bar with a marker icon centred on the fill's right edge, and
 * below it a right-aligned line reading label, whole-number value, then "kcal". Callers chain
 * setColor, setTotalCal and setType, then set or add to the current value. The two value methods
 * call invalidate, but the three setters do not, so their changes show only on the next redraw.
 * onDraw recomputes barWidth from getWidth on every pass and picks the icon and label from type.
 */
package com.torravel.health.measure.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.other.ui.UIUtils;

public class MeasureSportOrDietProBar extends View {

    private int lightColor;
    private int deepColor;

    /**
     * type defaults to 0, so the sport icon and label are drawn unless setType is called; any
     * value other than SPORT_TYPE draws the diet variant.
     */
    private final int SPORT_TYPE = 0;
    private final int DIET_TYPE = 1;
    // 进度条的类别，运动还是饮食
    private int type;

    // 进度条高度
    private int barHeight = UIUtils.dpToPx(20);
    // 上方距离
    private int topPadding = UIUtils.dpToPx(25);
    // 进度条圆角半径
    private int radius = UIUtils.dpToPx(10);
    // 当前进度内容
    private float calorieValue;
    // 总数
    private float totalCal;
    // 进度条的全长
    private int barWidth;

    public MeasureSportOrDietProBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 在当前进度上累加热量
     *
     * @param cc 增加的量
     */
    public MeasureSportOrDietProBar addCalorieValue(float cc) {
        // The sum is not clamped here; onDraw caps the fill once calorieValue reaches totalCal.
        calorieValue += cc;
        invalidate();
        return this;
    }

    /**
     * @param cc     当前量
     * @param totalC 总量
     */
    public MeasureSportOrDietProBar calorieValue(float cc, float totalC) {
        calorieValue = cc;
        totalCal = totalC;
        invalidate();
        return this;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint px = new Paint();
        px.setAntiAlias(true);
        px.setColor(lightColor);
        RectF rcProBar = new RectF();
        rcProBar.left = UIUtils.dpToPx(5);
        rcProBar.top = topPadding;
        // With a 5dp left inset, right sits 10dp in from the view's edge, so the bar spans the
        // width minus 15dp.
        rcProBar.right = getWidth() - rcProBar.left * 2;
        rcProBar.bottom = rcProBar.top + barHeight;
        barWidth = (int) (rcProBar.right - rcProBar.left);
        canvas.drawRoundRect(rcProBar, radius, radius, px);

        Bitmap bm = null;
        if (type == SPORT_TYPE) {
            bm = BitmapFactory.decodeResource(getResources(), R.drawable.measure_sport_sportbar);
        } else {
            bm = BitmapFactory.decodeResource(getResources(), R.drawable.measure_diet_dietbar);
        }
        float ccWidth = 0;
        // The fill width is chosen from three cases: full, small, or proportional. With totalCal
        // 1000, barWidth 300 and a 40px icon (half 20), the threshold is 20*1000/300, about 66.7.
        // A value of 50 gives 20+15=35, 500 gives min(150,280)=150, and 1000 or more gives 280.
        if (calorieValue >= totalCal) {
            ccWidth = barWidth - bm.getWidth() / 2;
        } else if (calorieValue <= bm.getWidth() / 2 * (totalCal / barWidth)) {
            ccWidth = bm.getWidth() / 2 + (calorieValue / totalCal * barWidth);
        } else {
            ccWidth = Math.min(calorieValue / totalCal * barWidth, barWidth - bm.getWidth() / 2);
        }
        RectF rcC = new RectF();
        rcC.left = rcProBar.left;
        rcC.top = rcProBar.top;
        rcC.bottom = rcProBar.bottom;
        rcC.right = rcC.left + ccWidth;

        px.setColor(deepColor);
        canvas.drawRoundRect(rcC, radius, radius, px);

        // The icon's centre sits on the fill edge and its top is 5dp above the bar.
        canvas.drawBitmap(bm, rcProBar.left + ccWidth - bm.getWidth() / 2, topPadding - UIUtils.dpToPx(5), px);

        float baseY = topPadding*2+barHeight;
        px.setTextAlign(Paint.Align.RIGHT);
        px.setColor(getResources().getColor(R.color.gray_999999));
        px.setTextSize(UIUtils.spToPx(15));
        // Each piece is right-aligned at an x that steps left by the measured widths already
        // drawn, so the label, number and unit end up side by side with no overlap.
        canvas.drawText("kcal", barWidth, baseY, px);
        float unitWidth = px.measureText("kcal");

        px.setColor(deepColor);
        px.setTextSize(UIUtils.spToPx(20));
        canvas.drawText((int)calorieValue + "  ", barWidth - unitWidth, baseY, px);
        float numWidth = px.measureText((int)calorieValue + "  ");

        px.setColor(getResources().getColor(R.color.gray_999999));
        px.setTextSize(UIUtils.spToPx(15));

        if (type == SPORT_TYPE) {
            canvas.drawText("消耗", barWidth - unitWidth -numWidth, baseY, px);
        } else {
            canvas.drawText("摄入", barWidth - unitWidth - numWidth, baseY, px);
        }
    }

    public MeasureSportOrDietProBar setColor(int lColor, int dColor) {
        lightColor = lColor;
        deepColor = dColor;
        return this;
    }

    public MeasureSportOrDietProBar setTotalCal(float totalCal) {
        this.totalCal = totalCal;
        return this;
    }

    public MeasureSportOrDietProBar setType(int type) {
        this.type = type;
        return this;
    }
}
