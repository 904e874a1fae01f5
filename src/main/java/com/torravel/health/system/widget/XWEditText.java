/*
 * An EditText that, on touch down and on each move, asks its parent not to intercept touch events.
 * An enclosing scrolling container then leaves the gesture to the field, and normal EditText
 * handling runs afterwards.
 */
package com.torravel.health.system.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 自定义EditText
 */
public class XWEditText extends EditText {

    private XWEditText self = this;

    public XWEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XWEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
        }
        // Returning super's result keeps the normal cursor, selection and focus behaviour.
        return super.onTouchEvent(event);
    }
}
