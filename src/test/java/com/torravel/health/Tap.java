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

    /**
     * A finger drags the list step px a move (down from its top, as a user pulls a list to reload
     * it, or up from its bottom) and lets go; frames pass until shown holds and the list has
     * settled. Each frame the clock moves on first: the frame scrolls its header by a runnable that
     * posts itself again at once, which the looper's idle would run for ever at one instant.
     */
    public static void drag(View list, int step, java.util.function.BooleanSupplier shown) throws InterruptedException {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = step > 0 ? at[1] + 20 : at[1] + list.getHeight() - 20;
        View root = list.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y + step * i, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 440, MotionEvent.ACTION_UP, x, y + step * 20, 0));
        org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int frame = 0, settled = 0; frame < 500 && settled < 150; frame++) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int task = 0; task < 10 && !main.isIdle(); task++) {
                main.runOneTask();
            }
            settled += shown.getAsBoolean() ? 1 : 0;
            Thread.sleep(5);
        }
    }
}
