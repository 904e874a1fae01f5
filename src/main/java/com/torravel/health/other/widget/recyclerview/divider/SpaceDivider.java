/*
 * Leaves space after every item, the last one included, and none before the first.
 */
package com.torravel.health.other.widget.recyclerview.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty space after each item: horizontalSpace to its right, verticalSpace below it.
 */
public class SpaceDivider extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    /**
     * Uses the same space to the right of each item and below it.
     */
    public SpaceDivider(int space) {
        this(space, space);
    }

    public SpaceDivider(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With space 10, each item gets 10 px to its right and 10 px below; the left and top stay
        // 0.
        outRect.set(0, 0, horizontalSpace, verticalSpace);
    }
}
