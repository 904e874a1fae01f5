package com.torravel.health.other.widget.recyclerview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager that measures its items when the grid wraps its content.
 */
public class ExtendGridLayoutManager extends GridLayoutManager {

    public ExtendGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
