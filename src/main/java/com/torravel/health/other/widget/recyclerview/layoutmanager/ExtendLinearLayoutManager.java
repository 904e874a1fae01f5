package com.torravel.health.other.widget.recyclerview.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager (vertical unless told) that measures its items at their own height when
 * the list wraps its content. The callers' dividers make the room between items; itemSpace is kept
 * as they set it.
 */
public class ExtendLinearLayoutManager extends LinearLayoutManager {

    private int itemSpace;
    private boolean wraps;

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

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        wraps = View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY;
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    // A vertical list wrapping its content measures each item at its own height: a match-parent
    // item would otherwise take the whole list's.
    @Override
    public int getHeightMode() {
        return wraps && getOrientation() == VERTICAL ? View.MeasureSpec.UNSPECIFIED : super.getHeightMode();
    }
}
