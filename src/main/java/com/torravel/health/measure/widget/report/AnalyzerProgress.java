/*
 * Draws a circular progress ring: a full white ring, then an arc in the theme colour sweeping
 * clockwise from 12 o'clock in proportion to progress out of 100.
 */
package com.torravel.health.measure.widget.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.other.ui.UIUtils;

public class AnalyzerProgress extends View {

    /**
     * Progress is a percentage; the initial 1 shows a short arc until setProgress is called.
     */
    private float progress = 1;
    private int color;
    private float progressStrokeWidth = UIUtils.dpToPx(5);


    private Paint paint;

    public AnalyzerProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(progressStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    private RectF oval;

    private void drawAnnular(Canvas canvas, float x, float y, float radius, float startDegree) {
        float left = x - radius;
        float top = y - radius;
        float right = x + radius;
        float bottom = y + radius;
        oval = new RectF(left, top, right, bottom);
        // -90 degrees is 12 o'clock, and a positive sweep runs clockwise; useCenter false draws an
        // open arc rather than a wedge.
        float startAngle = -90;
        boolean useCenter = false;
        canvas.drawArc(oval, startAngle, startDegree, useCenter, paint);
    }

    public void initThemeColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        paint.setColor(0xffffffff);
        float x = width / 2;
        float y = height / 2;

        // The radius leaves half a stroke on each side, so the ring's outer edge meets the view's
        // left and right sides.
        drawAnnular(canvas, x, y, (width - progressStrokeWidth) / 2, 360);
        paint.setColor(color);
        // Progress 25 sweeps 90 degrees, from 12 to 3 o'clock.
        drawAnnular(canvas, x, y, (width - progressStrokeWidth) / 2, progress / 100 * 360);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
