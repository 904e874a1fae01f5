package com.torravel.health.chart.view.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.utils.Utils;

import com.torravel.health.R;

import com.github.mikephil.charting.components.MarkerView;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

/**
 * 自定义markerView
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;

    /**
     * The layout must contain a TextView with id tvContent; otherwise tvContent stays null and
     * refreshContent throws.
     */
    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The com.github.mikephil.charting.data.CandleEntry check has to come first; every other entry type falls through to the general
        // branch.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            tvContent.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
        }else{
            tvContent.setText("" + Utils.formatNumber(e.getY(), 0, true));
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
