/*
 * Static helpers that send every dp conversion and both background lookups on to UIUtils, plus a
 * proximity test for two points that compares squared distances.
 */
package com.torravel.health.other.util;

import com.torravel.health.other.ui.UIUtils;

/**
 * dp conversions and screen size (the same metrics as UIUtils).
 */
public class DensityUtil {

    /**
     * Copied once when the class initialises, so later changes to UIUtils.screenWidth are not seen
     * here.
     */
    public static int screenWidth = UIUtils.screenWidth;

    public static int dpToPx(float dp) {
        return UIUtils.dpToPx(dp);
    }

    public static int dpToPx(int dp) {
        return UIUtils.dpToPx(dp);
    }

    public static int dp(float dp) {
        return UIUtils.dpToPx(dp);
    }

    public static int dp(int dp) {
        return UIUtils.dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return UIUtils.dpToPx(dp);
    }

    public static int dp2px(int dp) {
        return UIUtils.dpToPx(dp);
    }

    /**
     * Whether two touch points lie within distance of each other.
     */
    public static boolean isNear(float x1, float y1, float x2, float y2, float distance) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        // Comparing squares avoids a square root. For example, dx 3, dy 4 and distance 5 give 25
        // <= 25, so two points exactly at the distance count as near.
        return dx * dx + dy * dy <= distance * distance;
    }

    public static int getThemeBackgroundRes(int themeColor) {
        return UIUtils.getMeasureBg(themeColor);
    }

    public static int getDefaultBackgroundRes(int themeColor) {
        return UIUtils.getMeasureBg(themeColor);
    }
}
