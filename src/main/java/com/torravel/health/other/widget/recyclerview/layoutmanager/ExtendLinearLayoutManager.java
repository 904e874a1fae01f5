package com.torravel.health.other.widget.recyclerview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager (vertical unless told) that measures its items, spacing included, when
 * the list wraps its content.
 */
public class ExtendLinearLayoutManager extends LinearLayoutManager {

    private int itemSpace;

    public ExtendLinearLayoutManager(Context context) {
        super(context);
    }

    public ExtendLinearLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public ExtendLinearLayoutManager itemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        return this;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
