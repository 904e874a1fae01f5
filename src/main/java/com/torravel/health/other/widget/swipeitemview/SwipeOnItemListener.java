package com.torravel.health.other.widget.swipeitemview;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps at most one row of a list slid open and passes a row's delete tap on.
 */
public class SwipeOnItemListener extends RecyclerView.SimpleOnItemTouchListener {

    public interface OnDeleteListener {
        void onDeleteClick(SwipeItemView curSwipeItemView);
    }

    private SwipeItemView openItem;
    private OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * A row opened (another open row closes) or closed.
     */
    public void onSlide(SwipeItemView view, boolean open) {
        if (open) {
            if (openItem != null && openItem != view) {
                openItem.shrink();
            }
            openItem = view;
        } else if (openItem == view) {
            openItem = null;
        }
    }

    public void onDeleteClick(SwipeItemView view) {
        if (onDeleteListener != null) {
            onDeleteListener.onDeleteClick(view);
        }
    }

    /**
     * As the list's item-touch listener: a touch that starts on another row closes the open one.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && openItem != null
                && !holds(rv.findChildViewUnder(e.getX(), e.getY()), openItem)) {
            shrink();
        }
        return false;
    }

    private static boolean holds(View row, View item) {
        for (View v = item; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == row) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes the open row.
     */
    public void shrink() {
        if (openItem != null) {
            openItem.shrink();
        }
        openItem = null;
    }

    /**
     * Forgets the open row without animating it (its view was rebound or removed).
     */
    public void reset() {
        openItem = null;
    }
}
