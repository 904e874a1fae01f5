/*
 * Draws a 4dp vertical line down the full height of the view along its left edge, in the color
 * given by initThemeColor.
 */
package com.torravel.health.mooddiary.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.other.ui.UIUtils;

public class TimeAxisLineView extends View {
    private Paint paint;

    public TimeAxisLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(UIUtils.dpToPx(4));
    }

    public void initThemeColor(int themeColor){
        paint.setColor(themeColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centered on x=0, so only its right half falls inside the view.
        canvas.drawLine(0,0,0,getHeight(),paint);
    }
}
