package com.torravel.health.other.widget.swipeitemview;

/**
 * Keeps at most one row of a list slid open and passes a row's delete tap on.
 */
public class SwipeOnItemListener {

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
