// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, served only by JitPack): what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

/**
 * Declares only part of the library's IDataSet, which also offers lookups by x value such as
 * getEntryForXValue.
 */
public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    String getLabel();

    int getColor();

    int getColor(int index);

    List<Integer> getColors();

    YAxis.AxisDependency getAxisDependency();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    IValueFormatter getValueFormatter();

    void setValueFormatter(IValueFormatter formatter);

    float getValueTextSize();

    void setValueTextSize(float size);

    int getValueTextColor();

    boolean isVisible();

    boolean isHighlightEnabled();

    int getHighLightColor();

    void calcMinMax();
}
