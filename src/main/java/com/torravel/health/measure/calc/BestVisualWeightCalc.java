/*
 * Computes a target weight from height and sex and reports it as a single item that is always
 * standard, shown with a fixed opaque green pointer.
 */
package com.torravel.health.measure.calc;

import android.graphics.Color;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

/**
 * 理想视觉体重
 */
public class BestVisualWeightCalc extends ReportCalc{

    @Override
    public String getName() {
        return "理想视觉体重";
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_best_visual;
    }

    @Override
    public int getBarResId() {
        return 0;
    }

    @Override
    public int getType() {
        return TYPE_BEST_VISUAL;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel data, DeviceInfoModel deviceModel) {
        ReportItemData rst = new ReportItemData();
        rst.type = getType();
        rst.value = calcBestVisualWeight(data);
        // The item is marked standard and has one level name, because no range is computed to
        // grade the value against.
        rst.setStand(true);
        rst.pointerColor = Color.argb(255,99,201,23);
        rst.initWeightUnit();
        // The text is built after initWeightUnit, so it uses the value and unit that call leaves
        // in rst.
        rst.textInfo = "根据您的身高和年龄，您的理想视觉体重是" + rst.value + rst.unit;
        return rst;
    }

    @Override
    public String[] getLevelNames() {
        String[] names = new String[]{"标准"};
        return names;
    }

    /**
     * Takes height minus 100, times 0.9 for men and 0.8 otherwise: height 170 gives 63 or 56.
     */
    private float calcBestVisualWeight(MeasuredDataModel data) {
        if (data.isManData()) {
            return NumberUtils.getTwoPrecision((data.height - 100) * 0.9f);
        } else {
            return NumberUtils.getTwoPrecision((data.height - 100) * 0.8f);
        }
    }

    @Override
    public boolean isAdvanced() {
        return true;
    }
}
