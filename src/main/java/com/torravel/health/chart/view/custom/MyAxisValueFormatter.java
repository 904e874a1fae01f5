/*
 * Formats numeric axis values with thousands grouping and one decimal place.
 */
package com.torravel.health.chart.view.custom;

import java.text.DecimalFormat;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Formats axis labels with a trailing $ symbol.
 */
public class MyAxisValueFormatter implements IAxisValueFormatter {

    private DecimalFormat mFormat;

    public MyAxisValueFormatter() {
        // One fixed decimal with grouping from the default locale; 1234.56f becomes "1,234.6", and
        // the suffix then gives "1,234.6 $".
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value) + " $";
    }

}
