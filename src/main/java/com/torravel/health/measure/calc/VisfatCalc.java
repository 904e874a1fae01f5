/*
 * Builds the visceral-fat level report item as a whole number. Its boundaries depend on a device
 * flag, and the inherited initLevel assigns the level from the measured visfat value. The level
 * then selects an advice text, except that a value of exactly 9 gets its own message. The item is
 * kept in the itemData field, so each call replaces the previous result.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

/**
 * Description:内脏脂肪等级
 */
public class VisfatCalc extends ReportCalc {
    public static final String middleString = "内脏脂肪指数标准，暂时没有太大风险。";
    public static final String heightString = "内脏脂肪指数偏高，持续保持均衡的饮食和适当的运动，以标准程度为目标，进行适当运动和限制卡路里。";
    public static final String degString = "内脏脂肪指数危险，罹患心脏病、高血压、高血脂和Ⅱ型糖尿病风险大，您迫切需要控制体重、积极运动和限制饮食。";
    private static final String standString = "虽然处于标准范围，但内脏脂肪已经开始堆积，请积极运动，改变久坐不动、饮食不均衡等不良习惯。";

    public static final String[] textInfos = new String[]{
            middleString, heightString, degString
    };
    ReportItemData itemData;

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel measuredData,
                                             DeviceInfoModel device) {
        itemData = new ReportItemData();
        // The default boundaries are 9 and 14. When the device reports isMeiDaoReportStandard, the
        // lower bound drops to 4 and 14 stays.
        float[] nos = new float[]{9, 14};
        if (device.isMeiDaoReportStandard()) {
            nos = new float[]{4, 14};
        }
        itemData.valueType = ReportItemData.VALUE_TYPE_INT;
        int[] idxes = new int[]{0, 0};
        itemData.type = getType();

        initLevel(itemData, nos, idxes, measuredData.visfat, 0);
        // This is checked after initLevel, so it replaces the level-based text for a value of
        // exactly 9, which is also the default first boundary.
        if (measuredData.visfat == 9) {
            itemData.textInfo = "虽然处于标准范围，但内脏脂肪已经开始堆积，请积极运动，改变久坐不动、饮食不均衡等不良习惯。";
        } else {
            itemData.textInfo = textInfos[itemData.level];
        }
        return itemData;
    }

    @Override
    public int getMinAge() {
        return 18;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"标准", "偏高", "严重偏高"};
    }

    @Override
    public String getName() {
        return "内脏脂肪等级";
    }

    @Override
    public int getBarResId() {
        return R.drawable.bar3_2;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_visfat;
    }

    @Override
    public int getType() {
        return TYPE_VISFAT;
    }
}
