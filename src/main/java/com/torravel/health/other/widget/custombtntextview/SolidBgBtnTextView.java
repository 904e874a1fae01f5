/*
 * A centred-text button whose two setters each build a new GradientDrawable background, either a
 * stroked outline or a solid fill, with the given corner radius in pixels and the given text
 * colour. Whichever setter is called last decides the background.
 */
package com.torravel.health.other.widget.custombtntextview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text button drawn as a rounded rectangle: either outlined (stroke colour) or filled (solid
 * colour), with its text colour.
 */
public class SolidBgBtnTextView extends TextView {

    public SolidBgBtnTextView(Context context) {
        this(context, null);
    }

    public SolidBgBtnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setStrokeColorTextColor(int strokeColor, int textColor, int radius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(radius);
        // The stroke is one dp rounded to whole pixels and never below 1: density 2.75 gives 3,
        // density 0.75 gives 1.
        bg.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), strokeColor);
        setBackground(bg);
        setTextColor(textColor);
    }

    public void setSolidColorTextColor(int solidColor, int textColor, int radius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(radius);
        bg.setColor(solidColor);
        setBackground(bg);
        setTextColor(textColor);
    }
}
