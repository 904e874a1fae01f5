/*
 * Draws one number centered in the view, either a score or a body weight, with a large integer
 * part and a smaller fractional part meeting at one x position. setScores and setWeight store the
 * value and mode and request a redraw; onDraw recomputes the vertical center and picks the
 * matching draw method. In weight mode, getWeightTexts also sets the unit, kilograms or jin per
 * SpHelper, which is drawn on a line below the number. A single Paint is reused for every piece,
 * so each step sets its own size and alignment.
 */
package com.torravel.health.measure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.other.ui.UIUtils;

import java.util.Locale;

/**
 * 显示评分和体重的view
 */
public class MeasureScoreView extends View {

    /**
     * Shared by both modes; a weight is treated as kilograms, since the jin display doubles it.
     */
    private float value;
    /**
     * Starts at 0, equal to MODE_SCORE, so a new view draws the "- -" placeholder until a setter
     * runs.
     */
    private int mode;
    Paint paint;
    private int centerY;

    /**
     * Any mode other than MODE_SCORE draws as weight.
     */
    public final int MODE_SCORE = 0;
    public final int MODE_WEIGHT = 1;

    public MeasureScoreView(Context context) {
        this(context, null);
    }//单参数:直接new创建时使用

    private String[] getScoreTexts() {
        // Example: 87.3 → "87.3分" → ["87", "3分"], so the unit rides on the decimal part. Locale.US
        // keeps the dot separator whatever the device locale.
        String scoreText = String.format(Locale.US, "%.1f分", value);
        return scoreText.split("\\.");
    }

    /**
     * Sets unit as a side effect, which drawWhenWeightMode relies on. If the formatted text has no
     * dot, a zero fraction (".00" for kg, ".0" for jin) is supplied, so texts[1] always exists.
     */
    private String[] getWeightTexts() {
        String[] texts;
        SpHelper spHelper = SpHelper.getInstance();
        if (spHelper.isKg()) {
            unit = "公斤";
            texts = NumberUtils.format2(value).split("\\.");
            if (texts.length > 1) {
                texts[1] = "." + texts[1];
            } else {
                texts = new String[]{texts[0], ".00",};
            }
        } else {
            this.unit = "斤";
            texts = NumberUtils.format(value * 2).split("\\.");
            if (texts.length > 1) {
                texts[1] = "." + texts[1];
            } else {
                texts = new String[]{texts[0], ".0",};
            }
        }
        return texts;
    }

    /**
     * Assigned only inside getWeightTexts, so it stays null until the first weight-mode draw.
     */
    String unit;

    public MeasureScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeasureScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xffffffff);
    }

    //    评分模式
    void drawWhenScoreMode(Canvas canvas) {

        // getWidth() / 2 is integer division before widening, so a width of 301 gives 150.
        float midX = getWidth() / 2;
        paint.setTextSize(UIUtils.spToPx(45));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their average centers the glyphs
        // on centerY: ascent −40 and descent 10 put the baseline at centerY + 15.
        float baseline = centerY - (fontMetrics.ascent + fontMetrics.descent) / 2;
        float x = midX;
        if (value == 0) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("- -", x, baseline, paint);
        } else {
            String[] textGroup = getScoreTexts();
//            先画整数部分
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(textGroup[0], x, baseline, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(UIUtils.dpToPx(28));
            // Guards against text with no dot, for example NaN, which splits into a single
            // element.
            if (textGroup.length == 2 && textGroup[1] != null) {
//                画小数部分
                canvas.drawText("." + textGroup[1], x, baseline, paint);
            }
        }
    }

    //   称重模式
    void drawWhenWeightMode(Canvas canvas) {
        String[] text = getWeightTexts();//1.整数部分,2.带小数点的小数部分
        paint.setTextSize(UIUtils.spToPx(35));
        float textWidthInteger = paint.measureText(text[0]);
        paint.setTextSize(UIUtils.spToPx(25));
        float textWidthLittle = paint.measureText(text[1]);
        float width = getWidth();
        // Example: width 300, integer 100 and fraction 50 leave 150 spare; x = 75 + 100 = 175, so
        // the integer spans 75 to 175 and the fraction 175 to 225, centering the pair.
        float allWidth = width - textWidthInteger - textWidthLittle;

//        剪去整体文字的宽度空出来的位置
        float x = allWidth / 2 + textWidthInteger;
//        先往右画整数部分
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(UIUtils.spToPx(35));
        Paint.FontMetrics fontMetricsInt = paint.getFontMetrics();
        // The baseline sits below centerY by the font's bottom extent at the integer size.
        float baseline = centerY + fontMetricsInt.bottom;
        canvas.drawText(text[0], x, baseline, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(UIUtils.spToPx(25));
        canvas.drawText(text[1], x, baseline, paint);


        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(UIUtils.spToPx(18));
        Paint.FontMetrics fontMetricsUnit = paint.getFontMetrics();
        // top is negative, so subtracting it moves the unit down by its own height, plus a 2dp
        // gap, under the number.
        float textY = baseline - fontMetricsUnit.top + UIUtils.dpToPx(2);
        canvas.drawText(unit, getWidth() / 2, textY, paint);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed on every draw so a resized view stays centered.
        centerY = getHeight() / 2;
        if (mode == MODE_SCORE) {
            drawWhenScoreMode(canvas);
        } else {
            drawWhenWeightMode(canvas);
        }
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setScores(float scores) {
        value = scores;
        mode = MODE_SCORE;
        invalidate();
    }

    /**
     * Only changes what is drawn; the kg or jin choice is read again from SpHelper on each draw.
     */
    public void setWeight(float weight) {
        value = weight;
        mode = MODE_WEIGHT;
        invalidate();
    }


}
