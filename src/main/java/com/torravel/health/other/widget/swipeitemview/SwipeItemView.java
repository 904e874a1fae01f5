/*
 * Lays out a horizontal row in which the content view fills the full width and an 80 dp delete
 * button sits just past its right edge, so the button comes into view only as the row's horizontal
 * scroll offset grows. Touches set that offset. A horizontal move beyond the touch slop is
 * intercepted, the drag follows the finger clamped between 0 and the button width, and on release
 * the row snaps open or shut. The SwipeOnItemListener set on the row hears each open or close and
 * each delete tap.
 */
package com.torravel.health.other.widget.swipeitemview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row that slides left to show a red delete button behind its content.
 */
public class SwipeItemView extends LinearLayout {

    private final TextView deleteTv;
    /**
     * Button width in pixels, and also the furthest the row may scroll; at density 3.0 it is 240.
     */
    private final int deleteWidth;
    private final int touchSlop;
    private View contentView;
    private SwipeOnItemListener slideListener;
    private boolean canSlide = true;
    /**
     * X of the down event, used to tell a tap from a drag.
     */
    private float downX;
    /**
     * X of the previous event, so that each move scrolls by its own delta.
     */
    private float lastX;
    /**
     * Set once an intercepted move passes the slop; cleared on each down and on each release.
     */
    private boolean dragging;

    public SwipeItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        deleteWidth = (int) (80 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        deleteTv = new TextView(context);
        deleteTv.setText("删除");
        deleteTv.setTextColor(Color.WHITE);
        deleteTv.setGravity(Gravity.CENTER);
        deleteTv.setBackgroundColor(Color.parseColor("#F25C6D"));
        deleteTv.setOnClickListener(v -> {
            if (slideListener != null) {
                slideListener.onDeleteClick(SwipeItemView.this);
            }
        });
        addView(deleteTv, new LayoutParams(deleteWidth, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replacing removes the old content first; index 0 keeps the content ahead of the delete
     * button among the children.
     */
    public void setContentView(View view) {
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base pass sizes the row. The content is then remeasured to exactly the row's width
        // and height, so it cannot shrink to share space with the button.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView != null) {
            // the content takes the whole row; the delete button sits past its right edge
            contentView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed by hand: the content spans 0 to width and the button spans width to
        // width plus deleteWidth, so a scrollX of deleteWidth shows the whole button.
        int width = r - l;
        int height = b - t;
        if (contentView != null) {
            contentView.layout(0, 0, width, height);
        }
        deleteTv.layout(width, 0, width + deleteWidth, height);
    }

    public void setOnSlideListener(SwipeOnItemListener listener) {
        this.slideListener = listener;
    }

    public void setItemCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
        // Turning sliding off also snaps an open row shut at once.
        if (!canSlide) {
            scrollTo(0, 0);
        }
    }

    public void shrink() {
        scrollTo(0, 0);
    }

    /**
     * Whether a list holding this row may go on with a touch: not while the row is being slid.
     */
    public boolean onRequireTouchEvent(MotionEvent ev) {
        return !dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With sliding off the row never intercepts, so its children receive every touch.
        if (!canSlide) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on every down so that a drag from an earlier gesture does not carry over.
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance counts. With a slop of 8 px, a move from x=100 to x=109
                // starts a drag.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Stops the list and the other ancestors from intercepting the rest of this
                    // gesture, so vertical scrolling cannot take over the swipe.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSlide) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                // Returning true on down keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the offset. With scrollX 30, lastX 200 and a new x
                // of 180, x becomes 50.
                int x = (int) (getScrollX() + lastX - event.getX());
                // Clamping keeps the row from sliding right past its rest position or left past
                // the button's width.
                scrollTo(Math.max(0, Math.min(deleteWidth, x)), 0);
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearer end. With deleteWidth 240, an offset of 121 opens the row
                // and 120 closes it.
                boolean open = getScrollX() > deleteWidth / 2;
                scrollTo(open ? deleteWidth : 0, 0);
                if (slideListener != null) {
                    slideListener.onSlide(this, open);
                }
                // A release counts as a click only when no drag began, the finger stayed within
                // the slop, and the row ended closed.
                if (!dragging && Math.abs(event.getX() - downX) <= touchSlop && !open) {
                    performClick();
                }
                // Cleared so that onRequireTouchEvent lets the list have touches again.
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
