// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, served only by JitPack): a bar data set as the chart reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
    String[] getStackLabels();
}
