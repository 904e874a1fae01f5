/*
 * Puts a view back to its untransformed state. That means full opacity, scale 1, no translation or
 * rotation, and the pivot at its measured centre. It also resets its animator's interpolator and
 * start delay.
 */
package com.torravel.health.system.view.adapter.itemadapter;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewHelper {

    public static void clear(View view) {
        ViewCompat.setAlpha(view, 1);
        ViewCompat.setScaleX(view, 1);
        ViewCompat.setScaleY(view, 1);
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setTranslationY(view, 0);
        ViewCompat.setRotation(view, 0);
        ViewCompat.setRotationX(view, 0);
        ViewCompat.setRotationY(view, 0);
        // The pivot uses the last measured size with integer division, so a width of 101 gives 50.
        // Before any measure pass both sizes are 0.
        ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
        ViewCompat.setPivotY(view, view.getMeasuredHeight() / 2);
        ViewCompat.animate(view).setInterpolator(null).setStartDelay(0);
    }
}
