/*
 * Draws a round selection marker: a thin ring in the theme color, plus a filled inner dot in the
 * second color while checked. setColor stores both colors, and setRingViewData sets the checked
 * flag and redraws.
 */
package com.torravel.health.twentyoneplan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.other.ui.UIUtils;

public class ChooserRingView extends View {
    private int themeColor;
    private Paint paint;
    /**
     * The radii are fixed, so the view needs about 19dp each way to show the whole ring, because
     * the 1dp stroke straddles the 9dp radius.
     */
    private float radius = UIUtils.dpToPx(9);
    private float redRadius = UIUtils.dpToPx(7);
    private int negativeThemeColor;
    private boolean checked;
    private float center;

    public ChooserRingView(Context context) {
        super(context);
        initStyle();
    }

    public ChooserRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    /**
     * 初始化样式
     */
    private void initStyle() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the width serves as both x and y, so the circles are centered only when the view is
        // square; the int division drops half a pixel on odd widths.
        center=getWidth()/2;
        paint.setColor(themeColor);
        paint.setStrokeWidth(UIUtils.dpToPx(1));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(center,center,radius,paint);
        if (checked) {
            paint.setColor(negativeThemeColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(center,center,redRadius,paint);
        }
    }

    /**
     * 设置颜色
     */
    public ChooserRingView setColor(int themeColor,int negativeThemeColor) {
        // Does not invalidate, so the colors show only on the next draw; until it is called both
        // stay 0, which is transparent.
        this.themeColor = themeColor;
        this.negativeThemeColor=negativeThemeColor;
        return this;
    }

    /**
     * 设置选择框数据
     * @param checked
     */
    public void setRingViewData(boolean checked) {
        this.checked=checked;
        invalidate();
    }
}
