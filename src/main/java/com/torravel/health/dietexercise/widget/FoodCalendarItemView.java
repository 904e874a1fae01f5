/*
 * Draws one day cell of a calendar as a white rounded card. initData stores the day model and
 * decodes its mood image, and initThemeColor sets the outline colour. onDraw paints the card and
 * then, only if data is set, the mood icon, the day number and, for a selected day, a
 * theme-coloured outline.
 */
package com.torravel.health.dietexercise.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.torravel.health.dietexercise.model.DietExerciseCalendarDataModel;
import com.torravel.health.other.ui.UIUtils;

public class FoodCalendarItemView extends View {
    /**
     * Null until initData runs with a model; until then onDraw draws only the blank card.
     */
    private DietExerciseCalendarDataModel data;
    private Bitmap mood;
    /**
     * Zero until initThemeColor is called, which gives a fully transparent outline on a selected
     * day.
     */
    private int themeColor;

    public FoodCalendarItemView(Context context) {
        super(context);
    }

    /**
     * A zero moodResId, or a null data, clears any mood bitmap left from an earlier call.
     */
    public void initData(DietExerciseCalendarDataModel data) {
        this.data = data;
        this.mood = null;
        if (data == null) {
            return;
        }
        int moodResId = data.moodResId;
        if (moodResId != 0) {
            this.mood = BitmapFactory.decodeResource(getResources(), moodResId);
        }
    }

    public void initThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        RectF rectF = new RectF();
        rectF.left = 0.0f;
        rectF.top = 0.0f;
        rectF.right = getWidth();
        rectF.bottom = getHeight();
        canvas.drawRoundRect(rectF, UIUtils.dpToPx(5), UIUtils.dpToPx(5), paint);
        if (this.data == null) {
            return;
        }
        if (this.mood != null) {
            // Places the mood bitmap in the bottom-right corner, 5 dp in from both edges. For
            // example, a 20 px icon in a 100 px wide cell where 5 dp is 10 px starts at x = 100 -
            // 10 - 20 = 70.
            canvas.drawBitmap(this.mood, (getWidth() - UIUtils.dpToPx(5)) - this.mood.getWidth(), (getHeight() - this.mood.getHeight()) - UIUtils.dpToPx(5), paint);
        }
        paint.setTextSize(UIUtils.spToPx(17));
        paint.setColor(Color.parseColor("#4D4D4D"));
        // The day number is drawn with its baseline 17 dp down and 10 dp from the left edge.
        canvas.drawText(this.data.day + "", UIUtils.dpToPx(10), UIUtils.dpToPx(17), paint);
        if (this.data.selected) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(UIUtils.dpToPx(2));
            paint.setColor(this.themeColor);
            // inset the border so the stroke stays inside the view
            float mar = UIUtils.dpToPx(1);
            rectF.left += mar;
            rectF.top += mar;
            rectF.right -= mar;
            rectF.bottom -= mar;
            canvas.drawRoundRect(rectF, UIUtils.dpToPx(5), UIUtils.dpToPx(5), paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: the cell is always 50 dp wide and 40 dp tall, whatever
        // the parent offers.
        super.setMeasuredDimension(UIUtils.dpToPx(50), UIUtils.dpToPx(40));
    }
}
