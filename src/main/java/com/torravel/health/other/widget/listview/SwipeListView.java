/*
 * List that by default measures all its rows, for use inside a scrolling parent, and passes every
 * touch to the row under the initial press, a SwipeItemView, which may refuse the event.
 */
package com.torravel.health.other.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

import com.torravel.health.other.widget.swipeitemview.SwipeItemView;

public class SwipeListView extends ListView {

    /**
     * This is static, so it is shared by all instances. A press that lands outside any row
     * clears it.
     */
    public static SwipeItemView mFocusedItemView;
    public int mPosition;
    private boolean needAtMost = false;
    private GestureDetector gestureDetector;

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // setNeedAtMost switches to the parent's height spec; it takes effect only at the next
        // measure.
        if(!needAtMost){
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int position = pointToPosition(x, y);
            if (position != INVALID_POSITION) {
                // Rows must be SwipeItemView instances; subtracting the first visible position
                // turns the adapter position into a child index.
                mFocusedItemView = (SwipeItemView) getChildAt(position
                        - getFirstVisiblePosition());
            } else {
                mFocusedItemView = null;
            }
        }
        if (mFocusedItemView != null) {
            // When the row declines, the list clears its pressed state and leaves the event
            // unhandled.
            if (!mFocusedItemView.onRequireTouchEvent(ev)) {
                setPressed(false);
                return false;
            }
        }
        return super.onTouchEvent(ev);
    }
    public void setNeedAtMost(){
        needAtMost=true;
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared only when the row shares this list's context, so a detached list does not keep
        // its row in the shared field.
        if (mFocusedItemView != null && mFocusedItemView.getContext() == getContext()) {
            mFocusedItemView = null;
        }
    }
}
