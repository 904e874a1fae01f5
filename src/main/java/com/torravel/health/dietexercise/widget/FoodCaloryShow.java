/*
 * Shows a day's calorie balance as a horizontal gauge. initData works out the remaining calories
 * from base, intake and consumption, then picks a colour and a status label from that value and
 * redraws. onDraw draws the label in a coloured pill and a bar filled in proportion to the
 * remainder. Above the fill's end it draws a bubble holding the number in kcal, and it marks the
 * bar's left, middle and right with state dots. initData must run before the first draw, because
 * the label text is only set there.
 */
package com.torravel.health.dietexercise.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.other.ui.UIUtils;

public class FoodCaloryShow extends View {
    int baseCalory;
    int consumeCalory;
    int intakeCalory;
    int progressColor;
    /**
     * These colours are read from resources as the view is constructed; the superclass constructor
     * has already run by then, so getResources is available.
     */
    int redColor = getResources().getColor(R.color.food_calory_show_red);
    int yellowColor = getResources().getColor(R.color.food_calory_show_yellow);
    int greenColor = getResources().getColor(R.color.food_calory_show_green);
    int progressBgColor = getResources().getColor(R.color.food_calory_show_progress_bg);
    /**
     * Base minus intake plus consumed; a negative value means more was eaten than the base allows.
     */
    int restCalory;
    float start_x;
    String topString;

    public FoodCaloryShow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws concentric circles: a 12 dp halo at half alpha, only for the dot matching the current
     * state, then a 10 dp dot in the colour, an 8 dp white disc and a 6 dp centre in the colour,
     * which gives a ring around a filled middle.
     */
    private void drawRoundDot(Canvas canvas, Paint paint, float cx, float cy, int color) {
        float radiusOut = UIUtils.dpToPx(12);
        paint.setColor(color);
        // the dot of the current state gets a translucent halo
        if (this.progressColor == color) {
            paint.setAlpha(127);
            canvas.drawCircle(cx, cy, radiusOut, paint);
            paint.setAlpha(255);
        }
        float radius = radiusOut - UIUtils.dpToPx(2);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        float whiteRadius = radius - UIUtils.dpToPx(2);
        canvas.drawCircle(cx, cy, whiteRadius, paint);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, whiteRadius - UIUtils.dpToPx(2), paint);
    }

    public int getProgressColor() {
        return this.progressColor;
    }

    public void initData(int baseCalory, int intakeCalory, int consumeCalory) {
        this.baseCalory = baseCalory;
        this.intakeCalory = intakeCalory;
        this.consumeCalory = consumeCalory;
        // For example, base 2000, intake 1800 and consumed 200 give 2000 - 1800 + 200 = 400, which
        // falls in the 0 to 500 band and selects yellow.
        this.restCalory = (baseCalory - intakeCalory) + consumeCalory;
        this.start_x = UIUtils.dpToPx(10);
        int rest = this.restCalory;
        // Above 500 is green, 0 to 500 inclusive is yellow and below 0 is red; the green case uses
        // the string named too_little.
        if (rest > 500) {
            this.progressColor = this.greenColor;
            this.topString = getResources().getString(R.string.food_calory_show_too_little);
        } else if (rest >= 0) {
            this.progressColor = this.yellowColor;
            this.topString = getResources().getString(R.string.food_calory_show_balance);
        } else {
            this.progressColor = this.redColor;
            this.topString = getResources().getString(R.string.food_calory_show_too_much);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(UIUtils.spToPx(14));
        float pad = UIUtils.dpToPx(19);
        // The pill is the label width plus 19 dp wide and 19 dp tall, with a corner radius of half
        // its height, so its ends are semicircles.
        float width = paint.measureText(this.topString) + pad;
        float height = pad;
        RectF rectF = new RectF();
        rectF.left = this.start_x;
        rectF.top = UIUtils.dpToPx(3);
        rectF.right = rectF.left + width;
        rectF.bottom = rectF.top + height;
        paint.setColor(this.progressColor);
        canvas.drawRoundRect(rectF, height / 2.0f, height / 2.0f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // Adding the text size divided by 3.5 to the pill's middle lowers the centred baseline, so
        // the glyphs sit roughly in the vertical middle.
        canvas.drawText(this.topString, (rectF.left + rectF.right) / 2.0f, ((rectF.top + rectF.bottom) / 2.0f) + (paint.getTextSize() / 3.5f), paint);
        float radius = UIUtils.dpToPx(12);
        float topY = UIUtils.dpToPx(70);
        float leftX = UIUtils.dpToPx(50);
        // The bar leaves 50 dp on each side, where the end dots are drawn.
        float allWidth = getWidth() - (2.0f * leftX);
        paint.setColor(this.progressBgColor);
        canvas.drawRect(leftX, topY, leftX + allWidth, topY + radius, paint);
        // the bar spans rest calories from -base to +base
        int calory = this.baseCalory;
        // With restCalory 400 and base 2000 the fill is (400 + 2000) / 4000 = 0.6 of the bar. The
        // clamp below holds values beyond plus or minus base at the bar's ends.
        float progressWidth = ((this.restCalory + calory) / (calory * 2.0f)) * allWidth;
        if (progressWidth < 0.0f) {
            progressWidth = 0.0f;
        } else if (progressWidth > allWidth) {
            progressWidth = allWidth;
        }
        float pointX = leftX + progressWidth;
        paint.setColor(this.progressColor);
        canvas.drawRect(leftX, topY, pointX, topY + radius, paint);
        int num = this.restCalory;
        float padding = UIUtils.dpToPx(4);
        paint.setTextSize(UIUtils.spToPx(15));
        float numWidth = paint.measureText(num + "");
        // The bubble's height is the 15 sp number text plus 4 dp above and below. Its width fits
        // the number, the 12 sp kcal unit and 4 dp of padding on each side, and it is centred on
        // the fill's end.
        float baseIntervalHeight = paint.getTextSize() + (padding * 2.0f);
        paint.setTextSize(UIUtils.spToPx(12));
        float calUnitWidth = paint.measureText("kcal");
        float triangleHeight = padding * 2.0f;
        float intervalWidth = calUnitWidth + numWidth + (padding * 2.0f);
        float bubbleTop = UIUtils.dpToPx(30);
        RectF bubbleRect = new RectF();
        bubbleRect.top = bubbleTop;
        bubbleRect.bottom = bubbleRect.top + baseIntervalHeight;
        bubbleRect.left = pointX - (intervalWidth / 2.0f);
        bubbleRect.right = bubbleRect.left + intervalWidth;
        float r = baseIntervalHeight / 4.0f;
        canvas.drawRoundRect(bubbleRect, r, r, paint);
        float bubbleCenterX = (bubbleRect.left + bubbleRect.right) / 2.0f;
        Path trianglePath = new Path();
        trianglePath.moveTo(bubbleCenterX - padding, bubbleRect.bottom);
        trianglePath.lineTo(bubbleCenterX + padding, bubbleRect.bottom);
        // A triangle 8 dp tall under the bubble points down at the fill's end.
        trianglePath.lineTo(bubbleCenterX, bubbleRect.bottom + triangleHeight);
        trianglePath.close();
        canvas.drawPath(trianglePath, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(UIUtils.spToPx(15));
        float center = padding * 2.0f;
        // Both texts share a baseline 8 dp above the bubble's bottom, and the unit starts where
        // the number ends.
        canvas.drawText(num + "", bubbleRect.left + padding, bubbleRect.bottom - center, paint);
        paint.setTextSize(UIUtils.spToPx(12));
        canvas.drawText("kcal", bubbleRect.left + padding + numWidth, bubbleRect.bottom - center, paint);
        float barHeight = UIUtils.dpToPx(12);
        // The three dots mark rest values of minus base, 0 and plus base on the bar's scale.
        drawRoundDot(canvas, paint, leftX, topY + (barHeight / 2.0f), this.redColor);
        drawRoundDot(canvas, paint, leftX + (allWidth / 2.0f), topY + (barHeight / 2.0f), this.yellowColor);
        drawRoundDot(canvas, paint, leftX + allWidth, topY + (barHeight / 2.0f), this.greenColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always full screen width and 90 dp tall, ignoring the measure specs.
        super.setMeasuredDimension(UIUtils.screenWidth, UIUtils.dpToPx(90));
    }
}
