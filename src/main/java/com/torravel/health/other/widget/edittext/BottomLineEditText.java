/*
 * Draws a line along the bottom of an EditText, with short vertical ticks rising from its left and
 * right ends, in a color set through initThemeColor.
 */
package com.torravel.health.other.widget.edittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.torravel.health.other.ui.UIUtils;

public class BottomLineEditText extends EditText {

    private Paint paint;
    /**
     * Tick height: each edge tick runs from bottomHeight above the bottom edge down to the bottom.
     */
    private float bottomHeight = UIUtils.dpToPx(8f);

    public BottomLineEditText(Context context) {
        super(context);
    }

    public BottomLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * onDraw draws with this paint, so this must be called before the first draw; the stroke is 1
     * dp wide.
     */
    public void initThemeColor(int themeColor) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(themeColor);
        paint.setStrokeWidth(UIUtils.dpToPx(1f));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, with a view 100 px tall and bottomHeight of 24 px, each tick spans y = 76
        // to y = 100.
        canvas.drawLine(0, getHeight()-bottomHeight, 0, getHeight(), paint);
        canvas.drawLine(getWidth(), getHeight()-bottomHeight, getWidth(), getHeight(), paint);
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);
    }
}
