/*
 * Draws a single vertical 4dp line down the view's left edge in the colour set by initThemeColor.
 */
package com.torravel.health.measure.widget.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.other.ui.UIUtils;

public class TimeAxisLineView extends View{
    private Paint paint;
    public TimeAxisLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(UIUtils.dpToPx(4));
    }

    public void initThemeColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on x=0, so half its width falls outside the view.
        canvas.drawLine(0,0, 0, getHeight(), paint);
    }
}
