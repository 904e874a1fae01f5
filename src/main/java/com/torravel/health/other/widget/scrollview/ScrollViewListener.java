/*
 * Receives the view that scrolled, with its new and old horizontal and vertical scroll offsets.
 */
package com.torravel.health.other.widget.scrollview;

import android.view.View;

public interface ScrollViewListener {

    void onScrollChanged(View who, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
