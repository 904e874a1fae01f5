package com.torravel.health.other.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;

import com.torravel.health.R;

/**
 * Screen metrics and unit conversion, read from the system display.
 */
public class UIUtils {

    private static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();

    public static int screenWidth = METRICS.widthPixels;
    public static int screenHeight = METRICS.heightPixels;
    /**
     * Density: pixels per dp.
     */
    public static float scale = METRICS.density;
    public static float fontScale = METRICS.scaledDensity;

    public static int dpToPx(float dp) {
        return (int) (dp * scale + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int spToPx(float sp) {
        return (int) (sp * fontScale + 0.5f);
    }

    public static int spToPx(int sp) {
        return spToPx((float) sp);
    }

    public static int sp2px(float sp) {
        return spToPx(sp);
    }

    public static int px2dip(int px) {
        return (int) (px / scale + 0.5f);
    }

    /**
     * A value followed by its unit, each in its own text size (sp).
     */
    public static SpannableString scaleStrAndUnit(String value, String unit, int valueSize, int unitSize) {
        SpannableString s = new SpannableString(value + unit);
        s.setSpan(new AbsoluteSizeSpan(valueSize, true), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(unitSize, true), value.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * A filled arc (a full circle for 360) of the given radius around (cx, cy).
     */
    public static void drawAnnular(Canvas canvas, Paint paint, float cx, float cy, int color, float radius,
                                   float startAngle, float sweepAngle) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), startAngle, sweepAngle, true, paint);
    }

    /**
     * The measuring page's background for one of the six theme colours (sky blue for any other).
     */
    public static int getMeasureBg(int themeColor) {
        if (themeColor == Color.rgb(0, 107, 175)) {
            return R.drawable.theme_bg_ocean_blue;
        } else if (themeColor == Color.rgb(209, 70, 131)) {
            return R.drawable.theme_bg_charming_red;
        } else if (themeColor == Color.rgb(238, 91, 69)) {
            return R.drawable.theme_bg_vital_orange;
        } else if (themeColor == Color.rgb(66, 189, 86)) {
            return R.drawable.theme_bg_emerald_green;
        } else if (themeColor == Color.rgb(155, 85, 156)) {
            return R.drawable.theme_bg_violet_purple;
        }
        return R.drawable.theme_bg_sky_blue;
    }
}
