// Replacement for materialloadingprogressbar's CircleProgressBar: the served AAR calls the old support library, which this build does not carry; a plain indeterminate ProgressBar the layouts name.
package com.lsjwzh.widget.materialloadingprogressbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {
    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Tints the bar with the first colour. */
    public void setColorSchemeColors(int... colors) {
        setProgressTintList(ColorStateList.valueOf(colors[0]));
    }
}
