package com.torravel.health.other.widget.recyclerview.utls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the child of a RecyclerView that sits across its centre line.
 */
public class ViewUtils {

    /** Adapter position of the child across the horizontal centre, or -1 when none is. */
    public static int getCenterXChildPosition(RecyclerView recyclerView) {
        View child = getCenterXChild(recyclerView);
        return child == null ? -1 : recyclerView.getChildAdapterPosition(child);
    }

    /** Adapter position of the child across the vertical centre, or -1 when none is. */
    public static int getCenterYChildPosition(RecyclerView recyclerView) {
        View child = getCenterYChild(recyclerView);
        return child == null ? -1 : recyclerView.getChildAdapterPosition(child);
    }

    public static View getCenterXChild(RecyclerView recyclerView) {
        int center = recyclerView.getWidth() / 2;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child.getLeft() <= center && child.getRight() >= center) {
                return child;
            }
        }
        return null;
    }

    public static View getCenterYChild(RecyclerView recyclerView) {
        int center = recyclerView.getHeight() / 2;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child.getTop() <= center && child.getBottom() >= center) {
                return child;
            }
        }
        return null;
    }
}
