package com.torravel.health.system.store;

import com.torravel.health.system.model.BackgroundInfo;

/**
 * The background of a theme. The app keeps no pictures of its own choosing for a theme, so a
 * theme's background is its colour, drawn with the theme's built-in art.
 */
public class BackgroundStore {
    public BackgroundInfo getBackground(int themeColor) {
        BackgroundInfo info = new BackgroundInfo();
        info.color = themeColor;
        return info;
    }
}
