package com.torravel.health.user.model;

import com.torravel.health.domain.other.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
public class GirthAxisValueFormatter implements IAxisValueFormatter {

    private List<String> mDate = new ArrayList<>();

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        LogUtils.log("value","value:  "+value);
        // The cast truncates toward zero: 2.7 becomes 2, and -0.5 becomes 0, which passes the
        // range check.
        int location= (int)value;
        if(location<0||location>=mDate.size()){
            return "";
        }else {
            if(mDate==null||mDate.size()<=0){
                return "";
            }
            return mDate.get(location);
        }
    }

    /**
     * clear() empties the formatter's own copy of the previous labels before the field is
     * replaced with a copy of the list passed in.
     */
    public void setValues(List<String> date) {
        mDate.clear();
        mDate = new ArrayList<>(date);
    }

}
