/*
 * Reports one reference weight instead of grading a measurement. The value comes from
 * WeightCalc.getStand for the user's gender and height, and the pointer colour is a fixed green.
 * No bar, level or boundaries are set, and isAdvanced returns true.
 */
package com.torravel.health.measure.calc;

import android.graphics.Color;

import com.torravel.health.R;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class StandWeightCalc extends ReportCalc {
    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel measuredData, DeviceInfoModel deviceInfoModel) {
        ReportItemData reportItemData = new ReportItemData();
        reportItemData.type = getType();
        reportItemData.value = WeightCalc.getStand(measuredData.gender, measuredData.height);
        reportItemData.pointerColor = Color.argb(255, 99, 201, 23);

        // Runs before the text is built, so the message shows value and unit as they stand after
        // this call.
        reportItemData.initWeightUnit();

        reportItemData.textInfo = "根据您的身高和年龄，您的标准体重是" + reportItemData.value + reportItemData.unit;
        return reportItemData;
    }

    @Override
    public String getName() {
        return "标准体重";
    }

    @Override
    public int getType() {
        return TYPE_STANDARD_WEIGHT;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_stand_weight;
    }

    @Override
    public int getBarResId() {
        return 0;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"标准"};
    }

    @Override
    public boolean isAdvanced() {
        return true;
    }
}
