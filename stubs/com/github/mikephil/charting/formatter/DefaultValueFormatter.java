// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, served only by JitPack): the value formatter a data set uses when the app sets none.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class DefaultValueFormatter implements IValueFormatter {
    private final int digits;

    public DefaultValueFormatter(int digits) {
        this.digits = digits;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return Utils.formatNumber(value, digits, true);
    }
}
