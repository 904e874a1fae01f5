package com.torravel.health.chart.view.custom;

import java.text.DecimalFormat;

import t3.a_2;

import v3.d_2;

/**
 * Formats axis labels with a trailing $ symbol.
 */
public class MyAxisValueFormatter implements d_2 {

    private DecimalFormat mFormat;

    public MyAxisValueFormatter() {
        // Groups thousands and keeps one decimal. For example, 1234.56 becomes "1,234.6 $" in a
        // comma-grouping locale.
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, a_2 axis) {
        return mFormat.format(value) + " $";
    }

}
