/*
 * Turns an EditText into a field that is tapped rather than typed into. The constructor turns off
 * focus, cursor and line wrapping. setDecoration then draws the white outlined box, two 20dp side
 * icons and a grey hint, and code sets the text afterwards.
 */
package com.torravel.health.other.widget.customedittext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.torravel.health.other.ui.UIUtils;

/**
 * An outlined, read-only field with a left icon, a right arrow and a hint. It is clicked to open a
 * chooser, which then sets its text.
 */
public class StokeEditText extends EditText {

    public StokeEditText(Context context) {
        this(context, null);
    }

    public StokeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without focus the soft keyboard never opens, while click listeners still fire.
        setFocusable(false);
        setCursorVisible(false);
        setSingleLine(true);
    }

    public void setDecoration(int themeColor, int leftIconRes, int rightIconRes, String hint) {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setCornerRadius(UIUtils.dpToPx(5f));
        bg.setStroke(UIUtils.dpToPx(1f), themeColor);
        bg.setColor(Color.WHITE);
        setBackground(bg);
        int padding = UIUtils.dpToPx(10f);
        setPadding(padding, padding, padding, padding);
        setCompoundDrawablePadding(padding);
        Drawable left = getResources().getDrawable(leftIconRes);
        Drawable right = getResources().getDrawable(rightIconRes);
        int size = UIUtils.dpToPx(20f);
        // setCompoundDrawables uses the drawables' bounds as they stand, so without these calls
        // the icons would have no size; both are set to the same 20dp square.
        left.setBounds(0, 0, size, size);
        right.setBounds(0, 0, size, size);
        setCompoundDrawables(left, null, right, null);
        setHint(hint);
        setHintTextColor(0xFF999999);
    }
}
