/*
 * Draws a progress ring. setProgress stores a clamped value and asks for a redraw. onMeasure picks
 * the view's size, and onDraw paints a full background ring and then the progress arc on top of
 * it.
 */
package com.torravel.health.other.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise from the top by progress out of 100 (the measure score in the report
 * header of MultipleTypeTianAdapter). Without a fixed height it is as tall as it is wide.
 */
public class RoundProgressBar extends View {

    /**
     * Progress is a share of this value; the sweep is 360 * progress / MAX degrees.
     */
    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The ring's thickness is a twelfth of the smaller side.
        float stroke = size / 12f;
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        // The oval is inset by half a stroke on every side so the stroke stays inside the view: a
        // 120 px square has stroke 10 and an oval from 5 to 115.
        oval.set(left, top, left + size - stroke, top + size - stroke);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#0FBFEF"));
        // The arc starts at -90 degrees, the top, and sweeps clockwise: progress 25 gives 90
        // degrees, ending at the right.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
    }
}
