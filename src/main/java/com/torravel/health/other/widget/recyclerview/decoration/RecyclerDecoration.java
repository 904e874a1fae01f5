/*
 * Wraps LinearDivider.Builder in a subclass whose setters return DividerBuilder, so chains keep
 * this subclass's methods. It adds alias names that forward to the base setters. build still comes
 * from the base and returns a LinearDivider.
 */
package com.torravel.health.other.widget.recyclerview.decoration;

import com.torravel.health.other.widget.recyclerview.divider.LinearDivider;

/** LinearDivider's builder under the names the list screens call it by. */
public class RecyclerDecoration {
    /**
     * Pass this to setOrientation for a horizontal list.
     */
    public static final int HORIZONTAL = LinearDivider.HORIZONTAL_LIST;

    public static class DividerBuilder extends LinearDivider.Builder {
        @Override
        public DividerBuilder setColor(int color) {
            super.setColor(color);
            return this;
        }

        public DividerBuilder setDividerColor(int color) {
            return setColor(color);
        }

        public DividerBuilder color(int color) {
            return setColor(color);
        }

        /** Thickness of the line in pixels. */
        public DividerBuilder setHeight(int height) {
            // The offset is both the space left after each item and the line's thickness.
            setOffset(height);
            return this;
        }

        public DividerBuilder size(int size) {
            return setHeight(size);
        }

        public DividerBuilder setLeftPadding(int left) {
            // Start padding insets the line from its start: from the left in a vertical list, but
            // from the top in a horizontal one.
            setStartPadding(left);
            return this;
        }

        public DividerBuilder left(int left) {
            return setLeftPadding(left);
        }

        public DividerBuilder setLeftMargin(int left) {
            return setLeftPadding(left);
        }

        public DividerBuilder setRightMargin(int right) {
            // End padding insets the right side in a vertical list and the bottom in a horizontal
            // one.
            setEndPadding(right);
            return this;
        }

        @Override
        public DividerBuilder setOrientation(int orientation) {
            super.setOrientation(orientation);
            return this;
        }
    }
}
