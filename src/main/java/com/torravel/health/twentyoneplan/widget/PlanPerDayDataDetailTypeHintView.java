/*
 * Draws a 40dp colored bar with an icon, a white title, then a row of hint strings on the same
 * line. initData supplies all three and requests a redraw. It must run before the first draw,
 * because onDraw reads them without checks. initThemeColor only stores the highlight color, so it
 * belongs before initData.
 */
package com.torravel.health.twentyoneplan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.other.ui.UIUtils;

public class PlanPerDayDataDetailTypeHintView extends View {
    private Bitmap iconBitmap;
    private Paint paint;
    private float padding = UIUtils.dpToPx(10);
    private int resId;
    private String titleTxt;
    private float titleHeight = UIUtils.dpToPx(40);
    private float startX;
    //主题色
    private int themeColor;
    private String[] hintInfos;

    public PlanPerDayDataDetailTypeHintView(Context context) {
        super(context);
        initStyle();
    }

    /**
     * Returns a baseline that centers text on the given y: half the full font height below it,
     * lifted by 1.2 times the descent.
     */
    public float getTextHeight(float bottom, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = (fm.bottom - fm.top);
        return bottom - fm.descent * 1.2f + textHeight / 2f;
    }

    /**
     * 初始化样式
     */
    private void initStyle() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * 初始化数据(图标,标题,描述)
     */
    public void initData(int resId, String titleTxt, String[] hintInfos) {
        this.resId = resId;
        this.titleTxt = titleTxt;
        this.hintInfos = hintInfos;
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
        super.onDraw(canvas);
        iconBitmap = BitmapFactory.decodeResource(getResources(), resId);
        canvas.drawColor(getResources().getColor(R.color.color_gray_acadae));
        //画图标
        canvas.drawBitmap(iconBitmap, padding, titleHeight / 2 - iconBitmap.getHeight() / 2, paint);
        //画标题
        paint.setColor(Color.WHITE);
        paint.setTextSize(padding * 2);
        canvas.drawText(titleTxt, padding * 2 + iconBitmap.getWidth(), getTextHeight(titleHeight / 2, paint), paint);
        // Hints start one padding after the title; the three paddings cover the left margin, the
        // gap after the icon and this gap.
        startX = padding * 3 + iconBitmap.getWidth() + paint.measureText(titleTxt);

        for (int i = 0; i < hintInfos.length; i++) {
            paint.setTextSize((float) (padding * 1.4));
            paint.setColor(Color.WHITE);

            // Entries at index 1 and 4 are drawn larger in the theme color. Size and color are
            // reset for every entry, so the highlight does not carry over to the next one.
            if (i == 1 || i == 4) {
                paint.setColor(themeColor);
                paint.setTextSize((float) (padding * 1.8));
            }
            canvas.drawText(hintInfos[i], startX, getTextHeight(titleHeight / 2, paint), paint);
            // Each hint advances x by its measured width plus 2dp.
            startX += paint.measureText(hintInfos[i]) + UIUtils.dpToPx(2);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = UIUtils.dpToPx(40);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

}
