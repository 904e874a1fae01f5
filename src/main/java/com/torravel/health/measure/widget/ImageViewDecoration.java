/*
 * Draws a thin white ring that fills the view's width. The constructor prepares a 1 dp
 * anti-aliased stroke paint. onDraw passes the view centre and a radius to drawAnnular, which
 * turns them into a bounding square and strokes a full 360-degree arc starting at the top.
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

public class ImageViewDecoration extends View {

    private float progressStrokeWidth = UIUtils.dpToPx(1);

    private RectF oval;
    private Paint paint;

    public ImageViewDecoration(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(progressStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void drawAnnular(Canvas canvas, float centerX, float centerY, float r, float sweepAngle) {
        float left = centerX - r;
        float top = centerY - r;
        float right = centerX + r;
        float bottom = centerY + r;
        // The square spans centre ± r on both axes, so the arc is a true circle even when the view
        // is not square.
        oval = new RectF(left, top, right, bottom);
        canvas.drawArc(oval, -90, sweepAngle, false, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();

        //画圆环
        paint.setColor(Color.WHITE);
        // The stroke width is subtracted before halving because a stroke is centred on its path
        // and would otherwise poke past the edges. For example, with w = 100 px and a 3 px stroke,
        // r = 48.5, so the outer edge lands at 50. The height does not affect the radius.
        drawAnnular(canvas, w / 2, h / 2, (w - progressStrokeWidth) / 2, 360);

    }
}
