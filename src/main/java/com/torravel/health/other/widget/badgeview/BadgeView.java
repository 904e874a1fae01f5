/*
 * Shows a count in a small red rounded label and attaches that label over the top-end corner of
 * another view. setTargetView places the label beside the target, wrapping the target in a new
 * FrameLayout when its parent is not already one. The gravity and margin setters then adjust the
 * label's FrameLayout params inside that frame. setBadgeCount writes the number and keeps the
 * label visible only for positive counts.
 */
package com.torravel.health.other.widget.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red count badge laid over a target view (the target is wrapped in a FrameLayout that also
 * holds the badge). A count of 0 hides it.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int pad = dp(4);
        setPadding(pad, 0, pad, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(dp(8));
        setBackground(bg);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel. At density 1.5, dp(4) gives 6.5, truncated to 6, and dp(8)
        // gives 12.5, truncated to 12.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // A count of zero or less hides the label with GONE, but the number is still written into
        // it.
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void setBadgeGravity(int gravity) {
        // Needs the params to be FrameLayout.LayoutParams, as the constructor sets them; any other
        // kind makes this cast throw.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.gravity = gravity;
        setLayoutParams(lp);
    }

    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        setLayoutParams(lp);
    }

    /**
     * Puts the badge over target: target's place in its parent goes to a FrameLayout holding
     * target and the badge.
     */
    public void setTargetView(View target) {
        // A view can have only one parent, so the label first leaves any earlier target. A null
        // target therefore just removes the badge.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        ViewParent parent = target.getParent();
        // A FrameLayout parent already stacks its children, so the label goes on top without
        // wrapping. If the target has no parent, or its parent is not a ViewGroup, the label stays
        // unattached.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            group.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            // The container takes the target's old index and layout params, so the surrounding
            // layout keeps its place; inside it the target wraps its content.
            group.addView(container, index, targetParams);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(this);
        }
    }
}
