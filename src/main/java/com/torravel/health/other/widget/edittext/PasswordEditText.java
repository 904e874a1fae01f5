/*
 * Makes a password field whose end mark toggles between hidden and plain text. The constructor
 * places the mark and starts hidden. Each finger lifted over the mark flips visible through
 * showPassword, which swaps the input type and restyles the mark.
 */
package com.torravel.health.other.widget.edittext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * A password field with a mark at its end that shows or hides the password (filled mark: shown).
 */
public class PasswordEditText extends EditText {
    private final GradientDrawable toggleMark = new GradientDrawable();
    /**
     * Tracks which state showPassword last applied; onTouchEvent flips it.
     */
    private boolean visible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = Math.round(16 * getResources().getDisplayMetrics().density);
        toggleMark.setShape(GradientDrawable.OVAL);
        toggleMark.setSize(size, size);
        toggleMark.setBounds(0, 0, size, size);
        // The mark stays in the right slot for the view's whole life; only its fill changes.
        setCompoundDrawables(null, null, toggleMark, null);
        showPassword(false);
    }

    private void showPassword(boolean show) {
        visible = show;
        setInputType(InputType.TYPE_CLASS_TEXT | (show ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // The mark is filled gray when the text shows and hollow with a gray outline when it is
        // hidden.
        toggleMark.setColor(show ? Color.GRAY : Color.TRANSPARENT);
        // The outline is one dp wide and never under 1 pixel.
        toggleMark.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), Color.GRAY);
        if (getText() != null) {
            // Puts the cursor back at the end of the text after the input type is replaced.
            setSelection(getText().length());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the mark's width plus the right padding at the field's end.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - toggleMark.getBounds().width()) {
            showPassword(!visible);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
