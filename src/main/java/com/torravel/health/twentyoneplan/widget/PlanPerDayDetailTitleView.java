/*
 * Draws the 220dp header of a day's plan detail: a state badge, a red surplus warning when the
 * plan failed, and intake and burn progress rings side by side. initData derives the ring numbers
 * and labels from four calorie values and requests a redraw. onDraw places each ring by moving the
 * shared leftCx and picX fields before calling drawrRoundCricle, so the order of its steps
 * matters.
 */
package com.torravel.health.twentyoneplan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.measure.calc.CaloryCalc;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.twentyoneplan.constant.TwentyOnePlanConstant;

import java.text.DecimalFormat;

public class PlanPerDayDetailTitleView extends View {

    public static final int TOTAL = 7000;

    private float height = UIUtils.dpToPx(220);

    private Paint paint;

    //界面边框宽度
    private float padding = UIUtils.dpToPx(10);
    private float leftCx;
    private float leftCy;
    //圆半径
    private float radius;
    //圆环颜色
    private int roundColor = Color.LTGRAY;

    /**
     * Taken from the screen width in initStyle, not from the measured width, so the ring positions
     * assume the view spans the whole screen.
     */
    private float width;

    /**
     * intakesInfo holds the caption under each ring, and initData replaces it. consumesInfo holds
     * the two fixed labels at the bottom of each ring, and consumesValues holds the kcal amounts
     * that follow them.
     */
    private String[] intakesInfo = {"", ""};

    private String[] consumesInfo = {"已摄入:", "已消耗:"};

    private String[] intakeValues = {"", ""};

    private String[] consumesValues = {"", ""};

    private float intakesProgress;

    private float consumesProgress;
    private float picX;

    /**
     * Index 0 is the badge color, 1 the intake arc and 2 the burn arc.
     */
    private int[] colors;

    private int state;

    private String txt;

    private float[] kcals;

    private int bg = Color.parseColor("#FAFAFA");

    private int[] pic;

    public PlanPerDayDetailTitleView(Context context) {
        super(context);
        this.intakesProgress = 0;
        this.consumesProgress = 0;
        initStyle();
    }

    /**
     * 画圆弧(圆心,半径,开始角度,弧所对应的扫过的角度)
     */
    private void drawAnnular(Canvas canvas, float cricleX, float cricleY, int color, float radius, float start, float sweepAngle) {
        paint.setColor(color);
        final RectF oval = new RectF();
        oval.left = (cricleX - radius);
        oval.top = (cricleY - radius);
        oval.right = (cricleX + radius);
        oval.bottom = (cricleY + radius);
        // sweepAngle is a percentage of a full turn, so 25 becomes 90 degrees. The light gray base
        // ring passes 360, giving 3600 degrees, which drawArc draws as a whole circle.
        canvas.drawArc(oval, start, sweepAngle / 100 * 360, false, paint);
    }

    private void drawbg(Canvas canvas) {
        paint.setColor(bg);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, padding / 2, paint);
        canvas.drawRect(0, height - padding / 2, width, height, paint);
    }

    /**
     * 初始化一些值
     */
    private void initStyle() {
        paint = new Paint();
        paint.setAntiAlias(true);
        width = (float) getResources().getDisplayMetrics().widthPixels;
        radius = padding * 5;
        leftCy = height / 2 - padding;
        state = 0;
        colors = new int[3];


    }

    /**
     * 计划未完成时的提示文字
     */
    private void planFailure(Canvas canvas) {
        if (state == FoodQueryConstant.PLAN_FAILURE) {
            // getkcal combines the four values from initData; only its absolute value is used, so
            // a shortfall and a surplus read alike.
            float kcal = CaloryCalc.getkcal(kcals[0], kcals[1], kcals[2], kcals[3]);
            float absKcal = Math.abs(kcal);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.RED);
            paint.setTextSize((float) (padding * 1.3));
            DecimalFormat s = new DecimalFormat("0.000");
            //计划未完成,会长成多少
            txt = "多出的" + absKcal + "kcal,会长成" + s.format(getFat(absKcal)) + "kg的体重哦";
            canvas.drawText(txt, padding * 10, getTextHeight((float) (padding * 4.5) / 2, paint), paint);
        }

    }

    //一公斤脂肪7000kcal
    private double getFat(float kcal) {
        return kcal / TOTAL;
    }

    /**
     * ringIndex picks the ring: 0 is intake with the optional picture, 1 is burn. colors[ringIndex +
     * 1] is its arc colour.
     */
    public void drawrRoundCricle(Canvas canvas, int ringIndex, float progress) {
        //画圆环
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(padding / 2);
        //画圆环
        drawAnnular(canvas, leftCx, leftCy, roundColor, radius, -90, 360);
        // The full gray ring is drawn first and the colored arc on top of it, starting at -90
        // degrees so progress runs clockwise from the top.
        drawAnnular(canvas, leftCx, leftCy, colors[ringIndex + 1], radius, -90, progress);
        //画圆环中间数字
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(0);
        paint.setTextSize(padding * 3);
        float numberY = getTextHeight(height / 2 - padding, paint);
        // The paint still carries the arc color set in drawAnnular, so the number and Kcal are
        // drawn in the ring's color.
        canvas.drawText(intakeValues[ringIndex], leftCx, numberY, paint);
        //画kcal字符
        paint.setTextSize((float) (padding * 1.6));
        float kcalY = getTextHeight(height / 2 + padding * 2, paint);
        canvas.drawText("Kcal", leftCx, kcalY, paint);

        //画圆环底部数字
        paint.setTextSize((float) (padding * 1.8));
        paint.setTextAlign(Paint.Align.LEFT);

        //画吃的圆环底部数字
        if (ringIndex == 0) {
            float infoY = getTextHeight(height / 2 + radius + padding, paint);

            // pic comes from initData. When it has entries, the caption is followed by an
            // approximate count and a picture; otherwise only the caption is drawn.
            if (pic != null && pic.length > 0) {
                // Moves the caption two paddings further left to make room. Each piece then
                // advances picX by its measured width before the picture is placed.
                picX -= padding * 2;
                canvas.drawText(intakesInfo[ringIndex], picX, infoY, paint);
                Bitmap b = BitmapFactory.decodeResource(getResources(), pic[0]);
                picX += paint.measureText(intakesInfo[ringIndex]);
                String countText = "≈" + pic[1] + "×";
                canvas.drawText(countText, picX, infoY, paint);
                picX += paint.measureText(countText);
                canvas.drawBitmap(b, picX, height / 2 + radius + padding / 2 - b.getHeight() / 2, paint);
            } else {
                canvas.drawText(intakesInfo[ringIndex], picX, infoY, paint);
            }

        }
        //画燃烧的圆环底部数字
        else {
            float infoY = getTextHeight(height / 2 + radius + padding, paint);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(intakesInfo[ringIndex], leftCx, infoY, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setTextSize((float) (padding * 1.6));
        //燃烧
        float y = getTextHeight((float) (height / 2 + radius + padding * 3.5), paint);
        float x = (float) (leftCx - padding * 4.5);
        canvas.drawText(consumesInfo[ringIndex], x, y, paint);
        paint.setColor(Color.parseColor("#0898FF"));
        float valueX = x + paint.measureText(consumesInfo[ringIndex]);
        canvas.drawText(consumesValues[ringIndex], valueX, y, paint);

    }

    /**
     * 初始化传递参数的数值
     */
    public void initData(float[] values, int[] colors, int state, double[] progresses, String[] intakesInfo) {
        // values needs at least four entries. The ring numbers are the absolute truncated
        // differences values[0]-values[2] and values[1]-values[3]. With {1800, 500, 1500, 300}
        // they are 300 and 200, and the bottom values read 1500kcal and 300kcal.
        this.pic = TwentyOnePlanConstant.getResId(Math.abs((int) (values[0] - values[2])));
        this.kcals = values;
        this.intakeValues = new String[]{Math.abs((int) (values[0] - values[2])) + "", Math.abs((int) (values[1] - values[3])) + ""};
        this.consumesValues = new String[]{(int) kcals[2] + "kcal", (int) kcals[3] + "kcal"};
        this.colors = colors;
        this.state = state;
        this.intakesProgress = (float) progresses[0];
        this.consumesProgress = (float) progresses[1];
        this.intakesInfo = intakesInfo;
        postInvalidate();
    }


    public float getTextHeight(float f, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = (fm.bottom - fm.top);
        return f - fm.descent * 1.2f + textHeight / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // leftCx and picX are recomputed on every draw, because the burn ring moves leftCx and the
        // caption code moves picX.
        leftCx = width / 4;
        picX = leftCx - padding * 5;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        //画计划提示
        paint.setTextAlign(Paint.Align.LEFT);
        RectF rec = new RectF(padding, padding, padding * 9, (float) (padding * 3.5));
        canvas.drawRoundRect(rec, padding, padding, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize((float) (padding * 1.3));
        //画状态
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(stateInfo(state), padding * 5, getTextHeight((float) (padding * 4.5) / 2, paint), paint);
        planFailure(canvas);
        //画进食圆环
        drawrRoundCricle(canvas, 0, intakesProgress);
        //画燃烧圆环
        leftCx = width / 4 * 3 - padding;
        drawrRoundCricle(canvas, 1, consumesProgress);
        //画上下边框
        drawbg(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claims every touch that reaches the view, so the parent's own touch handling does not
        // receive it.
        return true;
    }


    /**
     * Maps the three listed state constants to their labels; any other value gets the in-progress
     * label.
     */
    public String stateInfo(int state) {
        switch (state) {
            case FoodQueryConstant.PLAN_FINISH: {
                return "计划已完成";
            }
            case FoodQueryConstant.PLAN_FAILURE: {
                return "计划未完成";
            }
            case FoodQueryConstant.PLAN_NO_OPERATE: {
                return "计划未执行";
            }
            default:
                return "计划进行中";
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = UIUtils.dpToPx(220);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }
}
