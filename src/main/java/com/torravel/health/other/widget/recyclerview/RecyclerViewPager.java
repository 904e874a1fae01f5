/*
 * Makes a list snap to one item at a time and reports which item ended up centred. A SnapHelper
 * does the snapping. When scrolling comes to rest, onScrollStateChanged uses ViewUtils to find the
 * child across the centre line. If that child's position differs from currentPosition, it updates
 * currentPosition and calls every listener.
 */
package com.torravel.health.other.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.torravel.health.other.widget.recyclerview.utls.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that settles with one item in the centre, like a pager, and tells listeners when
 * the centred item changes.
 */
public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        /**
         * Receives the previously centred adapter position and the new one.
         */
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final List<OnPageChangedListener> onPageChangedListeners = new ArrayList<>();
    private SnapHelper snapHelper;
    /**
     * Starts at 0, so settling on the first item does not count as a change.
     */
    private int currentPosition = 0;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Pager-style snapping is the default.
        setSinglePageFling(true);
    }

    /** true: a fling moves one page at most; false: a fling may pass several pages. */
    public void setSinglePageFling(boolean singlePageFling) {
        // A SnapHelper throws when attached to a list that already has a fling listener, so the
        // old one is detached first.
        if (snapHelper != null) snapHelper.attachToRecyclerView(null);
        snapHelper = singlePageFling ? new PagerSnapHelper() : new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        onPageChangedListeners.add(listener);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) return;
        // A horizontal LinearLayoutManager is checked along x; any other layout manager is checked
        // along y.
        boolean horizontal = getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).canScrollHorizontally();
        int position = horizontal ? ViewUtils.getCenterXChildPosition(this) : ViewUtils.getCenterYChildPosition(this);
        // A value of -1 covers both no child across the centre and a child without an adapter
        // position. For example, resting on item 2 after item 0 calls OnPageChanged(0, 2).
        if (position < 0 || position == currentPosition) return;
        int old = currentPosition;
        currentPosition = position;
        // A copy is iterated so a listener may add listeners during the call.
        for (OnPageChangedListener listener : new ArrayList<>(onPageChangedListeners)) {
            listener.OnPageChanged(old, position);
        }
    }
}
