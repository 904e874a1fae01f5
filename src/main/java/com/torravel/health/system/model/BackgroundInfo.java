package com.torravel.health.system.model;

import android.text.TextUtils;

/**
 * One theme colour as a row of ThemeColorAdapter shows it: the colour and its name, and the
 * background picture a screen shows behind it, a local file or an image URL when there is one.
 */
public class BackgroundInfo {
    public int color;
    public String name;
    public String localPath;
    public String netUrl;

    public boolean isLocalImage() {
        return !TextUtils.isEmpty(localPath);
    }

    public boolean isNetImage() {
        return !TextUtils.isEmpty(netUrl);
    }

    /**
     * The same colour and the same picture.
     */
    public boolean isSameAs(BackgroundInfo other) {
        return other != null && color == other.color && TextUtils.equals(localPath, other.localPath)
                && TextUtils.equals(netUrl, other.netUrl);
    }
}
