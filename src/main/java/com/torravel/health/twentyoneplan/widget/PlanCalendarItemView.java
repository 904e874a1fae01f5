/*
 * Draws one day cell of a plan calendar at a fixed 50×44dp. It shows a background bitmap, an
 * optional mood icon in the bottom-right corner and the day's position in the plan as text at the
 * top left.
 */
package com.torravel.health.twentyoneplan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;

/**
 * 计划日历item条目布局
 */
public class PlanCalendarItemView extends View {

    private Paint paint;
    private TwentyOnePlanPerDayDataModel data;
    private Bitmap bg;
    private Bitmap mood;

    public PlanCalendarItemView(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void initData(TwentyOnePlanPerDayDataModel data) {
        this.data = data;
        // A zero background id returns before any decoding and leaves both bitmaps as they were;
        // while bg is null, onDraw draws nothing, not even the number.
        if(data.bgResId == 0) return;
        // initData does not invalidate, so new data appears only on the next draw.
        bg = BitmapFactory.decodeResource(getResources(), data.bgResId);
        if(data.moodResId != 0)
            mood = BitmapFactory.decodeResource(getResources(), data.moodResId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(bg == null)
            return ;
        canvas.drawBitmap(bg, 0, 0, paint);
        if(mood != null) {
            // Insets the icon 5dp from the right and bottom edges: x = width - 5dp - iconWidth.
            canvas.drawBitmap(mood, getWidth() - UIUtils.dpToPx(5) - mood.getWidth(), getHeight() - mood.getHeight() - UIUtils.dpToPx(5), paint);
        }
        paint.setTextSize(UIUtils.spToPx(17));
        paint.setColor(Color.parseColor("#FF5073"));
        canvas.drawText(data.positionOfPlan + "", UIUtils.dpToPx(10), UIUtils.dpToPx(20), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.setMeasuredDimension(UIUtils.dpToPx(50), UIUtils.dpToPx(44));
    }
}
