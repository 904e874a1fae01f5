/*
 * Adds a tappable clear mark to a text field. Text changes and focus changes both call
 * updateClearMark, which puts the mark in the right compound slot or removes it. onTouchEvent
 * treats a finger lifted over that slot as a clear.
 */
package com.torravel.health.other.widget.edittext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear mark at its end while it holds text and has focus; tapping the mark
 * empties the field.
 */
public class EditTextWithClear extends EditText {
    private final GradientDrawable clearMark = new GradientDrawable();

    public EditTextWithClear(Context context) {
        this(context, null);
    }

    public EditTextWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 16dp in pixels; at density 3 it is 48.
        int size = Math.round(16 * getResources().getDisplayMetrics().density);
        clearMark.setShape(GradientDrawable.OVAL);
        clearMark.setColor(Color.LTGRAY);
        clearMark.setSize(size, size);
        // setCompoundDrawables draws a drawable within its own bounds, so the bounds are set here
        // once.
        clearMark.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearMark();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Losing focus hides the mark even though the text stays.
        setOnFocusChangeListener((v, hasFocus) -> updateClearMark());
    }

    private void updateClearMark() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        setCompoundDrawables(null, null, show ? clearMark : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right-hand slot, so a tap counts only while the mark shows. The hit area
        // is the mark's width plus the right padding at the end: width 300, padding 10 and a 48 px
        // mark take x from 242. Only the lifted finger is consumed; the press before it already
        // reached the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearMark.getBounds().width()) {
            // Emptying the text fires onTextChanged, which hides the mark again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
