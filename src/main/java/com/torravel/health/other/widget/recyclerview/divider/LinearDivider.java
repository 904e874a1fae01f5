/*
 * Draws divider lines in a RecyclerView. getItemOffsets reserves offset pixels after each item
 * that hasDivider accepts. onDraw fills exactly that strip for each visible child, so the space
 * and the line always share one size. Builder writes straight into one LinearDivider instance and
 * build returns it.
 */
package com.torravel.health.other.widget.recyclerview.divider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines between the items of a linear list: horizontal lines in a vertical list (VERTICAL_LIST,
 * the default), vertical lines in a horizontal one (HORIZONTAL_LIST), the values of
 * LinearLayoutManager's orientations; inset by start/end padding; the last item gets one only
 * with drawLast.
 */
public class LinearDivider extends RecyclerView.ItemDecoration {

    public static final int VERTICAL_LIST = 1;
    public static final int HORIZONTAL_LIST = 0;

    private final Paint paint = new Paint();
    private int orientation = VERTICAL_LIST;
    private int startPadding;
    private int endPadding;
    /**
     * Sets both the line's thickness and the space reserved for it.
     */
    private int offset = 1;
    private boolean drawLast = true;

    public int length() {
        // Returns the line's thickness in pixels.
        return offset;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        // A position of -1 (no adapter position) is below count - 1 whenever the adapter has
        // items, so such a child gets a divider.
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items and drawLast off, positions 0 to 3 get a line and position 4 does not.
        return drawLast || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            // No divider means no reserved space either.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL_LIST) {
            // A vertical list reserves space below the item; a horizontal list reserves it to the
            // item's right.
            outRect.set(0, 0, 0, offset);
        } else {
            outRect.set(0, 0, offset, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are walked. Each line starts where its child ends, inside the
        // space getItemOffsets reserved.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (orientation == VERTICAL_LIST) {
                int top = child.getBottom();
                // The line runs across the list's inner width, pulled in by start and end padding.
                c.drawRect(parent.getPaddingLeft() + startPadding, top,
                        parent.getWidth() - parent.getPaddingRight() - endPadding, top + offset, paint);
            } else {
                int left = child.getRight();
                // In a horizontal list the line runs down the inner height, with start padding at
                // the top and end padding at the bottom.
                c.drawRect(left, parent.getPaddingTop() + startPadding, left + offset,
                        parent.getHeight() - parent.getPaddingBottom() - endPadding, paint);
            }
        }
    }

    public static class Builder {
        /**
         * Every setter changes this one instance, and build returns it each time, so setters
         * called after build change a divider already handed out.
         */
        private final LinearDivider divider = new LinearDivider();

        public Builder() {
            // Sets the default color, which setColor replaces.
            divider.paint.setColor(Color.parseColor("#E6E6E6"));
        }

        public Builder setColor(int color) {
            divider.paint.setColor(color);
            return this;
        }

        public Builder setStartPadding(int startPadding) {
            divider.startPadding = startPadding;
            return this;
        }

        public Builder setEndPadding(int endPadding) {
            divider.endPadding = endPadding;
            return this;
        }

        public Builder setOrientation(int orientation) {
            divider.orientation = orientation;
            return this;
        }

        public Builder setDrawLast(boolean drawLast) {
            divider.drawLast = drawLast;
            return this;
        }

        /**
         * Thickness of the line in pixels (1 by default).
         */
        public Builder setOffset(int offset) {
            divider.offset = offset;
            return this;
        }

        public LinearDivider build() {
            return divider;
        }
    }
}
