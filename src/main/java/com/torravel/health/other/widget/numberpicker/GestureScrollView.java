/*
 * Scroll view that first offers each touch event, both when intercepting and when handling, to a
 * supplied GestureDetector. It consumes the event when the detector reports it handled and
 * otherwise falls back to normal scrolling. A detector must be supplied through the two-argument
 * constructor or setGesture before touches arrive.
 */
package com.torravel.health.other.widget.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class GestureScrollView extends ScrollView {

    GestureDetector myGesture;
    public GestureScrollView(Context context) {
        super(context);

    }


    public GestureScrollView(Context context,GestureDetector myGesture){
        super(context);
        this.myGesture = myGesture;
    }
    public GestureScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setGesture(GestureDetector gesture) {
        this.myGesture = gesture;

    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (myGesture.onTouchEvent(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (myGesture.onTouchEvent(e)) {
            return true;
        }
        return super.onTouchEvent(e);
    }
}
