/*
 * Spaces grid RecyclerView cells evenly: each item's column is its adapter position modulo the
 * column count, and side offsets are split by column so every column keeps equal width.
 */
package com.imagepicker.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    /**
     * 瀑布流的Gird间隔条目距离
     * @spanCount 列数
     * @spacing 像素间隔距离
     * @includeEdge 列表第一排是否需要距离顶部
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item位置
        int column = position % spanCount; // item所在列

        if (includeEdge) {
            // With 3 columns and spacing 30, columns get left/right 30/10, 20/20 and 10/30, so
            // every gap and both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // 顶部

                outRect.top = spacing;
            }
            outRect.bottom = spacing; // 每个Item底部
        } else {
            // The same case without edges gives 0/20, 10/10 and 20/0, so inner gaps stay 30 and
            // outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
