/*
 * The text is rebuilt on each highlight from the entry's x, as the axis formatter labels it, and
 * its y. The offset then places the bubble centred above the touched point.
 */
package com.torravel.health.chart.view.custom;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.torravel.health.R;

/**
 * The bubble over a tapped bar: its day (through the chart's x formatter) and its value.
 */
public class XYMarkerView extends MarkerView {

    private final TextView tvContent;
    private final IAxisValueFormatter xAxisValueFormatter;

    public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The axis passed is null, which suits formatters such as DayAxisValueFormatter that
        // ignore it. The y value is truncated, so 7.9 shows as 7.
        tvContent.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null) + "  " + (int) e.getY());
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // The bubble is shifted left by half its width and up by its full height, so its bottom
        // centre sits on the point. For example, a 120×60 bubble gets the offset (-60, -60).
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
