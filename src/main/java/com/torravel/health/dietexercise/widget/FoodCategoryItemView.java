/*
 * Draws one row of a food category list, 45 dp tall and screen wide: a recoloured logo, the name
 * and calorie count in the theme colour, a recoloured arrow near the right and a thin divider at
 * the bottom. initThemeColor must be called before initData, because initData bakes the current
 * themeColor into both bitmaps. A later colour change affects only the text.
 */
package com.torravel.health.dietexercise.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.dietexercise.model.DietExerciseItemModel;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.ui.UIUtils;

public class FoodCategoryItemView extends View {
    /**
     * The arrow bitmap is static and shared by every instance. Each initData recolours a copy of
     * it with that row's theme colour, so each row shows its own colour.
     */
    public static Bitmap rightArraw;
    /**
     * Must be set by initData before the first draw, because onDraw reads its name and calory and
     * draws the bitmaps made from it.
     */
    DietExerciseItemModel data;
    Bitmap logo;
    Bitmap arrow;
    int themeColor;
    int dividerColor = getResources().getColor(R.color.color_gray_f2f2f2);

    public FoodCategoryItemView(Context context) {
        super(context);
        if (rightArraw == null) {
            rightArraw = BitmapFactory.decodeResource(getResources(), R.drawable.food_category_arraw);
        }
    }

    public void initData(DietExerciseItemModel data) {
        this.data = data;
        // The logo is decoded again on each call, and every non-white pixel is then replaced with
        // themeColor.
        this.logo = BitmapFactory.decodeResource(getResources(), data.imageResId);
        this.logo = ImageUtils.replaceColorPixExceptWhite(this.logo, this.themeColor);
        this.arrow = ImageUtils.replaceColorPixExceptWhite(rightArraw.copy(Bitmap.Config.ARGB_8888, true), this.themeColor);
    }

    public void initThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The logo sits 27 dp from the left and is centred vertically. The name starts at 70 dp
        // and the calories at 10 dp left of the row's middle, both with a baseline 10 dp plus the
        // text size from the top.
        canvas.drawBitmap(this.logo, UIUtils.dpToPx(27), (getHeight() - this.logo.getHeight()) / 2, paint);
        paint.setTextSize(UIUtils.spToPx(17));
        paint.setColor(this.themeColor);
        canvas.drawText(this.data.name, UIUtils.dpToPx(70), UIUtils.dpToPx(10) + paint.getTextSize(), paint);
        canvas.drawText(this.data.calory + "kcal", (getWidth() / 2) - UIUtils.dpToPx(10), UIUtils.dpToPx(10) + paint.getTextSize(), paint);
        // The arrow's x comes from the screen width, not the view's own width; this matches the
        // width that onMeasure sets.
        canvas.drawBitmap(this.arrow, UIUtils.screenWidth - UIUtils.dpToPx(50), (getHeight() - this.arrow.getHeight()) / 2, paint);
        paint.setColor(this.dividerColor);
        paint.setStrokeWidth(UIUtils.dpToPx(1));
        canvas.drawLine(UIUtils.dpToPx(10), getHeight() - UIUtils.dpToPx(1), getWidth() - UIUtils.dpToPx(10), getHeight() - UIUtils.dpToPx(1), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.setMeasuredDimension(UIUtils.screenWidth, UIUtils.dpToPx(45));
    }
}
