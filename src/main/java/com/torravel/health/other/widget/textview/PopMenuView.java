/*
 * A horizontal black bar that turns an array of labels into white clickable TextViews, separated
 * by 1dp white lines. setMenu stores the labels and one shared listener, then initMenu appends the
 * views. Each label is also its view's tag, so the listener can tell the items apart through
 * getTag().
 */
package com.torravel.health.other.widget.textview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravel.health.other.ui.UIUtils;

public class PopMenuView extends LinearLayout {
    String[] menus;
    OnClickListener onClickListener;

    public PopMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }



    public PopMenuView(Context context) {
        this(context,null);
    }

    void initStyle(){
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * menus must not be null, and an empty array adds nothing. Views already in the bar stay, so
     * each call appends another full set.
     */
    public void setMenu(String[] menus, OnClickListener onClickListener) {
        this.menus = menus;
        this.onClickListener = onClickListener;
        initMenu();
    }

    void initMenu(){
        for (int i = 0; i < menus.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setTextColor(Color.WHITE);
            textView.setText(menus[i]);
            textView.setTag(menus[i]);
            textView.setPadding(UIUtils.dpToPx(10),0,UIUtils.dpToPx(10),0);
            textView.setOnClickListener(onClickListener);
            addView(textView);
            // Separators go only between items, never after the last one: 3 labels give 5
            // children.
            if(i!=menus.length-1){
                addView(getSeparatorView());
            }
        }
    }

    View getSeparatorView(){
        View sep = new View(getContext());
        // Each separator is 1dp wide and as tall as the bar.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(UIUtils.dpToPx(1), ViewGroup.LayoutParams.MATCH_PARENT);
        sep.setLayoutParams(layoutParams);
        sep.setBackgroundColor(Color.WHITE);
        return sep;
    }
}
