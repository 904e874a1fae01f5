/*
 * RecyclerView that forwards each onScrollChanged call to one optional ScrollViewListener after
 * the superclass has handled it. The listener receives this view and the new and old horizontal
 * and vertical offsets unchanged.
 */
package com.torravel.health.other.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.other.widget.scrollview.ScrollViewListener;

/**
 * 可以绑定滚动事件
 */
public class ObservableRecyclerView extends RecyclerView {
    ScrollViewListener scrollViewListener;

    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Until a listener is set, or after null is set, scroll changes are handled only by
        // RecyclerView itself.
        if (this.scrollViewListener != null) {
            this.scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener, so only one observer is notified at a time.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
