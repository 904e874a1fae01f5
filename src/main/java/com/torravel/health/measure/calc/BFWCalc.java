/*
 * Computes body fat weight for a measurement report and grades it against cut-offs scaled to the
 * person's weight. calcReportItemData copies the device's interval mode into isHmStandInterval and
 * picks percentage thresholds by sex and device standard. It converts those thresholds to weights
 * using the measured weight and hands them to initLevel. getBarResId and getLevelNames read the
 * same field, so they follow the device from the latest calcReportItemData call and see false
 * before any call.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

/**
 * 脂肪重量
 */
public class BFWCalc extends ReportCalc {

    @Override
    public String getName() {
        return "脂肪重量";
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_fatweight;
    }

    @Override
    public int getBarResId() {
        if (isHmStandInterval) {
            return R.drawable.bar3_1;
        } else {
            return R.drawable.bar4;
        }
    }

    @Override
    public int getType() {
        return TYPE_BFW;
    }

    public boolean isHmStandInterval;

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel data, DeviceInfoModel deviceModel) {
        isHmStandInterval = deviceModel.isHmStandardInterval();
        ReportItemData rst= new ReportItemData();
        rst.type = getType();
        rst.value = calcBfw(data);
        // Thresholds start as body fat percentages. Interval mode uses two cut-offs, matching its
        // three level names; otherwise there are three cut-offs, matching the four names in
        // getLevelNames.
        float[] thresholds;
        //默认只能被百分比整除
        int[] defaultReliableNumArr  = new int[]{1, 0,0};
        int[] reliableNumArr = defaultReliableNumArr;
        if(data.isManData()) {
            if(isHmStandInterval) {
                thresholds = new float[]{18,24};
                reliableNumArr  = new int[]{1, 1};
            }else {
                if(deviceModel.isMeiDaoReportStandard()) {
                    thresholds = new float[]{11,17,26};
                }else {
                    thresholds = new float[]{11,21,26};
                }
            }

        }else {
            if(isHmStandInterval) {
                thresholds = new float[]{20,24};
                reliableNumArr  = new int[]{1, 1};
            }else {
                if(deviceModel.isMeiDaoReportStandard()) {
                    thresholds = new float[]{21,27,36};
                }else {
                    thresholds = new float[]{21,31,36};
                }
            }
        }

        // Each percentage becomes a weight so it can be compared with rst.value: with weight 70
        // and cut-offs {11,21,26} the loop yields 7.7, 14.7 and 18.2.
        for(int i =0;i<thresholds.length; ++i) {
            thresholds[i] = NumberUtils.getTwoPrecision(thresholds[i] * data.weight/100);
        }

        initLevel(rst, thresholds, reliableNumArr, rst.value, 1);
        rst.textInfo = "体内所含脂肪的重量。";
        rst.type = getType();
        rst.initWeightUnit();
        return rst;
    }

    @Override
    public String[] getLevelNames() {
        if(isHmStandInterval) {
            return new String[]{"偏瘦", "正常", "肥胖"};
        }else {
            String[] names = new String[]{"偏低", "标准", "偏高", "严重偏高"};
            return names;
        }
    }

    /**
     * Fat weight is total weight times the body fat percentage: weight 70 with bodyfat 20 gives 70
     * × 0.2 = 14.
     */
    public static float calcBfw(MeasuredDataModel data) {
        return NumberUtils.getTwoPrecision(data.weight * (data.bodyfat / 100));
    }

    @Override
    public boolean isAdvanced() {
        return true;
    }
}
