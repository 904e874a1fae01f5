package com.torravel.health.other.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The photo pager: a ViewPager that ignores the pointer-index errors a pinch on its pages can
 * raise while it intercepts touches.
 */
public class FixedPageView extends ViewPager {

    public FixedPageView(Context context) {
        super(context);
    }

    public FixedPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
