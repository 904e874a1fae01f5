/*
 * Extends ScrollView so that one listener, set with setScrollViewListener, hears each change of
 * scroll position. onScrollChanged lets the base class update first, then forwards the view itself
 * with the new and old offsets.
 */
package com.torravel.health.other.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling to one ScrollViewListener.
 */
public class ObservableScrollView extends ScrollView {

    /**
     * Null until set, and scroll changes then go nowhere; each call to the setter replaces the
     * previous listener.
     */
    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
