/*
 * Builds StateListDrawables that show a recolored copy of a base drawable while pressed and/or
 * selected, and the base drawable otherwise. getStateDrawable makes the copy by turning the
 * drawable into a bitmap, passing it through ImageUtils.replaceColorPix with the given color, and
 * wrapping the result back as a Drawable.
 */
package com.torravel.health.other.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.torravel.health.other.image.ImageUtils;

public class DrawableStateUtil {
    public static StateListDrawable getPressedDrawableList(Drawable baseDrawable, int darkColor) {
        Drawable pressedDrawable = getStateDrawable(baseDrawable, darkColor);

        StateListDrawable pressedStateListDrawable = new StateListDrawable();
        pressedStateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        // An empty state set matches every state, and StateListDrawable uses the first matching
        // entry, so this fallback must be added last.
        pressedStateListDrawable.addState(new int[]{}, baseDrawable);

        return pressedStateListDrawable;
    }

    public static StateListDrawable getSelectedAndPressedDrawableList(Drawable baseDrawable, int darkColor) {
        Drawable pressedDrawable = getStateDrawable(baseDrawable, darkColor);

        StateListDrawable pressedStateListDrawable = new StateListDrawable();
        pressedStateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        // Pressed and selected share the same recolored drawable instance.
        pressedStateListDrawable.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
        // Added after both specific states so that neither pressed nor selected falls through to
        // the base drawable.
        pressedStateListDrawable.addState(new int[]{}, baseDrawable);

        return pressedStateListDrawable;
    }

    public static StateListDrawable getSelectedDrawableList(Drawable baseDrawable, int darkColor) {
        Drawable pressedDrawable = getStateDrawable(baseDrawable, darkColor);

        StateListDrawable selectedStateListDrawable = new StateListDrawable();
        selectedStateListDrawable.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
        selectedStateListDrawable.addState(new int[]{}, baseDrawable);

        return selectedStateListDrawable;
    }

    private static Drawable getStateDrawable(Drawable baseDrawable, int darkColor) {
        Bitmap baseBitmap = ImageUtils.drawableToBitmap(baseDrawable);
        Bitmap pressedBitmap = ImageUtils.replaceColorPix(darkColor, baseBitmap);
        return ImageUtils.bitmapToDrawable(pressedBitmap);
    }
}
