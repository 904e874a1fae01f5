/*
 * Draws a round badge with a name above the circle and a value and a level label inside it. The
 * geometry is fixed in the constructor from dp sizes and does not follow the view's measured size.
 * Each setter stores its text and calls invalidate so onDraw repaints. initThemeColor supplies the
 * translucent colour for the outline and the filled lower half. Until it runs, that colour is 0,
 * which is fully transparent.
 */
package com.torravel.health.measure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.other.ui.UIUtils;

public class IndicatorCircleView extends View {
    private String indexName = "";
    private String indexVal = "";
    private String tipBottom = "";
    Paint drawPaint;
    private int center_x;
    private int center_y;
    private int radius;
    private int themeColor90;

    RectF rect;
    private float valueTextSize;


    public IndicatorCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        center_x = UIUtils.dpToPx(70) / 2;
        center_y = UIUtils.dpToPx(50);
        radius = UIUtils.dpToPx(30);
        valueTextSize = UIUtils.spToPx(15);
        // This square bounds the same circle that onDraw strokes, and the half-disc fill reuses
        // it.
        rect = new RectF(center_x - radius, center_y - radius, center_x + radius, center_y + radius);
    }

    public void initThemeColor(int themeColor) {
        // The mask keeps the RGB channels and caps alpha at themeAlpha & 0x5a. An opaque theme
        // colour therefore gets alpha 0x5a, which is 90 of 255.
        this.themeColor90 = themeColor & 0x5affffff;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawPaint.setColor(themeColor90);
        drawPaint.setStrokeWidth(UIUtils.dpToPx(1));
        drawPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(center_x, center_y, radius, drawPaint);

        drawPaint.setStyle(Paint.Style.FILL);
        // The arc sweeps clockwise from 0° (the right) through the bottom to 180°. With useCenter
        // false and FILL style, this paints the lower half disc.
        canvas.drawArc(rect, 0, 180, false, drawPaint);

        drawPaint.setTextAlign(Paint.Align.CENTER);
        drawPaint.setColor(Color.WHITE);
        drawPaint.setTextSize(UIUtils.spToPx(15));
        // The metrics are taken at 15 sp and used to place all three lines. The value and tip
        // offsets therefore do not change with valueTextSize or with the 13 sp tip size.
        Paint.FontMetrics fm = drawPaint.getFontMetrics();
        // The name's baseline sits half a text size above the top of the circle.
        canvas.drawText(indexName, center_x, center_y - radius - drawPaint.getTextSize() / 2, drawPaint);

        drawPaint.setTextSize(valueTextSize);
        // fm.bottom is positive, so subtracting it lifts the value's baseline enough that its
        // descenders clear the centre line.
        canvas.drawText(indexVal, center_x, center_y - fm.bottom, drawPaint);

        drawPaint.setTextSize(UIUtils.spToPx(13));
        // fm.top is negative, so subtracting it pushes the tip's baseline down until the tip text
        // starts just below the centre line.
        canvas.drawText(tipBottom, center_x, center_y - fm.top, drawPaint);
    }

    public void setBottomText(String levelName) {
        tipBottom = levelName;
        invalidate();
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
        invalidate();
    }

    public void setScoreVal(String indexVal) {
        this.indexVal = indexVal;
        invalidate();
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
        invalidate();
    }
}
