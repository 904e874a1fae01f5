/*
 * Draws one calendar day cell directly on a canvas, at a fixed size derived from the width passed
 * in. initData sets the DiaryCalendarData to draw and requests a redraw. onDraw paints a white
 * rounded card; for days in the shown month only, it adds the day number, a theme-colored outline
 * when the day is selected, and a count badge when the day has entries. initData must run before
 * the first draw.
 */
package com.torravel.health.mooddiary.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.torravel.health.mooddiary.model.DiaryCalendarData;
import com.torravel.health.other.ui.UIUtils;

public class DiaryCalendarItemView extends View {

    float width, height;
    float dp;

    float padding ;

    Paint paint;

    float circleCenterX;
    float circleCenterY;
    float circleRadius;

    int themeColor;

    DiaryCalendarData data;

    public DiaryCalendarItemView(Context context, int width) {
        super(context);
        padding = UIUtils.dpToPx(1);

        paint = new Paint();
        paint.setAntiAlias(true);

        this.width = width;
        // Height is the width divided by 1.2, so a cell 120 px wide is 100 px tall.
        this.height = width / 1.2f;

        // The badge circle sits 15 dp in from the right and bottom edges and has a 9 dp radius.
        circleCenterX = width - UIUtils.dpToPx(15);
        circleCenterY = height - UIUtils.dpToPx(15);
        circleRadius = UIUtils.dpToPx(9);
    }

    public void initData(DiaryCalendarData data){
        this.data = data;
        invalidate();
    }

    public void initThemeColor(int color) {
        // Does not invalidate, so the new color shows on the next redraw, such as the one initData
        // triggers.
        themeColor = color;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        paint.setColor(Color.WHITE);
        // Inset by 1 dp on each side, so the 1 dp stroke outline drawn later stays inside the view
        // bounds.
        RectF rectF = new RectF(padding,padding,getWidth() - padding,getHeight() - padding);
        canvas.drawRoundRect(rectF, UIUtils.dpToPx(5), UIUtils.dpToPx(5), paint);

        if (!data.inMonth){
            return ;
        }

        paint.setColor(Color.BLACK);
        paint.setTextSize(UIUtils.spToPx(18));
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(data.dayText,UIUtils.dpToPx(5) + padding,UIUtils.dpToPx(15) + padding,paint);

        paint.setColor(themeColor);
        if (data.selected) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(UIUtils.dpToPx(1));
            canvas.drawRoundRect(rectF, UIUtils.dpToPx(5), UIUtils.dpToPx(5), paint);
            // Restores the fill style so the badge circle below is filled rather than outlined.
            paint.setStyle(Paint.Style.FILL);
        }

        if (data.datas != null) {
            canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, paint);
            paint.setTextSize(UIUtils.spToPx(13));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.WHITE);
            // The count is the number of entries in data.datas. Shifting the baseline down by a
            // third of the text size roughly centers the digits in the circle.
            canvas.drawText("" + data.datas.size(), circleCenterX, circleCenterY + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always reports the size fixed in the constructor.
        super.setMeasuredDimension((int)width, (int)height);
    }
}
