package com.torravel.health.domain.other.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

/**
 * Solid backgrounds in a given colour: rounded rectangles (buttons), circles and ovals.
 */
public class GradientDrawableUtils {

    /**
     * Corner radius of a plain button background, in pixels.
     */
    public static final float DEFAULT_RADIUS = 10f;

    public static GradientDrawable getDrawable(int color) {
        return getDrawable(color, DEFAULT_RADIUS);
    }

    public static GradientDrawable getDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable getDrawable(int color, int radius) {
        return getDrawable(color, (float) radius);
    }

    /**
     * With a 1 px border in strokeColor.
     */
    public static GradientDrawable getDrawable(int color, int radius, int strokeColor) {
        GradientDrawable drawable = getDrawable(color, (float) radius);
        drawable.setStroke(1, strokeColor);
        return drawable;
    }

    public static GradientDrawable getCircleDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable getOvalDrawable(int color) {
        return getCircleDrawable(color);
    }

    /**
     * The shape drawable resId recoloured with color (tinted, so an outline stays an outline).
     */
    public static Drawable getColorDrawable(Context context, int color, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId).mutate();
        drawable.setTint(color); // what the shape paints takes the colour; its see-through parts stay so
        return drawable;
    }
}
