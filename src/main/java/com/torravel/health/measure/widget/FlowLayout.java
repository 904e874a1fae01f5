/*
 * Places its visible children left to right in rows, with the same gap between items and between
 * rows. A new row starts when the next child would pass the inner width. onMeasure and onLayout
 * apply one wrap rule, so the rows sized in measure are the rows laid out. Gone children take no
 * place in either pass.
 */
package com.torravel.health.measure.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, starting a new row when the next child does not fit.
 */
public class FlowLayout extends ViewGroup {
    private final int spacing;

    public FlowLayout(Context context) {
        super(context);
        // 8 dp converted to pixels and truncated, e.g. 20 px at density 2.5.
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 keeps the first child of a row in that row even if it is wider than the row.
            // Example with maxWidth 100 and spacing 8: widths 50, 40 and 30 give x 58, then 106,
            // and the third wraps because 106 + 30 > 100.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w + spacing;
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // With an UNSPECIFIED width nothing wraps, so the width is the single row's extent plus
        // padding. Otherwise the view takes the spec's size, whatever the children need.
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same test as in onMeasure, shifted by the left padding, since here x and maxWidth
            // both count from the view's left edge.
            if (x > getPaddingLeft() && x + w > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
