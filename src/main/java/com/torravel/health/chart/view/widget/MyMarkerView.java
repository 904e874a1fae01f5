package com.torravel.health.chart.view.widget;

import android.content.Context;
import android.widget.TextView;

import c4.i_2;

import com.torravel.health.R;

import t3.h_2;

import u3.k_2;

import w3.c_2;

/**
 * 自定义markerView
 */
public class MyMarkerView extends h_2 {

    private TextView tvContent;

    /**
     * The layout must contain a TextView with id tvContent; otherwise tvContent stays null and
     * refreshContent throws.
     */
    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(k_2 e, c_2 highlight) {
        // The u3.h_2 check has to come first; every other entry type falls through to the general
        // branch.
        if (e instanceof u3.h_2) {
            u3.h_2 ce = (u3.h_2) e;
            tvContent.setText("" + i_2.h(ce.h(), 0, true));
        }else{
            tvContent.setText("" + i_2.h(e.c(), 0, true));
        }

    }

    /**
     * Minus half the width centers the marker on the point; a width of 120 gives -60.
     */
    public int getXOffset(float xpos) {
        //当前在中间
        return -(getWidth() / 2);
    }

    /**
     * Minus the full height puts the marker's bottom edge on the point, so it is drawn above it.
     */
    public int getYOffset(float ypos) {
        //显示当前的上方
        return -getHeight();
    }

}
