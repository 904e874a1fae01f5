/*
 * Builds the subcutaneous-fat report item. It picks sex-specific boundaries and hands them, with
 * the measured subfat value, to the inherited initLevel, then uses the resulting level to choose
 * one of three advice texts. The level names, bar and logo resources and type code are fixed for
 * display.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

/**
 * Description:皮下脂肪
 */
public class SubfatCalc extends ReportCalc {
    public static final String lowString = "适量的皮下脂肪能够保护内脏和抵御寒冷，适量增加高蛋白、高热量食物可以增加脂肪。";
    public static final String middleString = "您的皮下脂肪率处于标准范围。适当的运动量和合理的饮食就能保持适量的皮下脂肪。";
    public static final String highString = "皮下脂肪过多是外表肥胖的表现主要原因，除了有氧减脂以外，多进行增肌训练，肌肉的增加可以让您拥有更完美的体形。";

    /**
     * Ordered low, standard, high to line up with getLevelNames. calcReportItemData indexes it by
     * the level that initLevel sets, so that level must stay within 0 to 2.
     */
    public static final String[] textInfos = new String[]{
            lowString, middleString, highString
    };

    @Override
    public String[] getLevelNames() {
        return new String[]{"偏低", "标准", "偏高"};
    }

    @Override
    public String getName() {
        return "皮下脂肪率";
    }

    @Override
    public int getBarResId() {
        return R.drawable.bar3_1;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_subfat;
    }

    @Override
    public int getType() {
        return TYPE_SUBFAT;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel measuredData, DeviceInfoModel device) {
        ReportItemData reportItemData = new ReportItemData();
        reportItemData.unit = "%";
        float[] nos = null;
        if (measuredData.isManData()) {
            nos = new float[]{8.6f, 16.7f};
        } else {
            nos = new float[]{18.5f, 26.7f};
        }
        reportItemData.type = getType();
        int[] idxes = new int[]{1, 0};
        initLevel(reportItemData, nos, idxes, measuredData.subfat, 1);
        // This must run after initLevel, because the level it reads is only set there.
        reportItemData.textInfo = textInfos[reportItemData.level];
        return reportItemData;
    }
}
