// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, served only by JitPack): the entries of a bar series, with stack labels for stacked bars.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private String[] stackLabels = new String[]{"Stack"};

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setStackLabels(String[] labels) {
        stackLabels = labels;
    }

    @Override
    public String[] getStackLabels() {
        return stackLabels;
    }

    @Override
    public void calcMinMax() {
        super.calcMinMax();
        // stacked bars reach from the lowest negative part to the highest positive sum
        for (BarEntry e : mValues) {
            float[] vals = e.getYVals();
            if (vals == null) continue;
            float pos = 0f;
            float neg = 0f;
            for (float v : vals) {
                if (v >= 0) pos += v; else neg += v;
            }
            mYMin = Math.min(mYMin, neg);
            mYMax = Math.max(mYMax, pos);
        }
    }
}
