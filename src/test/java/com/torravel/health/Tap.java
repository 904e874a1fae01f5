package com.torravel.health;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

/**
 * A user's tap on a view: the frame before it has passed (ButterKnife takes one tap a frame), the
 * view is scrolled into sight as a user scrolls to it, it must be on the screen, shown, enabled and
 * of some size, and the finger goes down and up at its middle through the window, so the tap
 * reaches whatever a user's finger would reach there. What the tap posts has run afterwards.
 */
public final class Tap {

    private Tap() {
    }

    public static void on(View view) {
        press(view, Duration.ZERO);
    }

    /** A finger held on the view until it counts as a long press, then lifted. */
    public static void longPress(View view) {
        press(view, Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
    }

    private static void press(View view, Duration hold) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isAttachedToWindow()) {
            throw new AssertionError(describe(view) + " is not on a screen");
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || !view.isEnabled() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError(describe(view) + " can't be tapped: shown " + view.isShown() + ", enabled "
                    + view.isEnabled() + ", size " + view.getWidth() + "x" + view.getHeight());
        }
        Rect seen = new Rect();
        if (!view.getGlobalVisibleRect(seen)) {
            throw new AssertionError(describe(view) + " is outside the window");
        }
        View root = view.getRootView();
        float x = seen.exactCenterX();
        float y = seen.exactCenterY();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50 + hold.toMillis(), MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        if (!hold.isZero()) {
            shadowOf(Looper.getMainLooper()).idleFor(hold);
        }
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // a list answers a tap once its row has shown pressed for a moment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 10));
    }

    /** Row {@code position} of a laid-out list, scrolled into sight as a user scrolls to it. */
    public static RecyclerView.ViewHolder shownRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " of " + list.getAdapter().getItemCount() + " is not on the screen");
        }
        return holder;
    }

    private static String describe(View view) {
        String id = view.getId() == View.NO_ID ? "" : String.valueOf(view.getId());
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException numeric) {
            // an id the code sets as a number
        }
        CharSequence text = view instanceof android.widget.TextView ? ((android.widget.TextView) view).getText() : "";
        return view.getClass().getSimpleName() + " " + id + " '" + text + "'";
    }
}
