/*
 * Draws a 50dp strip reading kj, an approximate sign, a count with a times sign, and then a
 * picture, with the text in the theme color. initData takes the picture's resource id and the
 * count and requests a redraw. initThemeColor only stores the color.
 */
package com.torravel.health.twentyoneplan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.other.ui.UIUtils;

public class PlanWheelKcalView extends View {
    private int[] picAndNum;

    private float height = UIUtils.dpToPx(50);

    private float padding = UIUtils.dpToPx(10);

    private Bitmap bitmap;

    private Paint paint;

    private int themeColor;

    public PlanWheelKcalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    private void initStyle() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * 初始化数据(图标的id和数字)
     */
    public void initData(int[] picAndNum) {
        this.picAndNum = picAndNum;
        postInvalidate();
    }

    /**
     * 初始化主题色
     */
    public void initThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = padding / 2;
        // A null or empty array draws nothing. A non-empty array needs both the resource id at
        // index 0 and the count at index 1.
        if (picAndNum != null && picAndNum.length > 0) {
            paint.setColor(themeColor);
            paint.setTextSize(UIUtils.spToPx(17));
            // kj sits lower, with its baseline half a text size below the middle, while the other
            // pieces use the middle as their baseline.
            canvas.drawText("kj", x, height / 2 + paint.getTextSize() / 2, paint);
            float approxX = x + paint.measureText("kj");
            canvas.drawText("≈", approxX, height / 2, paint);
            float countX = approxX + paint.measureText("≈");
            // The count is drawn larger, 20sp against 17sp, and each piece starts where the
            // previous one's measured width ends.
            paint.setTextSize(UIUtils.spToPx(20));
            String s = picAndNum[1] + "×";
            canvas.drawText(s, countX, height / 2, paint);
            float picX = countX + paint.measureText(s);
            bitmap = BitmapFactory.decodeResource(getResources(), picAndNum[0]);
            canvas.drawBitmap(bitmap, picX, height / 2 - bitmap.getHeight() / 2 - padding / 2, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = UIUtils.dpToPx(50);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }
}
