/*
 * Draws a weight-goal progress track: a line image centered across the screen, a flag near its
 * right end, a figure at the current weight, and the start weight printed under the track. The
 * constructor fixes every pixel anchor from the screen width and the line image. initData picks
 * the lose or gain branch, which maps weights onto those anchors in three stages and chooses the
 * figure image, then invalidate triggers onDraw.
 */
package com.torravel.health.other.widget.goalview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.other.ui.UIUtils;

/**
 * 通过代码来画图
 */
public class GoalView extends View {
    private float goalsWeight = 0;//目标体重
    private float oriWeight = 0;//起始体重
    private float curWeight = 0;//当前体重
    private float firstValue, secondValue, threeValue;//标注的三个体重
    private float firstEnd, secondEnd;//画布上第一段，第二段的结束x坐标，第三段结束x坐标为flagx
    private float start_x;//画布起始x坐标
    private float linePeriod;//每两个刻度之间距离
    private float linePos_y;
    private float lineImage_x;//画布x坐标
    private float flagX;//旗子x坐标
    private float peopleX;//人x坐标
    private float orginX;//起始线x坐标
    private Bitmap lineBitmap;
    private Bitmap flagBitmap;
    private Bitmap normalBitmap;
    private Bitmap sprintBitmap;
    private Bitmap victoryBitmap;
    private Bitmap manBitmap;//当前人的图像
    private boolean drawFlag;//是否画旗子
    private Paint paint;


    public GoalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs once from the constructor, so the anchors follow the screen width rather than the
     * view's measured width; the line image is divided into seven equal periods.
     */
    private void init() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(Color.GRAY);//颜色
        linePos_y = UIUtils.dpToPx(80);

        lineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.goalsline);
        flagBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.redflag);
        normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.normalpeople);
        sprintBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sprintpeople);
        victoryBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.victorypeople);
        linePeriod = lineBitmap.getWidth() / 7;
        flagX = screenWidth - (screenWidth - lineBitmap.getWidth()) / 2 - linePeriod * 2 / 3 - UIUtils.dpToPx(2);
        lineImage_x = (screenWidth - lineBitmap.getWidth()) / 2;
        // Track layout: the first stage runs four periods from start_x to firstEnd, the second one
        // period to secondEnd, and the third one more period.
        start_x = lineImage_x + (linePeriod * 1f) / 3;
        firstEnd = start_x + linePeriod * 4;
        secondEnd = firstEnd + linePeriod;
    }

    /**
     * 加体重
     */
    private void initAddWeight() {
        // Gain branch, mirroring initLoseWeight: the stage marks sit 10, 5 and 1 below the goal,
        // so 5 units span four periods, then 4 units span one period, then the last unit spans one
        // period.
        firstValue = goalsWeight - 10;
        secondValue = firstValue + 5;
        threeValue = secondValue + 4;
        float first_goals = threeValue;
        // The field curWeight itself is overwritten, pinning low weights to the track start; the
        // start weight is clamped only in a local copy, so its printed label keeps the real value.
        if (curWeight < firstValue)
            curWeight = firstValue;
        float tmp_oriWeight = oriWeight;
        if (tmp_oriWeight < firstValue)
            tmp_oriWeight = firstValue;
        if (curWeight < secondValue) {//第一阶段
            manBitmap = normalBitmap;
            // -(firstValue - curWeight) is curWeight - firstValue, so the figure moves right as
            // weight rises; with goal 70 and current 63 this gives start_x + 4 periods × 3/5 =
            // start_x + 2.4 periods.
            peopleX = start_x + (linePeriod * 4) * (-(firstValue - curWeight) / 5);
        } else if (curWeight < threeValue) {//第二阶段
            manBitmap = sprintBitmap;
            peopleX = firstEnd + linePeriod * (-(secondValue - curWeight) / 4);
        } else if (curWeight < goalsWeight) {//第三阶段
            manBitmap = sprintBitmap;
            peopleX = secondEnd + linePeriod * (-(first_goals - curWeight));
        } else {
            // At or past the goal the victory figure stands on the flag and the flag is hidden.
            manBitmap = victoryBitmap;
            peopleX = flagX;
            drawFlag = false;
        }
        if (tmp_oriWeight < secondValue) {//第一阶段
            orginX = start_x + (linePeriod * 4) * (-(firstValue - tmp_oriWeight) / 5);
        } else if (tmp_oriWeight < threeValue) {//第二阶段
            orginX = firstEnd + linePeriod * (-(secondValue - tmp_oriWeight) / 4);
        } else if (tmp_oriWeight < goalsWeight) {//第三阶段
            orginX = secondEnd + linePeriod * (-(first_goals - tmp_oriWeight));
        } else {
            orginX = flagX;
        }
    }

    /**
     * 减体重
     */
    private void initLoseWeight() {
        // Lose branch: with goal 60 the marks are 70, 65 and 61; a current weight of 63 falls in
        // the second stage, giving firstEnd + linePeriod × (65 - 63) / 4 = firstEnd + 0.5 period.
        firstValue = goalsWeight + 10;
        secondValue = firstValue - 5;
        threeValue = secondValue - 4;
        float first_goals = threeValue;
        if (curWeight > firstValue)
            curWeight = firstValue;
        float tmp_oriWeight = oriWeight;
        if (tmp_oriWeight > firstValue)
            tmp_oriWeight = firstValue;
        if (curWeight > secondValue) {//第一阶段
            manBitmap = normalBitmap;
            peopleX = start_x + (linePeriod * 4) * ((firstValue - curWeight) / 5);
        } else if (curWeight > threeValue) {//第二阶段
            manBitmap = sprintBitmap;
            peopleX = firstEnd + linePeriod * ((secondValue - curWeight) / 4);
        } else if (curWeight > goalsWeight) {//第三阶段
            manBitmap = sprintBitmap;
            // The third stage moves one period per unit, so 60.5 with goal 60 lands at secondEnd +
            // 0.5 period.
            peopleX = secondEnd + linePeriod * (first_goals - curWeight);
        } else {
            manBitmap = victoryBitmap;
            peopleX = flagX;
            drawFlag = false;
        }
        if (tmp_oriWeight > secondValue) {//第一阶段
            orginX = start_x + (linePeriod * 4) * ((firstValue - tmp_oriWeight) / 5);
        } else if (tmp_oriWeight > threeValue) {//第二阶段
            orginX = firstEnd + linePeriod * ((secondValue - tmp_oriWeight) / 4);
        } else if (tmp_oriWeight > goalsWeight) {//第三阶段
            orginX = secondEnd + linePeriod * (first_goals - tmp_oriWeight);
        } else {
            orginX = flagX;
        }
    }


    /**
     * 初始化体重
     */
    public void initData(float oWeight, float cWeight, float gWeight) {
        oriWeight = oWeight;
        curWeight = cWeight;
        goalsWeight = gWeight;
        drawFlag = true;//默认显示旗子，当目标和当前体重达到一至时不显示
        if (gWeight < oWeight) {
            initLoseWeight();
        } else if (gWeight > oWeight) {
            initAddWeight();
        } else {
            // A goal equal to the start counts as reached, so the figure and the start marker both
            // sit on the flag.
            manBitmap = victoryBitmap;
            peopleX = flagX;
            orginX = flagX;
            drawFlag = false;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(UIUtils.spToPx(20));

        canvas.drawBitmap(lineBitmap, lineImage_x, linePos_y, paint);
        // A goal of zero or less draws only the line, which also skips manBitmap while it is still
        // null before initData.
        if (goalsWeight > 0) {
            if (drawFlag)
                canvas.drawBitmap(flagBitmap, flagX, linePos_y - flagBitmap.getHeight(), paint);

            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(UIUtils.spToPx(14));
            float originObjY = linePos_y + lineBitmap.getHeight()+ paint.getTextSize();
            // String concatenation prints the float form, so 70 shows as "70.0", centered under
            // the start marker.
            canvas.drawText("" + oriWeight, orginX, originObjY, paint);
            canvas.drawText("" + goalsWeight, flagX + UIUtils.dpToPx(22), linePos_y - UIUtils.dpToPx(2), paint);

            canvas.drawBitmap(manBitmap, peopleX - manBitmap.getWidth() / 2, linePos_y - manBitmap.getHeight(), paint);
        }
    }
}
