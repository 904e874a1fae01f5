package com.torravel.health.other.widget.progress;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar (built by the myProgressView {} builder).
 */
public class ProgressView extends ProgressBar {

    public ProgressView(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }
}
